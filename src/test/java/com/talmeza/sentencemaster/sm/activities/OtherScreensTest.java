/*
 * Starts three screens by explicit intent and checks how each behaves. For the lab, blocks are
 * found by their ids across two rows of eight, and drags are simulated as a touch sequence from a
 * block to the centre of the answer view, idling 5 s after most steps so the animations finish.
 * For the Hanzi page, each button's javascript: URL is checked against the functions defined in
 * the test.html asset, which is read whole by the asset helper. ActivityFinish must be finishing
 * as soon as setup ends.
 */
package com.talmeza.sentencemaster.sm.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.talmeza.sentencemaster.sm.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The lab, the Hanzi stroke page and the closing trampoline, each started by explicit intent. */
@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    @Before
    public void setUp() {
        // Every media source reports 1000 ms with no preparation delay, so sounds the lab plays
        // complete within the 5 s idles.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    private static <T extends Activity> T start(Class<T> c) {
        // Builds and sets up the activity with an intent naming its class, then lets posted work
        // run.
        T activity = Robolectric.buildActivity(c, new Intent(RuntimeEnvironment.getApplication(), c)).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        // 5 s of looper time covers the screens' animations and delayed steps.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
    }

    /**
     * Sorted so a round can be compared with the sentence's words whatever the shuffle; hidden
     * blocks are left out.
     */
    private static List<String> visibleBlocks(View quiz) {
        List<String> words = new ArrayList<>();
        for (View block : blocks(quiz)) {
            if (block.getVisibility() == View.VISIBLE) words.add(((TextView) block).getText().toString());
        }
        words.sort(null);
        return words;
    }

    private static List<View> blocks(View quiz) {
        List<View> list = new ArrayList<>();
        // Sixteen ids: tv1 to tv8 and the matching tv1b to tv8b.
        for (int id : new int[]{R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5, R.id.tv6, R.id.tv7, R.id.tv8,
                R.id.tv1b, R.id.tv2b, R.id.tv3b, R.id.tv4b, R.id.tv5b, R.id.tv6b, R.id.tv7b, R.id.tv8b}) {
            list.add(quiz.findViewById(id));
        }
        return list;
    }

    private static List<String> sortedWords(String sentence) {
        // Splits on single spaces only, so punctuation stays on its word, as "dinner." in "go to
        // dinner.".
        List<String> words = new ArrayList<>(Arrays.asList(sentence.split(" ")));
        words.sort(null);
        return words;
    }

    /** Drags the first shown block holding word with a finger onto the answer view. */
    private static void drag(View quiz, String word) {
        // Each drag is a drop followed by the 5 s idle.
        drop(quiz, word);
        idle();
    }

    private static void drop(View quiz, String word) {
        // Scans every block and keeps a visible one whose text equals word, the later one in the
        // id list if two match.
        View block = null;
        for (View b : blocks(quiz)) {
            if (b.getVisibility() == View.VISIBLE && ((TextView) b).getText().toString().equals(word)) block = b;
        }
        // The word doubles as the failure message, naming the word that had no visible block.
        assertNotNull(word, block);
        View target = quiz.findViewById(R.id.tvQuizAnswer);
        int[] at = new int[2];
        target.getLocationOnScreen(at);
        // Centre of the answer view in screen coordinates; e.g. a view at (100, 400) sized 200×80
        // gives (200, 440).
        float x = at[0] + target.getWidth() / 2f, y = at[1] + target.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // The block gets the down at (0, 0), then the move and up 50 ms and 100 ms later at the
        // answer's centre.
        block.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        block.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y, 0));
        block.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void labTileOpensTheDragQuizAndEachBuiltSentenceLeadsToTheNext() {
        ActivityLab lab = start(ActivityLab.class);
        View home = lab.findViewById(R.id.layout_game_home);
        View quiz = lab.findViewById(R.id.layout_quiz_drag_to_build);

        // The first tile on the game home swaps the home layout for the drag quiz.
        home.findViewById(R.id.tv1).performClick();
        idle();
        assertEquals(View.GONE, home.getVisibility());
        assertEquals(View.VISIBLE, quiz.getVisibility());

        // A block out of order stays where it is and builds nothing.
        drag(quiz, "dinner.");
        assertEquals("", ((TextView) quiz.findViewById(R.id.tvQuizAnswer)).getText().toString());

        // The sentences come in turn, and the blocks take the design's four text colours in turn.
        String[] sentences = {"I was about to go to dinner.", "I was about to go to bed.", "I was about to go to work.",
                "I was about to say the same thing.", "I was about to call you."};
        // Five rounds over four colours, so the fifth round uses the first colour again.
        String[] colours = {"#5058AF", "#F88D41", "#52A58C", "#E8C842", "#5058AF"};
        for (int round = 0; round < sentences.length; round++) {
            assertEquals(sortedWords(sentences[round]), visibleBlocks(quiz));
            assertEquals(Color.parseColor(colours[round]), ((TextView) quiz.findViewById(R.id.tv1)).getCurrentTextColor());
            String[] words = sentences[round].split(" ");
            // All words but the last are dragged with an idle after each; the last is only
            // dropped, so help is tapped before the animations finish.
            for (int w = 0; w < words.length - 1; w++) drag(quiz, words[w]);
            // help tapped while the built sentence animates out has no block left to point at
            drop(quiz, words[words.length - 1]);
            quiz.findViewById(R.id.iconHelp).performClick();
            idle();
            View score = quiz.findViewById(R.id.layout_game_score);
            assertEquals(View.VISIBLE, score.getVisibility());
            // The score panel shows the whole built sentence; Next loads the following round.
            assertEquals(sentences[round], ((TextView) score.findViewById(R.id.tvScore)).getText().toString());
            score.findViewById(R.id.tvNext).performClick();
            idle();
        }
    }

    @Test
    public void drawHanziLoadsTheStrokePageAndCallsItsFunctionsByName() throws Exception {
        ActivityDrawHanzi activity = start(ActivityDrawHanzi.class);
        WebView webView = activity.findViewById(R.id.wv);
        assertEquals("file:///android_asset/test.html", shadowOf(webView).getLastLoadedUrl());

        String page = asset("test.html");
        int[] buttons = {R.id.tvAction, R.id.tvAnimate, R.id.tvQuiz, R.id.tvAnimateFast};
        // Each button loads one of these as a javascript: URL, in button order.
        String[] calls = {"change('本','#60646D','#EB9532','#D8335B')", "animate()", "quiz()", "clear()"};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            assertEquals("javascript:" + calls[i], shadowOf(webView).getLastLoadedUrl());
            // The name is the text before the first parenthesis, e.g. "animate" from "animate()".
            String name = calls[i].substring(0, calls[i].indexOf('('));
            assertTrue("test.html defines " + name, page.contains("function " + name + "("));
        }
        // The page's scripts and the strokes of 本 (U+672C) are in the assets.
        assertTrue(page.contains("<script src=\"hanzi/hanzi-writer.min.js\">"));
        assertTrue(asset("hanzi/hanzi-writer.min.js").contains("HanziWriter"));
        // The stroke file is named by the lowercase hex code point, 672c for 本.
        assertTrue(asset("hanzi/672c.js").startsWith("// Strokes of \\u672c"));

        // The page reports a finished quiz through the "Android" object.
        Object bridge = shadowOf(webView).getJavascriptInterface("Android");
        ((ActivityDrawHanzi.MyJavaScriptInterface) bridge).returnResult(3);
        assertEquals("Finish!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void finishClosesAtOnce() {
        ActivityFinish activity = Robolectric.buildActivity(ActivityFinish.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityFinish.class)).setup().get();
        // The activity is finishing by the time setup returns.
        assertTrue(activity.isFinishing());
    }

    private static String asset(String path) throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(path)) {
            // With the "\A" delimiter the whole stream is one token; an empty asset makes next()
            // throw NoSuchElementException.
            return new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
    }
}
