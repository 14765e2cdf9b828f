/*
 * A list of sentences paired with an extra string. The sentences live in the field l, and the
 * ArrayList this class itself extends starts empty.
 */
package com.talmeza.sentencemaster.sm.modals;

import java.util.ArrayList;

public class CustomModal extends ArrayList<Sentence> {
    public final ArrayList<Sentence> l;
    public final String temp;

    public CustomModal(ArrayList<Sentence> sentences, String temp) {
        this.l = sentences;
        this.temp = temp;
    }
}
