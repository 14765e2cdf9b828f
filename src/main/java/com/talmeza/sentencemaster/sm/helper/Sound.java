/*
 * Plays the app's effect clips, comment clips and optionally repeating clips through one
 * MediaPlayer held per instance. Most play methods first call stop() to release the current
 * player, then create a player for a raw resource drawn from a small array with RandUtils and
 * start it. Several of them do nothing unless SettingHelper allows that kind of sound. Because
 * each instance keeps only its latest player, starting a sound replaces the one before, and pause,
 * play and stop act on whatever was started last.
 */
package com.talmeza.sentencemaster.sm.helper;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;

import com.talmeza.sentencemaster.sm.R;

public class Sound{

    /**
     * Code for the button sound whose clip depends on the app series; the other codes in
     * createAudio are plain literals.
     */
    private static final int WORD_SNIPPET_BUTTON = 3;
    private MediaPlayer player;

    /**
     * Set by the repeating constructor; the completion listeners read their own repeat parameter
     * rather than this field.
     */
    private boolean repeat = false;

    /**
     * Leaves player null, so pause, play(Context) and stop do nothing until a play method creates
     * one.
     */
    Sound() {
    }


    public Sound(Context context, int defineSound) {
        player = createAudio(context, defineSound);
    }

    /**
     * When repeat is true, each time the clip ends the completion listener starts the same player
     * again, so it loops until it is stopped or paused. The clip is created here but not started;
     * play(Context) starts it.
     */
    public Sound(Context context, int defineSound, boolean repeat) {
        player = createAudio(context, defineSound);
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (repeat) {
                    player.start();
                }
            }
        });
        this.repeat = repeat;
    }

    /**
     * Turns a sound code from 1 to 6 into a raw resource and builds a player for it. Example: code
     * 3 gives the Japanese button clip only when defineSeriesCode returns SERIES_4_DP, and the
     * general click clip otherwise.
     */
    private MediaPlayer createAudio(Context context, int defineSound) {

        int resourceId = 0;
        switch (defineSound){
            case 1:
                resourceId = R.raw.background1;
                break;
            case 2:
                resourceId = R.raw.button1;
                break;
            case WORD_SNIPPET_BUTTON:
                int seriesCode = MultiAppManager.defineSeriesCode(context);
                if (seriesCode != MultiAppManager.SERIES_4_DP) {
                    resourceId = R.raw.short_sound_button_clicked;
                } else {
                    resourceId = R.raw.short_sound_japanese_button;

                }
                break;
            case 4:
                resourceId = R.raw.sound_card_flip;
                break;
            case 5:
                resourceId = R.raw.wrong_cartoon;
                break;
            case 6:
                resourceId = R.raw.theme_piano;
                break;

        }

        return MediaPlayer.create(context, resourceId);

    }

    /**
     * Keeps the player prepared, so a later play(Context) resumes it from where it paused.
     */
    void pause() {
        if(player != null) {
            player.pause();
        }
    }

    /**
     * Starts or resumes the current player without creating a new one.
     */
    public void play(Context context) {
            if(player != null) {
                player.start();
            }
    }

    /**
     * Releases any current player before building the new one, so only one clip from this instance
     * is heard. The listener is attached after start and restarts the same player on completion
     * when repeat is true.
     */
    void play(Context context, int defineSound, boolean repeat) {
        stop();
        player = createAudio(context, defineSound);
        if(player != null) {
            player.start();
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if(repeat) {
                        player.start();
                    }
                }

            });
        }
    }

    /**
     * Does nothing when SettingHelper.playOther is false; otherwise it replaces the current player
     * with the correct_medium_2 clip.
     */
    public void playArchive(Context context) {
        if(!SettingHelper.playOther(context)){
            return;
        }
        stop();

        int[] sound_aId = {R.raw.correct_medium_2};
        int song_aRId = sound_aId[RandUtils.randInt(0, sound_aId.length - 1)];

        player = MediaPlayer.create(context, song_aRId);
        player.start();
    }

    /**
     * Needs SettingHelper.playComment to allow it. index 0 to 3 chooses which list of
     * correct-answer clips to draw from; a wrong answer always draws from the same three clips,
     * whatever the index.
     */
    void playComment(Context context, boolean isCorrect, int index) {
        if(!SettingHelper.playComment(context)){
            return;
        }

        int[] sound_correctId = {};

        switch (index){
            case 0:
                sound_correctId = new int[]{R.raw.amazing, R.raw.awesome, R.raw.awesomework, R.raw.brilliant,
                        R.raw.correct, R.raw.exactamundo, R.raw.exactly,
                        R.raw.excellent, R.raw.exceptional, R.raw.fantabulous, R.raw.fantastic,
                        R.raw.good, R.raw.good_work, R.raw.goodjob,
                        R.raw.great, R.raw.greatjob, R.raw.greatwork};
                break;
            case 1:
                sound_correctId = new int[]{R.raw.amazing, R.raw.awesome, R.raw.awesomework, R.raw.brilliant,
                        R.raw.exactamundo, R.raw.exactly,
                        R.raw.excellent, R.raw.exceptional, R.raw.fantabulous, R.raw.fantastic,
                        R.raw.great, R.raw.greatjob, R.raw.greatwork};
                break;
            case 2:
                sound_correctId = new int[]{R.raw.correct, R.raw.good, R.raw.good_work,
                        R.raw.goodjob};
                break;
            case 3:
                sound_correctId = new int[]{R.raw.u_r_improving, R.raw.correct};
                break;

        }


        int[] sound_wrongId = {R.raw.areyouserious, R.raw.better_luck_next_time, R.raw.horrible};

        int song_RId;
        if (isCorrect) {
            song_RId = sound_correctId[RandUtils.randInt(0, sound_correctId.length - 1)];
        } else {
            song_RId = sound_wrongId[RandUtils.randInt(0, sound_wrongId.length - 1)];
        }

        player = MediaPlayer.create(context, song_RId);
        player.start();
    }

    void playCorrectAnswerSound(Context context){
        if(!SettingHelper.playOther(context)){
            return;
        }
        stop();

        int[] sound_aId = {R.raw.a_sound_correct_answer};
        int song_aRId = sound_aId[RandUtils.randInt(0, sound_aId.length - 1)];

        player = MediaPlayer.create(context, song_aRId);
        player.start();
    }

    void playRaising(Context context) {
        if(!SettingHelper.playOther(context)){
            return;
        }
        stop();

        int[] sound_aId = {R.raw.long_sound_score_counting};
        int song_aRId = sound_aId[RandUtils.randInt(0, sound_aId.length - 1)];

        player = MediaPlayer.create(context, song_aRId);
        player.start();
        final MediaPlayer counting = player;

        // Cuts the counting clip off after 800 ms. The delayed stop only acts if this player is
        // still the current one, so a newer sound or a stopped player is left alone.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (player == counting) {
                    player.stop();
                }
            }
        }, 800);
    }

    /**
     * Needs both the finished-sound setting, which counts as true when unset, and playOther. A
     * finished session plays the curtain clip; otherwise it plays one of the three clips that
     * playComment also uses for wrong answers.
     */
    void playResult(Context context, boolean isFinished){
        boolean playFinishedSound = SettingHelper.getAppSetting(context, "pref key finished sound", true);
        if(!playFinishedSound){
            return;
        }

        if(!SettingHelper.playOther(context)){
            return;
        }
        stop();

        int[] fSound = {R.raw.curtain_2};
        int[] lSound = {R.raw.areyouserious, R.raw.better_luck_next_time, R.raw.horrible};
        int song_RId;

        if (isFinished) {
            song_RId = fSound[RandUtils.randInt(0, fSound.length - 1)];
        } else {
            song_RId = lSound[RandUtils.randInt(0, lSound.length - 1)];
        }

        player = MediaPlayer.create(context, song_RId);
        player.start();
    }

    /**
     * Gated by playOther like most effect sounds; plays the short score clip with no timed
     * cut-off, unlike playScoring2.
     */
    void playScoring(Context context) {
        if(!SettingHelper.playOther(context)){
            return;
        }
        stop();

        int[] sound_sId = {R.raw.sound_score1};
        int song_sRId = sound_sId[RandUtils.randInt(0, sound_sId.length - 1)];

        player = MediaPlayer.create(context, song_sRId);
        player.start();
    }

    /**
     * Not gated by any setting. The clip is cut off after 1000 ms, unless the player was replaced
     * or stopped first, as in playRaising.
     */
    public void playScoring2(Context context) {
        stop();

        int[] sound_sId = {R.raw.long_sound_score_counting};
        int song_sRId = sound_sId[RandUtils.randInt(0, sound_sId.length - 1)];

        player = MediaPlayer.create(context, song_sRId);
        player.start();
        final MediaPlayer counting = player;

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (player == counting) {
                    player.stop();
                }
            }
        }, 1000);
    }

    void playShortCorrectSound(Context context){
        if(!SettingHelper.playOther(context)){
            return;
        }
        stop();

        int[] sound_aId = {R.raw.correct_short_1};
        int song_aRId = sound_aId[RandUtils.randInt(0, sound_aId.length - 1)];

        player = MediaPlayer.create(context, song_aRId);
        player.start();
    }

    /**
     * Unlike the other answer sounds, this one is not gated by any setting and always replaces the
     * current player.
     */
    void playWrongAnswerSound(Context context){
        stop();

        int[] sound_id = {R.raw.a_sound_wrong_answer_error};
        int song_RId = sound_id[RandUtils.randInt(0, sound_id.length - 1)];

        player = MediaPlayer.create(context, song_RId);
        player.start();
    }

    /**
     * A released player cannot be reused, so the field is cleared and the next play method must
     * create a new player.
     */
    void stop() {
        if(player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }



}
