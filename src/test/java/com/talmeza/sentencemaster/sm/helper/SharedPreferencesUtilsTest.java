package com.talmeza.sentencemaster.sm.helper;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SharedPreferencesUtilsTest {

    @Test
    public void eachSetterRoundTripsThroughItsGetterInEachArgumentOrder() {
        Context context = RuntimeEnvironment.getApplication();

        // absent keys give the caller's default
        assertEquals(7, SharedPreferencesUtils.getInt2("k int", context, 7));
        assertEquals(9L, SharedPreferencesUtils.getLong(context, "k long", 9L));
        assertEquals(0.5f, SharedPreferencesUtils.getFloatPref(context, "k float", 0.5f), 0f);

        SharedPreferencesUtils.setInt(context, "k int", 3);
        SharedPreferencesUtils.setString(context, "k string", "text");
        SharedPreferencesUtils.setBoolean(context, "k boolean", true);
        SharedPreferencesUtils.setLong(context, 1234567890123L, "k long");
        SharedPreferencesUtils.setFloatPref(context, 1.25f, "k float");

        assertEquals(3, SharedPreferencesUtils.getInt(context, "k int", 0));
        assertEquals(3, SharedPreferencesUtils.getInt2("k int", context, 0));
        assertEquals("text", SharedPreferencesUtils.getString(context, "k string", null));
        assertTrue(SharedPreferencesUtils.getBoolean(context, "k boolean", false));
        assertEquals(1234567890123L, SharedPreferencesUtils.getLong(context, "k long", 0L));
        assertEquals(1.25f, SharedPreferencesUtils.getFloatPref(context, "k float", 0f), 0f);
    }
}
