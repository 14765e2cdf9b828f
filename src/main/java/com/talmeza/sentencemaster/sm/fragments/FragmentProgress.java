/*
 * Shows the user's progress screen: a combined chart of recent progress for one kind (practice or
 * listening), a list of progress records with totals, and a goal statistics panel. onCreateView
 * inflates the layout, restores the chart kind from preferences, then runs iniView, iniListener,
 * iniList, iniChart and iniChart2 in that order. refreshUI reruns all of these except the listener
 * wiring. The fields kind and isSample are shared state: the two chart tabs change and save kind,
 * and the settings menu flips isSample between simulated and real data before calling refreshUI.
 * Every init method looks up views in layout, so none can run before inflation.
 */
package com.talmeza.sentencemaster.sm.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.talmeza.sentencemaster.sm.R;
import com.talmeza.sentencemaster.sm.adapters.CustomProgressAdapter;
import com.talmeza.sentencemaster.sm.charts.ChartFactory;
import com.talmeza.sentencemaster.sm.helper.DateTimeFormatUtils;
import com.talmeza.sentencemaster.sm.helper.MultiAppManager;
import com.talmeza.sentencemaster.sm.helper.NumberUtils;
import com.talmeza.sentencemaster.sm.helper.ProgressHelper;
import com.talmeza.sentencemaster.sm.helper.SettingHelper;
import com.talmeza.sentencemaster.sm.helper.SharedPreferencesUtils;
import com.talmeza.sentencemaster.sm.helper.TargetHelper;
import com.talmeza.sentencemaster.sm.helper.ThemeUtils;
import com.talmeza.sentencemaster.sm.helper.ToastUtil;
import com.talmeza.sentencemaster.sm.helper.ViewUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

public class FragmentProgress extends Fragment {
    /**
     * Root view inflated in onCreateView; every init method finds its child views through it.
     */
    private View layout;
    /**
     * Which progress series the chart shows, PRACTICE or LISTEN; restored from the "pref key
     * chart" preference on create and saved again whenever a tab is tapped.
     */
    private int kind = ProgressHelper.PRACTICE;
    /**
     * When true, the list, totals and chart use generated sample data instead of the user's stored
     * progress; being public, it can be set before onCreateView runs.
     */
    public boolean isSample = false;

    /**
     * Draws the combined chart for the given kind and bolds the matching tab label, so the
     * selected series is marked.
     */
    private void iniChart(final int kind) {
        TextView tv = layout.findViewById(R.id.tvShowChart);
        tv.setTypeface(null,kind==ProgressHelper.PRACTICE?Typeface.BOLD:Typeface.NORMAL);
        TextView tv2 = layout.findViewById(R.id.tvShowChart2);
        tv2.setTypeface(null,kind==ProgressHelper.LISTEN?Typeface.BOLD:Typeface.NORMAL);
        // Fetches progress as a date-keyed TreeMap, passing 10 and isSample; the TreeMap keeps
        // keys in ascending date order, which the axis labels below rely on.
        final TreeMap<Date, Integer> treeMap = ProgressHelper.getProgressDataAsTreeMap(getActivity(),10, kind,isSample);
        // Snapshot of the sorted dates; an X value of i on the chart is labelled with
        // labelX.get(i).
        final List<Date> labelX = new ArrayList<>(treeMap.keySet());
        CombinedChart combinedChart = layout.findViewById(R.id.chart1);
        ChartFactory.setupCombineChart(combinedChart, treeMap, new IAxisValueFormatter() {
                    @Override
                    public String getFormattedValue(float value, AxisBase axis) {
                        // Only whole, in-range X values get a label. With 10 dates, 2.5, -1 and 10
                        // all return an empty string, while 3.0 returns the formatted fourth date.
                        if (!NumberUtils.isInteger(value)||value < 0 || (value >= labelX.size())) {
                            return "";
                        }
                        return DateTimeFormatUtils.formatTime(labelX.get((int) value));
                    }
                }, true, true, "", 0.7, "", getResources().getColor(R.color.chartAxisColor)
                , getResources().getColor(R.color.chartAxisColor), getResources().getColor(R.color.chartAxisColor)
                , getResources().getColor(R.color.chartAxisColor), getResources().getColor(R.color.chartAxisColor)
                , getResources().getColor(R.color.chartAxisColor), getResources().getColor(R.color.chartLineColor)
                , getResources().getColor(R.color.chartLineColor), 2.5f, 5f, getResources().getColor(R.color.White), true, false, 10f, getResources().getColor(R.color.chartLineColor)
                , true, XAxis.XAxisPosition.BOTH_SIDED, 0, 0, false, false, false, false, getResources().getColor(R.color.transparent)
                , getResources().getColor(ThemeUtils.getColorForChart(getActivity())), getResources().getColor(ThemeUtils.getColorForChart(getActivity())), 10, false, false, getResources().getDrawable(R.drawable.icon_gold_star_25), "", new OnChartValueSelectedListener() {
                    @Override
                    public void onValueSelected(Entry e, Highlight h) {
                        // Tapping a point shows its X index and Y value in a toast, for example
                        // "3.0, value: 12.0".
                        ToastUtil.toast((e.getX() + ", value: " + e.getY()), false, getActivity());
                    }

                    @Override
                    public void onNothingSelected() {

                    }
                });
    }

