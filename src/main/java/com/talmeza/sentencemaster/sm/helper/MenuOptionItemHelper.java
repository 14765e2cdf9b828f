/*
 * Builds two ordered lists of menu entries, each entry carrying a label, an icon, an id and a
 * running index. The drawer list starts with fixed entries, which are more in the English-learning
 * app. Then come one entry per stored tag, grammar topics for two named languages, goal targets
 * when that setting is on, and three review entries. The quick-action list holds the same fixed
 * entries plus one tag entry and a review entry. Tag ids start at 100, and later entries keep
 * counting from there.
 */
package com.talmeza.sentencemaster.sm.helper;

import android.content.Context;

import com.talmeza.sentencemaster.sm.R;
import com.talmeza.sentencemaster.sm.modals.CustomLearningPlanModel;

import java.util.ArrayList;

public class MenuOptionItemHelper {

    /**
     * Besides the fixed entries, ids come from one counter that starts at 100. Tags and grammar
     * topics use post-increment. Later entries use pre-increment, so the value the counter holds
     * at that point is skipped, and index skips the same way.
     */
    public static ArrayList<ViewUtil.MenuItemHelperModal> createMenuData(Context context) {

        int index = 0;
        ArrayList<ViewUtil.MenuItemHelperModal> data = new ArrayList<>();

        // The English app gets eight fixed entries (index 0 to 7); other apps get three (index 0
        // to 2).
        if (MultiAppManager.defineAppIsLearningEnglishApp()) {
            data.add(new ViewUtil.MenuItemHelperModal("All sentences/phrases", R.drawable.ic_feather_pen_128, -1, 0, R.id.item_all, index++));
            data.add(new ViewUtil.MenuItemHelperModal("Bookmarked", R.drawable.ic_feather_pen_128, -1, 0, R.id.item_bookmark, index++));
            data.add(new ViewUtil.MenuItemHelperModal("Group..", R.drawable.ic_feather_pen_128, -1, 0, R.id.item_group, index++));
            data.add(new ViewUtil.MenuItemHelperModal("Preposition", R.drawable.ic_feather_pen_128, -1, 0, R.id.item_prep, index++));
            data.add(new ViewUtil.MenuItemHelperModal("Adjective", R.drawable.ic_feather_pen_128, -1, 0, R.id.item_adj, index++));
            data.add(new ViewUtil.MenuItemHelperModal("Articles", R.drawable.ic_feather_pen_128, -1, 0, R.id.item_articles, index++));
            data.add(new ViewUtil.MenuItemHelperModal("Modal verb", R.drawable.ic_feather_pen_128, -1, 0, R.id.item_modal, index++));
            data.add(new ViewUtil.MenuItemHelperModal("Tobe", R.drawable.ic_feather_pen_128, -1, 0, R.id.item_tobe, index++));
        } else {
            // not include these items
            data.add(new ViewUtil.MenuItemHelperModal("All sentences/phrases", R.drawable.ic_feather_pen_128, -1, 0, R.id.item_all, index++));
            data.add(new ViewUtil.MenuItemHelperModal("Bookmarked", R.drawable.ic_feather_pen_128, -1, 0, R.id.item_bookmark, index++));
            data.add(new ViewUtil.MenuItemHelperModal("Group..", R.drawable.ic_feather_pen_128, -1, 0, R.id.item_group, index++));
        }

        String[] tags = TagHelper.getTagsText(context);

        // Tag ids begin at 100, and each label is "tag_" plus the tag text. For example, two tags
        // get ids 100 and 101, leaving tagId at 102.
        int tagId = 100;
        for (String tag : tags
        ) {
            data.add(new ViewUtil.MenuItemHelperModal("tag_" + tag, TagHelper.getTagIconID(context, tag), -1, 0, tagId, index++));
            tagId++;
        }

        // Grammar topics are added only for these two exact language strings, and they continue
        // the tag id sequence.
        if (MultiAppManager.getLanguage().equals("British English Phrases, Sentences & Grammar") || MultiAppManager.getLanguage().equals(
                "British English Phrases, Sentences & Grammar 2"
        )) {
            for (String grammarTitle : GrammarInUseQuestionHelper.getTopics()
            ) {
                data.add(new ViewUtil.MenuItemHelperModal(grammarTitle, R.drawable.ic_feather_pen_128, -1, 0, tagId++, index++));
            }

        }


        // Target entries appear only when the "pref key set goal" setting is true (false by
        // default) and at least one target exists.
        if (SettingHelper.getAppSetting(context, "pref key set goal", false) && !TargetHelper.getTargets(context).isEmpty()) {
            // adding first item with label is unarchived target and text label

            String starting = TargetHelper.getStartingLabel(context).trim();
            // An empty starting label adds no suffix; otherwise the label is shown in parentheses.
            starting = starting.isEmpty() ? "" : " (" + starting + ")";
            data.add(new ViewUtil.MenuItemHelperModal("Unarchived target" + starting, R.drawable.ic_goal_color_128, -1, 0, ++tagId, ++index));


            // adding archived targets
            for (TargetHelper.TargetObject o : TargetHelper.getTargets(context)
            ) {
                String finish = o.getTargetFinishLabel();
                // A blank finish label leaves the prefix "Archived target: " with nothing after
                // it.
                finish = finish.trim().isEmpty() ? "" : " " + finish;
                data.add(new ViewUtil.MenuItemHelperModal("Archived target: " + finish, R.drawable.ic_goal_color_128, -1, 0, ++tagId, ++index));
            }

        }

        // Tracing the English app with two tags, no grammar topics and no targets: tagId is 102
        // and index is 10 here, so the review entry gets id 103 and index 11.
        data.add(new ViewUtil.MenuItemHelperModal("Review learned sentences", R.drawable.ic_past_128, -1, 0, ++tagId, ++index));
        data.add(new ViewUtil.MenuItemHelperModal("Long time ago", R.drawable.ic_past_128, -1, 0, ++tagId, ++index));
        data.add(new ViewUtil.MenuItemHelperModal("Disable sentences", R.drawable.ic_hidden_128, -1, 0, ++tagId, ++index));


        return data;
    }

