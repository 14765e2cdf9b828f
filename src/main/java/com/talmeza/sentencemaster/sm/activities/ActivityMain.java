/*
 * Runs the home screen: it shows three tab fragments in one container, a play bar for the first
 * tab, a free-use countdown for the practice, and a quick-learn board. When
 * ContentHelper.sentences is still null, a background LoadDataTask parses the main data first;
 * after that the menu and quick-learn button are wired, the tabs are set up, and the extra data
 * are parsed in a second task if they are still missing. The tabs report taps through NavTabHelper
 * into showTab. A card on the board, held by HelperLearnSchedule, goes through
 * actionClickQuickLearnItem into actionQuickLearn, which opens flashcards or a test, or saves a
 * list and switches to the play list or practice tab. Interstitial ads go through actionShowAds,
 * which hands its follow-up to onAdClosed by way of the onCloseInterAdListener field.
 */
package com.talmeza.sentencemaster.sm.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ramijemli.percentagechartview.PercentageChartView;
import com.talmeza.sentencemaster.sm.R;
import com.talmeza.sentencemaster.sm.fragments.FragmentArchive;
import com.talmeza.sentencemaster.sm.fragments.FragmentPractice;
import com.talmeza.sentencemaster.sm.fragments.FragmentProgress;
import com.talmeza.sentencemaster.sm.fragments.FragmentSentences;
import com.talmeza.sentencemaster.sm.fragments.FragmentSetting;
import com.talmeza.sentencemaster.sm.helper.AdUtils;
import com.talmeza.sentencemaster.sm.helper.ContentHelper;
import com.talmeza.sentencemaster.sm.helper.DialogUtils;
import com.talmeza.sentencemaster.sm.helper.GroupHelper;
import com.talmeza.sentencemaster.sm.helper.HelperLearnSchedule;
import com.talmeza.sentencemaster.sm.helper.LoadDataHelper;
import com.talmeza.sentencemaster.sm.helper.MultiAppManager;
import com.talmeza.sentencemaster.sm.helper.NavTabHelper;
import com.talmeza.sentencemaster.sm.helper.PlayControlHelper;
import com.talmeza.sentencemaster.sm.helper.PlaylistHelper;
import com.talmeza.sentencemaster.sm.helper.TagHelper;
import com.talmeza.sentencemaster.sm.helper.ThemeUtils;
import com.talmeza.sentencemaster.sm.helper.TimeLimitHelper;
import com.talmeza.sentencemaster.sm.helper.ViewUtil;
import com.talmeza.sentencemaster.sm.interfaces.AdInterface;
import com.talmeza.sentencemaster.sm.interfaces.CustomActionListener;
import com.talmeza.sentencemaster.sm.interfaces.CustomContextMenuListener;
import com.talmeza.sentencemaster.sm.interfaces.CustomListener1;
import com.talmeza.sentencemaster.sm.interfaces.CustomProgressListener;
import com.talmeza.sentencemaster.sm.interfaces.CustomSelectTagListener;
import com.talmeza.sentencemaster.sm.interfaces.ListSelectListener;
import com.talmeza.sentencemaster.sm.interfaces.ListSelectListenerMultiItem;
import com.talmeza.sentencemaster.sm.modals.CustomLearningPlanModel;

import java.util.ArrayList;

/**
 * Home screen: three bottom tabs (play list, practice, progress) over one fragment container, the
 * play bar of the play list, the free-use countdown of the practice and the quick-learn board.
 */
public class ActivityMain extends AppCompatActivity implements AdInterface {

    /**
     * Tags under which showTab adds the first and third tab fragments; the second uses
     * FragmentPractice.TAG_PRACTICE. Every later lookup of a tab, here and in the tests, goes
     * through findFragmentByTag with these tags.
     */
    private static final String TAG_TAB_SENTENCES = "sentences";
    private static final String TAG_TAB_PROGRESS = "progress";
    // the id MenuOptionItemHelper.createQuickLearningActionModel gives the "Tag sentences" item
    private static final int QUICK_LEARN_TAG_ITEM_ID = 101;
    /**
     * The kind passed for every list that has no word-kind filter; only the flashcards read it, as
     * their quiz kind.
     */
    private static final String KIND_ALL = "all, no filter";

