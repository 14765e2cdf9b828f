/*
 * Supplies precomputed wrong-answer choices for a quiz question. The active language picks one
 * asset text file, which on first use is parsed into the static map: keyed first by sentence id,
 * then by a type string, with a value listing ids of other sentences. getSmartWrongOption looks
 * those ids up and turns each sentence found into its script for the type. It then pairs each
 * script with its sentence in a CustomOptionForQuizModal. Most missing-data cases end in a null
 * result, so callers must handle null.
 */
package com.talmeza.sentencemaster.sm.helper;

import android.content.Context;
import android.util.Log;

import com.talmeza.sentencemaster.sm.modals.CustomOptionForQuizModal;
import com.talmeza.sentencemaster.sm.modals.Sentence;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

public class SmartOptionHelperG2 {
    public static final String SCRIPT_V2_ENGLISH = "english";
    public static final String SCRIPT_V2_VIETNAMESE = "vietnamese";
    public static final String SCRIPT_V2_FRENCH = "french";
    public static final String SCRIPT_V2_GERMAN = "german";
    public static final String SCRIPT_V2_SPANISH = "spanish";
    public static final String SCRIPT_V2_ITALIAN = "italian";
    public static final String SCRIPT_V2_CHINESE = "chinese";
    public static final String SCRIPT_V2_JAPANESE = "japanese";
    public static final String SCRIPT_V2_RUSSIAN = "russian";
    public static final String SCRIPT_V2_DANISH = "danish";
    public static final String SCRIPT_V2_DUTCH = "dutch";
    public static final String SCRIPT_V2_ICELANDIC = "icelandic";
    public static final String SCRIPT_V2_KOREAN = "korean";
    public static final String SCRIPT_V2_POLISH = "polish";
    public static final String SCRIPT_V2_PORTUGUESE = "portuguese";
    public static final String SCRIPT_V2_SWEDISH = "swedish";
    public static final String SCRIPT_V2_TURKISH = "turkish";

    /**
     * Parsed asset data cached across calls. The outer key is a sentence id as text, the inner key
     * a type string, and the value a comma-separated list of option sentence ids. It is null until
     * prepareData first fills it, from whichever file the language named on that first call.
     */
    static HashMap<String, HashMap<String, String>> map;

    /**
     * Maps MultiAppManager.getLanguage() to the asset file name for that language, wrapped in a
     * one-element array; an unlisted language gives an empty array, which getSmartWrongOption
     * treats as no data. Some cases match the SCRIPT_V2 constants and others match longer literal
     * names, so both kinds of value can select a file. Icelandic is the only file here without the
     * diceCoefficient suffix.
     */
    private static String[] getSmartOptionFileName(Context context) {
        TraceToUnderstandCodeHelper.pinThis("sentence translation feature: Place to add more language");
        String[] result;
        // A Java string switch calls hashCode on its value, so getLanguage must not return null
        // here.
        switch (MultiAppManager.getLanguage()) {
            case SCRIPT_V2_ENGLISH:
                result = new String[]{"superSmartOptionData_EN_use(diceCoefficient).txt"};
                break;
            case "English Sentence Master 2":
                result = new String[]{"superSmartOptionData_EN2_use(diceCoefficient).txt"};
                break;
            case SCRIPT_V2_FRENCH:
                result = new String[]{"superSmartOptionData_FR_use(diceCoefficient).txt"};
                break;
            case "French Sentence Master 2":
                result = new String[]{"superSmartOptionData_FR2_use(diceCoefficient).txt"};
                break;
            case "French Sentence Master 3":
                result = new String[]{"superSmartOptionData_FR3_use(diceCoefficient).txt"};
                break;
            case SCRIPT_V2_GERMAN:
                result = new String[]{"superSmartOptionData_GE_use(diceCoefficient).txt"};
                break;
            case "German Sentence Master 2":
                result = new String[]{"superSmartOptionData_GE2_use(diceCoefficient).txt"};
                break;
            case "German Sentence Master 3":
                result = new String[]{"superSmartOptionData_GE3_use(diceCoefficient).txt"};
                break;
            case SCRIPT_V2_SPANISH:
                result = new String[]{"superSmartOptionData_SP_use(diceCoefficient).txt"};
                break;
            case SCRIPT_V2_ITALIAN:
                result = new String[]{"superSmartOptionData_IT1_use(diceCoefficient).txt"};
                break;
            case "Italian Sentence Master 2":
                result = new String[]{"superSmartOptionData_IT2_use(diceCoefficient).txt"};
                break;
            case SCRIPT_V2_CHINESE:
                result = new String[]{"superSmartOptionData_CN_use(diceCoefficient).txt"};
                break;
            case SCRIPT_V2_RUSSIAN:
                result = new String[]{"superSmartOptionData_RS_use(diceCoefficient).txt"};
                break;
            case SCRIPT_V2_DANISH:
                result = new String[]{"superSmartOptionData_DA_use(diceCoefficient).txt"};
                break;
            case SCRIPT_V2_DUTCH:
                result = new String[]{"superSmartOptionData_DU_use(diceCoefficient).txt"};
                break;
            case SCRIPT_V2_TURKISH:
                result = new String[]{"superSmartOptionData_TU_use(diceCoefficient).txt"};
                break;
            case SCRIPT_V2_JAPANESE:
                result = new String[]{"superSmartOptionData_JP_use(diceCoefficient).txt"};
                break;
            case SCRIPT_V2_PORTUGUESE:
                result = new String[]{"superSmartOptionData_PO_use(diceCoefficient).txt"};
                break;
            case SCRIPT_V2_POLISH:
                result = new String[]{"superSmartOptionData_PL_use(diceCoefficient).txt"};
                break;
            case SCRIPT_V2_SWEDISH:
                result = new String[]{"superSmartOptionData_SW_use(diceCoefficient).txt"};
                break;
            case SCRIPT_V2_ICELANDIC:
                result = new String[]{"superSmartOptionData_IC_use(levenshteinDistance).txt"};
                break;
            case "Korean Sentence In Use":
                result = new String[]{"superSmartOptionData_KOSIU2_use(diceCoefficient).txt"};
                break;
            default:
                result = new String[0];

        }

        return result;
    }

