/*
 * Plays a sentence's audio for the current app language and reports completion. readSentence picks
 * either a fresh player or a lazily created shared one, maps the language name to an audio case,
 * builds the audio resource name from the sentence's fields, and starts playback only when
 * isPlayNow is set. When playback finishes, a wrapping listener records listen progress before
 * notifying the caller. checkAudio reuses the same path without playing, to test whether a
 * language has playable audio.
 */
package com.talmeza.sentencemaster.sm.helper;

import android.content.Context;

import com.talmeza.sentencemaster.sm.interfaces.CustomActionListener;
import com.talmeza.sentencemaster.sm.media.MediaPlayerUtilsChinese;
import com.talmeza.sentencemaster.sm.modals.DataModal;
import com.talmeza.sentencemaster.sm.modals.Sentence;

import java.util.Calendar;

public class ReadSentenceHelper {
    /**
     * Shared player, reused across calls unless isNewPlayer is set. Its subclass is fixed by the
     * language active on the call that first creates it.
     */
    private static MediaPlayerUtils sMediaPlayer;

    /**
     * With isPlayNow false nothing plays, and the only null return is the case for english idioms
     * and korean 3000 words. So this is false just for those languages when the sentence is
     * non-null; a null sentence returns the player and counts as true.
     */
    static boolean checkAudio(Context context, Sentence sentence) {
        return readSentence(context, sentence, "", null, false, false) != null;
    }

