/*
 * Loads the ic1.json asset and builds Sentence objects for the records of one practice level,
 * passing progress to an optional listener. Each "flds" string is split, and its first two parts
 * become the sentence text. The fourth part, a sound reference, goes to getRealFileName. That
 * method looks it up by value in the static mediaFileNames map, which is filled once from
 * ic1_media.json.
 */
package com.talmeza.sentencemaster.sm.contents;

import android.content.Context;

import com.talmeza.sentencemaster.sm.helper.ArrayUtil;
import com.talmeza.sentencemaster.sm.helper.ContentHelper;
import com.talmeza.sentencemaster.sm.helper.JsonHelper;
import com.talmeza.sentencemaster.sm.interfaces.CustomProgressListener;
import com.talmeza.sentencemaster.sm.modals.Sentence;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Icelandic {
    /**
     * Interpreted by split as a regex that matches the literal dashes.
     */
    private static final String CONNECTION_1 = "----------";
    private static final String CONNECTION_2 = "---break---";

    /**
     * Populated on the first getRealFileName call and kept for later ones.
     */
    private static Map<String, String> mediaFileNames;

    // Returns the media key whose value is the given sound file name.
    private static String getRealFileName(Context context, String fileName) {
        if (mediaFileNames == null) {
            mediaFileNames = JsonHelper.parseJsonStringToMap(
                    JsonHelper.parseJson(JsonHelper.loadJSONFromAsset(context, "ic1_media.json"))
            );
        }
        // Compares fileName against each value in turn; returns null when no value is equal.
        for (String key : mediaFileNames.keySet()) {
            if (mediaFileNames.get(key).equals(fileName))
                return key;
        }
        return null;
    }

    public static Sentence[] prepareData(Context context, boolean practiceLevel1, CustomProgressListener listener) {
        ArrayList<JSONObject> jsonObjects = JsonHelper.parseJsonStringToListOfJSONObject(JsonHelper.loadJSONFromAsset(context, "ic1.json"));

        ArrayList<Sentence> sentences = new ArrayList<>();
        // Level 1 takes indices 0 to limit-1, otherwise limit to the end. For 100 records and a
        // limit of 30, that is 30 versus 70 records, the same as total.
        int startIndex = !practiceLevel1 ? ContentHelper.getLimit(jsonObjects.size()) : 0;
        int size = !practiceLevel1 ? jsonObjects.size() : ContentHelper.getLimit(jsonObjects.size());
        int total = !practiceLevel1 ? jsonObjects.size() - ContentHelper.getLimit(jsonObjects.size()) : ContentHelper.getLimit(jsonObjects.size());
        int current = 0;
        for (int i = startIndex; i < size; i++) {
            JSONObject obj = jsonObjects.get(i);
            try {
                // split omits trailing empty parts. Only a JSONException from getString is handled
                // here.
                String[] texts = obj.getString("flds").split(CONNECTION_1);
                Sentence sentence = new Sentence(texts[0], texts[1], null, -1, -1, -1);
                // Strips "[", "]" and "sound:", so "[sound:a.mp3]" becomes "a.mp3".
                String soundName = getRealFileName(context, texts[3].replace("[", "").replace("]", "").replace("sound:", ""));
                sentence.setSound(soundName);
                sentences.add(sentence);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Counted whether or not the record succeeded. With total 70, the 35th visit reports
            // 35*100/70 = 50, and the final visit reports 100.
            current++;
            if (listener != null)
                listener.updateProgress(total != 0 ? current * 100 / total : 0);
        }
        Sentence[] ret = ArrayUtil.sentencesListAsArray(sentences);

        String s = "";
        for (Sentence sentence : ret) {
            s += "\"" + sentence.sound + "\",\n";
        }
        return ret;
    }

    /**
     * Inverts the map into a new one. A repeated value keeps the key visited last.
     */
    public static <K, V> HashMap<V, K> reverse(Map<K, V> map) {
        HashMap<V, K> rev = new HashMap<>();
        for (Map.Entry<K, V> entry : map.entrySet())
            rev.put(entry.getValue(), entry.getKey());
        return rev;
    }
}
