/*
 * Describes one custom learning plan and decides whether it should be offered. Its title, its
 * image id, an active flag and an id are kept. The colour arguments given to the constructor are
 * not stored. checkActive chooses a data check by matching the title text and reports the outcome
 * through a boolean callback.
 */
package com.talmeza.sentencemaster.sm.modals;

import android.content.Context;

import com.talmeza.sentencemaster.sm.helper.BookmarkHelper;
import com.talmeza.sentencemaster.sm.helper.ContentHelper;
import com.talmeza.sentencemaster.sm.helper.TagHelper;
import com.talmeza.sentencemaster.sm.interfaces.CustomListener;
import com.talmeza.sentencemaster.sm.interfaces.CustomReturnBooleanListener;

import java.util.List;

public class CustomLearningPlanModel {

    public String title;
    public int imvID;
    public final boolean active;
    public final int id;

    public CustomLearningPlanModel(boolean active, String title, int imvID, int colorDarkInt, int colorLightInt, int id, int colorProText) {
        this.active = active;
        this.title = title;
        this.imvID = imvID;
        this.id = id;
    }

    /**
     * Only three exact, case-sensitive titles trigger a data check, and each reports true only
     * when its source has items. Any other title reports true at once on the calling thread. For
     * the helper-based branches, when the answer arrives depends on those helpers.
     */
    public void checkActive(Context context, final CustomReturnBooleanListener listener) {
        if (title.equals("Bookmarked")) {
            BookmarkHelper.instantCheckIfBookmarkedListHasItem(context, new CustomReturnBooleanListener() {
                @Override
                public void actionReturnBoo(boolean boo) {
                    listener.actionReturnBoo(boo);
                }
            });
        } else if (title.equals("Tag sentences")) {
            TagHelper.checkIfBookmarkedListHasItem(context, new CustomReturnBooleanListener() {
                @Override
                public void actionReturnBoo(boolean boo) {
                    listener.actionReturnBoo(boo);
                }
            });
        } else if (title.equals("Review learned sentences")) {
            ContentHelper.getListenedOrPractisedSentenceInBackground(context, new CustomListener() {
                @Override
                public void takeAction(List<Sentence> sentenceCustomModal) {
                    // An empty list of listened or practised sentences means there is nothing to
                    // review, so false is reported.
                    if (!sentenceCustomModal.isEmpty()) {
                        listener.actionReturnBoo(true);
                    } else {
                        listener.actionReturnBoo(false);
                    }
                }
            });
        } else {
            listener.actionReturnBoo(true);
        }
    }
}
