/*
 * Shows a draggable overlay whose content is chosen by an int intent extra: a pager of sentence
 * details, a build-the-sentence quiz, a searchable sentence list, an audio play control, a
 * sentence read aloud twice, or the widget settings screen. onCreate hides the dialog and loading
 * views, wires the drag-to-close gesture, starts loading an interstitial ad and then runs iniData,
 * which fills the shared sentence store in the background when it is empty. Only after that does
 * actionShow read the sentence id extra and dispatch on the mode, so every branch can rely on
 * ContentHelper data. The quiz path shares mutable state across callbacks: the sentence pool, the
 * question group, the question style and a counter that paces ads. Each close path runs the
 * animated close in actionCloseInstantPractice, which then finishes the activity with a fade.
 */
package com.talmeza.sentencemaster.sm.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.talmeza.sentencemaster.sm.R;
import com.talmeza.sentencemaster.sm.billing.ActivityPremium;
import com.talmeza.sentencemaster.sm.billing.BillingManager;
import com.talmeza.sentencemaster.sm.billing.BillingUpdatesListener;
import com.talmeza.sentencemaster.sm.billing.PremiumHelper;
import com.talmeza.sentencemaster.sm.fragments.FragmentCommonListWordsPVIdioms;
import com.talmeza.sentencemaster.sm.fragments.FragmentSentencePagerItem;
import com.talmeza.sentencemaster.sm.fragments.FragmentSentences;
import com.talmeza.sentencemaster.sm.helper.AdUtils;
import com.talmeza.sentencemaster.sm.helper.AnimationUtils;
import com.talmeza.sentencemaster.sm.helper.BookmarkHelper;
import com.talmeza.sentencemaster.sm.helper.ContentHelper;
import com.talmeza.sentencemaster.sm.helper.DefinitionHelper;
import com.talmeza.sentencemaster.sm.helper.DialogUtils;
import com.talmeza.sentencemaster.sm.helper.GroupHelper;
import com.talmeza.sentencemaster.sm.helper.HelperQuestionBuildSentence;
import com.talmeza.sentencemaster.sm.helper.MultiAppManager;
import com.talmeza.sentencemaster.sm.helper.PlayControlHelper;
import com.talmeza.sentencemaster.sm.helper.PlaySpeedUtils;
import com.talmeza.sentencemaster.sm.helper.QuestionHelper;
import com.talmeza.sentencemaster.sm.helper.QuestionKindHelper;
import com.talmeza.sentencemaster.sm.helper.RandUtils;
import com.talmeza.sentencemaster.sm.helper.ReadSentenceHelper;
import com.talmeza.sentencemaster.sm.helper.SettingHelper;
import com.talmeza.sentencemaster.sm.helper.TagHelper;
import com.talmeza.sentencemaster.sm.helper.TextUtil;
import com.talmeza.sentencemaster.sm.helper.ThemeUtils;
import com.talmeza.sentencemaster.sm.helper.TimeLimitHelper;
import com.talmeza.sentencemaster.sm.helper.ToastUtil;
import com.talmeza.sentencemaster.sm.helper.ViewUtil;
import com.talmeza.sentencemaster.sm.interfaces.AdInterface;
import com.talmeza.sentencemaster.sm.interfaces.BackgroundTaskListener;
import com.talmeza.sentencemaster.sm.interfaces.CustomActionListener;
import com.talmeza.sentencemaster.sm.interfaces.CustomAnimationListener;
import com.talmeza.sentencemaster.sm.interfaces.CustomListener;
import com.talmeza.sentencemaster.sm.interfaces.CustomListener1;
import com.talmeza.sentencemaster.sm.interfaces.CustomProgressListener;
import com.talmeza.sentencemaster.sm.interfaces.CustomReturnStringListener;
import com.talmeza.sentencemaster.sm.interfaces.ListSelectListener2;
import com.talmeza.sentencemaster.sm.modals.AnswerRecordModal;
import com.talmeza.sentencemaster.sm.modals.Sentence;
import com.talmeza.sentencemaster.sm.widget.WidgetHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements AdInterface so the quiz helper can ask for an interstitial between questions through
 * actionShowAds, which always hands control back through the given listener when it is called with
 * showAd true.
 */
public class ActivityInstantPractice extends FragmentActivity implements AdInterface {

    /**
     * Extra key whose int value picks one of the mode constants below. When the extra is missing,
     * actionShow falls back to SEARCH.
     */
    public static final String INTENT_EXTRA_INSTANT_CASE = "intent extra instant case";
    /**
     * Boolean extra that is read again when building the pager fragments, so every page sees the
     * same value as the launching intent.
     */
    public static final String INTENT_EXTRA_OPEN_FROM_APP = "intent extra open from app";

    /**
     * Mode values carried by INTENT_EXTRA_INSTANT_CASE; actionShow switches on them, and a value
     * outside 1 to 6 shows nothing.
     */
    public static final int INFO = 1;
    public static final int PRACTICE = 2;
    public static final int SEARCH = 3;
    public static final int PLAY_SERVICE = 4;
    public static final int LISTEN_SENTENCE = 5;
    public static final int SETTING = 6;

