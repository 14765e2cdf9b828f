package com.talmeza.sentencemaster.sm.helper;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Reads the Anki-style JSON exports bundled in assets: a deck file is a JSON array of note
 * objects, and its media file is one object that maps media keys to file names.
 */
public class JsonHelper {

    /**
     * Returns the whole asset as UTF-8 text, or null when the asset is missing or unreadable.
     */
    public static String loadJSONFromAsset(Context context, String fileName) {
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open(fileName);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            // Each read may fill only part of the buffer, so only the first length bytes are
            // copied each time.
            byte[] buffer = new byte[8192];
            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }
            // The text is decoded only once every byte has been read, so a multi-byte UTF-8
            // character split across two reads still decodes whole.
            return new String(outputStream.toByteArray(), "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // open can throw before inputStream is assigned, so the stream may still be null here.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Parses a JSON object; null text or text that is not a JSON object gives null.
     */
    public static JSONObject parseJson(String json) {
        if (json == null) {
            return null;
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Copies every top-level entry into a map, each value as text. A null object gives an empty
     * map.
     */
    public static Map<String, String> parseJsonStringToMap(JSONObject jsonObject) {
        Map<String, String> map = new HashMap<>();
        if (jsonObject == null) {
            return map;
        }
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // optString stores values that are not strings, such as numbers, booleans and nested
            // objects, as their text form. The HashMap keeps no key order.
            map.put(key, jsonObject.optString(key));
        }
        return map;
    }

    /**
     * Returns the objects of a JSON array in order. Null text or text that is not an array gives
     * an empty list, and entries that are not objects are skipped.
     */
    public static ArrayList<JSONObject> parseJsonStringToListOfJSONObject(String json) {
        ArrayList<JSONObject> list = new ArrayList<>();
        if (json == null) {
            return list;
        }
        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                // optJSONObject gives null for entries that are not objects. Those entries are
                // dropped, so a list index can differ from the array index.
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                if (jsonObject != null) {
                    list.add(jsonObject);
                }
            }
        } catch (JSONException e) {
            // Only the JSONArray constructor throws here, before any entry is added, so a parse
            // error always yields an empty list.
            e.printStackTrace();
        }
        return list;
    }
}
