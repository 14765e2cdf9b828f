/*
 * Drives the playback controls of a screen. iniViewAndListener wires the play, speed, repeat and
 * shuffle buttons of a given layout. The click handlers store the user's choices in shared
 * preferences and then start or notify ServicePlayConversation. Play first passes through
 * PremiumHelper. If the service is already playing, Play toggles it; otherwise a menu picks a
 * playlist case, and the matching actionPlay method saves that case, starts the service with an
 * intent and refreshes the playlist label. Static getters and setters hold the saved group, quiz
 * filter and tag name that the menus read and write.
 */
package com.talmeza.sentencemaster.sm.helper;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.talmeza.sentencemaster.sm.R;
import com.talmeza.sentencemaster.sm.billing.PremiumHelper;
import com.talmeza.sentencemaster.sm.enums.SET_STATE;
import com.talmeza.sentencemaster.sm.interfaces.CustomActionListener;
import com.talmeza.sentencemaster.sm.interfaces.CustomContextMenuListener;
import com.talmeza.sentencemaster.sm.interfaces.CustomListener1;
import com.talmeza.sentencemaster.sm.interfaces.ListSelectListener;
import com.talmeza.sentencemaster.sm.interfaces.ListSelectListener2;
import com.talmeza.sentencemaster.sm.services.ServicePlayConversation;

//General class for Play control
public class PlayControlHelper {

    /**
     * Playlist cases that the actionPlay methods write under "pref key play bookmarked", and that
     * playListCase is matched against when the short play menu is built.
     */
    public static final int CASE_PLAY_ALL = 1, CASE_PLAY_BOOKMARKED = 2, CASE_PLAY_GROUP = 3, CASE_PLAY_TAG = 4, CASE_PLAY_QUESTION_KIND_TAG = 5, CASE_PLAY_TARGET_TAG = 6;
    public static final int CASE_PLAY_REVIEW_ALL_LEARNED = 7;
    /**
     * Preference key of the current sentence id, stored as an int and read back by getCurrentId.
     */
    private static final String CURRENT_SENTENCE_ID = "current sentence id";
    /**
     * Chooses the second entry of the short play menu in actionClickPlayButton. Its default
     * CASE_PLAY_ALL matches no switch branch, so that entry and its title stay null.
     */
    public static int playListCase = CASE_PLAY_ALL;


    private void actionClickBookmarkButton(View layout, Context context) {
    }

    //CASE OF ACTION PLAY
    //1.all 2bookmarked, 3#group, 4#tag, 5question + kind tag, 6 target + level tag, 7 review



    private void actionClickIconSetPlaySpeed(Context context ) {
        // A null listener is passed, so nothing here reacts after the new speed is saved.
        PlaySpeedUtils.actionChangePlaySpeed(context, null);
    }

