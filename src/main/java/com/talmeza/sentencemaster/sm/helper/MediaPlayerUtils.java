/*
 * Plays two kinds of audio: numbered clips from raw resources through the instance player, and
 * sentence clips through one static player shared by all instances. A sentence name that is not a
 * raw resource is pulled from the expansion zip, copied to a cache file and prepared from that
 * file's descriptor. Sentence loading runs in an AsyncTask, and the shared player is swapped only
 * on the main thread in onPostExecute. Most load failures fall back to the clip at position 0,
 * with a toast when the call is not from a worker thread.
 */
package com.talmeza.sentencemaster.sm.helper;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.talmeza.sentencemaster.sm.R;
import com.talmeza.sentencemaster.sm.interfaces.CustomActionListener;
import com.talmeza.sentencemaster.sm.zipfile.APKExpansionSupport;
import com.talmeza.sentencemaster.sm.zipfile.ZipResourceFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;

public class MediaPlayerUtils {

    /**
     * Scratch slot that both creators write and then return. It is static, so creations running at
     * the same time share it.
     */
    private static MediaPlayer player;
    /**
     * Player started by play() and released by stop(); each instance has its own.
     */
    private MediaPlayer mMediaPlayer;
    private static String TAG = MediaPlayerUtils.class.getSimpleName();
    /**
     * The one sentence player across all instances; it is set or cleared only by
     * stopSentencePlayer and onPostExecute.
     */
    private static MediaPlayer sentencePlayer;

    /**
     * Returns a freshly created fallback clip (position 0). The toast is shown only when
     * fromWorkThread is false, because a Toast needs the main thread.
     */
    private static MediaPlayer actionWhenError(Context context, boolean fromWorkThread) {
        if (!fromWorkThread) {
            Toast.makeText(context, context.getResources().getString(R.string.message_error), Toast.LENGTH_LONG).show();
        }
        return createAudio(context, 0, fromWorkThread);
    }

