/*
 * Models one learning sentence: up to four text variants, timing, media paths, and attached word
 * and quiz data. It picks which text to show from the active app language returned by
 * MultiAppManager.getLanguage(). Most getters map that language string to a small int and then
 * switch on the int, so adding a language means adding a case to both switches. Display getters
 * chain together: getSentence and the quiz getters fall back to sentenceContent(context), which
 * for the two British English packages prefers the first correct answer from
 * GrammarInUseQuestionHelper. Word-matching methods read subDataInGeneral and return a
 * SpecialObject, whose empty match means no usable word, while custom notes are keyed by
 * tempSentenceIDForUse rather than sentenceID.
 */
package com.talmeza.sentencemaster.sm.modals;

import android.content.Context;
import android.text.Spannable;

import com.talmeza.sentencemaster.sm.contents.LanguageHelper;
import com.talmeza.sentencemaster.sm.helper.DefinitionHelper;
import com.talmeza.sentencemaster.sm.helper.GrammarInUseQuestionHelper;
import com.talmeza.sentencemaster.sm.helper.MultiAppManager;
import com.talmeza.sentencemaster.sm.helper.ProgressHelper;
import com.talmeza.sentencemaster.sm.helper.SentenceTranslationHelper;
import com.talmeza.sentencemaster.sm.helper.TextUtil;
import com.talmeza.sentencemaster.sm.helper.TraceToUnderstandCodeHelper;

import java.util.ArrayList;
import java.util.regex.Pattern;

@SuppressWarnings({"unused", "WeakerAccess", "CanBeFinal", "ConstantConditions"})
public class Sentence {
    public String img;

    // Starts null; setSound writes it, but the field is also public and can be assigned directly.
    public String sound = null;
    public String sound2;
    public String subInfoWhichIsHtmlInGeneralShowAsANote;
    public Spannable textHasWordHighlightedToShowOnList;
    public SubDataForGrammarInUsePackage subDataForGrammarInUsePackage;
    public void setSound(String sound) {
        this.sound = sound;
    }
    // Set only by the six-argument constructor; every other constructor leaves both at 0.0.
    public double start, end;
    public String sentenceTextThatHiddenLearningWordToUseInQuiz;

    // Leaves all text fields null and subDataInGeneral as a fresh instance, so callers fill the
    // public fields directly.
    public Sentence() {
    }

    // Stores content as given, without the markup stripping the longer constructors apply; start
    // and end stay 0.0.
    public Sentence(String content, int lessonID, int sentenceID) {
        sentenceContent = content;
        this.lessonID = lessonID;
        this.sentenceID = sentenceID;
    }

    // Each text goes through removeUnExpectedChar, so null inputs stay null and the listed tags
    // are stripped.
    public Sentence(String content, String content2, String content3, int lessonID, double startTime, double endTime) {
        sentenceContent = removeUnExpectedChar(content);
        sentenceContent2 = removeUnExpectedChar(content2);
        sentenceContent3 = removeUnExpectedChar(content3);
        this.lessonID = lessonID;
        start = startTime;
        end = endTime;
    }

    // Strips markup like the constructor above, but startTime, endTime and context are not stored,
    // so start and end stay 0.0.
    public Sentence(Context context, String content, String content2, String content3, int lessonID, double startTime, double endTime) {
        sentenceContent = removeUnExpectedChar(content);
        sentenceContent2 = removeUnExpectedChar(content2);
        sentenceContent3 = removeUnExpectedChar(content3);
        this.lessonID = lessonID;

    }

    // Removes only the exact literals "<br />", "<b>", "<div>" and "</div>", so "</b>" and other
    // tags are kept. replaceAll treats each literal as a regex, but none of them contains a
    // special character. Example: "<div>Hi<br /></div>" becomes "Hi".
    private String removeUnExpectedChar(String s) {
        if (s == null) return null;
        return s.replaceAll("<br />", "").replaceAll("<b>", "").replaceAll("<div>", "").replaceAll("</div>", "");
    }