    /**
     * Created only in iniPractice, so it stays null in every mode except practice; onPause checks
     * for null before forwarding.
     */
    private HelperQuestionBuildSentence questionBuildSentenceHelper;
    /**
     * Loaded once in onCreate and reloaded after each close, so a new ad can be ready for the next
     * break in the quiz.
     */
    private InterstitialAd interstitialAdGoogle;
    /**
     * Question pool. Each list callback from QuestionHelper replaces it with a fresh ArrayList
     * copy instead of changing it in place.
     */
    private ArrayList<Sentence> sentences;
    /**
     * Sentence named by the launch extra; the pager's auto-play later overwrites it with the page
     * being read.
     */
    private Sentence sentence;
    /**
     * One-shot hook set only while an interstitial is on screen; the ad's close callback runs it
     * and it then clears itself.
     */
    private AdUtils.OnCloseAdListener onCloseInterAdListener;
    /**
     * Counts questions shown since the last ad break. actionShowQuestion in the helper client
     * resets it to zero when it reaches two.
     */
    private int questionCount;
    /**
     * Question group restored from saved settings in iniData and changed by actionUpdateGroup;
     * QuestionHelper builds the pool from it.
     */
    private String group;
    /**
     * Page index shared by the pager listener, the next and previous buttons, the delayed
     * auto-play runnable and calculateCurrentPos.
     */
    private int currentPos;
    /**
     * Default question style passed to QuestionHelper.showQuestion; each list rebuild may replace
     * it through the style callback.
     */
    private String style = "Rearrange words to make a correct sentence/phrase";
    private ViewPager viewPager;
    private CustomFragmentPagerAdapter pagerAdapter;
    /**
     * Handler and runnable for the pending auto-play of a page. They are kept as fields so a later
     * page change can cancel a read that has not started yet.
     */
    private Handler handler;
    private Runnable runnable;

    @Override
    public void onBackPressed() {
        // Back takes the same animated close as the close icon and the drag gesture, instead of
        // finishing at once.
        actionCloseInstantPractice();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The custom dialog and the bottom loading bar start hidden; the lock-time callbacks and
        // the background load show them later.
        ViewUtil.setFullScreen(this);
        setContentView(R.layout.activity_instant_practice);
        findViewById(R.id.view_custom_dialog).setVisibility(View.GONE);
        findViewById(R.id.view_loading_indicator_at_bottom).setVisibility(View.INVISIBLE);
        // Drag and close listeners are attached before any content loads, so the overlay can be
        // dismissed while data is still loading.
        iniListener();
        // The ad starts loading early so it has time to be ready before the third question asks
        // for it.
        initInterstitialAd(true);
        // actionShow is deferred into this callback because it looks up sentences in
        // ContentHelper, which may not be filled until the background task ends.
        iniData(new CustomActionListener() {
            @Override
            public void action(boolean takeAction) {
                actionShow();
            }
        });
        // The billing client's callbacks only write log lines here; no state in this activity
        // depends on them.
        iniBilling();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwards pause to the quiz helper only in practice mode, the only mode that creates it.
        if (questionBuildSentenceHelper != null) {
            questionBuildSentenceHelper.onPause();
        }
    }