    /**
     * Shows the goal statistics panel only when the "pref key set goal" setting is on and at least
     * one target exists; otherwise it hides the panel and returns early, so setTotalChartValue is
     * not reached.
     */
    private void iniChart2() {
        if (!SettingHelper.getAppSetting(getActivity(), "pref key set goal", false)) {
            layout.findViewById(R.id.view_statistic).setVisibility(View.GONE);
            return;
        }
        if (TargetHelper.getTargets(getActivity()).isEmpty()) {
            layout.findViewById(R.id.view_statistic).setVisibility(View.GONE);
            return;
        }
        layout.findViewById(R.id.view_statistic).setVisibility(View.VISIBLE);
        ProgressHelper.setTotalChartValue(getActivity(), layout);
    }

    /**
     * Fills the progress list and the two total labels, tv for practice and tv2 for listening.
     */
    private void iniList() {
        RecyclerView recyclerView =  layout.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Builds 10 sample records dated from the current time; they serve as the list data and as
        // the source of the totals when isSample is set.
        ArrayList<ProgressHelper.ProgressModal> sample=ProgressHelper.getSampleProgressData(10,Calendar.getInstance());
        ArrayList<ProgressHelper.ProgressModal> data =isSample?sample:ProgressHelper.getProgressData(getActivity());
        recyclerView.setAdapter(new CustomProgressAdapter(getActivity(), data));
        // Sample totals are summed here: the practice total adds correct plus incorrect per
        // record, and the listening total adds getListening. Two records with 3+1 and 2+0 answers
        // give a practice total of 6. Real totals come from ProgressHelper.getTotal per kind.
        if (isSample){
            int total=0;
            int totalListtenting=0;
            for (ProgressHelper.ProgressModal progressModal:sample){
                total+=(progressModal.getCorrect()+progressModal.getIncorrect());
                totalListtenting+=progressModal.getListening();
            }
            ((TextView)layout.findViewById(R.id.tv)).setText(total+"");
            ((TextView)layout.findViewById(R.id.tv2)).setText(totalListtenting+"");
        }else{
            ((TextView)layout.findViewById(R.id.tv)).setText(ProgressHelper.getTotal(getActivity(), ProgressHelper.PRACTICE) + "");
            ((TextView)layout.findViewById(R.id.tv2)).setText(ProgressHelper.getTotal(getActivity(), ProgressHelper.LISTEN) + "");
        }
    }

