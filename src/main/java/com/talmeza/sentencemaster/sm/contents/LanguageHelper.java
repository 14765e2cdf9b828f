/*
 * Holds the per-language rules of the quiz app, keyed by the string that
 * MultiAppManager.getLanguage() returns: how sentence text is cut into words or single characters,
 * how it is joined back and compared, and which row sizes, length limits, labels and menus each
 * language gets. The string constants below are those keys, and nearly every method reads the
 * current language again on each call, so results change as soon as the language does. Several
 * entry points build wrong answer options for multiple-choice quizzes. The synchronous ones hand a
 * String array to a CustomReturnValueListener. The others start an AsyncTask that asks
 * SmartOptionHelper or SmartOptionHelperG2 for a distractor first, falls back to a random sentence
 * from ContentHelper.sentences with the same ending mark and a similar word count, and then calls
 * the result listener before the loading listener.
 */
package com.talmeza.sentencemaster.sm.contents;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import com.talmeza.sentencemaster.sm.R;
import com.talmeza.sentencemaster.sm.helper.ArrayUtil;
import com.talmeza.sentencemaster.sm.helper.ContentHelper;
import com.talmeza.sentencemaster.sm.helper.MultiAppManager;
import com.talmeza.sentencemaster.sm.helper.RandUtils;
import com.talmeza.sentencemaster.sm.helper.SentenceTranslationHelper;
import com.talmeza.sentencemaster.sm.helper.SettingHelper;
import com.talmeza.sentencemaster.sm.helper.SharedPreferencesUtils;
import com.talmeza.sentencemaster.sm.helper.SmartOptionHelper;
import com.talmeza.sentencemaster.sm.helper.SmartOptionHelperG2;
import com.talmeza.sentencemaster.sm.helper.TextUtil;
import com.talmeza.sentencemaster.sm.helper.TraceToUnderstandCodeHelper;
import com.talmeza.sentencemaster.sm.interfaces.CustomAsyncTaskListener;
import com.talmeza.sentencemaster.sm.interfaces.CustomReturnCustomOptionForQuizModalListener;
import com.talmeza.sentencemaster.sm.interfaces.CustomReturnValueListener;
import com.talmeza.sentencemaster.sm.modals.CustomOptionForQuizModal;
import com.talmeza.sentencemaster.sm.modals.Sentence;
import com.talmeza.sentencemaster.sm.modals.SplitResultObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.regex.Pattern;

/**
 * Only static helpers live here and no instance is created; the inputs they share are
 * MultiAppManager.getLanguage(), shared preferences read through SharedPreferencesUtils and
 * SettingHelper, and the static ContentHelper.sentences array.
 */
public class LanguageHelper {

    public static final String SAMPLE = "Working App";

    /**
     * Base language keys: each value is compared by equals or by a switch case against
     * MultiAppManager.getLanguage(), and getScriptKindVarG2_TargetLanguage also returns several of
     * them as script kinds.
     */
    public static final String ENGLISH = "english";

    public static final String RUSSIAN = "russian";
    public static final String INDONESIAN = "indonesian";

    public static final String HUNGARIAN = "hungarian";
    public static final String THAI = "thai";

    public static final String HINDI = "hindi";
    public static final String ROMANIAN = "romanian";
    public static final String GREEK = "greek";
    public static final String PORTUGUESE = "portuguese";
    public static final String GERMAN = "german";
    public static final String FRENCH = "french";
    public static final String SPANISH = "spanish";
    public static final String ITALIAN = "italian";
    public static final String JAPANESE = "japanese";
    public static final String KOREAN = "korean";
    public static final String CHINESE = "chinese";
    public static final String DUTCH = "dutch";
    public static final String SWEDISH = "swedish";
    public static final String POLISH = "polish";
    public static final String DANISH = "danish";
    public static final String CZECH = "czech";
    public static final String FINNISH = "finnish";
    public static final String TURKISH = "turkish";
    public static final String ICELANDIC = "icelandic";
    public static final String ESPERANTO = "esperanto";
    /**
     * Korean app key that, unlike KOREAN, always splits into single characters whatever the
     * spelling preference says, and maps to the KOREAN script kind in
     * getScriptKindVarG2_TargetLanguage.
     */
    public static final String KOREAN_SENTENCE_IN_USE = "Korean Sentence In Use";


    /**
     * Returned by getConstantToDecideUseBuildWordStyleOrSelectStyle for every language, because
     * each of its case labels falls through to the default branch that returns this value.
     */
    public static final int A_CONSTANT_DECIDE_TO_USE_BUILD_STYLE_OR_SELECT_STYLE = 15;


    /**
     * Keys for the numbered app series; getScriptKindVarG2_TargetLanguage folds the English,
     * French and German ones back onto their base-language key.
     */
    public static final String ENGLISH_SENTENCE_MASTER2 = "English Sentence Master 2";
    public static final String FRENCH_SENTENCE_MASTER2 = "French Sentence Master 2";
    public static final String GERMAN_SENTENCE_MASTER2 = "German Sentence Master 2";
    public static final String ITALIAN_SENTENCE_MASTER2 = "Italian Sentence Master 2";

    public static final String FRENCH_SENTENCE_MASTER3 = "French Sentence Master 3";
    public static final String GERMAN_SENTENCE_MASTER3 = "German Sentence Master 3";

    public static final String GERMAN_ESSENTIAL_WORDS_1 = "German Essential Words 1";

    public static final String JAPANESE_ESSENTIAL_WORDS_1 = "Japanese Essential Words 1";
    /**
     * Still matched in the Chinese cases of the split, compare and script-kind switches, so it
     * behaves like CHINESE there, but getScriptKindVarG2_TargetLanguage returns null for it.
     */
    public static final String CHINESE_UNUSED = "chinese (unused)";

    public static final String CHINESE_150_BASIC_WORDS_HANZI_PRACTICE = "Chinese 150 Basic Words Hanzi Practice";

    public static final String JAPANESE_5000_DAILY_SENTENCES_PHRASES = "Japanese 5000 Daily Sentences and Phrases";


    // ** WORDS MASTER
    public static final String GERMAN_4000WORDS = "german 4000 words";
    /**
     * Word-master keys; the Spanish, French and Korean ones raise sentenceLimit to "1000".
     */
    public static final String SPANISH_5000WORDS = "spanish 5000 words";


    public static final String KOREAN_3000WORDS = "korean 3000 words";
    public static final String FRENCH_5000WORDS = "french 5000 words";



    public static final String ENGLISH_PV = "english phrasal verbs";
    /**
     * The idioms key is the only one that gets "200" from sentenceLimit.
     */
    public static final String ENGLISH_IDM = "english idioms";


    public static final String ENGLISH_COMMON_WORD_MASTER = "English Common Word Master";

    public static final String BRITISH_ENGLISH_SENTENCE_OR_ENGLISH_GRAMMAR_IN_USED = "British English Phrases, Sentences & Grammar";
    public static final String BRITISH_ENGLISH_SENTENCE_OR_ENGLISH_GRAMMAR_IN_USED2 = "British English Phrases, Sentences & Grammar 2";


    public static final String ENGLISH_IRREGULAR_VERBS = "English Irregular Verb Master";
    public static final String ENGLISH_PHRASAL_VERBS_FOR_BUSINESS = "Business English Phrasal Verbs";


    public static final String ENGLISH_VOCABULARY_WORDS_FOR_IELTS = "English Essential Words for IELTS";


    /**
     * Some keys contain a line break or start with an asterisk; a switch case matches only when
     * getLanguage() returns exactly the same characters.
     */
    public static final String ENGLISH_PHRASAL_VERBS_FOR_PORTUGUESE = "Common English phrasal verbs \n(with Portuguese translation)";
    public static final String ENGLISH_1400_SENTENCE_FOR_PORTUGUESE = "1400 basic English phrases for Portuguese";
    public static final String ENGLISH_IDIOM_EXPRESSION_FOR_PORTUGUESE = "*Common English Sentences for Portuguese";


    public static final String ENGLISH_SENTENCE_FOR_RUSSIAN_1 = "English sentences for Russian beginner 1";
    public static final String ENGLISH_SENTENCE_FOR_RUSSIAN_2 = "Common English sentences for Russian 2";

    public static final String ENGLISH_ESSENTIAL_WORDS_FOR_TOEIC_OR_IELTS = "English Essential Words for IELTS/TOEIC";
    public static final String ENGLISH_SENTENCE_PHRASE_FOR_RUSSIAN_BEGINNER = "English sentences & phrases for Russian beginner";
    public static final String ENGLISH_COMMON_PHRASES_WORDS_FOR_ARABIAN = "English Essential Phrases & Words for Arabian";


    public static final String ENGLISH_SENTENCES_FOR_VIETNAMESE = "*Common English sentences for Vietnamese";
    public static final String ENGLISH_SENTENCE_FOR_VIETNAMESE = "500 Common English sentences & phrases \n(with Vietnamese translation)";

    public static final String ENGLISH_SENTENCE_FOR_CHINESE = "Common English sentences for Chinese";
    public static final String ENGLISH_SENTENCE_FOR_GERMAN = "Common English sentences for German";

    public static final String GERMAN_SENTENCE_WITH_ENGLISH_TRANSLATION = "Common German sentences \n(with English translation)";
    public static final String SPANISH_SENTENCE_WITH_ENGLISH_TRANSLATION = "Common Spanish sentences \n(with English translation)";
    public static final String RUSSIAN_SENTENCE_WITH_ENGLISH_TRANSLATION = "Common Russian sentences \n(with English translation)";
    public static final String PORTUGUESE_SENTENCE_PHRASE_WITH_ENGLISH_TRANSLATION = "*Common Portuguese sentences & phrases \n(with English translation)";


    /**
     * Builds a pool of distinct words from ten random sentences, keeping only the pieces that pass
     * checkValidForRandomOtherOptionSelectQuestion. The pieces come from splitStringToArray, so
     * for languages split by character the set holds single characters rather than words.
     */
    public static HashSet<String> getRandomSingleWordsList(Context context) {
        // ** 1. pick 10 random sentences
        // ** 2. collect their valid words into a set
        HashSet<String> subDataWordSet = new HashSet<>();

        ArrayList<Sentence> randomSentences = new ArrayList<>();

        // Indexes are drawn independently, so the same sentence can be picked more than once; the
        // HashSet drops the repeated words that this produces.
        for (int i = 0; i < 10; i++) {
            int randomIndex = RandUtils.randInt(0, ContentHelper.sentences.length - 1);

            randomSentences.add(ContentHelper.sentences[randomIndex]);
        }

        for (Sentence sentence : randomSentences) {
            String sentenceContent = sentence.sentenceContent(context);
            // The language-aware split decides what counts as a word, for example a whole
            // space-separated token for English but one character for JAPANESE.
            String[] sentenceToArr = LanguageHelper.splitStringToArray(context, sentenceContent);

            for (String word : sentenceToArr) {
                if (checkValidForRandomOtherOptionSelectQuestion(context, word)) {
                    subDataWordSet.add(word);
                }
            }
        }


        // The set has no defined order and can be smaller than the number of pieces seen, since
        // equal words collapse into one entry.
        return subDataWordSet;
    }


