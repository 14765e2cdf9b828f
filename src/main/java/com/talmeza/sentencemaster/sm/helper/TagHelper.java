/*
 * Keeps sentence tags (Easy, Medium, Hard, Hidden) in shared preferences, one JSON list of
 * sentence id strings per tag, stored under the key prefix plus the tag name. Lookups read and
 * parse the stored list on every call, and writes parse, change and re-save the whole list, so no
 * state is kept in memory between calls. Navigation methods step through a tag's list in stored
 * order and wrap around at either end. Dialog methods build pickers over the three visible tags
 * and report the user's choice through the listener they are given.
 */
package com.talmeza.sentencemaster.sm.helper;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;

import com.talmeza.sentencemaster.sm.R;
import com.talmeza.sentencemaster.sm.interfaces.CustomActionListener;
import com.talmeza.sentencemaster.sm.interfaces.CustomContextMenuListener;
import com.talmeza.sentencemaster.sm.interfaces.CustomListener;
import com.talmeza.sentencemaster.sm.interfaces.CustomReturnBooleanListener;
import com.talmeza.sentencemaster.sm.interfaces.CustomSelectTagListener;
import com.talmeza.sentencemaster.sm.interfaces.ListSelectListener2;
import com.talmeza.sentencemaster.sm.modals.Sentence;

import java.util.ArrayList;
import java.util.List;

public class TagHelper {

    /**
     * Each tag name is both the preference key suffix and the text shown to the user, so renaming
     * one loses access to lists already saved under the old name.
     */
    public static final String TAG_EASY = "Easy";
    public static final String TAG_MEDIUM = "Medium";
    public static final String TAG_HARD = "Hard";
    public static final String TAG_HIDDEN = "Hidden";
    /**
     * Returned when a sentence is in none of the four lists; it is not one of the three selectable
     * tags.
     */
    public static final String TAG_EMPTY = "No tag";
    private static final String PREF_KEY_TAG = "pref key tag - ";

    /**
     * Returns "-1" when the tag has no stored list or the list is empty; otherwise returns the id
     * that was added first.
     */
    public static String getFirstId(Context context, String currentTag) {
        String json = SharedPreferencesUtils.getString(context, PREF_KEY_TAG + currentTag, "");
        List<String> list = new ArrayList<>();
        if (json.equals("")) {
            list = new ArrayList<>();
        } else {
            list = JsonUtil.parseJsonStringToList(json);
        }
        if (list.isEmpty()) return "-1";
        return list.get(0);
    }

    /**
     * The first matching list wins, checked in the order Easy, Medium, Hard, Hidden, so a sentence
     * stored under several tags reports only the earliest one. Ids are compared as the decimal
     * string of tempSentenceIDForUse.
     */
    public static String getTagsOfSentence(Context context, Sentence sentence) {
        if (sentence == null) {
            return TAG_EMPTY;
        } else if (containedSentence(context, TAG_EASY, "" + sentence.tempSentenceIDForUse)) {
            return TAG_EASY;
        } else if (containedSentence(context, TAG_MEDIUM, "" + sentence.tempSentenceIDForUse)) {
            return TAG_MEDIUM;
        } else if (containedSentence(context, TAG_HARD, "" + sentence.tempSentenceIDForUse)) {
            return TAG_HARD;
        } else if (containedSentence(context, TAG_HIDDEN, "" + sentence.tempSentenceIDForUse)) {
            return TAG_HIDDEN;
        } else {
            return TAG_EMPTY;
        }
    }

    /**
     * Hidden is never checked, so a sentence tagged only Hidden does not make this list non-empty.
     */
    private static ArrayList<String> getAvailableTags(Context context) {
        ArrayList<String> list = new ArrayList<>();
        for (String s :
                new String[]{TAG_EASY, TAG_MEDIUM, TAG_HARD}) {
            String json = SharedPreferencesUtils.getString(context, PREF_KEY_TAG + s, "");
            List<String> savedList = new ArrayList<>();
            if (json.equals("")) {
                savedList = new ArrayList<>();
            } else {
                savedList = JsonUtil.parseJsonStringToList(json);
            }
            if (!savedList.isEmpty()) {
                list.add(s);
            }
        }
        return list;
    }

