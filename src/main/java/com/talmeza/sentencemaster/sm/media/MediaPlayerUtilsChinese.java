/*
 * Plays raw audio resources through two separate MediaPlayer instances: one plays a whole track
 * with optional looping and speed, the other plays only a segment between a start and an end time.
 * Each play method first stops and releases its own earlier player, so at most one player of each
 * kind is held at a time. Segment playback seeks to the start, begins in the seek-complete
 * callback, and a Handler stops it after end minus start milliseconds and then notifies the
 * listener with false. getDuration reports the full length of the track last loaded for a segment.
 */
package com.talmeza.sentencemaster.sm.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Handler;
import android.util.Log;

import com.talmeza.sentencemaster.sm.R;
import com.talmeza.sentencemaster.sm.helper.MediaPlayerUtils;
import com.talmeza.sentencemaster.sm.helper.PlaySpeedUtils;
import com.talmeza.sentencemaster.sm.interfaces.CustomActionListener;

public class MediaPlayerUtilsChinese extends MediaPlayerUtils
{
    private String TAG = MediaPlayerUtilsChinese.class.getSimpleName();
    /**
     * Whole-track player, replaced on every play call and released by stopPlayer.
     */
    private MediaPlayer player;
    /**
     * Segment player, replaced on every playSentence call; it is set to null once released.
     */
    private MediaPlayer sentencePlayer;
    /**
     * A new Handler is created for each segment and holds its pending stop task; Handler() binds
     * to the calling thread's Looper, so playSentence must run on a thread that has one.
     */
    private Handler handler;
    /**
     * Full track length in milliseconds, not the segment length; it keeps the last value after the
     * player is released and stays 0 until the first segment is loaded.
     */
    private int sentencePlayerDuration;

    /**
     * Returns the cached track length set by playSentence and never queries a live player, so it
     * is still valid after release.
     */
    @Override
    public int getDuration()
    {
        return this.sentencePlayerDuration;
    }

    /**
     * Seeks only when rangeStart lies inside the track. The speed is applied only where
     * PlaySpeedUtils allows it. When isRepeat is true the completion callback calls start again,
     * which replays from the beginning of the track, not from rangeStart.
     */
    @Override
    public void play(Context activity, int audioFileId, boolean isRepeat, int rangeStart, float playSpeed, boolean isNeedDecry)
    {
        stopPlayer(); // stop before start
        this.player = createAudio(activity, audioFileId, isNeedDecry);
        if (this.player != null)
        {
            Log.d(TAG, "play");

            if (rangeStart < this.player.getDuration())
                this.player.seekTo(rangeStart);

            if (PlaySpeedUtils.isTheVersionSupport())
            {
                try
                {
                    this.player.setPlaybackParams(new PlaybackParams().setSpeed(playSpeed));
                }
                catch (IllegalStateException e)
                {
                    // If the speed cannot be set, the exception is printed and playback continues
                    // at the default speed.
                    e.printStackTrace();
                }
            }

            this.player.start();
            this.player.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
            {
                public void onCompletion(MediaPlayer arg0) {
                    Log.d(TAG, "complete!");

                    if (isRepeat)
                    {
                        player.start();
                    }
                }
            });
        }
    }

    /**
     * The float bounds are truncated to whole milliseconds, so a start of 1500.9 becomes 1500.
     */
    public void playSentence(Context activity, int audioFileId, boolean isRepeat, float start, float end, float playSpeed, boolean isNeedDecry, CustomActionListener customActionListener) {
        int startMs = (int) (start / 1);
        int endMs = (int) (end / 1);

        stopSentencePlayer();
        // Cancels a stop task still pending from an earlier segment, so an old timer cannot stop
        // the new player.
        if (this.handler != null)
            this.handler.removeCallbacksAndMessages(null);

        this.handler = new Handler();
        final Runnable mStopAction = new Runnable()
        {
            public void run()
            {
                stopSentencePlayer();
                if (customActionListener != null)
                    customActionListener.action(false);
            }
        };

        this.sentencePlayer = createAudio(activity, audioFileId, isNeedDecry);
        if (this.sentencePlayer != null)
        {
            this.sentencePlayerDuration = sentencePlayer.getDuration();
            if (startMs < this.sentencePlayer.getDuration())
                this.sentencePlayer.seekTo(startMs);

            if (PlaySpeedUtils.isTheVersionSupport())
            {
                // The segment is set to normal speed, so the wall-clock delay below matches the
                // audio span.
                this.sentencePlayer.setPlaybackParams(this.sentencePlayer.getPlaybackParams().setSpeed(1));
            }

            // play only the segment between start and end, then stop
            this.sentencePlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener()
            {
                public void onSeekComplete(MediaPlayer mediaPlayer)
                {
                    sentencePlayer.start();
                    // For example, start 2000 and end 4500 stop playback after 2500 ms.
                    handler.postDelayed(mStopAction, (endMs - startMs));
                }
            });
            this.sentencePlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
            {
                public void onCompletion(MediaPlayer arg0) {
                    if (isRepeat)
                    {
                        sentencePlayer.start();
                    }
                    // If the track ends before the scheduled stop, the segment player is released
                    // here.
                    stopSentencePlayer();
                }
            });
        }
    }

    /**
     * MediaPlayer.create returns an already prepared player, so callers can seek and start at
     * once; it returns null on failure, and both callers check for that.
     */
    private MediaPlayer createAudio(Context activity, int audioFileId, boolean isNeedDecry)
    {
        Log.d(TAG, "createAudio");
        // id 0 falls back to a bundled default track, otherwise resolve raw resource "chinese_<id>"
        MediaPlayer mediaPlayer;
        if(audioFileId == 0) {
            mediaPlayer = MediaPlayer.create(activity, R.raw.baby_elephan_walk);
        } else {
            mediaPlayer = MediaPlayer.create(activity, activity.getResources().getIdentifier("chinese_" + audioFileId, "raw", activity.getPackageName()));
        }
        Log.d(TAG, "player: " + mediaPlayer);
        return mediaPlayer;
    }

    /**
     * Setting the field to null after release lets later calls skip a player that has already been
     * freed; any exception from stop or release is only printed.
     */
    private void stopPlayer()
    {
        Log.d(TAG, "stopCount");
        if (this.player != null)
        {
            Log.d(TAG, "stopCount!");
            try {
                this.player.stop();
                this.player.release();
                this.player = null;
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Mirrors stopPlayer for the segment player; it is called from the stop task, the completion
     * callback and the start of each playSentence.
     */
    private void stopSentencePlayer()
    {
        if (this.sentencePlayer != null)
        {
            try {
                this.sentencePlayer.stop();
                this.sentencePlayer.release();
                this.sentencePlayer = null;
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }
}
