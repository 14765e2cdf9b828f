/*
 * Builds and runs a single quiz question inside a host layout. practiceTag decides which bar
 * buttons are wired. A question is either a word-ordering one (showQuestionBuildSentence) or a
 * pick-one one (showQuestionSelectOption); both reset the per-question state through startQuestion
 * and build tappable cells with addOptionRows. Taps go to actionChooseWord or actionChooseOption,
 * and both end in actionAnswered, which sets the answered flag, updates the score, sounds and
 * ProgressHelper, sends the record and shows the result panel. Every request to move on (next,
 * retry, skip, change of group or kind, finish) is handed to the client, so this class never picks
 * the next question itself.
 */
package com.talmeza.sentencemaster.sm.helper;

import android.app.Activity;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talmeza.sentencemaster.sm.R;
import com.talmeza.sentencemaster.sm.billing.BillingManagerHelper;
import com.talmeza.sentencemaster.sm.contents.LanguageHelper;
import com.talmeza.sentencemaster.sm.fragments.FragmentPractice;
import com.talmeza.sentencemaster.sm.interfaces.CustomActionListener;
import com.talmeza.sentencemaster.sm.interfaces.ListSelectListener;
import com.talmeza.sentencemaster.sm.interfaces.ListSelectListenerMultiItem;
import com.talmeza.sentencemaster.sm.modals.AnswerRecordModal;
import com.talmeza.sentencemaster.sm.modals.CustomOptionForQuizModal;
import com.talmeza.sentencemaster.sm.modals.Sentence;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashSet;

/**
 * Draws one question at a time into the quiz layout it is given: the words of a sentence to put
 * in order, or options to pick the right one from. The user answers by tapping; the answer is
 * judged against the sentence, counted in ProgressHelper, reported to the client with its record,
 * and a result panel leads to the next question.
 */
public class HelperQuestionBuildSentence {

    /**
     * Callbacks to the host. The shown code calls them on taps of the bar and result buttons, on a
     * too-short option list (actionShowQuestion), after each answer (actionRecordAnAnswer first,
     * then actionCorrect or actionInCorrect) and from updateTimeClock.
     */
    public interface QuestionBuildSentenceClient {
        void actionOpenPracticeSetting();

        void actionReShowQuestion(Sentence sentence);

        void actionShowQuestion();

        void actionUpdateGroup(String group);

        void actionChangeQuestionKind();

        void actionUpdate1(String string);

        void actionBackToTestList(int rightAnswers, int totalAnswers);

        void actionCorrect();

        void actionInCorrect();

        void actionFinishTest();

        void actionRecordAnAnswer(AnswerRecordModal answerRecordModal);

        void actionUpdateLockTime();

        void actionUpdateFreeUsingCountDownTimer();

        void actionFreeLearningTimeIsReset();

        void actionFreeLearningTimeIsEnd();

        void actionCountDownTick(long millisUntilFinished, String timeText, long totalTime);
    }

    private final Activity activity;
    private final String practiceTag;
    private final QuestionBuildSentenceClient client;
    /**
     * The inflated question layout; tv() and every findViewById here search inside it, so it must
     * be set before iniView runs.
     */
    private final View view;
    private final AnimationUtils animationUtils;

    /**
     * Effect and comment use separate players so the result effect and the spoken comment can
     * sound together, and a new comment can stop the old one without cutting the effect.
     */
    private final Sound soundEffect = new Sound();
    private final Sound soundComment = new Sound();
    /**
     * Played on each word tap; onPause leaves it alone and only onStop stops it.
     */
    private final Sound soundWord;

