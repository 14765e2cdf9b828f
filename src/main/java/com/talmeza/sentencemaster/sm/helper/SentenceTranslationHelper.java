package com.talmeza.sentencemaster.sm.helper;

import android.content.Context;

import com.talmeza.sentencemaster.sm.contents.LanguageHelper;
import com.talmeza.sentencemaster.sm.modals.SentenceTranslationModal;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Sentence translations into the user's native language. The rows come from the asset
 * SENTENCE_TRANSLATION_ASSET when the app ships it; this English build does not, so the feature
 * reports itself absent and every sentence keeps the text it has.
 */
public class SentenceTranslationHelper {
    /**
     * A JSON list with one object a sentence, its keys the field names of
     * SentenceTranslationModal, and the sentence in the learning language under the name that
     * LanguageHelper.getScriptKindVarG2_TargetLanguage gives.
     */
    private static final String SENTENCE_TRANSLATION_ASSET = "sentence_translation.json";

    /**
     * The rows keyed by the sentence in the learning language; null while no translation data is
     * loaded, and so for good when the asset is absent.
     */
    public static HashMap<String, SentenceTranslationModal> translationModals;
    /**
     * Set before the asset is read, so a missing asset, a missing target script or a failed parse
     * is never tried again. A call with a null context leaves it unset.
     */
    private static boolean triedToLoad;

    /**
     * The languages with sentence translations, index for index with
     * SentenceTranslationModal.getFieldNames(): a position stored as "pref key native language
     * pos" picks the script getScripts gives for it.
     */
    public static String[] getLanguagesList() {
        // The order must match SentenceTranslationModal.getFieldNames() and
        // getLanguageIconsList(). The 47 entries correspond to the 47 values the modal's
        // constructor takes.
        return new String[]{
                "English", "Vietnamese", "Arabic", "Bosnian", "Chinese (Simplified)", "Croatian",
                "Danish", "Dutch", "Esperanto", "Estonian", "Finnish", "French", "German", "Greek",
                "Hawaiian", "Hebrew", "Hindi", "Hungarian", "Icelandic", "Indonesian", "Italian",
                "Japanese", "Korean", "Maori", "Norwegian", "Persian", "Polish", "Portuguese",
                "Russian", "Samoan", "Serbian", "Spanish", "Swedish", "Thai", "Turkish",
                "Bulgarian", "Romanian", "Czech", "Urdu", "Ukrainian", "Belarusian", "Albanian",
                "Armenian", "Azerbaijani", "Catalan", "Filipino", "Uzbek"
        };
    }

    /**
     * The languages with word meanings but no sentence translations, index for index with
     * TranslationModal.languageTitleWhichHasWordMeaningButHasNoSentenceTranslation().
     */
    public static String[] getPartialSupportedLanguagesList() {
        return new String[]{
                "Bantu", "Basque", "Bengali", "Cebuano", "Chichewa", "Corsican", "Haitian Creole",
                "Frisian", "Scottish Gaelic", "Galician", "Georgian", "Gujarati",
                "Dutch (South Africa)", "Hausa", "Hmong", "Igbo", "Irish", "Javanese", "Kannada",
                "Kazakh", "Khmer", "Kurdish", "Kyrgyz", "Lao", "Latin", "Latvian", "Lithuanian",
                "Luxembourgish", "Malay", "Macedonian", "Malagasy", "Malayalam", "Maltese",
                "Marathi", "Mongolian", "Myanmar (Burmese)", "Nepali", "Pashto", "Punjabi",
                "Sesotho", "Shona", "Sindhi", "Sinhala", "Slovak", "Slovenian", "Somali",
                "Sundanese", "Swahili", "Tajik", "Tamil", "Telugu", "Welsh", "Yiddish", "Yoruba",
                "Zulu"
        };
    }

    /**
     * The language code shown beside each entry of getLanguagesList().
     */
    public static String[] getLanguageIconsList() {
        return new String[]{
                "en", "vi", "ar", "bs", "zh", "hr", "da", "nl", "eo", "et", "fi", "fr", "de", "el",
                "haw", "he", "hi", "hu", "is", "id", "it", "ja", "ko", "mi", "no", "fa", "pl",
                "pt", "ru", "sm", "sr", "es", "sv", "th", "tr", "bg", "ro", "cs", "ur", "uk", "be",
                "sq", "hy", "az", "ca", "fil", "uz"
        };
    }

