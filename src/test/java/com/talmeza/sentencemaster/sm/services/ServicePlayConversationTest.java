package com.talmeza.sentencemaster.sm.services;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.talmeza.sentencemaster.sm.Fixtures;
import com.talmeza.sentencemaster.sm.R;
import com.talmeza.sentencemaster.sm.activities.ActivityMain;
import com.talmeza.sentencemaster.sm.billing.ActivityPurchaseManage;
import com.talmeza.sentencemaster.sm.helper.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The play list played in the background, started from the home's play bar. */
@RunWith(RobolectricTestRunner.class)
public class ServicePlayConversationTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityMain home;
    private ServiceController<ServicePlayConversation> controller;

    @Before
    public void setUp() throws Exception {
        Fixtures.setUp(app);
        home = Robolectric.buildActivity(ActivityMain.class).setup().get();
        Fixtures.idleBackground();
    }

    @After
    public void tearDown() {
        // Stops the service so that no test starts with one still playing. Clearing billing keeps
        // the premium purchase from carrying over.
        if (controller != null) controller.destroy();
        BillingClient.clearForTests();
    }

    @Test
    public void playBarStartsTheServiceThatReadsTheList() throws Exception {
        View bar = home.findViewById(R.id.view_playController);
        // without premium the play bar only offers the upgrade
        bar.findViewById(R.id.btnPlay).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(Fixtures.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, "Upgrade to premium"));
        // Without premium, no service start is requested.
        assertNull(shadowOf(app).getNextStartedService());

        becomePremium();
        bar.findViewById(R.id.btnPlay).performClick();
        Fixtures.pickRow(0); // "Play #all"
        // Robolectric records the start request but does not run the service, so the test builds
        // it from the recorded intent (flags 0, start id 1).
        controller = Robolectric.buildService(ServicePlayConversation.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        ServicePlayConversation service = controller.get();
        Fixtures.idleBackground();
        assertTrue(ServicePlayConversation.get().isPlaying);
        assertEquals(ConstantUtils.NOTIFICATION_ID.FOREGROUND_SERVICE, shadowOf(service).getLastForegroundNotificationId());
        // readPlayed gives "audio " followed by the id of the sentence read.
        assertEquals("audio " + ContentHelper.sentences[0].tempSentenceIDForUse, Fixtures.readPlayed());
        // by default the list goes on
        Fixtures.finishClip();
        Fixtures.idleBackground();
        int second = ContentHelper.sentences[1].tempSentenceIDForUse;
        assertEquals("audio " + second, Fixtures.readPlayed());
        assertEquals(second, SharedPreferencesUtils.getInt(app, "current sentence id", -1));

        // the bar's repeat choice reaches the running service: this sentence is the last
        bar.findViewById(R.id.btnRepeat).performClick();
        Fixtures.pickRow(0); // "Play current sentence ONE TIME and then STOP"
        // The clip count before the clip ends. The same count afterwards shows that no next
        // sentence was loaded.
        int clips = Fixtures.clipsLoaded.get();
        Fixtures.finishClip();
        Fixtures.idleBackground();
        assertFalse(service.isPlaying);
        assertEquals(clips, Fixtures.clipsLoaded.get());

        // the notification's play reads the sentence again; the bar's play pauses, its close stops
        send(ConstantUtils.ACTION.PLAY_ACTION);
        assertTrue(service.isPlaying);
        // Play loads the current sentence's clip once more: clips + 1.
        assertEquals(clips + 1, Fixtures.clipsLoaded.get());
        bar.findViewById(R.id.btnPlay).performClick();
        assertFalse(service.isPlaying);
        send(ConstantUtils.ACTION.STOP_FOREGROUND_ACTION);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void repeatModesShuffleAndSkipWalkThePlayList() throws Exception {
        // the play list a, b, c: the bookmarked sentences, chosen on the quick-learn board
        for (int i = 10; i < 13; i++) BookmarkHelper.switchBookmarkASentence(app, null, "" + ContentHelper.sentences[i].tempSentenceIDForUse);
        becomePremium();
        Fixtures.quickLearn(home, 1, R.id.viewSub2);
        Fixtures.pickRow(1); // "Play #bookmarked"
        assertEquals(ConstantUtils.ACTION.START_FOREGROUND_ACTION1, shadowOf(app).getNextStartedService().getAction());
        assertEquals("Play list: Bookmarked", ((TextView) home.findViewById(R.id.tvPlayList)).getText().toString());

        // "Play x times" = 2 is what gives the doubled letters of modes 1, 5 and 6.
        SharedPreferencesUtils.setInt(app, ConstantUtils.PREF_KEY_PLAY_X_TIME, 2);
        // What each repeat mode reads from a. Mode 0: a once. Mode 1: a twice. Mode 2: a without
        // end. Mode 3: the list once. Mode 4: the list in a loop. Mode 5: each sentence twice, one
        // pass. Mode 6: each sentence twice, looping.
        assertEquals("a...", play(0, false, false, 4));
        assertEquals("aa...", play(1, false, false, 5));
        assertEquals("aaaaa", play(2, false, false, 5));
        assertEquals("abc..", play(3, false, false, 5));
        assertEquals("abcab", play(4, false, false, 5));
        assertEquals("aabbcc..", play(5, false, false, 8));
        assertEquals("aabbccaa", play(6, false, false, 8));
        // "intent extra is play once" reads one sentence whatever the mode
        assertEquals("a..", play(4, false, true, 3));
        // shuffle plays every sentence once in each round
        assertTrue(play(4, true, false, 6).matches("a(bc|cb)(abc|acb|bac|bca|cab|cba)"));

        // the notification's previous and next wrap around the list, also when tapped in quick
        // succession; its repeat button takes the next mode
        SettingHelper.setAppSetting(app, SettingHelper.PREF_KEY_SHUFFLE_PLAYLIST, false);
        start(false);
        Fixtures.idleBackground();
        send(ConstantUtils.ACTION.PREV_ACTION);
        assertEquals("c", letter());
        // Two NEXTs are sent with no idling between them, so from c they give a, then b.
        controller.withIntent(new Intent(app, ServicePlayConversation.class).setAction(ConstantUtils.ACTION.NEXT_ACTION)).startCommand(0, 3);
        send(ConstantUtils.ACTION.NEXT_ACTION);
        assertEquals("b", letter());
        Fixtures.finishClip();
        Fixtures.idleBackground();
        assertEquals("c", letter());
        send(ConstantUtils.ACTION.REPEAT_ACTION);
        // The last play() call left mode 4, and the repeat button moves it to 5.
        assertEquals(5, SharedPreferencesUtils.getInt(app, ConstantUtils.PREF_KEY_REPEAT_MODE, -1));
        controller.destroy();

        // sentences without audio play the fallback clip, and the list goes on when it ends
        Fixtures.expansionFile(app).delete();
        SharedPreferencesUtils.setInt(app, ConstantUtils.PREF_KEY_REPEAT_MODE, 3);
        start(false);
        for (int i = 0; i < 3; i++) {
            Fixtures.idleBackground();
            assertEquals(ContentHelper.sentences[10 + i].tempSentenceIDForUse, SharedPreferencesUtils.getInt(app, "current sentence id", -1));
            Fixtures.finishClip();
        }
        assertFalse(controller.get().isPlaying);
    }

    private void becomePremium() throws Exception {
        BillingClient.addPurchaseForTests(BillingClient.SkuType.INAPP, new Purchase("{\"productId\":\"premium\",\"orderId\":\"o1\",\"purchaseToken\":\"t1\"}", "sig"));
        Robolectric.buildActivity(ActivityPurchaseManage.class).setup();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Starts the service on the play list at a, as PlayControlHelper does, and lets `clips` clips
     * play: each letter is the sentence read, "." means nothing was read.
     */
    private String play(int repeatMode, boolean shuffle, boolean once, int clips) throws Exception {
        SharedPreferencesUtils.setInt(app, ConstantUtils.PREF_KEY_REPEAT_MODE, repeatMode);
        SettingHelper.setAppSetting(app, SettingHelper.PREF_KEY_SHUFFLE_PLAYLIST, shuffle);
        StringBuilder played = new StringBuilder();
        int loaded = Fixtures.clipsLoaded.get();
        start(once);
        for (int i = 0; i < clips; i++) {
            Fixtures.idleBackground();
            // "." when this step loaded no new clip.
            played.append(Fixtures.clipsLoaded.get() > loaded ? letter() : ".");
            loaded = Fixtures.clipsLoaded.get();
            Fixtures.finishClip();
        }
        controller.destroy();
        Fixtures.idleBackground();
        return played.toString();
    }

    private void send(String action) throws Exception {
        // Start id 2 for every command after the first.
        controller.withIntent(new Intent(app, ServicePlayConversation.class).setAction(action)).startCommand(0, 2);
        Fixtures.idleBackground();
    }

    private void start(boolean once) {
        controller = Robolectric.buildService(ServicePlayConversation.class, new Intent(app, ServicePlayConversation.class)
                .setAction(ConstantUtils.ACTION.START_FOREGROUND_ACTION1).putExtra("item_id", "" + ContentHelper.sentences[10].tempSentenceIDForUse)
                .putExtra("intent extra is play once", once).putExtra("case", 1)).create().startCommand(0, 1);
    }

    /** The sentence read last: a, b or c. */
    private String letter() throws Exception {
        // substring(6) drops "audio " (6 characters) from the played text.
        int id = Integer.parseInt(Fixtures.readPlayed().substring(6));
        return "" + (char) ('a' + id - ContentHelper.sentences[10].tempSentenceIDForUse);
    }
}
