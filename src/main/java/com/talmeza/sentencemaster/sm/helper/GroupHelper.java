/*
 * Splits the sentence list into numbered groups of ten by each sentence's tempSentenceIDForUse and
 * handles the group names the app shows and stores. One group is written "##group N" and several
 * as "##group 1,3,5". getGroupNames and createAMultipleGroupString build these names.
 * analyzeAndDecideSentenceIsBelongToAGroupWithGroupName reads them back to test membership, and
 * getGroupSentenceID expands them into sentence ids. Names without "group" are treated as grammar
 * quiz topics, matched against the labels GrammarInUseQuestionHelper.getTopics produces.
 */
package com.talmeza.sentencemaster.sm.helper;

import android.app.Activity;
import android.content.Context;

import com.talmeza.sentencemaster.sm.R;
import com.talmeza.sentencemaster.sm.interfaces.ListSelectListener;
import com.talmeza.sentencemaster.sm.interfaces.ListSelectListenerMultiItem;
import com.talmeza.sentencemaster.sm.modals.Sentence;

import java.util.ArrayList;

public class GroupHelper {


    /**
     * Separates group numbers inside a multi-group name.
     */
    private static final String CONNECT_GROUP_NAME = ",";

    public static final String PREFIX_GROUP = "##group";
    public static final String ITEM_BOOKMARK = "Bookmarked";
    public static final String ITEM_REVIEW = "Review learned sentences";
    public static final String ITEM_TAG = "Tag sentences";

    public static final String INSTANT_GROUP = "#selected sentences";
    public static final String ITEM_ALL = "All sentences";

    public static final String ITEM_LEARNED = "Learned";
    public static final String CONSTANT_DISABLE_SENTENCE = "Disable sentences";
    public static final String CONSTANT_LONG_TIME_AGO = "Long time ago";

    public static final String AGO_1_YESTERDAY = "#yesterday";
    public static final String AGO_1_WEEK = "#1 week ago";
    public static final String AGO_2_WEEK = "#2 weeks ago";
    public static final String AGO_1_MONTH = "#1 month ago";
    public static final String AGO_3_MONTH = "#3 months ago";
    public static final String AGO_6_MONTH = "#6 months ago";


    /**
     * Sentences per group; group positions, group counts and id ranges all derive from it.
     */
    private static final int NUMBER_IN_GROUP = 10;


    /**
     * One-based group position: ids 0–9 give 1, id 25 gives 3.
     */
    public static int getGroupPos(Sentence sentence) {
        return sentence.tempSentenceIDForUse / NUMBER_IN_GROUP + 1;
    }

    public static String getGroupName(Sentence sentence) {
        return PREFIX_GROUP + " " + getGroupPos(sentence);
    }

    /**
     * Same number as getGroupPos but as a string, for comparison with the pieces of a multi-group
     * name.
     */
    private static String getGroupNameNumberOnly(Sentence sentence) {
        return "" + (sentence.tempSentenceIDForUse / NUMBER_IN_GROUP + 1);
    }

    /**
     * Maps the bookmark and review menu ids to their names; any other id means all sentences.
     */
    public static String getGroupNameBaseOnAnSpecialId(int id) {
        switch (id) {
            case R.id.item_bookmark:
                return ITEM_BOOKMARK;
            case R.id.item_review:
                return ITEM_REVIEW;
            default:
                return ITEM_ALL;
        }
    }

    /**
     * Builds the list in display order: all sentences, Bookmarked only when a bookmarked sentence
     * exists, one "tag_" entry per tag, the review item, then every numbered group.
     */
    public static String[] getGroupNames(Context context) {
        ArrayList<String> list = new ArrayList<>();

        list.add(ITEM_ALL);
        if (BookmarkHelper.getBookmarkedSentenceInForeground(context, null).size() > 0) {
            list.add(ITEM_BOOKMARK);
        }
        for (String tagName : TagHelper.getTagsText(context)) {
            list.add("tag_" + tagName);
        }
        list.add(ITEM_REVIEW);
        // Rounded up: with 25 sentences groups 1 to 3 are listed, and group 3 holds ids 20–24.
        for (int i = 0; i < (ContentHelper.getAllSentencesNumber() + NUMBER_IN_GROUP - 1) / NUMBER_IN_GROUP; i++) {
            String str = PREFIX_GROUP + " " + (i + 1);
            list.add(str);
        }


        return ArrayUtil.listAsArray(list);
    }

    public static String[] getGroupNames_OnlyGroup(Context context) {
        ArrayList<String> list = new ArrayList<>();

        for (int i = 0; i < (ContentHelper.getAllSentencesNumber() + NUMBER_IN_GROUP - 1) / NUMBER_IN_GROUP; i++) {
            String str = PREFIX_GROUP + " " + (i + 1);
            list.add(str);
        }

        return ArrayUtil.listAsArray(list);
    }

    /**
     * The prefix is joined to the number directly, so the caller supplies any separating space, as
     * actionUpdateListBySelectingAGroup does with "##group ".
     */
    public static String[] getGroupNamesWithOutAll(String prefix) {
        ArrayList<String> list = new ArrayList<>();

        for (int i = 0; i < (ContentHelper.getAllSentencesNumber() + NUMBER_IN_GROUP - 1) / NUMBER_IN_GROUP; i++) {
            String str = prefix + (i + 1);
            list.add(str);
        }

        return ArrayUtil.listAsArray(list);
    }


    public static boolean contain(Sentence sentence, String group) {
        return analyzeAndDecideSentenceIsBelongToAGroupWithGroupName(sentence, group);
    }

