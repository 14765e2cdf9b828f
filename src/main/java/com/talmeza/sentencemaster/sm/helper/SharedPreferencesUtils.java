/*
 * Reads and writes typed settings one value at a time, fetching the default preferences anew on
 * every call, so no handle or cache is kept between calls.
 */
package com.talmeza.sentencemaster.sm.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Every value lives in the app's default preferences file. The argument orders differ between
 * methods (getInt2 takes the key first, setLong and setFloatPref take the value before the key);
 * callers rely on them as they are.
 */
public class SharedPreferencesUtils {

    /**
     * Any context of the app reaches the same file, so the kind of context passed does not matter.
     */
    private static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * The default comes back only when the key is absent; a key stored with another type makes the
     * read throw ClassCastException.
     */
    public static int getInt(Context context, String key, int defaultValue) {
        return getPreferences(context).getInt(key, defaultValue);
    }

    /**
     * Same result as getInt; only the key and context swap places.
     */
    public static int getInt2(String key, Context context, int defaultValue) {
        return getInt(context, key, defaultValue);
    }

    public static void setInt(Context context, String key, int value) {
        // apply changes memory at once and writes the disk later, so a read right after sees the
        // new value, but a failed write is not reported.
        getPreferences(context).edit().putInt(key, value).apply();
    }

    public static String getString(Context context, String key, String defaultValue) {
        return getPreferences(context).getString(key, defaultValue);
    }

    public static void setString(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return getPreferences(context).getBoolean(key, defaultValue);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return getPreferences(context).getLong(key, defaultValue);
    }

    public static void setLong(Context context, long value, String key) {
        getPreferences(context).edit().putLong(key, value).apply();
    }

    public static float getFloatPref(Context context, String key, float defaultValue) {
        return getPreferences(context).getFloat(key, defaultValue);
    }

    public static void setFloatPref(Context context, float value, String key) {
        getPreferences(context).edit().putFloat(key, value).apply();
    }
}
