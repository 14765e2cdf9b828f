/*
 * Wraps a time-clock layout in a RelativeLayout so it can be placed in XML or built in code. Each
 * constructor inflates that layout into this view, and the class adds no behavior beyond that.
 */
package com.talmeza.sentencemaster.sm.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.talmeza.sentencemaster.sm.R;

public class CustomViewTimeClock extends RelativeLayout implements View.OnClickListener {

    private View view;
    private Context context;

    public CustomViewTimeClock(Context context) {
        super(context);
        initUI(context);
    }

    public CustomViewTimeClock(Context context, AttributeSet attrs) {
        super(context, attrs);
        initUI(context);
    }

    public CustomViewTimeClock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUI(context);
    }

    // NOTE : This constructor will requires API Level 21
    public CustomViewTimeClock(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initUI(context);
    }

    /**
     * Attaching the inflated layout to this view puts its children under this view, which is why
     * the lookup of R.id.layout that follows can find them.
     */
    public void initUI(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_custom_time_clock, this, true);
        this.context = context;
        view = findViewById(R.id.layout);
    }



    @Override
    public void onClick(View view) {

    }
}
