package com.talmeza.sentencemaster.sm.contents;

import android.content.Context;

import com.talmeza.sentencemaster.sm.helper.ArrayUtil;
import com.talmeza.sentencemaster.sm.helper.ContentHelper;
import com.talmeza.sentencemaster.sm.helper.JsonHelper;
import com.talmeza.sentencemaster.sm.interfaces.CustomProgressListener;
import com.talmeza.sentencemaster.sm.modals.DataModal;
import com.talmeza.sentencemaster.sm.modals.Sentence;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The one loader for a deck exported from Anki as JSON, the same as Greek and Italian do it with
 * their positions fixed: "<firstJson>.json" holds the notes, each with its fields joined by
 * CONNECTION_1 in "flds", and "<secondJson>.json" maps each media key to a sound file name. The
 * language classes and ContentHelper.parseData hand on to it with the names and positions of
 * their deck.
 */
public class AllDataProcessingFromAnkiStyleJsonModel {
    /**
     * split takes this as a regular expression, where hyphens outside brackets match themselves.
     */
    private static final String CONNECTION_1 = "----------";

    /**
     * contentPositions names, in order, the fields that become sentenceContent, sentenceContent2
     * and sentenceContent3; a missing entry or -1 leaves that text null, so {0, 1} reads like
     * Greek and {2, 3} like Italian. audioPosition is the field holding "[sound:name]", or -1 for
     * a deck without sound. A note lacking a field at a wanted position is left out, as Italian
     * does. With mainData the notes [0, limit) are read, otherwise [limit, size). The dataModal is
     * the app's own entry when the deck comes from it, null for the language classes; only the
     * positions and names given are read. Returns null when the deck is not among the assets.
     */
    public static Sentence[] prepareData(Context context, boolean mainData, DataModal dataModal, int[] contentPositions, int audioPosition, String firstJson, String secondJson, CustomProgressListener listener) {
        String deck = JsonHelper.loadJSONFromAsset(context, firstJson + ".json");
        if (deck == null) {
            return null;
        }
        ArrayList<JSONObject> jsonObjects = JsonHelper.parseJsonStringToListOfJSONObject(deck);
        // Loaded only for a deck with sound. Otherwise it stays null and is never read.
        Map<String, String> mediaKeys = audioPosition != -1 ? getMediaKeysByFileName(context, secondJson) : null;

        // The highest field any text or the sound needs, and -1 entries never raise it. With {0,
        // 1} and 3 it is 3, so a note needs at least 4 fields.
        int lastNeededField = audioPosition;
        for (int position : contentPositions) {
            lastNeededField = Math.max(lastNeededField, position);
        }

        ArrayList<Sentence> sentences = new ArrayList<>();
        // Both parts split at the same limit, so a main call and an other call together read every
        // note once.
        int limit = ContentHelper.getLimit(jsonObjects.size());
        int startIndex = mainData ? 0 : limit;
        int size = mainData ? limit : jsonObjects.size();
        // This is zero for an empty range. The loop then never runs, so the progress division is
        // never by zero.
        int total = size - startIndex;
        for (int i = startIndex; i < size; i++) {
            try {
                // A note without "flds" throws JSONException, is logged, and produces no sentence.
                String[] texts = jsonObjects.get(i).getString("flds").split(CONNECTION_1);
                if (texts.length > lastNeededField) {
                    Sentence sentence = new Sentence(getField(texts, contentPositions, 0), getField(texts, contentPositions, 1), getField(texts, contentPositions, 2), -1, -1, -1);
                    // A file name the media map lacks gives a null sound.
                    if (audioPosition != -1) {
                        // Only the file name is left to look up once the brackets and the
                        // "sound:" prefix are stripped.
                        sentence.setSound(mediaKeys.get(texts[audioPosition].replace("[", "").replace("]", "").replace("sound:", "")));
                    }
                    sentences.add(sentence);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Every note in the range counts, skipped ones too, so the last one reports 100.
            if (listener != null) {
                // Integer division: with 7 notes the listener gets 14, 28, 42, 57, 71, 85, 100.
                listener.updateProgress((i - startIndex + 1) * 100 / total);
            }
        }
        return ArrayUtil.sentencesListAsArray(sentences);
    }

    private static String getField(String[] texts, int[] contentPositions, int index) {
        return index < contentPositions.length && contentPositions[index] != -1 ? texts[contentPositions[index]] : null;
    }

    /**
     * The media map turned round once, from sound file name to media key. Where two keys name the
     * same file the first in the map's iteration order is kept, as the linear search of Greek
     * returns. Without the media asset every sound stays null.
     */
    private static Map<String, String> getMediaKeysByFileName(Context context, String secondJson) {
        HashMap<String, String> keysByFileName = new HashMap<>();
        String media = JsonHelper.loadJSONFromAsset(context, secondJson + ".json");
        if (media != null) {
            Map<String, String> mediaFileNames = JsonHelper.parseJsonStringToMap(JsonHelper.parseJson(media));
            for (Map.Entry<String, String> entry : mediaFileNames.entrySet()) {
                if (!keysByFileName.containsKey(entry.getValue())) {
                    keysByFileName.put(entry.getValue(), entry.getKey());
                }
            }
        }
        return keysByFileName;
    }
}