    /**
     * Returns the player used, or null only in the no-play idiom case. An empty playSpeed falls
     * back to the stored speed. The caller's listener always receives false, whether it is called
     * at once for a null sentence or after playback.
     */
    public static MediaPlayerUtils readSentence(final Context context, final Sentence sentence, String playSpeed, final CustomActionListener customActionListener, boolean isPlayNow, boolean isNewPlayer) {
        MediaPlayerUtils mediaPlayer;
        float playSpeedLevel;
        String currentApp = MultiAppManager.getLanguage();

        // A new player is always the base MediaPlayerUtils, whatever the language.
        if(isNewPlayer){
            mediaPlayer = new MediaPlayerUtils();
        }else {
            if (sMediaPlayer == null) {
                // Both Chinese language names get the Chinese-specific player, which case 1 below
                // casts to.
                if (currentApp.equals("chinese (unused)") || currentApp.equals("chinese"))
                    sMediaPlayer = new MediaPlayerUtilsChinese();
                else
                    sMediaPlayer = new MediaPlayerUtils();
            }

            mediaPlayer = sMediaPlayer;
        }

        // A null sentence skips progress tracking and playback but still tells the caller it is
        // done.
        if (sentence == null) {
            if(customActionListener!=null)
                customActionListener.action(false);

            return mediaPlayer;
        }

        // Wraps the caller's listener so each completed playback first updates the sentence's
        // listen count and the listen total for the current time, then notifies the caller. The
        // boolean passed in is ignored.
        final CustomActionListener listener = new CustomActionListener() {
            @Override
            public void action(boolean b) {
                ProgressHelper.updateSentenceTrackingCount(context, sentence, ProgressHelper.LISTEN);
                ProgressHelper.addTotal(context, true, Calendar.getInstance(),ProgressHelper.LISTEN);

                if(customActionListener!=null)
                    customActionListener.action(false);
            }
        };

        // An empty speed is replaced with the stored one as text, so parseFloat below has a number
        // to read.
        if(playSpeed.isEmpty()) playSpeed = PlaySpeedUtils.getPlaySpeed(context)+"";

        // Maps the language name to an audio naming scheme. Names not listed land on -1 and use
        // the data-modal prefix in the default branch.
        int audioCase = 0;
        switch (currentApp){
            case "english idioms":
            case "korean 3000 words":
                // These apps have no per-sentence audio file: nothing plays, and when only
                // checking, null is returned.
                audioCase = 100;
                break;
            case "english":
                audioCase = 0;
                break;
            case "chinese (unused)":
                audioCase = 1;
                break;
            case "chinese":
                audioCase = 2;
                break;
            case "japanese":
                audioCase = 3;
                break;
            case "french":
                audioCase = 4;
                break;
            case "german":
                audioCase = 5;
                break;
            case "spanish":
                audioCase = 6;
                break;
            case "russian":
                audioCase = 7;
                break;
            case "korean":
                audioCase = 8;
                break;
            case "portuguese":
                audioCase = 9;
                break;
            case "italian":
                audioCase = 10;
                break;
            case "dutch":
                audioCase = 11;
                break;
            case "danish":
                audioCase = 12;
                break;
            case "swedish":
                audioCase = 13;
                break;
            case "icelandic":
                audioCase = 14;
                break;
            case "romanian":
                audioCase = 15;
                break;
            case "finnish":
                audioCase = 16;
                break;
            case "hungarian":
                audioCase = 17;
                break;
            case "turkish":
                audioCase = 18;
                break;
            case "hindi":
                audioCase = 19;
                break;
            case "polish":
                audioCase = 20;
                break;
            case "greek":
                audioCase = 21;
                break;
            case "czech":
                audioCase = 22;
                break;
            case "indonesian":
                audioCase = 23;
                break;
            case "esperanto":
                audioCase = 24;
                break;
            case "thai":
                audioCase = 25;
                break;
            case "german 4000 words":
                audioCase = 28;
                break;
            case "french 5000 words":
                audioCase = 29;
                break;
            case "spanish 5000 words":
                audioCase = 30;
                break;
            case "english phrasal verbs":
                audioCase = 31;
                break;
            default:
                audioCase = -1;
                break;
        }

        // A playSpeed that is not a number makes parseFloat throw NumberFormatException here,
        // before any audio starts.
        playSpeedLevel = (Float.parseFloat(playSpeed));

        // Each branch acts only when isPlayNow is true. Most resource names join a language prefix
        // with sentence.sound; for example, french with sound "abc" gives "french_abc".
        switch (audioCase){
            // English names the audio by lesson and sentence ID, so lessonID 3 and sentenceID 12
            // give "sentence_3_12".
            case 0:
                if(isPlayNow){
                    mediaPlayer.playSentence(context,
                            "sentence_"+sentence.lessonID+"_"+sentence.sentenceID,
                            false, 0, playSpeedLevel, true, listener);
                }
                break;
            // Plays a slice of the lesson audio from sentence.start to sentence.end. The cast only
            // succeeds on the shared player created for a Chinese language, not on one built with
            // isNewPlayer.
            case 1:
                if(isPlayNow){
                    ((MediaPlayerUtilsChinese)mediaPlayer).playSentence(
                            context, sentence.lessonID, false, (float) sentence.start, (float) sentence.end, playSpeedLevel, true, listener);
                }
                break;
            // Chinese uses the fixed prefix "chinese2_" rather than the language name.
            case 2:
                if(isPlayNow){
                    mediaPlayer.playSentence(context, (("chinese2_" + sentence.sound)), false, 0, playSpeedLevel, true, listener);
                }
                break;
            // Japanese uses sentence.sound as the whole resource name, with no prefix.
            case 3:
                if(isPlayNow){
                    mediaPlayer.playSentence(context, sentence.sound, false, 0, playSpeedLevel, true, listener);
                }
                break;
            case 4:
                if(isPlayNow){
                    mediaPlayer.playSentence(context, "french_" + sentence.sound, false, 0, playSpeedLevel, true, listener);
                }
                break;
            case 5:
                if(isPlayNow){
                    mediaPlayer.playSentence(context, "german_" + sentence.sound, false, 0, playSpeedLevel, true, listener);
                }
                break;
            case 6:
                if(isPlayNow){
                    mediaPlayer.playSentence(context, "spanish_" + sentence.sound, false, 0, playSpeedLevel, true, listener);
                }
                break;
            case 7:
                if(isPlayNow){
                    mediaPlayer.playSentence(context, "russian_" + sentence.sound, false, 0, playSpeedLevel, true, listener);
                }
                break;
            case 8:
                if(isPlayNow){
                    mediaPlayer.playSentence(context, "korean_" + sentence.sound, false, 0, playSpeedLevel, true, listener);
                }
                break;
            case 9:
                if(isPlayNow){
                    mediaPlayer.playSentence(context, "portuguese_" + sentence.sound, false, 0, playSpeedLevel, true, listener);
                }
                break;
            case 10:
                if(isPlayNow){
                    mediaPlayer.playSentence(context, "italian_" + sentence.sound, false, 0, playSpeedLevel, true, listener);
                }
                break;
            case 11:
                if(isPlayNow){
                    mediaPlayer.playSentence(context, "dutch_" + sentence.sound, false, 0, playSpeedLevel, true, listener);
                }
                break;
            case 12:
                if(isPlayNow){
                    mediaPlayer.playSentence(context, "danish_" + sentence.sound, false, 0, playSpeedLevel, true, listener);
                }
                break;
            case 13:
                if(isPlayNow){
                    mediaPlayer.playSentence(context, "swedish_" + sentence.sound, false, 0, playSpeedLevel, true, listener);
                }
                break;
            case 14:
                if(isPlayNow){
                    mediaPlayer.playSentence(context, "icelandic_" + sentence.sound, false, 0, playSpeedLevel, true, listener);
                }
                break;
            case 15:
                if(isPlayNow){
                    mediaPlayer.playSentence(context, "romanian_" + sentence.sound, false, 0, playSpeedLevel, true, listener);
                }
                break;
            case 16:
                if(isPlayNow){
                    mediaPlayer.playSentence(context, "finnish_" + sentence.sound, false, 0, playSpeedLevel, true, listener);
                }
                break;
            case 17:
                if(isPlayNow){
                    mediaPlayer.playSentence(context, "hungarian_" + sentence.sound, false, 0, playSpeedLevel, true, listener);
                }
                break;
            case 18:
                if(isPlayNow){
                    mediaPlayer.playSentence(context, "turkish_" + sentence.sound, false, 0, playSpeedLevel, true, listener);
                }
                break;
            case 19:
                if(isPlayNow){
                    mediaPlayer.playSentence(context, "hindi_" + sentence.sound, false, 0, playSpeedLevel, true, listener);
                }
                break;
            case 20:
                if(isPlayNow){
                    mediaPlayer.playSentence(context, "polish_" + sentence.sound, false, 0, playSpeedLevel, true, listener);
                }
                break;
            case 21:
                if(isPlayNow){
                    mediaPlayer.playSentence(context, "greek_" + sentence.sound, false, 0, playSpeedLevel, true, listener);
                }
                break;
            case 22:
                if(isPlayNow){
                    mediaPlayer.playSentence(context, "czech_" + sentence.sound, false, 0, playSpeedLevel, true, listener);
                }
                break;
            case 23:
                if(isPlayNow){
                    mediaPlayer.playSentence(context, "indonesian_" + sentence.sound, false, 0, playSpeedLevel, true, listener);
                }
                break;
            case 24:
                if(isPlayNow){
                    mediaPlayer.playSentence(context, "esperanto_" + sentence.sound, false, 0, playSpeedLevel, true, listener);
                }
                break;
            case 25:
                if(isPlayNow){
                    mediaPlayer.playSentence(context, "thai_" + sentence.sound, false, 0, playSpeedLevel, true, listener);
                }
                break;
            // Returning null here is what makes checkAudio report no audio. When playing, nothing
            // starts and the listener is never called.
            case 100:
                if(!isPlayNow) return null;
                break;
            // The word-list apps use sentence.sound unprefixed; the empty-string concatenation
            // turns a null sound into "null".
            case 28:
            case 29:
            case 30:
                if(isPlayNow){
                    mediaPlayer.playSentence(context, ("" + sentence.sound), false, 0, playSpeedLevel, true, listener);
                }
                break;
            // Covers -1 and also 31, which has no case of its own. The prefix comes from the data
            // modal's audioName; if no modal is found, nothing plays and the listener never fires.
            default:
                if(isPlayNow) {
                    DataModal modal = MultiAppManager.getDataModal(context);
                    if (modal != null) {
                        mediaPlayer.playSentence(context, ("" + modal.audioName + sentence.sound), false, 0, playSpeedLevel, true, listener);
                    }
                }
                break;
        }

        return mediaPlayer;
    }

}
