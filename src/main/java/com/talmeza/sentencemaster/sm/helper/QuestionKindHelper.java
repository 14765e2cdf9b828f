package com.talmeza.sentencemaster.sm.helper;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.talmeza.sentencemaster.sm.interfaces.CustomListenerReturnArrayListString;
import com.talmeza.sentencemaster.sm.interfaces.CustomReturnStringListener;
import com.talmeza.sentencemaster.sm.interfaces.ListSelectListener2;
import com.talmeza.sentencemaster.sm.modals.Sentence;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The quiz kinds a practice can use, the one saved for the practice screens, and the chooser
 * that changes it. A kind is offered for a group only when the group has sentences that kind can
 * ask about.
 */
public class QuestionKindHelper {
    /**
     * Must match QuestionHelper's texts. These strings are saved in preferences and shown in the
     * chooser.
     */
    private static final String KIND_REARRANGE = "Rearrange words to make a correct sentence/phrase";
    private static final String KIND_SELECT_SENTENCE = "Select the correct sentence";
    private static final String KIND_SELECT_TRANSLATION = "Select the correct sentence's translation";
    private static final String KIND_RANDOM = "Random quiz kind";

    /**
     * Decks of single words have nothing to rearrange, so they start with selecting.
     */
    public static String getDefaultQuestionKind() {
        return MultiAppManager.getUnitName().equals("words") ? KIND_SELECT_SENTENCE : KIND_REARRANGE;
    }

    /**
     * True when the sentence has a learning word and the word stands in its text, so it can be
     * hidden for the user to fill in.
     */
    public static boolean checkIfSentenceHasSelectLearningWordToFillTheSentenceQuiz(Sentence sentence) {
        return sentence.checkSentenceCanContainTheLearningWord(null);
    }

    public static String getSavedQuestionKind(Context context) {
        // The saved value may be "Random quiz kind" or a kind the current group cannot ask.
        // QuestionHelper.showQuestion sends both to its needRandomKind listener.
        return SharedPreferencesUtils.getString(context, ConstantUtils.PREF_KEY_QUESTION_KIND, getDefaultQuestionKind());
    }

    public static void setSavedQuestionKind(Context context, String questionKind) {
        SharedPreferencesUtils.setString(context, ConstantUtils.PREF_KEY_QUESTION_KIND, questionKind);
    }

    /**
     * The kinds the group (a ContentHelper filter; null for all sentences) has sentences for:
     * rearranging needs a sentence of two or more words; selecting needs a sentence (the wrong
     * options are drawn from all the sentences); selecting the translation needs a sentence with a
     * second-language text, which an English sentence has only when SentenceTranslationHelper has
     * its translation. With two kinds or more "Random quiz kind" comes first. Null when the group
     * offers no kind.
     */
    public static String[] getQuestionKinds(Context context, String group) {
        ArrayList<String> kinds = new ArrayList<>();
        // ContentHelper is queried synchronously here. Callers on the main thread go through
        // getQuestionKindsInBackground.
        if (!ContentHelper.getSentences(context, "build sentence", group, null).isEmpty()) {
            kinds.add(KIND_REARRANGE);
        }
        ArrayList<Sentence> sentences = ContentHelper.getSentences(context, "all, no filter", group, null);
        if (!sentences.isEmpty()) {
            kinds.add(KIND_SELECT_SENTENCE);
        }
        // Stops at the first sentence with a translation. An empty group skips the loop entirely.
        for (Sentence sentence : sentences) {
            String translation = sentence.getSentenceWhichIsTheSecondLanguage(context);
            if (translation != null && !translation.trim().isEmpty()) {
                kinds.add(KIND_SELECT_TRANSLATION);
                break;
            }
        }
        if (kinds.isEmpty()) {
            return null;
        }
        if (kinds.size() > 1) {
            // Random is offered only when there are two real kinds or more. With a single kind it
            // would always give the same one. The resulting order is Random, rearrange, select,
            // translation.
            kinds.add(0, KIND_RANDOM);
        }
        return ArrayUtil.listAsArray(kinds);
    }

