/*
 * Immutable pair of a matched substring and the parts of the text split around it.
 */
package com.talmeza.sentencemaster.sm.modals;

public class SpecialObject {
    public final String stringToBeSplited;
    public final String[] arr;

    public SpecialObject(String stringToBeSplited, String[] arr) {
        this.stringToBeSplited = stringToBeSplited;
        this.arr = arr;
    }
}
