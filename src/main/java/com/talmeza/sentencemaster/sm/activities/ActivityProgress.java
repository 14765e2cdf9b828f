/*
 * Shows a progress screen with three parts: a combined chart of recent progress for one kind,
 * either practice or listening; a list of all progress records; and the total for the selected
 * kind. onCreate sets the layout, hides the action bar and colours the status bar, then wires the
 * two tab labels and the back button. It fills the list once and draws the practice chart and
 * total by default. Tapping a tab rebuilds the chart and the total for its kind. No state is kept
 * in fields, so every redraw reads its data again from ProgressHelper.
 */
package com.talmeza.sentencemaster.sm.activities;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.talmeza.sentencemaster.sm.R;
import com.talmeza.sentencemaster.sm.adapters.CustomProgressAdapter;
import com.talmeza.sentencemaster.sm.charts.ChartFactory;
import com.talmeza.sentencemaster.sm.helper.DateTimeFormatUtils;
import com.talmeza.sentencemaster.sm.helper.ProgressHelper;
import com.talmeza.sentencemaster.sm.helper.ThemeUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.TreeMap;

public class ActivityProgress extends AppCompatActivity {

    /**
     * Builds the chart from a date-to-count TreeMap, whose keys come out in ascending date order.
     * labelX copies those keys, so the formatter can treat each x value as an index into the
     * sorted dates and label it with its formatted time.
     */
    private void iniChart(int kind) {
        TreeMap<Date, Integer> map = ProgressHelper.getProgressDataAsTreeMap(this, 10, kind, false);
        ArrayList<Date> labelX = new ArrayList<>(map.keySet());
        CombinedChart barChart = findViewById(R.id.chart1);
        ChartFactory.setupCombineChart(barChart, map, new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Values outside the label list get "0" instead of throwing. For example, with 10
                // dates, -1 and 10 both return "0", while 3.7 is cast down to index 3.
                if ((value < 0) || (value >= labelX.size())) {
                    return "0";
                } else {
                    return DateTimeFormatUtils.formatTime(labelX.get((int) value));
                }
            }
        }, true, true, "", 0.7,
                "", getResources().getColor(R.color.chartAxisColor),
                getResources().getColor(R.color.chartAxisColor),
                getResources().getColor(R.color.chartAxisColor),
                getResources().getColor(R.color.chartAxisColor),
                getResources().getColor(R.color.chartAxisColor),
                getResources().getColor(R.color.chartAxisColor),
                getResources().getColor(R.color.chartLineColor),
                getResources().getColor(R.color.chartLineColor),
                2.5f, 5f, getResources().getColor(R.color.White), true,
                false, 10f, getResources().getColor(R.color.chartLineColor), true, XAxis.XAxisPosition.BOTH_SIDED, 0, 0, false, false, false, false, getResources().getColor(R.color.transparent),
                getResources().getColor(ThemeUtils.getColorForChart(getApplicationContext())),
                getResources().getColor(ThemeUtils.getColorForChart(getApplicationContext())), 10f,
                false, false, getResources().getDrawable(R.drawable.icon_gold_star_25), "", null);
    }

    /**
     * Fills the recycler view once with every record from getProgressData. Unlike the chart, the
     * list is not refreshed when the tabs switch.
     */
    private void iniList() {
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        ArrayList<ProgressHelper.ProgressModal> data = ProgressHelper.getProgressData(this);

        CustomProgressAdapter adapter = new CustomProgressAdapter(this, data);

        recyclerView.setAdapter(adapter);
    }

    /**
     * Each tab label bolds itself and redraws the chart and the total of its kind (2 practice, 1
     * listening).
     */
    private void iniListener() {
        findViewById(R.id.tvShowChart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((TextView)findViewById(R.id.tvShowChart)).setTypeface(null, Typeface.BOLD);
                ((TextView)findViewById(R.id.tvShowChart2)).setTypeface(null, Typeface.NORMAL);
                iniChart(ProgressHelper.PRACTICE);
                ((TextView)findViewById(R.id.tv)).setText(ProgressHelper.getTotal(ActivityProgress.this, ProgressHelper.PRACTICE) + "");
            }
        });

        findViewById(R.id.tvShowChart2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((TextView)findViewById(R.id.tvShowChart)).setTypeface(null, Typeface.NORMAL);
                ((TextView)findViewById(R.id.tvShowChart2)).setTypeface(null, Typeface.BOLD);
                iniChart(ProgressHelper.LISTEN);
                ((TextView)findViewById(R.id.tv)).setText(ProgressHelper.getTotal(ActivityProgress.this, ProgressHelper.LISTEN) + "");
            }
        });

        // INVISIBLE keeps the settings button's space in the layout but hides it and stops it from
        // taking taps.
        findViewById(R.id.btnSettingChart).setVisibility(View.INVISIBLE);
        findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    /**
     * getSupportActionBar can return null when the theme has no action bar, so hide is only called
     * when one exists.
     */
    private void iniView() {
        if (getSupportActionBar() != null)
            getSupportActionBar().hide();
        ThemeUtils.setStatusBarColor(this, findViewById(R.id.layout_app_bar), findViewById(R.id.view_playController), 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_progress);
        iniView();
        iniListener();
        iniList();
        // Starts in the practice state. Tab typefaces are not set here, only when a tab is tapped.
        iniChart(ProgressHelper.PRACTICE);

        ((TextView)findViewById(R.id.tv)).setText(ProgressHelper.getTotal(this, ProgressHelper.PRACTICE) + "");

    }


}