    /**
     * Rejects a piece containing a slash or a colon and any piece that is empty or only
     * whitespace; the Context argument is not read.
     */
    private static boolean checkValidForRandomOtherOptionSelectQuestion(Context context, String word) {
        // ** skip words containing '/' or ':' and blank words

        if (word.contains("/")) {
            return false;
        }

        if (word.contains(":")) {
            return false;
        }

        // Trimming first means a piece like "  " counts as blank and is rejected, while " a "
        // passes and is kept untrimmed.
        return !word.trim().isEmpty();
    }


    /**
     * Delegates to splitStringToArray, so the split follows the current language's rules rather
     * than always cutting at spaces.
     */
    public static String[] normalSplitByNormalSpace(Context context, String line_1) {
        return splitStringToArray(context, line_1);
    }


    /**
     * Returns false for the five English app keys listed and true for every other language,
     * including English keys not in the list such as ENGLISH_PV.
     */
    public static boolean checkIfShouldShowTvHint1() {

        if (
                MultiAppManager.getLanguage().equals(ENGLISH)
                        || MultiAppManager.getLanguage().equals(ENGLISH_SENTENCE_MASTER2)
                        || MultiAppManager.getLanguage().equals(ENGLISH_COMMON_WORD_MASTER)
                        || MultiAppManager.getLanguage().equals(ENGLISH_ESSENTIAL_WORDS_FOR_TOEIC_OR_IELTS)
                        || MultiAppManager.getLanguage().equals(ENGLISH_VOCABULARY_WORDS_FOR_IELTS)

        ) {

            return false;
        }

        return true;


    }


    /**
     * Gives the separator that matches how splitStringToArray cuts text for the current language,
     * so pieces can be joined back: "" for languages split into characters and " " for space-split
     * languages.
     */
    public static String getWordSplitter(Context context) {
        switch (MultiAppManager.getLanguage()) {

            case LanguageHelper.KOREAN:
            case LanguageHelper.CHINESE_UNUSED:
            case LanguageHelper.CHINESE: {

                // Chinese and Korean switch between the two styles on the spelling preference:
                // with it on the text is split at spaces, so a space rejoins it; otherwise it was
                // split into characters and rejoins with nothing.
                if (checkIfShouldUseSpellingStyleForChineseJapaneseKorean(context)) {
                    return " ";
                }

                return "";

            }

            case KOREAN_SENTENCE_IN_USE:
            case GREEK:
            case CHINESE_150_BASIC_WORDS_HANZI_PRACTICE:
            case JAPANESE:
            case JAPANESE_5000_DAILY_SENTENCES_PHRASES:
                return "";
        }

        return " ";

    }


    /**
     * Splits text into quiz pieces for the current language: spaces for most languages, single
     * characters for scripts written without spaces, and a preference-driven choice for Korean and
     * Chinese. Whatever branch runs, the result is passed once more through
     * removeEmptyCharIncludingBlank before it is returned.
     */
    public static String[] splitStringToArray(Context context, String str) {
        String[] strToArr;

        switch (MultiAppManager.getLanguage()) {

            case LanguageHelper.KOREAN: {

                // With the spelling preference on, Korean is split at spaces like a Latin-script
                // language; otherwise each character becomes a piece.
                if (checkIfShouldUseSpellingStyleForChineseJapaneseKorean(context)) {
                    strToArr = str.split(" ");
                } else {
                    strToArr = ArrayUtil.removeEmptyCharIncludingBlank(str.split(""));
                }

                break;

            }

            case KOREAN_SENTENCE_IN_USE:
            case JAPANESE:
            case JAPANESE_5000_DAILY_SENTENCES_PHRASES:
            case GREEK:
            case CHINESE_150_BASIC_WORDS_HANZI_PRACTICE: {

                // Since Java 8, split("") yields one entry per char with no leading empty entry,
                // so "abc" becomes "a", "b", "c".
                strToArr = str.split("");

                strToArr = ArrayUtil.removeEmptyCharIncludingBlank(strToArr);


                break;

            }


            case CHINESE_UNUSED:
            case CHINESE: {

                if (checkIfShouldUseSpellingStyleForChineseJapaneseKorean(context)) {
                    strToArr = str.split(" ");
                } else {
                    strToArr = str.split("");

                    strToArr = ArrayUtil.removeEmptyCharIncludingBlank(strToArr);

                }

                break;

            }


            // Thai is cut at spaces without filtering here, but the final filtering call below
            // still applies to its result.
            case LanguageHelper.THAI: {

                strToArr = str.split(" ");


                break;

            }


            default: {

                // "a  b" splits into "a", "", "b" because two spaces leave an empty piece between
                // them; the filter call that follows is there for that case.
                strToArr = str.split(" ");

                strToArr = ArrayUtil.removeEmptyCharIncludingBlank(strToArr);


                break;

            }
        }


        // Every branch ends here, so a change to this filter affects all languages at once.
        return ArrayUtil.removeEmptyCharIncludingBlank(strToArr);
    }


    /**
     * Like splitStringToArray but with no final filter: character languages are filtered in their
     * own branch, while Thai and the default branch return the raw split, empty pieces included.
     */
    public static String[] splitStringToArrayForSpecialUse(Context context, String str) {
        String[] strToArr;

        switch (MultiAppManager.getLanguage()) {

            case JAPANESE:
            case JAPANESE_5000_DAILY_SENTENCES_PHRASES:

            case CHINESE_UNUSED:
            case CHINESE:

            case KOREAN:
            case KOREAN_SENTENCE_IN_USE:
            case GREEK: {

                strToArr = ArrayUtil.removeEmptyCharIncludingBlank(str.split(""));

                break;

            }


            case LanguageHelper.THAI: {

                strToArr = str.split(" ");

                break;

            }


            default: {

                // Raw split: " a  b" gives "", "a", "", "b", because Java keeps leading and inner
                // empty pieces and drops only trailing ones.
                strToArr = str.split(" ");

                break;

            }
        }


        return strToArr;
    }


    /**
     * Splits text for word definitions without needing a Context or the spelling preference:
     * Chinese, Korean and Japanese keys always go per character, and every other language, GREEK
     * included, goes per space.
     */
    public static String[] splitStringToArrayForWordDef(String str) {
        switch (MultiAppManager.getLanguage()) {

            case CHINESE_UNUSED:
            case CHINESE:
            case KOREAN:
            case JAPANESE:
            case JAPANESE_5000_DAILY_SENTENCES_PHRASES:
            case KOREAN_SENTENCE_IN_USE: {

                // Splitting into characters and filtering in one step; the default branch below
                // returns the space split unfiltered, with any empty pieces left in.
                return ArrayUtil.removeEmptyCharIncludingBlank(str.split(""));
            }


            default: {

                return str.split(" ");
            }
        }
    }


    /**
     * Splits one word into the characters offered as tiles in the select-character quiz. Only the
     * three listed keys filter the characters; the other languages keep every char, spaces
     * included.
     */
    public static String[] splitAWordInToCharUsedInSelectCharQuiz(Context context, String word) {
        String[] strToCharArray;
        switch (MultiAppManager.getLanguage()) {

            case JAPANESE_ESSENTIAL_WORDS_1:
            case JAPANESE_5000_DAILY_SENTENCES_PHRASES:
            case CHINESE_150_BASIC_WORDS_HANZI_PRACTICE: {
                strToCharArray = ArrayUtil.removeEmptyCharIncludingBlank(word.split(""));

                break;

            }

            default: {

                // Unfiltered, so "a b" yields "a", " ", "b", and an empty word yields a single
                // empty string, because "".split("") returns an array holding one "".
                strToCharArray = word.split("");

                break;
            }
        }


        return strToCharArray;

    }




    /**
     * Produces the cells of the nine-square quiz: characters of the trimmed text, then pairs of
     * neighbouring characters once there are more than nine, so that longer text still fits the
     * grid.
     */
    public static String[] splitATextToArrUseIn9SquareQuiz(Context context, String word) {
        // ** trim first so surrounding spaces don't turn into extra cells
        String[] strToCharArray = ArrayUtil.removeEmptyCharButKeepTheBlank(word.trim().split(""));


        // Block length 2 with isForCharUse true: ten characters a to j come back as "ab", "cd",
        // "ef", "gh", "ij", while nine or fewer come back unchanged.
        SplitResultObject splitResultObject = createMultiWordBlockArrayFromSingleWordArray(context, strToCharArray, 2, true);
        strToCharArray = splitResultObject.data;


        return strToCharArray;

    }


    /**
     * Picks the part of a sentence to show as the question. Text without a line break is returned
     * unchanged; otherwise the first non-blank line out of the first two is used, trimmed.
     */
    public static String checkIfASentenceIsTooLongAndCanBePartIntoSmallSentencesThenGetOneOfTheme(
            Context context,
            String sentenceForSplit) {

        String sentenceForQuestionShow = sentenceForSplit;

        // ** for a multi-line sentence, use its first non-empty line (of the first two)
        if (sentenceForSplit.contains("\n")) {

            // Splits on the newline character; Java drops trailing empty pieces, so "Hello\n"
            // gives one piece and the length check below then keeps the original text, newline and
            // all.
            String[] sentenceToArr = sentenceForSplit.split("\\n");

            if (sentenceToArr.length > 1) {
                if (!sentenceToArr[0].trim().isEmpty()) {
                    sentenceForQuestionShow = sentenceToArr[0].trim();

                } else {
                    // Worked case: "\nHello\nWorld" splits into "", "Hello", "World", the first
                    // piece is blank, so "Hello" is chosen.
                    if (!sentenceToArr[1].trim().isEmpty()) {
                        sentenceForQuestionShow = sentenceToArr[1].trim();
                    }
                }
            }

        }


        // When both of the first two lines are blank, the untrimmed original, line breaks
        // included, is returned.
        return sentenceForQuestionShow;
    }


    /**
     * Returns true only for CHINESE, KOREAN and HINDI; every other key, CHINESE_UNUSED included,
     * reaches the default branch and returns false.
     */
    public static boolean checkIfHavePronunciationSentence() {

        SwitchCase:
        {

            switch (MultiAppManager.getLanguage()) {

                case LanguageHelper.CHINESE:

                case LanguageHelper.KOREAN:

                case LanguageHelper.HINDI: {
                    return true;

                }


                default: {


                    // The labelled break leaves the whole block, so control goes straight to the
                    // final return false.
                    break SwitchCase;

                }

            }

        }


        return false;

    }


