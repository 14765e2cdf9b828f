/*
 * An AppCompat text view that reads a font name from XML and hands it to FontUtil; each
 * constructor calls applyCustomFont after the superclass has built the view.
 */
package com.talmeza.sentencemaster.sm.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.talmeza.sentencemaster.sm.R;
import com.talmeza.sentencemaster.sm.helper.FontUtil;

public class CustomFontTextView extends AppCompatTextView {
    public CustomFontTextView(Context context) {
        super(context);
        applyCustomFont(context,null);
    }
    public CustomFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context, attrs);
    }
    public CustomFontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont(context, attrs);
    }
    public void applyCustomFont(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomFontTextView);
        // Index 0 is the first attribute of the CustomFontTextView styleable; with null attrs, as
        // from the one-argument constructor, no value is found and getString returns null.
        String fontName = a.getString(0);
        FontUtil.setFont(context, fontName, this);
        a.recycle();
    }

}
