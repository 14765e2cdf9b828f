/*
 * Loads word definitions from assets and looks them up by word, for two separate sources.
 * loadWordDefinitionDataFromXML parses an English XML asset into the static lists, which
 * getDefinition2 searches by title. prepareWordDefInBackground parses a per-language JSON asset,
 * whose records split into fields on a dash separator, into wordMap, and getWordsDef uses wordMap
 * to build a definition text for a sentence. The work runs in AsyncTasks: start and end listeners
 * run on the UI thread, and each lookup only finds data after its matching load has finished.
 */
package com.talmeza.sentencemaster.sm.helper;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.talmeza.sentencemaster.sm.contents.LanguageHelper;
import com.talmeza.sentencemaster.sm.interfaces.CustomActionListener;
import com.talmeza.sentencemaster.sm.interfaces.CustomActionListener1;
import com.talmeza.sentencemaster.sm.interfaces.CustomListener1;
import com.talmeza.sentencemaster.sm.interfaces.CustomListener12_returnStringArr;
import com.talmeza.sentencemaster.sm.interfaces.CustomProgressListener;
import com.talmeza.sentencemaster.sm.modals.Sentence;
import com.talmeza.sentencemaster.sm.modals.Word;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class WordDefinitionHelper {
    /**
     * Filled by prepareWordDefInBackground's background task and null before then. getWordsDef
     * reads it without a null check.
     */
    public static HashMap<String, Word> wordMap;
    /**
     * words being non-empty marks the XML as loaded and makes loadWordDefinitionDataFromXML return
     * early. words2 holds title and definition copies that the lookups scan.
     */
    private static ArrayList<Word> words = new ArrayList<>();
    private static ArrayList<Word> words2 = new ArrayList<>();
    private static ArrayList<Word> words3 = new ArrayList<>();

    /**
     * For "spanish", keeps the text before the first "(" and trims it, e.g. "casa (f)" becomes
     * "casa". Every other language gets the text unchanged.
     */
    private static String editDependOnLanguage(String original){
        switch(MultiAppManager.getLanguage()){
            case "spanish":{
                return original.split("\\(")[0].trim();
            }
        }

        return original;
    }

    /**
     * Strips special characters from the query through TextUtil, then scans words2 linearly for an
     * exact, case-sensitive title match. Returns null on no match, including before the XML has
     * been loaded.
     */
    public static Word getDefIncludingCreatedDefButNotWordHasNoDef(Context context, String word) {
        word = TextUtil.removeAllSpecialChar(word);

        for (Word word2 : words2) {
            if (word2.tittle.equals(word)) {
                return word2;
            }
        }

        return null;
    }

    /**
     * Deduplicates the input into a HashSet on the UI thread, then looks each word up in the
     * background. The result holds only words that were found, in HashSet iteration order rather
     * than input order. startListener gets -1. Progress is i*100/found, so four hits report 0, 25,
     * 50 and 75, never 100.
     */
    public static void getDefinition2(final Context context, final ArrayList<String> words, final CustomListener1 startListener, final CustomListener1 updateListener, final CustomListener12_returnStringArr endListener) {
        new AsyncTask<Void, Integer, String[]>() {
            private HashSet<String> stringSet;

            @Override
            protected String[] doInBackground(Void... voidsx) {
                ArrayList<Word> couldDefs = getWordsFromStrings(context, stringSet);
                String[] defs = new String[couldDefs.size()];

                for (int i = 0; i < couldDefs.size(); i++) {
                    publishProgress(i * 100 / couldDefs.size());
                    // Concatenating with "" turns a null result into the text "null".
                    defs[i] = "" + TextUtil.uppercaseFirstLetter(couldDefs.get(i).definition);
                }

                return defs;
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();

                if (startListener != null) {
                    startListener.takeAction(-1);
                }

                stringSet = new HashSet<>();

                for (String string : words) {
                    stringSet.add(string);
                }
            }

            @Override
            protected void onProgressUpdate(Integer... values) {
                super.onProgressUpdate(values);

                if (updateListener != null) {
                    updateListener.takeAction(values[0]);
                }
            }

            @Override
            protected void onPostExecute(String[] strings) {
                super.onPostExecute(strings);

                if (endListener != null) {
                    endListener.takeAction(strings);
                }
            }


        }.execute();
    }

    /**
     * Separator between the fields packed into each JSON record's "flds" string.
     */
    private static final String FIELD_SEPARATOR = "----------";

    /**
     * Cache of the media-name JSON, assigned only inside getRealFileName.
     * prepareWordDefInBackground treats a non-null value as meaning loading has already happened.
     */
    private static Map<String, String> map;

    /**
     * Loads the media JSON into map on first use, then scans for the first key whose value equals
     * the given pronunciation. Returns null if no value matches.
     */
    private static String getRealFileName(Context context, String frPronunciation, String frMediaFileName) {
        if (map == null) {
            map = JsonHelper.parseJsonStringToMap(JsonHelper.parseJson(JsonHelper.loadJSONFromAsset(context, frMediaFileName)));
        }

        for (String key : map.keySet()) {
            if (map.get(key).equals(frPronunciation)) {
                return key;
            }
        }

        return null;
    }

    /**
     * Positions, in the split flds array, of the three Word constructor fields and the sound
     * field, in that order. -1 means the field is absent: an empty string is passed instead, or
     * the sound is skipped. Languages not listed get an empty array.
     */
    private static int[] getWordDefJsonFilePos(String language) {
        switch (language) {
            case "spanish":
                return new int[]{0, 2, -1, 3};
            case "chinese":
                return new int[]{0, 2, 1, -1};
            case "german": case "German Sentence Master 2": case "German Sentence Master 3":
                return new int[]{0, 3, -1, -1};
            case "french": case "French Sentence Master 2": case "French Sentence Master 3":
                return new int[]{1, 3, -1, -1};
        }

        return new int[]{};
    }

    /**
     * Asset name for each supported language. Any other language gets null, which makes
     * prepareWordDefInBackground return without calling any listener.
     */
    private static String getWordDefinitionFileName(String language) {
        switch (language) {
            case "spanish":
                return  "sp_words.json";
            case "chinese":
                return  "cn_words.json";
            case "french": case "French Sentence Master 2": case "French Sentence Master 3":
                return "fr2_words.json";
            case "german": case "German Sentence Master 2": case "German Sentence Master 3":
               return "gm3_words.json";
        }

        return null;
    }

    /**
     * Every case, and the fallthrough, yields null. So prepareWordDefInBackground never passes a
     * sound file name, and getRealFileName is not reached from it.
     */
    private static String getWordDefinitionMediaFileName(String language) {
        switch (language) {
            case "spanish":
                return null;
            case "chinese":
                return null;
            case "french":
                return null;

            case "French Sentence Master 2":
                return null;

            case "French Sentence Master 3":
                return null;
        }

        return null;
    }

    /**
     * Splits the sentence with LanguageHelper and adds a line for each token whose trimmed form is
     * a key in wordMap. The listener receives the text on the UI thread, or an empty string when
     * no token matches.
     */
    public static void getWordsDef(final Context context, final Sentence sentence, final CustomWordDefListener customActionListener) {
        new AsyncTask<Void, Void, Void>() {
            private String definitionText;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Void doInBackground(Void... voids) {
                // definitionText belongs to this task, so concurrent calls on the thread pool
                // each build their own text.
                definitionText = "";

                String[] words = LanguageHelper.splitStringToArrayForWordDef(sentence.sentenceContent(context));

                for (String word : words) {
                    // Requires prepareWordDefInBackground to have finished, because wordMap is
                    // null until then.
                    if (wordMap.containsKey(word.trim())) {
                        Word defWord = wordMap.get(word.trim());
                        String spelling = defWord.spelling.isEmpty() ? "" : "(" + defWord.spelling + "), ";


                        // Example: token "gato" with spelling "ga-to" and defIn "cat" gives "gato:
                        // (ga-to), cat". With an empty spelling it gives "gato: cat". The
                        // untrimmed token is what appears in the text.
                        String definition = word + ": " + spelling + defWord.defIn;

                        /* adding new line between entries */
                        if (!definitionText.isEmpty()) {
                            definition = "\n" + definition;
                        }

                        /* concat string */
                        definitionText = definitionText.concat(definition);
                    }
                }

                return null;
            }

            @Override
            protected void onProgressUpdate(Void... values) {
                super.onProgressUpdate(values);
            }

            @Override
            protected void onPostExecute(Void voids) {
                super.onPostExecute(voids);

                if (customActionListener != null) {
                    // onPostExecute runs on the UI thread, so the listener can update views
                    // directly.
                    customActionListener.action(definitionText);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void[]) null);
    }

    /**
     * Maps each string to its words2 entry and drops strings with no match.
     */
    private static ArrayList<Word> getWordsFromStrings(Context context, HashSet<String> stringArrayList) {
        ArrayList<Word> words = new ArrayList<>();

        for (String s : stringArrayList) {
            Word defIncWithCreateDef = getDefIncludingCreatedDefButNotWordHasNoDef(context, s);

            if (defIncWithCreateDef != null) {
                words.add(defIncWithCreateDef);
            }
        }

        return words;
    }

    /**
     * If the XML is already loaded, calls the listener synchronously with 0. Otherwise it replaces
     * the lists on the UI thread, parses in the background and calls the listener afterwards.
     * Parse or IO errors are only printed, and the listener is still called.
     */
    public static void loadWordDefinitionDataFromXML(final Context context, final CustomActionListener1 listener) {
        if (!words.isEmpty()) {
            if (listener != null) {
                listener.takeAction(0);
            }

            return;
        }

        new AsyncTask<Void, Void, Void>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();

                words = new ArrayList<>();
                words2 = new ArrayList<>();
                words3 = new ArrayList<>();
            }

            @Override
            protected Void doInBackground(Void... voids) {
                XmlPullParserFactory pullParserFactory;

                try {
                    pullParserFactory = XmlPullParserFactory.newInstance();

                    XmlPullParser parser = pullParserFactory.newPullParser();

                    // Each named asset is parsed in turn with the same parser, appending to the
                    // same lists.
                    String[] defFileNames = {"__english_words_ec1.xml"};

                    for (String fileName : defFileNames) {
                        InputStream is = context.getAssets().open(fileName);

                        // With namespace processing off, getName returns the raw tag names that
                        // parseXML compares.
                        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
                        // A null encoding lets the parser detect the encoding from the stream.
                        parser.setInput(is, null);

                        parseXML(parser);
                    }

                } catch (XmlPullParserException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                return null;
            }

            @Override
            protected void onProgressUpdate(Void... values) {
                super.onProgressUpdate(values);
            }

            @Override
            protected void onPostExecute(Void voids) {
                super.onPostExecute(voids);

                if (listener != null) {
                    listener.takeAction(0);
                }
            }
        }.execute();
    }

    /**
     * Each <row> start tag begins a new Word. The text of its A child becomes the title and of its
     * B child the definition. Tags before the first row are ignored because currentWord is still
     * null. On </row>, the Word goes into words and a copy with the same title and definition goes
     * into words2.
     */
    private static void parseXML(XmlPullParser parser) throws XmlPullParserException,
            IOException {
        int eventType = parser.getEventType();
        Word currentWord = null;

        while (eventType != XmlPullParser.END_DOCUMENT) {
            String name = null;
            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    break;
                case XmlPullParser.START_TAG:
                    name = parser.getName();
                    if (name.equals("row")) {
                        currentWord = new Word();
                    } else if (currentWord != null) {


                        switch (name) {
                            case "A":
                                // nextText reads the element's text and leaves the parser on its
                                // end tag, which the parser.next() below then steps past.
                                currentWord.tittle = parser.nextText();
                                break;
                            case "B":
                                currentWord.definition = parser.nextText();
                                break;
                        }

                    }
                    break;
                case XmlPullParser.END_TAG:
                    name = parser.getName();
                    if (name.equalsIgnoreCase("row")
                            && currentWord != null) {
                        words.add(currentWord);

                        Word word = new Word();
                        word.tittle = currentWord.tittle;
                        word.definition = currentWord.definition;
                        words2.add(word);
                    }
            }

            eventType = parser.next();
        }

        Log.d("Total ", "" + words.size());
    }

    /**
     * Loads the JSON asset as a list of objects and turns each record's split "flds" into a Word
     * keyed by nativeLanguage. A record that throws JSONException is logged and skipped, but it
     * still counts toward progress. updateProgress runs on the background thread.
     */
    private static HashMap<String, Word> prepareWordDataFromJsonFile(Context context, boolean test, int[] pos, CustomProgressListener progressListener, String jsonFileName, String soundFileName) {
        ArrayList<JSONObject> list = JsonHelper.parseJsonStringToListOfJSONObject(JsonHelper.loadJSONFromAsset(context, jsonFileName));
        HashMap<String, Word> wordHashMap = new HashMap<>();

        int size = list.size();

        int progress = 0;

        for (int i = 0; i < size; i++) {
            JSONObject jsonObject = list.get(i);

            try {
                String[] splits = jsonObject.getString("flds").split(FIELD_SEPARATOR);
                Word word;
                // Example with the spanish positions {0,2,-1,3}: field 0 "casa (f)" becomes
                // "casa", field 2 is passed second, and an empty string is passed third. A record
                // with fewer fields than an index in use throws ArrayIndexOutOfBoundsException,
                // which is not caught here.
                word = new Word(pos[0] != -1 ? editDependOnLanguage(splits[pos[0]]) : "", pos[1] != -1 ? splits[pos[1]] : "", pos[2] != -1 ? splits[pos[2]] : "");

                if(soundFileName != null) {
                    // The sound field is stripped of brackets and "sound:", so "[sound:x.mp3]"
                    // becomes "x.mp3", which is then mapped through getRealFileName.
                    if (pos[3] != -1)
                        word.setSound(getRealFileName(context, splits[3].replace("[", "").replace("]", "").replace("sound:", ""), soundFileName));
                }

                // A later record with the same key replaces the earlier one.
                wordHashMap.put(word.nativeLanguage, word);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            progress++;

            if (progressListener != null) {
                // Example: with 200 records, the 50th reports 25.
                progressListener.updateProgress(size != 0 ? progress * 100 / size : 0);
            }
        }

        return wordHashMap;
    }


    /**
     * Unsupported languages return without any callback. If map is set, only customActionListener2
     * is called, and right away. Otherwise customActionListener1 runs before loading, wordMap is
     * built on the thread pool, and customActionListener2 runs on the UI thread once it is ready.
     * progressListener is called from the background thread.
     */
    public static void prepareWordDefInBackground(final Context context, final CustomActionListener customActionListener1, final CustomActionListener customActionListener2, final CustomProgressListener progressListener) {
        final String wordDefJsonFileName = getWordDefinitionFileName(MultiAppManager.getLanguage());
        final String wordDefMediaFileName = getWordDefinitionMediaFileName(MultiAppManager.getLanguage());

        if(wordDefJsonFileName == null)
            return;

        if (map != null) {
            if (customActionListener2 != null) {
                customActionListener2.action(false);
            }

            return;
        }

        new AsyncTask<Void, Void, Void>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();

                if (customActionListener1 != null) {
                    customActionListener1.action(false);
                }
            }

            @Override
            protected Void doInBackground(Void... voids) {

                // The language is read again here to pick the field positions for this file.
                wordMap = prepareWordDataFromJsonFile(context, false, getWordDefJsonFilePos(MultiAppManager.getLanguage()), progressListener, wordDefJsonFileName, wordDefMediaFileName);

                return null;
            }

            @Override
            protected void onProgressUpdate(Void... values) {
                super.onProgressUpdate(values);
            }

            @Override
            protected void onPostExecute(Void voids) {
                super.onPostExecute(voids);

                if (customActionListener2 != null) {
                    customActionListener2.action(false);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void[]) null);
    }

    /**
     * Receives the text built by getWordsDef, on the UI thread.
     */
    public interface CustomWordDefListener {
        void action(String string);
    }
}
