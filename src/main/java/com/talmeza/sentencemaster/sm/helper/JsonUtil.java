/*
 * Converts a list of strings to and from JSON text with Gson, creating a new Gson on each call.
 */
package com.talmeza.sentencemaster.sm.helper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class JsonUtil {
    public static String createJsonFromListString(ArrayList<String> list) {
        Gson gson = new Gson();
        return gson.toJson(list);
    }

    /**
     * A null or empty input makes Gson return null, which becomes an empty list here; malformed
     * JSON throws a JsonSyntaxException, which this method does not catch.
     */
    public static ArrayList<String> parseJsonStringToList(String def) {
        Gson gson = new Gson();
        // The anonymous TypeToken subclass keeps the generic type ArrayList<String> for Gson at
        // runtime.
        Type type = new TypeToken<ArrayList<String>>() {
        }.getType();
        ArrayList<String> result = gson.fromJson(def, type);
        if (result == null)
            result = new ArrayList<>();

        return result;
    }
}