    /**
     * Entries here all use true as their first argument. Only the fixed entries differ between the
     * English app and other apps, in both label text and set.
     */
    public static ArrayList<CustomLearningPlanModel> createQuickLearningActionModel(Context context) {
        ArrayList<CustomLearningPlanModel> list = new ArrayList<>();
        int ind = 0;
        if (MultiAppManager.defineAppIsLearningEnglishApp()) {
            list.add(new CustomLearningPlanModel(true, "All sentences", R.drawable.ic_feather_pen_128, -1, 0, R.id.item_all, ind++));
            list.add(new CustomLearningPlanModel(true, "Bookmarked", R.drawable.ic_bookmarks_512, -1, 0, R.id.item_bookmark, ind++));
            list.add(new CustomLearningPlanModel(true, "Group", R.drawable.ic_book_512, -1, 0, R.id.item_group, ind++));
            list.add(new CustomLearningPlanModel(true, "Preposition", R.drawable.ic_prep_512, -1, 0, R.id.item_prep, ind++));
            list.add(new CustomLearningPlanModel(true, "Adjective", R.drawable.ic_adj_512, -1, 0, R.id.item_adj, ind++));
            list.add(new CustomLearningPlanModel(true, "Articles", R.drawable.ic_articles_512, -1, 0, R.id.item_articles, ind++));
            list.add(new CustomLearningPlanModel(true, "Modal verb", R.drawable.ic_modal_512, -1, 0, R.id.item_modal, ind++));
            list.add(new CustomLearningPlanModel(true, "Tobe", R.drawable.ic_tobe_512, -1, 0, R.id.item_tobe, ind++));
        } else {
            // not include these
            list.add(new CustomLearningPlanModel(true, "All sentences/phrases", R.drawable.ic_feather_pen_128, -1, 0, R.id.item_all, ind++));
            list.add(new CustomLearningPlanModel(true, "Bookmarked", R.drawable.ic_bookmarks_512, -1, 0, R.id.item_bookmark, ind++));
            list.add(new CustomLearningPlanModel(true, "Group..", R.drawable.ic_book_512, -1, 0, R.id.item_group, ind++));

        }

        // The tag entry uses the literal id 101. With pre-increment, ind skips one value; for
        // example, in the English app it becomes 9.
        list.add(new CustomLearningPlanModel(true, "Tag sentences", R.drawable.ic_tags_512, -1, 0, 101, ++ind));
        // Gets the same index as the tag entry just above it, because ind is not incremented
        // again.
        list.add(new CustomLearningPlanModel(true, "Review learned sentences", R.drawable.ic_past_128, -1, 0, R.id.item_review, ind));


        return list;
    }
}
