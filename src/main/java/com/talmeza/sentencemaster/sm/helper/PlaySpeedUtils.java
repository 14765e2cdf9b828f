/*
 * Stores the playback speed as a float preference, 1.0 by default, and offers three ways to pick a
 * speed. The first is a list dialog and the second is a one-step cycle through the seven
 * constants. The third is a per-sentence sequence of slower speeds that is kept in static fields
 * shared by all callers.
 */
package com.talmeza.sentencemaster.sm.helper;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.widget.Toast;

import com.talmeza.sentencemaster.sm.interfaces.CustomActionListener;
import com.talmeza.sentencemaster.sm.interfaces.ListSelectListener;
import com.talmeza.sentencemaster.sm.modals.Sentence;

public class PlaySpeedUtils {
    public final static String PREF_KEY_PLAY_SPEED = "pref key play speed";

    /**
     * Stored speeds come from these constants, which keeps the exact float comparisons in
     * switchCurrentPlaySpeed working.
     */
    public final static float PLAY_SPEED_0_5X = 0.5f;
    public final static float PLAY_SPEED_0_75X = 0.75f;
    public final static float PLAY_SPEED_1X = 1.0f;
    public final static float PLAY_SPEED_1_25X = 1.25f;
    public final static float PLAY_SPEED_1_5X = 1.5f;
    public final static float PLAY_SPEED_1_75X = 1.75f;
    public final static float PLAY_SPEED_2X = 2.0f;


    public static void actionChangePlaySpeed(Context context, CustomActionListener customActionListener) {
        float currentSpeed = getPlaySpeed(context);
        // These labels must match the String form of the stored floats. For example, 0.75f prints
        // as "0.75" and 1.0f as "1.0".
        String[] speedList = new String[]{"0.5", "0.75", "1.0", "1.25", "1.5", "1.75", "2.0"};

        //select
        int x = 2;
        // Preselects the row whose label equals the stored speed. Index 2, "1.0", is kept when
        // nothing matches.
        for (int i = 0; i < speedList.length; i++) {
            if (speedList[i].equals("" + currentSpeed))
                x = i;
        }

        DialogUtils.showCustomListDialog((Activity) context, true, "Select play speed", speedList, x, false, new ListSelectListener() {
            @Override
            public void action(DialogInterface dialog, String selectedText, int position) {
                Toast.makeText(context, "Play speed: " + selectedText + "x", Toast.LENGTH_SHORT).show();
                // The label is parsed back into a float and saved. The listener is told false
                // after that.
                setPlaySpeed(context, Float.valueOf(selectedText));

                if (customActionListener != null)
                    customActionListener.action(false);
            }
        }, null);
    }

    public static float getPlaySpeed(Context context) {
        return SharedPreferencesUtils.getFloatPref(context, PREF_KEY_PLAY_SPEED, PLAY_SPEED_1X);//default is x1
    }

    public static String getPlaySpeedAsString(Context context) {
        float speed = SharedPreferencesUtils.getFloatPref(context, PREF_KEY_PLAY_SPEED, PLAY_SPEED_1X);//default is x1
        return "" + speed;
    }

    private static int lastSentenceID;

    /**
     * Returns "" the first time a sentence id differs from the last one seen, then a speed string
     * on each repeat. sp starts at 0 and is not reset, so a fresh run goes "", "0.5", "1.0",
     * "0.75", "0.5", "1.0", and so on.
     */
    public static String getPlaySpeedDecreasing(Sentence sentence) {
        if (lastSentenceID != sentence.tempSentenceIDForUse) {
            //new
            lastSentenceID = sentence.tempSentenceIDForUse;
            return "";
        }


        lastSentenceID = sentence.tempSentenceIDForUse;
        if (sp == 1) {sp++; return "1.0";}
        if (sp == 2) {sp++; return "0.75";}
        sp = 1; return "0.5";
    }

    private static int sp;

    public static boolean isTheVersionSupport() {
        // True on API 23 (M) and later.
        return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static void setPlaySpeed(Context context, Float f) {
        SharedPreferencesUtils.setFloatPref(context, f, PREF_KEY_PLAY_SPEED);
    }

    /**
     * Advances the stored speed one step, saves it and returns it. For example, 1.75 becomes 2.0,
     * and 2.0 becomes 0.5. The listener argument is not used here.
     */
    public static float switchCurrentPlaySpeed(Context context, CustomActionListener customActionListener) {
        float currentPlaySpeed = SharedPreferencesUtils.getFloatPref(context, PREF_KEY_PLAY_SPEED, PLAY_SPEED_1X);
        float newPlaySpeed;

        // Exact float comparison works only because speeds are written from these constants; each
        // tap moves one step up, and 2.0 wraps to 0.5.
        if (currentPlaySpeed == PLAY_SPEED_0_5X) {
            newPlaySpeed = PLAY_SPEED_0_75X;
        } else if (currentPlaySpeed == PLAY_SPEED_0_75X) {
            newPlaySpeed = PLAY_SPEED_1X;
        } else if (currentPlaySpeed == PLAY_SPEED_1X) {
            newPlaySpeed = PLAY_SPEED_1_25X;
        } else if (currentPlaySpeed == PLAY_SPEED_1_25X) {
            newPlaySpeed = PLAY_SPEED_1_5X;
        } else if (currentPlaySpeed == PLAY_SPEED_1_5X) {
            newPlaySpeed = PLAY_SPEED_1_75X;
        } else if (currentPlaySpeed == PLAY_SPEED_1_75X) {
            newPlaySpeed = PLAY_SPEED_2X;
        } else if (currentPlaySpeed == PLAY_SPEED_2X) {
            newPlaySpeed = PLAY_SPEED_0_5X;
        }else {
            // A stored value that matches none of the constants is written back unchanged.
            newPlaySpeed = currentPlaySpeed;
        }


        PlaySpeedUtils.setPlaySpeed(context, newPlaySpeed);

        return newPlaySpeed;
    }
}
