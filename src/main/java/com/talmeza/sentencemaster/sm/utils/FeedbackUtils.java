/*
 * send builds a subject from the app's name and passes an empty body to sendMessage. sendMessage
 * puts both into a mailto SENDTO intent and starts it. When no app can take the intent, it shows
 * the error-message toast instead.
 */
package com.talmeza.sentencemaster.sm.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.talmeza.sentencemaster.sm.R;
import com.talmeza.sentencemaster.sm.helper.ToastUtil;

/**
 * Opens the user's e-mail app with a prepared message; the user picks the recipient and sends it.
 */
public class FeedbackUtils {

    public static void send(Context context) {
        sendMessage(context, "Feedback: " + context.getResources().getString(R.string.app_name), "");
    }

    public static void sendMessage(Context context, String subject, String body) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        // A context that is not an Activity, such as the application, has no task to start the
        // e-mail app in, so the intent needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.toast(context.getResources().getString(R.string.message_error), false, context);
        }
    }
}