    // Only the "Business English Phrasal Verbs" package returns the learning word from
    // subDataInGeneral, which may still be null. Every other language goes through getSentence.
    public String getContentToBeUsedInQuizShowingMeaningOrCustomMeaningSelectCorrectOption(Context context) {
        String currentLanguageKey = MultiAppManager.getLanguage();
        int numberToSwitchOnString;
        switch (currentLanguageKey) {
            case "Business English Phrasal Verbs": {
                numberToSwitchOnString = 0;
                break;
            }
            default: {
                numberToSwitchOnString = -1;
            }
        }
        switch (numberToSwitchOnString) {
            case 0: {
                return this.subDataInGeneral.word;
            }
            default: {
                return getSentence(context);
            }
        }
    }

    // Maps the language key to a text variant. English, Japanese and unknown keys use
    // sentenceContent(context). The three Chinese/Korean keys use sentenceContent3, and Hindi uses
    // sentenceContent2, but only when LanguageHelper reports spelling style. A null language key
    // throws NullPointerException from the string switch.
    public String getSentence(Context context) {
        String currentLanguageKey = MultiAppManager.getLanguage();
        int numberToSwitchOnString;
        switch (currentLanguageKey) {
            case "english": {
                numberToSwitchOnString = 0;
                break;
            }
            case "chinese": {
                numberToSwitchOnString = 1;
                break;
            }
            case "chinese (unused)": {
                numberToSwitchOnString = 2;
                break;
            }
            case "korean": {
                numberToSwitchOnString = 3;
                break;
            }
            case "japanese": {
                numberToSwitchOnString = 4;
                break;
            }
            case "hindi": {
                numberToSwitchOnString = 5;
                break;
            }
            default: {
                numberToSwitchOnString = -1;
            }
        }
        switch (numberToSwitchOnString) {
            case 0: {
                return sentenceContent(context);
            }
            case 1:
            case 2:
            case 3: {
                return LanguageHelper.checkIfShouldUseSpellingStyleForChineseJapaneseKorean(context) ? sentenceContent3 : sentenceContent(context);
            }
            case 4: {
                return sentenceContent(context);
            }
            case 5: {
                return LanguageHelper.checkIfShouldUseSpellingStyleForChineseJapaneseKorean(context) ? sentenceContent2 : sentenceContent(context);
            }

            default: {
                return sentenceContent(context);
            }
        }

    }

    // For the two British English grammar packages, returns the first correct answer from
    // GrammarInUseQuestionHelper. It falls back to the stored text when that list is null or
    // empty. Other languages always get the stored field unchanged.
    public String sentenceContent(Context context) {
        String currentLanguageKey = MultiAppManager.getLanguage();
        int numberToSwitchOnString;
        switch (currentLanguageKey) {
            case "British English Phrases, Sentences & Grammar": {
                numberToSwitchOnString = 0;
                break;
            }
            case "British English Phrases, Sentences & Grammar 2": {
                numberToSwitchOnString = 1;
                break;
            }
            default: {
                numberToSwitchOnString = -1;
            }
        }
        switch (numberToSwitchOnString) {
            case 0: {
                ArrayList<String> temp = GrammarInUseQuestionHelper.getCorrectAnswer(this);
                // This local shadows the field, which is why the fallback reads
                // this.sentenceContent explicitly.
                String sentenceContent;
                if (temp == null || temp.isEmpty()) sentenceContent = this.sentenceContent;
                else sentenceContent = temp.get(0);
                return sentenceContent;
            }
            case 1: {
                ArrayList<String> temp = GrammarInUseQuestionHelper.getCorrectAnswer(this);
                String sentenceContent;
                if (temp == null || temp.isEmpty()) sentenceContent = this.sentenceContent;
                else sentenceContent = temp.get(0);
                return sentenceContent;
            }
            default: {
                return this.sentenceContent;
            }
        }

    }

    // Only "chinese" bypasses sentenceContent(context). It returns sentenceContent3 in spelling
    // style and otherwise the raw field, skipping the grammar-answer lookup.
    public String getSentenceInShowMainSentenceAskSelectCorrectTranslation(Context context) {
        String currentLanguageKey = MultiAppManager.getLanguage();
        int numberToSwitchOnString;
        switch (currentLanguageKey) {
            case "chinese": {
                numberToSwitchOnString = 0;
                break;
            }
            default: {
                numberToSwitchOnString = -1;
            }
        }
        switch (numberToSwitchOnString) {
            case 0: {
                return LanguageHelper.checkIfShouldUseSpellingStyleForChineseJapaneseKorean(context) ? sentenceContent3 : sentenceContent;
            }
            default: {
                return sentenceContent(context);
            }
        }

    }

