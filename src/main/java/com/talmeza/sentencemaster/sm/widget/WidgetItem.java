/*
 * Wraps one Sentence for the widget list, with a separate public text field.
 */
package com.talmeza.sentencemaster.sm.widget;

import com.talmeza.sentencemaster.sm.modals.Sentence;

public class WidgetItem {
    Sentence sentence;
    public String text;

    WidgetItem(Sentence sentence){
        this.sentence = sentence;
    }
}
