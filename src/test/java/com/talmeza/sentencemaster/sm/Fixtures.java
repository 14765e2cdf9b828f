package com.talmeza.sentencemaster.sm;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.talmeza.sentencemaster.sm.helper.ContentHelper;
import com.talmeza.sentencemaster.sm.modals.Sentence;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.CountDownLatch;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.Assert.fail;

/**
 * Test support. Sentence audio: the expansion file main.2.<package>.obb (the English app's
 * main version) in the obb folder, with the entry "sentence_<lesson>_<sentence>.mp3" of every
 * sentence holding "audio <id>"; MediaPlayerUtils copies the entry it plays to the file "essay".
 * Every clip lasts 1 s under Robolectric's media player shadow.
 */
public final class Fixtures {
    public static final long CLIP_MS = 1000;
    /** How many clips the media player has been given. */
    public static final AtomicInteger clipsLoaded = new AtomicInteger();

    private Fixtures() {
    }

    /** Loads the sentences if no earlier test did, and writes the expansion file. */
    public static void setUp(Context context) throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> {
            clipsLoaded.incrementAndGet();
            return new ShadowMediaPlayer.MediaInfo((int) CLIP_MS, 0);
        });
        if (ContentHelper.sentences == null) new ContentHelper().prepareData(context, true, null);
        File obbDir = new File(ShadowEnvironment.addExternalDir("ext"), "Android/obb/" + context.getPackageName());
        obbDir.mkdirs();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(obbDir, "main.2." + context.getPackageName() + ".obb")))) {
            for (Sentence s : ContentHelper.sentences) {
                zip.putNextEntry(new ZipEntry("sentence_" + s.lessonID + "_" + s.sentenceID + ".mp3"));
                zip.write(("audio " + s.tempSentenceIDForUse).getBytes());
                zip.closeEntry();
            }
        }
        played().delete();
    }

    public static File played() {
        return new File(Environment.getExternalStorageDirectory(), "essay");
    }

    /**
     * Lets the AsyncTasks queued so far (the app runs them one after another) finish and deliver
     * their results on the main looper: a sentence read by then is playing.
     */
    public static void idleBackground() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        if (!done.await(60, TimeUnit.SECONDS)) fail("background work did not end");
        ShadowLooper.idleMainLooper();
    }

    /** The text of the audio entry last taken from the expansion file: "audio <sentence id>". */
    public static String readPlayed() {
        try {
            return played().exists() ? new String(Files.readAllBytes(played().toPath())) : "";
        } catch (Exception e) {
            return "";
        }
    }

    /** Taps row `position` of the list in the dialog shown last (DialogUtils' list dialogs). */
    public static void pickRow(int position) {
        ListView list = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        ShadowLooper.idleMainLooper();
    }

    /** The first view of the type in the tree. */
    public static <T extends View> T find(View view, Class<T> type) {
        return find(view, type, null);
    }

    /** The first view of the type in the tree, with the text when one is given. */
    public static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Lets the clip being played run to its end. */
    public static void finishClip() {
        ShadowLooper.idleMainLooper(CLIP_MS + 10, TimeUnit.MILLISECONDS);
    }
}
