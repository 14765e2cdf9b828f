package com.talmeza.sentencemaster.sm.services;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.widget.RemoteViews;

import com.talmeza.sentencemaster.sm.R;
import com.talmeza.sentencemaster.sm.activities.ActivityMain;
import com.talmeza.sentencemaster.sm.enums.SET_STATE;
import com.talmeza.sentencemaster.sm.helper.BookmarkHelper;
import com.talmeza.sentencemaster.sm.helper.ConstantUtils;
import com.talmeza.sentencemaster.sm.helper.ContentHelper;
import com.talmeza.sentencemaster.sm.helper.GroupHelper;
import com.talmeza.sentencemaster.sm.helper.NotificationUtils;
import com.talmeza.sentencemaster.sm.helper.PlayControlHelper;
import com.talmeza.sentencemaster.sm.helper.PlaySpeedUtils;
import com.talmeza.sentencemaster.sm.helper.PlaylistHelper;
import com.talmeza.sentencemaster.sm.helper.RandUtils;
import com.talmeza.sentencemaster.sm.helper.ReadSentenceHelper;
import com.talmeza.sentencemaster.sm.helper.RepeatUtil;
import com.talmeza.sentencemaster.sm.helper.SettingHelper;
import com.talmeza.sentencemaster.sm.helper.SharedPreferencesUtils;
import com.talmeza.sentencemaster.sm.helper.TagHelper;
import com.talmeza.sentencemaster.sm.helper.ThemeUtils;
import com.talmeza.sentencemaster.sm.helper.ToastUtil;
import com.talmeza.sentencemaster.sm.modals.Sentence;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

/**
 * Plays the chosen play list in the background, one sentence after another through
 * ReadSentenceHelper, following the saved repeat mode, play speed and shuffle setting, and shows
 * its controls in a foreground notification. PlayControlHelper starts it with
 * ConstantUtils.ACTION.START_FOREGROUND_ACTION1 and stops it with STOP_FOREGROUND_ACTION; the
 * notification's buttons come back as the other ACTION intents.
 */
public class ServicePlayConversation extends Service {
    /**
     * Holds tempSentenceIDForUse of the sentence last read, or skipped to while paused.
     */
    private static final String CURRENT_SENTENCE_ID = "current sentence id";
    private static final String CHANNEL_ID = "channel play sentences";
    /**
     * Indexed by repeatOption, so every repeat value in use must lie in 0..6. REPEAT_ACTION cycles
     * through exactly these seven.
     */
    private static final int[] REPEAT_ICONS = new int[]{R.drawable.ic_play_once_50_color, R.drawable.ic_play_one_repeat_x_50_color, R.drawable.ic_play_one_repeat_50_color, R.drawable.ic_list_50_color, R.drawable.ic_list_repeat_50_color, R.drawable.ic_list_repeat_x_50_color, R.drawable.ic_list_repeat_x_50_color_repeat};

    /**
     * Set in onCreate and cleared in onDestroy.
     */
    private static ServicePlayConversation instance;

    public boolean isPlaying;

    private final ArrayList<Sentence> playList = new ArrayList<>();
    /**
     * Positions already played in the current round through the list; shuffle picks among the
     * others, and the round ends when all were played.
     */
    private final HashSet<Integer> playedInRound = new HashSet<>();
    /**
     * An index into playList. It is only read while the list is non-empty, except in the
     * notification, which checks for that.
     */
    private int currentPos;
    private int repeatOption;
    /**
     * Readings of the current sentence since the last move, pause at the end, resume or repeat
     * change. It is compared with the "X time" setting.
     */
    private int playedTimes;
    private boolean isPlayOnce;
    /**
     * Set when a list mode ran past its last sentence. The notification's Play then restarts from
     * the first sentence.
     */
    private boolean isEndOfList;
    /**
     * Counts the readings started; a reading's end is acted on only while it is still the latest
     * one, so a pause, a skip or a stop drops the end of the reading it interrupted.
     */
    private int readingCount;

