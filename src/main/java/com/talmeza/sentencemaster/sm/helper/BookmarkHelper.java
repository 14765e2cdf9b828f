/*
 * Keeps the user's bookmarked sentence ids as a JSON array of strings in shared preferences under
 * one fixed key. Each method reads the stored string again, treats the empty default as an empty
 * list and parses it, so nothing is cached between calls. The add and remove paths write the whole
 * list back. The id readers step through the bookmarks in stored order with wrap-around and return
 * "-1" when there are none. The two loaders turn ids into Sentence objects, one on the caller's
 * thread and one through an AsyncTask.
 */
package com.talmeza.sentencemaster.sm.helper;

import android.content.Context;
import android.os.AsyncTask;

import com.talmeza.sentencemaster.sm.interfaces.CustomListener;
import com.talmeza.sentencemaster.sm.interfaces.CustomReturnBooleanListener;
import com.talmeza.sentencemaster.sm.modals.Sentence;

import java.util.ArrayList;
import java.util.List;

public class BookmarkHelper {
    /**
     * This string is the preference key the list is stored under, so changing it leaves existing
     * bookmarks unreachable.
     */
    private static final String PREF_KEY_BOOKMARK_SENTENCE = "pref key bookmark sentence";

    /**
     * Appends without a duplicate check, so calling it twice stores the id twice;
     * switchBookmarkASentence avoids that by asking containedSentence first.
     */
    public static void addToBookmarkSentence(Context context, String id) {
        String json = SharedPreferencesUtils.getString(context, getPrefKey(), "");
        ArrayList<String> list;
        if (json.equals("")) {
            list = new ArrayList<>();
        } else {
            list = JsonUtil.parseJsonStringToList(json);
        }
        list.add(id);
        String newJson = JsonUtil.createJsonFromListString(list);
        SharedPreferencesUtils.setString(context, getPrefKey(), newJson);
    }

    /**
     * An empty stored string returns false without parsing; otherwise it is a linear scan.
     */
    public static boolean containedSentence(Context context, String id) {
        String json = SharedPreferencesUtils.getString(context, getPrefKey(), "");
        if (json.equals("")) return false;
        List<String> list = JsonUtil.parseJsonStringToList(json);
        for (String s : list) {
            if (s.equals(id)) return true;
        }
        return false;
    }

    /**
     * doInBackground fills the list off the main thread, and onPostExecute, which AsyncTask runs
     * on the main thread, passes it to the listener. The method itself returns before loading
     * finishes.
     */
    public static void getBookmarkedSentenceInBackground(final Context context, final CustomListener customListener) {
        final List<Sentence> sentences = new ArrayList<>();
        AsyncTask<Void, Void, Void> asyncTask = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                sentences.addAll(getBookmarkedSentenceInForeground(context, null));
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
     * Keeps the stored order and drops any id for which ContentHelper.findSentence returns null,
     * so the result can be shorter than the id list.
     */
    public static ArrayList<Sentence> getBookmarkedSentenceInForeground(Context context, final CustomListener customListener) {
        ArrayList<Sentence> sentences = new ArrayList<>();
        String json = SharedPreferencesUtils.getString(context, getPrefKey(), "");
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
        return sentences;
    }

    /**
     * Returns the last stored id, or "-1" when the list is empty, which makes isTheLast(context,
     * "-1") true when nothing is bookmarked.
     */
    private static String getFinalId(Context context) {
        String json = SharedPreferencesUtils.getString(context, getPrefKey(), "");
        List<String> list;
        if (json.equals("")) {
            list = new ArrayList<>();
        } else {
            list = JsonUtil.parseJsonStringToList(json);
        }
        if (list.isEmpty()) return "-1";
        return list.get(list.size() - 1);
    }

    public static String getFirstId(Context context) {
        String json = SharedPreferencesUtils.getString(context, getPrefKey(), "");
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
     * Steps back one place from idd, wrapping to the end. With [a, b, c], b gives index 1 and
     * returns a. a gives index 0, fails index > 0 and returns c. An unknown idd leaves index at -1
     * and also returns c.
     */
    public static String getLastId(Context context, String idd) {
        String json = SharedPreferencesUtils.getString(context, getPrefKey(), "");
        List<String> list;
        if (json.equals("")) {
            list = new ArrayList<>();
        } else {
            list = JsonUtil.parseJsonStringToList(json);
        }
        if (list.isEmpty()) return "-1";
        int index = -1;
        // The loop does not break, so when the id appears more than once its last position is
        // used.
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
     * Steps forward one place, wrapping to the start. With [a, b, c], b returns c. c gives index
     * 2, which is not below 2, so a is returned. An unknown idd leaves index at -1, which ++index
     * turns into 0, so a is returned.
     */
    public static String getNextId(Context context, String idd) {
        String json = SharedPreferencesUtils.getString(context, getPrefKey(), "");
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

    private static String getPrefKey() {
        return PREF_KEY_BOOKMARK_SENTENCE;
    }

    public static String getRandomNextId(Context context) {
        String json = SharedPreferencesUtils.getString(context, getPrefKey(), "");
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

    /**
     * Calls the listener synchronously on the caller's thread, passing whether at least one id is
     * stored.
     */
    public static void instantCheckIfBookmarkedListHasItem(Context context, CustomReturnBooleanListener returnBooleanListener) {
        String json = SharedPreferencesUtils.getString(context, getPrefKey(), "");
        List<String> list;
        if (json.equals("")) {
            list = new ArrayList<>();
        } else {
            list = JsonUtil.parseJsonStringToList(json);
        }
        boolean hasItem = !list.isEmpty();
        returnBooleanListener.actionReturnBoo(hasItem);
    }

    public static boolean isTheLast(Context context, String id) {
        return getFinalId(context).equals(id);
    }

    /**
     * Removes only the first match because the loop breaks. An absent id still writes the
     * unchanged list back, and an empty stored string returns without writing.
     */
    private static void removeToBookmarkSentence(Context context, String id) {
        String json = SharedPreferencesUtils.getString(context, getPrefKey(), "");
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
        SharedPreferencesUtils.setString(context, getPrefKey(), newJson);
    }

    /**
     * Toggles membership and returns true when the id was added, false when it was removed.
     */
    public static boolean switchBookmarkASentence(Context context, String prefKey, String id) {
        if (!containedSentence(context, id)) {
            addToBookmarkSentence(context, id);
            return true;
        } else {
            removeToBookmarkSentence(context, id);

            return false;

        }
    }
}
