/*
 * Meters a free learning allowance of 60 minutes followed by a 5-minute lock, keeping used time
 * and two timestamps in shared preferences. checkFreeLearningTimeAvailable is the core. Each call
 * adds 1000 ms of usage, and once the limit is reached the call measures time since the saved end
 * moment to decide between lock and reset. The lock and unlock listeners fire on those
 * transitions. The static status field tracks only this process, while the preference values
 * persist across restarts. getLockRemainingTime and getPercentage read the same stored values for
 * display.
 */
package com.talmeza.sentencemaster.sm.helper;

import android.content.Context;

import com.talmeza.sentencemaster.sm.interfaces.CustomActionListener;

import java.util.Calendar;

public class TimeLimitHelper {
    private static final String PREF_KEY_FREE_LEARNING_TIME_START_MOMENT = "pref key free learning time start ";
    private static final String PREF_KEY_FREE_LEARNING_TIME_END_MOMENT = "pref key free learning time end ";
    private static final String PREF_KEY_PASSED_FREE_LEARNING_TIME = "pref key passed free learning time";
    /**
     * 60 minutes is 3,600,000 ms once the checks below convert it.
     */
    private static int FREE_LEARNING_TIME_LIMIT_IN_MIN = 60;

    private static float FREE_LEARNING_TIME_LIMIT_IN_MIN(Context context) {
        return FREE_LEARNING_TIME_LIMIT_IN_MIN;
    }

    private static final long LOCK_DURATION_IN_MIN = 5;

    private static long LOCK_DURATION_IN_MIN() {
        return LOCK_DURATION_IN_MIN;
    }

    // 1 = free learning running, 2 = locked
    private static int status;

    /**
     * Each call counts as one second of use. For example, a stored 3,599,000 ms becomes 3,600,000,
     * which is not below 3,600,000, so the lock path starts. In the same process, status 1 then
     * makes the call save "now" as the end moment and notify lockListener, so the lock duration is
     * 0 and the call returns false. In a new process (status 0), lockListener is not called and
     * the stored end moment decides.
     */
    static boolean checkFreeLearningTimeAvailable(Context context,
                                                  CustomActionListener lockListener,
                                                  CustomActionListener unlockListener) {
        // Usage keeps growing during the lock as well, because the increment is written before the
        // limit check.
        long newPassedTime = getPassedFreeLearningTimeInMillis(context) + 1000;
        updatePassedFreeLearningTime(context, newPassedTime);
        if (newPassedTime < FREE_LEARNING_TIME_LIMIT_IN_MIN(context)  * 60 * 1000) {
            status = 1;
            return true;
        } else {
            if (status == 1) {
                // save end free learning time moment to pref
                SharedPreferencesUtils.setLong(context, Calendar.getInstance().getTimeInMillis(), PREF_KEY_FREE_LEARNING_TIME_END_MOMENT);
                // notify that the lock has started
                if (lockListener != null) {
                    lockListener.action(false);
                }
            }
            if (getLockDurationInMillis(context) / (60 * 1000) < LOCK_DURATION_IN_MIN()) {
                status = 2;
                return false;
            } else {
                // Resetting the used time to 0 here starts a new 60 minute allowance. A lock begun
                // before this process started (saved after the last reset) is over too.
                if (status == 2 || (status == 0 && SharedPreferencesUtils.getLong(context, PREF_KEY_FREE_LEARNING_TIME_END_MOMENT, 0)
                        > SharedPreferencesUtils.getLong(context, PREF_KEY_FREE_LEARNING_TIME_START_MOMENT, 0))) {
                    // save start free learning time moment to pref
                    SharedPreferencesUtils.setLong(context, Calendar.getInstance().getTimeInMillis(), PREF_KEY_FREE_LEARNING_TIME_START_MOMENT);

                    // reset passed time
                    updatePassedFreeLearningTime(context, 0);
                    // notify that the lock has ended
                    if (unlockListener != null) {
                        unlockListener.action(false);
                    }
                }
                status = 1;
                return true;
            }
        }
    }

    /**
     * Returns milliseconds elapsed since the saved end moment, which is when the lock began. With
     * nothing saved, the default equals now, so the value is written and 0 is returned. A first
     * lock check therefore starts a full 5-minute lock.
     */
    private static long getLockDurationInMillis(Context context) {
        long currentMoment = Calendar.getInstance().getTimeInMillis();

        long lockEndTimestamp = SharedPreferencesUtils.getLong(context, PREF_KEY_FREE_LEARNING_TIME_END_MOMENT, currentMoment);

        // Just init the value if app does not find anything saved in shared preferences
        if (currentMoment == lockEndTimestamp) {
            SharedPreferencesUtils.setLong(context, currentMoment, PREF_KEY_FREE_LEARNING_TIME_END_MOMENT);
        }

        long lockDurationMilli = currentMoment - lockEndTimestamp;
        return lockDurationMilli;
    }

    private static void updateLockTimeInSec(Context context) {
    }

    public static String getLockRemainingTime(Context context) {
        long lockDuration = getLockDurationInMillis(context);

        // For example, 120,000 ms elapsed leaves 180,000 ms (3 minutes). After the lock ends the
        // value goes negative and is passed to the formatter as is.
        long lockTimeRemain = LOCK_DURATION_IN_MIN() * 60 * 1000 - lockDuration;
        return DateTimeFormatUtils.formatDurationFromMilli_HMS(lockTimeRemain);

    }

    private static void updatePassedFreeLearningTimeInSec(Context context) {
    }

    private static void updatePassedFreeLearningTime(Context context, long newPassedTime) {
        SharedPreferencesUtils.setLong(context, newPassedTime, PREF_KEY_PASSED_FREE_LEARNING_TIME);
    }

    private static long getPassedFreeLearningTimeInMillis(Context context) {
        return SharedPreferencesUtils.getLong(context, PREF_KEY_PASSED_FREE_LEARNING_TIME, 0);
    }

    // percentage of the free learning time that remains
    public static float getPercentage(Context context) {
        long currentTimePassedInMilli = getPassedFreeLearningTimeInMillis(context);
        float timeRemainInMilli = FREE_LEARNING_TIME_LIMIT_IN_MIN(context) * 60 * 1000 - currentTimePassedInMilli;

        float percentage = timeRemainInMilli * 100f / (FREE_LEARNING_TIME_LIMIT_IN_MIN(context) * 60 * 1000);
        return percentage;
    }

    /**
     * An end moment later than the start moment is what the status 0 branch above reads as a lock
     * that began after the last reset.
     */
    public static void updateFreeLearningTimeEndMoment(Context context) {
        SharedPreferencesUtils.setLong(context, Calendar.getInstance().getTimeInMillis(), PREF_KEY_FREE_LEARNING_TIME_END_MOMENT);
    }

    public static void updateFreeLearningTimeStartMoment(Context context) {
        SharedPreferencesUtils.setLong(context, Calendar.getInstance().getTimeInMillis(), PREF_KEY_FREE_LEARNING_TIME_START_MOMENT);
    }
}
