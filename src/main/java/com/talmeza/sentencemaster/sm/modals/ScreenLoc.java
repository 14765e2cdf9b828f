/*
 * Captures an x and y position copied from a two-element int array.
 */
package com.talmeza.sentencemaster.sm.modals;

public class ScreenLoc {
    public final int locX;
    public final int locY;

    /**
     * The array must hold at least two elements. Index 0 is stored as x and index 1 as y, and any
     * further elements are ignored.
     */
    public ScreenLoc(int[] intArr) {
        this.locX = intArr[0];
        this.locY = intArr[1];
    }
}
