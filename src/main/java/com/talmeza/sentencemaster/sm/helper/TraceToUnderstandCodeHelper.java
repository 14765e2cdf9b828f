/*
 * Declares two public string constants and a static method with an empty body, so calling it has
 * no effect.
 */
package com.talmeza.sentencemaster.sm.helper;

public class TraceToUnderstandCodeHelper {
    public static final String TAG_SENTENCE_TRANSLATE = "sentence translation feature: Place to add more language";
    public static final String TAG_PHRASE_TRANSLATE = "phrase translation feature: Place to add more language";
    
    public static void pinThis(String message) {
    }
}
