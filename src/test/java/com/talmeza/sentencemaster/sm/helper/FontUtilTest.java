/*
 * Checks that FontUtil.setFont gives two TextViews the very same Typeface object for one asset
 * path, which shows that the font is loaded once and reused.
 */
package com.talmeza.sentencemaster.sm.helper;

import android.content.Context;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class FontUtilTest {

    @Test
    public void setFontLoadsTheAssetFontOnceAndAppliesIt() {
        Context context = RuntimeEnvironment.getApplication();
        TextView first = new TextView(context), second = new TextView(context);

        FontUtil.setFont(context, "fonts/roboto-bold.ttf", first);
        FontUtil.setFont(context, "fonts/roboto-bold.ttf", second);

        assertNotNull(first.getTypeface());
        // assertSame compares identity, so equal but separate Typeface objects would fail here.
        assertSame(first.getTypeface(), second.getTypeface());
    }
}