    /**
     * The script code, a field name of SentenceTranslationModal, of entry i of getLanguagesList().
     */
    public static String getScripts(int i) {
        // An index outside the field name list throws instead of returning null.
        return SentenceTranslationModal.getFieldNames().get(i);
    }

    /**
     * The sentence in the script asked for; a null scriptKind asks for the user's native
     * language. Null when there is no translation data or no row for the sentence. A null context
     * only reads what an earlier call has loaded.
     */
    public static String getSentenceTranslation(Context context, String sentence, String scriptKind) {
        // With a null context, nothing is loaded here, and the lookup only sees data an earlier
        // call loaded.
        prepareData(context);
        if (translationModals == null) {
            return null;
        }
        SentenceTranslationModal modal = translationModals.get(sentence);
        if (modal == null) {
            return null;
        }
        // The native-language script is looked up only when no scriptKind is given. A row whose
        // field was missing gives "".
        return modal.getContent(scriptKind != null ? scriptKind : LanguageHelper.getScriptKindVarG2_NativeLanguage(context));
    }

    /**
     * The first call with a context decides the answer. When nothing could be loaded then, later
     * calls keep returning false.
     */
    public static boolean checkIfAppHasThisSentenceTranslationFeature(Context context) {
        prepareData(context);
        return translationModals != null;
    }

    /**
     * True when the app has the translations and the native language chosen is one of
     * getLanguagesList(); -1 marks a choice from the partial list, which has word meanings only.
     */
    public static boolean checkIfSupportSentenceNativeTranslation(Context context) {
        // A position never saved reads as 0, the first entry, "English". A negative value or one
        // past the list, such as the -1 of the partial list, gives false.
        int pos = SharedPreferencesUtils.getInt(context, SettingHelper.PREF_KEY_NATIVE_LANGUAGE_POS, 0);
        return checkIfAppHasThisSentenceTranslationFeature(context) && pos >= 0 && pos < getLanguagesList().length;
    }

    /**
     * Reads the asset once. A field missing from a row reads as "", so that row has no
     * translation into that language.
     */
    private static void prepareData(Context context) {
        // A null context returns before triedToLoad is set, so a later call that has a context can
        // still load.
        if (triedToLoad || context == null) {
            return;
        }
        triedToLoad = true;
        String targetScript = LanguageHelper.getScriptKindVarG2_TargetLanguage(context);
        // Without a target script there would be no key for the rows, so the asset is not read at
        // all.
        String json = targetScript != null ? JsonHelper.loadJSONFromAsset(context, SENTENCE_TRANSLATION_ASSET) : null;
        if (json == null) {
            return;
        }
        ArrayList<String> fieldNames = SentenceTranslationModal.getFieldNames();
        HashMap<String, SentenceTranslationModal> modals = new HashMap<>();
        for (JSONObject row : JsonHelper.parseJsonStringToListOfJSONObject(json)) {
            // The constructor below reads v[0] to v[46], so fewer than 47 field names throw here
            // for every row.
            String[] v = new String[fieldNames.size()];
            for (int i = 0; i < v.length; i++) {
                v[i] = row.optString(fieldNames.get(i), "");
            }
            // Rows are keyed by their target-language sentence. A row without it is keyed "", and
            // of two rows with the same sentence, the later one wins.
            modals.put(row.optString(targetScript, ""), new SentenceTranslationModal(
                    v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], v[10], v[11],
                    v[12], v[13], v[14], v[15], v[16], v[17], v[18], v[19], v[20], v[21], v[22], v[23],
                    v[24], v[25], v[26], v[27], v[28], v[29], v[30], v[31], v[32], v[33], v[34], v[35],
                    v[36], v[37], v[38], v[39], v[40], v[41], v[42], v[43], v[44], v[45], v[46]));
        }
        // The map is published only once every row is built. An exception while building leaves it
        // null, and since triedToLoad is already set, it stays null.
        translationModals = modals;
    }
}