    /**
     * Returns up to two characters to mix in as wrong tiles with the given characters. Candidates
     * are gathered only for the two Japanese keys listed and the Chinese hanzi key; for every
     * other language the result is an empty array.
     */
    public static String[] getCharArrayUseInSelectCharQuiz(Context context, String[] sourceString) {
        // ** extra chars used as wrong answers

        ArrayList<String> sourceArr = new ArrayList<>(Arrays.asList(sourceString));
        ArrayList<String> replaceArray = new ArrayList<>();

        HashSet<String> arrayWhichCreateFromSentence = new HashSet<>();


        // ** 1. collect chars from random sentences
        switch (MultiAppManager.getLanguage()) {


            case JAPANESE_ESSENTIAL_WORDS_1:
            case JAPANESE_5000_DAILY_SENTENCES_PHRASES:
            case CHINESE_150_BASIC_WORDS_HANZI_PRACTICE: {

                int sentenceLoop = 10;

                // Ten random sentences from ContentHelper feed the pool, using the word stored in
                // each sentence's subDataInGeneral.
                for (Sentence sentence : ContentHelper.getRandomSentence(context, sentenceLoop)) {

                    // The word is split per char without filtering, so a space inside the word can
                    // become a candidate.
                    ArrayList<String> subDataWordSplit = new ArrayList<>(Arrays.asList(sentence.subDataInGeneral.word.split("")));

                    // ** remove chars already in the source
                    subDataWordSplit.removeAll(sourceArr);

                    // The HashSet removes duplicates across the ten words, so a character common
                    // to several words is offered only once.
                    arrayWhichCreateFromSentence.addAll(subDataWordSplit);

                }

                break;
            }

        }


        // ** 2. take at most 2 of them
        int replaceCharNecessary = 2;
        // Takes the first two in the set's iteration order, which depends on hashing, not on
        // insertion; with one candidate the result has one entry.
        for (String character : arrayWhichCreateFromSentence) {

            replaceArray.add(character);

            if (replaceArray.size() >= replaceCharNecessary) {
                break;
            }
        }



        // The returned array holds only the extra characters; the caller's source characters are
        // not part of it.
        return ArrayUtil.listAsArray(replaceArray);
    }


    /**
     * Splits the sentence around the given word, leaving the gap the quiz fills in. The word is
     * matched literally, so characters with a regex meaning in it are not special. Occurrences at
     * the very end produce no trailing empty entry.
     */
    public static String[] splitASentenceBasedOnAWordWhichTheSentenceContainedUseInSelectCharToFillInSentenceQuiz(
            Sentence sentence,
            String word) {

        // Worked case for the fallback: word "happy" missing from "She is happier now" becomes
        // "happi", and the split yields "She is " and "er now".
        String[] sub;

        // Reads the sentenceContent field directly, not the Context-based sentenceContent method
        // used elsewhere in this class.
        String sentenceContent = sentence.sentenceContent;

        if (sentenceContent.contains(word)) {

            // When the word occurs, each occurrence marks a gap, so "a x b x c" split on "x" gives
            // "a ", " b ", " c".
            sub = sentenceContent.split(Pattern.quote(word));

        } else {

            // ** "y" => "i"
            if (word.endsWith("y")) {

                // Only a final "y" is replaced, by "i", to match forms such as "happier" whose
                // stem changes before an ending.
                String newWord = word.substring(0, word.length() - 1).concat("i");

                sub = sentenceContent.split(Pattern.quote(newWord));
            } else {

                // Reached when the word is absent and does not end in "y"; split then returns a
                // one-element array holding the whole sentence.
                sub = sentenceContent.split(Pattern.quote(word));
            }

        }


        // The caller gets an array whose length is the number of gaps plus one, except that a
        // trailing gap adds no entry.
        return sub;
    }


    /**
     * Reads the boolean preference "pref key chinese text", false when unset; true selects the
     * spaced spelling style that the Chinese and Korean branches here switch on.
     */
    public static boolean checkIfShouldUseSpellingStyleForChineseJapaneseKorean(Context mContext){

        if(!SharedPreferencesUtils.getBoolean(mContext, "pref key chinese text", false)){
            return false;
        }

        return true;
    }


    /**
     * Chooses which text field of a sentence is used for filtering: the Context-based content for
     * the five English keys, sentenceContent3 for HINDI and sentenceContent2 for every other
     * language.
     */
    public static String getSentenceToFilter(Context context, Sentence s) {

        switch (MultiAppManager.getLanguage()) {

            case ENGLISH:
            case ENGLISH_COMMON_WORD_MASTER:
            case ENGLISH_SENTENCE_MASTER2:
            case ENGLISH_ESSENTIAL_WORDS_FOR_TOEIC_OR_IELTS:
            case ENGLISH_VOCABULARY_WORDS_FOR_IELTS: {

                return s.sentenceContent(context);
            }


            case HINDI: {

                // Hindi reads a third content field, unlike the second field used by the default
                // branch.
                return s.sentenceContent3;
            }


            default: {


                return s.sentenceContent2;

            }
        }


    }


    /**
     * Returns the form of a sentence used to check an answer for the given quiz type. For
     * character-split languages the text is collapsed into one run of characters unless the quiz
     * type or the spelling preference keeps it as written; languages not listed get the text
     * unchanged.
     */
    public static String getCorrectStringToCompare(Context context, String sentenceContent, String quizQuesType) {
        String comparasionString = sentenceContent;

        switch (MultiAppManager.getLanguage()) {


            case CHINESE_UNUSED:
            case CHINESE: {

                boolean checkIfShouldUseSpellingStyle = checkIfShouldUseSpellingStyleForChineseJapaneseKorean(context);

                // The quiz type is compared as an exact string, so a label with different wording
                // or case takes the collapsing branch.
                boolean menuIsTranslateSpecialCase = quizQuesType.equals("Select the correct sentence's translation");


                if (menuIsTranslateSpecialCase || checkIfShouldUseSpellingStyle) {
                    comparasionString = sentenceContent;
                } else {

                    // Collapsing makes the comparison ignore spacing; for example "a b" and "ab"
                    // compare equal after it, given that the helper joins pieces with nothing
                    // between them.
                    comparasionString = dismantle_string_that_write_on_not_space_language(sentenceContent);
                }


                break;
            }

            case JAPANESE:
            case JAPANESE_5000_DAILY_SENTENCES_PHRASES: {

                boolean menuIsTranslateSpecialCase = quizQuesType.equals("Select the correct sentence's translation");
                // Japanese keeps the text for both sentence-selection quizzes but, unlike Chinese
                // and Korean, ignores the spelling preference.
                boolean menuIsCorrectSentenceSpecialCase = quizQuesType.equals("Select the correct sentence");

                if (menuIsTranslateSpecialCase || menuIsCorrectSentenceSpecialCase) {
                    comparasionString = sentenceContent;
                } else {
                    comparasionString = dismantle_string_that_write_on_not_space_language(sentenceContent);
                }


                break;
            }

            case GREEK: {
                boolean menuIsTranslateSpecialCase = quizQuesType.equals("Select the correct sentence's translation");
                boolean menuIsCorrectSentenceSpecialCase = quizQuesType.equals("Select the correct sentence");

                if (menuIsTranslateSpecialCase || menuIsCorrectSentenceSpecialCase) {
                    comparasionString = sentenceContent;
                } else {
                    comparasionString = dismantle_string_that_write_on_not_space_language(sentenceContent);
                }

                break;
            }


            case KOREAN_SENTENCE_IN_USE: {
                boolean menuIsTranslateSpecialCase = quizQuesType.equals("Select the correct sentence's translation");
                boolean menuIsCorrectSentenceSpecialCase = quizQuesType.equals("Select the correct sentence");

                if (menuIsTranslateSpecialCase || menuIsCorrectSentenceSpecialCase) {
                    comparasionString = sentenceContent;
                } else {
                    comparasionString = dismantle_string_that_write_on_not_space_language(sentenceContent);
                }

                break;
            }

            case KOREAN: {

                boolean menuIsTranslateSpecialCase = quizQuesType.equals("Select the correct sentence's translation");
                boolean menuIsCorrectSentenceSpecialCase = quizQuesType.equals("Select the correct sentence");

                // Korean keeps the text when any one of the three conditions holds: either
                // sentence-selection quiz, or the spelling preference on.
                if (menuIsTranslateSpecialCase || menuIsCorrectSentenceSpecialCase || checkIfShouldUseSpellingStyleForChineseJapaneseKorean(context)) {
                    comparasionString = sentenceContent;
                } else {
                    comparasionString = dismantle_string_that_write_on_not_space_language(sentenceContent);
                }

                break;
            }

        }
        // Languages with no case here, English and Thai among them, return the input untouched.
        return comparasionString;
    }

    /**
     * Splits into single characters, drops blank entries and joins what remains, turning text with
     * spaces into one continuous string.
     */
    private static String dismantle_string_that_write_on_not_space_language(String comparasionString) {

        // ** split into chars, drop blanks, then join back into one string
        String[] comparedStringArr = comparasionString.split("");
        comparedStringArr = ArrayUtil.removeEmptyCharIncludingBlank(comparedStringArr);

        comparasionString = ArrayUtil.createStringFromArray(comparedStringArr);
        return comparasionString;
    }


    /**
     * Gives the threshold that chooses between the build-word and select quiz styles; every listed
     * case falls through to the default, so each language currently gets the same value.
     */
    public static int getConstantToDecideUseBuildWordStyleOrSelectStyle(Context context) {
        switch (MultiAppManager.getLanguage()) {

            case JAPANESE:
            case JAPANESE_5000_DAILY_SENTENCES_PHRASES:


            case KOREAN_SENTENCE_IN_USE:
            case CHINESE_UNUSED:
            case CHINESE:



            default: {

                return A_CONSTANT_DECIDE_TO_USE_BUILD_STYLE_OR_SELECT_STYLE;

            }

        }

    }


