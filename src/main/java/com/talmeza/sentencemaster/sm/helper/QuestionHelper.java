package com.talmeza.sentencemaster.sm.helper;

import android.content.Context;

import com.talmeza.sentencemaster.sm.contents.LanguageHelper;
import com.talmeza.sentencemaster.sm.interfaces.CustomActionListener;
import com.talmeza.sentencemaster.sm.interfaces.CustomAsyncTaskListener;
import com.talmeza.sentencemaster.sm.interfaces.CustomListener;
import com.talmeza.sentencemaster.sm.interfaces.CustomReturnCustomOptionForQuizModalListener;
import com.talmeza.sentencemaster.sm.modals.CustomOptionForQuizModal;
import com.talmeza.sentencemaster.sm.modals.Sentence;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the sentences a quiz kind can ask about and draws one question at a time through
 * HelperQuestionBuildSentence.
 */
public class QuestionHelper {
    /**
     * Kinds are compared as strings and are also saved in preferences, so these texts must match
     * QuestionKindHelper's constants and the values already saved.
     */
    static final String KIND_REARRANGE = "Rearrange words to make a correct sentence/phrase";
    static final String KIND_SELECT_SENTENCE = "Select the correct sentence";
    static final String KIND_SELECT_TRANSLATION = "Select the correct sentence's translation";
    static final String KIND_RANDOM = "Random quiz kind";

    /**
     * Hears the kind actually used before any sentence loads.
     */
    public interface QuestionHelperListener {
        void takeAction(String style);
    }

    /**
     * The ContentHelper pool of a kind: rearranging needs sentences of two words or more, the
     * other kinds (and a random kind, which may become any of them) take every sentence.
     */
    private static String getSentencePool(String questionKind) {
        // These ContentHelper filter names must match the ones QuestionKindHelper.getQuestionKinds
        // queries, so a kind it offers always has a matching pool here.
        return KIND_REARRANGE.equals(questionKind) ? "build sentence" : "all, no filter";
    }

    /**
     * "Random quiz kind" is not drawable. It must be turned into a real kind before a question can
     * be built.
     */
    private static boolean isDrawableKind(String questionKind) {
        return KIND_REARRANGE.equals(questionKind) || KIND_SELECT_SENTENCE.equals(questionKind) || KIND_SELECT_TRANSLATION.equals(questionKind);
    }

    /**
     * The part of the sentence a question shows: the first non-empty line of a multi-line text.
     */
    private static String getQuestionText(Context context, Sentence sentence) {
        return LanguageHelper.checkIfASentenceIsTooLongAndCanBePartIntoSmallSentencesThenGetOneOfTheme(context, sentence.getSentence(context));
    }

    /**
     * Whether the kind can ask about this sentence: a rearrangement needs two words or more, a
     * translation question needs the sentence's second-language text.
     */
    private static boolean canAsk(Context context, String questionKind, Sentence sentence) {
        // A switch on a null String throws, so questionKind must be non-null. showQuestion checks
        // kind before it calls this.
        switch (questionKind) {
            case KIND_REARRANGE:
                // The word count uses the same shown part as the question, so a multi-line text is
                // judged by the line that will be asked.
                return LanguageHelper.splitStringToArray(context, getQuestionText(context, sentence)).length >= 2;
            case KIND_SELECT_TRANSLATION:
                String translation = sentence.getSentenceWhichIsTheSecondLanguage(context);
                // A blank translation counts as missing.
                return translation != null && !translation.trim().isEmpty();
            default:
                return true;
        }
    }

    /**
     * style null takes the saved question kind. The kind used is told to listener first; then the
     * first LanguageHelper.sentenceLimit() sentences of the group's pool go to firstBatch, and once
     * they are handed over the whole pool is read for allData, so allData always comes last.
     */
    public static void iniSentencesListForQuestion(final Context context, final String group, String style, QuestionHelperListener listener,
                                                   final CustomListener firstBatch, final CustomListener allData) {
        String questionKind = style != null ? style : QuestionKindHelper.getSavedQuestionKind(context);
        listener.takeAction(questionKind);

        final String pool = getSentencePool(questionKind);
        // The limited first read lets the quiz start early. The full read starts only inside its
        // callback, so the two reads never race.
        ContentHelper.getSentencesInBackground(context, pool, group, new CustomListener() {
            @Override
            public void takeAction(List<Sentence> data) {
                firstBatch.takeAction(data);
                ContentHelper.getSentencesInBackground(context, pool, group, allData, null);
            }
        }, LanguageHelper.sentenceLimit());
    }