    private Sentence currentSentence;
    private String currentQuestionKind;
    /**
     * The text that was asked, as shown to the user; it goes into the answer record.
     */
    private String currentQuestionRequest;
    /**
     * For a build question this is answerText. The build answer itself is judged against
     * joinWords(words), while correctAnswer feeds the record and the result panel.
     */
    private String correctAnswer;
    /**
     * The words of the answer in their right order; null for a question with options.
     */
    private String[] words;
    /**
     * Every cell made for the current question, in build order. Clearing this list does not remove
     * the cells from the screen; startQuestion also empties the container.
     */
    private final ArrayList<TextView> optionViews = new ArrayList<>();
    /**
     * The word cells in the order they were tapped; the built answer is their texts joined in this
     * order.
     */
    private final ArrayList<TextView> chosenWordViews = new ArrayList<>();
    /**
     * Set in actionAnswered and cleared only by startQuestion. While it is set, cell taps and
     * take-back do nothing, and applyTheme leaves the cells alone so their right/wrong colours
     * stay.
     */
    private boolean answered;

    /**
     * Kept across questions and reset only by resetTestScore; skipping a question changes neither
     * count.
     */
    private int testRightAnswers;
    private int testTotalAnswers;
    /**
     * Read by playAnswerSounds before actionAnswered updates them, so they describe the answers
     * before the current one.
     */
    private int correctStreak;
    private boolean lastAnswerWrong;

    public HelperQuestionBuildSentence(Activity activity, String practiceTag, RelativeLayout quizLayout, QuestionBuildSentenceClient client, String group) {
        this.activity = activity;
        this.practiceTag = practiceTag;
        this.client = client;
        this.animationUtils = new AnimationUtils(activity);
        this.soundWord = new Sound(activity, 3);

        // Inflating with the parent but without attaching lets the layout params from the XML be
        // built for quizLayout; addView then attaches it.
        view = LayoutInflater.from(activity).inflate(R.layout.layout_question_build_sentence, quizLayout, false);
        quizLayout.addView(view);

        // iniView wires the buttons, updateGroupText fills the group label and resetTestScore
        // writes the first score text, so all three need the inflated view.
        iniView();
        updateGroupText(group);
        resetTestScore();
    }

    private boolean isTest() {
        // Only TAG_TEST_STYLE2 counts as a test here; TAG_TEST is handled by hasTestList.
        return FragmentPractice.TAG_TEST_STYLE2.equals(practiceTag);
    }

    /**
     * The tags that open the quiz from the group list have a way back to it.
     */
    private boolean hasTestList() {
        return FragmentPractice.TAG_TEST.equals(practiceTag) || FragmentPractice.TAG_PRACTICE_TEST.equals(practiceTag);
    }

    private TextView tv(int id) {
        // The cast needs every id passed here to be a TextView in the layout.
        return (TextView) view.findViewById(id);
    }

