/*
 * Shows a list of sentence groups and a sentence quiz in one fragment, switching between them with
 * chained view animations. onCreateView reads a practice tag and an optional group from the
 * arguments, builds the group list and creates a HelperQuestionBuildSentence whose client
 * callbacks come back here to load sentences, show the next question, count answers and raise
 * time-limit dialogs. Every load goes through QuestionHelper.iniSentencesListForQuestion with a
 * style callback and two list callbacks, and the list callbacks end in
 * actionAfterDataForQuizIsLoaded, which fills the shared sentences list and shows a first question
 * when that list was empty. The series code from MultiAppManager picks row layouts, backgrounds,
 * title bars and which timers onResume starts; in series 4 the list gains a summary row on top and
 * the background gradient animates on a repeating timer. Both timers are cancelled in onPause.
 */
package com.talmeza.sentencemaster.sm.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talmeza.sentencemaster.sm.R;
import com.talmeza.sentencemaster.sm.activities.ActivityFragmentContainer;
import com.talmeza.sentencemaster.sm.activities.ActivityMain;
import com.talmeza.sentencemaster.sm.billing.ActivityPremium;
import com.talmeza.sentencemaster.sm.billing.BillingManagerHelper;
import com.talmeza.sentencemaster.sm.billing.PremiumHelper;
import com.talmeza.sentencemaster.sm.helper.AdUtils;
import com.talmeza.sentencemaster.sm.helper.AnimationUtils;
import com.talmeza.sentencemaster.sm.helper.ArrayUtil;
import com.talmeza.sentencemaster.sm.helper.CustomDrawableUtils;
import com.talmeza.sentencemaster.sm.helper.DateTimeFormatUtils;
import com.talmeza.sentencemaster.sm.helper.DialogUtils;
import com.talmeza.sentencemaster.sm.helper.DrawableUtils;
import com.talmeza.sentencemaster.sm.helper.ErrorRecordHelper;
import com.talmeza.sentencemaster.sm.helper.GroupHelper;
import com.talmeza.sentencemaster.sm.helper.GroupProgressSeries4Helper;
import com.talmeza.sentencemaster.sm.helper.HelperQuestionBuildSentence;
import com.talmeza.sentencemaster.sm.helper.MultiAppManager;
import com.talmeza.sentencemaster.sm.helper.PlayControlHelper;
import com.talmeza.sentencemaster.sm.helper.ProgressBarUtil;
import com.talmeza.sentencemaster.sm.helper.QuestionHelper;
import com.talmeza.sentencemaster.sm.helper.QuestionKindHelper;
import com.talmeza.sentencemaster.sm.helper.SettingHelper;
import com.talmeza.sentencemaster.sm.helper.SharedPreferencesUtils;
import com.talmeza.sentencemaster.sm.helper.Sound;
import com.talmeza.sentencemaster.sm.helper.TestHelper;
import com.talmeza.sentencemaster.sm.helper.ThemeUtils;
import com.talmeza.sentencemaster.sm.helper.TimeLimitHelper;
import com.talmeza.sentencemaster.sm.helper.TraceToUnderstandCodeHelper;
import com.talmeza.sentencemaster.sm.helper.ViewUtil;
import com.talmeza.sentencemaster.sm.interfaces.AdInterface;
import com.talmeza.sentencemaster.sm.interfaces.CustomActionListener;
import com.talmeza.sentencemaster.sm.interfaces.CustomAnimationListener;
import com.talmeza.sentencemaster.sm.interfaces.CustomAsyncTaskListener;
import com.talmeza.sentencemaster.sm.interfaces.CustomContextMenuListener;
import com.talmeza.sentencemaster.sm.interfaces.CustomListener;
import com.talmeza.sentencemaster.sm.interfaces.CustomReturnStringListener;
import com.talmeza.sentencemaster.sm.interfaces.CustomTestUpdateListener;
import com.talmeza.sentencemaster.sm.interfaces.ListSelectListener2;
import com.talmeza.sentencemaster.sm.modals.AnswerRecordModal;
import com.talmeza.sentencemaster.sm.modals.Sentence;
import com.talmeza.sentencemaster.sm.views.CustomPracticeProgressView;
import com.ramijemli.percentagechartview.PercentageChartView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class FragmentPractice extends Fragment {

    private static final String TAG = FragmentPractice.class.getSimpleName();

    /**
     * Practice tags stored in the arguments; onCreateView and onViewCreated switch on them to pick
     * the start screen, and the quiz client maps them to the numbers that decide whether ads
     * appear between questions.
     */
    public static final String TAG_QUESTION_KIND = "questionKind";
    public static final String TAG_TEST = "test";
    public static final String TAG_PRACTICE_TEST = "practice_test";
    public static final String TAG_PRACTICE = "practice";
    public static final String TAG_TEST_STYLE2 = "test style 2";

    /**
     * Argument keys written by newInstance and read back in onCreateView and onViewCreated.
     */
    private static final String INTENT_EXTRA_TAG = "intent extra tag";
    private static final String INTENT_EXTRA_SPECIFIC_GROUP = "intent extra specific group";
    private View layout;
    /**
     * Created only in iniQuestionHelper and stays null for any other tag, which is why the
     * lifecycle methods check it for null before use.
     */
    public HelperQuestionBuildSentence questionBuildSentenceHelper;
    private RecyclerView recyclerView;
    private Client client;
    private ArrayList<String> groups;
    /**
     * Name of the group being quizzed; it comes from the arguments or the saved quiz playlist, and
     * list clicks, group changes and question-kind changes replace it.
     */
    private String group;
    /**
     * Remaining question count in test mode; set only by actionShowQuestionForATest, and each
     * correct or incorrect answer lowers it by one.
     */
    private int limitQuestion;
    /**
     * Stays false until actionShowQuestionForATest runs, so in plain practice answers never count
     * down limitQuestion or reach the test listener.
     */
    private boolean isLimitQuestion;
    /**
     * Sentences shared by every load callback and by actionShowQuestion; null or empty means no
     * question can be shown yet.
     */
    private ArrayList<Sentence> sentences;
    /**
     * Default question style, replaced whenever a QuestionHelper style callback returns a new one;
     * it is passed to QuestionHelper.showQuestion for each question.
     */
    private String style = "Select the correct sentence";
    private Sound sound;
    private Sound soundScore;
    private Sound soundRaising;
    /**
     * Set only by actionShowQuestionForATest, so it is null in plain practice;
     * actionRecordAnAnswer checks for that.
     */
    private CustomTestUpdateListener updateTestQuestionCountListener;
    /**
     * Gradient orientation returned by the last background animation and passed into the next one;
     * null before the first tick.
     */
    private GradientDrawable.Orientation currentOrient;
    /**
     * Drives animateBackgroundColors; only series 4 starts it, in onResume.
     */
    private Timer timer;
    /**
     * End colors of the last background animation, used as the start colors of the next one so
     * each tick continues from where the previous one ended.
     */
    private int currentColors[];
    /**
     * Last group name written to the summary row's title; the name is animated in only when it
     * differs from this value, otherwise set directly.
     */
    private String currentGroupName;
    /**
     * Last finish count shown on the summary row; starting at -1 makes the first bind animate the
     * "Practice #" text for any finish count of zero or more.
     */
    private int currentPractice = -1;
    /**
     * Last total score shown at the top; updateTopScoreViewSeries4 refreshes the score view only
     * when the stored total differs from it.
     */
    private int currentPoint = 0;
    private AnimationUtils animationHelper;
    /**
     * Group position passed to QuestionHelper.showQuestion and to the series 4 progress updates
     * after each answer.
     */
    private int currentGroupPosition;
    /**
     * Once-a-second clock timer for the free learning time, started in onResume for series 1 and 2
     * when the user is not premium.
     */
    private Timer timer2;

    public FragmentPractice() {
    }

    /**
     * Shared end point of every sentence load. With resetData true the old list is dropped first.
     * An empty list is filled and a question is shown at once; a list that already holds sentences
     * only has its contents replaced, with no new question. For example a load of 3 sentences into
     * an empty list shows a question, and a later load of 10 with resetData false swaps the 3 for
     * the 10 silently. aBooIndicateAllDataAreParsedEvent is only written to the log.
     */
    private void actionAfterDataForQuizIsLoaded(boolean aBooIndicateAllDataAreParsedEvent, boolean resetData, List<Sentence> sentenceList, String questionKind) {
        // The spinner is hidden before any branch, so it also disappears when the load returns no
        // sentences.
        ProgressBarUtil.hide(layout.findViewById(ProgressBarUtil.getLoadingView(getActivity())));

        if (resetData){
            sentences = null;
        }

        if (sentences == null) {
            sentences = new ArrayList<>();
        }

        // trường hợp mới vào quiz lần đầu (sentences.isEmpty()) hoặc chọn group mới từ actionBoard (resetData = true)
        if (sentences.isEmpty()) {
            // questionKind is passed on to actionShowQuestion; it is non-null only on the
            // random-kind reload path.
            sentences.addAll(sentenceList);
            // An empty result leaves the quiz without a question, since actionShowQuestion needs
            // at least one sentence.
            if (!sentences.isEmpty()) {
                Log.d("hongphuc1911", "here 1: " + aBooIndicateAllDataAreParsedEvent + ", " + resetData + ", " + sentenceList.size());
                actionShowQuestion(questionKind, null);
            }
        } else {
            // trường hợp đang vào quiz rồi
            Log.d("hongphuc1911", "here 2: " + aBooIndicateAllDataAreParsedEvent + ", " + resetData + ", " + sentenceList.size());
            // An empty result never clears sentences the quiz is already using.
            if (!sentenceList.isEmpty()) {
                sentences.clear();
                sentences.addAll(sentenceList);
            }
        }
    }

    /**
     * @param show TRUE: ẩn quiz rồi hiện danh sách pl luyện (có animation)
     *             FALSE: hiện ngay danh sách pl luyện, không animation
     */
    private void actionShowPracticeListView(boolean show) {
        // With animation, the chain is driven by the time view's listener: it hides the title bar,
        // fades out the quiz and only then fades in the group list, so the two never show
        // together. The back icon's slide has no listener and runs alongside.
        if (show) {
            animationHelper.animation(false, layout.findViewById(R.id.viewTimeProgressANdBackIconAtTop_iconBack), R.anim.slide_out_to_left, 0, 0, null);
            animationHelper.animation(false, layout.findViewById(R.id.view_time_tracking_of_test_or_practice_session), R.anim.slide_out_to_right, 0, 0, new CustomAnimationListener() {
                @Override
                public void onAnimationEnd() {
                    layout.findViewById(R.id.viewTimeProgressAndBackIconAtTop).setVisibility(View.INVISIBLE);

                    animationHelper.animation(false, layout.findViewById(R.id.layout_quiz), R.anim.drop_style_abc_fade_out, 0, 0, new CustomAnimationListener() {
                        @Override
                        public void onAnimationEnd() {
                            animationHelper.animation(true, layout.findViewById(R.id.view_tests), R.anim.drop_style_abc_fade_in, 0, 0, new CustomAnimationListener() {
                                @Override
                                public void onAnimationEnd() {
                                }
                            });
                        }
                    });
                }
            });
        } else {
            // Without animation every view is set straight to its end state, which is used when
            // the screen is first built.
            layout.findViewById(R.id.viewTimeProgressANdBackIconAtTop_iconBack).setVisibility(View.INVISIBLE);
            layout.findViewById(R.id.view_time_tracking_of_test_or_practice_session).setVisibility(View.INVISIBLE);
            layout.findViewById(R.id.viewTimeProgressAndBackIconAtTop).setVisibility(View.INVISIBLE);
            layout.findViewById(R.id.view_tests).setVisibility(View.VISIBLE);
            layout.findViewById(R.id.layout_quiz).setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Khi luyện 1 pl mới, khởi tạo
     */
    private void actionStartPracticeShowQuestion(final int position, final String groupName) {

        ((PercentageChartView) layout.findViewById(R.id.questionChartView)).setPercentage(100, false);

        // Fades the list out and the quiz in, then, only in series 4, shows the title bar and
        // slides in the back icon and timer before loading the group. In other series the chain
        // stops once the quiz is visible, and group, position and sentences are left as they were.
        animationHelper.animation(false, layout.findViewById(R.id.view_tests), R.anim.drop_style_abc_fade_out, 0, 0, new CustomAnimationListener() {
            @Override
            public void onAnimationEnd() {
                animationHelper.animation(true, layout.findViewById(R.id.layout_quiz), R.anim.drop_style_abc_fade_in, 0, 0, new CustomAnimationListener() {
                    @Override
                    public void onAnimationEnd() {
                        if (MultiAppManager.defineSeriesCode(getActivity()) == MultiAppManager.SERIES_4_DP) {
                            // hiện title
                            layout.findViewById(R.id.viewTimeProgressAndBackIconAtTop).setVisibility(View.VISIBLE);

                            // hiện đồng hồ chạy thời gian
                            animationHelper.animation(true, layout.findViewById(R.id.viewTimeProgressANdBackIconAtTop_iconBack), R.anim.slide_in_from_left, 0, 0, null);
                            animationHelper.animation(true, layout.findViewById(R.id.view_time_tracking_of_test_or_practice_session), R.anim.slide_in_from_right, 0, 0, new CustomAnimationListener() {
                                @Override
                                public void onAnimationEnd() {
                                    // Group and position are stored only after the last animation
                                    // ends, just before the load that uses them.
                                    group = groupName;
                                    currentGroupPosition = position;
                                    // Hidden again in actionAfterDataForQuizIsLoaded when either
                                    // list callback arrives.
                                    ProgressBarUtil.show(getActivity(), layout.findViewById(ProgressBarUtil.getLoadingView(getActivity())));
                                    QuestionHelper.iniSentencesListForQuestion(getActivity(),
                                            group, null,

                                            // listener 1
                                            new QuestionHelper.QuestionHelperListener() {
                                                @Override
                                                public void takeAction(String newQuestionStyleAfterEgt) {
                                                    style = newQuestionStyleAfterEgt;

                                                }
                                            },

                                            // listener 2
                                            new CustomListener() {
                                                @Override
                                                public void takeAction(List<Sentence> sentenceList) {
                                                    // Both load callbacks reset the score. The first
                                                    // batch passes resetData true so a question from the
                                                    // new group is shown; the full load then replaces it.
                                                    questionBuildSentenceHelper.resetTestScore();
                                                    actionAfterDataForQuizIsLoaded(false, true, sentenceList, null);
                                                }
                                            },

                                            // listener 3
                                            new CustomListener() {
                                                @Override
                                                public void takeAction(List<Sentence> sentenceList) {
                                                    questionBuildSentenceHelper.resetTestScore();
                                                    // With resetData false a list already filled by the
                                                    // earlier callback is only replaced, so the question
                                                    // already on screen stays.
                                                    actionAfterDataForQuizIsLoaded(false, false, sentenceList, null);
                                                }
                                            });

                                }
                            });
                        }
                    }
                });
            }
        });
    }

    /**
     * Runs once per tick of the background timer and animates the root layout's gradient over 2000
     * ms.
     */
    private void animateBackgroundColors() {
        int newColors[];

        if (MultiAppManager.defineSeriesCode(getActivity()) != MultiAppManager.SERIES_4_DP) {
            // Outside series 4 the target colors are the two theme gradient colors, so every tick
            // animates toward the same pair.
            newColors = new int[]{getActivity().getResources().getColor(ThemeUtils.getCurrentThemeColorModel(getActivity()).gradientColors[0]), getActivity().getResources().getColor(ThemeUtils.getCurrentThemeColorModel(getActivity()).gradientColors[1])};
            // On the first tick start and target are the same pair of theme colors.
            if (currentColors == null) {
                currentColors = newColors;
            }
        } else {
            // In series 4 the first tick starts from one random pair and moves to another; later
            // ticks start from the colors stored after the previous tick.
            if (currentColors == null) {
                currentColors = DrawableUtils.getRandomBackgroundDropStyleCoupleColors(getActivity(), 0, false);
            }
            newColors = DrawableUtils.getRandomBackgroundDropStyleCoupleColors(getActivity(), 0, false);
        }

        // The returned colors and orientation are saved so the next call starts from this call's
        // end state.
        DrawableUtils.CustomInfo1 customInfo1 = DrawableUtils.animateBackgroundGradient(layout.findViewById(R.id.layout), currentColors, newColors, 2000, currentOrient);
        this.currentColors = customInfo1.getColor();
        currentOrient = customInfo1.getOrient();
    }

    /**
     * Cancels and clears the background timer; calling it when no timer exists does nothing, so
     * start methods and onPause can call it freely.
     */
    private void destroyTimerAnimateBackground() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Same as the background timer: cancel, then clear the field so a later start creates a fresh
     * Timer.
     */
    private void destroyTimerFreeLearningTime() {
        if (timer2 != null) {
            timer2.cancel();
            timer2 = null;
        }
    }

    /**
     * Builds the quiz helper for the given tag inside the quiz layout. Its client is the only
     * route by which the helper reaches this fragment: loading groups, showing questions, counting
     * answers and raising time dialogs. The current group value is read once, when the helper is
     * built.
     */
    private void iniQuestionHelper(final String practiceTag) {
        questionBuildSentenceHelper = new HelperQuestionBuildSentence(getActivity(),
                practiceTag,
                ((RelativeLayout) layout.findViewById(R.id.layout_quiz)),
                new HelperQuestionBuildSentence.QuestionBuildSentenceClient() {
                    @Override
                    public void actionOpenPracticeSetting() {
                        // Pause dialog: the first button finishes the host activity and the other
                        // handlers do nothing. The four switch listeners each write one boolean
                        // app setting, and the four getAppSetting calls at the end give their
                        // start states in the same order, each defaulting to true.
                        DialogUtils.showPauseLearningDialog(getActivity(), "Exit", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getActivity().finish();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        },
                                null,
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                },
                                null,
                                "Turn on/off quiz finished effect sound",
                                "Turn on/off sentence audio when showing quiz",
                                "Turn on/off sentence audio after finished quiz ",
                                new CompoundButton.OnCheckedChangeListener() {
                                    @Override
                                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                        SettingHelper.setAppSetting(getActivity(), "pref key practise comment sound", isChecked);

                                    }
                                },
                                new CompoundButton.OnCheckedChangeListener() {
                                    @Override
                                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                        SettingHelper.setAppSetting(getActivity(), "pref key finished sound", isChecked);
                                    }
                                },
                                new CompoundButton.OnCheckedChangeListener() {
                                    @Override
                                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                        SettingHelper.setAppSetting(getActivity(), "pref key quiz play sentence audio", isChecked);
                                    }
                                },
                                new CompoundButton.OnCheckedChangeListener() {
                                    @Override
                                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                        SettingHelper.setAppSetting(getActivity(), "pref key quiz play sentence audio in result screen", isChecked);

                                    }
                                },
                                SettingHelper.getAppSetting(getActivity(), "pref key practise comment sound", true),
                                SettingHelper.getAppSetting(getActivity(), "pref key finished sound", true),
                                SettingHelper.getAppSetting(getActivity(), "pref key quiz play sentence audio", true),
                                SettingHelper.getAppSetting(getActivity(), "pref key quiz play sentence audio in result screen", true)
                        );
                    }

                    @Override
                    public void actionReShowQuestion(Sentence sentence) {
                        // Passing the sentence makes QuestionHelper.showQuestion show that
                        // sentence again instead of choosing a new one.
                        FragmentPractice.this.actionShowQuestion(null, sentence);
                    }

                    @Override
                    public void actionShowQuestion() {
                        // Maps the practice tag to a number; a tag not listed leaves -1, which
                        // matches no case below, so no question is shown.
                        Log.d("abcds", "actionShowQuestion");
                        int practiceTagType = -1;
                        switch (practiceTag) {
                            case TAG_TEST:
                                practiceTagType = 3;
                                break;
                            case TAG_PRACTICE_TEST:
                                practiceTagType = 1;
                                break;
                            case TAG_PRACTICE:
                                practiceTagType = 0;
                                break;
                            case TAG_TEST_STYLE2:
                                practiceTagType = 2;
                                break;
                        }
                        switch (practiceTagType) {

                            case 2:
                            case 1:
                            case 0:

                                // Counts questions between ads. When the count reaches the ad step
                                // from AdUtils it resets to 0 and the next question is shown only
                                // after the host's ad callback. The host activity must implement
                                // AdInterface or the cast throws. With questionCount starting at 2
                                // and an ad step of 3, the first call raises it to 3 and the
                                // second shows an ad.
                                if (questionCount >= AdUtils.getAdStep(getActivity())) {
                                    questionCount = 0;

                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                        AdInterface adInterface = (AdInterface) getActivity();
                                        adInterface.actionShowAds(true, new CustomActionListener() {
                                            @Override
                                            public void action(boolean bool1) {
                                                FragmentPractice.this.actionShowQuestion(null, null);
                                            }
                                        });
                                    }
                                } else {
                                    questionCount++;
                                    FragmentPractice.this.actionShowQuestion(null, null);
                                }
                                break;

                            // Tests never show ads between questions.
                            case 3:
                                FragmentPractice.this.actionShowQuestion(null, null);
                                break;
                        }
                    }

                    @Override
                    public void actionUpdateGroup(String aStringGroup) {
                        // The new group is saved as the quiz playlist before loading, so later
                        // visits and actionCallToShowQuestionFromQuickLearnActionBoard read it
                        // back.
                        group = aStringGroup;

                        // lưu lại group
                        PlayControlHelper.setSavedPlayListForQuiz(getActivity(), group);

                        ProgressBarUtil.show(getActivity(), layout.findViewById(ProgressBarUtil.getLoadingView(getActivity())));
                        QuestionHelper.iniSentencesListForQuestion(getActivity(), group, null, new QuestionHelper.QuestionHelperListener() {
                            @Override
                            public void takeAction(String newQuestionStyleAfterEgt) {
                                style = newQuestionStyleAfterEgt;
                            }
                        }, new CustomListener() {
                            @Override
                            public void takeAction(List<Sentence> sentenceList) {
                                // resetData true drops the old group's sentences, so a question
                                // from the new group is shown as soon as this list arrives.
                                actionAfterDataForQuizIsLoaded(false, true, sentenceList, null);

                            }
                        }, new CustomListener() {
                            @Override
                            public void takeAction(List<Sentence> sentenceList) {
                                actionAfterDataForQuizIsLoaded(false, false, sentenceList, null);
                            }
                        });
                    }

                    @Override
                    public void actionChangeQuestionKind() {
                        // Two paths: the string listener only updates the group label and field,
                        // while the list listener asks for premium first and reloads only when
                        // that returns true.
                        QuestionKindHelper.actionChangeQuestionKind(getActivity(), ((FrameLayout) layout.findViewById(R.id.layout_empty_for_instant_using)), new CustomReturnStringListener() {
                            @Override
                            public void returnResult(String aStringGroup) {
                                questionBuildSentenceHelper.updateGroupText(aStringGroup);

                                group = aStringGroup;
                            }
                        }, new ListSelectListener2() {
                            @Override
                            public void action(DialogInterface dialog, final String[] value, int which) {
                                if (dialog != null) {
                                    // The selection dialog is closed before the premium check so
                                    // the two do not overlap.
                                    dialog.cancel();
                                }
                                PremiumHelper.askForUpgrade(false, getActivity(), true, new PremiumHelper.PremiumHelperListener() {
                                    @Override
                                    public void takeAction(boolean bool1) {
                                        // If the check returns false nothing is saved or reloaded;
                                        // only value[0] of the selection is used as the new kind.
                                        if (bool1) {
                                            QuestionKindHelper.setSavedQuestionKind(getActivity(), value[0]);

                                            ProgressBarUtil.show(getActivity(), layout.findViewById(ProgressBarUtil.getLoadingView(getActivity())));
                                            QuestionHelper.iniSentencesListForQuestion(getActivity(), group, null, new QuestionHelper.QuestionHelperListener() {
                                                @Override
                                                public void takeAction(String newQuestionStyleAfterEgt) {
                                                    style = newQuestionStyleAfterEgt;
                                                }
                                            }, new CustomListener() {
                                                @Override
                                                public void takeAction(List<Sentence> sentenceList) {
                                                    actionAfterDataForQuizIsLoaded(false, true, sentenceList, null);

                                                    // The kind label is refreshed after each load
                                                    // because the saved kind was just changed.
                                                    questionBuildSentenceHelper.setTextQuestionKind(QuestionKindHelper.getSavedQuestionKind(getActivity()));
                                                }
                                            }, new CustomListener() {
                                                @Override
                                                public void takeAction(List<Sentence> sentenceList) {
                                                    actionAfterDataForQuizIsLoaded(false, false, sentenceList, null);
                                                    questionBuildSentenceHelper.setTextQuestionKind(QuestionKindHelper.getSavedQuestionKind(getActivity()));
                                                }
                                            });
                                        }
                                    }

                                    @Override
                                    public void actionReject() {
                                    }
                                });
                            }
                        });
                    }

                    @Override
                    public void actionUpdate1(String aString) {
                    }

                    @Override
                    public void actionBackToTestList(int rightAnswer, int totalAnswers) {
                        // Stores the score as right and wrong counts; 7 right out of 10 stores 7
                        // and 3. It then returns to the group list exactly as the back button
                        // does.
                        TestHelper.setScore(getActivity(), group, rightAnswer, totalAnswers - rightAnswer);
                        actionBackPressed();
                    }

                    @Override
                    public void actionCorrect() {
                        // In series 4 each answer also updates the stored progress of the group at
                        // currentGroupPosition.
                        if (MultiAppManager.defineSeriesCode(getActivity()) == MultiAppManager.SERIES_4_DP)
                            GroupProgressSeries4Helper.updateSeries4GroupPracticeProgress(getActivity(), true, currentGroupPosition, null);

                        // Test mode only: each answer lowers the remaining count and reports it
                        // with whether it was right; once the count reaches zero the test is
                        // finished. With a limit of 10 the tenth answer brings it to 0 and
                        // finishes.
                        if (isLimitQuestion) {
                            limitQuestion--;

                            updateTestQuestionCountListener.takeAction(limitQuestion, true);

                            if (limitQuestion <= 0) {
                                updateTestQuestionCountListener.takeAction_FinishTest();
                            }
                        }
                    }

                    @Override
                    public void actionInCorrect() {

                        if (MultiAppManager.defineSeriesCode(getActivity()) == MultiAppManager.SERIES_4_DP)
                            GroupProgressSeries4Helper.updateSeries4GroupPracticeProgress(getActivity(), false, currentGroupPosition, null);

                        if (isLimitQuestion) {
                            limitQuestion--;

                            updateTestQuestionCountListener.takeAction(limitQuestion, false);

                            if (limitQuestion <= 0) {
                                updateTestQuestionCountListener.takeAction_FinishTest();
                            }
                        }
                    }

                    @Override
                    public void actionFinishTest() {
                        updateTestQuestionCountListener.takeAction_FinishTest();
                    }

                    @Override
                    public void actionRecordAnAnswer(AnswerRecordModal aAnswerRecordModal) {
                        // The mistake goes to the test listener only when one is set, but every
                        // answer is always recorded through ErrorRecordHelper.
                        if (updateTestQuestionCountListener != null) {
                            updateTestQuestionCountListener.recordAnMistake(aAnswerRecordModal);
                        }
                        ErrorRecordHelper.recordAnAnswer(getActivity(), aAnswerRecordModal);
                    }

                    @Override
                    public void actionUpdateLockTime() {
                        ((TextView) layout.findViewById(R.id.view_custom_dialog).findViewById(R.id.custom_dialog_tv1)).setText(TimeLimitHelper.getLockRemainingTime(getActivity()));
                        DialogUtils.showSpecialCustomViewDialog(getActivity(), layout.findViewById(R.id.view_custom_dialog), TimeLimitHelper.getLockRemainingTime(getActivity()),
                                "Come back later to continue practising or upgrade to Pro version to practice without time limit!", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(new Intent(getActivity(), ActivityPremium.class));
                                    }
                                });
                    }

                    @Override
                    public void actionUpdateFreeUsingCountDownTimer() {
                        // cho hiện đồng hồ đếm ngược trong thời gian cho phép tự do sử dụng apk
                        if (getActivity() instanceof ActivityMain) {
                            ((ActivityMain) getActivity()).actionUpdateFreeUseTimer();
                        }
                    }

                    @Override
                    public void actionFreeLearningTimeIsReset() {
                        // Hides the lock dialog once the free time has been reset.
                        layout.findViewById(R.id.view_custom_dialog).setVisibility(View.GONE);

                    }

                    /**
                     * Rồi, free luyện đã hết giờ
                     */
                    @Override
                    public void actionFreeLearningTimeIsEnd() {
                        // show dialog cảnh báo
                        DialogUtils.showSpecialCustomViewDialog(getActivity(), layout.findViewById(R.id.view_custom_dialog), TimeLimitHelper.getLockRemainingTime(getActivity()),
                                "Come back later to continue practising or upgrade to Pro version to practice without time limit!", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(new Intent(getActivity(), ActivityPremium.class));
                                    }
                                });
                    }

                    @Override
                    public void actionCountDownTick(long timeTillFinish, String timeText, long totalTime) {
                        // Series 4 only. The chart shows time left as a percentage of whole
                        // seconds: 45000 ms left of 60000 ms gives 45 * 100 / 60 = 75. The long
                        // division drops milliseconds, so 45999 ms also counts as 45 seconds.
                        if (MultiAppManager.defineSeriesCode(getActivity()) == MultiAppManager.SERIES_4_DP) {
                            ((TextView) layout.findViewById(R.id.tvTime)).setText(DateTimeFormatUtils.formatDurationFromMilli_MS(timeTillFinish));

                            ((PercentageChartView) layout.findViewById(R.id.questionChartView)).setPercentage(timeTillFinish / 1000L * 100.0F / (totalTime / 1000L), false);

                        }
                    }
                }, group
        );
        // The kind label is set once after construction from the saved kind; onResume and the load
        // callbacks refresh it later.
        questionBuildSentenceHelper.setTextQuestionKind(QuestionKindHelper.getSavedQuestionKind(getActivity()));
        questionBuildSentenceHelper.applyTheme(null);
    }

    /**
     * The only place the arguments are written. onCreateView needs the tag to be non-null because
     * it switches on it; a null group makes onCreateView fall back to the saved quiz playlist.
     */
    public static FragmentPractice newInstance(String practiceTag, String specificGroup) {
        FragmentPractice fragmentPractice = new FragmentPractice();

        Bundle extras = new Bundle();
        // ini key-value
        extras.putString(INTENT_EXTRA_TAG, practiceTag);
        extras.putString(INTENT_EXTRA_SPECIFIC_GROUP, specificGroup);
        fragmentPractice.setArguments(extras);

        return fragmentPractice;
    }

    /**
     * First run after 100 ms, then every 15000 ms. The task runs on the timer thread, so the view
     * work is posted to the UI thread; each 2000 ms animation ends well before the next tick.
     */
    private void startTimerAnimateBackground() {
        destroyTimerAnimateBackground();

        timer = new Timer();

        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        animateBackgroundColors();
                    }
                });

            }
        }, 100, 15000);

    }

    /**
     * Ticks once a second and posts each tick to the UI thread so the helper can update its
     * free-time clock.
     */
    private void startTimerFreeLearningTime() {
        destroyTimerFreeLearningTime();
        timer2 = new Timer();

        timer2.schedule(new TimerTask() {
            @Override
            public void run() {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        questionBuildSentenceHelper.updateTimeClock();
                    }
                });

            }
        }, 100, 1000);
    }

    /**
     * Waits 2300 ms, then updates the score view only if the stored total, cut to an int, differs
     * from the last shown one, and always refreshes the star view. Any exception inside the
     * delayed block is caught and ignored.
     */
    private void updateTopScoreViewSeries4() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if ((int) GroupProgressSeries4Helper.getTotalScoreDropSeries(getActivity()) != currentPoint) {
                        currentPoint = (int) GroupProgressSeries4Helper.getTotalScoreDropSeries(getActivity());
                        GroupProgressSeries4Helper.updateTotalScoreView(getActivity(), layout, soundScore);
                    }
                    GroupProgressSeries4Helper.updateTotalStarView(getActivity(), layout.findViewById(R.id.view_total_star), false, 0);
                } catch (Exception e) {
                }
            }
        }, 2300);
    }

    /**
     * Returns true when it handled back by leaving the quiz for the group list, and false when the
     * list is already visible so the caller can handle back itself. Leaving the quiz hides the
     * result view, animates to the list, rebuilds the adapter with fresh scores and, in series 4,
     * refreshes the top score after a delay.
     */
    public boolean actionBackPressed() {
        if (layout.findViewById(R.id.view_tests).getVisibility() != View.VISIBLE) {
            questionBuildSentenceHelper.actionHideResultView();
            actionShowPracticeListView(true);
            updatePractiseGroupListView();
            if (MultiAppManager.defineSeriesCode(getActivity()) == MultiAppManager.SERIES_4_DP) {
                updateTopScoreViewSeries4();
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Được gọi từ quick learn action board
     */
    public void actionCallToShowQuestionFromQuickLearnActionBoard(boolean aBooReloadData) {

        // lấy lại group đã lưu
        group = PlayControlHelper.getSavedPlayListForQuiz(getActivity());
        // The label is updated before any load so it shows the saved group even while data is
        // still loading.
        questionBuildSentenceHelper.updateGroupText(group);

        // With reload the sentences are replaced from the saved group; without it the next
        // question comes from the sentences already loaded, and nothing is shown if there are
        // none.
        if (aBooReloadData) {
            ProgressBarUtil.show(getActivity(), layout.findViewById(ProgressBarUtil.getLoadingView(getActivity())));
            QuestionHelper.iniSentencesListForQuestion(getActivity(),
                    group, null,

                    // EVENT 1
                    new QuestionHelper.QuestionHelperListener() {
                        @Override
                        public void takeAction(String newQuestionStyleAfterEgt) {
                            style = newQuestionStyleAfterEgt;
                        }
                    },

                    // EVENT 2
                    // hàm sẽ đc gọi ngay khi dữ liệu vừa đc load 100 câu
                    new CustomListener() {
                        @Override
                        public void takeAction(List<Sentence> sentenceList) {
                            actionAfterDataForQuizIsLoaded(false, true, sentenceList, null);
                            questionBuildSentenceHelper.setTextQuestionKind(QuestionKindHelper.getSavedQuestionKind(getActivity()));
                        }
                    },

                    // EVENT 3
                    // khi load toàn bộ dữ liệu, trả về
                    new CustomListener() {
                        @Override
                        public void takeAction(List<Sentence> sentenceList) {
                            actionAfterDataForQuizIsLoaded(false, false, sentenceList, null);
                            questionBuildSentenceHelper.setTextQuestionKind(QuestionKindHelper.getSavedQuestionKind(getActivity()));
                        }
                    });
        } else {
            actionShowQuestion(null, null);
        }

    }


    /**
     * Questions shown since the last ad; see the ad gating in the quiz client.
     */
    private int questionCount = 2;

    /**
     * @param randomQuestionKind_Param kiểu câu hỏi ngẫu nhiên, có thể null
     * @param a_sentence               câu cần hiện lại, có thể null
     */
    public void actionShowQuestion(String randomQuestionKind_Param, Sentence a_sentence) {
        // Does nothing without loaded sentences. A null kind lets QuestionHelper use the style,
        // and a non-null sentence is shown again instead of a new one.
        Log.d("questionKind", "actionShowQuestion .." + randomQuestionKind_Param);
        if (sentences != null && !sentences.isEmpty()) {
            QuestionHelper.showQuestion(randomQuestionKind_Param, style, getActivity(),
                    currentGroupPosition, a_sentence, sentences,
                    questionBuildSentenceHelper,

                    // callBack số 1. In case random PBS / PBP
                    new CustomActionListener() {
                        // Called by QuestionHelper for the random kind. It picks a random kind and
                        // either shows it at once from the current sentences, or reloads the group
                        // for that kind first.
                        @Override
                        public void action(final boolean isAnswerReloadData) {
                            ProgressBarUtil.show(getActivity(), layout.findViewById(ProgressBarUtil.getLoadingView(getActivity())));
                            QuestionKindHelper.getRandomQuestionKind(getActivity(), new CustomReturnStringListener() {
                                @Override
                                public void returnResult(final String randomQuestionKind) {
                                    // Without reload the spinner shown above is hidden here,
                                    // because no load callback will hide it.
                                    if (!isAnswerReloadData) {
                                        ProgressBarUtil.hide(layout.findViewById(ProgressBarUtil.getLoadingView(getActivity())));
                                        actionShowQuestion(randomQuestionKind, null);
                                    } else {
                                        TraceToUnderstandCodeHelper.pinThis("Phải đợi cho khi nó load xong (chứ ko phải 100 câu) mới take action để câu hỏi khi quiz kind = random ko bị loanh quanh trong 100 câu đầu tiên (Note: ở listener 1 ko làm gì, listener2 thì actionAfterDataForQuizIsLoaded param resetDate = trueCòn các trường hợp khác thì nó actionn ngay khi load 100 câu (action trong listener 1) nhưng sau đó thì add thêm data vào khi load xong (resetData = false, tron listener 2)");

                                        // Only the full-list callback acts; the style and
                                        // first-list callbacks are empty. resetData true with
                                        // randomQuestionKind drops the old sentences, so the
                                        // question is drawn from the complete list loaded for the
                                        // new kind.
                                        QuestionHelper.iniSentencesListForQuestion(getActivity(), // Context
                                                group, // String group
                                                randomQuestionKind, // String questionStyle_Param
                                                new QuestionHelper.QuestionHelperListener() {
                                                    @Override
                                                    public void takeAction(String newQuestionStyleAfterEgt) {
                                                    }
                                                }, new CustomListener() {
                                                    @Override
                                                    public void takeAction(List<Sentence> sentenceList) {
                                                    }
                                                }, new CustomListener() {
                                                    @Override
                                                    public void takeAction(List<Sentence> sentenceList) {
                                                        questionBuildSentenceHelper.resetTestScore();
                                                        actionAfterDataForQuizIsLoaded(false, true, sentenceList, randomQuestionKind);
                                                    }
                                                });
                                    }
                                }
                            });
                        }
                    },

                    // call back số 2
                    new CustomAsyncTaskListener() {
                        // Brackets QuestionHelper's background work with the loading spinner.
                        @Override
                        public void actionOnPreExecute() {
                            ProgressBarUtil.show(getActivity(), layout.findViewById(ProgressBarUtil.getLoadingView(getActivity())));
                        }

                        @Override
                        public void actionOnPostExecute() {
                            ProgressBarUtil.hide(layout.findViewById(ProgressBarUtil.getLoadingView(getActivity())));
                        }
                    });
        }
    }

    /*
     * Quiz loại test
     * */
    public void actionShowQuestionForATest(String aStringGroup, String style, int aIntLimitQuestion, CustomTestUpdateListener customTestUpdateListener) {
        // All test state is set before loading because the quiz client reads limitQuestion,
        // isLimitQuestion and the listener as soon as answers arrive.
        group = aStringGroup;
        limitQuestion = aIntLimitQuestion;
        isLimitQuestion = true;
        this.style = style;
        updateTestQuestionCountListener = customTestUpdateListener;

        ProgressBarUtil.show(getActivity(), layout.findViewById(ProgressBarUtil.getLoadingView(getActivity())));
        // The style is passed in so the load uses the test's style, and the style callback may
        // replace it. The first-list callback is empty, so the test starts only when the full list
        // arrives, with resetData true.
        QuestionHelper.iniSentencesListForQuestion(getActivity(),
                group,
                this.style,
                new QuestionHelper.QuestionHelperListener() {
                    @Override
                    public void takeAction(String newQuestionStyleAfterEgt) {
                        FragmentPractice.this.style = newQuestionStyleAfterEgt;
                    }
                }, new CustomListener() {
                    @Override
                    public void takeAction(List<Sentence> sentenceList) {

                    }
                }, new CustomListener() {
                    @Override
                    public void takeAction(List<Sentence> sentenceList) {
                        actionAfterDataForQuizIsLoaded(false, true, sentenceList, null);
                        // The kind label shows the style, which may have been replaced by the
                        // style callback during the load.
                        questionBuildSentenceHelper.setTextQuestionKind(FragmentPractice.this.style);
                    }
                });
    }

    /**
     * Khởi tạo dữ liệu rồi hiện quiz
     */
    public void iniDataAndShowQuiz(final boolean aBooIndicateAllDataAreParsedEvent) {
        // Both list callbacks pass resetData false: the first non-empty list starts the quiz and
        // later lists only replace the contents. The flag is passed on but only logged.
        ProgressBarUtil.show(getActivity(), layout.findViewById(ProgressBarUtil.getLoadingView(getActivity())));
        QuestionHelper.iniSentencesListForQuestion(getActivity(),
                group,
                null,

                // listener 1
                new QuestionHelper.QuestionHelperListener() {
                    @Override
                    public void takeAction(String newQuestionStyleAfterEgt) {
                        style = newQuestionStyleAfterEgt;
                    }
                },

                // listener 2
                new CustomListener() {
                    @Override
                    public void takeAction(List<Sentence> sentenceList) {

                        actionAfterDataForQuizIsLoaded(aBooIndicateAllDataAreParsedEvent, false, sentenceList, null);

                    }
                },

                // listener 3
                new CustomListener() {
                    @Override
                    public void takeAction(List<Sentence> sentenceList) {

                        actionAfterDataForQuizIsLoaded(aBooIndicateAllDataAreParsedEvent, false, sentenceList, null);
                    }
                });
    }

    public void iniPracticeGroupListView() {

        // Series 4 shows the score info and title bar above the list; other series hide both.
        if (MultiAppManager.defineSeriesCode(getActivity()) != MultiAppManager.SERIES_4_DP) {
            // ẩn phần hiển thị lịch sử làm test ở top phải view
            layout.findViewById(R.id.viewScoreInfoAtTop).setVisibility(View.GONE);
            // ẩn thanh title
            layout.findViewById(R.id.viewTimeProgressAndBackIconAtTop).setVisibility(View.GONE);

        } else {
            layout.findViewById(R.id.viewScoreInfoAtTop).setVisibility(View.VISIBLE);
            // hiện thanh title
            layout.findViewById(R.id.viewTimeProgressAndBackIconAtTop).setVisibility(View.VISIBLE);
        }

        // Tapping the score info opens the archive screen in ActivityFragmentContainer with a
        // slide-in transition.
        layout.findViewById(R.id.viewScoreInfoAtTop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ActivityFragmentContainer.class);
                intent.putExtra("intent extra fragment name", FragmentArchive.class.getSimpleName());
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.drop_style_abc_slide_in_bottom, R.anim.drop_style_abc_fade_out);

            }
        });

        // The menu icon is hidden, though its click handler is still set below.
        layout.findViewById(R.id.icon_menu).setVisibility(View.GONE);

        layout.findViewById(R.id.icon_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<ViewUtil.MenuItemHelperModal> modals = new ArrayList<>();
                // The fourth and fifth constructor arguments line up with the item ids 1 and 2
                // matched in the click switch.
                modals.add(new ViewUtil.MenuItemHelperModal("Setting", -1, -1, 1, 1, 1));
                modals.add(new ViewUtil.MenuItemHelperModal("Sentences", -1, -1, 1, 2, 2));

                ViewUtil.showMenu(v, getActivity(), modals, R.menu.menu_empty, new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {

                        switch (item.getItemId()) {
                            case 1:
                                Intent intent = new Intent(getActivity(), ActivityFragmentContainer.class);
                                intent.putExtra("intent extra fragment name", FragmentSetting.class.getSimpleName());
                                intent.putExtra("intent extra app tittle", "SETTING");
                                startActivity(intent);
                                break;

                            case 2:
                                intent = new Intent(getActivity(), ActivityFragmentContainer.class);
                                intent.putExtra("intent extra fragment name", FragmentSentences.class.getSimpleName());
                                startActivity(intent);
                                getActivity().overridePendingTransition(R.anim.drop_style_abc_fade_in, R.anim.drop_style_abc_fade_out);

                                break;
                        }

                        // Returning false does not consume the menu click.
                        return false;
                    }
                });
            }
        });

        recyclerView = (RecyclerView) layout.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The list shows group names from GroupHelper; the same call is made again in
        // updatePractiseGroupListView.
        groups = ArrayUtil.arrayAsList(GroupHelper.getGroupNamesWithOutAll("##group "));

        // Also used by updatePractiseGroupListView when it rebuilds the adapter, so this method
        // must run before that one.
        client = new Client() {
            @Override
            public void actionClickListItem(int aIntPosition, String aStringGroupName) {
                actionStartPracticeShowQuestion(aIntPosition, aStringGroupName);
            }

            @Override
            public void actionLongClickListItem(final int aIntPosition, final String aStringGroupName) {
                DialogUtils.showCustomContextMenu(getActivity(), true, "Reset", null, null, null, null, -1, -1, -1, -1, -1, new CustomContextMenuListener() {
                    @Override
                    public void onClick() {
                        // Resets the stored test results for that one group, then rebuilds the
                        // whole list, including a new client and adapter, so the row shows the
                        // cleared scores.
                        TestHelper.reset(getActivity(), ArrayUtil.arrayAsList(new String[]{aStringGroupName}));
                        iniPracticeGroupListView();
                    }
                }, null, null, null, null);
            }
        };

        // A new adapter is created on each call instead of notifying the old one.
        CustomTestsAdapter adapter = new CustomTestsAdapter(getActivity(), groups, client);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The sounds are made here, before any view exists, because the series 4 row bind and the
        // score refresh use them.
        sound = new Sound(getActivity(), 1, false);
        soundScore = new Sound(getActivity(), 1, false);
        soundRaising = new Sound(getActivity(), 1, false);
        animationHelper = new AnimationUtils(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The custom dialog starts hidden; the time-limit callbacks show it.
        layout = inflater.inflate(R.layout.fragment_practice, container, false);
        layout.findViewById(R.id.view_custom_dialog).setVisibility(View.GONE);

        // A local array kept apart from the field; the field stays null, so the first background
        // tick picks its own start colors.
        int[] currentColors = null;

        // Series 4 gets a random gradient background at once, before the background timer starts
        // in onResume.
        if (MultiAppManager.defineSeriesCode(getActivity()) == MultiAppManager.SERIES_4_DP) {
            currentColors = DrawableUtils.getRandomBackgroundDropStyleCoupleColors(getActivity(), 0, false);
            // tạo lại background cho nó
            layout.findViewById(R.id.layout).setBackground(CustomDrawableUtils.createGradientDrawable(new int[]{currentColors[0], currentColors[1]}, null));
        }

        layout.findViewById(R.id.view_goPremium).setBackground(ThemeUtils.getGradientDrawable(getActivity()));
        layout.findViewById(R.id.view_goPremium).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ActivityPremium.class));
            }
        });


        // với app Series 4 thì mặc định ẩn phần Go Pro luôn
        if (MultiAppManager.defineSeriesCode(getActivity()) == 4) {
            layout.findViewById(R.id.view_goPremium).setVisibility(View.GONE);
        } else {
            // các app khác thì mới check là premium thì ẩn, chưa thì hiện
            layout.findViewById(R.id.view_goPremium).setVisibility(BillingManagerHelper.isPremium(getActivity()) ? View.GONE : View.VISIBLE);
        }

        // get dữ liệu gửi từ cái kia
        group = getArguments() != null ? getArguments().getString(INTENT_EXTRA_SPECIFIC_GROUP) : null;

        // không có group riêng thì lấy group đã lưu
        if (group == null) {
            group = PlayControlHelper.getSavedPlayListForQuiz(getActivity());
        }

        layout.findViewById(R.id.viewTimeProgressANdBackIconAtTop_iconBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        // getArguments() is used here without a null check, so the fragment is expected to be made
        // through newInstance, which always sets them.
        String practiceTag = getArguments().getString(INTENT_EXTRA_TAG);
        switch (practiceTag) {

            // Test and practice test open on the group list, with the quiz helper already built
            // behind it so a list click can start a quiz straight away.
            case TAG_TEST:
                iniPracticeGroupListView();

                // khởi tạo "Quiz" ngay từ khi vào màn hình
                iniQuestionHelper(practiceTag);
                actionShowPracticeListView(false);
                break;

            case TAG_PRACTICE_TEST:
                iniPracticeGroupListView();
                // khởi tạo "Quiz" ngay từ khi vào màn hình
                iniQuestionHelper(practiceTag);
                actionShowPracticeListView(false);
                // Practice test also refreshes the top score after its delay.
                updateTopScoreViewSeries4();
                break;

            // Test style 2 and practice open straight on the quiz; their sentences are loaded in
            // onViewCreated.
            case TAG_TEST_STYLE2:
                iniPracticeGroupListView();
                layout.findViewById(R.id.view_tests).setVisibility(View.GONE);
                layout.findViewById(R.id.layout_quiz).setVisibility(View.VISIBLE);

                // khởi tạo "Quiz" ngay từ khi vào màn hình
                iniQuestionHelper(practiceTag);

                break;

            case TAG_PRACTICE:
                // back (actionBackPressed) shows this group list, so it is set up here too
                iniPracticeGroupListView();
                layout.findViewById(R.id.view_tests).setVisibility(View.GONE);
                layout.findViewById(R.id.layout_quiz).setVisibility(View.VISIBLE);

                // khởi tạo "Quiz" ngay từ khi vào màn hình
                iniQuestionHelper(practiceTag);

                break;

        }

        return layout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops the quiz helper, if it exists, when the fragment is destroyed.
        if (questionBuildSentenceHelper != null)
            questionBuildSentenceHelper.onStop();

        // Dropping the sentences makes a later load start from an empty list and show a fresh
        // question.
        sentences = null;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Timers are cancelled on pause and started again in onResume, so no tick reaches the
        // views while the fragment is not in front.
        if (questionBuildSentenceHelper != null)
            questionBuildSentenceHelper.onPause();

        destroyTimerAnimateBackground();
        destroyTimerFreeLearningTime();

    }

    @Override
    public void onResume() {
        super.onResume();

        // Case values are series codes: 1 and 2 handle free learning time and theme colors, 3 only
        // theme colors, 4 the animated background.
        switch (MultiAppManager.defineSeriesCode(getActivity())) {

            case 1:
            case 2:

                // chỉ sử dụng thời gian free cho phiên bản không phải Pro
                if (!BillingManagerHelper.isPremium(getActivity())) {
                    // cho xử lý đồng hồ đếm ngược thời gian tự do luyện
                    startTimerFreeLearningTime();
                }

                // pro user thì ko cho nó đếm ngược thời gian luyện nữa, ẩn đồng hồ nếu hiện
                else {
                    // Premium users do not get the free-time timer, and an ActivityMain host hides
                    // its countdown clock.
                    if (getActivity() instanceof ActivityMain) {
                        ((ActivityMain) getActivity()).hideTheCountDownClock();
                    }
                }

                // set màu gradient theo theme màu chọn
                layout.findViewById(R.id.view_tests).setBackground(ThemeUtils.getGradientDrawable(getActivity()));

                // The kind label is refreshed on resume because the kind may have been changed on
                // another screen.
                if (questionBuildSentenceHelper != null)
                    questionBuildSentenceHelper.setTextQuestionKind(QuestionKindHelper.getSavedQuestionKind(getActivity()));

                break;

            case 3:
                // set màu gradient theo theme màu chọn
                layout.findViewById(R.id.view_tests).setBackground(ThemeUtils.getGradientDrawable(getActivity()));
                break;

            case 4:
                startTimerAnimateBackground();

                // cho Anim bầu trời sao bay bay
                if (SharedPreferencesUtils.getBoolean(getActivity(), "pref key star background", false))
                    layout.findViewById(R.id.view_starAnimation).setVisibility(View.VISIBLE);

                // The list background is made transparent in series 4 so the animated gradient
                // behind it shows through.
                layout.findViewById(R.id.view_tests).setBackgroundColor(getResources().getColor(R.color.transparent));

                // Only in series 4 is the quiz helper told to resume.
                if (questionBuildSentenceHelper != null)
                    questionBuildSentenceHelper.onResume();

                break;
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Practice and test style 2 load data here, once the view exists, because the load shows
        // the spinner and fills views in the layout.
        String practiceTag = getArguments().getString(INTENT_EXTRA_TAG);
        switch (practiceTag) {

            case TAG_TEST_STYLE2:

            case TAG_PRACTICE:
                iniDataAndShowQuiz(false);
                break;

        }
    }

    /**
     * Shows a loading message in the list area; updatePractiseGroupListView hides it again.
     */
    public void updateLoadingDataProgress(String aStringMess) {

        layout.findViewById(R.id.tvP3).setVisibility(View.VISIBLE);
        ((TextView) layout.findViewById(R.id.tvP3)).setText(aStringMess);
    }

    public void updatePractiseGroupListView() {

        // Hides the loading text and rebuilds the adapter with fresh group names and the client
        // made in iniPracticeGroupListView; calling this before that method leaves client and
        // recyclerView null.
        layout.findViewById(R.id.tvP3).setVisibility(View.GONE);

        groups = ArrayUtil.arrayAsList(GroupHelper.getGroupNamesWithOutAll("##group "));

        CustomTestsAdapter adapter = new CustomTestsAdapter(getActivity(), groups, client);

        recyclerView.setAdapter(adapter);
    }

    /**
     * Row actions from the adapter, with the row's position and group name.
     */
    interface Client {
        void actionClickListItem(int position, String genre);

        void actionLongClickListItem(int position, String genre);
    }

    /**
     * Keeps the row view and its progress chart; the chart is used only by the series 4 summary
     * row.
     */
    private static class OwnerViewHolder extends RecyclerView.ViewHolder {
        private final View view;
        public PercentageChartView recentGroupChartView;

        OwnerViewHolder(View layout) {
            super(layout);

            this.view = layout;
            recentGroupChartView = (PercentageChartView) this.view.findViewById(R.id.recentPracticeGroupProgressChartView);
        }
    }

    /**
     * Binds one row per group name, plus a summary row first in series 4; it reads the genres list
     * it was given rather than the field.
     */
    private class CustomTestsAdapter extends RecyclerView.Adapter<OwnerViewHolder> {

        private final Context context;
        private final ArrayList<String> genres;
        private Client client;

        CustomTestsAdapter(Context context, ArrayList<String> genres, Client client) {
            this.context = context;
            this.genres = genres;
            this.client = client;
        }

        @Override
        public OwnerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View itemView;
            // Row layout depends on the series code, so every row of one adapter uses the same
            // layout.
            if (MultiAppManager.defineSeriesCode(context) != MultiAppManager.SERIES_4_DP) {
                itemView = LayoutInflater.from(context).inflate(R.layout.custom_list_item_8, viewGroup, false);
            } else {
                itemView = LayoutInflater.from(context).inflate(R.layout.custom_list_item_9, viewGroup, false);
            }
            return new OwnerViewHolder(itemView);
        }

        /**
         * The position is read once at bind time and saved as the recent group when the row is
         * tapped, while the click itself passes the holder's position at tap time.
         */
        private void onBindViewHolderSeries12(final OwnerViewHolder viewHolder) {
            final int adapterPos = viewHolder.getAdapterPosition();
            final String groupName = genres.get(adapterPos);
            viewHolder.view.findViewById(R.id.ll).setBackground(ThemeUtils.getButtonPronunciation(context));
            ((TextView) viewHolder.view.findViewById(R.id.tv)).setText(groupName);
            // Stars and the result line come from TestHelper's stored scores for the group name.
            TestHelper.setUpStarViews(context, groupName, viewHolder.view);
            TestHelper.setUpTestResultSubInfoText(context, groupName, viewHolder.view);

            viewHolder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GroupProgressSeries4Helper.setRecentPracticeGroupPosition(context, adapterPos);
                    client.actionClickListItem(viewHolder.getAdapterPosition(), groupName);
                }
            });
            viewHolder.view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Long press opens the reset menu set up in iniPracticeGroupListView.
                    client.actionLongClickListItem(viewHolder.getAdapterPosition(), groupName);
                    // Returning true consumes the long press, so the normal click handler does
                    // not also fire.
                    return true;
                }
            });
        }

        /**
         * Position 0 is the summary card for the group being practised; every other position shows
         * the group at index position - 1, so adapter position 3 shows genres.get(2).
         */
        private void onBindViewHolderSeries4(final OwnerViewHolder viewHolder) {

            int pos = viewHolder.getAdapterPosition();

            if (pos == 0) {

                viewHolder.view.findViewById(R.id.view_1).setVisibility(View.GONE);
                viewHolder.view.findViewById(R.id.view_2).setVisibility(View.VISIBLE);

                viewHolder.view.findViewById(R.id.recentPracticeGroupImvCheck).setVisibility(View.INVISIBLE);

                // The current test number picks the group; a number past the end of the list falls
                // back to the first group, so 12 with 10 groups shows genres.get(0).
                final int currentTestNumber = GroupProgressSeries4Helper.getCurrentTestNumber(context);
                final String testGroupName = genres.get((currentTestNumber < genres.size() ? currentTestNumber : 0));
                final double practiceGroupCorrectPercentage = GroupProgressSeries4Helper.getPracticeGroupCorrectPercentage(context, currentTestNumber);

                int finishCountOfAGroupTest = GroupProgressSeries4Helper.getFinishCountOfAGroupTest(getActivity(), currentTestNumber);
                // The practice number is animated only when it changed since the last bind;
                // otherwise it is set directly so rebinding does not replay the animation.
                if (currentPractice != finishCountOfAGroupTest) {
                    currentPractice = finishCountOfAGroupTest;
                    // The label is one more than the finish count, so a count of 2 shows "Practice
                    // #3".
                    String practiceName = "Practice #" + (finishCountOfAGroupTest + 1);
                    animationHelper.toggleTextAnimation(1, (TextView) viewHolder.view.findViewById(R.id.tv6), practiceName);
                } else {
                    ((TextView) viewHolder.view.findViewById(R.id.tv6)).setText("Practice #" + (finishCountOfAGroupTest + 1));
                }

                // set text lại cho nút continue
                ((TextView) viewHolder.view.findViewById(R.id.btnContinueRecentTv)).setText((practiceGroupCorrectPercentage == 0 ? " START " : "CONTINUE"));

                // Exceptions while setting up the chart are caught and printed so the rest of the
                // row still binds.
                try {
                    // cho hiện tiến độ học trên chart view
                    final float practiceGroupLatestPercentage = GroupProgressSeries4Helper.getPracticeGroupLatestPercentage(context, currentTestNumber);

                    viewHolder.recentGroupChartView.setPercentage(practiceGroupLatestPercentage, true);

                    // đạt 100% thì hiện tick xanh
                    if (practiceGroupLatestPercentage >= 100) {

                        // đợi 1s để chart view hiện 100% trước
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                sound.playArchive(context);
                                new AnimationUtils(context).animation(true, viewHolder.view.findViewById(R.id.recentPracticeGroupImvCheck), R.anim.drop_style_abc_popup_enter, 0, 0, new CustomAnimationListener() {
                                    @Override
                                    public void onAnimationEnd() {

                                        // popup tick xanh xong thì tăng số lần hoàn thành rồi reload list
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {

                                                // The test number is read again at this point, while
                                                // the question count reset uses the number captured
                                                // at bind time.
                                                int latestTestNumber = GroupProgressSeries4Helper.getCurrentTestNumber(getActivity());
                                                int finishCountOfAGroupTest = GroupProgressSeries4Helper.getFinishCountOfAGroupTest(context, latestTestNumber) + 1;
                                                GroupProgressSeries4Helper.setFinishCountOfAGroupTest(context, latestTestNumber, finishCountOfAGroupTest);

                                                // reset số câu đã làm của group
                                                GroupProgressSeries4Helper.resetQuestionCount(context, currentTestNumber);

                                                // Five finishes of a group move the recent group
                                                // position on by one, so the next bind shows the
                                                // next group.
                                                if (finishCountOfAGroupTest == 5) {
                                                    GroupProgressSeries4Helper.setRecentPracticeGroupPosition(getActivity(), latestTestNumber + 1);
                                                }

                                                notifyDataSetChanged();

                                            }
                                        }, 2000);

                                    }
                                });
                            }
                        }, 1000);

                    }
                } catch (Exception aException) {
                    aException.printStackTrace();
                }

                viewHolder.view.findViewById(R.id.btnContinueRecent).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // State is read again on tap, and a group finished five times is advanced
                        // past before the quiz starts.
                        int currentTestNumber = GroupProgressSeries4Helper.getCurrentTestNumber(getActivity());
                        int finishCountOfAGroupTest = GroupProgressSeries4Helper.getFinishCountOfAGroupTest(getActivity(), currentTestNumber);

                        if (finishCountOfAGroupTest == 5)
                            GroupProgressSeries4Helper.setRecentPracticeGroupPosition(getActivity(), currentTestNumber + 1);

                        client.actionClickListItem(GroupProgressSeries4Helper.getCurrentTestNumber(context), testGroupName);
                    }
                });

                // The group title is animated only when the summary points at a different group
                // than at the last bind.
                if (!testGroupName.equalsIgnoreCase(currentGroupName)) {
                    currentGroupName = testGroupName;
                    animationHelper.toggleTextAnimation(1, (TextView) viewHolder.view.findViewById(R.id.tv4), testGroupName);
                } else {
                    ((TextView) viewHolder.view.findViewById(R.id.tv4)).setText(currentGroupName);
                }

            } else {

                viewHolder.view.findViewById(R.id.view_1).setVisibility(View.VISIBLE);
                viewHolder.view.findViewById(R.id.view_2).setVisibility(View.GONE);

                // item đầu tiên là group đang luyện, nên lùi vị trí lại 1
                pos--;

                final String groupName = genres.get(pos);
                ((TextView) viewHolder.view.findViewById(R.id.tv)).setText(groupName);
                GroupProgressSeries4Helper.setUpStarViews(context, viewHolder.view, pos);
                GroupProgressSeries4Helper.setUpTestResultSubInfoText(context, pos, viewHolder.view);

                // Holders are recycled, so the container is cleared before a new progress view is
                // added; otherwise views would pile up across binds.
                try {
                    ((FrameLayout) viewHolder.view.findViewById(R.id.customPracticePVContainer)).removeAllViews();
                    final CustomPracticeProgressView customPracticeProgressView = new CustomPracticeProgressView(context);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    customPracticeProgressView.setLayoutParams(lp);
                    ((FrameLayout) viewHolder.view.findViewById(R.id.customPracticePVContainer)).addView(customPracticeProgressView);
                    // The progress view shows this group's finish count and latest percentage,
                    // both read by index.
                    customPracticeProgressView.initData(GroupProgressSeries4Helper.getFinishCountOfAGroupTest(getActivity(), pos), GroupProgressSeries4Helper.getPracticeGroupLatestPercentage(getActivity(), pos), 0, false);

                } catch (Exception aException) {
                    aException.printStackTrace();
                }

                // group chưa tới lượt luyện thì hiện bằng màu xám
                if (pos > GroupProgressSeries4Helper.getCurrentTestNumber(context)) {
                    ((ImageView) viewHolder.view.findViewById(R.id.imv4)).setImageResource(R.drawable.ic_diploma_gray);
                } else {
                    ((ImageView) viewHolder.view.findViewById(R.id.imv4)).setImageResource(R.drawable.ic_diploma);
                }

                // Group rows in series 4 take no action on tap, and a long press returns false so
                // it is not consumed.
                viewHolder.view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                viewHolder.view.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        return false;
                    }
                });

            }
        }

        /**
         * Both bind paths read the holder's adapter position instead of the index argument.
         */
        @Override
        public void onBindViewHolder(final OwnerViewHolder viewHolder, int i) {
            if (MultiAppManager.defineSeriesCode(context) != MultiAppManager.SERIES_4_DP) {
                onBindViewHolderSeries12(viewHolder);
            } else {
                onBindViewHolderSeries4(viewHolder);
            }
        }

        /**
         * In series 4, 10 group names give 11 rows, and every other series gets exactly one row
         * per name.
         */
        @Override
        public int getItemCount() {
            // Counts the group names, plus one row for the series 4 summary card.
            return genres.size() + (MultiAppManager.defineSeriesCode(context) == MultiAppManager.SERIES_4_DP ? 1 : 0);
        }
    }


}
