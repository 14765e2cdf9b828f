/*
 * Carries one word's learning data in public mutable string fields, with no behavior beyond
 * storage.
 */
package com.talmeza.sentencemaster.sm.modals;

public class SubDataInGeneral {
    public String phraseAppearedInSentence, wordPronunciation, wordKind,
            word, wordMeaning, wordSound, originalSentence, img,
            chineseTraditional, chineseSimplified, chinesePinyin,
            learningWordInfoToShowInPlayList;
    public String[] words;
}
