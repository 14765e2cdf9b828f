package com.talmeza.sentencemaster.sm.helper;

import android.content.Context;

import com.talmeza.sentencemaster.sm.modals.CustomOptionForQuizModal;
import com.talmeza.sentencemaster.sm.modals.Sentence;

/**
 * Precomputed wrong-answer options for the script kinds "nv" (the sentence), "pr" (its
 * pronunciation) and "en" (its second language). The option data and its lookup are those of
 * SmartOptionHelperG2; only the text of each option is taken in this kind, through
 * Sentence.getSentenceScriptUseInSmartOptionFeature.
 */
public class SmartOptionHelper {

    /**
     * Null whenever SmartOptionHelperG2 has no options for the sentence and kind.
     */
    public static CustomOptionForQuizModal[] getSmartWrongOption(Context context, Sentence sentence, String kind) {
        // The options keep every field G2 gave them. Only their text is replaced below.
        CustomOptionForQuizModal[] options = SmartOptionHelperG2.getSmartWrongOption(context, sentence, kind);
        if (options == null) {
            return null;
        }
        // Each option is changed in place, so the objects returned by G2 are the ones altered. The
        // text comes from the option's own sentence in the asked kind.
        for (CustomOptionForQuizModal option : options) {
            option.text = option.obj.getSentenceScriptUseInSmartOptionFeature(context, kind);
        }
        return options;
    }
}