    // Resolves the second-language text. The three listed keys read sentenceContent3. For any
    // other key: if the translation feature exists and native translation is supported, it returns
    // a translation into the native language code; if the feature exists but native translation is
    // unsupported, it returns ""; if the feature is absent, it returns sentenceContent2.
    public String getSentenceWhichIsTheSecondLanguage(Context context) {
        TraceToUnderstandCodeHelper.pinThis("sentence translation feature: Place to add more language");
        int numberToSwitchOnString;
        String currentLanguageKey = MultiAppManager.getLanguage();
        switch (currentLanguageKey) {
            case "chinese (unused)": {
                numberToSwitchOnString = 0;
                break;
            }
            case "Chinese 150 Basic Words Hanzi Practice": {
                numberToSwitchOnString = 1;
                break;
            }
            case "hindi": {
                numberToSwitchOnString = 2;
                break;
            }
            default: {
                numberToSwitchOnString = -1;
            }
        }

        switch (numberToSwitchOnString) {
            // these languages keep their translation in sentenceContent3
            case 0:
            case 1:
            case 2: {
                return sentenceContent3;
            }
            default: {
                boolean canReturnSentenceTranslation = SentenceTranslationHelper.checkIfAppHasThisSentenceTranslationFeature(context);
                if (canReturnSentenceTranslation) {
                    if (!SentenceTranslationHelper.checkIfSupportSentenceNativeTranslation(context)) {
                        return "";
                    }
                    String nativeLanguageShortCode = LanguageHelper.getScriptKindVarG2_NativeLanguage(context);
                    return getSentenceScriptUseInSmartOptionFeatureG2(nativeLanguageShortCode);
                } else {
                    return sentenceContent2;
                }
            }
        }

    }

    // Translates sentenceContent into scriptKind with a null Context. Any exception yields the
    // untranslated sentenceContent instead.
    public String getSentenceScriptUseInSmartOptionFeatureG2(String scriptKind) {
        try {
            return SentenceTranslationHelper.getSentenceTranslation(null, sentenceContent, scriptKind);
        } catch (Exception e) {
            return sentenceContent;
        }
    }

    // Dispatches on a short script code: "pr" returns the pronunciation with every newline
    // removed, "nv" returns the learning word for "english phrasal verbs" and otherwise
    // sentenceContent, "en" returns the second-language text, and any other code returns null. For
    // example, under "hindi", "pr" yields sentenceContent2 without its leading newline.
    public String getSentenceScriptUseInSmartOptionFeature(Context context, String scriptKind) {
        switch (scriptKind) {
            case "pr": {
                return getSentenceWhichIsPronunciation().replaceAll("\n", "");
            }
            case "nv": {
                if (MultiAppManager.getLanguage().equals("english phrasal verbs")) {
                    return subDataInGeneral.word;
                } else
                    return sentenceContent;
            }
            case "en": {
                return getSentenceWhichIsTheSecondLanguage(context);
            }
            default: {
                return null;
            }
        }
    }

    // Main text; most getters fall back to it, and selfFixInvalidData requires it to be non-null.
    public String sentenceContent;

    public int lessonID;

    // Set by the three-argument constructor; setSentenceID does not write this field.
    public int sentenceID;
    // Key for custom notes in DefinitionHelper, written by setSentenceID and turned into a decimal
    // string, e.g. 42 becomes "42".
    public int tempSentenceIDForUse;
    public String sentenceContent2;
    public String sentenceContent3;
    public String sentenceContent4;
    // Returns the pronunciation prefixed with a newline so it can sit under the main text. Chinese
    // and Korean keys use sentenceContent3, Hindi uses sentenceContent2, and others get "".
    public String getSentenceWhichIsPronunciation() {
        String currentLanguageKey = MultiAppManager.getLanguage();
        int numberToSwitchOnString;
        switch (currentLanguageKey) {
            case "chinese (unused)": {
                numberToSwitchOnString = 0;
                break;
            }
            case "chinese": {
                numberToSwitchOnString = 1;
                break;
            }
            case "korean": {
                numberToSwitchOnString = 2;
                break;
            }
            case "hindi": {
                numberToSwitchOnString = 3;
                break;
            }
            default: {
                numberToSwitchOnString = -1;
            }
        }
        switch (numberToSwitchOnString) {
            case 0:
            case 1: {
                return "\n" + sentenceContent3;
            }
            case 2: {
                return "\n" + sentenceContent3;
            }
            case 3: {
                return "\n" + sentenceContent2;
            }
            default: {
                return "";
            }
        }
    }

