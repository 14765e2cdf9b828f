// Stand-in for FastSave (yehiahd): stores lists of objects as Gson JSON in the app's default SharedPreferences.
package com.appizona.yehiahd.fastsave;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class FastSave {
    private static FastSave instance;

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    private FastSave(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static void init(Context context) {
        instance = new FastSave(PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext()));
    }

    public static FastSave getInstance() {
        if (instance == null) {
            throw new IllegalStateException("FastSave.init(Context) must be called first");
        }
        return instance;
    }

    public <T> void saveObjectsList(String key, List<T> objects) {
        preferences.edit().putString(key, gson.toJson(objects)).apply();
    }

    /** The list stored under key, or null when nothing is stored there. */
    public <T> List<T> getObjectsList(String key, Class<T> classOfT) {
        String json = preferences.getString(key, null);
        if (json == null) {
            return null;
        }
        return gson.fromJson(json, TypeToken.getParameterized(List.class, classOfT).getType());
    }
}
