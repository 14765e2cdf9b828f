/*
 * A row of five streak charts that shows how far a practice streak has gone: finished steps as
 * checks, the current step as a partial ring. initUI inflates the layout and hides head text and
 * checks; initData then resets every chart and redraws them from a streak count and a percentage.
 * getViews looks the five charts up in layout order each time it is called.
 */
package com.talmeza.sentencemaster.sm.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.talmeza.sentencemaster.sm.R;

public class CustomPracticeProgressView extends RelativeLayout implements View.OnClickListener {
	private Context context;
	private View view;

	public CustomPracticeProgressView(Context context) {
		super(context);
		initUI(context);
	}

	public CustomPracticeProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initUI(context);
	}

	public CustomPracticeProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initUI(context);
	}


	public CustomPracticeProgressView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initUI(context);
	}

	private CustomStreakPercentageChartView[] getViews(View parentView) {
		CustomStreakPercentageChartView[] res = new CustomStreakPercentageChartView[5];
		res[0] = (CustomStreakPercentageChartView) parentView.findViewById(R.id.customStreakChartView1);
		res[1] = (CustomStreakPercentageChartView) parentView.findViewById(R.id.customStreakChartView2);
		res[2] = (CustomStreakPercentageChartView) parentView.findViewById(R.id.customStreakChartView3);
		res[3] = (CustomStreakPercentageChartView) parentView.findViewById(R.id.customStreakChartView4);
		res[4] = (CustomStreakPercentageChartView) parentView.findViewById(R.id.customStreakChartView5);
		return res;
	}

	public void initData(int streak, float percentage, int delay, boolean anim) {
		CustomStreakPercentageChartView[] views = getViews(this.view);
		for (CustomStreakPercentageChartView e : views) {
			e.setProgress(0f, false);
			e.hideHeadText();
			e.hideChecked();
		}

		// A streak above five returns here, leaving every chart cleared.
		if (streak > views.length) {
			return;
		}
		// Charts before index streak are checked; the chart at index streak shows the percentage,
		// or a check when it equals 100. Example: streak 2 with percentage 40 checks charts 0 and
		// 1, fills chart 2 to 40 and leaves 3 and 4 empty; streak 5 checks all five because i
		// stops at 4.
		for (int i = 0; i <= streak && i < views.length; i++) {
			CustomStreakPercentageChartView e = views[i];
			if ((i >= streak) && (percentage != 100)) {
				e.setProgress(percentage, false);
			} else {
				e.showChecked(false);
			}
		}

	}

	public void reset() {

	}

	public void initUI(Context context) {
		LayoutInflater.from(context).inflate(R.layout.view_custom_practice_progress_view, this,
				true);
		this.context = context;
		view = findViewById(R.id.layout);

		CustomStreakPercentageChartView[] views = getViews(this.view);
		for (CustomStreakPercentageChartView e : views) {
			e.hideHeadText();
			e.hideChecked();
		}
	}

	@Override
	public void onClick(View v) {

	}
}