    /**
     * Built once in onCreate and loaded again after each close, so the same object serves every
     * show.
     */
    private InterstitialAd interstitialAdGoogle;
    /**
     * Set only while an ad shown by actionShowAds is open; the shared AdListener runs it on close,
     * and it clears itself first.
     */
    private AdUtils.OnCloseAdListener onCloseInterAdListener;
    private PlayControlHelper playControlHelper;
    /**
     * Stays null until the first tap on quick learn, so onResume checks it before use;
     * onBackPressed reaches it only when the board is shown.
     */
    private HelperLearnSchedule learnSchedule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // Both bars start hidden: the clock appears only when actionUpdateFreeUseTimer runs, and
        // the play bar only when showTab selects tab 1.
        findViewById(R.id.view_free_use_clock).setVisibility(View.GONE);
        findViewById(R.id.view_playController).setVisibility(View.GONE);

        // Built before iniData, so it already exists when a quick-learn play action reaches
        // actionClickPlayButton.
        playControlHelper = new PlayControlHelper();
        playControlHelper.iniViewAndListener(findViewById(R.id.view_playController), this);
        // Runs before iniData, so actionShowAds finds interstitialAdGoogle set once any tab
        // exists, even when the data were already parsed and the tabs are built within onCreate.
        initInterstitialAd();
        iniData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so the colours and the play list label reflect the
        // current theme and play list.
        ThemeUtils.setStatusBarColor(this, findViewById(R.id.layout_app_bar), findViewById(R.id.view_playController), 0);
        ((TextView) findViewById(R.id.tvPlayList)).setText(PlaylistHelper.getPlayListText(this));
        if (learnSchedule != null) {
            learnSchedule.updateTheme();
        }
    }

    @Override
    public void onBackPressed() {
        // While the board is open, back only closes it; the test checks that the container empties
        // and the screen does not finish.
        if (isQuickLearnBoardShown()) {
            learnSchedule.close();
            return;
        }
        // The practice goes back from a question to its list before the screen closes.
        Fragment practice = getSupportFragmentManager().findFragmentByTag(FragmentPractice.TAG_PRACTICE);
        // The practice is asked only while its tab is visible; a true result means it used the
        // press, for example to go from a question back to its list.
        if (practice != null && practice.isVisible() && ((FragmentPractice) practice).actionBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    private void iniListener() {
        // Called only after the main data are parsed, so neither button can open a list before the
        // sentences exist.
        findViewById(R.id.tvQuickLearn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionShowQuickLearnBoard();
            }
        });

        findViewById(R.id.iconMenu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ids 1 to 3 of these items are the ones the switch below reads: Setting,
                // Sentences, Archive.
                ArrayList<ViewUtil.MenuItemHelperModal> modals = new ArrayList<>();
                modals.add(new ViewUtil.MenuItemHelperModal("Setting", -1, -1, 1, 1, 1));
                modals.add(new ViewUtil.MenuItemHelperModal("Sentences", -1, -1, 1, 2, 2));
                modals.add(new ViewUtil.MenuItemHelperModal("Archive", -1, -1, 1, 3, 3));
                ViewUtil.showMenu(v, ActivityMain.this, modals, R.menu.menu_empty, new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Each choice opens the same container activity and names the fragment by
                        // its simple class name, e.g. "FragmentSetting"; only Setting also passes
                        // a title.
                        Intent intent = new Intent(ActivityMain.this, ActivityFragmentContainer.class);
                        switch (item.getItemId()) {
                            case 1:
                                intent.putExtra("intent extra fragment name", FragmentSetting.class.getSimpleName());
                                intent.putExtra("intent extra app tittle", "SETTING");
                                break;
                            case 2:
                                intent.putExtra("intent extra fragment name", FragmentSentences.class.getSimpleName());
                                break;
                            case 3:
                                intent.putExtra("intent extra fragment name", FragmentArchive.class.getSimpleName());
                                break;
                        }
                        startActivity(intent);
                        return true;
                    }
                });
            }
        });
    }

    /**
     * The tabs need the sentences, so they are set up once the main data is parsed; the rest of
     * the data is parsed after that, in the background.
     */
    private void iniData() {
        // The sentences are held in a static field, so a screen built after an earlier load in the
        // same process skips the task and sets up the tabs at once.
        if (ContentHelper.sentences == null) {
            findViewById(R.id.tvP).setVisibility(View.VISIBLE);
            // true selects the main data; the progress callback rewrites tvP, e.g. "Loading data
            // (40%)".
            new LoadDataTask(getApplicationContext(), true, new CustomListener1() {
                @Override
                public void takeAction(int value) {
                    ((TextView) findViewById(R.id.tvP)).setText("Loading data (" + value + "%)");
                }
            }, new CustomActionListener() {
                @Override
                public void action(boolean b) {
                    // A screen recreated meanwhile loads again for itself; this one is gone.
                    if (!isDestroyed()) actionAfterMainDataIsLoaded();
                }
            }).execute();
        } else {
            actionAfterMainDataIsLoaded();
        }
    }

    private void actionAfterMainDataIsLoaded() {
        findViewById(R.id.tvP).setVisibility(View.GONE);
        // The board and the menu open lists of sentences, so they wait for the data too.
        iniListener();
        iniNavTab();

        // The flag keeps the extra data from being merged twice.
        if (!LoadDataHelper.areAllDataLoaded && MultiAppManager.continueParsingData(this)) {
            findViewById(R.id.tvP).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tvP)).setText("Continue loading data");
            // false selects the extra data; the label stays visible until the merge below ends.
            new LoadDataTask(getApplicationContext(), false, new CustomListener1() {
                @Override
                public void takeAction(int value) {
                    ((TextView) findViewById(R.id.tvP)).setText("Continue loading data (" + value + "%)");
                }
            }, new CustomActionListener() {
                @Override
                public void action(boolean b) {
                    // Parsing alone does not end the load: the flag is set and the label hidden
                    // only in addExtraData's callback, after the merge.
                    ContentHelper.addExtraData(getApplicationContext(), new CustomActionListener() {
                        @Override
                        public void action(boolean b) {
                            LoadDataHelper.areAllDataLoaded = true;
                            findViewById(R.id.tvP).setVisibility(View.GONE);
                            // Only an already added play list tab is told to refresh; a tab made
                            // later builds its list from the merged data.
                            Fragment sentences = getSupportFragmentManager().findFragmentByTag(TAG_TAB_SENTENCES);
                            if (sentences != null) {
                                ((FragmentSentences) sentences).updateListWhenAllDataAreParsed();
                            }
                        }
                    });
                }
            }).execute();
        }
    }

    private void iniNavTab() {
        // Each callback passes showTab the 1-based tab and an enter/exit animation pair; tab 1
        // always enters with getTab1Anim(true) and tab 3 with getTab2Anim(true).
        NavTabHelper.iniView(this, findViewById(R.id.view_bottom_tab), new NavTabHelper.NavTabHelperListener() {
            @Override
            public void selectTab1() {
                showTab(1, NavTabHelper.getTab1Anim(ActivityMain.this, true), NavTabHelper.getTab2Anim(ActivityMain.this, false));
            }

            @Override
            public void selectTab2(boolean isFromRight) {
                // Coming from the progress tab the practice enters from the left, else from the
                // right.
                showTab(2, isFromRight ? NavTabHelper.getTab1Anim(ActivityMain.this, true) : NavTabHelper.getTab2Anim(ActivityMain.this, true),
                        isFromRight ? NavTabHelper.getTab2Anim(ActivityMain.this, false) : NavTabHelper.getTab1Anim(ActivityMain.this, false));
            }

            @Override
            public void selectTab3() {
                showTab(3, NavTabHelper.getTab2Anim(ActivityMain.this, true), NavTabHelper.getTab1Anim(ActivityMain.this, false));
            }
        });
        // Opens the play list tab at start with no follow-up; the test waits for the "sentences"
        // fragment as the sign that setup ended.
        NavTabHelper.switchToListeningTab(this, null);
    }

    /**
     * Each tab keeps its fragment: the first visit adds it, later visits show it again. Hidden
     * tabs are held at STARTED, so the practice stops its timers while another tab is shown.
     */
    private void showTab(int tab, int enterAnim, int exitAnim) {
        // tab is 1-based and tags[tab - 1] is its fragment; e.g. tab 2 adds or shows the practice
        // and hides the play list or progress if either is shown.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.setCustomAnimations(enterAnim, exitAnim);
        String[] tags = new String[]{TAG_TAB_SENTENCES, FragmentPractice.TAG_PRACTICE, TAG_TAB_PROGRESS};
        for (int i = 0; i < tags.length; i++) {
            Fragment fragment = fm.findFragmentByTag(tags[i]);
            if (i == tab - 1) {
                if (fragment == null) {
                    // First visit: adding under the tag lets the next call find the fragment, and
                    // a newly added fragment needs no show or lifecycle raise.
                    transaction.add(R.id.view_fragment_container, createTabFragment(tab), tags[i]);
                } else {
                    // Progress is kept rather than rebuilt, so it is refreshed on each return.
                    if (fragment instanceof FragmentProgress) {
                        ((FragmentProgress) fragment).refreshUI();
                    }
                    transaction.show(fragment);
                    // Lifts the STARTED cap that was set when this fragment was hidden.
                    transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
                }
            } else if (fragment != null && !fragment.isHidden()) {
                transaction.hide(fragment);
                transaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
            }
        }
        // commitNow applies the change before returning, so a later findFragmentByTag, such as the
        // one in actionQuickLearn, sees an added tab at once. The transaction goes on no back
        // stack, so back does not step through the tabs.
        transaction.commitNow();

        // The play bar belongs to the play list.
        findViewById(R.id.view_playController).setVisibility(tab == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Called only on a tab's first visit; any number other than 1 or 2 yields the progress
     * fragment.
     */
    private Fragment createTabFragment(int tab) {
        switch (tab) {
            case 1:
                return FragmentSentences.newInstance(true, false, 1);
            case 2:
                return FragmentPractice.newInstance(FragmentPractice.TAG_PRACTICE, null);
            default:
                return new FragmentProgress();
        }
    }

    /**
     * Shows how much of the free practice time is left; FragmentPractice calls it every second
     * while a non-premium user practises.
     */
    public void actionUpdateFreeUseTimer() {
        findViewById(R.id.view_free_use_clock).setVisibility(View.VISIBLE);
        // The used time keeps counting during the lock, so the share left can drop below zero.
        float percentage = Math.max(0, TimeLimitHelper.getPercentage(this));
        ((PercentageChartView) findViewById(R.id.freeUseChartView)).setPercentage(percentage, false);
        ((TextView) findViewById(R.id.tvFreeUseTime)).setText("Free practice left: " + (int) percentage + "%");
    }

    public void hideTheCountDownClock() {
        findViewById(R.id.view_free_use_clock).setVisibility(View.GONE);
    }

    private void initInterstitialAd() {
        // The listener is shared by every show of this ad, which is why each show's follow-up is
        // passed through a field and not captured here.
        interstitialAdGoogle = AdUtils.iniInterstitialAd(this, getResources().getString(R.string.interstitial_ad_unit_id), new AdListener() {
            @Override
            public void onAdClosed() {
                // Loads the next ad at once, so a later actionShowAds can find one ready.
                interstitialAdGoogle.loadAd(new AdRequest.Builder().build());
                // The field is null when no shown ad's follow-up is pending.
                if (onCloseInterAdListener != null) {
                    onCloseInterAdListener.action();
                }
            }
        });
    }

    /**
     * The follow-up always runs: after the ad closes when one is shown, at once otherwise.
     */
    @Override
    public void actionShowAds(boolean showAd, final CustomActionListener actionAfterAds) {
        // When there is no loaded ad or AdUtils.isShowAd says no, the follow-up runs at once, so
        // callers never wait for a load.
        if (showAd && interstitialAdGoogle.isLoaded() && AdUtils.isShowAd(this)) {
            interstitialAdGoogle.show();
            onCloseInterAdListener = new AdUtils.OnCloseAdListener() {
                @Override
                public void action() {
                    // Cleared before the follow-up runs, so a later close with no new
                    // actionShowAds call triggers nothing.
                    onCloseInterAdListener = null;
                    if (actionAfterAds != null) {
                        actionAfterAds.action(false);
                    }
                }
            };
        } else if (actionAfterAds != null) {
            actionAfterAds.action(false);
        }
    }

    private boolean isQuickLearnBoardShown() {
        // The board counts as shown whenever the container has any child; HelperLearnSchedule adds
        // and removes the board view, and the test sees the count go from 1 to 0.
        return ((FrameLayout) findViewById(R.id.view_quick_learn_container)).getChildCount() > 0;
    }

    private void actionShowQuickLearnBoard() {
        // The board view and its helper are built once and reused on every later opening.
        if (learnSchedule == null) {
            View board = getLayoutInflater().inflate(R.layout.view_quick_learn_board, null);
            learnSchedule = new HelperLearnSchedule(this, (FrameLayout) findViewById(R.id.view_quick_learn_container), board, new HelperLearnSchedule.Client() {
                @Override
                public void actionClickItem(CustomLearningPlanModel model, int position) {
                    actionClickQuickLearnItem(model, position);
                }
            });
        }
        // A second tap while the board is open does not show it again.
        if (!isQuickLearnBoardShown()) {
            learnSchedule.show();
        }
    }

    /**
     * A tap on the card (position 0) offers the four ways; the card's own buttons pass
     * HelperLearnSchedule.FLASHCARD, PLAYLIST, PRACTICE or TEST. Groups and tags are asked for
     * first.
     */
    private void actionClickQuickLearnItem(final CustomLearningPlanModel model, final int position) {
        // Each choice calls this method again with the chosen constant in place of the position,
        // which then takes the switch below with the same model.
        if (position == 0) {
            DialogUtils.showCustomContextMenu(this, true, "Flashcards", "Play list", "Practice", "Test", null, -1, -1, -1, -1, -1,
                    new CustomContextMenuListener() {
                        @Override
                        public void onClick() {
                            actionClickQuickLearnItem(model, HelperLearnSchedule.FLASHCARD);
                        }
                    }, new CustomContextMenuListener() {
                        @Override
                        public void onClick() {
                            actionClickQuickLearnItem(model, HelperLearnSchedule.PLAYLIST);
                        }
                    }, new CustomContextMenuListener() {
                        @Override
                        public void onClick() {
                            actionClickQuickLearnItem(model, HelperLearnSchedule.PRACTICE);
                        }
                    }, new CustomContextMenuListener() {
                        @Override
                        public void onClick() {
                            actionClickQuickLearnItem(model, HelperLearnSchedule.TEST);
                        }
                    }, null);
            return;
        }

        // model.id picks the list; each case turns it into the kind, list filter, play case and
        // play name for actionQuickLearn.
        switch (model.id) {
            case R.id.item_group:
                // The group dialog offers a single or a multiple choice; both end in
                // CASE_PLAY_GROUP, with the same string as the filter and the play name.
                GroupHelper.actionUpdateListBySelectingAGroup(this, false, new ListSelectListener() {
                    @Override
                    public void action(DialogInterface dialogInterface, String group, int which) {
                        actionQuickLearn(position, KIND_ALL, group, PlayControlHelper.CASE_PLAY_GROUP, group);
                    }
                }, new ListSelectListenerMultiItem() {
                    @Override
                    public void action(DialogInterface dialogInterface, ArrayList<String> allArrStr, ArrayList<Integer> arrWhich) {
                        ArrayList<String> groups = new ArrayList<>();
                        // arrWhich holds indexes into allArrStr; an empty choice starts nothing.
                        for (int which : arrWhich) {
                            groups.add(allArrStr.get(which));
                        }
                        if (!groups.isEmpty()) {
                            String group = GroupHelper.createAMultipleGroupString(groups);
                            actionQuickLearn(position, KIND_ALL, group, PlayControlHelper.CASE_PLAY_GROUP, group);
                        }
                    }
                });
                break;
            case QUICK_LEARN_TAG_ITEM_ID:
                TagHelper.showSelectTagDialog(this, new CustomSelectTagListener() {
                    @Override
                    public void selectTag(String tag) {
                        // The filter carries a "tag_" prefix but the play name does not: for a tag
                        // "travel" the list is "tag_travel" and the saved tag name is "travel".
                        actionQuickLearn(position, KIND_ALL, "tag_" + tag, PlayControlHelper.CASE_PLAY_TAG, tag);
                    }
                });
                break;
            case R.id.item_prep:
                // The word-kind cards filter only the flashcards; the play list, practice and test
                // run on all sentences, as the test checks with GroupHelper.ITEM_ALL.
                actionQuickLearn(position, "preposition", GroupHelper.ITEM_ALL, PlayControlHelper.CASE_PLAY_ALL, GroupHelper.ITEM_ALL);
                break;
            case R.id.item_adj:
                actionQuickLearn(position, "adjective", GroupHelper.ITEM_ALL, PlayControlHelper.CASE_PLAY_ALL, GroupHelper.ITEM_ALL);
                break;
            case R.id.item_articles:
                actionQuickLearn(position, "article", GroupHelper.ITEM_ALL, PlayControlHelper.CASE_PLAY_ALL, GroupHelper.ITEM_ALL);
                break;
            case R.id.item_modal:
                actionQuickLearn(position, "modal", GroupHelper.ITEM_ALL, PlayControlHelper.CASE_PLAY_ALL, GroupHelper.ITEM_ALL);
                break;
            case R.id.item_tobe:
                actionQuickLearn(position, "tobe", GroupHelper.ITEM_ALL, PlayControlHelper.CASE_PLAY_ALL, GroupHelper.ITEM_ALL);
                break;
            default:
                // all sentences, bookmarked, review learned sentences
                String list = GroupHelper.getGroupNameBaseOnAnSpecialId(model.id);
                // Example: the bookmark list plays with CASE_PLAY_BOOKMARKED, the review list with
                // CASE_PLAY_REVIEW_ALL_LEARNED, and any other named list with CASE_PLAY_ALL.
                int playCase = list.equals(GroupHelper.ITEM_BOOKMARK) ? PlayControlHelper.CASE_PLAY_BOOKMARKED
                        : list.equals(GroupHelper.ITEM_REVIEW) ? PlayControlHelper.CASE_PLAY_REVIEW_ALL_LEARNED
                        : PlayControlHelper.CASE_PLAY_ALL;
                actionQuickLearn(position, KIND_ALL, list, playCase, list);
                break;
        }
    }

    /**
     * Only the flashcards take a word-kind pool; the play list, the practice and the test play or
     * ask about the list alone.
     *
     * @param kind     the sentence pool of ContentHelper.getSentences
     * @param list     the filter of the list: a group, a tag ("tag_" + name) or a named list
     * @param playCase the PlayControlHelper case that plays this list
     * @param playName the name that case reads: the tag name for a tag, the group for a group
     */
    private void actionQuickLearn(int action, String kind, String list, int playCase, String playName) {
        // The board is closed before any action, so the screen behind it is visible; an action
        // value outside the four constants does nothing else.
        if (isQuickLearnBoardShown()) {
            learnSchedule.close();
        }
        switch (action) {
            case HelperLearnSchedule.FLASHCARD:
                // The kind and list travel as extras; the flag marks the opening as coming from
                // this screen.
                Intent intent = new Intent(this, ActivitySentenceViewpager.class);
                intent.putExtra(ActivitySentenceViewpager.INTENT_EXTRA_QUIZ_KIND, kind);
                intent.putExtra(ActivitySentenceViewpager.INTENT_EXTRA_GROUP, list);
                intent.putExtra("intent extra open from app", true);
                startActivity(intent);
                break;

            case HelperLearnSchedule.PLAYLIST:
                // Only the tag and group cases store a name for the play case to read; the other
                // cases play their list through playCase alone.
                if (playCase == PlayControlHelper.CASE_PLAY_TAG) {
                    PlayControlHelper.setSavedPlayListTagName(this, playName);
                } else if (playCase == PlayControlHelper.CASE_PLAY_GROUP) {
                    PlayControlHelper.setSavedPlayListCategory(this, playName);
                }
                // The play menu then offers this list next to "Play #all".
                PlayControlHelper.playListCase = playCase;
                // Play is pressed in the switch's follow-up, after the play list tab, and with it
                // the play bar, is shown.
                NavTabHelper.switchToListeningTab(this, new CustomActionListener() {
                    @Override
                    public void action(boolean b) {
                        playControlHelper.actionClickPlayButton(findViewById(R.id.view_playController), ActivityMain.this, false, null);
                    }
                });
                break;

            case HelperLearnSchedule.PRACTICE:
                // Saved before the tab switch, so a practice made by the switch reads this list.
                PlayControlHelper.setSavedPlayListForQuiz(this, list);
                // A practice made now reads the saved list itself; one already made reloads.
                final Fragment practice = getSupportFragmentManager().findFragmentByTag(FragmentPractice.TAG_PRACTICE);
                NavTabHelper.switchToPractiseTab(this, new CustomActionListener() {
                    @Override
                    public void action(boolean b) {
                        if (practice != null) {
                            ((FragmentPractice) practice).actionCallToShowQuestionFromQuickLearnActionBoard(true);
                        }
                    }
                });
                break;

            case HelperLearnSchedule.TEST:
                // The test gets only the list; the kind is not passed on.
                Intent testIntent = new Intent(this, ActivityTest.class);
                testIntent.putExtra(ActivityTest.INTENT_EXTRA_GROUP_NAME, list);
                startActivity(testIntent);
                break;
        }
    }

    /**
     * Parses the main data (mainData true) or the extra data off the main thread; progress and the
     * end are reported on the main thread.
     */
    private static class LoadDataTask extends AsyncTask<Void, Integer, Void> {
        /**
         * An application context, as iniData passes it, used only for parsing.
         */
        private final Context context;
        private final boolean mainData;
        private final CustomListener1 progressListener;
        private final CustomActionListener endListener;

        LoadDataTask(Context context, boolean mainData, CustomListener1 progressListener, CustomActionListener endListener) {
            this.context = context;
            this.mainData = mainData;
            this.progressListener = progressListener;
            this.endListener = endListener;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Each run uses a new ContentHelper; publishProgress hands each step to the main
            // thread, where onProgressUpdate passes it to the listener.
            new ContentHelper().prepareData(context, mainData, new CustomProgressListener() {
                @Override
                public void updateProgress(int progress) {
                    publishProgress(progress);
                }
            });
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // Each publish carries one value, so only the first element is read.
            progressListener.takeAction(values[0]);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Called on the main thread once parsing ends; the listener is always passed false.
            endListener.action(false);
        }
    }
}
