package com.talmeza.sentencemaster.sm.contents;

import android.content.Context;

import com.talmeza.sentencemaster.sm.interfaces.CustomProgressListener;
import com.talmeza.sentencemaster.sm.modals.Sentence;

/**
 * Deck "jp1" (jp1.json, jp1_media.json): the sentence, its translation and its reading in fields 0,
 * 1 and 2, the sound in field 3.
 */
public class Japanese {
    public static Sentence[] prepareData2(Context context, boolean mainData, CustomProgressListener listener) {
        // Field 2 becomes sentenceContent3. Notes with fewer than 4 fields are left out, since the
        // sound is field 3.
        return AllDataProcessingFromAnkiStyleJsonModel.prepareData(context, mainData, null, new int[]{0, 1, 2}, 3, "jp1", "jp1_media", listener);
    }
}
