/*
 * Loads a bundled JSON asset of per-word translations into a static map, builds short word-meaning
 * text for a sentence, and shows the dialogs where the user picks a native language. Loading runs
 * once on a background AsyncTask started by prepareWordTranslationDataInBackground. The map is
 * built locally and published to translationModals only when complete, so getWordsDef sees either
 * null, in which case it returns empty text, or a full map. The chosen language is stored as an
 * index into one of two lists in SharedPreferences, with -1 in the main key meaning the user moved
 * to the word-meaning-only list; getNativeLanguageSetting reads the two keys in that order.
 */
package com.talmeza.sentencemaster.sm.helper;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.CompoundButton;

import com.talmeza.sentencemaster.sm.R;
import com.talmeza.sentencemaster.sm.interfaces.CustomActionListener;
import com.talmeza.sentencemaster.sm.interfaces.CustomListener4;
import com.talmeza.sentencemaster.sm.interfaces.CustomProgressListener;
import com.talmeza.sentencemaster.sm.interfaces.ListSelectListener2;
import com.talmeza.sentencemaster.sm.modals.Sentence;
import com.talmeza.sentencemaster.sm.modals.TranslationModal;
import com.talmeza.sentencemaster.sm.utils.FeedbackUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class TranslationHelper {


    /**
     * Busy flag for getWordsDef. It is true from onPreExecute until onPostExecute, and any call
     * made in that window returns at once without invoking its listener.
     */
    private static boolean start;
    /**
     * Null until prepareWordTranslationDataFromJsonFile runs. It is assigned only after all entries
     * are added, so it is non-null once loading has finished. Keyed by the "english" value of each
     * JSON entry.
     */
    public static volatile HashMap<String, TranslationModal> translationModals;
    /**
     * Loader task, created at most once. It is never reset to null, so later calls to
     * prepareWordTranslationDataInBackground cannot start a second load.
     */
    private static BackgroundTask1 backgroundTask;
    /**
     * Text built by the latest getWordsDef task. It is written on the worker thread in
     * doInBackground and read on the main thread in onPostExecute.
     */
    private static String resultText;


    /**
     * Display names for the language picker. Each entry is passed through uppercaseFirstLetter, so
     * "dutch (South Africa)" becomes "Dutch (south africa)". A new array is built on every call.
     */
    public static String[] getLanguage(){
        ArrayList<String> temp = new ArrayList<>();
        temp.add("english");
        temp.add("vietnamese");
        temp.add("spanish");
        temp.add("esperanto");
        temp.add("arabia");
        temp.add("albania");
        temp.add("armenia");
        temp.add("azerbaijan");
        temp.add("polish");
        temp.add("persian");
        temp.add("bantu");
        temp.add("basque");
        temp.add("belarus");
        temp.add("bengal");
        temp.add("bosnia");
        temp.add("portuguese");
        temp.add("bulgaria");
        temp.add("catalan");
        temp.add("cebuano");
        temp.add("chichewa");
        temp.add("corsi");
        temp.add("creole");
        temp.add("croatia");
        temp.add("jews");
        temp.add("danish");
        temp.add("german");
        temp.add("estonia");
        temp.add("filipino");
        temp.add("frisian");
        temp.add("gael scotland");
        temp.add("galicia");
        temp.add("george");
        temp.add("gujarat");
        temp.add("dutch");
        temp.add("dutch (South Africa)");
        temp.add("korean");
        temp.add("hausa");
        temp.add("hawaii");
        temp.add("hindi");
        temp.add("hmong");
        temp.add("hungary");
        temp.add("greek");
        temp.add("icelandic");
        temp.add("igbo");
        temp.add("indonesian");
        temp.add("ireland");
        temp.add("java");
        temp.add("kananda");
        temp.add("kazakh");
        temp.add("khmer");
        temp.add("kurd");
        temp.add("kyrgyz");
        temp.add("lao");
        temp.add("latin");
        temp.add("latvia");
        temp.add("litva");
        temp.add("luxembourg");
        temp.add("malay");
        temp.add("macedonia");
        temp.add("malagasy");
        temp.add("malayalam");
        temp.add("malta");
        temp.add("maori");
        temp.add("marathi");
        temp.add("mongolian");
        temp.add("myanmar");
        temp.add("norway");
        temp.add("nepal");
        temp.add("russian");
        temp.add("japanese");
        temp.add("pashto");
        temp.add("french");
        temp.add("Finnish");
        temp.add("punjab");
        temp.add("romanian");
        temp.add("samoa");
                   temp.add("czech");
                   temp.add("serbia");
                   temp.add("sesotho");
                   temp.add("shona");
                   temp.add("sindhi");
                   temp.add("sinhala");
                   temp.add("slovak");
                   temp.add("slovenia");
                   temp.add("somalia");
                   temp.add("sunda");
                   temp.add("swahili");
                   temp.add("tajik");
                   temp.add("tamil");
                   temp.add("telugu");
                   temp.add("thai");
                   temp.add("turkish");
                   temp.add("swedish");
                   temp.add("chinese (Simplified)");
        temp.add("chinese (Traditional)");
        temp.add("ukraine");
        temp.add("urdu");
        temp.add("uzbek");
        temp.add("wales");
        temp.add("italian");
        temp.add("yiddish");
        temp.add("yoruba");
        temp.add("zulu");

        // Copied into an array in the same order as the list above, capitalising each entry on the
        // way.
        String[] res = new String[temp.size()];
        for (int i = 0; i < temp.size(); i++) {
            res[i] = TextUtil.uppercaseFirstLetter(temp.get(i));
        }
        return res;
    }

    /**
     * Resolves the native language name from the stored indices. It first tries the main list
     * position; if that is -1 or past the end of the list, it tries the position in the
     * word-meaning-only list. It returns null when neither index fits its list. For example, a
     * stored main position of -1 (set by the "Can't find your language?" action) and a partial
     * position of 2 yield the third partial entry.
     */
    public static String getNativeLanguageSetting(Context context) {
        String native_lang_setting = null;
        int index = -1;



        // The default 0 selects the first entry of the main list when nothing has been stored yet.
        index = SharedPreferencesUtils.getInt(context, "pref key native language pos", 0);
        String[] resultArr = SentenceTranslationHelper.getLanguagesList();
        if (index != -1 && index < resultArr.length)
            native_lang_setting = resultArr[index];
        else {
            // fall back to the languages that only have word meanings
            index = SharedPreferencesUtils.getInt(context, "pref key native language pos which has word's meaning but has no sentence's translation", 0);
            // The partial index is read only on this branch, so a valid main index wins even if a
            // partial one was also saved earlier.
            resultArr = SentenceTranslationHelper.getPartialSupportedLanguagesList();

            if (index != -1 && index < resultArr.length)
                native_lang_setting = resultArr[index];
        }
        return native_lang_setting;
    }


    /**
     * Builds one line for each word of the sentence that has an entry in translationModals, in the
     * form "word: (meaning) ", and passes the joined text to the listener on the main thread.
     * Words without an entry are left out. For example, for the words "I" and "go", where only
     * "go" has the native meaning "x", the result is "go: (x) ". When there are two hits, the
     * lines are joined by "\n". If the map has not loaded yet, the listener receives "".
     */
    public static void getWordsDef(Context context, Sentence sentence, CustomListener4 customActionListener) {

        // Overlapping requests are dropped here, and the caller gets no callback for a dropped
        // request.
        if (start)
            return;

        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // When execution starts from the main thread, this runs before executeOnExecutor
                // returns, so the guard above already sees it on the next call.
                start = true;
            }

            @Override
            protected void onProgressUpdate(Void... values) {
                super.onProgressUpdate(values);
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

                // resultText is static, so the listener reads the value written by the most recent
                // task.
                if (customActionListener != null)
                customActionListener.takeAction(resultText);



                // Reset only after the listener has run, which lets the next request through.
                start = false;
            }

            @Override
            protected Void doInBackground(Void... voids) {

                // Cleared first, so a null map yields "" instead of the previous sentence's text.
                resultText = "";
                String temp = "";
                // The volatile field is read once, so the loop uses a single map even if loading
                // publishes a new one mid-run.
                HashMap<String, TranslationModal> modals = translationModals;
                if (modals == null)
                    return null;
                for (String word : sentence.getWords()) {
                    // The lookup uses the trimmed word, but the output line shows the word exactly
                    // as given.
                    if (modals.containsKey(
                            word.trim())) {
                        TranslationModal translationModal = modals.get(word.trim());

                        // An empty native meaning gives just "word: " with no parentheses;
                        // otherwise the trimmed meaning appears in parentheses followed by a
                        // space.
                        temp = word + ": " + (translationModal.getNativeDef(context).isEmpty() ? "" : "(" + translationModal.getNativeDef(context).trim() + ") ");
                        // A newline is prefixed only after the first hit, so the text has no
                        // leading or trailing newline.
                        if (!resultText.isEmpty())
                            temp = "\n" + temp;
                        resultText = resultText.concat(temp);
                    }


                }

                return null;
            }
        };
        // The thread pool executor lets this task run alongside the loader instead of queueing
        // behind it on the serial executor.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);

    }

    /**
     * Reads the whole asset synchronously and builds one TranslationModal from each JSON object
     * using a fixed set of language keys, so it must run off the main thread. If a progress
     * listener is given, progress is reported after each object.
     */
    public static void prepareWordTranslationDataFromJsonFile(Context context, CustomProgressListener customProgressListener) {
        String jsonLoadResultWord = JsonHelper.loadJSONFromAsset(context, "___for_all_apps_english_words_google_translate_data_1__esm_word.json");
        ArrayList<JSONObject> words = JsonHelper.parseJsonStringToListOfJSONObject(jsonLoadResultWord);

        HashMap<String, TranslationModal> loaded = new HashMap<>();

        int count = 0;
        // Denominator for progress. For example, with 200 entries and getLimit returning 0, max is
        // 200, and after 50 entries the progress is 50*100/200 = 25. When max is 0, the code
        // reports 0 instead of dividing.
        int max = words.size() - ContentHelper.getLimit(words.size());
        for (int i = 0; i < words.size(); i++) {
            JSONObject word = words.get(i);

            try {
                // Every key below must be present; a missing key throws JSONException and the
                // whole entry is skipped. The argument order must match the positional parameters
                // of the TranslationModal constructor.
                TranslationModal transaltionModal = new TranslationModal(
                        word.getString("english"),
                        word.getString("vietnamese"),
                        word.getString("spanish"),
                        word.getString("esperanto"),
                        word.getString("arabia"),
                        word.getString("albania"),
                        word.getString("armenia"),
                        word.getString("azerbaijan"),
                        word.getString("polish"),
                        word.getString("persian"),
                        word.getString("bantu"),
                        word.getString("basque"),
                        word.getString("belarus"),
                        word.getString("bengal"),
                        word.getString("bosnia"),
                        word.getString("portuguese"),
                        word.getString("bulgaria"),
                        word.getString("catalan"),
                        word.getString("cebuano"),
                        word.getString("chichewa"),
                        word.getString("corsi"),
                        word.getString("creole"),
                        word.getString("croatia"),
                        word.getString("jews"),
                        word.getString("danish"),
                        word.getString("german"),
                        word.getString("estonia"),
                        word.getString("filipino"),
                        word.getString("frisia"),
                        word.getString("gael scotland"),
                        word.getString("galicia"),
                        word.getString("george"),
                        word.getString("gujarat"),
                        word.getString("dutch"),
                        word.getString("dutch_sa"),
                        word.getString("korean"),
                        word.getString("hausa"),
                        word.getString("hawaii"),
                        word.getString("hindi"),
                        word.getString("hmong"),
                        word.getString("hungary"),

                        word.getString("greek"),
                        word.getString("icelandic"),
                        word.getString("igbo"),
                        word.getString("indonesian"),
                        word.getString("ireland"),
                        word.getString("java"),
                        word.getString("kananda"),
                        word.getString("kazakh"),
                        word.getString("khmer"),
                        word.getString("kurd"),
                        word.getString("kyrgyz"),
                        word.getString("lao"),
                        word.getString("latin"),
                        word.getString("latvia"),
                        word.getString("litva"),
                        word.getString("luxembourg"),
                        word.getString("malay"),
                        word.getString("macedonia"),
                        word.getString("malagasy"),
                        word.getString("malayalam"),
                        word.getString("malta"),
                        word.getString("maori"),
                        word.getString("marathi"),

                        word.getString("mongolian"),
                        word.getString("myanmar"),
                        word.getString("norway"),
                        word.getString("nepal"),
                        word.getString("russian"),
                        word.getString("japanese"),
                        word.getString("pashto"),
                        word.getString("french"),
                        word.getString("findland"),
                        word.getString("punjab"),
                        word.getString("romanian"),
                        word.getString("samoa"),
                        word.getString("czech"),
                        word.getString("serbia"),
                        word.getString("sesotho"),
                        word.getString("shona"),
                        word.getString("sindhi"),
                        word.getString("sinhala"),


                        word.getString("slovak"),
                        word.getString("slovenia"),
                        word.getString("somalia"),
                        word.getString("sunda"),
                        word.getString("swahili"),
                        word.getString("tajik"),
                        word.getString("tamil"),
                        word.getString("tegulu"),

                        word.getString("thai"),

                        word.getString("turkish"),
                        word.getString("swedish"),

                        word.getString("chinese_simplify")
                        , word.getString("chinese_complicated")
                        , word.getString("ukrain"),
                        word.getString("urdu"),
                        word.getString("uzbek"),
                        word.getString("wales"),
                        word.getString("italian"),
                        word.getString("yiddish"),
                        word.getString("yoruba"),
                        word.getString("zulu")
                );

                // Entries with the same "english" value overwrite earlier ones, so the last one in
                // the file wins.
                loaded.put(word.getString("english"), transaltionModal);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Counted whether or not the entry parsed, so progress still advances past skipped
            // entries.
            count++;

            if (customProgressListener != null)
                customProgressListener.updateProgress(max != 0 ? count * 100 / max : 0);
        }

        // This single volatile write of the finished map is what marks loading as done for the
        // other methods.
        translationModals = loaded;
    }


    /**
     * Starts the one-time background load. If the map is already loaded, only actionListener1 is
     * called, at once and on the caller's thread; customActionListener is not called. While a load
     * is running, a repeat call only logs, and its listeners are never called. Otherwise
     * customActionListener fires in onPreExecute and actionListener1 fires after the map is built.
     */
    public static void prepareWordTranslationDataInBackground(Context context, CustomActionListener customActionListener, CustomActionListener actionListener1, CustomProgressListener customProgressListener) {


        if (translationModals != null) {
            if (actionListener1 != null)
                actionListener1.action(false);
            return;
        }

        if (backgroundTask == null) {
            Log.d("abcdfiz", "1");
            // The context is held through a WeakReference, so the task does not keep an Activity
            // reachable while parsing.
            backgroundTask = new BackgroundTask1(new WeakReference<Context>(context), customActionListener, actionListener1);
            backgroundTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);

        } else {
            Log.d("abcdfiz", "2");
        }
    }

    /**
     * Shows the main language list with the stored position pre-selected. Picking an item stores
     * its index and the matching script code, then calls the listener. When
     * MultiAppManager.defineAppIsLearningEnglishAppNoNativeDef is true, an extra "Can't find your
     * language?" action is offered; otherwise a null label is passed for it.
     */
    public static void showSelectLanguageDialog(Activity context, CustomActionListener customActionListener) {

        final String title = "Select your language";

        final String[] languagesList = SentenceTranslationHelper.getLanguagesList();
        // The icon list is passed next to the names, and both are addressed by the same position.
        final String[] languages_code_list = SentenceTranslationHelper.getLanguageIconsList();

        int selected_lang_index_pos = SharedPreferencesUtils.getInt(context, "pref key native language pos", 0);



        DialogUtils.showCustomGenericListDialog(context, title, languagesList, null, languages_code_list, null, selected_lang_index_pos, new ListSelectListener2() {
            @Override
            public void action(DialogInterface dialogInterface, String[] selected, int which) {

                SharedPreferencesUtils.setInt(context, "pref key native language pos", which);

                // The script code is looked up by the same index, which keeps it paired with the
                // stored language position.
                SettingHelper.setAppStringSetting(context, "pref key native language script code", SentenceTranslationHelper.getScripts(which));

                if (customActionListener != null)
                    customActionListener.action(false);
            }
        }, true, null, null, context.getResources().getString(R.string.message_select_language), false, "",
                true, new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                    }
                }
                , MultiAppManager.defineAppIsLearningEnglishAppNoNativeDef(context) ? "Can't find your language?" : null, new CustomActionListener() {
                    @Override
                    public void action(boolean performMainActionAfterDialogDisplay) {
                        // Storing -1 makes getNativeLanguageSetting skip the main list and use the
                        // partial one. It stays -1 even if the next dialog closes without a
                        // choice.
                        SharedPreferencesUtils.setInt(context, "pref key native language pos", -1);
                        showSelectPartialSupportLanguageDialog(context, customActionListener);
                    }
                });


    }

    /**
     * Second-level list of languages that have word meanings only. A choice is stored under its
     * own key and the same listener is called. The extra action opens a feedback message asking
     * for a new language.
     */
    private static void showSelectPartialSupportLanguageDialog(Activity context, CustomActionListener customActionListener) {


        final String title = "Select a language \n*Support word's meaning only";

        final String[] languagesList = SentenceTranslationHelper.getPartialSupportedLanguagesList();


        DialogUtils.showCustomGenericListDialog(context, title, languagesList, null,
                null, null,
                SharedPreferencesUtils.getInt(context, "pref key native language pos which has word's meaning but has no sentence's translation", 0), new ListSelectListener2() {
                            @Override
                            public void action(DialogInterface dialogInterface, String[] selected, int which) {


                                SharedPreferencesUtils.setInt(context, "pref key native language pos which has word's meaning but has no sentence's translation", which);

                                if (customActionListener != null)
                                    customActionListener.action(false);
                            }
                        }, true, null, null, context.getResources().getString(R.string.message_select_language), false, "",
                        true, new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                            }
                        }, "Request a language"
                        , new CustomActionListener() {
                            @Override
                            public void action(boolean performMainActionAfterDialogDisplay) {
                                FeedbackUtils.sendMessage(context, "Support language request: Can not find my language", "Please support ...(your language");
                            }
                        });


    }

    /**
     * Runs prepareWordTranslationDataFromJsonFile on a worker thread with no progress listener. It
     * calls the first listener before the work and the second after it, both on the main thread.
     */
    private static class BackgroundTask1 extends AsyncTask<Void, Void, Void> {

        WeakReference<Context> weakReference;
        CustomActionListener customActionListener1;
        CustomActionListener customActionListener2;

        public BackgroundTask1(WeakReference<Context> weakReference, CustomActionListener customActionListener1, CustomActionListener customActionListener2) {
            this.weakReference = weakReference;
            this.customActionListener1 = customActionListener1;
            this.customActionListener2 = customActionListener2;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            if (customActionListener1 != null)
                customActionListener1.action(false);

        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            if (customActionListener2 != null)
                customActionListener2.action(false);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            prepareWordTranslationDataFromJsonFile(weakReference.get(), null);
            return null;
        }
    }

}
