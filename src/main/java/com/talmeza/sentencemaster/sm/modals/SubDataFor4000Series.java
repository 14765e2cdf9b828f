/*
 * Mutable holder of word-related strings, attached to a Sentence through its subDataFor4000Series
 * field.
 */
package com.talmeza.sentencemaster.sm.modals;

public class SubDataFor4000Series {
    public String word;
    public String wordSound;
    public String wordExplanationInEnglish;
    public String wordPronunciation;
    public String wordKind;
    public String img;
}
