package com.talmeza.sentencemaster.sm.helper;

import android.content.Context;

/**
 * Names the play list that ServicePlayConversation plays, from the case PlayControlHelper saved
 * under "pref key play bookmarked".
 */
public class PlaylistHelper {

    /**
     * "Play list: " followed by the list's name in bold: all sentences, bookmarked, the saved
     * group ("pref key saved filter", also for the question-kind and target cases), the saved tag
     * ("pref key play tag - tag name") or the learned sentences under review.
     */
    public static CharSequence getPlayListText(Context context) {
        String name;
        // A missing preference counts as play all. Any unknown saved value also falls to the
        // default and names all sentences.
        switch (SharedPreferencesUtils.getInt(context, ConstantUtils.PREF_KEY_IS_PLAY_BOOKMARK, PlayControlHelper.CASE_PLAY_ALL)) {
            case PlayControlHelper.CASE_PLAY_BOOKMARKED:
                name = GroupHelper.ITEM_BOOKMARK;
                break;
            case PlayControlHelper.CASE_PLAY_GROUP:
            // All three cases show the saved category name, so the question-kind and target cases
            // need that name saved too.
            case PlayControlHelper.CASE_PLAY_QUESTION_KIND_TAG:
            case PlayControlHelper.CASE_PLAY_TARGET_TAG:
                name = PlayControlHelper.getSavedPlayListCategory(context);
                break;
            case PlayControlHelper.CASE_PLAY_TAG:
                // The tag is shown after "#" and lower-cased, whatever case it was saved in.
                name = "#" + PlayControlHelper.getSavedPlayListTagName(context, "").toLowerCase();
                break;
            case PlayControlHelper.CASE_PLAY_REVIEW_ALL_LEARNED:
                name = GroupHelper.ITEM_REVIEW;
                break;
            default:
                name = GroupHelper.ITEM_ALL;
                break;
        }
        return TextUtil.makeSectionOfTextBold("Play list: " + name, name);
    }
}
