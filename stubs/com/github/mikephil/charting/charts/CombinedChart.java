// Stand-in for MPAndroidChart's CombinedChart: a plain View that keeps the bars, lines, colours and axis
// settings it is given and draws them simply in onDraw (bars as rectangles, lines as polylines or smooth
// curves scaled to the view, axes with their labels). A tap picks the nearest entry for the listener.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws bars and lines straight onto a plain View. Each onDraw recomputes the x range and both y
 * ranges from the data, fits the content rectangle around the axis labels, then paints the grid,
 * plots, value labels, axes and description. A tap reuses that rectangle to pick an entry. Unlike
 * the library chart, it has no dragging, pinch zoom, animation or legend.
 */
public class CombinedChart extends View {

    /** The kinds of plot, in the order they are painted (the later one on top). */
    public enum DrawOrder {
        BAR, BUBBLE, CANDLE, LINE, SCATTER
    }

    private static final int GRID_COLOR = 0xFFA0A0A0;
    private static final int GRID_BACKGROUND_COLOR = 0xFFF0F0F0;
    private static final int BAR_SHADOW_COLOR = 0xFFD7D7D7;
    private static final String NO_DATA_TEXT = "No chart data available.";

    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final XAxis xAxis = new XAxis();
    private Description description = new Description();
    private CombinedData data;
    private DrawOrder[] drawOrder = {DrawOrder.BAR, DrawOrder.BUBBLE, DrawOrder.LINE, DrawOrder.CANDLE, DrawOrder.SCATTER};
    private boolean touchEnabled = true;
    private boolean drawGridBackground;
    private boolean drawBarShadow;
    private OnChartValueSelectedListener selectionListener;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    // Filled in by onDraw and used again to map a tap back to an entry.
    private final RectF content = new RectF();
    private float xMin;
    private float xMax;
    private final float[] leftRange = new float[2];
    private final float[] rightRange = new float[2];