    private void iniView() {
        // A test keeps the group and kind it was started with, runs every question to the end and
        // can be finished early, and its host shows the group and the count; the other tags can
        // change group and kind and skip a question.
        if (!isTest()) {
            tv(R.id.quiz_tvQuestionKind).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    client.actionChangeQuestionKind();
                }
            });
            tv(R.id.quiz_tvGroup).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionSelectGroup();
                }
            });
            tv(R.id.quiz_tvSkip).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Asks for another question without answering this one, so no answer is
                    // counted or recorded.
                    client.actionShowQuestion();
                }
            });
        } else {
            tv(R.id.quiz_tvGroup).setVisibility(View.GONE);
            // INVISIBLE keeps the score's space in the bar, while GONE removes the group and skip
            // buttons from the layout.
            tv(R.id.quiz_tvScore).setVisibility(View.INVISIBLE);
            tv(R.id.quiz_tvSkip).setVisibility(View.GONE);
            tv(R.id.quiz_tvFinishTest).setVisibility(View.VISIBLE);
            tv(R.id.quiz_tvFinishTest).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    client.actionFinishTest();
                }
            });
        }

        if (hasTestList()) {
            tv(R.id.quiz_tvBackToList).setVisibility(View.VISIBLE);
            tv(R.id.quiz_tvBackToList).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands over the counts as they are at the moment of the tap.
                    client.actionBackToTestList(testRightAnswers, testTotalAnswers);
                }
            });
        }

        tv(R.id.quiz_tvPause).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                client.actionOpenPracticeSetting();
            }
        });

        // One listener serves both the play button over the question and the one on the result
        // panel.
        View.OnClickListener playListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playSentenceAudio();
            }
        };
        tv(R.id.quiz_tvPlay).setOnClickListener(playListener);
        tv(R.id.quiz_tvResultPlay).setOnClickListener(playListener);

        // Tapping the answer built so far takes its last word back.
        tv(R.id.quiz_tvAnswer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionTakeBackLastWord();
            }
        });

        tv(R.id.quiz_tvResultNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The panel is hidden before the client is asked, so it does not stay over the
                // next question.
                actionHideResultView();
                client.actionShowQuestion();
            }
        });
        tv(R.id.quiz_tvResultTryAgain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionHideResultView();
                // The client gets the current sentence so it can be asked again; the question
                // itself is rebuilt by whatever the client shows.
                client.actionReShowQuestion(currentSentence);
            }
        });

        // Before the first question the question text is empty and play and answer are hidden;
        // startQuestion shows play again.
        tv(R.id.quiz_tvQuestion).setText("");
        tv(R.id.quiz_tvPlay).setVisibility(View.GONE);
        tv(R.id.quiz_tvAnswer).setVisibility(View.GONE);
    }

    /**
     * The groups to practise; several may be ticked, or all sentences taken.
     */
    private void actionSelectGroup() {
        // The first listener gets a single choice as a string. The second gets the indexes of the
        // ticked items in allArrStr, which are joined into one multi-group string.
        GroupHelper.actionUpdateListBySelectingAGroup(activity, true, new ListSelectListener() {
            @Override
            public void action(DialogInterface dialogInterface, String str, int which) {
                actionChangeGroup(str);
            }
        }, new ListSelectListenerMultiItem() {
            @Override
            public void action(DialogInterface dialogInterface, ArrayList<String> allArrStr, ArrayList<Integer> arrWhich) {
                // Confirming with nothing ticked leaves the group as it was.
                if (arrWhich.isEmpty()) {
                    return;
                }
                ArrayList<String> groups = new ArrayList<>();
                for (int which : arrWhich) {
                    groups.add(allArrStr.get(which));
                }
                actionChangeGroup(GroupHelper.createAMultipleGroupString(groups));
            }
        });
    }

    private void actionChangeGroup(String newGroup) {
        // Both are needed: the label here changes at once, and the client owns the group the
        // questions come from.
        updateGroupText(newGroup);
        client.actionUpdateGroup(newGroup);
    }

    Sentence getCurrentSentence() {
        return currentSentence;
    }

    String getCurrentQuestionKind() {
        return currentQuestionKind;
    }

    public void setTextQuestionKind(String questionKind) {
        tv(R.id.quiz_tvQuestionKind).setText(questionKind);
    }

    public void updateGroupText(String group) {
        // A null group gives an empty label; otherwise PREFIX_GROUP in the option name is shown as
        // "Group".
        tv(R.id.quiz_tvGroup).setText(group == null ? "" : GroupHelper.getGroupOptionName(group).replace(GroupHelper.PREFIX_GROUP, "Group"));
    }

    /**
     * Starts the count of right answers and answers again, for the score of a new run.
     */
    public void resetTestScore() {
        testRightAnswers = 0;
        testTotalAnswers = 0;
        updateScoreText();
    }

    private void updateScoreText() {
        // With 3 right out of 5 answers this shows "Right answers: 3/5".
        tv(R.id.quiz_tvScore).setText("Right answers: " + testRightAnswers + "/" + testTotalAnswers);
    }

    /**
     * Called once a second while the quiz shows. Users without premium have a free learning time
     * (TimeLimitHelper): while it lasts the free-use clock is updated; when it ends the lock panel
     * shows with the time left, and it goes once the lock is over.
     */
    public void updateTimeClock() {
        // Premium users return before any check, so no timer callbacks are made for them.
        if (BillingManagerHelper.isPremium(activity)) {
            return;
        }
        // The first listener is called when the free time ends and the second when it is reset;
        // their boolean argument is ignored. The return value then picks which clock the client
        // updates.
        boolean available = TimeLimitHelper.checkFreeLearningTimeAvailable(activity, new CustomActionListener() {
            @Override
            public void action(boolean boo) {
                client.actionFreeLearningTimeIsEnd();
            }
        }, new CustomActionListener() {
            @Override
            public void action(boolean boo) {
                client.actionFreeLearningTimeIsReset();
            }
        });

        if (available) {
            client.actionUpdateFreeUsingCountDownTimer();
        } else {
            client.actionUpdateLockTime();
        }
    }

    /**
     * The colours follow the saved theme; callers pass null.
     */
    public void applyTheme(Object theme) {
        // Every call reads the saved theme again, so the backgrounds follow a theme change made
        // while the quiz was away.
        view.setBackground(ThemeUtils.getBackgroundGradientDrawable(activity));
        view.findViewById(R.id.quiz_topBar).setBackground(ThemeUtils.getUpperLowerDrawable(activity));
        view.findViewById(R.id.quiz_bottomBar).setBackground(ThemeUtils.getUpperLowerDrawable(activity));
        view.findViewById(R.id.quiz_optionContainer).setBackground(ThemeUtils.getCenterStripDrawable(activity));
        tv(R.id.quiz_tvPlay).setBackground(ThemeUtils.getButtonPronunciationStroke(activity));

        int textColor = ThemeUtils.getTextColorSentenceList(activity);
        // Bar texts and the answer line share the sentence-list text colour.
        int[] barTexts = {R.id.quiz_tvQuestionKind, R.id.quiz_tvGroup, R.id.quiz_tvPause, R.id.quiz_tvScore,
                R.id.quiz_tvBackToList, R.id.quiz_tvFinishTest, R.id.quiz_tvSkip, R.id.quiz_tvAnswer};
        for (int id : barTexts) {
            tv(id).setTextColor(textColor);
        }
        tv(R.id.quiz_tvQuestion).setTextColor(ThemeUtils.getQuestionHintTextColor(activity));
        tv(R.id.quiz_tvHint).setTextColor(ThemeUtils.getQuestionHintTextColor(activity));

        // Restyling after an answer would wipe the right/wrong colours set by markOption, so the
        // cells keep them until the next question.
        if (!answered) {
            for (TextView optionView : optionViews) {
                styleOption(optionView);
            }
        }
    }

    public void onPause() {
        // The word tap player keeps going here; onStop stops it as well.
        soundEffect.stop();
        soundComment.stop();
    }

    /**
     * The theme may have been changed while the quiz was away.
     */
    public void onResume() {
        applyTheme(null);
    }

    public void onStop() {
        soundEffect.stop();
        soundComment.stop();
        soundWord.stop();
    }

    public void actionHideResultView() {
        // Any slide-in still running is stopped before the panel is hidden.
        view.findViewById(R.id.quiz_viewResult).clearAnimation();
        view.findViewById(R.id.quiz_viewResult).setVisibility(View.GONE);
    }

    private void playSentenceAudio() {
        // Null before the first question, so the play buttons do nothing until one is shown.
        if (currentSentence != null) {
            ReadSentenceHelper.readSentence(activity, currentSentence, "", null, true, false);
        }
    }

    /**
     * Clears the last question and takes the new one as current.
     */
    private void startQuestion(String questionKind, Sentence sentence) {
        // Resets the judging state first, then the screen: the result panel goes, the old cells
        // are removed, the hint is hidden and the answer line loses the right/wrong colour of the
        // last answer.
        currentQuestionKind = questionKind;
        currentSentence = sentence;
        answered = false;
        optionViews.clear();
        chosenWordViews.clear();
        actionHideResultView();
        ((ViewGroup) view.findViewById(R.id.quiz_optionContainer)).removeAllViews();
        tv(R.id.quiz_tvHint).setVisibility(View.GONE);
        tv(R.id.quiz_tvPlay).setVisibility(View.VISIBLE);
        tv(R.id.quiz_tvAnswer).setText("");
        tv(R.id.quiz_tvAnswer).setTextColor(ThemeUtils.getTextColorSentenceList(activity));
    }

    /**
     * The words of answerText, in the order given by words, are shown shuffled; the user taps them
     * in order to build the sentence.
     */
    void showQuestionBuildSentence(String questionKind, Sentence sentence, String answerText, String[] words) {
        startQuestion(questionKind, sentence);
        this.correctAnswer = answerText;
        this.words = words;

        // Defaults to the kind text; when the hint is shown the meaning is added on a new line, so
        // the record holds both.
        currentQuestionRequest = questionKind;
        tv(R.id.quiz_tvQuestion).setText(questionKind);
        // The meaning helps as a hint, except in the English apps.
        String meaning = sentence.getSentenceWhichIsAsATranslationRoleToShow(activity);
        if (LanguageHelper.checkIfShouldShowTvHint1() && !meaning.trim().isEmpty()) {
            tv(R.id.quiz_tvHint).setText(meaning);
            tv(R.id.quiz_tvHint).setVisibility(View.VISIBLE);
            currentQuestionRequest = questionKind + "\n" + meaning;
        }
        tv(R.id.quiz_tvAnswer).setVisibility(View.VISIBLE);

        // A copy is shuffled. Arrays.asList(words) is backed by the array, so shuffling it would
        // reorder words, which is the right order the answer is judged against.
        ArrayList<String> shuffledWords = new ArrayList<>(Arrays.asList(words));
        // With two different words or more, the words never come in the right order already.
        if (new HashSet<>(shuffledWords).size() > 1) {
            do {
                Collections.shuffle(shuffledWords);
            } while (shuffledWords.equals(Arrays.asList(words)));
        }

        // isSentence false gives the word cells the second set of margins; each tap adds the word
        // to the built answer.
        addOptionRows(shuffledWords, LanguageHelper.getNumberOfWordEachRow(activity, questionKind), false, new OptionListener() {
            @Override
            public void onOption(TextView optionView, String text) {
                actionChooseWord(optionView);
            }
        });

        playAudioWhenShowingQuiz();
    }

    /**
     * correctOption and the usable wrong options are shown shuffled, one of them to be picked.
     * Without a usable wrong option the next question is asked instead.
     */
    void showQuestionSelectOption(String questionKind, Sentence sentence, String correctOption, CustomOptionForQuizModal[] wrongOptions) {
        ArrayList<String> options = new ArrayList<>();
        options.add(correctOption);
        if (wrongOptions != null) {
            for (CustomOptionForQuizModal option : wrongOptions) {
                if (option != null && option.text != null && !option.text.trim().isEmpty()
                        && !isSameAnswer(option.text, correctOption, questionKind) && !options.contains(option.text)) {
                    options.add(option.text);
                }
            }
        }
        // With nothing to choose between, the client is asked for another question. This returns
        // before startQuestion, so the current question, its state and its cells stay as they
        // were.
        if (options.size() < 2) {
            client.actionShowQuestion();
            return;
        }
        // Shuffled so the correct option is not always first.
        Collections.shuffle(options);

        startQuestion(questionKind, sentence);
        this.correctAnswer = correctOption;
        // A null words marks an option question; playAnswerSounds reads it to choose the comment.
        this.words = null;

        if (QuestionHelper.KIND_SELECT_TRANSLATION.equals(questionKind)) {
            currentQuestionRequest = sentence.getSentenceInShowMainSentenceAskSelectCorrectTranslation(activity) + MultiAppManager.getSelectMeaningQuestionText();
        } else {
            // The sentence is asked for by its meaning when it has one, and by its audio always.
            String meaning = sentence.getSentenceWhichIsAsATranslationRoleToShow(activity);
            // A blank meaning falls back to asking by audio alone.
            currentQuestionRequest = !meaning.trim().isEmpty()
                    ? meaning + MultiAppManager.getSelectQuestionText()
                    : "Listen to the sentence, then select it.";
        }
        tv(R.id.quiz_tvQuestion).setText(currentQuestionRequest);
        // The answer line is only for built answers; here the tapped cell is the answer.
        tv(R.id.quiz_tvAnswer).setVisibility(View.GONE);

        addOptionRows(options, LanguageHelper.getNumberOfWordEachRow(activity, questionKind), true, new OptionListener() {
            @Override
            public void onOption(TextView optionView, String text) {
                actionChooseOption(optionView, text);
            }
        });

        playAudioWhenShowingQuiz();
    }

    private void playAudioWhenShowingQuiz() {
        // The setting defaults to true, so audio plays when it was never saved.
        if (SettingHelper.getAppSetting(activity, SettingHelper.PREF_KEY_QUIZ_ALWAYS_PLAY_SENTENCE_AUDIO_WHEN_SHOWING_QUIZ, true)) {
            playSentenceAudio();
        }
    }

    private interface OptionListener {
        void onOption(TextView optionView, String text);
    }

    /**
     * Lays the items out in rows of perRow equal cells.
     */
    private void addOptionRows(ArrayList<String> items, int perRow, boolean isSentence, final OptionListener listener) {
        // A new row starts every perRow items, so perRow must be above 0 (i % 0 would throw). With
        // 7 items and perRow 3 the rows hold items 0 to 2, 3 to 5 and 6.
        LinearLayout container = (LinearLayout) view.findViewById(R.id.quiz_optionContainer);
        LinearLayout row = null;
        for (int i = 0; i < items.size(); i++) {
            if (i % perRow == 0) {
                row = new LinearLayout(activity);
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setGravity(Gravity.CENTER);
                container.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            final TextView optionView = new TextView(activity);
            final String text = items.get(i);
            optionView.setText(text);
            styleOption(optionView);

            // Width 0 with weight 1 splits each row equally; a short last row's cells share the
            // whole width, so a single cell spans it all.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            if (isSentence) {
                lp.setMargins(MultiDevicesHelper.getMarginLeftOfWordSnippet1InPX(activity), MultiDevicesHelper.getMarginTopOfWordSnippet2InPX(activity),
                        MultiDevicesHelper.getMarginRightOfWordSnippet1InPX(activity), 0);
            } else {
                lp.setMargins(MultiDevicesHelper.getMarginLeftOfWordSnippet2InPX(activity), MultiDevicesHelper.getMarginTopOfWordSnippet2InPX(activity),
                        MultiDevicesHelper.getMarginRightOfWordSnippet2InPX(activity), 0);
            }
            // Only cells of the last row get a bottom margin. With 7 items and perRow 3 the last
            // row index is (7 - 1) / 3 = 2, so only item 6, with 6 / 3 = 2, gets it.
            if (i / perRow == (items.size() - 1) / perRow) {
                lp.bottomMargin = MultiDevicesHelper.getMarginBottomOfWordSnippetInPX(activity);
            }
            row.addView(optionView, lp);

            optionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // After an answer every cell ignores taps until startQuestion clears the flag.
                    if (!answered) {
                        listener.onOption(optionView, text);
                    }
                }
            });
            optionViews.add(optionView);
        }
    }

    private void styleOption(TextView optionView) {
        int padding = MultiDevicesHelper.getPaddingLROfWordSnippet(activity);
        // Top and bottom padding are half the left and right padding.
        optionView.setPadding(padding, padding / 2, padding, padding / 2);
        optionView.setGravity(Gravity.CENTER);
        optionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, FontSizeUtil.getFontSizeFromSettingInSP(activity));
        optionView.setTypeface(FontUtil.getFontForSnippetText(activity));
        optionView.setBackground(ThemeUtils.getQuizOptionButtonDrawable(activity));
        optionView.setTextColor(ThemeUtils.getQuizOptionButtonTextColor(activity));
        optionView.setElevation(MultiDevicesHelper.getElevationOfWordSnippet(activity));
    }

    private void markOption(TextView optionView, boolean isCorrect) {
        // The backgrounds are drawable resources and the text colours colour resources, so the
        // text colour goes through getColor.
        optionView.setBackgroundResource(isCorrect ? ThemeUtils.getDrawableOfCorrectQuizAnswer(activity) : ThemeUtils.getDrawableOfInCorrectQuizAnswer(activity));
        optionView.setTextColor(activity.getResources().getColor(isCorrect ? ThemeUtils.getTextColorOfCorrectQuizAnswer(activity) : ThemeUtils.getTextColorOfInCorrectQuizAnswer(activity)));
    }

    private String getBuiltAnswer() {
        String[] chosenWords = new String[chosenWordViews.size()];
        for (int i = 0; i < chosenWords.length; i++) {
            chosenWords[i] = chosenWordViews.get(i).getText().toString();
        }
        return joinWords(chosenWords);
    }

    private String joinWords(String[] wordArray) {
        StringBuilder builder = new StringBuilder();
        for (String word : wordArray) {
            if (builder.length() > 0) {
                builder.append(LanguageHelper.getWordSplitter(activity));
            }
            builder.append(word);
        }
        return builder.toString();
    }

    private boolean isSameAnswer(String answer, String correct, String questionKind) {
        // Both sides go through the same LanguageHelper change and are trimmed, so only what that
        // change keeps can tell two answers apart.
        return LanguageHelper.getCorrectStringToCompare(activity, answer, questionKind).trim()
                .equals(LanguageHelper.getCorrectStringToCompare(activity, correct, questionKind).trim());
    }

    private void actionChooseWord(TextView wordView) {
        soundWord.play(activity);
        // INVISIBLE keeps the cell's slot, so the other cells do not move and take-back can show
        // it in place again.
        wordView.setVisibility(View.INVISIBLE);
        chosenWordViews.add(wordView);
        tv(R.id.quiz_tvAnswer).setText(getBuiltAnswer());

        // The answer is judged once every word is placed: the words in the order the user tapped
        // them against the words of the sentence in order.
        if (chosenWordViews.size() == words.length) {
            String answer = getBuiltAnswer();
            boolean isCorrect = isSameAnswer(answer, joinWords(words), currentQuestionKind);
            tv(R.id.quiz_tvAnswer).setTextColor(activity.getResources().getColor(isCorrect ? R.color.correct1 : R.color.incorrect1));
            actionAnswered(isCorrect, answer);
        }
    }

    private void actionTakeBackLastWord() {
        // Nothing is taken back after judging or when no word was placed yet.
        if (answered || chosenWordViews.isEmpty()) {
            return;
        }
        // Words come back last placed, first taken back.
        TextView wordView = chosenWordViews.remove(chosenWordViews.size() - 1);
        wordView.setVisibility(View.VISIBLE);
        tv(R.id.quiz_tvAnswer).setText(getBuiltAnswer());
    }

    private void actionChooseOption(TextView optionView, String option) {
        boolean isCorrect = isSameAnswer(option, correctAnswer, currentQuestionKind);
        markOption(optionView, isCorrect);
        // On a wrong pick the correct cell is also marked. Options were filtered against the
        // correct one, so only the correctOption cell matches here.
        if (!isCorrect) {
            for (TextView other : optionViews) {
                if (isSameAnswer(other.getText().toString(), correctAnswer, currentQuestionKind)) {
                    markOption(other, true);
                }
            }
        }
        actionAnswered(isCorrect, option);
    }

    /**
     * Counts the answer, plays its sounds, records it and shows the result panel. The record goes
     * to the client before the right/wrong call, which may end a test.
     */
    private void actionAnswered(boolean isCorrect, String answer) {
        // Set first, so no tap on another cell can judge this question a second time.
        answered = true;
        testTotalAnswers++;
        if (isCorrect) {
            testRightAnswers++;
        }
        updateScoreText();

        playAnswerSounds(isCorrect);
        // Updated only after playAnswerSounds, so the sounds see the answers before this one.
        correctStreak = isCorrect ? correctStreak + 1 : 0;
        lastAnswerWrong = !isCorrect;

        ProgressHelper.updateSentenceTrackingCount(activity, currentSentence, ProgressHelper.PRACTICE);
        // Counts this answer as right or wrong in the practice totals, stamped with the current
        // time.
        ProgressHelper.addTotal(activity, isCorrect, Calendar.getInstance(), ProgressHelper.PRACTICE);

        // The whole sentence is added to the record only when the answer asked for is not it.
        String completeSentence = currentSentence.getSentence(activity);
        if (completeSentence.equals(correctAnswer) || QuestionHelper.KIND_SELECT_TRANSLATION.equals(currentQuestionKind)) {
            // For a translation question the sentence is left out as well, since the result panel
            // shows it anyway.
            completeSentence = null;
        }
        // The record goes to the client before actionCorrect or actionInCorrect, so it is already
        // stored if that call ends a test.
        client.actionRecordAnAnswer(new AnswerRecordModal(isCorrect, completeSentence, correctAnswer, answer,
                currentQuestionRequest, currentQuestionKind, currentSentence.tempSentenceIDForUse));

        showResultView(isCorrect, answer);

        // Confetti plays only for a right answer; the client's right/wrong call comes last, after
        // the panel is shown.
        if (isCorrect) {
            ConfettiUtil.play(view);
            client.actionCorrect();
        } else {
            client.actionInCorrect();
        }
    }

    /**
     * A right answer plays the finished effect and praise, stronger after a run of right answers
     * or after a wrong one; a wrong answer plays the error sound and a comment.
     */
    private void playAnswerSounds(boolean isCorrect) {
        // The comment of the last answer is stopped, so two comments never overlap.
        soundComment.stop();
        if (isCorrect) {
            // The first case that holds picks the comment: after a wrong answer it is 3; with
            // correctStreak at 2 or more, which means this is at least the third right in a row,
            // it is 1; for an option question it is 2; otherwise 0. For example, right, right,
            // right gives 0, 0 and then 1 for a build question.
            int commentIndex;
            if (lastAnswerWrong) {
                commentIndex = 3;
            } else if (correctStreak >= 2) {
                commentIndex = 1;
            } else if (words == null) {
                commentIndex = 2;
            } else {
                commentIndex = 0;
            }
            soundEffect.playResult(activity, true);
            soundComment.playComment(activity, true, commentIndex);
        } else {
            soundEffect.playWrongAnswerSound(activity);
            // A wrong answer always plays comment 0 of the wrong set.
            soundComment.playComment(activity, false, 0);
        }
    }

    private void showResultView(boolean isCorrect, String answer) {
        tv(R.id.quiz_tvResultTitle).setText(currentSentence.getResultRecommend(isCorrect));
        tv(R.id.quiz_tvResultTitle).setTextColor(activity.getResources().getColor(isCorrect ? R.color.correct1 : R.color.incorrect1));

        // A translation question shows the sentence above its correct translation; other kinds
        // show the correct answer alone. A non-blank definition is added on its own line.
        String detail = QuestionHelper.KIND_SELECT_TRANSLATION.equals(currentQuestionKind)
                ? currentSentence.getSentence(activity) + "\n" + correctAnswer
                : correctAnswer;
        String definition = currentSentence.getLearningWordDefinitionShowInQuizResultPage();
        if (!definition.trim().isEmpty()) {
            detail = detail + "\n" + definition;
        }
        tv(R.id.quiz_tvResultSentence).setText(detail);

        tv(R.id.quiz_tvResultYourAnswer).setText("Your answer: " + answer);
        // The user's answer is shown only when it was wrong.
        tv(R.id.quiz_tvResultYourAnswer).setVisibility(isCorrect ? View.GONE : View.VISIBLE);
        // Try again is offered only after a wrong answer, and never in a test.
        tv(R.id.quiz_tvResultTryAgain).setVisibility(!isCorrect && !isTest() ? View.VISIBLE : View.GONE);

        animationUtils.animation(true, view.findViewById(R.id.quiz_viewResult), R.anim.slide_in_from_bottom, 0, 0, null);

        // Defaults to true, so the sentence plays on the result panel unless turned off.
        if (SettingHelper.getAppSetting(activity, SettingHelper.PREF_KEY_QUIZ_PLAY_SENTENCE_AUDIO_IN_RESULT_SCREEN, true)) {
            playSentenceAudio();
        }
    }
}
