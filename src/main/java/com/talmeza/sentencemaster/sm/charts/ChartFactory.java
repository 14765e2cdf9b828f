/*
 * Builds and styles an MPAndroidChart CombinedChart from a date-keyed series of integer values.
 * setupCombineChart configures touch, description, background, draw order and the three axes. It
 * then copies the TreeMap's values, in ascending date order, into a line data set, a bar data set
 * or both through the two private builders, and attaches them before redrawing. Both builders
 * place values at x positions 0, 1, 2 and so on by list index, so any axis text comes from the
 * supplied formatter.
 */
package com.talmeza.sentencemaster.sm.charts;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.talmeza.sentencemaster.sm.helper.DateTimeFormatUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.TreeMap;

public class ChartFactory implements OnChartValueSelectedListener{
  /**
   * Each value becomes a BarEntry whose x is its list index, so [3, 5] gives bars at x=0 (height
   * 3) and x=1 (height 5). An empty list yields a data set with no entries. axisLeft picks which Y
   * axis scales the bars.
   */
  private static BarData generateBarData(
      ArrayList<Integer> list,
      String dataSetName,
      double barWidth,
      int barColor,
      int barValueTextColor,
      float barValueTextSize,
      boolean barDrawValues,
      boolean axisLeft){
    BarData barData = new BarData();
    // Width is measured in x-axis units, and entries sit one unit apart, so a width of 1 would
    // make neighbouring bars touch.
    barData.setBarWidth((float)barWidth); // Set the bar width

    ArrayList<BarEntry> entries = new ArrayList<>();

    for (int index = 0; index < list.size(); index++) {
      entries.add(new BarEntry(index, list.get(index)));
    }

    BarDataSet set = new BarDataSet(entries, dataSetName);
    set.setColor(barColor);
    set.setValueTextColor(barValueTextColor);
    set.setValueTextSize(barValueTextSize);
    set.setDrawValues(barDrawValues);

    barData.addDataSet(set);
    set.setAxisDependency(axisLeft? YAxis.AxisDependency.LEFT : YAxis.AxisDependency.RIGHT);
    return barData;
  }

  /**
   * Uses the same index-to-x mapping as the bar builder, so line points line up with bars built
   * from the same list.
   */
  private static LineData generateLineData(
      ArrayList<Integer> list,
      String dataSetName,
      int lineColor,
      int circleColor,
      float lineThickness,
      float circleRadius,
      int fillColor,
      boolean drawCircle,
      boolean drawValues,
      float valueTextSize,
      int valueTextColor,
      boolean axisLeft,
      Drawable circleImage
  ) {
    LineData lineData = new LineData();

    ArrayList<Entry> entries = new ArrayList<>();

    for (int index = 0; index < list.size(); index++) {
      Entry entry = new Entry(index, list.get(index));
      // Only the final entry gets the icon, so the drawable marks the latest value; with three
      // values only index 2 carries it, and an empty list sets no icon.
      if (index == list.size()-1)
        entry.setIcon(circleImage);
      entries.add(entry);
    }

    LineDataSet set = new LineDataSet(entries, dataSetName);
    set.setColor(lineColor);
    set.setLineWidth(lineThickness);
    set.setCircleColor(circleColor);
    set.setCircleRadius(circleRadius);
    set.setFillColor(fillColor);
    set.setDrawCircles(drawCircle);
    set.setDrawValues(drawValues);
    set.setValueTextSize(valueTextSize);
    set.setValueTextColor(valueTextColor);
    // Cubic Bezier mode draws a smoothed curve between points instead of straight segments.
    set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
    set.setAxisDependency(axisLeft? YAxis.AxisDependency.LEFT : YAxis.AxisDependency.RIGHT);
    lineData.addDataSet(set);

    return lineData;
  }

