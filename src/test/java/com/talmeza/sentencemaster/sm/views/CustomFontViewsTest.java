/*
 * Constructs each custom font view under Robolectric with an attribute set that holds no
 * attributes, so none names a font, and passes when every construction completes.
 */
package com.talmeza.sentencemaster.sm.views;

import android.content.Context;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;

/** The font views without the customFont attribute keep the default font instead of throwing. */
@RunWith(RobolectricTestRunner.class)
public class CustomFontViewsTest {

    @Test
    public void viewsWithoutTheFontAttributeStillBuild() {
        Context context = RuntimeEnvironment.getApplication();
        assertNotNull(new CustomFontTextView(context, Robolectric.buildAttributeSet().build()));
        assertNotNull(new CustomEditText(context, Robolectric.buildAttributeSet().build()));
        // Also covers the constructor that takes only a context.
        assertNotNull(new CustomFontTextView(context));
    }
}