    /**
     * Returns the id before currentSentenceId and wraps to the end. With the list [a, b, c], the
     * id a gives c and c gives b.
     */
    public static String getLastId(Context context, String currentSentenceId, String tagName) {
        String json = SharedPreferencesUtils.getString(context, PREF_KEY_TAG + tagName, "");
        List<String> list = new ArrayList<>();
        if (json.equals("")) {
            list = new ArrayList<>();
        } else {
            list = JsonUtil.parseJsonStringToList(json);
        }
        if (list.isEmpty()) return "-1";
        int foundIndex = -1;
        // The loop does not stop at a match, so with duplicate ids the last occurrence is used.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(currentSentenceId)) {
                foundIndex = i;
            }
        }
        // An index of 0 (first item) and -1 (id not in the list) both fall through to the final
        // element.
        if (foundIndex > 0) {
            return list.get(foundIndex - 1);
        } else {
            return list.get(list.size() - 1);
        }
    }

    private static String getFinalId(Context context, String currentTag) {
        String json = SharedPreferencesUtils.getString(context, PREF_KEY_TAG + currentTag, "");
        List<String> list = new ArrayList<>();
        if (json.equals("")) {
            list = new ArrayList<>();
        } else {
            list = JsonUtil.parseJsonStringToList(json);
        }
        if (list.isEmpty()) return "-1";
        return list.get(list.size() - 1);
    }

    /**
     * Returns the id after currentSentenceId and wraps to the start. With [a, b, c], c gives a,
     * and an id missing from the list gives a too, because index -1 plus one is 0.
     */
    public static String getNextId(Context context, String currentSentenceId, String tagName) {
        String json = SharedPreferencesUtils.getString(context, PREF_KEY_TAG + tagName, "");
        List<String> list = new ArrayList<>();
        if (json.equals("")) {
            list = new ArrayList<>();
        } else {
            list = JsonUtil.parseJsonStringToList(json);
        }
        if (list.isEmpty()) return "-1";
        int foundIndex = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(currentSentenceId)) {
                foundIndex = i;
            }
        }
        if (foundIndex < list.size() - 1) {
            return list.get(foundIndex + 1);
        } else {
            return list.get(0);
        }
    }

    /**
     * For an empty tag, getFinalId gives "-1", so this is true only when currentSentenceId is
     * "-1".
     */
    public static boolean isTheLast(Context context, String currentSentenceId, String currentTag) {
        return getFinalId(context, currentTag).equals(currentSentenceId);
    }

    public static String[] getTagsText(Context context) {
        return new String[]{TAG_EASY, TAG_MEDIUM, TAG_HARD};
    }

    /**
     * The list is filled on a worker thread and handed to the listener in onPostExecute, which
     * runs on the main thread.
     */
    public static void getTagSentenceInBackground(final Context context, final String tag, final CustomListener customListener) {
        final List<Sentence> result = new ArrayList<>();
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                result.addAll(getTagSentenceInForeground(context, tag));
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                customListener.takeAction(result);
                super.onPostExecute(aVoid);
            }
        }.execute();
    }

    /**
     * Hidden sentences count as tagged here because getTagsOfSentence checks Hidden, so they are
     * left out of the result. Each sentence costs up to four preference reads and parses.
     */
    public static void getNoTagSentenceInBackground(final Context context, final ArrayList<Sentence> sentences, final CustomListener customListener) {
        final List<Sentence> result = new ArrayList<>();
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                for (Sentence s :
                        sentences) {
                    if (getTagsOfSentence(context, s).equals(TAG_EMPTY)) {
                        result.add(s);
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                customListener.takeAction(result);
                super.onPostExecute(aVoid);
            }
        }.execute();
    }

    public static List<Sentence> getTagSentenceInForeground(Context context, String tagName) {
        String tagSaveName = tagName;
        // a prefixed name like "x_Tag" is stored under the part after the underscore
        tagSaveName = tagSaveName.contains("_") ? tagSaveName.split("_")[1] : tagSaveName;
        List<Sentence> result = new ArrayList<>();
        String json = SharedPreferencesUtils.getString(context, PREF_KEY_TAG + tagSaveName, "");
        List<String> list = new ArrayList<>();
        if (json.equals("")) {
            list = new ArrayList<>();
        } else {
            list = JsonUtil.parseJsonStringToList(json);
        }
        // Stored order is kept. Ids for which ContentHelper.findSentence returns null are skipped,
        // so the result can be shorter than the stored list.
        for (String id : list) {
            Sentence item = ContentHelper.findSentence(id);
            if (item != null) {
                result.add(item);
            }
        }
        return result;
    }

    private static void addSentenceToTagList(Context context, String tag, String sentenceId) {
        String json = SharedPreferencesUtils.getString(context, PREF_KEY_TAG + tag, "");
        ArrayList<String> list = new ArrayList<>();
        if (json.equals("")) {
            list = new ArrayList<>();
        } else {
            list = JsonUtil.parseJsonStringToList(json);
        }
        // The id is appended with no duplicate check, so callers remove it from its old tag first,
        // as actionSetTag and the dialogs do.
        list.add(sentenceId);
        SharedPreferencesUtils.setString(context, PREF_KEY_TAG + tag, JsonUtil.createJsonFromListString(list));
    }

    private static void removeSentenceFromTagList(Context context, String tag, String sentenceId) {
        String json = SharedPreferencesUtils.getString(context, PREF_KEY_TAG + tag, "");
        if (json.equals("")) {
            return;
        }
        // Only the first matching entry is removed. The list is saved back even when the id was
        // not found.
        ArrayList<String> list = JsonUtil.parseJsonStringToList(json);
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(sentenceId)) {
                list.remove(i);
                break;
            }
        }
        SharedPreferencesUtils.setString(context, PREF_KEY_TAG + tag, JsonUtil.createJsonFromListString(list));
    }

    /**
     * Reports true through the callback, synchronously, when any of Easy, Medium or Hard has at
     * least one id.
     */
    public static void checkIfBookmarkedListHasItem(Context context, final CustomReturnBooleanListener customBooleanListener) {
        ArrayList<String> tags = getAvailableTags(context);
        customBooleanListener.actionReturnBoo(!tags.isEmpty());
    }

    /**
     * A null tag clears the sentence's tag. Removal uses the tag found by getTagsOfSentence, so a
     * sentence in several lists is removed only from the first one.
     */
    public static void actionSetTag(Context context, Sentence sentence, String tag) {
        if (sentence == null) {
            return;
        }
        // For an untagged sentence this targets the "No tag" key, and nothing is removed unless a
        // list has been stored under that key.
        removeSentenceFromTagList(context, getTagsOfSentence(context, sentence), "" + sentence.tempSentenceIDForUse);
        if (tag != null) {
            addSentenceToTagList(context, tag, "" + sentence.tempSentenceIDForUse);
        }
    }

    public static void showSelectTagDialog(Activity activity, Sentence sentence, CustomActionListener customActionListener) {
        Drawable[] drawables = getTagDrawableIcons(activity);
        String[] tags = new String[]{TAG_EASY, TAG_MEDIUM, TAG_HARD};
        // The index is -1 when the sentence is untagged or Hidden, because Hidden is not among the
        // three options.
        int index = ArrayUtil.arrayAsList(tags).indexOf(getTagsOfSentence(activity, sentence));

        DialogUtils.showCustomListDialog(activity, "Select tags", tags,
                new String[]{"", "", ""}, null, drawables, null, index,
                (ListSelectListener2) (dialogInterface, s, i) -> {
                    removeSentenceFromTagList(activity, getTagsOfSentence(activity, sentence), "" + sentence.tempSentenceIDForUse);
                    // s[0] is the chosen tag text. The sentence is removed from its current tag
                    // before being added, so it ends up with one tag.
                    addSentenceToTagList(activity, s[0], "" + sentence.tempSentenceIDForUse);
                    if (customActionListener != null) {
                        customActionListener.action(false);
                    }
                }, "Clear tag", ((DialogInterface.OnClickListener) (dialogInterface, i) -> {
                    removeSentenceFromTagList(activity, getTagsOfSentence(activity, sentence), "" + sentence.tempSentenceIDForUse);
                    if (customActionListener != null) {
                        customActionListener.action(false);
                    }
                }));
    }

    /**
     * Lets the user pick one of the non-empty tags. It shows a toast and returns early when all
     * three are empty.
     */
    public static void showSelectTagDialog(Context context, CustomSelectTagListener customSelectTagListener) {
        if (getAvailableTags(context).isEmpty()) {
            ToastUtil.toast(context, "There is no tag sentence", false);
            return;
        }
        // A null label is passed for each empty tag, and the listeners keep a fixed order of Easy,
        // Medium, Hard. Each getAvailableTags call reads and parses all three lists again.
        DialogUtils.showCustomContextMenu(context, true,
                getAvailableTags(context).contains(TAG_EASY) ? TAG_EASY : null,
                getAvailableTags(context).contains(TAG_MEDIUM) ? TAG_MEDIUM : null,
                getAvailableTags(context).contains(TAG_HARD) ? TAG_HARD : null,
                null, null, -1, -1, -1, -1, -1,
                new CustomContextMenuListener() {
                    @Override
                    public void onClick() {
                        customSelectTagListener.selectTag(TAG_EASY);
                    }
                }, new CustomContextMenuListener() {
                    @Override
                    public void onClick() {
                        customSelectTagListener.selectTag(TAG_MEDIUM);
                    }
                }, new CustomContextMenuListener() {
                    @Override
                    public void onClick() {
                        customSelectTagListener.selectTag(TAG_HARD);
                    }
                }, null, null);
    }

    /**
     * tagName is combined with the prefix to find the list.
     */
    static boolean containedSentence(Context context, String tagName, String s) {
        // The match is exact string equality, so ids must use the same text form as when they were
        // stored.
        String json = SharedPreferencesUtils.getString(context, PREF_KEY_TAG + tagName, "");
        if (json.equals("")) {
            return false;
        }
        List<String> list = JsonUtil.parseJsonStringToList(json);
        for (String item : list) {
            if (item.equals(s)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The array order Easy, Medium, Hard matches the indices used by getTagColorDrawableIcon and
     * the selection dialog: yellow, green, red.
     */
    public static Drawable[] getTagDrawableIcons(Context context) {
        return new Drawable[]{
                context.getResources().getDrawable(R.drawable.ic_tag_60_yellow_light),
                context.getResources().getDrawable(R.drawable.ic_tag_60_green_light),
                context.getResources().getDrawable(R.drawable.ic_tag_60_red_light),
        };
    }

    /**
     * Returns 0 for Hidden, "No tag" or any other name. tag must not be null, because a switch on
     * a null String throws NullPointerException.
     */
    public static int getTagIconID(Context context, String tag) {
        switch (tag) {
            case TAG_EASY:
                return R.drawable.ic_tag_60_yellow_light;
            case TAG_MEDIUM:
                return R.drawable.ic_tag_60_green_light;
            case TAG_HARD:
                return R.drawable.ic_tag_60_red_light;
        }
        return 0;
    }

    /**
     * sentence must not be null. A Hidden or untagged sentence gets the gray icon, because Hidden
     * is not checked here.
     */
    public static Drawable getTagColorDrawableIcon(Context context, Sentence sentence) {
        if (containedSentence(context, TAG_EASY, "" + sentence.tempSentenceIDForUse)) {
            return getTagDrawableIcons(context)[0];
        } else if (containedSentence(context, TAG_MEDIUM, "" + sentence.tempSentenceIDForUse)) {
            return getTagDrawableIcons(context)[1];
        } else if (containedSentence(context, TAG_HARD, "" + sentence.tempSentenceIDForUse)) {
            return getTagDrawableIcons(context)[2];
        } else {
            return context.getResources().getDrawable(R.drawable.ic_tag_60_l_gray);
        }
    }

    /**
     * Unlike getTagsOfSentence, this does not check Hidden, so Hidden and untagged sentences both
     * return the "Add tag" prompt text.
     */
    public static String getTag(Context context, Sentence sentence) {
        if (containedSentence(context, TAG_EASY, "" + sentence.tempSentenceIDForUse)) {
            return getTagsText(context)[0];
        } else if (containedSentence(context, TAG_MEDIUM, "" + sentence.tempSentenceIDForUse)) {
            return getTagsText(context)[1];
        } else if (containedSentence(context, TAG_HARD, "" + sentence.tempSentenceIDForUse)) {
            return getTagsText(context)[2];
        } else {
            return "Add tag";
        }
    }
}
