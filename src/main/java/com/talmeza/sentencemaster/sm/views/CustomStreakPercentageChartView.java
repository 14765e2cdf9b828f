/*
 * A single step of a streak: a percentage ring from the PercentageChartView library stacked with a
 * check image and a head text, inflated from view_custom_perentage_chart_view. Ring and check swap
 * through INVISIBLE rather than GONE, so the step keeps its size whichever is shown. Callers set
 * the ring with setProgress or initData and turn the step into a check with showChecked or
 * animateChartAndShowChecked; hideChecked goes back to the ring. The delayed paths post through a
 * Handler on the calling thread's looper, so they must be started from a thread that has one,
 * normally the UI thread.
 */
package com.talmeza.sentencemaster.sm.views;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmeza.sentencemaster.sm.R;
import com.talmeza.sentencemaster.sm.helper.AnimationUtils;
import com.talmeza.sentencemaster.sm.interfaces.CustomActionListener;
import com.ramijemli.percentagechartview.PercentageChartView;

public class CustomStreakPercentageChartView extends LinearLayout implements View.OnClickListener {
	private Context context;
	private View view;

	public CustomStreakPercentageChartView(Context context) {
		super(context);
		initUI(context);
	}

	public CustomStreakPercentageChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initUI(context);
	}

	public CustomStreakPercentageChartView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initUI(context);
	}


	public CustomStreakPercentageChartView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initUI(context);
	}

	/**
	 * Animates the ring to full, then after 500 ms shows the check with its fade and calls the
	 * listener with false; a null listener just skips that call.
	 */
	public void animateChartAndShowChecked(final CustomActionListener customActionListener) {
		PercentageChartView chartView = (PercentageChartView) view.findViewById(R.id.chartView);
		chartView.setPercentage(100, true);
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				showChecked(true);
				if (customActionListener != null) {
					customActionListener.action(false);
				}
			}
		}, 500);
	}

	public void hideChecked() {
		view.findViewById(R.id.imvCheck).setVisibility(View.INVISIBLE);
		view.findViewById(R.id.chartView).setVisibility(View.VISIBLE);
	}

	public void hideHeadText() {
		view.findViewById(R.id.tvHead).setVisibility(View.GONE);
	}

	/**
	 * A percentage of 100 or more shows the check at once with no delay; below that the ring is
	 * shown and set after delay ms, and any exception from that late update is caught and printed.
	 */
	public void initData(boolean active, final int percentage, int delay, final boolean anim) {
		((TextView) view.findViewById(R.id.tvHead)).setTextColor(context.getResources()
				.getColor(active ? R.color.White : R.color.textColorStreak));
		if (percentage >= 100) {
			view.findViewById(R.id.imvCheck).setVisibility(View.VISIBLE);
			view.findViewById(R.id.chartView).setVisibility(View.INVISIBLE);
		} else {
			view.findViewById(R.id.imvCheck).setVisibility(View.INVISIBLE);
			view.findViewById(R.id.chartView).setVisibility(View.VISIBLE);
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					try {
						PercentageChartView chartView =
								(PercentageChartView) view.findViewById(R.id.chartView);
						chartView.setPercentage(percentage, anim);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}, delay);

		}
	}

	public void reset() {

	}

	public void initUI(Context context) {
		LayoutInflater.from(context).inflate(R.layout.view_custom_perentage_chart_view, this, true);
		this.context = context;
		view = findViewById(R.id.layout);
		// Right after inflation the check is made visible; the containers call hideChecked to show
		// the ring instead.
		view.findViewById(R.id.imvCheck).setVisibility(View.VISIBLE);
	}

	public void setProgress(float progress, boolean anim) {
		// Only changes the ring value; if the check is showing, the ring stays hidden.
		PercentageChartView chartView = (PercentageChartView) view.findViewById(R.id.chartView);
		chartView.setPercentage(progress, anim);
	}

	public void setText(String text) {
		((TextView) view.findViewById(R.id.tvHead)).setText(text);
	}

	@Override
	public void onClick(View v) {

	}

	public void showChecked(boolean anim) {
		if (!anim) {
			view.findViewById(R.id.imvCheck).setVisibility(View.VISIBLE);
			view.findViewById(R.id.chartView).setVisibility(View.INVISIBLE);
		} else {
			view.findViewById(R.id.chartView).setVisibility(View.INVISIBLE);
			AnimationUtils animationUtils = new AnimationUtils(context);
			animationUtils.animation(true, view.findViewById(R.id.imvCheck),
					R.anim.drop_style_abc_fade_in, 0, 0, null);
		}

	}
}