    /**
     * getQuestionKinds off the main thread; the listener gets its result on the main thread.
     */
    public static void getQuestionKindsInBackground(Context context, String group, CustomListenerReturnArrayListString listener) {
        // THREAD_POOL_EXECUTOR lets this run alongside other tasks instead of waiting on
        // AsyncTask's default serial queue.
        new AsyncTask<Void, Void, String[]>() {
            @Override
            protected String[] doInBackground(Void... voids) {
                return getQuestionKinds(context, group);
            }

            @Override
            protected void onPostExecute(String[] kinds) {
                listener.returnResult(kinds);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * One of the real kinds of the saved quiz group, taken in turn by
     * RandUtils.getNextIntForQuestionKind so that the next question differs; the default kind
     * when the group offers none.
     */
    public static void getRandomQuestionKind(Context context, CustomReturnStringListener listener) {
        getQuestionKindsInBackground(context, PlayControlHelper.getSavedPlayListForQuiz(context), new CustomListenerReturnArrayListString() {
            @Override
            public void returnResult(String[] kinds) {
                if (kinds == null) {
                    listener.returnResult(getDefaultQuestionKind());
                    return;
                }
                ArrayList<String> realKinds = ArrayUtil.arrayAsList(kinds);
                // A non-null result always holds at least one real kind, because Random is added
                // only beside two others. So realKinds is never empty here.
                realKinds.remove(KIND_RANDOM);
                listener.returnResult(realKinds.get(RandUtils.getNextIntForQuestionKind(realKinds.size())));
            }
        });
    }

    /**
     * Lists the kinds of the saved quiz group, the saved kind marked; picking one goes to
     * kindListener with the kind at [0]. "Change group" lists the groups first: the one picked
     * goes to groupListener and the kinds of that group are listed next. The container shows a
     * loading circle while the kinds are worked out.
     */
    public static void actionChangeQuestionKind(Context context, ViewGroup container, CustomReturnStringListener groupListener, ListSelectListener2 kindListener) {
        showQuestionKinds(context, container, PlayControlHelper.getSavedPlayListForQuiz(context), groupListener, kindListener);
    }

    private static void showQuestionKinds(Context context, ViewGroup container, String group, CustomReturnStringListener groupListener, ListSelectListener2 kindListener) {
        ProgressBar loading = new ProgressBar(context);
        // The old visibility is kept so it can be restored once the kinds arrive. The container is
        // forced visible only so the loading circle shows.
        int containerVisibility = container.getVisibility();
        container.addView(loading);
        container.setVisibility(View.VISIBLE);
        getQuestionKindsInBackground(context, group, new CustomListenerReturnArrayListString() {
            @Override
            public void returnResult(String[] kinds) {
                container.removeView(loading);
                container.setVisibility(containerVisibility);
                if (kinds == null) {
                    ToastUtil.toast(context, "There is no sentence to practise in " + group, false);
                    return;
                }
                // context must be an Activity. indexOf gives -1 when the saved kind is not among
                // the group's kinds.
                DialogUtils.showCustomListDialog((Activity) context, "Select quiz kind", kinds, null, null, null, null,
                        Arrays.asList(kinds).indexOf(getSavedQuestionKind(context)), kindListener, "Change group",
                        (dialog, which) -> {
                            String[] groups = GroupHelper.getGroupNames(context);
                            // indexOf gives -1 when group is null (all sentences) or is not among
                            // the listed names.
                            DialogUtils.showCustomListDialog((Activity) context, false, "Select group", groups, Arrays.asList(groups).indexOf(group), false,
                                    (groupDialog, selectedGroup, position) -> {
                                        // The group is reported before its kinds are worked out.
                                        // The recursive call shows the loading circle again in the
                                        // same container.
                                        groupListener.returnResult(selectedGroup);
                                        showQuestionKinds(context, container, selectedGroup, groupListener, kindListener);
                                    }, null);
                        });
            }
        });
    }
}
