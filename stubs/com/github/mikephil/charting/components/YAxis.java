// Stand-in for MPAndroidChart's YAxis: a vertical axis (left or right); data sets say which one scales them.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency {
        LEFT, RIGHT
    }

    private final AxisDependency side;

    /**
     * The library also has a no-argument constructor (LEFT).
     */
    public YAxis(AxisDependency side) {
        this.side = side;
    }

    public AxisDependency getAxisDependency() {
        return side;
    }
}
