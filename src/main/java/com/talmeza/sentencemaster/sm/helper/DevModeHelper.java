/*
 * Keeps developer-mode switches and a fake app code in shared preferences through
 * SharedPreferencesUtils. The main dev-mode flag has its own methods, while the other public
 * string constants can serve as keys for isOnOtherMode and setOtherMode; each flag reads as false
 * until it is set.
 */
package com.talmeza.sentencemaster.sm.helper;

import android.content.Context;

public class DevModeHelper {

    public static final String PREF_KEY_DEV_MODE = "pref key dev mode";

    public static final String PREF_KEY_FAKE_APP_ID = "fake app code";
    /**
     * Key under which setFakeAppCode stores and getFakeAppCode reads the fake app code, which
     * defaults to an empty string.
     */
    private static final String PREF_KEY_FAKE_APP_CODE_VAL = "fake app code val";

    public static final String PROGRESS_TAB = "access progress tab" ;
    public static final String FAKE_PROGRESS_VAL = "fake progress val";
    public static final String SHOW_TOAST_AD_LOAD = "show ad loaded toast";

    public static final String ENABLE_QUICK_CHECK_SMO = "enable quick check smo";
    public static final String DISABLE_AD_TO_TEST_OTHER_FEATURES = "disable ads";
    public static final String TEST_TIME_LIMIT = "test time limit quick test";
    public static final String ENABLE_CREATE_READY_TO_USE_SENTENCE_ID = "enable create ready to use sentence id";

    public static void setDevMode(Context applicationContext, boolean b) {
        SharedPreferencesUtils.setBoolean(applicationContext, PREF_KEY_DEV_MODE, b);
    }

    public static boolean isOnDevMode(Context applicationContext) {
        return SharedPreferencesUtils.getBoolean(applicationContext, PREF_KEY_DEV_MODE, false);
    }

    /**
     * Reads otherKey on its own without checking isOnDevMode, so a flag set earlier stays on even
     * when dev mode is off.
     */
    public static boolean isOnOtherMode(Context applicationContext, String otherKey) {
        return SharedPreferencesUtils.getBoolean(applicationContext, otherKey, false);
    }

    public static void setFakeAppCode(Context applicationContext, String s) {
        SharedPreferencesUtils.setString(applicationContext, PREF_KEY_FAKE_APP_CODE_VAL, s);
    }

    public static void setOtherMode(Context applicationContext, String otherKey, boolean b) {
        SharedPreferencesUtils.setBoolean(applicationContext, otherKey, b);
    }

    public static String getFakeAppCode(Context applicationContext) {
        return SharedPreferencesUtils.getString(applicationContext, PREF_KEY_FAKE_APP_CODE_VAL, "");
    }
}
