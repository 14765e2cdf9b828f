/*
 * A row of progress markers for a lesson or sentence, inflated from view_custom_lesson_tracking
 * into this LinearLayout. initUI runs from every constructor, stores the context and hides all
 * four sections, so the row starts empty. Callers then pick one display: initData(int) shows the
 * practice section with four score dots, initData2 shows listen and practice counts for a sentence
 * in theme colors, and initData() clears everything again. Each of these looks up child views by
 * id on every call rather than caching them.
 */
package com.talmeza.sentencemaster.sm.views;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talmeza.sentencemaster.sm.R;
import com.talmeza.sentencemaster.sm.helper.ProgressHelper;
import com.talmeza.sentencemaster.sm.helper.ThemeUtils;
import com.talmeza.sentencemaster.sm.modals.Sentence;

public class CustomLessonTrackingView extends LinearLayout implements View.OnClickListener {
    private Context context;
    private View view;

    public CustomLessonTrackingView(Context context) {
        super(context);
        initUI(context);
    }

    public CustomLessonTrackingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initUI(context);
    }

    public CustomLessonTrackingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUI(context);
    }


    public CustomLessonTrackingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initUI(context);
    }

    public void initData() {
        findViewById(R.id.v_seen).setVisibility(View.GONE);
        findViewById(R.id.v_listen).setVisibility(View.GONE);

        findViewById(R.id.v_practice1).setVisibility(View.GONE);
        findViewById(R.id.v_practice).setVisibility(View.GONE);
    }

    /**
     * Shows only the practice section; dot k (imv2 to imv5 for k = 1 to 4) becomes the theme's
     * check icon once pScore reaches k. Example: pScore 2 checks imv2 and imv3 and leaves imv4 and
     * imv5 gray; 0 or less leaves all gray, 4 or more checks all.
     */
    public void initData(int pScore) {
        findViewById(R.id.v_seen).setVisibility(View.GONE);
        findViewById(R.id.v_listen).setVisibility(View.GONE);

        findViewById(R.id.v_practice1).setVisibility(View.GONE);
        findViewById(R.id.v_practice).setVisibility(View.VISIBLE);

        findViewById(R.id.vclt_imv2).setBackgroundResource(pScore < 1 ? R.drawable.circle_gray : ThemeUtils.getCheckIcon(context));
        findViewById(R.id.vclt_imv3).setBackgroundResource(pScore < 2 ? R.drawable.circle_gray : ThemeUtils.getCheckIcon(context));
        findViewById(R.id.vclt_imv4).setBackgroundResource(pScore < 3 ? R.drawable.circle_gray : ThemeUtils.getCheckIcon(context));
        findViewById(R.id.vclt_imv5).setBackgroundResource(pScore < 4 ? R.drawable.circle_gray : ThemeUtils.getCheckIcon(context));
    }

    public void reset() {

    }

    /**
     * Tints the two labels and three icons from the theme, shows the listen and second practice
     * groups and fills them with the LISTEN and PRACTICE counts ProgressHelper returns for the
     * sentence; appending the empty string turns each count into text.
     */
    public void initData2(Context context, Sentence sentence) {
        ((TextView) findViewById(R.id.vclt_tvListening))
                .setTextColor(ThemeUtils.getTextColorSentenceList(context));
        ((TextView) findViewById(R.id.vclt_tvPractice))
                .setTextColor(ThemeUtils.getTextColorSentenceList(context));
        ((ImageView) findViewById(R.id.imvEye)).setColorFilter(ContextCompat.getColor(context,
                ThemeUtils.getColorTintSentenceList(context)), PorterDuff.Mode.MULTIPLY);
        ((ImageView) findViewById(R.id.imvListen)).setColorFilter(ContextCompat.getColor(context,
                ThemeUtils.getColorTintSentenceList(context)), PorterDuff.Mode.MULTIPLY);
        ((ImageView) findViewById(R.id.imvPractise)).setColorFilter(ContextCompat.getColor(context,
                ThemeUtils.getColorTintSentenceList(context)), PorterDuff.Mode.MULTIPLY);

        findViewById(R.id.v_practice).setVisibility(View.GONE);
        findViewById(R.id.v_seen).setVisibility(View.GONE);

        findViewById(R.id.v_listen).setVisibility(View.VISIBLE);
        findViewById(R.id.v_practice1).setVisibility(View.VISIBLE);

        ((TextView) findViewById(R.id.vclt_tvListening))
                .setText(ProgressHelper.getTrackingCountOfSentence(context, sentence,
                        ProgressHelper.LISTEN) + "");

        ((TextView) findViewById(R.id.vclt_tvPractice))
                .setText(ProgressHelper.getTrackingCountOfSentence(context, sentence,
                        ProgressHelper.PRACTICE) + "");
    }

    public void initUI(Context context) {
        // Attaching to this view makes the layout's children reachable through this.findViewById,
        // which every init method relies on.
        LayoutInflater.from(context).inflate(R.layout.view_custom_lesson_tracking, this, true);
        // The context is stored because initData(int) reads this field rather than a parameter.
        this.context = context;
        view = findViewById(R.id.layout);

        initData();
    }

    @Override
    public void onClick(View v) {

    }
}