    /**
     * Copies until read() returns -1 or 0, then closes both streams, including the caller's input.
     * A copy error is only printed, so the file may be left partly written.
     */
    private static void copyInputStreamToFile(InputStream in, File file) {
        OutputStream out = null;

        try {
            // FileOutputStream truncates an existing file, so each copy overwrites the last one.
            out = new FileOutputStream(file);
            byte[] buf = new byte[1648142];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Ensure that the streams are closed even if there's an exception.
            try {
                if (out != null) {
                    out.close();
                }

                in.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Position 0 gives the fallback clip; any other position n loads the raw resource named
     * "chinese_n". MediaPlayer.create returns null when creation fails, so callers must check for
     * null.
     */
    private static MediaPlayer createAudio(Context context, int position, boolean fromWorkThread) {
        Log.d(MediaPlayerUtils.TAG, "createAudio");
        player = null;

        if (position == 0) {
            player = MediaPlayer.create(context, R.raw.baby_elephan_walk);
        } else {
            // getIdentifier returns 0 when "chinese_<position>" is not a raw resource.
            player = MediaPlayer.create(context, context.getResources().getIdentifier("chinese" + "_" + position, "raw", context.getPackageName()));
        }
        Log.d(MediaPlayerUtils.TAG, "player: " + player);
        return player;
    }

    /**
     * Resolves a sentence to a prepared player, or to null if an exception escapes the lookup.
     * When the context is null (a collected WeakReference), the getResources call throws inside
     * the try and the result is null.
     */
    private static MediaPlayer createAudioSentence(Context context, String fileName, boolean fromWorkThread) {
        Log.d(MediaPlayerUtils.TAG, "createAudio");
        player = null;

         try {

             // The lookup uses the name as given, so fileName should carry no extension when it
             // names a raw resource.
             int resId = context.getResources().getIdentifier(fileName, "raw",
                     context.getPackageName());

             // A name that is a raw resource plays from it; any other name goes to the expansion
             // archive.
             if (resId != 0) {
                 player = MediaPlayer.create(context, resId);
             } else {
                 try {
                     player = createMediaFromExpansionFile(context, fileName, fromWorkThread);
                 } catch (Exception ex) {
                     ex.printStackTrace();
                     // createAudio keeps the fallback clip in player, so it is returned below.
                     actionWhenError(context, fromWorkThread);
                 }
                 if (player != null) {
                     return player;
                 }
             }
         } catch (Exception e) {
            // Any failure outside the expansion branch gives null rather than the fallback clip.
            e.printStackTrace();
            player = null;
        }

        Log.d(MediaPlayerUtils.TAG, "player: " + player);
        return player;
    }


    /**
     * Copies the entry to a file in the app's cache folder and plays it from there, instead of
     * playing the zip stream directly.
     */
    private static MediaPlayer createMediaFromExpansionFile(Context context, String fileName, boolean fromWorkThread) {

        // Each early return below hands back the fallback clip instead of the player made on the
        // next line.
        LogUtils.log(TAG, "createMediaFromExpansionFile fileName: " + fileName);
        MediaPlayer mediaPlayer = new MediaPlayer();

        ZipResourceFile expansionFile = null;
        InputStream fd = null;
        // Version 1 is passed as the patch version after this main version.
        int mCurrentVersion = MultiAppManager.getMainVersionExpansionFileNumber(context);

        try {
            // Asks for the main version read from MultiAppManager with patch version 1.
            expansionFile = APKExpansionSupport.getAPKExpansionZipFile(context, mCurrentVersion, 1);
            LogUtils.log(TAG, "createMediaFromExpansionFile expansionFile");
        } catch (IOException e) {
            e.printStackTrace();
            return actionWhenError(context, fromWorkThread);
        }

        if (expansionFile != null) {
            try {
                // The entry is looked up first as fileName + ".mp3", then under the bare name. For
                // example, "hello" tries "hello.mp3" and then "hello".
                fd = expansionFile.getInputStream(fileName + ".mp3");
            } catch (IOException e) {
                e.printStackTrace();
                return actionWhenError(context, fromWorkThread);
            }

            if (fd == null) {
                try {
                    fd = expansionFile.getInputStream(fileName);
                } catch (IOException e) {
                    e.printStackTrace();
                    return actionWhenError(context, fromWorkThread);
                }
            }
        }

        // Reached with a null stream when the archive itself is null or neither entry name exists.
        if (fd == null) {
            return actionWhenError(context, fromWorkThread);
        }


        // Every sentence uses the same cache file, so the file holds only the most recently loaded
        // entry.
        File essay = new File(context.getCacheDir(), "essay");

        if (!essay.exists()) {
            try {
                essay.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                return actionWhenError(context, fromWorkThread);
            }
        }

        copyInputStreamToFile(fd, essay);

        FileInputStream fdd;
        try {
            fdd = new FileInputStream(essay);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return actionWhenError(context, fromWorkThread);
        }


        try {
            // prepare() is synchronous and blocks until the player is ready, which is why sentence
            // loading runs off the main thread.
            mediaPlayer.setDataSource(fdd.getFD());
            mediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            return actionWhenError(context, fromWorkThread);
        }
        return mediaPlayer;
    }


    /**
     * Reports the position of the instance player only, not of the sentence player; it is 0 when
     * nothing is loaded.
     */
    public int getCurrentTime() {
        if (mMediaPlayer == null) {
            return 0;
        }
        return mMediaPlayer.getCurrentPosition();
    }


    /**
     * Returns the sentence player's length in ms, or 100 when no sentence is loaded.
     */
    public int getDuration() {
        if (sentencePlayer != null) {
            return sentencePlayer.getDuration();
        }

        return 100;
    }

    /**
     * Replaces any clip this instance is playing, then seeks, sets the speed and starts. The
     * completion listener restarts the clip when repeat is true and otherwise leaves it loaded
     * until stop().
     */
    public void play(Context context, int position, final boolean repeat, int startFrom, float speed, boolean fromWorkThread) {

        this.stop();
        mMediaPlayer = createAudio(context, position, fromWorkThread);

        if (mMediaPlayer != null) {
            Log.d(MediaPlayerUtils.TAG, "play");
            // Seeks only when startFrom is below the clip length. For example, startFrom 5000 on a
            // 3000 ms clip plays from the start.
            if (startFrom < mMediaPlayer.getDuration()) {
                mMediaPlayer.seekTo(startFrom);
            }
            // Speed is applied only when PlaySpeedUtils reports support. An IllegalStateException
            // is printed, and the clip still starts at normal speed.
            if (PlaySpeedUtils.isTheVersionSupport()) {
                try {
                    mMediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(speed));
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }
            mMediaPlayer.start();
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    Log.d(MediaPlayerUtils.TAG, "complete!");
                    if (repeat) {
                        // Reads the field rather than mp, so it restarts whatever player this
                        // instance holds when the event fires.
                        mMediaPlayer.start();
                    }
                }
            });

        }


    }


