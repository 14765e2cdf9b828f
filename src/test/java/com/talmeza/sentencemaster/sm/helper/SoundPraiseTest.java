/*
 * Checks that Sound.playComment creates no MediaPlayer while the "pref key practise comment sound"
 * setting is false, and creates one once the setting is true. It counts players through
 * Robolectric's create listener.
 */
package com.talmeza.sentencemaster.sm.helper;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;

/** The practice's praise follows the pause dialog's switch ("pref key practise comment sound"). */
@RunWith(RobolectricTestRunner.class)
public class SoundPraiseTest {

    @Test
    public void praiseIsMutedWhileThePauseDialogSwitchIsOff() {
        Context context = RuntimeEnvironment.getApplication();
        // Gives every data source a 1000 ms duration so a created player can prepare.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        AtomicInteger players = new AtomicInteger();
        // Each MediaPlayer created bumps the counter, so it counts the comments that reached
        // playback.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.incrementAndGet());
        Sound sound = new Sound();

        // What the pause dialog's first switch writes when turned off (FragmentPractice).
        SettingHelper.setAppSetting(context, "pref key practise comment sound", false);
        // Both values of the second argument are tried, so neither path plays while the switch is
        // off.
        sound.playComment(context, true, 0);
        sound.playComment(context, false, 0);
        assertEquals(0, players.get());

        SettingHelper.setAppSetting(context, "pref key practise comment sound", true);
        sound.playComment(context, true, 0);
        // Exactly one player for the one call made after switching on.
        assertEquals(1, players.get());
    }
}