    /**
     * Shows the seven repeat modes with the stored one preselected, saves the pick through
     * RepeatUtil, and tells a running service. The three modes that play X times first ask for X.
     */
    private void actionClickRepeatIcon(Context context) {

        //0 RepeatForTheWholeOnce,  1RepeatXTime, 2RepeatForever, 3RepeatWholeOnce
        // 4RepeatWholeForever, 5RepeatWholeXTime, 6RepeatWholeForeverXTime
        String[] repeatContentText = new String[]{"Play current sentence ONE TIME and then STOP", "Play current sentence X TIME and then STOP", "Play current sentence REPEATEDLY until you click stop", "Play ALL sentences in list CONTINUOUSLY and STOP when the last one is finished", "Play ALL sentences in list CONTINUOUSLY and REPLAY when the last one is finished", "Play ALL sentences in list CONTINUOUSLY and STOP when the last one is finished. But each sentence will be replayed X TIME.", "Play ALL sentences in list CONTINUOUSLY and REPLAY when the last is finished. But each sentence will be replayed X TIME"};
        // One empty title per option. selectedIndex comes straight from the stored mode, so the
        // positions in all three arrays must line up with the mode numbers listed above.
        String[] repeatTitleText = new String[]{"","","","","","",""};
        int[] repeatIcon = new int[]{R.drawable.ic_play_once_50_color, R.drawable.ic_play_one_repeat_x_50_color, R.drawable.ic_play_one_repeat_50_color, R.drawable.ic_list_50_color, R.drawable.ic_list_repeat_50_color, R.drawable.ic_list_repeat_x_50_color, R.drawable.ic_list_repeat_x_50_color_repeat};

        int selectedIndex = SharedPreferencesUtils.getInt2("pref key repeat mode", context, RepeatUtil.REPEAT_PLAY_LIST_UNTIL_THE_END);

        DialogUtils.showCustomListDialog((Activity) context, "Select repeat option", repeatContentText, repeatTitleText, repeatIcon, null, null, selectedIndex, new ListSelectListener2() {
            @Override
            public void action(DialogInterface dialog, String[] selectedText, int position) {
                // setRepeatOption turns the chosen text into a mode number and returns it. That
                // number decides whether X is asked for and is what the service is told.
                int select = RepeatUtil.setRepeatOption(context, selectedText[0]);

                //options that need a number of times ask for it first
                if (select==RepeatUtil.REPEAT_PLAY_LIST_UNTIL_THE_END_WITH_X_TIME_EACH_LESSON || select==RepeatUtil.REPEAT_PLAY_LIST_UNTIL_THE_END_WITH_X_TIME_EACH_LESSON_AND_REPLAY || select==RepeatUtil.REPEAT_X_TIME_AND_STOP) {
                    // The number dialog opens prefilled with the stored X, or with
                    // ConstantUtils.DEFAULT_REPEAT_TIME_FOR_EACH_LESSON when none is stored.
                    int x = SharedPreferencesUtils.getInt2("play the lesson x time and stop", context, ConstantUtils.DEFAULT_REPEAT_TIME_FOR_EACH_LESSON);
                    DialogUtils.showCustomSelectNumberDialog(context, null, -1, -1, new CustomListener1() {
                        @Override
                        public void takeAction(int x) {
                            // For the X-time modes the service is notified only here, after X is
                            // saved, not when the mode itself was picked.
                            SharedPreferencesUtils.setInt(context, "play the lesson x time and stop", x);
                            // get() is null when no service instance exists; then only the
                            // preferences change.
                            if (ServicePlayConversation.get()!=null)ServicePlayConversation.get().notifyRepeatOptionChange(select);
                        }
                    }, x, null);
                }else {
                    if (ServicePlayConversation.get()!=null)ServicePlayConversation.get().notifyRepeatOptionChange(select);
                }
            }
        }, null, null);

    }

    private void actionClickShuffleIcon(View layout, Context context) {
        // Reads the shuffle flag, inverts it and writes it back. For example, false becomes true.
        SettingHelper.setAppSetting(context, "pref key shuffle playlist", !SettingHelper.getAppSetting(context, "pref key shuffle playlist", false));
        // The flag is read again after the write. The icon is fully opaque when shuffle is on and
        // at 0.3 when it is off, the same rule iniViewAndListener applies on setup.
        layout.findViewById(R.id.icon_shuffle).setAlpha(SettingHelper.getAppSetting(context, "pref key shuffle playlist", false) ? 1 : 0.3f);
    }

    /**
     * Plays the group whose name setSavedPlayListCategory stored beforehand, as the group dialog
     * does just before calling this.
     */
    private void actionPlayAGroup(Context context, View layout, CustomActionListener customActionListener) {

        // The playlist case travels through this preference. The intent itself gets the fixed case
        // value 1 passed below.
        SharedPreferencesUtils.setInt(context, "pref key play bookmarked", CASE_PLAY_GROUP);

        // The item_id extra is the stored current sentence id, so playback is asked to begin from
        // that sentence.
        startBackgroundService(context, getCurrentId(context), 1);

        //update UI
        TextView tv = layout.findViewById(R.id.tvPlayList);
        // The label is only updated when the layout contains tvPlayList.
        if (tv!=null)tv.setText(PlaylistHelper.getPlayListText(context));

        // The caller's listener, if any, is told false once playback has been started.
        if (customActionListener != null)
            customActionListener.action(false);
    }


    /**
     * Same steps as actionPlayAGroup, with CASE_PLAY_QUESTION_KIND_TAG stored as the case.
     */
    private void actionPlayAQuestionKindTag(Context context, View layout, CustomActionListener customActionListener) {
        SharedPreferencesUtils.setInt(context, "pref key play bookmarked", CASE_PLAY_QUESTION_KIND_TAG);

        startBackgroundService(context, getCurrentId(context), 1);

        //update UI
        TextView tv = layout.findViewById(R.id.tvPlayList);
        if (tv!=null)tv.setText(PlaylistHelper.getPlayListText(context));

        if (customActionListener != null)
            customActionListener.action(false);
    }

