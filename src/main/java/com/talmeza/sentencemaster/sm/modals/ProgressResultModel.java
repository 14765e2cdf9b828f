/*
 * Mutable holder for one progress result: complete and incomplete target counts, a percent, an id,
 * and colours given both as strings and as ints.
 */
package com.talmeza.sentencemaster.sm.modals;

public class ProgressResultModel {
    public String color1;
    public String color1b;
    public String color2;
    public int completeTargetCount;
    public int inCompleteTargetCount;
    public int percent;
    public int id;
    public int colorProgressInt, colorBackgroundInt;

}