    // Only "chinese (unused)" returns sentenceContent3. Otherwise it returns the main text plus,
    // when present, the learning-word info on a new line.
    public String getSentenceForTranslate() {
        String currentLanguageKey = MultiAppManager.getLanguage();
        int numberToSwitchOnString;
        switch (currentLanguageKey) {
            case "chinese (unused)": {
                numberToSwitchOnString = 0;
                break;
            }
            default: {
                numberToSwitchOnString = -1;
            }
        }
        switch (numberToSwitchOnString) {
            case 0: {
                return this.sentenceContent3;
            }
            default: {
                return this.sentenceContent + (subDataInGeneral.learningWordInfoToShowInPlayList != null ? "\n" + subDataInGeneral.learningWordInfoToShowInPlayList : "");
            }
        }
    }

    // Null second or third texts are skipped. The count is fetched with tracking kind LISTEN.
    public String getSentenceInfo(Context context) {
        // Example: texts "A", null and "C" with 3 listens give "A\nC\n\nNumber of listening: 3".
        String mainContent = sentenceContent;
        mainContent += (sentenceContent2 != null ? "\n" + sentenceContent2 : "");
        mainContent += (sentenceContent3 != null ? "\n" + sentenceContent3 : "");

        int numOfListening = ProgressHelper.getTrackingCountOfSentence(context, this, ProgressHelper.LISTEN);
        return mainContent + "\n\nNumber of listening: " + numOfListening;
    }

    // Each "\n\n" pair becomes a single newline, e.g. "a\n\nb" becomes "a\nb"; returns "" when
    // there is no info.
    public String getLearningWordDefinitionShowInQuizResultPage() {
        return subDataInGeneral.learningWordInfoToShowInPlayList != null ? subDataInGeneral.learningWordInfoToShowInPlayList.replaceAll("\n\n", "\n") : "";
    }

    // False when no learning word is set. Otherwise true only if some candidate word, or its
    // capitalised or y-to-i form, occurs in sentenceContent.
    public boolean checkSentenceCanContainTheLearningWord(Context context) {
        if (this.subDataInGeneral.word == null) {
            return false;
        }
        SpecialObject specialObject = getWordWillBeUsedInSelectCharToFillInSentenceQuiz();
        return specialObject.stringToBeSplited != null && !specialObject.stringToBeSplited.isEmpty();
    }

    // Stricter than the check above: the matched text must also split into more than one piece
    // through LanguageHelper, so a match that splits into one piece or none is rejected.
    public boolean checkSentenceCanBeUsedInSelectCharToFillSentenceQuiz(Context context) {
        if (this.subDataInGeneral.word == null) {
            return false;
        }
        SpecialObject specialObject = getWordWillBeUsedInSelectCharToFillInSentenceQuiz();
        return !(specialObject.stringToBeSplited == null || specialObject.stringToBeSplited.isEmpty() || LanguageHelper.splitAWordInToCharUsedInSelectCharQuiz(context, specialObject.stringToBeSplited).length <= 1);
    }

