/*
 * Five streak charts for answers in a row, where the newest step is animated: earlier steps appear
 * as checks at once and the last one fills to 100 and then turns into a check. initUI inflates
 * view_custom_answer_streak_perentage_chart_view and hides heads and checks; initData resets every
 * chart before drawing, so it can be called again for each new streak value. The listener passed
 * to initData reaches only the last chart, which fires it after its animation.
 */
package com.talmeza.sentencemaster.sm.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.talmeza.sentencemaster.sm.R;
import com.talmeza.sentencemaster.sm.interfaces.CustomActionListener;

public class CustomPracticeStreakPercentageChartView extends RelativeLayout 
    implements View.OnClickListener{
    private Context context;
    private View view;
    
    public CustomPracticeStreakPercentageChartView(Context context) {
        super(context);
        initUI(context);
    }

    public CustomPracticeStreakPercentageChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initUI(context);
    }

    public CustomPracticeStreakPercentageChartView(Context context, AttributeSet attrs,
        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUI(context);
    }

    
    public CustomPracticeStreakPercentageChartView(Context context, AttributeSet attrs,
    	int defStyleAttr, int defStyleRes) {
    	super(context, attrs, defStyleAttr, defStyleRes);
    	initUI(context);
    }

    /**
     * The array order follows the layout ids 1 to 5, which the loop index in initData relies on.
     */
    private CustomStreakPercentageChartView[] getViews(View parentView){
        CustomStreakPercentageChartView[] res = new CustomStreakPercentageChartView[5];
        res[0] = (CustomStreakPercentageChartView) parentView.findViewById(R.id.customStreakChartView1);
        res[1] = (CustomStreakPercentageChartView) parentView.findViewById(R.id.customStreakChartView2);
        res[2] = (CustomStreakPercentageChartView) parentView.findViewById(R.id.customStreakChartView3);
        res[3] = (CustomStreakPercentageChartView) parentView.findViewById(R.id.customStreakChartView4);
        res[4] = (CustomStreakPercentageChartView) parentView.findViewById(R.id.customStreakChartView5);
        return res;
    }
    
    public void initData(int streak, int delay, boolean anim, final CustomActionListener customActionListener){
        CustomStreakPercentageChartView[] views = getViews(this.view);
        for(CustomStreakPercentageChartView e : views){
            e.hideHeadText();
            e.hideChecked();
            e.setProgress(0f, false);
        }
        // More than five steps leaves all charts reset and never calls the listener.
        if (streak > views.length){
            return;
        }
        // Example: streak 3 checks charts 0 and 1 and animates chart 2; streak 0 draws nothing and
        // the listener is not called.
        for (int i = 0; i < streak; i++){
            CustomStreakPercentageChartView e = views[i];
            if (i < streak - 1){
               e.showChecked(false);
            }else{
                // The listener runs from a delayed post, so it fires about 500 ms after initData
                // returns, not within it.
                e.animateChartAndShowChecked(customActionListener);
            }
        }
    }

    public void reset() {
        
    }
    
    public void initUI(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_custom_answer_streak_perentage_chart_view, this, true);
        this.context = context;
        view = findViewById(R.id.layout);
        CustomStreakPercentageChartView[] views = getViews(this.view);
        for(CustomStreakPercentageChartView e: views){
            e.hideHeadText();
            e.hideChecked();
        }
    }

    @Override
    public void onClick(View v) {
        
    }
}
