package com.talmeza.sentencemaster.sm.contents;

import android.content.Context;

import com.talmeza.sentencemaster.sm.interfaces.CustomProgressListener;
import com.talmeza.sentencemaster.sm.modals.Sentence;

/**
 * Deck "sp5000" (sp5000.json, sp5000_media.json): the text and its translation in fields 0 and 1,
 * no sound.
 */
public class Spanish5000Words {
    public static Sentence[] prepareData(Context context, boolean mainData, CustomProgressListener listener) {
        // With audioPosition -1 the media asset is never loaded, and any note with 2 or more
        // fields is kept.
        return AllDataProcessingFromAnkiStyleJsonModel.prepareData(context, mainData, null, new int[]{0, 1}, -1, "sp5000", "sp5000_media", listener);
    }
}
