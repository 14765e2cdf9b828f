/*
 * Stores lists of bookmarked ids as JSON string arrays in shared preferences, with every method
 * taking the preference key, so separate lists are kept apart. Each call re-reads and re-parses
 * the stored string and treats the empty default as an empty list. Add and remove write the whole
 * list back. The navigation readers wrap around and return "-1" for an empty list. Of the two
 * loaders, the background one resolves ids through ContentHelper.findSentence and the foreground
 * one indexes into a caller-supplied array.
 */
package com.talmeza.sentencemaster.sm.helper;

import android.content.Context;
import android.os.AsyncTask;

import com.talmeza.sentencemaster.sm.interfaces.CustomListener;
import com.talmeza.sentencemaster.sm.modals.Sentence;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BookmarkWordsHelper {
    /**
     * These fields are public and not final, so reassigning one changes which stored list every
     * later call using it reads and writes. Their string values are the stored keys themselves.
     */
    public static String  PREF_KEY_BOOKMARK_IDIOMS = "pref key bookmarked idioms";
    public static String  PREF_KEY_BOOKMARK_PHRASALS = "pref key bookmarked words";
    /**
     * Appends without a duplicate check; switchBookmarkASentence only calls it after
     * containedSentence reports the id absent.
     */
    private static void addToBookmarkSentence(String prefKey, Context context, String id) {
        String json = SharedPreferencesUtils.getString(context, prefKey, "");
        ArrayList<String> list;
        if (json.equals("")) {
            list = new ArrayList<>();
        } else {
            list = JsonUtil.parseJsonStringToList(json);
        }
        list.add(id);
        String newJson = JsonUtil.createJsonFromListString(list);
        SharedPreferencesUtils.setString(context, prefKey, newJson);
    }

    public static boolean containedSentence(String prefKey, Context context, String id) {
        String json = SharedPreferencesUtils.getString(context, prefKey, "");
        if (json.equals("")) return false;
        List<String> list = JsonUtil.parseJsonStringToList(json);
        for (String s : list) {
            if (s.equals(id)) return true;
        }
        return false;
    }

    /**
     * Returns a key string that differs from both key fields, so a list stored under it is
     * separate from theirs.
     */
    public static String getBookmarkKeyForWordsSeries() {
        return "bookmarked words";
    }

    /**
     * Reads and resolves ids in doInBackground, skipping those with no matching sentence, then
     * hands the list to the listener on the main thread in onPostExecute. The call returns before
     * the load finishes.
     */
    public static void getBookmarkedSentenceInBackground(final String prefKey, final HashMap<Integer, Sentence> sentenceHashMap, final Context context, final CustomListener customListener) {
        final List<Sentence> sentences = new ArrayList<>();
        AsyncTask<Void, Void, Void> asyncTask = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                String json = SharedPreferencesUtils.getString(context, prefKey, "");
                List<String> list;
                if (json.equals("")) {
                    list = new ArrayList<>();
                } else {
                    list = JsonUtil.parseJsonStringToList(json);
                }
                for (String s : list) {
                    Sentence sentence = ContentHelper.findSentence(s);
                    if (sentence != null) {
                        sentences.add(sentence);
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                customListener.takeAction(sentences);
                super.onPostExecute(aVoid);
            }
        };
        asyncTask.execute();
    }

    /**
     * Each stored id must be the decimal text of an index into initSentencePhrasals, so "3"
     * selects element 3. A non-numeric id makes Integer.valueOf throw NumberFormatException, and
     * an id at or past the array length throws ArrayIndexOutOfBoundsException. Null slots are
     * skipped.
     */
    public static ArrayList<Sentence> getBookmarkedSentenceInForeground(String prefKey, Sentence[] initSentencePhrasals, Context context, final CustomListener customListener) {
        ArrayList<Sentence> sentences = new ArrayList<>();
        String json = SharedPreferencesUtils.getString(context, prefKey, "");
        List<String> list;
        if (json.equals("")) {
            list = new ArrayList<>();
        } else {
            list = JsonUtil.parseJsonStringToList(json);
        }
        for (String s : list) {
            Sentence sentence = initSentencePhrasals[Integer.valueOf(s)];
            if (sentence != null) {
                sentences.add(sentence);
            }
        }
        return sentences;
    }

    /**
     * "-1" stands for an empty list, so isTheLast(key, context, "-1") is true when that list is
     * empty.
     */
    private static String getFinalId(String  prefKey,Context context) {
        String json = SharedPreferencesUtils.getString(context, prefKey, "");
        List<String> list;
        if (json.equals("")) {
            list = new ArrayList<>();
        } else {
            list = JsonUtil.parseJsonStringToList(json);
        }
        if (list.isEmpty()) return "-1";
        return list.get(list.size() - 1);
    }

    public static String getFirstId(String  prefKey, Context context) {
        String json = SharedPreferencesUtils.getString(context, prefKey, "");
        List<String> list;
        if (json.equals("")) {
            list = new ArrayList<>();
        } else {
            list = JsonUtil.parseJsonStringToList(json);
        }
        if (list.isEmpty()) return "-1";
        return list.get(0);
    }

    /**
     * Steps back with wrap-around. For [4, 7, 9], "7" returns "4". "4" sits at index 0, fails
     * index > 0 and returns "9". An unknown id leaves index at -1 and also returns "9". A repeated
     * id uses its last position, because the loop does not break.
     */
    public static String getLastId(String prefKey, Context context, String idd) {
        String json = SharedPreferencesUtils.getString(context, prefKey, "");
        List<String> list;
        if (json.equals("")) {
            list = new ArrayList<>();
        } else {
            list = JsonUtil.parseJsonStringToList(json);
        }
        if (list.isEmpty()) return "-1";
        int index = -1;
        for (int i = 0; i < list.size(); i++) {
            String s = list.get(i);
            if (s.equals(idd)) {
                index = i;
            }
        }
        if (index > 0) {
            return list.get(--index);
        }
        return list.get(list.size() - 1);
    }

    /**
     * Steps forward with wrap-around. For [4, 7, 9], "7" returns "9". "9" sits at index 2, which
     * is not below 2, so "4" is returned. An unknown id leaves index at -1, which ++index turns
     * into 0, so "4" is returned.
     */
    public static String getNextId(String  prefKey,Context context, String idd) {
        String json = SharedPreferencesUtils.getString(context, prefKey, "");
        List<String> list;
        if (json.equals("")) {
            list = new ArrayList<>();
        } else {
            list = JsonUtil.parseJsonStringToList(json);
        }
        if (list.isEmpty()) return "-1";
        int index = -1;
        for (int i = 0; i < list.size(); i++) {
            String s = list.get(i);
            if (s.equals(idd)) {
                index = i;
            }
        }
        if (index < list.size() - 1) {
            return list.get(++index);
        }
        return list.get(0);
    }

    public static String getRandomNextId(String prefKey, Context context) {
        String json = SharedPreferencesUtils.getString(context, prefKey, "");
        List<String> list;
        if (json.equals("")) {
            list = new ArrayList<>();
        } else {
            list = JsonUtil.parseJsonStringToList(json);
        }
        if (list.isEmpty()) return "-1";
        // The current id plays no part; the index comes from randInt with bounds 0 and size - 1.
        int index = RandUtils.randInt(0, list.size() - 1);
        return list.get(index);
    }

    public static boolean isTheLast(String prefKey, Context context, String id) {
        return getFinalId(prefKey,context).equals(id);
    }

    /**
     * Removes only the first match because the loop breaks. An absent id still writes the
     * unchanged list back, and an empty stored string returns without writing.
     */
    private static void removeToBookmarkSentence(String  prefKey, Context context, String id) {
        String json = SharedPreferencesUtils.getString(context, prefKey, "");
        if (json.equals("")) return;
        ArrayList<String> list = JsonUtil.parseJsonStringToList(json);
        int index = -1;
        for (int i = 0; i < list.size(); i++) {
            String s = list.get(i);
            if (s.equals(id)) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            list.remove(index);
        }
        String newJson = JsonUtil.createJsonFromListString(list);
        SharedPreferencesUtils.setString(context, prefKey, newJson);
    }

    /**
     * Returns true when the id was added and false when it was removed.
     */
    public static boolean switchBookmarkASentence(String prefKey, Context context, String bookmarkText, String id) {
        if (!containedSentence(prefKey, context, id)) {
            addToBookmarkSentence(prefKey, context, id);
            return true;
        } else {
            removeToBookmarkSentence(prefKey, context, id);
            return false;
        }
    }

}