    // With no words array, matches the single trimmed word. Otherwise it tries each words entry in
    // order and returns the first non-empty match, or an empty result when none match. A null word
    // in the first branch, or a null entry in words, throws on trim.
    public SpecialObject getWordWillBeUsedInSelectCharToFillInSentenceQuiz() {
        if (this.subDataInGeneral.words == null || this.subDataInGeneral.words.length == 0) {
            return getWordWillBeUsedInSelectCharToFillInSentenceQuiz(sentenceContent, this.subDataInGeneral.word.trim());
        } else {
            for (String wordRaw : this.subDataInGeneral.words) {
                String word = wordRaw.trim();
                SpecialObject specialObject = getWordWillBeUsedInSelectCharToFillInSentenceQuiz(sentenceContent, word);
                if (!specialObject.stringToBeSplited.isEmpty()) {
                    return specialObject;
                }
            }
            return new SpecialObject("", new String[]{});
        }
    }

    // The capitalised variants always come from subDataInGeneral.word, not from the word
    // parameter. Matching tries, in order, the exact word, the capitalised word, the y-to-i form,
    // and the capitalised y-to-i form. For example, "happy" is also matched as "Happy", "happi"
    // and "Happi", so "happier" matches through "happi". The word is matched literally.
    public SpecialObject getWordWillBeUsedInSelectCharToFillInSentenceQuiz(String content, String word) {
        String wordFixFirstChar = TextUtil.uppercaseFirstLetterAndIgnoreTheRest(this.subDataInGeneral.word);
        String wordEndedWithI = word;

        // also try the forms with a trailing "y" changed to "i"
        if (word.endsWith("y")) {
            wordEndedWithI = word.substring(0, word.length() - 1) + "i";
        }
        String wordFixFirstCharEndedWithI = wordFixFirstChar;
        if (wordFixFirstChar.endsWith("y")) {
            wordFixFirstCharEndedWithI = wordFixFirstChar.substring(0, wordFixFirstChar.length() - 1) + "i";
        }

        try {
            if (content.contains(word)) {
                return new SpecialObject(word, content.split(Pattern.quote(word)));
            } else if (content.contains(wordFixFirstChar)) {
                return new SpecialObject(wordFixFirstChar, content.split(Pattern.quote(wordFixFirstChar)));
            } else if (content.contains(wordEndedWithI)) {
                return new SpecialObject(wordEndedWithI, content.split(Pattern.quote(wordEndedWithI)));
            } else if (content.contains(wordFixFirstCharEndedWithI)) {
                return new SpecialObject(wordFixFirstCharEndedWithI, content.split(Pattern.quote(wordFixFirstCharEndedWithI)));
            }
        } catch (Exception e) {
            // A null content throws from contains and is reported here, then falls through to the
            // empty result.
            e.printStackTrace();
        }

        // An empty stringToBeSplited with an empty array is how callers detect that nothing
        // matched.
        return new SpecialObject("", new String[]{});
    }

    public SubDataFor4000Series subDataFor4000Series;

    // Writes only tempSentenceIDForUse, the note key, and leaves sentenceID unchanged.
    public void setSentenceID(int sentenceID) {
        this.tempSentenceIDForUse = sentenceID;
    }

    // Created eagerly so the word getters can dereference it, though its word and words may still
    // be null.
    public SubDataInGeneral subDataInGeneral = new SubDataInGeneral();

    public String getResultRecommend(boolean isCorrect) {
        return isCorrect ? "Excellent!" : "Oop! Incorrect!";
    }