    public CombinedChart(Context context) {
        this(context, null);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    public void setDescription(Description description) {
        this.description = description;
        invalidate();
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
        invalidate();
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
        invalidate();
    }

    public void setDrawOrder(DrawOrder[] order) {
        drawOrder = order;
        invalidate();
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public void setData(CombinedData data) {
        this.data = data;
        invalidate();
    }

    // ---- drawing ----

    private List<DataSet<? extends Entry>> allDataSets() {
        List<DataSet<? extends Entry>> sets = new ArrayList<>();
        if (data != null) {
            if (data.getBarData() != null) {
                sets.addAll(data.getBarData().getDataSets());
            }
            if (data.getLineData() != null) {
                sets.addAll(data.getLineData().getDataSets());
            }
        }
        return sets;
    }

    /** Works out the x range and both y ranges; false when there is nothing to draw. */
    private boolean computeRanges() {
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE;
        float[] left = {Float.MAX_VALUE, -Float.MAX_VALUE};
        float[] right = {Float.MAX_VALUE, -Float.MAX_VALUE};
        boolean any = false;
        for (DataSet<? extends Entry> set : allDataSets()) {
            float[] range = set.getAxisDependency() == YAxis.AxisDependency.LEFT ? left : right;
            for (Entry e : set.getEntries()) {
                any = true;
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                range[0] = Math.min(range[0], e.getY());
                range[1] = Math.max(range[1], e.getY());
            }
        }
        if (!any) {
            return false;
        }
        // An axis with no data of its own follows the other one.
        if (left[0] > left[1]) {
            left[0] = right[0];
            left[1] = right[1];
        }
        if (right[0] > right[1]) {
            right[0] = left[0];
            right[1] = left[1];
        }
        xMin = minX - xAxis.getSpaceMin();
        xMax = maxX + xAxis.getSpaceMax();
        if (xMax <= xMin) {
            xMin -= 0.5f;
            xMax += 0.5f;
        }
        finishYRange(axisLeft, left, leftRange);
        finishYRange(axisRight, right, rightRange);
        return true;
    }

    private static void finishYRange(YAxis axis, float[] dataRange, float[] out) {
        // A flat range here gets a pad of at least 1 and a tenth of its top value (all values 50
        // give 45 to 55), unlike the library's own widening of a flat range.
        float space = (dataRange[1] - dataRange[0]) * 0.1f;
        if (space == 0f) {
            space = Math.max(1f, Math.abs(dataRange[1]) * 0.1f);
        }
        out[0] = axis.isAxisMinCustom() ? axis.getAxisMinimum() : dataRange[0] - space;
        out[1] = dataRange[1] + space;
        if (out[1] <= out[0]) {
            out[1] = out[0] + 1f;
        }
    }

    private float px(float x) {
        return content.left + (x - xMin) / (xMax - xMin) * content.width();
    }

    private float py(float y, YAxis.AxisDependency side) {
        float[] range = side == YAxis.AxisDependency.LEFT ? leftRange : rightRange;
        return content.bottom - (y - range[0]) / (range[1] - range[0]) * content.height();
    }

    private float widestLabel(YAxis axis, float[] range) {
        float widest = 0f;
        for (int i = 0; i <= 5; i++) {
            widest = Math.max(widest, paint.measureText(axis.getFormattedLabel(range[0] + i * (range[1] - range[0]) / 5f)));
        }
        return widest;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float textSize = 10f * density;
        float gap = 4f * density;
        paint.setTextSize(textSize);
        paint.setStyle(Paint.Style.FILL);
        if (!computeRanges()) {
            paint.setColor(0xFF808080);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(NO_DATA_TEXT, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }

        boolean labelsTop = xAxis.getPosition() != XAxis.XAxisPosition.BOTTOM;
        boolean labelsBottom = xAxis.getPosition() != XAxis.XAxisPosition.TOP;
        boolean hasDescription = description != null && description.getText() != null && !description.getText().isEmpty();
        content.set(getPaddingLeft() + widestLabel(axisLeft, leftRange) + 2 * gap,
                getPaddingTop() + (labelsTop ? textSize + 2 * gap : gap),
                getWidth() - getPaddingRight() - widestLabel(axisRight, rightRange) - 2 * gap,
                getHeight() - getPaddingBottom() - (labelsBottom ? textSize + 2 * gap : gap) - (hasDescription ? textSize + gap : 0f));
        if (content.width() <= 0f || content.height() <= 0f) {
            return;
        }

        if (drawGridBackground) {
            paint.setColor(GRID_BACKGROUND_COLOR);
            canvas.drawRect(content, paint);
        }
        drawGrid(canvas);

        canvas.save();
        canvas.clipRect(content);
        // Only BAR and LINE in the order paint anything; BUBBLE, CANDLE and SCATTER are skipped.
        for (DrawOrder order : drawOrder) {
            if (order == DrawOrder.BAR && data.getBarData() != null) {
                drawBars(canvas, data.getBarData());
            } else if (order == DrawOrder.LINE && data.getLineData() != null) {
                drawLines(canvas, data.getLineData());
            }
        }
        canvas.restore();
        drawValuesAndIcons(canvas);

        drawAxes(canvas, textSize, gap, labelsTop, labelsBottom);

        if (hasDescription) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFF000000);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - getPaddingRight() - gap, getHeight() - getPaddingBottom() - gap, paint);
        }
    }

    /** The whole x values to label, thinned out so the labels do not overlap. */
    private List<Integer> xLabelPositions() {
        List<Integer> positions = new ArrayList<>();
        // Only whole x values get a label or grid line, with a step that keeps labels apart,
        // whereas the library can also label fractional x values.
        int first = (int) Math.ceil(xMin);
        int last = (int) Math.floor(xMax);
        float widest = 0f;
        for (int x = first; x <= last; x++) {
            widest = Math.max(widest, paint.measureText(xAxis.getFormattedLabel(x)));
        }
        int count = last - first + 1;
        int step = count <= 0 ? 1 : Math.max(1, (int) Math.ceil(count * (widest + 4f * density) / content.width()));
        for (int x = first; x <= last; x += step) {
            positions.add(x);
        }
        return positions;
    }

