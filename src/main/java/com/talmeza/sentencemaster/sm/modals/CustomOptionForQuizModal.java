/*
 * Pairs the text shown for one quiz option with the sentence it belongs to.
 */
package com.talmeza.sentencemaster.sm.modals;

public class CustomOptionForQuizModal {
    public String text;
    public Sentence obj;

    public CustomOptionForQuizModal(String text, Sentence obj) {
        this.text = text;
        this.obj = obj;
    }
}