    // Call this only after sentenceContent is set, because unlike the other fields it is not
    // null-checked. The order matters: paired &quot; entities become a space before the lone ones
    // are deleted. For example, "a&quot;&quot;b" becomes "a b", not "ab".
    public void selfFixInvalidData() {
        // Removes a space before each period, e.g. "Hi ." becomes "Hi."; the backslash makes the
        // dot literal in the regex.
        sentenceContent = sentenceContent.replaceAll(" \\.", ".");
        sentenceContent = sentenceContent.replaceAll("&nbsp;", " ");
        sentenceContent = sentenceContent.replaceAll("&quot; &quot;", " ");
        sentenceContent = sentenceContent.replaceAll("&quot;&quot;", " ");
        sentenceContent = sentenceContent.replaceAll("&quot;", "");
        // The other three variants get the same five steps in the same order, each only when
        // non-null.
        if (sentenceContent2 != null) {
            sentenceContent2 = sentenceContent2.replaceAll(" \\.", ".");
            sentenceContent2 = sentenceContent2.replaceAll("&nbsp;", " ");
            sentenceContent2 = sentenceContent2.replaceAll("&quot; &quot;", " ");
            sentenceContent2 = sentenceContent2.replaceAll("&quot;&quot;", " ");
            sentenceContent2 = sentenceContent2.replaceAll("&quot;", "");
        }
        if (sentenceContent3 != null) {
            sentenceContent3 = sentenceContent3.replaceAll(" \\.", ".");
            sentenceContent3 = sentenceContent3.replaceAll("&nbsp;", " ");
            sentenceContent3 = sentenceContent3.replaceAll("&quot; &quot;", " ");
            sentenceContent3 = sentenceContent3.replaceAll("&quot;&quot;", " ");
            sentenceContent3 = sentenceContent3.replaceAll("&quot;", "");
        }
        if (sentenceContent4 != null) {
            sentenceContent4 = sentenceContent4.replaceAll(" \\.", ".");
            sentenceContent4 = sentenceContent4.replaceAll("&nbsp;", " ");
            sentenceContent4 = sentenceContent4.replaceAll("&quot; &quot;", " ");
            sentenceContent4 = sentenceContent4.replaceAll("&quot;&quot;", " ");
            sentenceContent4 = sentenceContent4.replaceAll("&quot;", "");
        }
    }

    // Every language, "english" included, reaches the same split. Words are separated on single
    // spaces, passed through TextUtil.removeSubCharacter and lowercased. Two consecutive spaces
    // yield an empty entry, e.g. "a  b" gives "a", "", "b".
    public ArrayList<String> getWords() {
        String currentLanguageKey = MultiAppManager.getLanguage();
        int numberToSwitchOnString;
        switch (currentLanguageKey) {
            case "english": {
                numberToSwitchOnString = 0;
                break;
            }
            default: {
                numberToSwitchOnString = -1;
            }
        }
        switch (numberToSwitchOnString) {
            case 0: {
            }
            default: {
                String[] sentenceWords = sentenceContent.split(" ");
                ArrayList<String> mSentenceWords = new ArrayList<>();
                for (String word : sentenceWords) {
                    mSentenceWords.add(TextUtil.removeSubCharacter(word).toLowerCase());
                }
                return mSentenceWords;
            }
        }

    }

    // Reads the custom note from DefinitionHelper under tempSentenceIDForUse, so setSentenceID
    // must have run with the right id first.
    public String getCustomNote(Context context) {
        return DefinitionHelper.getCreatedDef(context, tempSentenceIDForUse + "");
    }

    public String getCustomLongNote(Context context) {
        return DefinitionHelper.getCreatedDefLong(context, tempSentenceIDForUse + "");
    }

    // Joins a non-blank translation and a non-blank custom note with a newline. If only the note
    // exists, the result starts with a newline, e.g. "\nmy note"; both blank gives "".
    public String getSentenceWhichIsAsATranslationRoleToShow(Context context) {
        String translationSentence = getSentenceWhichIsTheSecondLanguage(context);
        String customNote = DefinitionHelper.getCreatedDef(context, tempSentenceIDForUse + "");
        String finResult = "";
        if (translationSentence != null && !translationSentence.trim().isEmpty())
            finResult = translationSentence;
        if (customNote != null && !customNote.trim().isEmpty()) {
            finResult += ("\n" + customNote);
        }
        return finResult;
    }

    // True only for a non-null note containing non-whitespace text.
    public boolean checkSentenceHasCustomNoted(Context context) {
        String customNode = DefinitionHelper.getCreatedDef(context, tempSentenceIDForUse + "");
        return !(customNode == null || customNode.trim().isEmpty());
    }

    // Same rule as above, applied to the long note.
    public boolean checkSentenceHasCustomLongNoted(Context context) {
        String customLongNode = DefinitionHelper.getCreatedDefLong(context, tempSentenceIDForUse + "");
        return !(customLongNode == null || customLongNode.trim().isEmpty());
    }

    // Unlike getSentenceScriptUseInSmartOptionFeatureG2, this passes the context and a null script
    // kind, and does not catch exceptions.
    public String getBuildInMustHaveNativeScript(Context context) {
        return SentenceTranslationHelper.getSentenceTranslation(context, sentenceContent, null);
    }
}