    private void drawGrid(Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1f);
        paint.setColor(GRID_COLOR);
        if (xAxis.isDrawGridLinesEnabled()) {
            for (int x : xLabelPositions()) {
                canvas.drawLine(px(x), content.top, px(x), content.bottom, paint);
            }
        }
        YAxis[] axes = {axisLeft, axisRight};
        for (YAxis axis : axes) {
            if (!axis.isDrawGridLinesEnabled()) {
                continue;
            }
            for (int i = 0; i <= 5; i++) {
                float y = content.bottom - i * content.height() / 5f;
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
        }
    }

    private void drawBars(Canvas canvas, BarData barData) {
        float half = barData.getBarWidth() / 2f;
        paint.setStyle(Paint.Style.FILL);
        for (BarDataSet set : barData.getDataSets()) {
            float[] range = set.getAxisDependency() == YAxis.AxisDependency.LEFT ? leftRange : rightRange;
            float base = py(Math.max(range[0], Math.min(range[1], 0f)), set.getAxisDependency());
            for (BarEntry e : set.getEntries()) {
                float l = px(e.getX() - half);
                float r = px(e.getX() + half);
                if (drawBarShadow) {
                    paint.setColor(BAR_SHADOW_COLOR);
                    canvas.drawRect(l, content.top, r, content.bottom, paint);
                }
                float top = py(e.getY(), set.getAxisDependency());
                paint.setColor(set.getColor());
                canvas.drawRect(l, Math.min(top, base), r, Math.max(top, base), paint);
            }
        }
    }