    private void iniListener() {
        // Both calls use the same dim view and overlay layout: the first prepares the drag gesture
        // and the second turns a drag past the container into the same close as the close icon.
        ViewUtil.iniTouchDragView(findViewById(R.id.dimView), findViewById(R.id.layout_instant_practice));
        ViewUtil.setupTouchToDragView(findViewById(R.id.dimView), findViewById(R.id.layout_instant_practice), findViewById(R.id.layout_instant_practice_container), new CustomActionListener() {
            @Override
            public void action(boolean isOpen) {
                actionCloseInstantPractice();
            }
        });

        findViewById(R.id.iconClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionCloseInstantPractice();
            }
        });
    }

    private void actionCloseInstantPractice() {

        // finish and the fade transition run only after the close animation reports completion, so
        // the overlay slides away before the activity goes.
        ViewUtil.closeTouchDragView(getApplicationContext(), findViewById(R.id.dimView), findViewById(R.id.layout_instant_practice), findViewById(R.id.layout_instant_practice_container), new CustomActionListener() {
            @Override
            public void action(boolean isClosed) {
                finish();
                overridePendingTransition(R.anim.fade_in_normal, R.anim.fade_out_normal);
            }
        });

    }

    private void actionShow() {
        // Sentence id comes from the launch extra with a default of 0 and is looked up by its
        // string form; the LISTEN_SENTENCE branch and iniSentenceFragment2 read the result.
        int id = getIntent().getIntExtra("extra list view item", 0);
        sentence = ContentHelper.getSentenceBySentenceId("" + id);

        // All three content areas are hidden first so each branch below makes exactly the one it
        // needs visible.
        findViewById(R.id.layout_sentence_detail).setVisibility(View.GONE);
        findViewById(R.id.layout_quiz).setVisibility(View.GONE);
        findViewById(R.id.view_fragment_container).setVisibility(View.GONE);

        // With no mode extra the activity opens the search list.
        switch (getIntent().getIntExtra(INTENT_EXTRA_INSTANT_CASE, SEARCH)) {
            case INFO:
                // The info view depends on the app series: series 1 pages through every sentence
                // and series 2 adds the phrase list fragment with its info page flag set. Any
                // other series code leaves every area hidden.
                switch (MultiAppManager.defineSeriesCode(this)){

                    case MultiAppManager.SERIES_1_SM:
                        iniViewPager();
                        findViewById(R.id.layout_sentence_pager).setVisibility(View.VISIBLE);
                        findViewById(R.id.tv1).setVisibility(View.INVISIBLE);
                        // The open callback is empty; the pager is already filled, so nothing has
                        // to wait for the animation.
                        ViewUtil.openTouchDragView(this, findViewById(R.id.dimView), findViewById(R.id.layout_instant_practice), new CustomActionListener() {
                            @Override
                            public void action(boolean isOpen) {
                            }
                        });
                        break;

                    case MultiAppManager.SERIES_2_WIP:
                        iniSentenceFragment2(true);
                        findViewById(R.id.view_fragment_container).setVisibility(View.VISIBLE);
                        ViewUtil.openTouchDragView(this, findViewById(R.id.dimView), findViewById(R.id.layout_instant_practice), null);
                        break;
                }
                break;
            case PRACTICE:
                // Premium prompt gates practice. On yes the quiz is built and started and the
                // overlay opens; on reject the activity finishes; on a no that is not a reject
                // nothing is shown.
                PremiumHelper.askForUpgrade(false, this, false, new PremiumHelper.PremiumHelperListener() {
                    @Override
                    public void takeAction(boolean isYes) {
                        if (isYes) {
                            findViewById(R.id.view_goPremium).setVisibility(View.GONE);
                            findViewById(R.id.tv1).setVisibility(View.INVISIBLE);
                            ((TextView)findViewById(R.id.tv1)).setText("You're on trial (" + PremiumHelper.getRemainingTrialUse(ActivityInstantPractice.this, "instant practice") + "). Let's upgrade to premium version!");
                            // iniPractice must run first because startInstantPractice and its
                            // question callbacks use questionBuildSentenceHelper.
                            iniPractice();
                            startInstantPractice();
                            ViewUtil.openTouchDragView(ActivityInstantPractice.this, findViewById(R.id.dimView), findViewById(R.id.layout_instant_practice), null);
                        }
                    }

                    @Override
                    public void actionReject() {
                        finish();
                    }
                });
                break;
            case SEARCH:
                // Search goes through the same premium gate. On yes the series decides which list
                // fragment is added under tag fr.
                PremiumHelper.askForUpgrade(false, this, false, new PremiumHelper.PremiumHelperListener() {
                    @Override
                    public void takeAction(boolean isYes) {
                        if (isYes) {
                            findViewById(R.id.view_goPremium).setVisibility(View.GONE);
                            findViewById(R.id.tv1).setVisibility(View.INVISIBLE);
                            ((TextView)findViewById(R.id.tv1)).setText("You're on trial (" + PremiumHelper.getRemainingTrialUse(ActivityInstantPractice.this, "instant search") + "). Let's upgrade to premium version!");
                            switch (MultiAppManager.defineSeriesCode(ActivityInstantPractice.this)){
                                case MultiAppManager.SERIES_1_SM:
                                    iniSentenceFragment();
                                    break;
                                case MultiAppManager.SERIES_2_WIP:
                                    iniSentenceFragment2(false);
                                    break;
                            }
                            findViewById(R.id.view_fragment_container).setVisibility(View.VISIBLE);
                            ViewUtil.openTouchDragView(ActivityInstantPractice.this, findViewById(R.id.dimView), findViewById(R.id.layout_instant_practice), new CustomActionListener() {
                                @Override
                                public void action(boolean isOpen) {
                                    // Once the overlay is open, any data left to parse is loaded
                                    // with progress text, and the list fragment is then refreshed
                                    // so it shows the full set.
                                    if (MultiAppManager.continueParsingData(ActivityInstantPractice.this)) {
                                        continueLoadData(new CustomActionListener() {
                                            @Override
                                            public void action(boolean navigateAway) {
                                                updateFragment();
                                            }
                                        });
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void actionReject() {
                        finish();
                    }
                });

                break;
            case PLAY_SERVICE:
                // Play-control mode also needs the premium gate; the activity finishes when the
                // play helper reports it is done or the prompt is rejected.
                PremiumHelper.askForUpgrade(false, this, false, new PremiumHelper.PremiumHelperListener() {
                    @Override
                    public void takeAction(boolean isYes) {
                        if (isYes) {
                            new PlayControlHelper().actionClickPlayButton(findViewById(R.id.layout_instant_practice), ActivityInstantPractice.this, true, new CustomActionListener() {
                                @Override
                                public void action(boolean isFinish) {
                                    finish();
                                }
                            });
                        }
                    }

                    @Override
                    public void actionReject() {
                        finish();
                    }
                });
                break;
            case LISTEN_SENTENCE:
                // Slides the loading bar in, reads the sentence, reads it again from inside the
                // first read's finish callback so the two never overlap, then slides the bar out
                // and finishes when the animation ends.
                new AnimationUtils(this).animation(true, findViewById(R.id.view_loading_indicator_at_bottom), R.anim.slide_in_from_bottom, 0, 0, null);
                ReadSentenceHelper.readSentence(this, sentence, PlaySpeedUtils.getPlaySpeedDecreasing(sentence), new CustomActionListener() {
                    @Override
                    public void action(boolean isFinish) {
                        ReadSentenceHelper.readSentence(ActivityInstantPractice.this, sentence, PlaySpeedUtils.getPlaySpeedDecreasing(sentence), new CustomActionListener() {
                            @Override
                            public void action(boolean isFinish) {
                                new AnimationUtils(ActivityInstantPractice.this).animation(false, findViewById(R.id.view_loading_indicator_at_bottom), R.anim.slide_out_to_bottom, 0, 0, new CustomAnimationListener() {
                                    @Override
                                    public void onAnimationEnd() {
                                        finish();
                                    }
                                });

                            }
                        }, true, false);
                    }
                }, true, false);
                break;
            case SETTING:

                // Settings mode hands the screen to the widget helper and finishes when it reports
                // back.
                WidgetHelper.actionClickWidgetSettingIcon(this, new CustomActionListener() {
                    @Override
                    public void action(boolean isFinished) {
                        finish();
                    }
                });
        }
    }

    private void iniInfoView() {
        Intent intent = getIntent();
        boolean b = intent.getBooleanExtra(INTENT_EXTRA_OPEN_FROM_APP, false);
        findViewById(R.id.tvInstantPractice).setVisibility(b ? View.GONE : View.VISIBLE);
        findViewById(R.id.tvSearch).setVisibility(b ? View.GONE : View.VISIBLE);

        findViewById(R.id.tv2).setVisibility(sentence.sentenceContent2 != null ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv3).setVisibility(sentence.sentenceContent3 != null ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv4).setVisibility(!DefinitionHelper.getCreatedDef(this, "" + sentence.tempSentenceIDForUse).isEmpty() ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.tv)).setText(TextUtil.makeSectionOfTextBold(sentence.sentenceContent(this), ""));
        ((TextView) findViewById(R.id.tv2)).setText(sentence.sentenceContent2 == null ? "" : TextUtil.makeSectionOfTextBold(sentence.sentenceContent2, ""));
        ((TextView) findViewById(R.id.tv3)).setText(sentence.sentenceContent3 == null ? "" : TextUtil.makeSectionOfTextBold(sentence.sentenceContent3, ""));
        ((TextView) findViewById(R.id.tv4)).setText(DefinitionHelper.getCreatedDef(this, "" + sentence.tempSentenceIDForUse));
        ((TextView) findViewById(R.id.tv5)).setText(GroupHelper.getGroupName(sentence));

        ((TextView) findViewById(R.id.tvWords)).setText("...");

        findViewById(R.id.v2).setVisibility(findViewById(R.id.tv2).getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
        findViewById(R.id.v3).setVisibility(findViewById(R.id.tv3).getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
        findViewById(R.id.v4).setVisibility(findViewById(R.id.tv4).getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
        findViewById(R.id.v5b).setVisibility(findViewById(R.id.tv5).getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);

        Drawable mButtonDrawable = ThemeUtils.getButtonPronunciation(this);
        findViewById(R.id.iconPlay).setBackgroundDrawable(mButtonDrawable);
        findViewById(R.id.iconTranslate).setBackgroundDrawable(mButtonDrawable);
        findViewById(R.id.iconBookmark).setBackgroundDrawable(mButtonDrawable);
        findViewById(R.id.iconBookmarkImv).setBackgroundResource(BookmarkHelper.containedSentence(this, "" + sentence.tempSentenceIDForUse) ? R.drawable.ic_bookmark_filled_50_red_2 : R.drawable.ic_bookmark_filled_50_gray);
        findViewById(R.id.iconTagImv).setBackground(TagHelper.getTagColorDrawableIcon(this, sentence));
        ((TextView) findViewById(R.id.tvTag)).setText(TagHelper.getTag(this, sentence));

        ((EditText) findViewById(R.id.editText)).setText(DefinitionHelper.getCreatedDef(this, "" + sentence.tempSentenceIDForUse));
        ((EditText) findViewById(R.id.editText)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                if (editable.toString().trim().length() != 0) {
                    ((TextView) findViewById(R.id.btnSave)).setTextColor(getResources().getColor(R.color.dark));
                } else {
                    ((TextView) findViewById(R.id.btnSave)).setTextColor(getResources().getColor(R.color.gray));
                }
            }
        });

        findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!((EditText) findViewById(R.id.editText)).getText().toString().isEmpty()) {
                    DefinitionHelper.setCreatedDef(ActivityInstantPractice.this, "" + sentence.tempSentenceIDForUse, ((EditText) findViewById(R.id.editText)).getText().toString());
                    ToastUtil.toast("Saved!", false, ActivityInstantPractice.this);
                }
            }
        });

        findViewById(R.id.tv1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ActivityInstantPractice.this, ActivityPremium.class));
            }
        });

    }

    private void iniPractice() {

        // Builds the quiz inside layout_quiz with a client that routes the helper's events back
        // here. Callbacks with empty bodies are events this screen ignores.
        questionBuildSentenceHelper = new HelperQuestionBuildSentence(this, "practice", (RelativeLayout) findViewById(R.id.layout_quiz), new HelperQuestionBuildSentence.QuestionBuildSentenceClient() {
            @Override
            public void actionReShowQuestion(Sentence currentSentence) {
                // Re-shows the same sentence with the saved style, because a null style lets
                // QuestionHelper fall back to the style field.
                ActivityInstantPractice.this.actionShowQuestion(null, currentSentence);
            }

            @Override
            public void actionInCorrect() {
            }

            @Override
            public void actionBackToTestList(int groupPos, int childPos) {

            }

            @Override
            public void actionCorrect() {

            }

            @Override
            public void actionShowQuestion() {
                // Ad pacing example: counter 0 becomes 1 and 1 becomes 2, each showing a question
                // at once; the third request sees 2, resets to 0 and shows the question only after
                // the ad closes or is skipped. So every third question follows an ad break.
                if (questionCount >= 2) {
                    questionCount = 0;
                    actionShowAds(true, new CustomActionListener() {
                        @Override
                        public void action(boolean isYes) {
                            ActivityInstantPractice.this.actionShowQuestion(null, null);
                        }
                    });
                } else {
                    questionCount++;
                    ActivityInstantPractice.this.actionShowQuestion(null, null);
                }
            }

            @Override
            public void actionOpenPracticeSetting() {

            }

            @Override
            public void actionChangeQuestionKind() {
                // Lets the user choose a question kind, saves the first selected item, and
                // rebuilds the pool for the current group with that kind.
                QuestionKindHelper.actionChangeQuestionKind(ActivityInstantPractice.this, (ViewGroup) findViewById(R.id.fl_empty), new CustomReturnStringListener() {
                    @Override
                    public void returnResult(String result) {
                    }
                }, new ListSelectListener2() {
                    @Override
                    public void action(DialogInterface dialog, final String[] selectedStringItems, int i1) {
                        QuestionKindHelper.setSavedQuestionKind(ActivityInstantPractice.this, selectedStringItems[0]);
                        QuestionHelper.iniSentencesListForQuestion(ActivityInstantPractice.this, group, null, new QuestionHelper.QuestionHelperListener() {
                            @Override
                            public void takeAction(String style_) {
                                style = style_;
                            }
                        }, new CustomListener() {
                            @Override
                            public void takeAction(List<Sentence> sentences_) {
                                // First list callback: it replaces the pool and starts a question
                                // only when the list is not empty.
                                sentences = new ArrayList<>(sentences_);
                                if (!sentences.isEmpty()){
                                    ActivityInstantPractice.this.actionShowQuestion(null, null);
                                    questionBuildSentenceHelper.setTextQuestionKind(QuestionKindHelper.getSavedQuestionKind(ActivityInstantPractice.this));
                                }


                            }
                        }, new CustomListener() {
                            @Override
                            public void takeAction(List<Sentence> sentences_) {
                                // Second list callback: it starts a question only if the first
                                // list was empty, so one rebuild never shows two questions;
                                // otherwise it just swaps in the new pool.
                                if (sentences.isEmpty()) {
                                    sentences = new ArrayList<>(sentences_);
                                    ActivityInstantPractice.this.actionShowQuestion(null, null);
                                    questionBuildSentenceHelper.setTextQuestionKind(QuestionKindHelper.getSavedQuestionKind(ActivityInstantPractice.this));

                                } else {
                                    sentences = new ArrayList<>(sentences_);
                                }
                            }
                        });

                    }
                });
            }

            @Override
            public void actionRecordAnAnswer(AnswerRecordModal answerRecordModal) {
            }

            @Override
            public void actionCountDownTick(long millisUntilFinished, String result, long freeLearningTimeInSeconds) {

            }

            @Override
            public void actionFreeLearningTimeIsReset() {
                // Once free learning time is reset, the lock dialog is hidden.
                findViewById(R.id.view_custom_dialog).setVisibility(View.GONE);
            }

            @Override
            public void actionFreeLearningTimeIsEnd() {
                // When free time runs out, the lock dialog shows the remaining lock time and its
                // button opens the premium screen.
                DialogUtils.showSpecialCustomViewDialog(ActivityInstantPractice.this, findViewById(R.id.view_custom_dialog), TimeLimitHelper.getLockRemainingTime(ActivityInstantPractice.this), "Come back later to continue practising or upgrade to Pro version to unlock all lessons immediately!", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(ActivityInstantPractice.this, ActivityPremium.class));
                    }
                });
            }

            @Override
            public void actionUpdateFreeUsingCountDownTimer() {

            }

            @Override
            public void actionFinishTest() {

            }

            @Override
            public void actionUpdateGroup(String group_) {
                // The "#all" pseudo-group is ignored in any letter case, so group and the saved
                // playlist stay as they were.
                if (group_.equalsIgnoreCase("#all")){
                    return;
                }
                group = group_;
                // The group is saved so the next launch, which reads it back in iniData, starts
                // from the same group.
                PlayControlHelper.setSavedPlayListForQuiz(ActivityInstantPractice.this, group);
                QuestionHelper.iniSentencesListForQuestion(ActivityInstantPractice.this, group, null, new QuestionHelper.QuestionHelperListener() {
                    @Override
                    public void takeAction(String style_) {
                        style = style_;
                    }
                }, new CustomListener() {
                    // Same two-callback rule as the kind change, but here the first question waits
                    // for the overlay to open again.
                    @Override
                    public void takeAction(List<Sentence> sentences_) {
                        sentences = new ArrayList<>(sentences_);
                        if (!sentences.isEmpty()){
                            ViewUtil.openTouchDragView(ActivityInstantPractice.this, findViewById(R.id.dimView), findViewById(R.id.layout_instant_practice), new CustomActionListener() {
                                @Override
                                public void action(boolean isOpen) {
                                    ActivityInstantPractice.this.actionShowQuestion(null, null);
                                }
                            });
                        }
                    }
                }, new CustomListener() {
                    @Override
                    public void takeAction(List<Sentence> sentences_) {
                        if (sentences.isEmpty()){
                            sentences = new ArrayList<>(sentences_);
                            ViewUtil.openTouchDragView(ActivityInstantPractice.this, findViewById(R.id.dimView), findViewById(R.id.layout_instant_practice), new CustomActionListener() {
                                @Override
                                public void action(boolean isOpen) {
                                    ActivityInstantPractice.this.actionShowQuestion(null, null);
                                }
                            });
                        }else {
                            sentences = new ArrayList<>(sentences_);
                        }
                    }
                });
            }

            @Override
            public void actionUpdateLockTime() {
                ((TextView) findViewById(R.id.view_custom_dialog).findViewById(R.id.custom_dialog_tv2)).setText(TimeLimitHelper.getLockRemainingTime(ActivityInstantPractice.this));
                DialogUtils.showSpecialCustomViewDialog(ActivityInstantPractice.this, findViewById(R.id.view_custom_dialog), TimeLimitHelper.getLockRemainingTime(ActivityInstantPractice.this), "Come back later to continue practising or upgrade to Pro version to unlock all lessons immediately!", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(ActivityInstantPractice.this, ActivityPremium.class));
                    }
                });
            }

            @Override
            public void actionUpdate1(String string) {

            }

        }, group);
        // Sets the question-kind label and theme, then hides the quiz again; startInstantPractice
        // is what makes it visible.
        questionBuildSentenceHelper.setTextQuestionKind(QuestionKindHelper.getSavedQuestionKind(this));
        questionBuildSentenceHelper.applyTheme(null);

        findViewById(R.id.layout_quiz).setVisibility(View.GONE);

    }

    /**
     * Shows the quiz area, builds the pool for the current group, and opens the overlay only when
     * there are sentences, so an empty group leaves the overlay closed.
     */
    private void startInstantPractice() {
        findViewById(R.id.layout_sentence_detail).setVisibility(View.GONE);
        findViewById(R.id.layout_quiz).setVisibility(View.VISIBLE);

        QuestionHelper.iniSentencesListForQuestion(ActivityInstantPractice.this, group, null, new QuestionHelper.QuestionHelperListener() {
            @Override
            public void takeAction(String style_) {
                style = style_;
            }
        }, new CustomListener() {
            @Override
            public void takeAction(List<Sentence> sentences_) {
                sentences = new ArrayList<>(sentences_);
                if (!sentences.isEmpty()) {
                    ViewUtil.openTouchDragView(ActivityInstantPractice.this, findViewById(R.id.dimView), findViewById(R.id.layout_instant_practice), new CustomActionListener() {
                        @Override
                        public void action(boolean isOpen) {
                           // The first question is posted 1000 ms after the open animation ends,
                           // so the quiz starts only once the overlay is fully in place.
                           new Handler().postDelayed(new Runnable() {
                               @Override
                               public void run() {
                                   actionShowQuestion(null, null);
                               }
                           }, 1000);
                        }
                    });
                }

            }
        }, new CustomListener() {
            @Override
            public void takeAction(List<Sentence> sentences_) {
                // Later list: it only opens the overlay and schedules a question if the first list
                // was empty; otherwise it replaces the pool silently.
                if (sentences.isEmpty()) {
                    sentences = new ArrayList<>(sentences_);
                    ViewUtil.openTouchDragView(ActivityInstantPractice.this, findViewById(R.id.dimView), findViewById(R.id.layout_instant_practice), new CustomActionListener() {
                        @Override
                        public void action(boolean isOpen) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    actionShowQuestion(null, null);
                                }
                            }, 1000);
                        }
                    });
                } else {
                    sentences = new ArrayList<>(sentences_);
                }
            }
        });


    }

    private void actionShowQuestion(String style_, final Sentence cSentence) {
        // Delegates to QuestionHelper with position -1 and the given sentence, or a null sentence
        // so the helper picks one. The callback runs when the helper asks for another kind; it
        // picks a random kind from the list and re-enters with the same sentence, and stops if
        // there is no kind list.
        QuestionHelper.showQuestion(style_, style, this, -1, cSentence, sentences, questionBuildSentenceHelper, new CustomActionListener() {
            @Override
            public void action(boolean takeAction) {
                final String[] array = QuestionKindHelper.getQuestionKinds(ActivityInstantPractice.this, null);
                if (array == null) {
                    return;
                }
                // The random index is drawn within array.length, so with three kinds it is one of
                // 0, 1 or 2.
                String randomStyle = array[RandUtils.getNextIntForQuestionKind(array.length)];
                actionShowQuestion(randomStyle, cSentence);
            }
        }, null);
    }

    /**
     * Pager over every loaded sentence, opened at the page whose sentence id matches the launch
     * extra.
     */
    private void iniViewPager() {
        viewPager = (ViewPager) findViewById(R.id.pager);
        pagerAdapter = new CustomFragmentPagerAdapter(getSupportFragmentManager(),
                ActivityInstantPractice.this);
        viewPager.setAdapter(pagerAdapter);

        int id = getIntent().getIntExtra("extra list view item", 0);

        // calculateCurrentPos also writes currentPos itself; when no sentence matches, both end up
        // 0 and the pager opens on the first page.
        currentPos = pagerAdapter.calculateCurrentPos(id);

        viewPager.setCurrentItem(currentPos);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPos = position;

                // Cancels a read still waiting from an earlier page, so fast swiping only reads
                // the page the user stops on.
                if (runnable != null && handler != null) {
                    handler.removeCallbacks(runnable);
                }

                // Auto-play is on by default; a read is scheduled 500 ms after the page is
                // selected.
                if (SettingHelper.getAppSetting(ActivityInstantPractice.this, "pref key auto play audio", true)) {
                    handler = new Handler();
                    runnable = new Runnable() {
                        @Override
                        public void run() {
                            // Reads currentPos when the runnable fires, not when it was posted,
                            // and stores that page's sentence in the shared field.
                            sentence = pagerAdapter.data.get(currentPos);
                            ReadSentenceHelper.readSentence(ActivityInstantPractice.this, sentence, PlaySpeedUtils.getPlaySpeedAsString(ActivityInstantPractice.this), null, true, false);
                        }
                    };
                    handler.postDelayed(runnable, 500);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        findViewById(R.id.tvNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Next wraps around: with 10 pages, going forward from index 9 gives 10, which is
                // reset to 0.
                currentPos++;
                if (currentPos >= pagerAdapter.getCount()) {
                    currentPos = 0;
                }
                viewPager.setCurrentItem(currentPos, true);

            }
        });

        findViewById(R.id.tvPrevious).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Previous wraps the other way: going back from index 0 gives -1, which becomes
                // getCount() - 1, index 9 with 10 pages.
                currentPos--;
                if (currentPos < 0) {
                    currentPos = pagerAdapter.getCount() - 1;
                }
                viewPager.setCurrentItem(currentPos, true);
            }
        });
    }

    /**
     * Restores the saved group, then runs the callback either after a background load, while
     * showing the loading bar, or at once when ContentHelper.sentences is already set, in which
     * case it runs inside onCreate.
     */
    private void iniData(final CustomActionListener customActionListener) {
        group = PlayControlHelper.getSavedPlayListForQuiz(this);
        if (ContentHelper.sentences == null) {
            // The activity is passed through a WeakReference so the running task does not keep it
            // alive.
            new BackgroundTask2(new WeakReference<Context>(this), new BackgroundTaskListener() {
                @Override
                public void onPostExecute() {
                    findViewById(R.id.view_loading_indicator_at_bottom).setVisibility(View.INVISIBLE);
                    if (customActionListener != null) {
                        customActionListener.action(false);
                    }

                }

                @Override
                public void onPreExecute() {
                    findViewById(R.id.view_loading_indicator_at_bottom).setVisibility(View.VISIBLE);
                }
            }).execute();

        } else {

            if (customActionListener != null) {
                customActionListener.action(false);
            }
        }


    }

    private void initInterstitialAd(boolean isLoadedAd) {

        if (isLoadedAd) {
            // After each ad closes, a new request is loaded so the next break has an ad, and then
            // any pending continuation set by actionShowAds runs.
            interstitialAdGoogle = AdUtils.iniInterstitialAd(this, getResources().getString(R.string.interstitial_ad_unit_id), new AdListener() {
                @Override
                public void onAdClosed() {
                    AdRequest adRequest = new AdRequest.Builder()
                            .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
                    interstitialAdGoogle.loadAd(adRequest);
                    if (onCloseInterAdListener != null) {
                        onCloseInterAdListener.action();
                    }
                }

            });
        }
    }

    @Override
    public void actionShowAds(boolean showAd, final CustomActionListener actionAfterAds) {
        if (showAd) {

            if (interstitialAdGoogle.isLoaded() && AdUtils.isShowAd(this)) {
                interstitialAdGoogle.show();
                // The close hook reads this field when the ad closes, then clears it so a later
                // close without a new request does not repeat the continuation.
                onCloseInterAdListener = new AdUtils.OnCloseAdListener() {
                    @Override
                    public void action() {
                        if (actionAfterAds != null) {
                            actionAfterAds.action(false);
                        }
                        onCloseInterAdListener = null;
                    }
                };

            } else {
                if (actionAfterAds != null) {
                    actionAfterAds.action(false);
                }
            }
        }
    }

    /**
     * Finishes parsing data in the background with progress reports, then adds extra data on the
     * main thread before telling the caller it is done. Its three listeners fire in order: start,
     * each progress value, finish.
     */
    private static class BackgroundTask1 extends AsyncTask<Void, Integer, Void> {
        WeakReference<Context> weakReference;
        CustomActionListener customActionListener1;
        CustomListener1 listener1;
        CustomActionListener customActionListener2;

        public BackgroundTask1(WeakReference<Context> weakReference, CustomActionListener customActionListener1, CustomListener1 listener1, CustomActionListener customActionListener2) {
            this.weakReference = weakReference;
            this.customActionListener1 = customActionListener1;
            this.listener1 = listener1;
            this.customActionListener2 = customActionListener2;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            ContentHelper contentHelper = new ContentHelper();
            // The context may be null here if the activity has been collected, because
            // WeakReference.get returns null after that.
            contentHelper.prepareData(weakReference.get(), false, new CustomProgressListener() {
                @Override
                public void updateProgress(int progress) {
                    publishProgress(progress);
                }
            });
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The completion listener runs only after addExtraData reports back, not as soon as
            // the background work ends.
            ContentHelper.addExtraData(weakReference.get(), new CustomActionListener() {
                @Override
                public void action(boolean navigateAway) {
                    customActionListener2.action(navigateAway);
                }
            });
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customActionListener1.action(false);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // Only the first value of each publishProgress batch is forwarded; doInBackground
            // publishes one value at a time.
            listener1.takeAction(values[0]);
        }
    }

    /**
     * First load of the sentence store: it calls prepareData with true and no progress listener,
     * and only reports start and end to its listener.
     */
    private static class BackgroundTask2 extends AsyncTask<Void, Void, Void> {

        private final WeakReference<Context> weakRef;
        private final BackgroundTaskListener backgroundTaskListener;

        public BackgroundTask2(WeakReference<Context> weakReference, BackgroundTaskListener backgroundTaskListener) {
            weakRef = weakReference;
            this.backgroundTaskListener = backgroundTaskListener;
        }

        @Override
        protected Void doInBackground(Void... params) {
            ContentHelper contentHelper = new ContentHelper();
            contentHelper.prepareData(weakRef.get(), true, null);
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            backgroundTaskListener.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            backgroundTaskListener.onPostExecute();

        }
    }

    /**
     * Shows the tvP status line, updates it with each progress value, for example "Continue
     * loading data (40%)", hides it when BackgroundTask1 completes, and then calls the given
     * listener.
     */
    private void continueLoadData(final CustomActionListener customActionListener) {

        new BackgroundTask1(new WeakReference<Context>(this), new CustomActionListener() {
            @Override
            public void action(boolean navigateAway) {
                findViewById(R.id.tvP).setVisibility(View.VISIBLE);
            }
        }, new CustomListener1() {
            @Override
            public void takeAction(int value) {
                ((TextView) findViewById(R.id.tvP)).setText("Continue loading data (" + value + "%)");
            }
        }, new CustomActionListener() {
            @Override
            public void action(boolean navigateAway) {
                findViewById(R.id.tvP).setVisibility(View.GONE);
                if (customActionListener != null) {
                    customActionListener.action(false);
                }
            }
        }).execute();

    }

    /**
     * Looks up the fragment added under tag fr and refreshes it after the rest of the data is
     * parsed; each of the two list types has its own refresh call, and any other fragment or none
     * is skipped.
     */
    private void updateFragment() {
        Fragment frn = getSupportFragmentManager().findFragmentByTag("fr");
        if (frn != null) {
            if (frn instanceof FragmentSentences) {
                ((FragmentSentences) frn).updateListWhenAllDataAreParsed();
            } else if (frn instanceof FragmentCommonListWordsPVIdioms) {
                ((FragmentCommonListWordsPVIdioms) frn).iniList();
            }
        }
    }

    /**
     * The BillingManager starts its client with this listener; the callbacks here only write log
     * lines and change no state.
     */
    private void iniBilling() {
        new BillingManager(this, new BillingUpdatesListener() {
            @Override
            public void onBillingClientSetupFinished() {
                Log.d("billing", "onBillingClientSetupFinished");

            }

            @Override
            public void onBillingClientSetupUnSuccess() {

            }

            @Override
            public void onConsumeFinished(String token, int result) {
                Log.d("billing", "onConsumeFinished");

            }

            @Override
            public void onPurchasesUpdated(List<Purchase> purchases) {
                Log.d("billing", "onPurchaseUpdated");

            }

            @Override
            public void actionOnGetSkuDetails(ArrayList<SkuDetails> value) {

            }
        });
    }

    /**
     * Public entry that switches the overlay to practice behind the premium gate. It first closes
     * the overlay, then builds and starts the quiz; startInstantPractice opens the overlay again
     * once the pool is not empty.
     */
    public void actionStartInstantPractice() {
        PremiumHelper.askForUpgrade(false, this, false, new PremiumHelper.PremiumHelperListener() {
            @Override
            public void takeAction(boolean isYes) {
                if (isYes) {
                    ViewUtil.closeTouchDragView(ActivityInstantPractice.this, findViewById(R.id.dimView), findViewById(R.id.layout_instant_practice), findViewById(R.id.layout_instant_practice_container), new CustomActionListener() {
                        @Override
                        public void action(boolean isClosed) {
                            findViewById(R.id.tv1).setVisibility(View.INVISIBLE);
                            ((TextView)findViewById(R.id.tv1)).setText("You're on trial (" + PremiumHelper.getRemainingTrialUse(ActivityInstantPractice.this, "instant practice") + "). Let's upgrade to premium version!");
                            iniPractice();
                            startInstantPractice();

                        }
                    });
                }
            }

            @Override
            public void actionReject() {

            }
        });
    }

    /**
     * Public entry that switches the overlay to the search list behind the premium gate: it closes
     * the overlay, adds FragmentSentences under tag fr, hides the detail view, shows the fragment
     * container and opens the overlay again.
     */
    public void actionStartSearch(){
        PremiumHelper.askForUpgrade(false, this, false, new PremiumHelper.PremiumHelperListener() {
            @Override
            public void takeAction(boolean isYes) {
                if (isYes) {
                    ViewUtil.closeTouchDragView(ActivityInstantPractice.this, findViewById(R.id.dimView), findViewById(R.id.layout_instant_practice), findViewById(R.id.layout_instant_practice_container), new CustomActionListener() {
                        @Override
                        public void action(boolean isClosed) {
                            iniSentenceFragment();
                            findViewById(R.id.tv1).setVisibility(View.INVISIBLE);
                            ((TextView)findViewById(R.id.tv1)).setText("You're on trial (" + PremiumHelper.getRemainingTrialUse(ActivityInstantPractice.this, "instant search") + "). Let's upgrade to premium version!");
                            findViewById(R.id.layout_sentence_detail).setVisibility(View.GONE);
                            findViewById(R.id.view_fragment_container).setVisibility(View.VISIBLE);
                            ViewUtil.openTouchDragView(ActivityInstantPractice.this, findViewById(R.id.dimView), findViewById(R.id.layout_instant_practice), new CustomActionListener() {
                                @Override
                                public void action(boolean isOpen) {
                                }
                            });
                        }
                    });
                }
            }

            @Override
            public void actionReject() {

            }
        });
    }


    /**
     * Pages through all loaded sentences, one {@link FragmentSentencePagerItem} per sentence.
     */
    private class CustomFragmentPagerAdapter extends FragmentPagerAdapter {
        /**
         * ArrayList copy of ContentHelper.sentences taken when the adapter is built, so data added
         * to the store later does not show in the pager.
         */
        private final ArrayList<Sentence> data;

        CustomFragmentPagerAdapter(FragmentManager fragmentManager, Context context) {
            super(fragmentManager);
            data = new ArrayList<>(Arrays.asList(ContentHelper.sentences));
        }

        /**
         * Scans the whole list and keeps the last index whose id matches, writing it to the
         * activity's currentPos too. Example: ids 5, 7, 9 with id 7 give 1; an id not in the list
         * gives 0.
         */
        public int calculateCurrentPos(int id) {
            currentPos = 0;
            int i = -1;
            for (Sentence sentence : data) {
                i++;
                if (id == sentence.tempSentenceIDForUse) {
                    currentPos = i;
                }
            }
            return currentPos;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        /**
         * Builds each page from its sentence id, the activity's open-from-app flag and style 1.
         * FragmentPagerAdapter calls this only for pages it has not created yet.
         */
        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            bundle.putInt("extra list view item", data.get(position).tempSentenceIDForUse);
            bundle.putBoolean(INTENT_EXTRA_OPEN_FROM_APP, getIntent().getBooleanExtra(INTENT_EXTRA_OPEN_FROM_APP, false));
            bundle.putInt("intent extra key style", 1);
            return
                    FragmentSentencePagerItem.newInstance(bundle);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions 0 to 2 get an empty title and later ones get a 1-based label, so position
            // 3 becomes "OBJECT 4".
            switch (position) {
                case 0:
                case 1:
                case 2:
                    return "";
                default:
                    return "OBJECT " + (position + 1);
            }
        }
    }

    private void iniSentenceFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // The tag fr is what updateFragment searches for. The fragment is added, not replaced, and
        // the commit runs asynchronously.
        transaction.add(R.id.view_fragment_container, FragmentSentences.newInstance(false, true, 1), "fr");
        transaction.commit();
    }

    /**
     * Reads the sentence field for the id, so it must run after actionShow has set it. The flag
     * tells the phrase list whether to open on its info page.
     */
    private void iniSentenceFragment2(boolean isInfoOnMore){
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putString("intent extra app tittle", "Common English Phrasal Verbs");
        bundle.putBoolean("intent extra page", isInfoOnMore);
        bundle.putInt("intent extra sentence id", sentence.tempSentenceIDForUse);
        transaction.add(R.id.view_fragment_container, FragmentCommonListWordsPVIdioms.newInstance(bundle), "fr");
        transaction.commit();
    }
}
