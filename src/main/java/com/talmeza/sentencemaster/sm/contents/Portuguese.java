package com.talmeza.sentencemaster.sm.contents;

import android.content.Context;

import com.talmeza.sentencemaster.sm.interfaces.CustomProgressListener;
import com.talmeza.sentencemaster.sm.modals.Sentence;

/**
 * Deck "po1" (po1.json, po1_media.json): the text and its translation in fields 0 and 1, the sound
 * in field 3.
 */
public class Portuguese {
    public static Sentence[] prepareData(Context context, boolean mainData, CustomProgressListener listener) {
        // Notes with fewer than 4 fields are left out, since the sound is field 3. Field 2 is
        // never read.
        return AllDataProcessingFromAnkiStyleJsonModel.prepareData(context, mainData, null, new int[]{0, 1}, 3, "po1", "po1_media", listener);
    }
}