    private void drawLines(Canvas canvas, LineData lineData) {
        for (LineDataSet set : lineData.getDataSets()) {
            List<Entry> entries = set.getEntries();
            if (entries.isEmpty()) {
                continue;
            }
            Path path = new Path();
            float prevX = 0f, prevY = 0f;
            for (int i = 0; i < entries.size(); i++) {
                float x = px(entries.get(i).getX());
                float y = py(entries.get(i).getY(), set.getAxisDependency());
                if (i == 0) {
                    path.moveTo(x, y);
                } else if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                    float dx = (x - prevX) / 2f;
                    // Both control points lie halfway along x, at the heights of the two end
                    // points, a simpler curve than the library's cubic smoothing, so the shapes
                    // differ.
                    path.cubicTo(prevX + dx, prevY, x - dx, y, x, y);
                } else {
                    path.lineTo(x, y);
                }
                prevX = x;
                prevY = y;
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.getLineWidth() * density);
            paint.setColor(set.getColor());
            canvas.drawPath(path, paint);

            if (set.isDrawCirclesEnabled()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getCircleColor());
                for (Entry e : entries) {
                    canvas.drawCircle(px(e.getX()), py(e.getY(), set.getAxisDependency()), set.getCircleRadius() * density, paint);
                }
            }
        }
    }

    private void drawValuesAndIcons(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        for (DataSet<? extends Entry> set : allDataSets()) {
            for (Entry e : set.getEntries()) {
                float x = px(e.getX());
                float y = py(e.getY(), set.getAxisDependency());
                if (set.isDrawValuesEnabled()) {
                    paint.setTextSize(set.getValueTextSize() * density);
                    paint.setColor(set.getValueTextColor());
                    // Every value label goes through the left axis formatter, even for right-axis
                    // sets, where the library formats values with the data set's own value
                    // formatter.
                    canvas.drawText(axisLeft.getFormattedLabel(e.getY()), x, y - 4f * density, paint);
                }
                Drawable icon = e.getIcon();
                if (icon != null) {
                    int w = icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : (int) (24 * density);
                    int h = icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : (int) (24 * density);
                    icon.setBounds((int) (x - w / 2f), (int) (y - h / 2f), (int) (x + w / 2f), (int) (y + h / 2f));
                    icon.draw(canvas);
                }
            }
        }
    }

    private void drawAxes(Canvas canvas, float textSize, float gap, boolean labelsTop, boolean labelsBottom) {
        paint.setTextSize(textSize);
        paint.setStrokeWidth(1f * density);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(xAxis.getAxisLineColor());
        if (labelsTop) {
            canvas.drawLine(content.left, content.top, content.right, content.top, paint);
        }
        if (labelsBottom) {
            canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(xAxis.getTextColor());
        paint.setTextAlign(Paint.Align.CENTER);
        for (int x : xLabelPositions()) {
            String label = xAxis.getFormattedLabel(x);
            if (labelsTop) {
                canvas.drawText(label, px(x), content.top - gap, paint);
            }
            if (labelsBottom) {
                canvas.drawText(label, px(x), content.bottom + gap + textSize, paint);
            }
        }

        drawYAxis(canvas, axisLeft, leftRange, content.left, Paint.Align.RIGHT, content.left - gap, textSize);
        drawYAxis(canvas, axisRight, rightRange, content.right, Paint.Align.LEFT, content.right + gap, textSize);
    }

    private void drawYAxis(Canvas canvas, AxisBase axis, float[] range, float lineX, Paint.Align align, float textX, float textSize) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(axis.getAxisLineColor());
        canvas.drawLine(lineX, content.top, lineX, content.bottom, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(axis.getTextColor());
        paint.setTextAlign(align);
        // Labels sit at exact fifths of the padded range (0 to 10 gives 0, 2, 4, 6, 8, 10), not at
        // the rounded intervals the library picks.
        for (int i = 0; i <= 5; i++) {
            float value = range[0] + i * (range[1] - range[0]) / 5f;
            float y = content.bottom - i * content.height() / 5f;
            canvas.drawText(axis.getFormattedLabel(value), textX, y + textSize / 3f, paint);
        }
    }

    // ---- touch ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
            if (selectionListener != null) {
                selectNearest(event.getX(), event.getY());
            }
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * A tap is only reported: nothing is drawn highlighted, and tapping the same entry again
     * selects it again instead of clearing the selection as the library does.
     */
    private void selectNearest(float touchX, float touchY) {
        if (content.isEmpty() || !content.contains(touchX, touchY) || !computeRanges()) {
            selectionListener.onNothingSelected();
            return;
        }
        Entry best = null;
        int bestSet = -1;
        float bestDx = Float.MAX_VALUE, bestDy = Float.MAX_VALUE;
        List<List<? extends DataSet<? extends Entry>>> groups = new ArrayList<>();
        if (data.getBarData() != null) {
            groups.add(data.getBarData().getDataSets());
        }
        if (data.getLineData() != null) {
            groups.add(data.getLineData().getDataSets());
        }
        for (List<? extends DataSet<? extends Entry>> group : groups) {
            for (int s = 0; s < group.size(); s++) {
                DataSet<? extends Entry> set = group.get(s);
                for (Entry e : set.getEntries()) {
                    float dx = Math.abs(px(e.getX()) - touchX);
                    float dy = Math.abs(py(e.getY(), set.getAxisDependency()) - touchY);
                    if (dx < bestDx || (dx == bestDx && dy < bestDy)) {
                        best = e;
                        bestSet = s;
                        bestDx = dx;
                        bestDy = dy;
                    }
                }
            }
        }
        if (best == null) {
            selectionListener.onNothingSelected();
        } else {
            // bestSet counts within its bar or line group, so the first bar set and the first line
            // set both give 0, and nothing here says which group the entry came from.
            selectionListener.onValueSelected(best, new Highlight(best.getX(), best.getY(), bestSet));
        }
    }
}