    /**
     * Decides whether two texts have about the same number of pieces, counted with
     * splitStringToArray for the current language, so a character-split language compares
     * character counts.
     */
    private static boolean considerSameSameLength(Context context, String compared, String sourceString) {
        // ** word counts are "the same" when they differ by at most 10% of their average
        String[] sentenceContentArr = splitStringToArray(context, compared);
        int sentenceContentArrLength = sentenceContentArr.length;

        String[] sourceStringArr = splitStringToArray(context, sourceString);
        int sourceStringArrLength = sourceStringArr.length;


        // Numerator is the absolute count difference times 100; for 10 and 11 pieces that gives
        // 100.
        double differencePercent1 = Math.abs(sentenceContentArrLength - sourceStringArrLength) * 100;
        double countSum = sentenceContentArrLength + sourceStringArrLength;


        // The denominator is the mean count: 10 and 11 give 10.5, so 100 / 10.5 ≈ 9.52, which
        // passes; 9 and 10 give 100 / 9.5 ≈ 10.53, which fails.
        double standardVal = 0.5 * countSum;
        double percent = 10.0;

        // With both counts zero the division is 0.0 / 0.0, which is NaN in double arithmetic, and
        // NaN <= 10 is false, so two empty texts are not considered similar.
        return (differencePercent1 / standardVal) <= percent * 1.0;

    }



    /**
     * Builds a two-entry option array, the correct sentence plus one other sentence's text from
     * the given list, compared and read through getSentence, and passes it to the listener. The
     * listener gets null instead when no other sentence remains.
     */
    public static void createArrayOfOption(
            Context context,
            String currentEnglishOption,
            ArrayList<Sentence> sentenceArr,
            CustomReturnValueListener returnValueListener) {

        ArrayList<String> twoOptions = new ArrayList<String>();
        twoOptions.add(currentEnglishOption);

        // ******** shuffle to make wrong answer get more different !
        ArrayList<Sentence> twoWrongSentenceArray = new ArrayList<>(sentenceArr);


        // Shuffling a copy makes the first remaining sentence a random pick without changing the
        // caller's list.
        Collections.shuffle(twoWrongSentenceArray);


        int foundIndex = -1;

        // ** find and remove
        for (int i = 0; i < twoWrongSentenceArray.size(); i++) {
            Sentence sentence = twoWrongSentenceArray.get(i);

            // The loop runs to the end and keeps the last matching index, so only one match is
            // removed; a second sentence with the same text stays in the pool.
            if (sentence.getSentence(context).equals(currentEnglishOption)) {

                foundIndex = i;

            }
        }


        if (foundIndex != -1) {

            // An int argument selects the remove-by-position overload, dropping the entry at that
            // index.
            twoWrongSentenceArray.remove(foundIndex);
        }


        // The wrong option is the first entry of the shuffled list after the correct sentence was
        // removed.
        if (twoWrongSentenceArray.size() > 0) {
            twoOptions.add(twoWrongSentenceArray.get(0).getSentence(context));
        } else {
            // An empty pool, either an empty input list or one whose only sentence was the correct
            // one, ends here with null and returns early.
            returnValueListener.returnValue(null);
            return;
        }


        // ****** shuffle option to get more random
        Collections.shuffle(twoOptions);

        String[] twoOptionsArr = ArrayUtil.listAsArray(twoOptions);



        int seriesCode = MultiAppManager.defineSeriesCode(context);


        // Only the series that defineSeriesCode reports as SERIES_2_WIP gets the first letter of
        // each option upper-cased, after shuffling, so both options are formatted the same way.
        if (seriesCode == MultiAppManager.SERIES_2_WIP) {


            for (int i = 0; i < twoOptionsArr.length; i++) {


                twoOptionsArr[i] = TextUtil.uppercaseFirstLetter(twoOptionsArr[i]);

            }

        }


        returnValueListener.returnValue(twoOptionsArr);


    }



    /**
     * Same flow as createArrayOfOption, but the options are the sentences' second-language texts,
     * and there is no upper-casing step for any series.
     */
    public static void createArrayOfOptionEnglish(
            Context context,
            String currentEnglishOption,
            ArrayList<Sentence> sentenceArr,
            CustomReturnValueListener returnValueListener) {

        ArrayList<String> twoOptions = new ArrayList<String>();
        twoOptions.add(currentEnglishOption);

        // ******** shuffle to make wrong answer get more different !
        ArrayList<Sentence> twoWrongSentenceArray = new ArrayList<>(sentenceArr);


        Collections.shuffle(twoWrongSentenceArray);

        int foundIndex = -1;

        // ** find and remove
        for (int i = 0; i < twoWrongSentenceArray.size(); i++) {
            Sentence sentence = twoWrongSentenceArray.get(i);

            // The correct option is matched against the second-language text, so it must be given
            // in that same form to be removed.
            if (sentence.getSentenceWhichIsTheSecondLanguage(context).equals(currentEnglishOption)) {

                foundIndex = i;

            }
        }


        if (foundIndex != -1) {

            twoWrongSentenceArray.remove(foundIndex);
        }


        if (twoWrongSentenceArray.size() > 0) {
            twoOptions.add(twoWrongSentenceArray.get(0).getSentenceWhichIsTheSecondLanguage(context));
        } else {
            returnValueListener.returnValue(null);
            return;
        }


        // ****** shuffle option to get more random
        Collections.shuffle(twoOptions);

        String[] twoOptionsArr = ArrayUtil.listAsArray(twoOptions);


        // The listener receives the correct and the wrong option in shuffled order.
        returnValueListener.returnValue(twoOptionsArr);

    }




    /**
     * Starts BackgroundTask1 with the current sentence and correct option; the result arrives
     * later, on the UI thread, through resultListener, and customAsyncTaskListener brackets the
     * work with its pre and post callbacks.
     */
    public static void createArrayOfOptionEnglishBetter(
            Context context,
            Sentence currentSentence,
            String currentEnglishOption,
            ArrayList<Sentence> sentenceArr,
            CustomAsyncTaskListener customAsyncTaskListener,
            CustomReturnCustomOptionForQuizModalListener resultListener) {


        BackgroundTask1 backgroundTask1 = new BackgroundTask1(
                new WeakReference<Context>(context),
                currentSentence,
                currentEnglishOption,
                customAsyncTaskListener,
                resultListener

        );

        // The task is created fresh on each call, since an AsyncTask instance can only be executed
        // once.
        backgroundTask1.execute();



    }


    /**
     * Finds one wrong option in the "en" script for a second-language quiz. The smart helper's
     * answer wins; otherwise a random sentence with the same ending mark and a similar word count
     * is chosen, and the single option is delivered in onPostExecute.
     */
    private static class BackgroundTask1 extends AsyncTask<Void, Void, Void> {
        /**
         * Filled only in doInBackground and read in onPostExecute; AsyncTask runs those two in
         * order, so there is no concurrent access.
         */
        private ArrayList<CustomOptionForQuizModal> theSecondWrongOption = new ArrayList<>();
        private final Sentence sentence;
        private final String correctEnglishOption;
        /**
         * Held weakly so the running task does not keep the Context alive; get() returns null once
         * it is collected, and that null is passed on to the helpers.
         */
        private WeakReference<Context> context;
        private final CustomReturnCustomOptionForQuizModalListener customReturnCustomOptionForQuizModalListener;
        private final CustomAsyncTaskListener customAsyncTaskListener;

        public BackgroundTask1(WeakReference<Context> context,
                               Sentence sentence,
                               String correctOption,
                               CustomAsyncTaskListener customAsyncTaskListener,
                               CustomReturnCustomOptionForQuizModalListener customGetValueFromOutSideListener

        ) {
            this.sentence = sentence;
            this.correctEnglishOption = correctOption;
            this.context = context;
            this.customReturnCustomOptionForQuizModalListener = customGetValueFromOutSideListener;
            this.customAsyncTaskListener = customAsyncTaskListener;
        }

        /**
         * Runs on the UI thread before doInBackground; the listener is called with no null check,
         * so callers of this path must pass one.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // ** LOGIC: show loading dialog
            customAsyncTaskListener.actionOnPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // The smart helper is asked for English-script options regardless of the current
            // language.
            String secondLanguageKind = "en";
            // ** 1) try the smart wrong option first
            CustomOptionForQuizModal[] intelligentAnswerArr = SmartOptionHelper.getSmartWrongOption(
                    context.get(),
                    sentence,
                    secondLanguageKind
            );


            String theSecondWrongKey = null;
            Sentence theSecondWrongSentence = null;

            // At least two smart entries are required, but only the first one becomes the wrong
            // option.
            if (intelligentAnswerArr != null && intelligentAnswerArr.length > 1) {
                theSecondWrongKey = intelligentAnswerArr[0].text;
                theSecondWrongSentence = intelligentAnswerArr[0].obj;
            }


            // A smart answer ends the work at once, so the random fallback below runs only when
            // none was found.
            if (theSecondWrongKey != null) {

                theSecondWrongOption.add(new CustomOptionForQuizModal(theSecondWrongKey, theSecondWrongSentence));

                return null;
            }


            // ** 2) otherwise pick a random sentence with similar ending and length
            ArrayList<Sentence> sentenceArr;
            // The fallback pool is every loaded sentence, shuffled, which ignores the list passed
            // to createArrayOfOptionEnglishBetter.
            sentenceArr = new ArrayList<>(Arrays.asList(ContentHelper.sentences));

            Collections.shuffle(sentenceArr);



            ArrayList<Sentence> twoWrongSentenceArray = new ArrayList<>();
            ArrayList<Sentence> twoWrongSentenceArray_exact_match = new ArrayList<>();


            // ** the ending mark of the correct option: "?", "!" or "."
            String lastChar = correctEnglishOption.substring(correctEnglishOption.length() - 1);

            // The ending mark is the untrimmed last character; an empty correct option would make
            // substring(-1) throw, so it must be non-empty here.
            String symbol = null;
            if (lastChar.equals("?")) {
                symbol = "?";
            }
            if (lastChar.equals("!")) {
                symbol = "!";
            }
            if (lastChar.equals(".")) {
                symbol = ".";
            }



            Sentence candidate = null;


            if (symbol != null) {

                for (int i = 0; i < sentenceArr.size(); i++) {
                    candidate = sentenceArr.get(i);

                    // Each candidate's trimmed content must be non-empty, or substring gets -1 and
                    // throws; a candidate qualifies when its last character equals the mark.
                    if (
                            candidate
                                    .sentenceContent.trim()
                                    .substring(candidate.sentenceContent.trim().length() - 1).equals(symbol)

                    ) {
                        twoWrongSentenceArray.add(candidate);


                        String secondSentenceContent = candidate.getSentenceWhichIsTheSecondLanguage(context.get());


                        // Among same-mark candidates, those whose second-language text has a word
                        // count within 10% of the correct option form the preferred list.
                        if (
                                considerSameSameLength(
                                        context.get(),
                                        secondSentenceContent,
                                        correctEnglishOption)
                                ) {

                            twoWrongSentenceArray_exact_match.add(candidate);


                        }
                    }
                }

            } else {
                for (int i = 0; i < sentenceArr.size(); i++) {
                    candidate = sentenceArr.get(i);

                    twoWrongSentenceArray.add(candidate);

                    String secondSentenceContent = candidate.getSentenceWhichIsTheSecondLanguage(context.get());


                    if (
                            considerSameSameLength(
                                    context.get(),
                                    secondSentenceContent,
                                    correctEnglishOption)

                            ) {

                        twoWrongSentenceArray_exact_match.add(candidate);


                    }
                }

            }


            // Preference order: similar length and same mark, then same mark only, and, when
            // nothing had that mark, the whole shuffled pool.
            if (!twoWrongSentenceArray_exact_match.isEmpty()) {
                twoWrongSentenceArray = twoWrongSentenceArray_exact_match;
            }


            Collections.shuffle(twoWrongSentenceArray);


            // Only reachable when a mark was found and no sentence ended with it, since without a
            // mark every sentence was added above.
            if (twoWrongSentenceArray.isEmpty()) {

                twoWrongSentenceArray = sentenceArr;

            }

            // Because the loop below has no break, the result is the last differing sentence of
            // the shuffled list; when none differs, key and sentence both stay null and an option
            // holding nulls is still added.
            theSecondWrongSentence = null;

            // ** keep the last sentence that differs from the correct option
            for (Sentence sentence : twoWrongSentenceArray) {

                String secondAnswerSentence = sentence.getSentenceWhichIsTheSecondLanguage(context.get());

                // Exact, case-sensitive comparison, unlike the case-insensitive check in
                // BackgroundTask2.
                if (!secondAnswerSentence.equals(correctEnglishOption)) {


                    theSecondWrongKey = sentence.getSentenceWhichIsTheSecondLanguage(context.get());
                    theSecondWrongSentence = sentence;
                }
            }

            // Exactly one option is added whichever path ran, so the delivered array always has
            // length one.
            theSecondWrongOption.add(new CustomOptionForQuizModal(theSecondWrongKey, theSecondWrongSentence));

            // ****** shuffle option to get more random
            Collections.shuffle(theSecondWrongOption);

            return null;
        }


        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);


            // Copies the list into an array for the listener; the result callback fires before the
            // loading callback, so the caller has the option before the dialog is dismissed.
            CustomOptionForQuizModal[] twoOptionsArr = new CustomOptionForQuizModal[theSecondWrongOption.size()];

            for (int i = 0; i < theSecondWrongOption.size(); i++) {
                twoOptionsArr[i] = theSecondWrongOption.get(i);
            }

            // ** run custom callback
            customReturnCustomOptionForQuizModalListener.returnValue(twoOptionsArr);

            // ** HIDE DIALOG
            customAsyncTaskListener.actionOnPostExecute();
        }
    }



    /**
     * Starts BackgroundTask2, which chooses a wrong option in the script selected by
     * getScriptKindVar; as with the other async builders, the list argument is not handed to the
     * task.
     */
    public static void createArrayOfOptionBetter(
            Context context,
            Sentence currentSentence,
            String currentEnglishOption,
            ArrayList<Sentence> sentenceArr,
            CustomAsyncTaskListener customAsyncTaskListener,
            CustomReturnCustomOptionForQuizModalListener resultListener) {


        BackgroundTask2 backgroundTask = new BackgroundTask2(
                new WeakReference<Context>(context),
                currentSentence,
                currentEnglishOption,
                customAsyncTaskListener,
                resultListener

        );

        backgroundTask.execute();



    }