    /**
     * Returns two or three wrong options for sentence, or null. It needs
     * SentenceTranslationHelper.translationModals to be set and a data file for the current
     * language, and the first call that passes both checks loads the map. Example: if the map
     * holds sentence 42 with type t mapped to 17,305,88, the sentences with those three ids are
     * fetched, and their scripts for t become the options in that order.
     */
    public static CustomOptionForQuizModal[] getSmartWrongOption(Context context, Sentence sentence, String type) {
        if(SentenceTranslationHelper.translationModals == null)
            return (null);

        // The empty check must come before prepareData, which reads element zero of this same
        // array.
        if (getSmartOptionFileName(context).length == 0) {
            return null;
        } else {
            prepareData(context);

            if (map != null && !map.isEmpty()) {

                // Keys were stored as text, so concatenation with an empty string turns the
                // numeric temporary id into its text form for the lookup.
                HashMap<String, String> option = map.get(sentence.tempSentenceIDForUse + "");

                if (option == null) {
                    return null;
                }
                String optionStr = option.get(type);
                if (optionStr == null) {
                    return null;
                }
                // The stored value must hold at least three ids, since all three indexes are read
                // without a length check; ids beyond the third are ignored.
                String[] split = optionStr.split(",");
                String sen1_id = split[0];
                String sen2_id = split[1];
                String sen3_id = split[2];

                Sentence sentence1 = ContentHelper.getSentenceBySentenceId(sen1_id);
                Sentence sentence2 = ContentHelper.getSentenceBySentenceId(sen2_id);
                Sentence sentence3 = ContentHelper.getSentenceBySentenceId(sen3_id);

                ArrayList<String> optionScripts = new ArrayList<>();
                ArrayList<Sentence> optionSentences = new ArrayList<>();
                // The first two option sentences are required: if either id has no matching
                // sentence, the whole lookup gives null.
                if (sentence1 == null) {
                    return null;

                } else {
                    String sentenceScript = sentence1.getSentenceScriptUseInSmartOptionFeatureG2(type);
                    optionScripts.add(sentenceScript);
                    optionSentences.add(sentence1);
                }

                if (sentence2 == null) {
                    return null;
                } else {
                    String sentenceScript = sentence2.getSentenceScriptUseInSmartOptionFeatureG2(type);
                    optionScripts.add(sentenceScript);
                    optionSentences.add(sentence2);
                }

                // The third sentence is optional; when it is missing, only two options are
                // returned, still in the order of the ids.
                if (sentence3 != null) {
                    String sentenceScript = sentence3.getSentenceScriptUseInSmartOptionFeatureG2(type);
                    optionScripts.add(sentenceScript);
                    optionSentences.add(sentence3);

                }

                sentence.getSentenceScriptUseInSmartOptionFeatureG2(type);
                if (optionScripts.isEmpty()) {
                    return null;
                } else {
                    // optionScripts and optionSentences were filled in step, so index i pairs each
                    // script with the sentence it came from.
                    CustomOptionForQuizModal[] options = new CustomOptionForQuizModal[optionScripts.size()];

                    for (int i = 0; i < options.length; i++) {
                        options[i] = new CustomOptionForQuizModal(optionScripts.get(i), optionSentences.get(i));
                    }
                    return options;
                }


            }
        }

        return null;
    }

    /**
     * Loads the map once; later calls reuse it even if getSmartOptionFileName would now name
     * another file. Reading element zero relies on the caller having already checked that the
     * array is not empty.
     */
    private static void prepareData(Context context) {
        if (map == null) {
            map = prepareSmartOptionData(context, getSmartOptionFileName(context)[0]);
        }
    }


    private static HashMap<String, HashMap<String, String>> prepareSmartOptionData(Context context, String fileName) {
        BufferedReader reader = null;
        String unsplit = "";
        HashMap<String, HashMap<String, String>> map = new HashMap<>();
        try {
            reader = new BufferedReader(
                    new InputStreamReader(context.getAssets().open(fileName), "UTF-8"));


            // each line: sentenceId|type|comma-separated option sentence ids
            while ((unsplit = reader.readLine()) != null) {
                // The pipe is escaped because String.split takes a regular expression, in which a
                // bare pipe would split between every character.
                String[] split = unsplit.split("\\|");
                HashMap<String, String> option = new HashMap<>();
                if (split.length > 2) {
                    String value = split[2];
                    option.put(split[1], value);
                    // The first line for an id stores the new inner map; later lines add to the
                    // existing one, so the map built for them is discarded.
                    if (!map.containsKey(split[0])) {
                        map.put(split[0], option);
                    } else {
                        map.get(split[0]).put(split[1], value);
                    }
                }


            }
        } catch (IOException e) {
            Log.d("", "");
        } finally {
            // reader stays null if opening the asset failed, so close is only tried on a stream
            // that was opened.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Log.d("", "");
                }
            }
        }
        return map;
    }


}
