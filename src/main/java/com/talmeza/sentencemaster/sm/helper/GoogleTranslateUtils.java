package com.talmeza.sentencemaster.sm.helper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.talmeza.sentencemaster.sm.R;

/**
 * Hands a text to Google Translate by a plain-text share; when that app is not installed the user
 * chooses another app from the share sheet.
 */
public class GoogleTranslateUtils {
    private static final String GOOGLE_TRANSLATE_PACKAGE = "com.google.android.apps.translate";

    public static void actionSendLessonText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // resolveActivity returns null when Translate is not installed or takes no plain-text
        // share.
        intent.setPackage(GOOGLE_TRANSLATE_PACKAGE);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            intent.setPackage(null);
            intent = Intent.createChooser(intent, null);
        }
        if (!(context instanceof Activity)) {
            // Starting an activity from a context that is not an Activity needs a new task, or
            // startActivity throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.toast(context.getResources().getString(R.string.message_error), false, context);
        }
    }
}
