/*
 * Checks MediaPlayerUtils.playSentence on a clip found in the expansion archive: the clip is
 * copied into the cache file "essay" and played there, the end callback fires only after the
 * clip's length, and a clip shipped as a raw resource leaves that cached copy untouched.
 */
package com.talmeza.sentencemaster.sm.helper;

import android.content.Context;

import com.talmeza.sentencemaster.sm.zipfile.APKExpansionSupportTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MediaPlayerUtilsTest {

    @Test
    public void sentenceClipOfTheExpansionFilePlaysThroughTheCacheFolder() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Every shadow player reports a 1000 ms clip, so one second of looper time plays it to its
        // end.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // AsyncTasks run at once on the calling thread, so the copy is finished when playSentence
        // returns and the looper is idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // From Android 10 (targetSdk 34) an app may not write to the root of external storage.
        File notAFolder = new File(context.getCacheDir(), "not-a-folder");
        assertTrue(notAFolder.createNewFile());
        // External storage is placed under a plain file, so nothing can be created there and the
        // clip has to go through the cache folder.
        ShadowEnvironment.setExternalStorageDirectory(new File(notAFolder, "sdcard").toPath());
        // The archive is named after the main expansion version and holds two entries, s1.mp3 and
        // good.mp3.
        APKExpansionSupportTest.writeObb(context, "main." + MultiAppManager.getMainVersionExpansionFileNumber(context),
                "s1.mp3", "a sentence clip", "good.mp3", "the archive's copy");

        final boolean[] ended = {false};
        new MediaPlayerUtils().playSentence(context, "s1", false, 0, 1f, true, b -> ended[0] = true);
        ShadowLooper.idleMainLooper();
        // No looper time has passed yet, so the callback has not fired.
        assertFalse("the clip is playing", ended[0]);
        assertEquals("a sentence clip", new String(Files.readAllBytes(new File(context.getCacheDir(), "essay").toPath()), "UTF-8"));

        // Advancing one second reaches the end of the 1000 ms clip.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue("the clip has played to its end", ended[0]);

        // a clip that ships as a raw resource plays from there, not from the archive
        new MediaPlayerUtils().playSentence(context, "good", false, 0, 1f, true, b -> { });
        ShadowLooper.idleMainLooper();
        assertEquals("a sentence clip", new String(Files.readAllBytes(new File(context.getCacheDir(), "essay").toPath()), "UTF-8"));
    }
}
