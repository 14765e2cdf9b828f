/*
 * Pairs a string array with a boolean flag named merged, both fixed at construction.
 */
package com.talmeza.sentencemaster.sm.modals;

public class SplitResultObject {
    public final String[] data;
    public final boolean merged;

    public SplitResultObject(String[] data, boolean merged) {
        this.data = data;
        this.merged = merged;
    }
}
