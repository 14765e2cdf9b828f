/*
 * An AppCompat edit text that takes its typeface from XML and gives up focus when Back is pressed
 * while the soft keyboard still holds the key. Every constructor runs the superclass first and
 * then applyCustomFont, so the font is set on a fully built text view.
 */
package com.talmeza.sentencemaster.sm.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.talmeza.sentencemaster.sm.R;
import com.talmeza.sentencemaster.sm.helper.FontUtil;

public class CustomEditText extends AppCompatEditText {
    public CustomEditText(Context context) {
        super(context);
        applyCustomFont(context,null);
    }
    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context, attrs);
    }
    public CustomEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont(context, attrs);
    }
    public void applyCustomFont(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomFontTextView);
        // Index 0 is the first attribute of the CustomFontTextView styleable; the one-argument
        // constructor passes null attrs, so no value is found there.
        String fontName = a.getString(0);
        FontUtil.setFont(context, fontName, this);
        a.recycle();
    }
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // There is no action check, so focus is cleared on both the down and the up event; super
        // still runs so the keyboard can handle Back as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.clearFocus();
        }
        return super.onKeyPreIme(keyCode, event);        
    }

}
