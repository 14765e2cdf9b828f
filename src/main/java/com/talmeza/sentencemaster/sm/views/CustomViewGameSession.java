/*
 * A game session tile inflated from view_custom_game_unit, whose one image initData switches
 * between a lock and a check.
 */
package com.talmeza.sentencemaster.sm.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talmeza.sentencemaster.sm.R;

public class CustomViewGameSession extends LinearLayout implements View.OnClickListener {
	private Context context;
	private View view;

	public CustomViewGameSession(Context context) {
		super(context);
		initUI(context);
	}

	public CustomViewGameSession(Context context, AttributeSet attrs) {
		super(context, attrs);
		initUI(context);
	}

	public CustomViewGameSession(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initUI(context);
	}


	public CustomViewGameSession(Context context, AttributeSet attrs, int defStyleAttr,
			int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initUI(context);
	}

	/**
	 * Once unlockedCount reaches unlockSessions the tile shows the lock at 50% alpha, otherwise
	 * the white check at 80%. Example: 3 of 3 shows the lock, 2 of 3 the check.
	 */
	public void initData(int unlockedCount, int unlockSessions) {
		if (unlockedCount >= unlockSessions) {
			view.findViewById(R.id.imv).setAlpha(0.5f);
			((ImageView) view.findViewById(R.id.imv)).setImageResource(R.drawable.a_game_lock);
		} else {
			view.findViewById(R.id.imv).setAlpha(0.8f);
			((ImageView) view.findViewById(R.id.imv))
					.setImageResource(R.drawable.ic_checked_200x200_white);
		}

	}

	public void reset() {

	}

	public void initUI(Context context) {
		LayoutInflater.from(context).inflate(R.layout.view_custom_game_unit, this, true);
		this.context = context;
		// The root is found by R.id.view, and initData looks up the image under it, so that id
		// must exist in the layout.
		view = findViewById(R.id.view);
	}

	@Override
	public void onClick(View v) {

	}
}
