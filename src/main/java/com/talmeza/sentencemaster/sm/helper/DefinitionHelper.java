/*
 * Stores and reads user-written short and long definitions per token in shared preferences. Each
 * is kept under its own key prefix joined to TextUtil.edit(token), so the setter and getter for
 * the same token meet at one key.
 */
package com.talmeza.sentencemaster.sm.helper;

import android.content.Context;

public class DefinitionHelper {


    private static final String PREF_KEY_WORD_DEF = "pref_key_custom_def_";
    private static final String PREF_KEY_WORD_DEF_LONG = "pref_key_custom_def long_";

    public static String getCreatedDef(Context context, String token) {
        // Returns an empty string when no definition has been saved for the token.
        return SharedPreferencesUtils.getString(context, PREF_KEY_WORD_DEF + TextUtil.edit(token),"");
    }

    public static String getCreatedDefLong(Context context, String token) {
        return SharedPreferencesUtils.getString(context, PREF_KEY_WORD_DEF_LONG + TextUtil.edit(token),"");
    }

    public static void setCreatedDef(Context context, String token,String value) {
        SharedPreferencesUtils.setString(context, PREF_KEY_WORD_DEF + TextUtil.edit(token),value);
    }

    public static void setCreatedDefLong(Context context, String token,String value) {
        SharedPreferencesUtils.setString(context, PREF_KEY_WORD_DEF_LONG + TextUtil.edit(token),value);
    }

}
