package com.talmeza.sentencemaster.sm;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import com.talmeza.sentencemaster.sm.helper.ContentHelper;
import com.talmeza.sentencemaster.sm.modals.Sentence;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

import static org.junit.Assert.assertTrue;

/**
 * Test support. The expansion file main.2.<package>.obb holds "sentence_<lesson>_<sentence>.mp3"
 * of every sentence, the text "audio <id>"; MediaPlayerUtils copies the entry it plays to "essay".
 * Every clip lasts 1 s.
 */
public final class Fixtures {
    /** How many clips the media player has been given. */
    public static final AtomicInteger clipsLoaded = new AtomicInteger();

    private Fixtures() {
    }

    public static void setUp(Context context) throws Exception {
        // This is the URI asked for when a sentence has no audio (raw resource 0). It alone is
        // matched to report no media.
        DataSource noResource = DataSource.toDataSource("android.resource://" + context.getPackageName() + "/0");
        // The provider applies to every MediaPlayer in the test. Each other source counts in
        // clipsLoaded and lasts 1000 ms.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> {
            // as on a device, raw resource 0 (asked for when a sentence has no audio) has no media
            if (ds.equals(noResource)) return null;
            clipsLoaded.incrementAndGet();
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
        // Sentences are loaded only when none are loaded yet. The expansion file below is built
        // from them.
        if (ContentHelper.sentences == null) new ContentHelper().prepareData(context, true, null);
        // This gives the test an external dir and creates the obb folder in it, which must exist
        // before the zip below can be written.
        new File(ShadowEnvironment.addExternalDir("ext"), "Android/obb/" + context.getPackageName()).mkdirs();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(expansionFile(context)))) {
            for (Sentence s : ContentHelper.sentences) {
                // Names must match what the app asks for. For example, lesson 3, sentence 12 gives
                // "sentence_3_12.mp3".
                zip.putNextEntry(new ZipEntry("sentence_" + s.lessonID + "_" + s.sentenceID + ".mp3"));
                // The content is plain text, not audio, so readPlayed can compare it.
                zip.write(("audio " + s.tempSentenceIDForUse).getBytes());
            }
        }
    }

    public static File expansionFile(Context context) {
        // This is main version 2, so code asking for another main version will not find it.
        return new File(context.getObbDir(), "main.2." + context.getPackageName() + ".obb");
    }

    /** The text of the audio entry last taken from the expansion file: "audio <sentence id>". */
    public static String readPlayed() throws Exception {
        File played = new File(RuntimeEnvironment.getApplication().getCacheDir(), "essay");
        // The result is an empty string when nothing has been played yet.
        return played.exists() ? new String(Files.readAllBytes(played.toPath())) : "";
    }

    /**
     * Lets the AsyncTasks queued so far (run one after another) finish and deliver their results:
     * a sentence read by then is playing.
     */
    public static void idleBackground() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // SERIAL_EXECUTOR runs tasks in order, so this countdown runs only after every task queued
        // before it.
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        // The test fails after 60 s rather than hanging.
        assertTrue(done.await(60, TimeUnit.SECONDS));
        // The results the tasks posted to the main looper are then delivered.
        ShadowLooper.idleMainLooper();
    }

    /** Lets the clip being played run to its end. */
    public static void finishClip() {
        // The extra 10 ms past the 1000 ms clip length lets the completion callback run.
        ShadowLooper.idleMainLooper(1010, TimeUnit.MILLISECONDS);
    }

    /** Taps row `position` of the list in the dialog shown last (DialogUtils' list dialogs). */
    public static void pickRow(int position) {
        ListView list = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class, null);
        // The row built by getView stands in for the tapped view, and position doubles as the row
        // id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        ShadowLooper.idleMainLooper();
    }

    /** The first view of the type in the tree, with the text when one is given. */
    public static <T extends View> T find(View view, Class<T> type, String text) {
        // With text given, a view of the type must be a TextView, or the cast throws.
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) return type.cast(view);
        // The search is depth-first, and the first match in child order wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) return found;
        }
        return null;
    }

    /** Lays the view out on a phone screen, so a list has its rows. */
    public static <T extends View> T layout(T view) {
        ShadowLooper.idleMainLooper();
        // The view is laid out at 1080×1920 exactly. Without a measure and layout pass a list has
        // no child rows.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    /** On the home's quick-learn board, taps the button (viewSub1 ...) of an item (0 all, 1 bookmarked ...). */
    public static void quickLearn(Activity home, int item, int button) throws InterruptedException {
        home.findViewById(R.id.tvQuickLearn).performClick();
        ViewGroup board = layout(home.findViewById(R.id.view_quick_learn_container).findViewById(R.id.recyclerView));
        // getChildAt counts only laid-out rows, so item must fit on the board's screen.
        board.getChildAt(item).findViewById(button).performClick();
        // This waits for the background loading the tap starts.
        idleBackground();
    }
}