  /**
   * TreeMap iterates keys in ascending order, so both series receive the values in the same date
   * order and share x positions. lineAxisLeftVisible also decides the axis for the bar series, so
   * the two plots follow the same Y axis.
   */
  public static void setupCombineChart(
      CombinedChart mChart,
      TreeMap<Date, Integer> treeMap,
      IAxisValueFormatter formatter,
      boolean linePlotVisible,
      boolean barPlotVisible,
      String lineName,
      double barWidth,
      String barName,
      int rightAxisColorText,
      int rightAxisColorAxis,
      int leftAxisColorText,
      int leftAxisColorAxis,
      int xAxisLineColor,
      int xAxisColorText,
      int lineColor,
      int lineCircleColor,
      float lineWidth,
      float lineCircleRadius,
      int lineFillColor,
      boolean lineCircleVisible,
      boolean lineValueVisible,
      float lineValueTextSize,
      int lineValueTextColor,
      boolean lineAxisLeftVisible,
      XAxis.XAxisPosition xAxisPosition,
      float axisRightMinimum,
      float axisLeftMinimum,
      boolean axisLeftGridVisible,
      boolean axisRightGridVisible,
      boolean barBehindLine,
      boolean gridBackgroundVisible,
      int gridBackgroundColor,
      int barColor,
      int barValueTextColor,
      float barValueTextSize,
      boolean barValueVisible,
      boolean xAxisGridVisible,
      Drawable circleDrawable,
      String chartLabel,
      OnChartValueSelectedListener listener
  ) {
    mChart.setTouchEnabled(true);
    mChart.setSelected(true);
    mChart.setOnChartValueSelectedListener(listener);
    Description d = new Description();
    d.setText(chartLabel);
    mChart.setDescription(d);
    mChart.setBackgroundColor(gridBackgroundColor);
    mChart.setDrawGridBackground(gridBackgroundVisible);
    // The library draws a shaded area behind each bar when this is on.
    mChart.setDrawBarShadow(barBehindLine);
    // Bars are listed before lines, so the line series is painted over the bars rather than hidden
    // by them.
    mChart.setDrawOrder(new CombinedChart.DrawOrder[]{
        CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.BUBBLE, CombinedChart.DrawOrder.CANDLE, CombinedChart.DrawOrder.LINE, CombinedChart.DrawOrder.SCATTER
    });

    YAxis rightAxis = mChart.getAxisRight();
    rightAxis.setDrawGridLines(axisRightGridVisible);
    // A fixed minimum overrides the library's automatic lower bound for this axis.
    rightAxis.setAxisMinimum(axisRightMinimum);
    rightAxis.setTextColor(rightAxisColorText);
    rightAxis.setAxisLineColor(rightAxisColorAxis);

    YAxis leftAxis = mChart.getAxisLeft();
    leftAxis.setDrawGridLines(axisLeftGridVisible);
    leftAxis.setAxisMinimum(axisLeftMinimum);
    leftAxis.setTextColor(leftAxisColorText);
    leftAxis.setAxisLineColor(leftAxisColorAxis);

    XAxis xAxis = mChart.getXAxis();
    xAxis.setPosition(xAxisPosition);
    xAxis.setAxisLineColor(xAxisLineColor);
    xAxis.setTextColor(xAxisColorText);
    xAxis.setDrawGridLines(xAxisGridVisible);
    // One x unit of padding on each side keeps the first and last points, at x=0 and x=size-1, off
    // the chart edges.
    xAxis.setSpaceMin(1f);
    xAxis.setSpaceMax(1f);
    xAxis.setValueFormatter(formatter);


    ArrayList<String> labelStrings = new ArrayList<>();
    for (Date i : treeMap.keySet()) {
      labelStrings.add(DateTimeFormatUtils.formatTime(i));
    }

    // CombinedData holds line and bar data in separate slots, so setting both keeps both. If
    // neither flag is set, the chart receives an empty CombinedData.
    CombinedData data = new CombinedData();
    if (linePlotVisible)
      data.setData(generateLineData(
          new ArrayList<>(treeMap.values()),
          lineName,
          lineColor,
          lineCircleColor,
          lineWidth,
          lineCircleRadius,
          lineFillColor,
          lineCircleVisible,
          lineValueVisible,
          lineValueTextSize,
          lineValueTextColor,
          lineAxisLeftVisible,
          circleDrawable
      ));
    if (barPlotVisible)
      data.setData(generateBarData(
          new ArrayList<>(treeMap.values()),
          barName,
          barWidth,
          barColor,
          barValueTextColor,
          barValueTextSize,
          barValueVisible,
          lineAxisLeftVisible
      ));
    mChart.setData(data);
    // Forces a redraw so the new data and styling appear immediately.
    mChart.invalidate();
  }

  /**
   * The selection callbacks do nothing here. setupCombineChart registers the listener passed to
   * it, not this instance.
   */
  @Override
  public void onValueSelected(Entry e, Highlight h) {

  }

  @Override
  public void onNothingSelected() {

  }
}