    /**
     * Same steps as actionPlayAGroup, with CASE_PLAY_TAG stored. The tag dialog saves the tag name
     * through setSavedPlayListTagName before calling this.
     */
    private void actionPlayATag(Context context, View layout, CustomActionListener customActionListener) {

        SharedPreferencesUtils.setInt(context, "pref key play bookmarked", CASE_PLAY_TAG);

        startBackgroundService(context, getCurrentId(context), 1);

        //update UI
        TextView tv = layout.findViewById(R.id.tvPlayList);
        if (tv!=null)tv.setText(PlaylistHelper.getPlayListText(context));
        if (customActionListener != null)
            customActionListener.action(false);
    }

    /**
     * Same steps as actionPlayAGroup, with CASE_PLAY_TARGET_TAG stored as the case.
     */
    private void actionPlayATargetTag(Context context, View layout, CustomActionListener customActionListener) {

        SharedPreferencesUtils.setInt(context, "pref key play bookmarked", CASE_PLAY_TARGET_TAG);

        startBackgroundService(context, getCurrentId(context), 1);

        //update UI
        TextView tv = layout.findViewById(R.id.tvPlayList);
        if (tv!=null)tv.setText(PlaylistHelper.getPlayListText(context));
        if (customActionListener != null)
            customActionListener.action(false);
    }

    /**
     * Same steps as actionPlayAGroup, with CASE_PLAY_ALL stored as the case.
     */
    private void actionPlayAllSentence(Context context, View layout, CustomActionListener customActionListener) {

        SharedPreferencesUtils.setInt(context, "pref key play bookmarked", CASE_PLAY_ALL);

        startBackgroundService(context, getCurrentId(context), 1);

        //update UI
        TextView tv = layout.findViewById(R.id.tvPlayList);
        if (tv!=null)tv.setText(PlaylistHelper.getPlayListText(context));
        if (customActionListener != null)
            customActionListener.action(false);
    }

    /**
     * Same steps as actionPlayAGroup, with CASE_PLAY_BOOKMARKED stored as the case.
     */
    private void actionPlayBookmarked(Context context, View layout, CustomActionListener customActionListener) {
        SharedPreferencesUtils.setInt(context, "pref key play bookmarked", CASE_PLAY_BOOKMARKED);
        startBackgroundService(context, getCurrentId(context), 1);
        //update UI
        TextView tv = layout.findViewById(R.id.tvPlayList);
        if (tv!=null)tv.setText(PlaylistHelper.getPlayListText(context));
        if (customActionListener != null)
            customActionListener.action(false);
    }

    /**
     * Same steps as actionPlayAGroup, with CASE_PLAY_REVIEW_ALL_LEARNED stored as the case.
     */
    private void actionPlayReviewed(Context context, View layout, CustomActionListener customActionListener) {

        SharedPreferencesUtils.setInt(context, "pref key play bookmarked", CASE_PLAY_REVIEW_ALL_LEARNED);

        startBackgroundService(context, getCurrentId(context), 1);

        //update UI
        TextView tv = layout.findViewById(R.id.tvPlayList);
        if (tv!=null)tv.setText(PlaylistHelper.getPlayListText(context));
        if (customActionListener != null)
            customActionListener.action(false);

    }

    private String getCurrentId(Context context) {
        // Turns the stored int into the String used for the item_id extra. With nothing stored
        // this gives "0".
        return "" + SharedPreferencesUtils.getInt(context, CURRENT_SENTENCE_ID, 0);
    }








    public static String getSavedPlayListCategory(Context context) {
        // Holds the saved group or filter name, "All sentences" by default. The short menu also
        // builds its titles from it for the group, question-kind and target-tag cases.
        return SharedPreferencesUtils.getString(context, "pref key saved filter", "All sentences");
    }

    public static String getSavedPlayListForQuiz(Context context) {
        // Uses its own key, so the quiz filter is kept apart from the playback filter.
        return SharedPreferencesUtils.getString(context, "pref key saved filter for quiz", "All sentences");
    }


    public static String getSavedPlayListTagName(Context context, String defaultValue) {
        // The caller picks the default. The short menu reads the same key with "" as default and
        // lowercases the result for its title.
        return SharedPreferencesUtils.getString(context, "pref key play tag - tag name", defaultValue);
    }

    public static void setSavedPlayListCategory(Context context, String category) {
        SharedPreferencesUtils.setString(context, "pref key saved filter", category);
    }

    public static void setSavedPlayListForQuiz(Context context, String category) {
        SharedPreferencesUtils.setString(context, "pref key saved filter for quiz", category);
    }