    /**
     * Stops the current sentence at once, so it goes quiet while the new one loads in the
     * background.
     */
    void playSentence(Context context, String fileName, final boolean repeat, int startFrom, float speed, boolean fromWorkThread, CustomActionListener customActionListener) {

        stopSentencePlayer();
        new BackgroundTask1(context, fileName, repeat, startFrom, speed, customActionListener, fromWorkThread).execute();
    }


    /**
     * Stops and releases the player, then drops it so getCurrentTime returns 0. If stop() throws,
     * the field keeps the old player.
     */
    public void stop() {
        Log.d(MediaPlayerUtils.TAG, "stopCount");

        if (mMediaPlayer != null) {
            Log.d(MediaPlayerUtils.TAG, "stopCount!");
            try {
                mMediaPlayer.stop();
                mMediaPlayer.release();
                mMediaPlayer = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }


    /**
     * Shared by playSentence, onPostExecute and the completion listener. Clearing the static lets
     * getDuration fall back to 100.
     */
    private static void stopSentencePlayer() {
        Log.d(MediaPlayerUtils.TAG, "stopCount");

        if (sentencePlayer != null) {
            Log.d(MediaPlayerUtils.TAG, "stopCount!");
            try {
                sentencePlayer.stop();
                sentencePlayer.release();
                sentencePlayer = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }


    /**
     * Builds the sentence player on a worker thread, then installs it and starts it on the main
     * thread. The player is passed between the two phases through instantSentencePlayer.
     */
    private static class BackgroundTask1 extends AsyncTask<Void, Void, Void> {
        /**
         * A weak reference, so a pending task does not keep the Context alive.
         */
        private final WeakReference<Context> weakRef;
        private final String fileName;
        private final boolean fromWorkThread;
        private final int startFrom;
        private final boolean repeat;
        private final float speed;
        private final CustomActionListener listener;
        /**
         * Written in doInBackground and read in onPostExecute; AsyncTask orders these two calls.
         */
        private MediaPlayer instantSentencePlayer;

        public BackgroundTask1(Context context, String fileName, boolean repeat, int startFrom, float speed, CustomActionListener listener, boolean fromWorkThread) {
            weakRef = new WeakReference<>(context);
            this.fileName = fileName;
            this.fromWorkThread = fromWorkThread;
            this.repeat = repeat;
            this.startFrom = startFrom;
            this.speed = speed;
            this.listener = listener;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // May be null, and when creation fails it may be the fallback clip instead of the
            // sentence.
            instantSentencePlayer = createAudioSentence(weakRef.get(), fileName, fromWorkThread);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the main thread, so the shared static is only swapped here. Requests made in
            // quick succession load one after another: the earlier one's player is stopped here, so
            // it cannot play along and, when it ends, stop this one in its place.
            stopSentencePlayer();
            sentencePlayer = instantSentencePlayer;
            if (sentencePlayer != null) {
                Log.d(MediaPlayerUtils.TAG, "play");
                if (startFrom < sentencePlayer.getDuration()) {
                    sentencePlayer.seekTo(startFrom);
                }
                if (PlaySpeedUtils.isTheVersionSupport()) {
                    // Fresh params as in play(), since getPlaybackParams() can give null (as
                    // under Robolectric). Unlike play(), this call is not wrapped against
                    // IllegalStateException.
                    sentencePlayer.setPlaybackParams(new PlaybackParams().setSpeed(speed));
                }

                sentencePlayer.start();
                sentencePlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        Log.d(MediaPlayerUtils.TAG, "complete!");

                        if (repeat) {
                            // The player is restarted and kept, so the sentence repeats.
                            sentencePlayer.start();
                            return;
                        }

                        // Without repeat, the player is released once it ends, and then the
                        // listener gets false.
                        stopSentencePlayer();
                        if (listener != null) {
                            listener.action(false);
                        }

                    }
                });

            } else if (listener != null) {
                // No audio could be made for this sentence: the listener still hears the end, so
                // the caller is not left waiting.
                listener.action(false);
            }
        }
    }

}
