/*
 * Tracks the app's release code across launches in two SharedPreferences ints, the current one and
 * the previous one, and uses the previous one to decide whether to show a message about similar
 * apps. updateReleaseCode moves the stored current value into the previous slot, then stores
 * R.integer.release_code as the current value. Both reads default to 1, so on a fresh install the
 * message is shown. For example, a stored current value of 55 with a resource value of 61 becomes
 * previous 55 and current 61 after the update, and since 55 < 60 the message is shown.
 */
package com.talmeza.sentencemaster.sm.helper;

import android.content.Context;
import android.os.Build;

import com.talmeza.sentencemaster.sm.R;

public class VersionUtils {

    public static String getMessageAboutSimilarApp(Context context) {
        String result = "";

        // Uses the same threshold as needToNotifyUserAboutNewSimilarApp and returns "" otherwise.
        if (getLastReleaseCode(context) < 60) {
            result = "English conversation apps (in British accent) are ready on store.Let's try!";
        }

        return result;
    }


    public static int getVersionCode(Context context) {
        return context.getResources().getInteger(R.integer.release_code);
    }

    public static boolean needToNotifyUserAboutNewSimilarApp(Context context) {
        return getLastReleaseCode(context) < 60;
    }

    private static int getLastReleaseCode(Context context) {
        return SharedPreferencesUtils.getInt2(getLastReleaseCodePrefKey(), context, 1);
    }

    private static int getReleaseCode(Context context) {
        return SharedPreferencesUtils.getInt2(getReleaseCodePrefKey(), context, 1);
    }

    public static void updateReleaseCode(Context context) {
        // The old current value must be read here before the next line overwrites it.
        SharedPreferencesUtils.setInt(context, getLastReleaseCodePrefKey(), getReleaseCode(context));
        SharedPreferencesUtils.setInt(context, getReleaseCodePrefKey(), getVersionCode(context));
    }

    private static String getReleaseCodePrefKey() {
        return "pref key release code";
    }

    private static String getLastReleaseCodePrefKey() {
        return "pref key last release code";
    }

    /**
     * Checks if the app is running on the given SDK level or higher.
     *
     * @return <CODE>true</CODE> if the device SDK level is at least {@code sdk_int}
     */
    public static boolean checkAndroidVersion(int sdk_int) {
        return Build.VERSION.SDK_INT >= sdk_int;
    }

}