    /**
     * Draws a question of questionKind, or of style when questionKind is null, about sentence, or
     * about a random sentence of sentences that the kind can ask about (not the one just asked
     * when there is another). "Random quiz kind", a kind that cannot be drawn, or a sentence the
     * kind cannot ask about go to needRandomKind instead; its argument tells whether the list was
     * loaded for another kind (style is not random), so the chosen kind needs its own data.
     * asyncTaskListener (may be null) hears the start and end of the search for wrong options.
     * groupPosition is the position of the practised group in the group list (-1 outside it).
     */
    public static void showQuestion(String questionKind, String style, final Context context, int groupPosition, Sentence sentence,
                                    final ArrayList<Sentence> sentences, final HelperQuestionBuildSentence helper,
                                    CustomActionListener needRandomKind, final CustomAsyncTaskListener asyncTaskListener) {
        String kind = questionKind != null ? questionKind : style;
        // This depends on style, not kind. A list loaded for the random style comes from the "all,
        // no filter" pool and can serve any kind. Any other list holds only its own kind's pool.
        boolean needOwnData = !KIND_RANDOM.equals(style);

        // Trying the same sentence again keeps the kind it was asked in.
        if (KIND_RANDOM.equals(kind) && sentence != null && sentence == helper.getCurrentSentence()) {
            kind = helper.getCurrentQuestionKind();
        }

        if (kind == null || !isDrawableKind(kind)) {
            needRandomKind.action(needOwnData);
            return;
        }

        if (sentence == null) {
            ArrayList<Sentence> candidates = new ArrayList<>();
            // When sentence is null, sentences must be non-null.
            for (Sentence s : sentences) {
                if (canAsk(context, kind, s)) {
                    candidates.add(s);
                }
            }
            // The last sentence is dropped only when another candidate remains, so a group with
            // one suitable sentence can still repeat it. remove relies on Sentence.equals.
            if (candidates.size() > 1) {
                candidates.remove(helper.getCurrentSentence());
            }
            if (!candidates.isEmpty()) {
                sentence = candidates.get(RandUtils.randInt(0, candidates.size() - 1));
            }
        }

        // A sentence passed in is checked as well, since it may not suit the chosen kind.
        if (sentence == null || !canAsk(context, kind, sentence)) {
            needRandomKind.action(needOwnData);
            return;
        }

        final String sentenceText = getQuestionText(context, sentence);
        String[] words = LanguageHelper.splitStringToArray(context, sentenceText);

        // A sentence too long to rearrange word by word is asked in the select style.
        if (KIND_REARRANGE.equals(kind) && words.length > LanguageHelper.getConstantToDecideUseBuildWordStyleOrSelectStyle(context)) {
            kind = KIND_SELECT_SENTENCE;
        }

        // The wrong-option searches require a listener, while callers may pass none.
        CustomAsyncTaskListener taskListener = new CustomAsyncTaskListener() {
            @Override
            public void actionOnPreExecute() {
                if (asyncTaskListener != null) asyncTaskListener.actionOnPreExecute();
            }

            @Override
            public void actionOnPostExecute() {
                if (asyncTaskListener != null) asyncTaskListener.actionOnPostExecute();
            }
        };

        // These are captured after the possible switch to select, so the callbacks report the kind
        // actually shown.
        final String finalKind = kind;
        final Sentence finalSentence = sentence;
        final boolean hasTranslationFeature = SentenceTranslationHelper.checkIfAppHasThisSentenceTranslationFeature(context);

        // There is no default case. kind passed isDrawableKind and is only ever reassigned to
        // drawable kinds, so one of these cases always runs.
        switch (kind) {
            case KIND_REARRANGE:
                helper.showQuestionBuildSentence(kind, sentence, sentenceText, words);
                break;

            case KIND_SELECT_SENTENCE: {
                final String correctOption = sentence.getContentToBeUsedInQuizShowingMeaningOrCustomMeaningSelectCorrectOption(context);
                CustomReturnCustomOptionForQuizModalListener optionListener = new CustomReturnCustomOptionForQuizModalListener() {
                    @Override
                    public void returnValue(CustomOptionForQuizModal[] arr) {
                        helper.showQuestionSelectOption(finalKind, finalSentence, correctOption, arr);
                    }
                };
                if (hasTranslationFeature) {
                    LanguageHelper.createOptionsForSelectTheTargetLanguageOption(context, sentence, correctOption, sentences, taskListener, optionListener);
                } else {
                    LanguageHelper.createArrayOfOptionBetter(context, sentence, correctOption, sentences, taskListener, optionListener);
                }
                break;
            }

            case KIND_SELECT_TRANSLATION: {
                // This is non-blank, because canAsk checked the translation before the question
                // was built.
                final String correctOption = sentence.getSentenceWhichIsTheSecondLanguage(context);
                CustomReturnCustomOptionForQuizModalListener optionListener = new CustomReturnCustomOptionForQuizModalListener() {
                    @Override
                    public void returnValue(CustomOptionForQuizModal[] arr) {
                        helper.showQuestionSelectOption(finalKind, finalSentence, correctOption, arr);
                    }
                };
                if (hasTranslationFeature) {
                    LanguageHelper.createOptionsForSelectNativeOption(context, sentence, correctOption, sentences, taskListener, optionListener);
                } else {
                    LanguageHelper.createArrayOfOptionEnglishBetter(context, sentence, correctOption, sentences, taskListener, optionListener);
                }
                break;
            }
        }
    }
}