    /**
     * The running service, or null when none runs.
     */
    public static ServicePlayConversation get() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Read here as well, so that a notification built before actionStart has a valid icon
        // index.
        repeatOption = RepeatUtil.getRepeatOption(this);
    }

    @Override
    public void onDestroy() {
        isPlaying = false;
        // A reading still under way finds its number outdated and does nothing once the service is
        // gone.
        readingCount++;
        instance = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The service returns START_NOT_STICKY, and an intent without an action does nothing.
        if (intent == null || intent.getAction() == null) {
            return START_NOT_STICKY;
        }
        String action = intent.getAction();
        if (action.equals(ConstantUtils.ACTION.START_FOREGROUND_ACTION1)) {
            actionStart(intent);
        } else if (action.equals(ConstantUtils.ACTION.STOP_FOREGROUND_ACTION)) {
            // A stop request also comes through startForegroundService, so the service goes to the
            // foreground before it leaves.
            startForeground(ConstantUtils.NOTIFICATION_ID.FOREGROUND_SERVICE, createNotification());
            actionStop();
        } else if (action.equals(ConstantUtils.ACTION.PLAY_ACTION)) {
            // After the list has ended, Play restarts from the first sentence instead of rereading
            // the last one.
            switchPlayState(SET_STATE.SWITCH, true, isEndOfList);
        } else if (action.equals(ConstantUtils.ACTION.NEXT_ACTION)) {
            actionSkip(true);
        } else if (action.equals(ConstantUtils.ACTION.PREV_ACTION)) {
            actionSkip(false);
        } else if (action.equals(ConstantUtils.ACTION.SPEED_ACTION)) {
            // The new speed applies from the next reading.
            PlaySpeedUtils.switchCurrentPlaySpeed(this, null);
            updateNotification();
        } else if (action.equals(ConstantUtils.ACTION.REPEAT_ACTION)) {
            // Steps to the next mode and wraps around, e.g. 6 goes back to 0. It is saved so the
            // next start uses it too.
            int option = (repeatOption + 1) % REPEAT_ICONS.length;
            SharedPreferencesUtils.setInt(this, ConstantUtils.PREF_KEY_REPEAT_MODE, option);
            notifyRepeatOptionChange(option);
        }
        return START_NOT_STICKY;
    }

    /**
     * Case 1 (the only one PlayControlHelper sends, and the default) builds the list from the saved
     * play list; the reading starts at the sentence "item_id" when the list holds it, else at the
     * first one.
     */
    private void actionStart(Intent intent) {
        // The default play list and sentence lookups need ContentHelper.sentences, so it is loaded
        // when still absent.
        if (ContentHelper.sentences == null) {
            new ContentHelper().prepareData(this, true, null);
        }
        isPlayOnce = intent.getBooleanExtra(ConstantUtils.INTENT_EXTRA_IS_PLAY_ONCE, false);
        // Any other case keeps the play list of the previous start.
        if (intent.getIntExtra(ConstantUtils.CASE, 1) == 1) {
            playList.clear();
            playList.addAll(getSavedPlayList());
        }
        currentPos = 0;
        String itemId = intent.getStringExtra(ConstantUtils.ARG_ITEM_ID);
        for (int i = 0; i < playList.size(); i++) {
            // The id is compared as text because the extra is a string. A missing extra matches
            // nothing, and reading starts at position 0.
            if (("" + playList.get(i).tempSentenceIDForUse).equals(itemId)) {
                currentPos = i;
                break;
            }
        }
        playedInRound.clear();
        playedTimes = 0;
        isEndOfList = false;
        repeatOption = RepeatUtil.getRepeatOption(this);

        // Reaches the foreground before the empty-list check, so a start through
        // startForegroundService is answered even when the service stops at once.
        startForeground(ConstantUtils.NOTIFICATION_ID.FOREGROUND_SERVICE, createNotification());
        if (playList.isEmpty()) {
            ToastUtil.toast(this, "There is no sentence in this play list", false);
            actionStop();
            return;
        }
        isPlaying = true;
        readCurrentSentence();
    }

    /**
     * The sentences of the case saved under "pref key play bookmarked" (see PlayControlHelper).
     */
    private ArrayList<Sentence> getSavedPlayList() {
        switch (SharedPreferencesUtils.getInt(this, ConstantUtils.PREF_KEY_IS_PLAY_BOOKMARK, PlayControlHelper.CASE_PLAY_ALL)) {
            case PlayControlHelper.CASE_PLAY_BOOKMARKED:
                return BookmarkHelper.getBookmarkedSentenceInForeground(this, null);
            case PlayControlHelper.CASE_PLAY_GROUP:
            case PlayControlHelper.CASE_PLAY_QUESTION_KIND_TAG:
            case PlayControlHelper.CASE_PLAY_TARGET_TAG:
                return GroupHelper.getGroupSentences(this, PlayControlHelper.getSavedPlayListCategory(this));
            case PlayControlHelper.CASE_PLAY_TAG:
                return new ArrayList<>(TagHelper.getTagSentenceInForeground(this, PlayControlHelper.getSavedPlayListTagName(this, "")));
            case PlayControlHelper.CASE_PLAY_REVIEW_ALL_LEARNED:
                return GroupHelper.getGroupSentences(this, GroupHelper.ITEM_REVIEW);
            default:
                return ContentHelper.sentences == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(ContentHelper.sentences));
        }
    }

    private void actionStop() {
        isPlaying = false;
        // Drops the end of the reading in progress, so nothing follows the stop.
        readingCount++;
        stopForeground(true);
        stopSelf();
    }

    /**
     * Reads the current sentence and saves it as "current sentence id"; its end decides what comes
     * next.
     */
    private void readCurrentSentence() {
        if (!isPlaying || playList.isEmpty()) return;
        // The callback compares this number with readingCount to tell whether its reading is still
        // the latest.
        final int reading = ++readingCount;
        Sentence sentence = playList.get(currentPos);
        // Marked before the reading, so shuffle does not pick it again in this round.
        playedInRound.add(currentPos);
        SharedPreferencesUtils.setInt(this, CURRENT_SENTENCE_ID, sentence.tempSentenceIDForUse);
        updateNotification();
        ReadSentenceHelper.readSentence(this, sentence, PlaySpeedUtils.getPlaySpeedAsString(this), ok -> {
            if (reading == readingCount && isPlaying) {
                actionAfterASentence();
            }
        }, true, false);
    }

    /**
     * Applies the repeat mode (RepeatUtil) once a sentence has been read: the "X time" modes read
     * each sentence "play the lesson x time and stop" times, the list modes go on to the next
     * sentence and either stop or start over after the last one. A start with "intent extra is
     * play once" reads one sentence once.
     */
    private void actionAfterASentence() {
        // Counts the reading just ended. With an X time of 3, the sentence is read three times;
        // then 3 < 3 fails and the mode moves on or stops.
        playedTimes++;
        int xTime = SharedPreferencesUtils.getInt2(ConstantUtils.PREF_KEY_PLAY_X_TIME, this, ConstantUtils.DEFAULT_REPEAT_TIME_FOR_EACH_LESSON);
        // A play-once start overrides the saved repeat mode.
        switch (isPlayOnce ? RepeatUtil.REPEAT_PLAY_ONCE_AND_STOP : repeatOption) {
            case RepeatUtil.REPEAT_PLAY_ONCE_AND_STOP:
                actionPauseAtTheEnd(false);
                break;
            case RepeatUtil.REPEAT_X_TIME_AND_STOP:
                if (playedTimes < xTime) {
                    readCurrentSentence();
                } else {
                    actionPauseAtTheEnd(false);
                }
                break;
            case RepeatUtil.REPEAT_PLAY_REPEATEDLY_UNTIL_CLICK_STOP:
                readCurrentSentence();
                break;
            case RepeatUtil.REPEAT_PLAY_LIST_UNTIL_THE_END:
                actionNextOrPause(false);
                break;
            case RepeatUtil.REPEAT_PLAY_LIST_UNTIL_THE_END_WITH_X_TIME_EACH_LESSON:
                if (playedTimes < xTime) {
                    readCurrentSentence();
                } else {
                    actionNextOrPause(false);
                }
                break;
            case RepeatUtil.REPEAT_PLAY_LIST_UNTIL_THE_END_WITH_X_TIME_EACH_LESSON_AND_REPLAY:
                if (playedTimes < xTime) {
                    readCurrentSentence();
                } else {
                    actionNextOrPause(true);
                }
                break;
            // Any other repeat value goes through the list and starts it over after the last
            // sentence.
            default:
                actionNextOrPause(true);
                break;
        }
    }

    private void actionNextOrPause(boolean replay) {
        if (moveToNext(replay)) {
            readCurrentSentence();
        } else {
            actionPauseAtTheEnd(true);
        }
    }

    /**
     * The position stays, so Play resumes at the same sentence unless endOfList makes it restart
     * the list.
     */
    private void actionPauseAtTheEnd(boolean endOfList) {
        isPlaying = false;
        isEndOfList = endOfList;
        playedTimes = 0;
        updateNotification();
    }

    /**
     * Moves to the next sentence of the round: the following one, or with "pref key shuffle
     * playlist" a random one not yet played. When the round is over, replay starts a new round,
     * otherwise false is returned and the position stays.
     */
    private boolean moveToNext(boolean replay) {
        playedTimes = 0;
        // The round is over when every position was played, or without shuffle at the last index.
        // For example, with 5 sentences and no shuffle, position 4 ends the round.
        if (playedInRound.size() >= playList.size() || (!isShuffle() && currentPos >= playList.size() - 1)) {
            if (!replay) return false;
            playedInRound.clear();
            // With shuffle, the new round starts at a random position, which may be the sentence
            // just played.
            currentPos = isShuffle() ? RandUtils.randInt(0, playList.size() - 1) : 0;
            return true;
        }
        if (isShuffle()) {
            ArrayList<Integer> left = new ArrayList<>();
            for (int i = 0; i < playList.size(); i++) {
                if (!playedInRound.contains(i)) left.add(i);
            }
            // left is never empty here, since fewer positions were played than the list holds.
            currentPos = left.get(RandUtils.randInt(0, left.size() - 1));
        } else {
            currentPos++;
        }
        return true;
    }

    private boolean isShuffle() {
        return SettingHelper.getAppSetting(this, SettingHelper.PREF_KEY_SHUFFLE_PLAYLIST, false);
    }

    /**
     * Next and previous from the notification: the list is walked in its order and wraps at both
     * ends (next follows shuffle); a playing list reads the new sentence at once.
     */
    private void actionSkip(boolean next) {
        if (playList.isEmpty()) return;
        if (next) {
            // Called with replay set, so next always moves, wrapping to a new round at the end.
            moveToNext(true);
        } else {
            playedTimes = 0;
            // Previous ignores shuffle and the played set. It steps back one, from the first
            // sentence to the last.
            currentPos = currentPos > 0 ? currentPos - 1 : playList.size() - 1;
        }
        isEndOfList = false;
        if (isPlaying) {
            readCurrentSentence();
        } else {
            // While paused, the saved current id and the notification still follow the skip.
            SharedPreferencesUtils.setInt(this, CURRENT_SENTENCE_ID, playList.get(currentPos).tempSentenceIDForUse);
            updateNotification();
        }
    }

    /**
     * SWITCH pauses a playing list and resumes a paused one. A pause lets the sentence being read
     * end and goes no further; a resume reads the current sentence again, or the list from its
     * beginning when fromBeginning is set (the notification's play after the list has ended).
     */
    public void switchPlayState(SET_STATE state, boolean updateNotification, boolean fromBeginning) {
        if (state == SET_STATE.SWITCH) {
            // Any other state leaves isPlaying as it is and only acts on it.
            isPlaying = !isPlaying;
        }
        if (isPlaying) {
            if (fromBeginning) {
                currentPos = 0;
                playedInRound.clear();
            }
            playedTimes = 0;
            isEndOfList = false;
            readCurrentSentence();
        } else {
            // Outdates the reading in progress, so its end does not move the list on after the
            // pause.
            readingCount++;
        }
        if (updateNotification) {
            updateNotification();
        }
    }

    /**
     * Takes a repeat mode chosen in PlayControlHelper's dialog (RepeatUtil values) for the next
     * sentences; the count of the sentence being read starts again.
     */
    public void notifyRepeatOptionChange(int option) {
        repeatOption = option;
        // The new mode counts readings of the current sentence from zero.
        playedTimes = 0;
        updateNotification();
    }

    private void updateNotification() {
        // Calling startForeground again with the same id replaces the shown notification.
        startForeground(ConstantUtils.NOTIFICATION_ID.FOREGROUND_SERVICE, createNotification());
    }

    private Notification createNotification() {
        RemoteViews smallView = new RemoteViews(getPackageName(), R.layout.notification_play_small);
        RemoteViews largeView = new RemoteViews(getPackageName(), R.layout.notification_play_large);

        // An empty list shows no sentence, as currentPos 0 would be out of range.
        String sentenceText = playList.isEmpty() ? "" : playList.get(currentPos).getSentence(this);
        String playText = isPlaying ? "Pause" : "Play";
        for (RemoteViews views : new RemoteViews[]{smallView, largeView}) {
            views.setInt(R.id.npLayout, "setBackgroundResource", ThemeUtils.getCustomNotificationBackground(this));
            views.setTextViewText(R.id.npTvSentence, sentenceText);
            views.setTextViewText(R.id.npBtnPlay, playText);
            views.setOnClickPendingIntent(R.id.npBtnPlay, createActionIntent(ConstantUtils.ACTION.PLAY_ACTION, 1));
            views.setOnClickPendingIntent(R.id.npBtnNext, createActionIntent(ConstantUtils.ACTION.NEXT_ACTION, 2));
            views.setOnClickPendingIntent(R.id.npBtnClose, createActionIntent(ConstantUtils.ACTION.STOP_FOREGROUND_ACTION, 3));
        }
        largeView.setTextViewText(R.id.npTvPlayList, PlaylistHelper.getPlayListText(this));
        largeView.setTextViewText(R.id.npBtnSpeed, PlaySpeedUtils.getPlaySpeedAsString(this) + "x");
        largeView.setImageViewResource(R.id.npImvRepeat, REPEAT_ICONS[repeatOption]);
        // The position is shown from 1, e.g. currentPos 2 of 10 shows "3/10".
        largeView.setTextViewText(R.id.npTvPosition, playList.isEmpty() ? "" : (currentPos + 1) + "/" + playList.size());
        largeView.setOnClickPendingIntent(R.id.npBtnPrevious, createActionIntent(ConstantUtils.ACTION.PREV_ACTION, 4));
        largeView.setOnClickPendingIntent(R.id.npBtnSpeed, createActionIntent(ConstantUtils.ACTION.SPEED_ACTION, 5));
        largeView.setOnClickPendingIntent(R.id.npImvRepeat, createActionIntent(ConstantUtils.ACTION.REPEAT_ACTION, 6));

        Intent mainIntent = new Intent(this, ActivityMain.class);
        mainIntent.setAction(ConstantUtils.ACTION.MAIN_ACTION);
        // Brings an existing ActivityMain to the front instead of stacking a new one. NEW_TASK is
        // needed because the start comes from outside an activity.
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Recent Android versions require every PendingIntent to declare its mutability.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, mainIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        return NotificationUtils.createCustomViewNotification(this, smallView, largeView, contentIntent,
                "Play sentences", "Plays the sentences of the play list", CHANNEL_ID);
    }

    private PendingIntent createActionIntent(String action, int requestCode) {
        Intent intent = new Intent(this, ServicePlayConversation.class);
        intent.setAction(action);
        return PendingIntent.getService(this, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
