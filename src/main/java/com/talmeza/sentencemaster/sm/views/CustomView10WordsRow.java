/*
 * A row of up to eight tappable word pieces, inflated from view_custom_row_of_10_words. initUI
 * runs from each constructor and calls initData with no words, so a new row shows none. initData
 * then fills the first slots with the given words and reports taps to a listener, and
 * getVisibleWordPiece returns the slots currently shown.
 */
package com.talmeza.sentencemaster.sm.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talmeza.sentencemaster.sm.R;
import com.talmeza.sentencemaster.sm.helper.MultiAppManager;
import com.talmeza.sentencemaster.sm.helper.ThemeUtils;
import com.talmeza.sentencemaster.sm.interfaces.CustomListener4;

import java.util.ArrayList;

public class CustomView10WordsRow extends RelativeLayout implements View.OnClickListener {
	private Context context;
	private View view;

	public CustomView10WordsRow(Context context) {
		super(context);
		initUI(context);
	}

	public CustomView10WordsRow(Context context, AttributeSet attrs) {
		super(context, attrs);
		initUI(context);
	}

	public CustomView10WordsRow(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initUI(context);
	}


	public CustomView10WordsRow(Context context, AttributeSet attrs, int defStyleAttr,
			int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initUI(context);
	}

	private TextView[] getTvs() {
		return new TextView[]{(TextView) findViewById(R.id.tvW1),
				(TextView) findViewById(R.id.tvW2), (TextView) findViewById(R.id.tvW3),
				(TextView) findViewById(R.id.tvW4), (TextView) findViewById(R.id.tvW5),
				(TextView) findViewById(R.id.tvW6), (TextView) findViewById(R.id.tvW7),
				(TextView) findViewById(R.id.tvW8)};
	}

	/**
	 * Slots come back in layout order, so the list matches the order of the words set by the last
	 * initData.
	 */
	public ArrayList<View> getVisibleWordPiece() {
		TextView[] tvs = getTvs();
		ArrayList<View> res = new ArrayList<>();
		for (View tv : tvs) {
			if (tv.getVisibility() == VISIBLE) {
				res.add(tv);
			}
		}
		return res;
	}

	public void initData(String[] strs, int gravity, Drawable drawable, int inactiveColor,
			int maxLine, boolean fromSentenceCreator, final CustomListener4 listener) {

		LinearLayout layout_1_rows = (LinearLayout) findViewById(R.id.layout_1_rows);
		layout_1_rows.setGravity(gravity);

		TextView[] tvs = getTvs();
		// Every slot is hidden first so that words left from an earlier call disappear.
		for (TextView tv : tvs) {
			tv.setVisibility(GONE);
		}
		final TextView[] tvsTemp = tvs;
		// Words past the eighth are dropped; example: ten words fill all eight slots and the last
		// two are not shown.
		for (int i = 0; i < Math.min(tvs.length, strs.length); i++) {
			tvs[i].setText(strs[i]);
			// Outside SERIES_4_DP a slot takes the theme's snippet background and text color; in
			// that series only the background is replaced, with a theme-independent one, and the
			// text color is left as it was.
			if (MultiAppManager.defineSeriesCode(context) != MultiAppManager.SERIES_4_DP) {
				tvs[i].setBackground(ThemeUtils.getSnippetTextDrawable(context));
				tvs[i].setTextColor(ThemeUtils.getSnippetTextColor(context));
			} else {
				tvs[i].setBackground(ThemeUtils.getSnippetTextDrawableNoDependOnTheme(context));
			}

			tvs[i].setVisibility(VISIBLE);
			final int finalI = i;
			tvs[i].setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null) {
						// The text is read when the tap happens, so the listener gets what the
						// slot shows at that moment.
						listener.takeAction(tvsTemp[finalI].getText().toString());
					}
				}
			});
		}

	}

	public void initUI(Context context) {
		LayoutInflater.from(context).inflate(R.layout.view_custom_row_of_10_words, this, true);
		this.context = context;
		view = findViewById(R.id.layout);

		initData(new String[]{}, Gravity.LEFT, null, -1, 0, false, null);
	}

	public void reset() {

	}

	@Override
	public void onClick(View v) {

	}
}