    /**
     * Starts BackgroundTask3, which returns phrases from other sentences, hyphenated, through a
     * plain value listener instead of a quiz-option listener.
     */
    public static void createArrayOfOptionBetter2(
            Context context,
            Sentence currentSentence,
            String currentEnglishOption,
            ArrayList<Sentence> sentenceArr,
            CustomAsyncTaskListener customAsyncTaskListener,
            CustomReturnValueListener variableFromOutSide
    ) {
        BackgroundTask3 backgroundTask = new BackgroundTask3(
                new WeakReference<Context>(context),
                currentSentence,
                currentEnglishOption,
                customAsyncTaskListener,
                variableFromOutSide

        );

        backgroundTask.execute();



    }


    /**
     * Same search as BackgroundTask1, but for the meaning-selection quiz: script kind from
     * getScriptKindVar, candidate text from
     * getContentToBeUsedInQuizShowingMeaningOrCustomMeaningSelectCorrectOption, trimmed marks
     * including full-width ones, and the first differing sentence rather than the last.
     */
    private static class BackgroundTask2 extends AsyncTask<Void, Void, Void> {
        private final WeakReference<Context> weakRef;
        private final Sentence sentence;
        private final String currentOption;
        private final CustomAsyncTaskListener customAsyncTaskListener;
        private final CustomReturnCustomOptionForQuizModalListener customReturnCustomOptionForQuizModalListener;
        private final ArrayList<CustomOptionForQuizModal> theSecondWrongOption;

        public BackgroundTask2(WeakReference<Context> weakRef,
                               Sentence sentence,
                               String currentEnglishOption,
                               CustomAsyncTaskListener customAsyncTaskListener,
                               CustomReturnCustomOptionForQuizModalListener customReturnCustomOptionForQuizModalListener
        ) {
            this.weakRef = weakRef;
            this.sentence = sentence;
            this.currentOption = currentEnglishOption;
            this.customAsyncTaskListener = customAsyncTaskListener;
            this.customReturnCustomOptionForQuizModalListener = customReturnCustomOptionForQuizModalListener;
            theSecondWrongOption = new ArrayList<>();
        }

        /**
         * Both listener callbacks are guarded here, so a null loading listener is allowed on this
         * path.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // ** LOGIC: show loading dialog
            if (customAsyncTaskListener != null) {

                customAsyncTaskListener.actionOnPreExecute();
            }

        }

        @Override
        protected Void doInBackground(Void... voids) {

            // "pr" when Chinese, Korean or Hindi text is shown in spelling style, "nv" otherwise,
            // so the smart helper looks in the same script the quiz shows.
            String scriptKindVar = getScriptKindVar(weakRef.get());


            // ** 1) try the smart wrong option first
            CustomOptionForQuizModal[] intelligentAnswerArr = SmartOptionHelper.getSmartWrongOption(
                    weakRef.get(),
                    sentence,
                    scriptKindVar
            );



            String theSecondWrongKey = null;
            Sentence theSecondWrongSentence = null;

            // As in the other tasks, two or more smart entries are needed and only the first is
            // used.
            if (intelligentAnswerArr != null && intelligentAnswerArr.length > 1) {
                theSecondWrongKey = intelligentAnswerArr[0].text;
                theSecondWrongSentence = intelligentAnswerArr[0].obj;
            }


            if (theSecondWrongKey != null) {

                theSecondWrongOption.add(new CustomOptionForQuizModal(theSecondWrongKey, theSecondWrongSentence));

                return null;
            }


            // ** 2) otherwise pick a random sentence with similar ending and length
            ArrayList<Sentence> sentenceArr;
            // The fallback again draws from all loaded sentences, shuffled freshly for each task.
            sentenceArr = new ArrayList<>(Arrays.asList(ContentHelper.sentences));

            Collections.shuffle(sentenceArr);



            ArrayList<Sentence> twoWrongSentenceArray = new ArrayList<>();
            ArrayList<Sentence> twoWrongSentenceArray_exact_match = new ArrayList<>();


            // ** the ending mark of the current option, including full-width marks
            String lastChar = currentOption.trim().substring(currentOption.trim().length() - 1);

            // The current option is trimmed before taking its last character, so trailing spaces
            // do not hide the mark; a blank option would still make substring throw.
            String symbol = null;
            if (lastChar.equals("?")) {
                symbol = "?";
            }
            if (lastChar.equals("!")) {
                symbol = "!";
            }
            if (lastChar.equals(".")) {
                symbol = ".";
            }
            if (lastChar.equals("？")) {
                symbol = "？";
            }
            if (lastChar.equals("。")) {
                symbol = "。";
            }
            if (lastChar.equals("！")) {
                symbol = "！";
            }



            Sentence candidate = null;


            if (symbol != null) {

                for (int i = 0; i < sentenceArr.size(); i++) {
                    candidate = sentenceArr.get(i);

                    // Candidates are matched on the ending of their trimmed sentenceContent, but
                    // their length is measured on the quiz-display text below, so the two may be
                    // different fields.
                    if (
                            candidate
                                    .sentenceContent.trim()
                                    .substring(candidate.sentenceContent.trim().length() - 1).equals(symbol)

                    ) {
                        twoWrongSentenceArray.add(candidate);


                        // Word counts use the same display text that becomes the option, keeping
                        // the length comparison consistent with what the user sees.
                        String sentenceContentQuestion = candidate.getContentToBeUsedInQuizShowingMeaningOrCustomMeaningSelectCorrectOption(weakRef.get());


                        if (
                                considerSameSameLength(
                                        weakRef.get(),
                                        sentenceContentQuestion,
                                        currentOption)
                                ) {
                            twoWrongSentenceArray_exact_match.add(candidate);

                        }
                    }
                }

            } else {
                for (int i = 0; i < sentenceArr.size(); i++) {
                    candidate = sentenceArr.get(i);

                    twoWrongSentenceArray.add(candidate);

                    String sentenceContentQuestion = candidate.getContentToBeUsedInQuizShowingMeaningOrCustomMeaningSelectCorrectOption(weakRef.get());


                    if (
                            considerSameSameLength(
                                    weakRef.get(),
                                    sentenceContentQuestion,
                                    currentOption)
                            ) {

                        twoWrongSentenceArray_exact_match.add(candidate);

                    }
                }

            }


            // Same preference chain as BackgroundTask1: similar length, then same mark, then the
            // whole pool.
            if (!twoWrongSentenceArray_exact_match.isEmpty()) {
                twoWrongSentenceArray = twoWrongSentenceArray_exact_match;
            }


            Collections.shuffle(twoWrongSentenceArray);


            if (twoWrongSentenceArray.isEmpty()) {

                twoWrongSentenceArray = sentenceArr;

            }

            // The first shuffled sentence that differs is taken and the loop breaks; if every
            // candidate matches, the key stays null.
            theSecondWrongSentence = null;

            // ** take the first sentence that differs from the current option
            for (Sentence sentence : twoWrongSentenceArray) {

                String exported_sentence_key = sentence.getContentToBeUsedInQuizShowingMeaningOrCustomMeaningSelectCorrectOption(weakRef.get()).trim();

                // Both sides are trimmed and compared ignoring case, so "Hello." and "hello. "
                // count as the same and are skipped.
                if (!exported_sentence_key.equalsIgnoreCase(currentOption.trim())) {

                    theSecondWrongKey = sentence.getContentToBeUsedInQuizShowingMeaningOrCustomMeaningSelectCorrectOption(weakRef.get());
                    theSecondWrongSentence = sentence;
                    break;
                }
            }

            // One option is always added, even one holding nulls when no differing sentence was
            // found.
            theSecondWrongOption.add(new CustomOptionForQuizModal(theSecondWrongKey, theSecondWrongSentence));

            // ****** shuffle option to get more random
            Collections.shuffle(theSecondWrongOption);

            return null;
        }


        /**
         * Delivers the option array, then calls the loading listener only when one was given.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);


            CustomOptionForQuizModal[] twoOptionsArr = new CustomOptionForQuizModal[theSecondWrongOption.size()];

            for (int i = 0; i < theSecondWrongOption.size(); i++) {
                twoOptionsArr[i] = theSecondWrongOption.get(i);
            }




            // ** run custom callback
            customReturnCustomOptionForQuizModalListener.returnValue(twoOptionsArr);


            // ** HIDE DIALOG
            if (customAsyncTaskListener != null) {
                customAsyncTaskListener.actionOnPostExecute();
            }

        }
    }


    /**
     * Collects up to six phrases from other random sentences as wrong choices, with spaces turned
     * into hyphens. There is no smart-helper step, and the current option is not used in the
     * selection.
     */
    private static class BackgroundTask3 extends AsyncTask<Void, Void, Void> {
        private final WeakReference<Context> weakRef;
        private final Sentence sentence;
        private final String currentOption;
        private final CustomAsyncTaskListener customAsyncTaskListener;
        private final CustomReturnValueListener returnValueListener;
        private final ArrayList<String> theSecondWrongOption;