    public static void setSavedPlayListTagName(Context context, String tagName) {
        SharedPreferencesUtils.setString(context, "pref key play tag - tag name", tagName);
    }


    /**
     * Starts ServicePlayConversation with the start-in-foreground action, the sentence id and a
     * flag that this is not a play-once request.
     */
    private void startBackgroundService(Context context, String currentId, int case_play_) {
        Intent new_intent = new Intent(context, ServicePlayConversation.class);
        new_intent.putExtra("item_id", currentId);
        new_intent.putExtra("intent extra is play once", false);
        // A case of 0 leaves the extra out. Every caller here passes 1, so the extra is always
        // set.
        if (case_play_ != 0) new_intent.putExtra("case", case_play_);
        new_intent.setAction("com.marothiatechs.customnotification.action.startforeground");

        // From API 26 a service started while the app may be in the background has to go through
        // startForegroundService, which also requires the service to call startForeground soon
        // after.
        if (VersionUtils.checkAndroidVersion(26)) {
            context.startForegroundService(new_intent);
        } else {
            context.startService(new_intent);
        }
    }






    /**
     * Runs only after PremiumHelper reports an upgrade. It then either toggles a playing service
     * or shows a menu that leads to one of the actionPlay methods. layout and customActionListener
     * are passed through to whichever of those methods runs.
     */
    public void actionClickPlayButton(View layout, Context context, boolean askAboutGroup, CustomActionListener customActionListener) {
        PremiumHelper.askForUpgrade(false, context, true, new PremiumHelper.PremiumHelperListener() {
            @Override
            public void actionReject() {
            }

            @Override
            public void takeAction(boolean isUpgrade) {
            // A rejected or non-upgraded result ends here, and nothing plays.
            if (!isUpgrade) return;

            //check if is playing then we do opposite action
            if (ServicePlayConversation.get() != null && ServicePlayConversation.get().isPlaying) {
                // When playback is already running, the button acts as a pause or resume toggle,
                // and no menu is shown.
                ServicePlayConversation.get().switchPlayState(SET_STATE.SWITCH, true, false);
            } else {
                // The full menu offers all, bookmarked, group, tag and cancel. The group and tag
                // entries open a second dialog before anything plays.
                if (askAboutGroup) {
                    //show dialog
                    DialogUtils.showCustomContextMenu(context, false, "Play All sentences", "Play Bookmarked", "Play #group", "Play #tag", "Cancel", -1, -1, -1, -1, -1, new CustomContextMenuListener() {
                        @Override
                        public void onClick() {
                            actionPlayAllSentence(context, layout, customActionListener  );
                        }
                    }, new CustomContextMenuListener() {
                        @Override
                        public void onClick() {
                            actionPlayBookmarked(context, layout, customActionListener);
                        }
                    }, new CustomContextMenuListener() {
                        @Override
                        public void onClick() {
                            // List.indexOf gives -1 when the saved name is not among the current
                            // group names, so no row is preselected.
                            int selectIndex = ArrayUtil.arrayAsList(GroupHelper.getGroupNames(context)).indexOf(getSavedPlayListCategory(context));
                            DialogUtils.showCustomListDialog((Activity) context, false, "Select group", GroupHelper.getGroupNames(context), selectIndex, false, new ListSelectListener() {
                                @Override
                                public void action(DialogInterface dialog, String selectedText, int position) {
                                    // The chosen name is saved first, because actionPlayAGroup
                                    // relies on the stored category rather than a parameter.
                                    setSavedPlayListCategory(context, selectedText);
                                    actionPlayAGroup(context, layout, customActionListener);
                                }
                            }, null);
                        }
                    }, new CustomContextMenuListener() {
                        @Override
                        public void onClick() {

                            Drawable[] icon = TagHelper.getTagDrawableIcons(context);
                            String[] tag = TagHelper.getTagsText(context);
                            String[] subTitle = new String[]{"", "", ""};
                            // The tag list opens with row 0 preselected. Only the first selected
                            // tag is saved as the tag name.
                            DialogUtils.showCustomListDialog(((Activity) context), "Select tags", tag, subTitle, null, icon, null, 0, new ListSelectListener2() {
                                @Override
                                public void action(DialogInterface dialog, String[] selectedText, int position) {
                                    setSavedPlayListTagName(context, selectedText[0]);
                                    actionPlayATag(context, layout, customActionListener);
                                }
                            }, null, null);
                        }
                    }, new CustomContextMenuListener() {
                        @Override
                        public void onClick() {
                            customActionListener.action(false);
                        }
                    });
                } else {
                    // The short menu offers "Play #all" plus one entry that repeats the last-used
                    // case taken from playListCase. For example, CASE_PLAY_TAG with stored tag
                    // "Travel" gives the title "Play #travel".
                    CustomContextMenuListener customActionListener1 = null;
                    String customActionListener1Title = null;

                    switch (playListCase) {

                        case CASE_PLAY_BOOKMARKED:
                            customActionListener1 = new CustomContextMenuListener() {
                                @Override
                                public void onClick() {
                                    actionPlayBookmarked(context, layout, customActionListener);
                                }
                            };
                            customActionListener1Title = "Play #bookmarked";
                            break;
                        case CASE_PLAY_GROUP:
                            customActionListener1Title = "Play " + getSavedPlayListCategory(context);
                            customActionListener1 = new CustomContextMenuListener() {
                                @Override
                                public void onClick() {
                                    actionPlayAGroup(context, layout, customActionListener);
                                }
                            };
                            break;
                        case CASE_PLAY_TAG:
                            customActionListener1Title = "Play #" + SharedPreferencesUtils.getString(context, "pref key play tag - tag name", "").toLowerCase();
                            customActionListener1 = new CustomContextMenuListener() {
                                @Override
                                public void onClick() {
                                    actionPlayATag(context, layout, customActionListener);
                                }
                            };
                            break;
                        case CASE_PLAY_QUESTION_KIND_TAG:
                            customActionListener1Title = "Play " + getSavedPlayListCategory(context);
                            customActionListener1 = new CustomContextMenuListener() {
                                @Override
                                public void onClick() {
                                    actionPlayAQuestionKindTag(context, layout, customActionListener);
                                }
                            };
                            break;
                        case CASE_PLAY_TARGET_TAG:
                            customActionListener1Title = "Play " + getSavedPlayListCategory(context);
                            customActionListener1 = new CustomContextMenuListener() {
                                @Override
                                public void onClick() {
                                    actionPlayATargetTag(context, layout, customActionListener);
                                }
                            };
                            break;
                        case CASE_PLAY_REVIEW_ALL_LEARNED:
                            customActionListener1 = new CustomContextMenuListener() {
                                @Override
                                public void onClick() {
                                    actionPlayReviewed(context, layout, customActionListener);
                                }
                            };
                            customActionListener1Title = "Play #review";
                            break;
                    }
                    // The remaining three entries are left null, so only the first two are filled
                    // in.
                    DialogUtils.showCustomContextMenu(context, true, "Play #all", customActionListener1Title, null, null, null, -1, -1, -1, -1, -1, new CustomContextMenuListener() {
                        @Override
                        public void onClick() {
                            actionPlayAllSentence(context, layout, customActionListener);
                        }
                    }, customActionListener1, null, null, null);
                }
            }
            }
        });
    }