    /**
     * Wires the two chart tabs and the settings button. Only onCreateView calls it; refreshUI
     * leaves it out because the listeners stay attached to the same views.
     */
    private void iniListener() {
        layout.findViewById(R.id.tvShowChart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kind = ProgressHelper.PRACTICE;
                iniChart(kind);
                // Saving the kind makes the next onCreateView reopen on this tab.
                SharedPreferencesUtils.setInt(getActivity(), "pref key chart", kind);


            }
        });
        layout.findViewById(R.id.tvShowChart2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kind = ProgressHelper.LISTEN;
                iniChart(kind);
                SharedPreferencesUtils.setInt(getActivity(), "pref key chart",kind);

            }
        });
        // Opens a popup with three items whose ids 1, 2 and 3 are matched by the switch below.
        layout.findViewById(R.id.btnSettingChart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<ViewUtil.MenuItemHelperModal> menuItemHelperModals=new ArrayList<>();
                menuItemHelperModals.add(new ViewUtil.MenuItemHelperModal("Show simulation data",-1,-1,0,1,1));
                menuItemHelperModals.add(new ViewUtil.MenuItemHelperModal("Show real progress",-1,-1,0,2,2));
                // The third item's label follows the chart's visibility at the moment the menu
                // opens.
                ViewUtil.MenuItemHelperModal showHideChartModal=new ViewUtil.MenuItemHelperModal(layout.findViewById(R.id.chart1).getVisibility()==View.VISIBLE?"Hide chart":"Show chart",-1,-1,0,3,1);
                menuItemHelperModals.add(showHideChartModal);
                ViewUtil.showMenu(v, getActivity(), menuItemHelperModals,R.menu.menu_empty, new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()){
                            // Ids 1 and 2 switch between sample and real data and rebuild every
                            // section through refreshUI.
                            case 1: {
                                isSample=true;
                                refreshUI();
                                break;
                            }
                            case 2: {
                                isSample=false;
                                refreshUI();
                                break;
                            }
                            // Id 3 only toggles chart visibility; the next refreshUI makes the
                            // chart visible again through iniView.
                            case 3: {
                                if (layout.findViewById(R.id.chart1).getVisibility()==View.VISIBLE){
                                    layout.findViewById(R.id.chart1).setVisibility(View.GONE);
                                }else{
                                    layout.findViewById(R.id.chart1).setVisibility(View.VISIBLE);
                                }
                                break;
                            }
                        }
                        return false;
                    }
                });
            }
        });
    }

    /**
     * Applies the theme gradient background, makes the chart visible again and hides or shows tv2,
     * tv3 and tvShowChart2 by series code; for any other series code those three views keep their
     * current visibility.
     */
    public void iniView(){
        layout.setBackground(ThemeUtils.getGradientDrawable(getActivity()));
        layout.findViewById(R.id.chart1).setVisibility(View.VISIBLE);
        switch (MultiAppManager.defineSeriesCode(getActivity())){
            case MultiAppManager.SERIES_2_WIP:{
                layout.findViewById(R.id.tv2).setVisibility(View.GONE);
                layout.findViewById(R.id.tv3).setVisibility(View.GONE);
                layout.findViewById(R.id.tvShowChart2).setVisibility(View.GONE);
                break;
            }
            case MultiAppManager.SERIES_1_SM:{
                layout.findViewById(R.id.tv2).setVisibility(View.VISIBLE);
                layout.findViewById(R.id.tv3).setVisibility(View.VISIBLE);
                layout.findViewById(R.id.tvShowChart2).setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layout = inflater.inflate(R.layout.fragment_progress, container, false);
        // Restores the saved kind before iniChart, so the chart opens on the last selected tab;
        // PRACTICE is the default.
        kind=SharedPreferencesUtils.getInt(getActivity(), "pref key chart",ProgressHelper.PRACTICE);
        iniView();
        iniListener();
        iniList();
        iniChart(kind);
        iniChart2();
        return layout;
    }

    /**
     * Rebuilds the view state, the list and both chart sections using the current kind and
     * isSample.
     */
    public void refreshUI(){
        iniView();
        iniList();
        iniChart(kind);
        iniChart2();
    }


}