        public BackgroundTask3(WeakReference<Context> weakRef,
                               Sentence sentence,
                               String currentEnglishOption,
                               CustomAsyncTaskListener customAsyncTaskListener,
                               CustomReturnValueListener returnValueListener
        ) {
            this.weakRef = weakRef;
            this.sentence = sentence;
            this.currentOption = currentEnglishOption;
            this.customAsyncTaskListener = customAsyncTaskListener;
            this.returnValueListener = returnValueListener;
            theSecondWrongOption = new ArrayList<>();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // ** LOGIC: show loading dialog
            if (customAsyncTaskListener != null) {

                customAsyncTaskListener.actionOnPreExecute();
            }

        }

        @Override
        protected Void doInBackground(Void... voids) {

            // Each run shuffles a fresh copy of all loaded sentences, so the phrases differ
            // between calls.
            ArrayList<Sentence> sentenceArr;
            sentenceArr = new ArrayList<>(Arrays.asList(ContentHelper.sentences));

            Collections.shuffle(sentenceArr);


            Sentence candidate = null;

            int phraseCount = 0;


            // ** collect up to 6 phrases from other sentences
            for (int i = 0; i < sentenceArr.size(); i++) {
                candidate = sentenceArr.get(i);

                // A sentence is used when its tempSentenceIDForUse differs from the current
                // sentence's and it has a phrase; equal phrases from different sentences can both
                // be added.
                if (candidate.tempSentenceIDForUse != sentence.tempSentenceIDForUse
                        && candidate.subDataInGeneral.phraseAppearedInSentence != null) {
                    phraseCount++;


                    // *** replace space with -
                    String hyphenatedPhrase = candidate.subDataInGeneral.phraseAppearedInSentence.trim()
                            .replaceAll(" ", "-");

                    theSecondWrongOption.add(hyphenatedPhrase);



                    // Stops at six phrases; a smaller pool gives fewer, and none qualifying gives
                    // an empty array.
                    if (phraseCount == 6) {

                        break;
                    }
                }

            }


            return null;
        }


        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);


            // Phrase "take off" arrives as "take-off"; only space characters are replaced, so tabs
            // or other whitespace inside a phrase stay as they are.
            String[] twoOptionsArr = ArrayUtil.listAsArray(theSecondWrongOption);



            // ** run custom callback
            returnValueListener.returnValue(twoOptionsArr);


            // ** HIDE DIALOG
            if (customAsyncTaskListener != null) {
                customAsyncTaskListener.actionOnPostExecute();
            }

        }
    }



    /**
     * Starts BackgroundTask4 for the quiz where the answer is in the target language; the task
     * picks its script kind from the app's language key.
     */
    public static void createOptionsForSelectTheTargetLanguageOption(
                                                                      Context context,
                                                                      Sentence currentSentence,
                                                                      String currentEnglishOption,
                                                                      ArrayList<Sentence> sentenceArr,
                                                                      CustomAsyncTaskListener customAsyncTaskListener,
                                                                      CustomReturnCustomOptionForQuizModalListener resultListener

    ) {


        BackgroundTask4 backgroundTask = new BackgroundTask4(
                new WeakReference<Context>(context),
                currentSentence,
                currentEnglishOption,
                customAsyncTaskListener,
                resultListener

        );

        backgroundTask.execute();



    }


    /**
     * Matches BackgroundTask2 step for step, except that the smart option comes from
     * SmartOptionHelperG2 with the target-language script kind from
     * getScriptKindVarG2_TargetLanguage.
     */
    private static class BackgroundTask4 extends AsyncTask<Void, Void, Void> {
        private final WeakReference<Context> weakRef;
        private final Sentence sentence;
        private final String currentOption;
        private final CustomAsyncTaskListener customAsyncTaskListener;
        private final CustomReturnCustomOptionForQuizModalListener customReturnCustomOptionForQuizModalListener;
        private final ArrayList<CustomOptionForQuizModal> theSecondWrongOption;

        public BackgroundTask4(WeakReference<Context> weakRef,
                               Sentence sentence,
                               String currentEnglishOption,
                               CustomAsyncTaskListener customAsyncTaskListener,
                               CustomReturnCustomOptionForQuizModalListener customReturnCustomOptionForQuizModalListener
        ) {
            this.weakRef = weakRef;
            this.sentence = sentence;
            this.currentOption = currentEnglishOption;
            this.customAsyncTaskListener = customAsyncTaskListener;
            this.customReturnCustomOptionForQuizModalListener = customReturnCustomOptionForQuizModalListener;
            theSecondWrongOption = new ArrayList<>();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // ** LOGIC: show loading dialog
            if (customAsyncTaskListener != null) {

                customAsyncTaskListener.actionOnPreExecute();
            }

        }

        @Override
        protected Void doInBackground(Void... voids) {

            // ** 1) try the smart wrong option first
            String scriptKindVar = getScriptKindVarG2_TargetLanguage(weakRef.get());


            // The script kind can be null for languages that getScriptKindVarG2_TargetLanguage
            // does not map, such as GREEK or HINDI, and is passed on as it is.
            CustomOptionForQuizModal[] intelligentAnswerArr = SmartOptionHelperG2.getSmartWrongOption(
                    weakRef.get(),
                    sentence,
                    scriptKindVar
            );


            String theSecondWrongKey = null;
            Sentence theSecondWrongSentence = null;

            // The same rule as the other tasks: more than one smart entry is needed, and the first
            // one is taken.
            if (intelligentAnswerArr != null && intelligentAnswerArr.length > 1) {

                theSecondWrongKey = intelligentAnswerArr[0].text;
                theSecondWrongSentence = intelligentAnswerArr[0].obj;
            }


            if (theSecondWrongKey != null) {

                theSecondWrongOption.add(
                        new CustomOptionForQuizModal(
                                theSecondWrongKey,
                                theSecondWrongSentence));


                return null;
            }

            // ** 2) otherwise pick a random sentence with similar ending and length
            ArrayList<Sentence> sentenceArr;
            sentenceArr = new ArrayList<>(Arrays.asList(ContentHelper.sentences));

            Collections.shuffle(sentenceArr);



            ArrayList<Sentence> twoWrongSentenceArray = new ArrayList<>();
            ArrayList<Sentence> twoWrongSentenceArray_exact_match = new ArrayList<>();


            // ** the ending mark of the current option, including full-width marks
            String lastChar = currentOption.trim().substring(currentOption.trim().length() - 1);

            // Recognises ASCII and full-width question, exclamation and stop marks, so Chinese and
            // Japanese sentences keep their own ending in the fallback.
            String symbol = null;
            if (lastChar.equals("?")) {
                symbol = "?";
            }
            if (lastChar.equals("!")) {
                symbol = "!";
            }
            if (lastChar.equals(".")) {
                symbol = ".";
            }
            if (lastChar.equals("？")) {
                symbol = "？";
            }
            if (lastChar.equals("。")) {
                symbol = "。";
            }
            if (lastChar.equals("！")) {
                symbol = "！";
            }



            Sentence candidate = null;


            if (symbol != null) {

                for (int i = 0; i < sentenceArr.size(); i++) {
                    candidate = sentenceArr.get(i);

                    if (
                            candidate
                                    .sentenceContent.trim()
                                    .substring(candidate.sentenceContent.trim().length() - 1).equals(symbol)

                    ) {
                        twoWrongSentenceArray.add(candidate);


                        String sentenceContentQuestion = candidate.getContentToBeUsedInQuizShowingMeaningOrCustomMeaningSelectCorrectOption(weakRef.get());


                        if (
                                considerSameSameLength(
                                        weakRef.get(),
                                        sentenceContentQuestion,
                                        currentOption)
                                ) {

                            twoWrongSentenceArray_exact_match.add(candidate);

                        }
                    }
                }

            } else {
                for (int i = 0; i < sentenceArr.size(); i++) {
                    candidate = sentenceArr.get(i);

                    twoWrongSentenceArray.add(candidate);

                    String sentenceContentQuestion = candidate.getContentToBeUsedInQuizShowingMeaningOrCustomMeaningSelectCorrectOption(weakRef.get());


                    if (considerSameSameLength(
                            weakRef.get(),
                            sentenceContentQuestion,
                            currentOption)
                            ) {

                        twoWrongSentenceArray_exact_match.add(candidate);

                    }
                }

            }


            if (!twoWrongSentenceArray_exact_match.isEmpty()) {
                twoWrongSentenceArray = twoWrongSentenceArray_exact_match;
            }


            Collections.shuffle(twoWrongSentenceArray);


            if (twoWrongSentenceArray.isEmpty()) {

                twoWrongSentenceArray = sentenceArr;

            }

            // The first differing sentence wins, compared trimmed and ignoring case, exactly as in
            // BackgroundTask2.
            theSecondWrongSentence = null;

            // ** take the first sentence that differs from the current option
            for (Sentence sentence : twoWrongSentenceArray) {

                String exported_sentence_key = sentence.getContentToBeUsedInQuizShowingMeaningOrCustomMeaningSelectCorrectOption(weakRef.get()).trim();

                if (!exported_sentence_key.equalsIgnoreCase(currentOption.trim())) {

                    theSecondWrongKey =
                            sentence.getContentToBeUsedInQuizShowingMeaningOrCustomMeaningSelectCorrectOption(weakRef.get());

                    theSecondWrongSentence = sentence;
                    break;
                }
            }

            // One option, possibly with null text and sentence when every candidate equalled the
            // current option.
            theSecondWrongOption.add(new CustomOptionForQuizModal(theSecondWrongKey, theSecondWrongSentence));

            // ****** shuffle option to get more random
            Collections.shuffle(theSecondWrongOption);


            return null;
        }


        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);