    /**
     * Sets the playlist label and wires the buttons. tvPlayList is used without a null check, so
     * the layout must contain it. The play button uses the short menu and has no listener.
     */
    public void iniViewAndListener(View layout, Context context) {

        TextView tv = layout.findViewById(R.id.tvPlayList);
        tv.setText(PlaylistHelper.getPlayListText(context));

        layout.findViewById(R.id.btnPlay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionClickPlayButton(layout, context, false, null);
            }
        });
        layout.findViewById(R.id.btnSpeed).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionClickIconSetPlaySpeed(context);
            }
        });

        layout.findViewById(R.id.btnRepeat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionClickRepeatIcon(context);
            }
        });

        // Sets the initial shuffle icon opacity from the saved flag, so the icon is correct before
        // the first toggle.
        layout.findViewById(R.id.icon_shuffle).setAlpha(SettingHelper.getAppSetting(context, "pref key shuffle playlist", false) ? 1 : 0.3f);

        layout.findViewById(R.id.btnShuffle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionClickShuffleIcon(layout, context);
            }
        });

    }

    /**
     * Sends the stop-foreground action through the same start call, not through stopService, so
     * shutdown is left to the service's own handling of that action.
     */
    public void stopBackgroundService(Context context) {
        Intent new_intent = new Intent(context, ServicePlayConversation.class);
        new_intent.setAction("com.marothiatechs.customnotification.action.stopforeground");

        if (VersionUtils.checkAndroidVersion(26)) {
            context.startForegroundService(new_intent);
        } else context.startService(new_intent);
    }
}