    /**
     * like groupName=##group 1,3,5
     */
    public static boolean analyzeAndDecideSentenceIsBelongToAGroupWithGroupName(Sentence sentence, String groupName) {
        if (groupName.contains("group")) {
            if (groupName.contains(CONNECT_GROUP_NAME)) {
                String[] groupNamesIndexes = groupName.replaceAll("##group", "").trim().split(CONNECT_GROUP_NAME);
                for (String number : groupNamesIndexes) {
                    if (GroupHelper.getGroupNameNumberOnly(sentence).equals(number)) {
                        return true;
                    }
                }

                return false;
            } else {
                // A single group name must equal "##group N" exactly.
                return GroupHelper.getGroupName(sentence).equals(groupName);
            }

        } else {
            // grammar quiz packages
            switch (MultiAppManager.getLanguage()) {
                case "British English Phrases, Sentences & Grammar":
                case "British English Phrases, Sentences & Grammar 2":

                    String topic = sentence.subDataForGrammarInUsePackage.topic;
                    if (topic.equals(groupName.replace("Grammar quiz: ", "").trim())) {
                        return true;
                    }
                    break;
            }
        }

        return false;
    }


    /**
     * ["##group 1", "##group 3"] => "##group 1,3"
     * ["##group 1"] => "##group 1"
     */
    public static String createAMultipleGroupString(ArrayList<String> groupNamesFromArray) {
        if (groupNamesFromArray.size() == 1) {
            return groupNamesFromArray.get(0);
        } else {
            String numbers = "";
            for (String s : groupNamesFromArray) {
                String replace = s.replaceAll("##group", "").trim();
                if (numbers.isEmpty()) {
                    numbers = replace;
                } else {
                    numbers = numbers + "," + replace;
                }
            }
            return "##group " + numbers;
        }
    }

    /**
     * groupName format:
     * ##group 1,2,3,21
     * OR
     * ##group 4
     */
    public static String getBriefGroupsToDisplayInController(String groupName) {
        if (groupName.contains(CONNECT_GROUP_NAME)) {
            String[] strs = groupName.replaceAll("##group", "").split(CONNECT_GROUP_NAME);
            String parts = "";
            for (String str : strs) {
                if (parts.isEmpty()) {
                    parts = str.replaceAll("##group", "");
                } else {
                    parts = parts + "," + str.replaceAll("##group", "");
                }
            }

            groupName = "##group " + parts;
        }
        return groupName;
    }

    public static String getBriefGroupsToDisplayInController(ArrayList<String> groupNames) {
        String groupName = "";
        if (groupNames.size() == 1) {
            groupName = groupNames.get(0);
        } else {
            groupName = GroupHelper.createAMultipleGroupString(groupNames);
            groupName = GroupHelper.getBriefGroupsToDisplayInController(groupName);
        }

        return groupName;
    }

    /**
     * "All sentences" expands to ids 0 up to the sentence count minus one. Any other name must be
     * in ##group form, or Integer.parseInt throws NumberFormatException. Each one-based group N
     * adds the ten ids from (N-1)*10, so "##group 1,3" gives 0–9 and 20–29.
     */
    public static ArrayList<Integer> getGroupSentenceID(Context context, String groupName) {

        ArrayList<Integer> list_g = new ArrayList<>();

        boolean loadAll = groupName.equals(ITEM_ALL);
        if (loadAll) {
            for (int i = 0; i < ContentHelper.getAllSentencesNumber(); i++) {
                list_g.add(i);
            }
        } else {
            // like ##group 1,2 or ##group 1
            ArrayList<Integer> list_groups = new ArrayList<>();//zero-based group indexes
            if (groupName.contains(CONNECT_GROUP_NAME)) {
                String[] groupNamesIndexes = groupName.split(CONNECT_GROUP_NAME);

                // Each piece is trimmed after its prefix is removed, so spaces around the commas
                // are accepted here.
                for (String n : groupNamesIndexes)
                    list_groups.add(Integer.parseInt(n.replaceAll(GroupHelper.PREFIX_GROUP, "").trim()) - 1);
            } else {
                list_groups.add(Integer.parseInt(groupName.replaceAll(GroupHelper.PREFIX_GROUP, "").trim()) - 1);
            }

            for (int groupID : list_groups) {
                for (int i = groupID * NUMBER_IN_GROUP; i < (groupID + 1) * NUMBER_IN_GROUP; i++) {
                    list_g.add(i);
                }
            }
        }

        return list_g;
    }

    public static ArrayList<Sentence> getGroupSentences(Context context, String groupName) {
        return ContentHelper.getSentences(context, "all, no filter", groupName, null);
    }


    /**
     * Opens the group selection dialog with the numbered group names and the first group
     * preselected, passing showAll and both listeners on to DialogUtils.
     */
    public static void actionUpdateListBySelectingAGroup(Activity activity, boolean showAll, ListSelectListener listener, ListSelectListenerMultiItem listenerMultiItem) {
        String[] groupNames2 = GroupHelper.getGroupNamesWithOutAll(GroupHelper.PREFIX_GROUP + " ");
        ArrayList<String> groupNameList = ArrayUtil.arrayAsList(groupNames2);

        String[] itemValues = new String[groupNameList.size()];

        for (int i = 0; i < groupNameList.size(); i++) {
            itemValues[i] = groupNameList.get(i);
        }

        ArrayList<Integer> selectedIndexes = new ArrayList<>();
        selectedIndexes.add(0);

        String title = "Select group";

        DialogUtils.showSelectGroupDialog(activity, true, title, GroupHelper.getGroupNames_OnlyGroup(activity), selectedIndexes,
                    showAll, listener, listenerMultiItem);

    }

    /**
     * Shortens the review item's label to "Review"; other names are returned unchanged.
     */
    public static String getGroupOptionName(String group) {
        String res = group;
        switch (group) {
            case ITEM_REVIEW:
                res = "Review";
                break;
            default:
                break;
        }
        return res;
    }
}