            CustomOptionForQuizModal[] twoOptionsArr = new CustomOptionForQuizModal[theSecondWrongOption.size()];

            for (int i = 0; i < theSecondWrongOption.size(); i++) {
                twoOptionsArr[i] = theSecondWrongOption.get(i);
            }




            // ** run custom callback
            customReturnCustomOptionForQuizModalListener.returnValue(twoOptionsArr);


            // ** HIDE DIALOG
            if (customAsyncTaskListener != null) {
                customAsyncTaskListener.actionOnPostExecute();
            }

        }
    }



    /**
     * Starts BackgroundTask5, which picks a wrong option written in the user's native-language
     * script.
     */
    public static void createOptionsForSelectNativeOption(
            Context context,
            Sentence currentSentence,
            String currentEnglishOption,
            ArrayList<Sentence> sentenceArr,
            CustomAsyncTaskListener customAsyncTaskListener,
            CustomReturnCustomOptionForQuizModalListener resultListener) {


        BackgroundTask5 backgroundTask = new BackgroundTask5(
                new WeakReference<Context>(context),
                currentSentence,
                currentEnglishOption,
                customAsyncTaskListener,
                resultListener

        );

        backgroundTask.execute();



    }


    /**
     * Finds a wrong option in the native-language script: SmartOptionHelperG2 first, then the
     * ending-mark and length fallback, comparing candidates by their text in that script.
     */
    private static class BackgroundTask5 extends AsyncTask<Void, Void, Void> {
        private ArrayList<CustomOptionForQuizModal> theSecondWrongOption = new ArrayList<>();
        private final Sentence sentence;
        private final String correctEnglishOption;
        private WeakReference<Context> context;
        private final CustomReturnCustomOptionForQuizModalListener customReturnCustomOptionForQuizModalListener;
        private final CustomAsyncTaskListener customAsyncTaskListener;

        public BackgroundTask5(WeakReference<Context> context,
                               Sentence sentence,
                               String correctOption,
                               CustomAsyncTaskListener customAsyncTaskListener,
                               CustomReturnCustomOptionForQuizModalListener customGetValueFromOutSideListener

        ) {
            this.sentence = sentence;
            this.correctEnglishOption = correctOption;
            this.context = context;
            this.customReturnCustomOptionForQuizModalListener = customGetValueFromOutSideListener;
            this.customAsyncTaskListener = customAsyncTaskListener;
        }

        /**
         * Calls the loading listener without a null check, so this entry point needs a non-null
         * one.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // ** LOGIC: show loading dialog
            customAsyncTaskListener.actionOnPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // Read once and reused for the smart helper and for every candidate's text below, so
            // all comparisons use the same script.
            String nativeScriptKind = getScriptKindVarG2_NativeLanguage(context.get());

            // ** 1) try the smart wrong option first
            CustomOptionForQuizModal[] intelligentAnswerArr = SmartOptionHelperG2.getSmartWrongOption(
                    context.get(),
                    sentence,
                    nativeScriptKind
            );


            String theSecondWrongKey = null;
            Sentence theSecondWrongSentence = null;

            // Two or more smart entries are required, and the first one supplies the option.
            if (intelligentAnswerArr != null && intelligentAnswerArr.length > 1) {
                theSecondWrongKey = intelligentAnswerArr[0].text;
                theSecondWrongSentence = intelligentAnswerArr[0].obj;
            }


            if (theSecondWrongKey != null) {

                theSecondWrongOption.add(new CustomOptionForQuizModal(theSecondWrongKey, theSecondWrongSentence));

                return null;
            }


            // ** 2) otherwise pick a random sentence with similar ending and length
            ArrayList<Sentence> sentenceArr;
            sentenceArr = new ArrayList<>(Arrays.asList(ContentHelper.sentences));

            Collections.shuffle(sentenceArr);



            ArrayList<Sentence> twoWrongSentenceArray = new ArrayList<>();
            ArrayList<Sentence> twoWrongSentenceArray_exact_match = new ArrayList<>();


            // ** the ending mark of the correct option: "?", "!" or "."
            String lastChar = "";

            // Unlike BackgroundTask1, an empty correct option is tolerated: the mark stays "" and
            // matches none of the three symbols, so the no-mark branch runs.
            if (correctEnglishOption.length() > 0) {
                lastChar = correctEnglishOption.substring(correctEnglishOption.length() - 1);
            }

            // Only ASCII marks are recognised here, and the option is not trimmed, so a trailing
            // space means no mark.
            String symbol = null;
            if (lastChar.equals("?")) {
                symbol = "?";
            }
            if (lastChar.equals("!")) {
                symbol = "!";
            }
            if (lastChar.equals(".")) {
                symbol = ".";
            }



            Sentence candidate = null;


            if (symbol != null) {

                for (int i = 0; i < sentenceArr.size(); i++) {
                    candidate = sentenceArr.get(i);

                    if (
                            candidate
                                    .sentenceContent.trim()
                                    .substring(candidate.sentenceContent.trim().length() - 1).equals(symbol)

                    ) {
                        twoWrongSentenceArray.add(candidate);


                        // Length is compared on the candidate's native-script text, the same text
                        // that becomes the option.
                        String nativeSentenceContent = candidate.getSentenceScriptUseInSmartOptionFeatureG2(nativeScriptKind);


                        if (
                                considerSameSameLength(
                                        context.get(),
                                        nativeSentenceContent,
                                        correctEnglishOption)
                                ) {

                            twoWrongSentenceArray_exact_match.add(candidate);


                        }
                    }
                }

            } else {
                for (int i = 0; i < sentenceArr.size(); i++) {
                    candidate = sentenceArr.get(i);

                    twoWrongSentenceArray.add(candidate);

                    String nativeSentenceContent = candidate.getSentenceScriptUseInSmartOptionFeatureG2(nativeScriptKind);


                    if (
                            considerSameSameLength(
                                    context.get(),
                                    nativeSentenceContent,
                                    correctEnglishOption)

                            ) {

                        twoWrongSentenceArray_exact_match.add(candidate);


                    }
                }

            }


            if (!twoWrongSentenceArray_exact_match.isEmpty()) {
                twoWrongSentenceArray = twoWrongSentenceArray_exact_match;
            }


            Collections.shuffle(twoWrongSentenceArray);


            if (twoWrongSentenceArray.isEmpty()) {

                twoWrongSentenceArray = sentenceArr;

            }

            // As in BackgroundTask1, the loop has no break and keeps the last differing sentence
            // in the shuffled order.
            theSecondWrongSentence = null;

            // ** keep the last sentence that differs from the correct option
            for (Sentence sentence : twoWrongSentenceArray) {

                String nativeAnswerSentence = sentence.getSentenceScriptUseInSmartOptionFeatureG2(nativeScriptKind);

                // Exact, case-sensitive match against the correct option, so a difference only in
                // case or spacing counts as a different sentence.
                if (!nativeAnswerSentence.equals(correctEnglishOption)) {


                    theSecondWrongKey = sentence.getSentenceScriptUseInSmartOptionFeatureG2(nativeScriptKind);
                    theSecondWrongSentence = sentence;
                }
            }

            theSecondWrongOption.add(new CustomOptionForQuizModal(theSecondWrongKey, theSecondWrongSentence));

            // ****** shuffle option to get more random
            Collections.shuffle(theSecondWrongOption);

            return null;
        }


        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);


            // The array always has one element; the result callback runs before the dialog
            // callback.
            CustomOptionForQuizModal[] twoOptionsArr = new CustomOptionForQuizModal[theSecondWrongOption.size()];

            for (int i = 0; i < theSecondWrongOption.size(); i++) {
                twoOptionsArr[i] = theSecondWrongOption.get(i);
            }

            // ** run custom callback
            customReturnCustomOptionForQuizModalListener.returnValue(twoOptionsArr);

            // ** HIDE DIALOG
            customAsyncTaskListener.actionOnPostExecute();
        }
    }



    /**
     * Reads the native script code from the setting "pref key native language script code",
     * falling back to SentenceTranslationHelper.getScripts(0) when it is unset.
     */
    public static String getScriptKindVarG2_NativeLanguage(Context context) {
        // ** script code of the user's native language for the sentence translation feature

        return SettingHelper.getAppSettingString(
                context,
                "pref key native language script code",
                SentenceTranslationHelper.getScripts(0)
        );
    }


    /**
     * Maps the current app key to the base language key used as the target script kind, for
     * example the German series and word keys to GERMAN and KOREAN_SENTENCE_IN_USE to KOREAN.
     */
    public static String getScriptKindVarG2_TargetLanguage(Context context) {
        // ** script code of the target language for the sentence translation feature

        TraceToUnderstandCodeHelper.pinThis("sentence translation feature: Place to add more language");

        // Keys without a case here, among them KOREAN, GREEK, HINDI, THAI and CHINESE_UNUSED, fall
        // to the default and return null.
        switch (MultiAppManager.getLanguage()) {
            case LanguageHelper.ENGLISH:
            case ENGLISH_SENTENCE_MASTER2:
            case ENGLISH_COMMON_WORD_MASTER:
            case LanguageHelper.ENGLISH_PV:
            case BRITISH_ENGLISH_SENTENCE_OR_ENGLISH_GRAMMAR_IN_USED:
            case ENGLISH_PHRASAL_VERBS_FOR_BUSINESS:
            case ENGLISH_ESSENTIAL_WORDS_FOR_TOEIC_OR_IELTS:
            case ENGLISH_VOCABULARY_WORDS_FOR_IELTS: {

                return LanguageHelper.ENGLISH;
            }

            case LanguageHelper.FRENCH:
            case LanguageHelper.FRENCH_SENTENCE_MASTER2:
            case LanguageHelper.FRENCH_SENTENCE_MASTER3:
            case LanguageHelper.FRENCH_5000WORDS:{
                return LanguageHelper.FRENCH;
            }

            case LanguageHelper.GERMAN:
            case LanguageHelper.GERMAN_SENTENCE_MASTER2:
            case LanguageHelper.GERMAN_SENTENCE_MASTER3:
            case LanguageHelper.GERMAN_4000WORDS:
            case LanguageHelper.GERMAN_ESSENTIAL_WORDS_1:{
                return LanguageHelper.GERMAN;
            }


            case LanguageHelper.CHINESE: {
                return LanguageHelper.CHINESE;
            }


            case LanguageHelper.ITALIAN: {
                return LanguageHelper.ITALIAN;
            }

            case LanguageHelper.RUSSIAN: {
                return LanguageHelper.RUSSIAN;
            }

            case LanguageHelper.DUTCH: {
                return LanguageHelper.DUTCH;
            }

            case LanguageHelper.DANISH: {
                return LanguageHelper.DANISH;
            }

            case LanguageHelper.TURKISH: {
                return LanguageHelper.TURKISH;
            }

            case LanguageHelper.POLISH: {
                return LanguageHelper.POLISH;
            }

            case LanguageHelper.SWEDISH: {
                return LanguageHelper.SWEDISH;
            }

            case LanguageHelper.ICELANDIC: {
                return LanguageHelper.ICELANDIC;
            }



            case LanguageHelper.JAPANESE_5000_DAILY_SENTENCES_PHRASES:
            case LanguageHelper.JAPANESE: {
                return LanguageHelper.JAPANESE;
            }

            case LanguageHelper.PORTUGUESE: {
                return LanguageHelper.PORTUGUESE;
            }


            case LanguageHelper.SPANISH_5000WORDS:
            case LanguageHelper.SPANISH: {
                return LanguageHelper.SPANISH;
            }

            // The Korean sentence app maps to KOREAN, while KOREAN itself has no case and gets
            // null.
            case LanguageHelper.KOREAN_SENTENCE_IN_USE: {

                return LanguageHelper.KOREAN;
            }



            default: {

                // Callers such as BackgroundTask4 pass this null straight on to
                // SmartOptionHelperG2.
                return null;

            }
        }


    }


    /**
     * Returns "nv" unless the language is Chinese, Korean or Hindi and the spelling preference is
     * on, in which case it returns "pr".
     */
    public static String getScriptKindVar(Context context) {
        // ** "pr" = pronunciation script, "nv" = native script
        String scriptKindVar = "nv";

        switch (MultiAppManager.getLanguage()) {

            case CHINESE_UNUSED:
            case CHINESE:
            case KOREAN:
            case HINDI: {

                // Hindi shares the preference named for Chinese, Japanese and Korean, so one
                // setting switches the script for all four.
                if (checkIfShouldUseSpellingStyleForChineseJapaneseKorean(context)) {
                    scriptKindVar = "pr";
                }

                break;
            }

        }

        return scriptKindVar;

    }


    /**
     * Label for the button that toggles the script style: for the four listed languages one of two
     * fixed strings chosen by the flag, and an empty string for every other language.
     */
    public static String getSwitchButtonText(boolean isNativeScript) {
        switch (MultiAppManager.getLanguage()) {

            case LanguageHelper.CHINESE: {
                return isNativeScript ? "\u4f60\u597d" : "N\u01d0 h\u01ceo";
            }

            // Japanese shows "Hiragana" when the native-script flag is set and "Kanji" otherwise;
            // Japanese here means the JAPANESE key only.
            case LanguageHelper.JAPANESE: {
                return isNativeScript ? "Hiragana" : "Kanji";
            }

            case LanguageHelper.KOREAN: {
                return isNativeScript ? "\uc5ec\ubcf4\uc138\uc694" : "yeoboseyo";
            }

            case LanguageHelper.HINDI: {
                return isNativeScript ? "\u092c\u091a\u093e\u0913!" : "bachao!";
            }

            default: {
                return "";
            }
        }
    }


    /**
     * The toggle button is VISIBLE for the five listed keys and GONE otherwise; plain JAPANESE is
     * not listed, so it gets GONE even though getSwitchButtonText has a label for it.
     */
    public static int getVisibilityButtonSwitchTextStyle() {
        int visibility;
        switch (MultiAppManager.getLanguage()) {
            case LanguageHelper.HINDI:
            case LanguageHelper.KOREAN:
            case LanguageHelper.CHINESE:
            case CHINESE_UNUSED:
            case JAPANESE_5000_DAILY_SENTENCES_PHRASES: {
                visibility = View.VISIBLE;
                break;
            }
            default: {

                visibility = View.GONE;

                break;
            }
        }

        return visibility;
    }


    /**
     * Length threshold per language: 50 for the listed Japanese, Greek and Thai keys and for
     * business phrasal verbs, 15 for CHINESE and 30 for all others.
     */
    public static int getACharacterNumberStandardThatNotTooLong() {
        switch (MultiAppManager.getLanguage()) {

            case JAPANESE:
            case GREEK:
            case THAI:
            case JAPANESE_ESSENTIAL_WORDS_1:
            case JAPANESE_5000_DAILY_SENTENCES_PHRASES: {
                return 50;
            }

            case CHINESE: {
                return 15;
            }

            case ENGLISH_PHRASAL_VERBS_FOR_BUSINESS: {
                return 50;
            }

            default: {
                return 30;
            }
        }
    }


    /**
     * Number of pieces shown per row in a quiz: one whenever the quiz asks to select a whole
     * sentence or its translation, otherwise a count that depends on how the language is split.
     */
    public static int getNumberOfWordEachRow(Context context, String quizQuesType) {
        String language = MultiAppManager.getLanguage();

        // Both quiz labels are matched as exact strings, so any other label counts as a
        // word-building quiz.
        boolean isSelectCorrectSentenceQuiz = quizQuesType.equals("Select the correct sentence")
                || quizQuesType.equals("Select the correct sentence's translation");

        switch (language) {

            case CHINESE:
            case KOREAN: {
                if (isSelectCorrectSentenceQuiz) {
                    return 1;
                }

                // With the spelling preference on, Chinese and Korean pieces are whole spaced
                // words, so 3 per row; as single characters they fit 6 per row.
                return checkIfShouldUseSpellingStyleForChineseJapaneseKorean(context) ? 3 : 6;
            }

            case KOREAN_SENTENCE_IN_USE:
            case JAPANESE:
            case JAPANESE_5000_DAILY_SENTENCES_PHRASES:
            case GREEK: {
                return isSelectCorrectSentenceQuiz ? 1 : 6;
            }

            default: {
                return isSelectCorrectSentenceQuiz ? 1 : 3;
            }
        }
    }


    /**
     * Returns the sentence limit as a string: "1000" for the three large word lists, "200" for the
     * idioms app and "100" otherwise.
     */
    public static String sentenceLimit() {
        switch (MultiAppManager.getLanguage()) {

            case FRENCH_5000WORDS:
            case SPANISH_5000WORDS:
            case KOREAN_3000WORDS: {
                return "1000";
            }

            case ENGLISH_IDM: {
                return "200";
            }

            default: {
                return "100";
            }
        }
    }


    /**
     * Groups single items into blocks of blockStringLength consecutive items when isForCharUse is
     * set and there are more than nine items; otherwise the input comes back unchanged. The
     * boolean in the result tells whether grouping happened.
     */
    private static SplitResultObject createMultiWordBlockArrayFromSingleWordArray(
            Context context,
            String[] singleWordArr,
            int blockStringLength,
            boolean isForCharUse) {
        ArrayList<String> oldArr = new ArrayList<>(Arrays.asList(singleWordArr));


        // A block length of 1 would leave every item alone, so it returns at once with the flag
        // false.
        if (blockStringLength == 1) {

            return new SplitResultObject(ArrayUtil.listAsArray(oldArr), false);
        }


        // Nine items or fewer already fit the grid and are not grouped; the same holds whenever
        // isForCharUse is false.
        if (isForCharUse && oldArr.size() > 9) {

            // ** deal items round-robin into blockStringLength lists,
            // ** so the i-th item of every list together are consecutive items of the source
            ArrayList<String>[] blocks = new ArrayList[blockStringLength];

            for (int i = 0; i < blockStringLength; i++) {
                blocks[i] = new ArrayList<>();
            }

            int blockIndex = 0;

            for (String word : singleWordArr) {

                if (blockIndex >= blocks.length) {
                    blockIndex = 0;
                }

                blocks[blockIndex].add(word);
                blockIndex++;
            }


            ArrayList<String> mergedArr = new ArrayList<>();

            // Worked case with length 2 and eleven items a to k: blocks[0] holds a, c, e, g, i, k
            // and blocks[1] holds b, d, f, h, j, so the merged cells are "ab", "cd", "ef", "gh",
            // "ij" and "k".
            for (int i = 0; i < blocks[0].size(); i++) {

                String merged = "";

                for (int j = 0; j < blockStringLength; j++) {

                    // The first block is never shorter than the others, so iterating over its size
                    // covers every item and a short final group simply merges fewer pieces.
                    if (i < blocks[j].size()) {

                        if (merged.isEmpty()) {
                            merged = blocks[j].get(i);
                        } else {
                            // Concatenating "" adds nothing, so pieces are joined directly with no
                            // separator.
                            merged = merged.concat("").concat(blocks[j].get(i));
                        }
                    }
                }

                mergedArr.add(merged);
            }


            // The flag true tells the caller that cells now hold groups rather than single items.
            return new SplitResultObject(ArrayUtil.listAsArray(mergedArr), true);
        }


        return new SplitResultObject(ArrayUtil.listAsArray(oldArr), false);

    }


    /**
     * Returns the same gray tags drawable whatever the language; the Context is not read.
     */
    public static int getImvBtnFilter(Context context) {

        return R.drawable.ic_tags_48_gray_2;

    }


    /**
     * Every language gets menu_1_for_english: the English cases return it, and all other keys
     * reach the identical return after the switch.
     */
    public static int getMenu1() {
        switch (MultiAppManager.getLanguage()) {
            case LanguageHelper.ENGLISH_COMMON_WORD_MASTER:
            case LanguageHelper.ENGLISH_VOCABULARY_WORDS_FOR_IELTS:
            case LanguageHelper.ENGLISH_ESSENTIAL_WORDS_FOR_TOEIC_OR_IELTS:
            case LanguageHelper.ENGLISH_SENTENCE_MASTER2:
            case LanguageHelper.ENGLISH: {

                return R.menu.menu_1_for_english;
            }



        }

        return R.menu.menu_1_for_english;


    }




    /**
     * The five English keys get the English second menu; every other language, including other
     * English apps such as ENGLISH_PV, gets the Chinese one.
     */
    public static int getMenu2() {

        switch (MultiAppManager.getLanguage()) {

            case LanguageHelper.ENGLISH:
            case LanguageHelper.ENGLISH_ESSENTIAL_WORDS_FOR_TOEIC_OR_IELTS:
            case LanguageHelper.ENGLISH_SENTENCE_MASTER2:
            case LanguageHelper.ENGLISH_COMMON_WORD_MASTER:
            case LanguageHelper.ENGLISH_VOCABULARY_WORDS_FOR_IELTS: {

                return R.menu.menu_2_for_english;
            }


            default: {

                return R.menu.menu_2_for_chinese;

            }
        }
    }
}
