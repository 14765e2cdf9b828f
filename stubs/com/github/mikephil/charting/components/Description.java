// Stand-in for MPAndroidChart's Description: the label a chart draws in its lower right corner.
package com.github.mikephil.charting.components;

public class Description {
    /**
     * Starts empty here; the library's default text is "Description Label".
     */
    private String text = "";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
