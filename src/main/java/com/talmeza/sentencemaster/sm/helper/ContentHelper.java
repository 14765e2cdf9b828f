/*
 * Loads the app's sentence data into static fields and answers queries over it. prepareData picks
 * a loader by language, numbers each sentence and splits off those tagged "Hidden", storing the
 * rest as the main set (sentences) or the extra set (extraSentences). allSentencesIncludeHidden
 * keeps every loaded sentence so that lookups by ID can index into it. removeItems, addItems and
 * addExtraData move sentences between the in-use array and the hidden list, then re-sort when the
 * length setting is on. getSentences is the main query: it caps and length-filters the in-use
 * sentences, applies a group, tag, bookmark or date filter, then selects by question kind. The
 * word-kind helpers list the words of one kind in a sentence, optionally with shuffled
 * distractors, and the background variants wrap foreground queries in an AsyncTask.
 */
package com.talmeza.sentencemaster.sm.helper;

import android.content.Context;
import android.os.AsyncTask;

import com.talmeza.sentencemaster.sm.contents.AllDataProcessingFromAnkiStyleJsonModel;
import com.talmeza.sentencemaster.sm.contents.Chinese2;
import com.talmeza.sentencemaster.sm.contents.Czech;
import com.talmeza.sentencemaster.sm.contents.Danish;
import com.talmeza.sentencemaster.sm.contents.Dutch;
import com.talmeza.sentencemaster.sm.contents.English;
import com.talmeza.sentencemaster.sm.contents.EnglishIDM1;
import com.talmeza.sentencemaster.sm.contents.Esperanto;
import com.talmeza.sentencemaster.sm.contents.Finnish;
import com.talmeza.sentencemaster.sm.contents.French;
import com.talmeza.sentencemaster.sm.contents.French5000Words;
import com.talmeza.sentencemaster.sm.contents.German;
import com.talmeza.sentencemaster.sm.contents.German5000Words;
import com.talmeza.sentencemaster.sm.contents.Greek;
import com.talmeza.sentencemaster.sm.contents.Hindi;
import com.talmeza.sentencemaster.sm.contents.Hungarian;
import com.talmeza.sentencemaster.sm.contents.Icelandic;
import com.talmeza.sentencemaster.sm.contents.Indonesian;
import com.talmeza.sentencemaster.sm.contents.Italian;
import com.talmeza.sentencemaster.sm.contents.Japanese;
import com.talmeza.sentencemaster.sm.contents.Korean;
import com.talmeza.sentencemaster.sm.contents.Korean2000Words;
import com.talmeza.sentencemaster.sm.contents.LanguageHelper;
import com.talmeza.sentencemaster.sm.contents.Polish;
import com.talmeza.sentencemaster.sm.contents.Portuguese;
import com.talmeza.sentencemaster.sm.contents.Romanian;
import com.talmeza.sentencemaster.sm.contents.Russian;
import com.talmeza.sentencemaster.sm.contents.Spanish;
import com.talmeza.sentencemaster.sm.contents.Spanish5000Words;
import com.talmeza.sentencemaster.sm.contents.Swedish;
import com.talmeza.sentencemaster.sm.contents.Thai;
import com.talmeza.sentencemaster.sm.contents.Turkish;
import com.talmeza.sentencemaster.sm.interfaces.CustomActionListener;
import com.talmeza.sentencemaster.sm.interfaces.CustomListener;
import com.talmeza.sentencemaster.sm.interfaces.CustomListener5;
import com.talmeza.sentencemaster.sm.interfaces.CustomProgressListener;
import com.talmeza.sentencemaster.sm.interfaces.CustomReturnIntegerListener;
import com.talmeza.sentencemaster.sm.modals.CustomModal;
import com.talmeza.sentencemaster.sm.modals.DataModal;
import com.talmeza.sentencemaster.sm.modals.Sentence;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class ContentHelper {
    /**
     * In-use sentences: the main set minus hidden ones, plus any extras merged by addExtraData,
     * ordered by length when that setting is on. Every method that changes it builds a new array
     * and reassigns the field, so a loop already iterating the old array is not affected.
     */
    public static Sentence[] sentences;
    /**
     * Extra data set minus its hidden sentences; it only joins the in-use array when addExtraData
     * is called.
     */
    public static Sentence[] extraSentences;
    /**
     * Holds sentences tagged "Hidden" at load time and those moved out by removeItems; addItems
     * moves chosen ones back into sentences.
     */
    public static ArrayList<Sentence> hiddenSentences = new ArrayList<>();
    /**
     * Every loaded sentence, hidden or not: main data first, then extras, in loader order.
     * findSentence and getSentenceBySentenceId treat an ID as an index into this list, so the IDs
     * set in prepareData must match these positions.
     */
    private static ArrayList<Sentence> allSentencesIncludeHidden = new ArrayList<>();

    /**
     * Appends extraSentences to the in-use array, re-sorts if the setting asks for it, then calls
     * listener.action(false). A null extraSentences only skips the append; the sort and the
     * callback still run.
     */
    public static void addExtraData(Context context, CustomActionListener listener) {
        // Arrays.asList gives a fixed-size list, so the copy into a new ArrayList is what lets
        // addAll work without an UnsupportedOperationException.
        ArrayList<Sentence> sentencesList = new ArrayList<>(Arrays.asList(sentences));
        if (ContentHelper.extraSentences != null) {
            sentencesList.addAll(new ArrayList<>(Arrays.asList(ContentHelper.extraSentences)));
        }
        // Sorting after the merge places the extras by length among the main sentences; with the
        // setting off they stay at the end.
        sentences = ArrayUtil.sentencesListAsArray(sentencesList);
        sortDataByLength(context);

        if (listener != null) {
            listener.action(false);
        }
    }

    /**
     * Moves each hidden sentence whose tempSentenceIDForUse is in the set back into sentences and
     * keeps the rest hidden. Example: hidden IDs [3, 7] and a set {7, 12} append sentence 7 and
     * leave [3] hidden; 12 matches no hidden sentence and is ignored.
     */
    public static void addItems(Context context, HashSet<Integer> listVisibleHiddenSentencesId) {
        ArrayList<Sentence> newHiddenSentences = new ArrayList<>();
        ArrayList<Sentence> sentencesList = new ArrayList<>(Arrays.asList(sentences));
        // Only hiddenSentences is scanned, so an ID that belongs to a sentence already in use is
        // never added a second time.
        for (Sentence sentence : hiddenSentences) {
            if (listVisibleHiddenSentencesId.contains(sentence.tempSentenceIDForUse)) {
                sentencesList.add(sentence);
            } else {
                newHiddenSentences.add(sentence);
            }
        }
        // The kept sentences go into a new list instead of being removed from hiddenSentences
        // inside the for-each loop, which would throw ConcurrentModificationException.
        hiddenSentences = new ArrayList<>(newHiddenSentences);
        sentences = ArrayUtil.sentencesListAsArray(sentencesList);
        sortDataByLength(context);
    }

    /**
     * Counts how often each word from getWords appears across all in-use sentences, on a
     * background thread, and passes the map to completionHandler on the UI thread. Example: two
     * sentences whose words are [go, home] and [go] give {go=2, home=1}. Keys are compared with
     * String.equals, so "Go" and "go" are counted apart.
     */
    public static void analyzeWords(CustomListener5 completionHandler) {
        new AsyncTask<Void, Integer, HashMap<String, Integer>>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected HashMap<String, Integer> doInBackground(Void... voids) {
                HashMap<String, Integer> analyzeWordsResult = new HashMap<>();
                // The for-each reads the sentences field once, so the whole count uses the array
                // present when the loop starts, even if another method replaces the field
                // meanwhile.
                for (Sentence sentence : sentences) {
                    for (String word : sentence.getWords()) {
                        // The first time a word is seen it is stored with 1; each later sighting
                        // reads the stored count and adds 1.
                        if (analyzeWordsResult.containsKey(word)) {
                            analyzeWordsResult.put(word, analyzeWordsResult.get(word) + 1);
                        } else {
                            analyzeWordsResult.put(word, 1);
                        }
                    }
                }

                return analyzeWordsResult;
            }

            @Override
            protected void onProgressUpdate(Integer... values) {
                super.onProgressUpdate(values);
            }

            @Override
            protected void onPostExecute(HashMap<String, Integer> analyzeWordsResult) {
                super.onPostExecute(analyzeWordsResult);

                // Runs on the UI thread after doInBackground returns; with a null handler the
                // counts are computed and then dropped.
                if (completionHandler != null) {
                    completionHandler.takeAction(analyzeWordsResult);
                }
            }
        }.execute();
    }

    /**
     * A new mutable list is built on each call, so callers may removeAll or shuffle it freely.
     * contains compares whole tokens, so "a lot of" matches only when the splitter returns that
     * whole phrase as one token.
     */
    static ArrayList<String> articleArray() {
        return new ArrayList<>(Arrays.asList("many", "much", "some", "any", "a lot of", "a", "an", "the"));
    }

    /**
     * True when MultiAppManager holds a stored ID string for this word kind, which lets
     * getSentences use it instead of scanning every sentence.
     */
    private static boolean checkReadyToUseSentencesContainedWordKind(Context context, String wordKind) {
        return MultiAppManager.getReadyToUseSentenceIdContainWordKind(context, wordKind) != null;
    }

    /**
     * Narrows sentenceInput by the filter text. The checks run in order and the first match wins,
     * so any filter containing "group" takes the group route, even one that also contains "tag".
     */
    private static ArrayList<Sentence> filterSentenceByFilterInfo(Context context, ArrayList<Sentence> sentenceInput, String filter) {
        // A null filter returns the input list itself, not a copy, as does the final else for a
        // filter that matches no branch.
        if (filter == null) {
            return sentenceInput;
        }
        ArrayList<Sentence> result = new ArrayList<>();
        if (filter.contains("group")) {
            for (Sentence sentence : sentenceInput) {
                if (GroupHelper.analyzeAndDecideSentenceIsBelongToAGroupWithGroupName(sentence, filter)) {
                    result.add(sentence);
                }
            }
        } else if (filter.contains("tag")) {
            // The tag, bookmark, learned and age filters build their own lists and ignore
            // sentenceInput, so the sentenceLimit and length checks of the caller do not apply to
            // them.
            result = new ArrayList<>(TagHelper.getTagSentenceInForeground(context, filter));
        } else if (filter.equalsIgnoreCase("Bookmarked")) {
            result = BookmarkHelper.getBookmarkedSentenceInForeground(context, null);
        } else if (filter.equalsIgnoreCase("Review learned sentences")) {
            result = new ArrayList<>(getListenedOrPractisedSentenceInForeground(context));
        } else if (filter.equals(GroupHelper.AGO_1_YESTERDAY) || (filter.startsWith("#") && filter.endsWith(" ago"))) {
            result = new ArrayList<>(getAgoSentenceInForeground(context, filter));
        } else if (filter.contains("Grammar quiz: ")) {
            for (Sentence sentence : sentenceInput) {
                if (sentence.subDataForGrammarInUsePackage.topic.equals(filter.replace("Grammar quiz: ", "").trim())) {
                    result.add(sentence);
                }
            }
        } else {
            return sentenceInput;
        }

        return result;
    }

    /**
     * Treats the ID as an index into allSentencesIncludeHidden, so hidden sentences can be found
     * too. An ID at or past the list size gives null, and a non-numeric ID throws
     * NumberFormatException.
     */
    public static Sentence findSentence(String sentenceID) {
        if (allSentencesIncludeHidden.size() > Integer.parseInt(sentenceID)) {
            return allSentencesIncludeHidden.get(Integer.parseInt(sentenceID));
        } else {
            return null;
        }
    }

    /**
     * Returns the sentence's tokens that are in AdjHelper's list, in sentence order with repeats
     * kept. Matching is exact, so case and punctuation depend on how LanguageHelper splits the
     * text.
     */
    public static String[] getAdjArrayInSentence(Context context, String sentence) {
        String[] wordArray = LanguageHelper.splitStringToArray(context, sentence);
        ArrayList<String> result = new ArrayList<>();
        ArrayList<String> adjArray = AdjHelper.adjArray();
        for (String word : wordArray) {
            if (adjArray.contains(word)) {
                result.add(word);
            }
        }

        return ArrayUtil.listAsArray(result);
    }

    /**
     * Returns the adjectives found in the sentence, then up to two random other adjectives from
     * the pool. Adding the first distractor needs more than one left in the pool, and adding the
     * second needs more than two: with 1 left none is added, with 2 left one, with 3 or more two.
     */
    public static String[] getAdjArrayInSentencePlusSomeOther(Context context, String sentence) {
        ArrayList<String> wordArray = ArrayUtil.arrayAsList(getAdjArrayInSentence(context, sentence));
        ArrayList<String> adjArray = AdjHelper.adjArray();
        // removeAll drops every pool entry equal to a word already found, so a distractor never
        // repeats a word of the sentence.
        adjArray.removeAll(wordArray);
        Collections.shuffle(adjArray);

        if (adjArray.size() > 1) {
            wordArray.add(adjArray.get(0));
        }

        if (adjArray.size() > 2) {
            wordArray.add(adjArray.get(1));
        }

        return ArrayUtil.listAsArray(wordArray);
    }

    /**
     * Same matching as getAdjArrayInSentence, using AdvHelper's adverb list.
     */
    public static String[] getAdverbArrayInSentence(Context context, String sentence) {
        String[] wordArray = LanguageHelper.splitStringToArray(context, sentence);
        ArrayList<String> result = new ArrayList<>();
        ArrayList<String> adverbArray = AdvHelper.adverbArray();
        for (String word : wordArray) {
            if (adverbArray.contains(word)) {
                result.add(word);
            }
        }

        return ArrayUtil.listAsArray(result);
    }

    /**
     * Same scheme as getAdjArrayInSentencePlusSomeOther: sentence adverbs first, then zero to two
     * shuffled adverbs not in the sentence, depending on how many remain in the pool.
     */
    public static String[] getAdverbArrayInSentencePlusSomeOther(Context context, String sentence) {
        ArrayList<String> wordArray = ArrayUtil.arrayAsList(getAdverbArrayInSentence(context, sentence));
        ArrayList<String> adverbArray = AdvHelper.adverbArray();
        adverbArray.removeAll(wordArray);
        Collections.shuffle(adverbArray);

        if (adverbArray.size() > 1) {
            wordArray.add(adverbArray.get(0));
        }

        if (adverbArray.size() > 2) {
            wordArray.add(adverbArray.get(1));
        }

        return ArrayUtil.listAsArray(wordArray);
    }

    /**
     * Runs getAgoSentenceInForeground on AsyncTask's default executor and gives the list to
     * customListener on the UI thread. customListener must not be null.
     */
    public static void getAgoSentenceInBackground(Context context, String filter, CustomListener customListener) {
        // The list is filled in doInBackground and read in onPostExecute; AsyncTask runs the
        // second only after the first returns.
        List<Sentence> result = new ArrayList<>();
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                result.addAll(getAgoSentenceInForeground(context, filter));
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                customListener.takeAction(result);
                super.onPostExecute(aVoid);
            }
        }.execute();
    }

    /**
     * Picks sentences by how long ago ProgressHelper last dated them. Only a CachDayModal with
     * unit "day" counts: "#yesterday" takes values 0–1, "#1 week ago" 7–13, "#2 weeks ago" 14–29,
     * "#1 month ago" 29–88, "#3 months ago" 89–179 and "#6 months ago" 180 and up. A value of 29
     * matches two cases, and values 2–6 match none.
     */
    static List<Sentence> getAgoSentenceInForeground(Context context, String filter) {
        List<Sentence> result = new ArrayList<>();
        // The source is getSentences with no limit and the "All sentences" filter, so hidden
        // sentences and those outside the word-count range are never returned.
        ArrayList<Sentence> sentenceList = getSentences(context, "all, no filter", "All sentences", null);
        for (Sentence sentence : sentenceList) {
            DateTimeFormatUtils.CachDayModal trackingDate = ProgressHelper.getDateTime(context, sentence);
            // A null filter or a filter that matches no case adds nothing, so the result is empty;
            // getDateTime is still called for every sentence.
            if (filter != null) {
                switch (filter) {
                    case "#yesterday":
                        if (trackingDate != null && trackingDate.unit.equals("day") && trackingDate.val < 2) {
                            result.add(sentence);
                        }
                        break;

                    case "#1 week ago":
                        if (trackingDate != null && trackingDate.unit.equals("day") && trackingDate.val >= 7 && trackingDate.val < 14) {
                            result.add(sentence);
                        }
                        break;

                    case "#2 weeks ago":
                        if (trackingDate != null && trackingDate.unit.equals("day") && trackingDate.val >= 14 && trackingDate.val < 30) {
                            result.add(sentence);
                        }
                        break;

                    case "#1 month ago":
                        if (trackingDate != null && trackingDate.unit.equals("day") && trackingDate.val >= 29 && trackingDate.val < 89) {
                            result.add(sentence);
                        }
                        break;

                    case "#3 months ago":
                        if (trackingDate != null && trackingDate.unit.equals("day") && trackingDate.val >= 89 && trackingDate.val < 180) {
                            result.add(sentence);
                        }
                        break;

                    case "#6 months ago":
                        if (trackingDate != null && trackingDate.unit.equals("day") && trackingDate.val >= 180) {
                            result.add(sentence);
                        }
                        break;
                }
            }
        }

        return result;
    }

    /**
     * Counts only the in-use array, so hidden sentences and unmerged extras are left out; before
     * data is loaded it gives 0.
     */
    public static int getAllSentencesNumber() {
        return sentences == null ? 0 : sentences.length;
    }

    /**
     * Same matching as getAdjArrayInSentence, using the fixed list from articleArray.
     */
    public static String[] getArticleArrayInSentence(Context context, String sentence) {
        String[] wordArray = LanguageHelper.splitStringToArray(context, sentence);
        ArrayList<String> result = new ArrayList<>();
        ArrayList<String> articleArray = articleArray();
        for (String word : wordArray) {
            if (articleArray.contains(word)) {
                result.add(word);
            }
        }

        return ArrayUtil.listAsArray(result);
    }

    /**
     * The article pool has eight entries. Example: for "the cat" the pool drops "the" and keeps
     * seven, so two random articles follow "the" in the result.
     */
    public static String[] getArticleArrayInSentencePlusSomeOther(Context context, String sentence) {
        ArrayList<String> wordArray = ArrayUtil.arrayAsList(getArticleArrayInSentence(context, sentence));
        ArrayList<String> articleArray = articleArray();
        articleArray.removeAll(wordArray);
        Collections.shuffle(articleArray);

        if (articleArray.size() > 1) {
            wordArray.add(articleArray.get(0));
        }

        if (articleArray.size() > 2) {
            wordArray.add(articleArray.get(1));
        }

        return ArrayUtil.listAsArray(wordArray);
    }

    /**
     * Caps n at the number given by LanguageHelper.sentenceLimit: n = 50 with a limit of "20"
     * gives 20, and n = 5 gives 5. A limit string that is not a number throws
     * NumberFormatException.
     */
    public static int getLimit(int n) {
        String countString = LanguageHelper.sentenceLimit();
        int count = Integer.parseInt(countString);
        return Math.min(n, count);
    }

    /**
     * Gives the same result as getLimit(int), using the same limit string.
     */
    public static int getLimit(Context context, int n) {
        String countString = LanguageHelper.sentenceLimit();
        int count = Integer.parseInt(countString);
        return Math.min(n, count);
    }

    /**
     * Background wrapper for getListenedOrPractisedSentenceInForeground that runs on the default
     * executor. The list reaches customListener on the UI thread.
     */
    public static void getListenedOrPractisedSentenceInBackground(Context context, CustomListener customListener) {
        List<Sentence> result = new ArrayList<>();
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                result.addAll(getListenedOrPractisedSentenceInForeground(context));
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                customListener.takeAction(result);
                super.onPostExecute(aVoid);
            }
        }.execute();
    }

    /**
     * A sentence counts as learned if either tracking count, for LISTEN or PRACTICE, is above zero.
     * Each sentence is added once.
     */
    static List<Sentence> getListenedOrPractisedSentenceInForeground(Context context) {
        // Sentences come from getSentences with no limit and the "All sentences" filter, so only
        // in-use sentences within the word-count range can be included.
        List<Sentence> result = new ArrayList<>();
        ArrayList<Sentence> sentenceList = getSentences(context, "all, no filter", "All sentences", null);
        for (Sentence sentence : sentenceList) {
            int t = ProgressHelper.getTrackingCountOfSentence(context, sentence, ProgressHelper.LISTEN);
            int pr = ProgressHelper.getTrackingCountOfSentence(context, sentence, ProgressHelper.PRACTICE);
            if (pr > 0) {
                result.add(sentence);
            } else if (t > 0) {
                result.add(sentence);
            }
        }
        try {
            // Collections.sort is stable, so sentences the comparator reports as equal keep the
            // order they had in the list.
            Collections.sort(result, new Comparator<Sentence>() {
                @Override
                public int compare(Sentence sentence1, Sentence sentence2) {
                    DateTimeFormatUtils.CachDayModal date1 = ProgressHelper.getDateTime(context, sentence1);
                    DateTimeFormatUtils.CachDayModal date2 = ProgressHelper.getDateTime(context, sentence2);
                    // Gives an ascending order by last date. If sentence2's date is after
                    // sentence1's the result is -1, which puts sentence1 first; equal dates give
                    // 0, and an earlier sentence2 gives 1.
                    int result = 1;
                    try {
                        if (date2.getDate().after(date1.getDate())) {
                            result = -1;
                        } else if (!date2.getDate().before(date1.getDate())) {
                            result = 0;
                        }
                    } catch (Exception exception) {
                        // a missing date keeps the value decided so far
                    }
                    return result;
                }
            });
        } catch (Exception exception) {
            // If sorting throws, the exception is logged and the list is returned in whatever
            // order it has at that point.
            exception.printStackTrace();
        }

        return result;
    }

    /**
     * Background wrapper for getListenedSentenceInForeground that runs on the default executor;
     * customListener gets the list on the UI thread.
     */
    public static void getListenedSentenceInBackground(Context context, String filter, CustomListener customListener) {
        List<Sentence> result = new ArrayList<>();
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                result.addAll(getListenedSentenceInForeground(context, filter));
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                customListener.takeAction(result);
                super.onPostExecute(aVoid);
            }
        }.execute();
    }

    /**
     * Selects sentences by target, using filter text. "Unarchived target" keeps sentences that do
     * not pass checkSentence against the first target, or keeps every sentence when there are no
     * targets. "Archived target: X" keeps sentences that pass the target whose label is X. A null
     * filter or any other text gives an empty list.
     */
    static List<Sentence> getListenedSentenceInForeground(Context context, String filter) {
        List<Sentence> result = new ArrayList<>();
        ArrayList<Sentence> sentenceList = getSentences(context, "all, no filter", "All sentences", null);
        for (Sentence sentence : sentenceList) {
            if (filter != null) {
                // The two tests are separate ifs, not else-if, so text containing both markers
                // would add a sentence once for each test it passes.
                if (filter.contains("Unarchived target")) {
                    if (!TargetHelper.getTargets(context).isEmpty()) {
                        if (!TargetHelper.checkSentence(context, sentence, TargetHelper.getTargets(context).get(0))) {
                            result.add(sentence);
                        }
                    } else {
                        result.add(sentence);
                    }
                }
                if (filter.contains("Archived target: ")) {
                    // replaceAll takes a regular expression, but "Archived target: " holds no
                    // special characters, so it removes the prefix literally before trimming.
                    if (TargetHelper.checkSentence(context, sentence, TargetHelper.getTargetByLabel(context, filter.replaceAll("Archived target: ", "").trim()))) {
                        result.add(sentence);
                    }
                }
            }
        }

        return result;
    }

    /**
     * Same matching as getAdjArrayInSentence, using the nine-entry list from modalVerbArray.
     */
    public static String[] getModalVerbArrayInSentence(Context context, String sentence) {
        String[] wordArray = LanguageHelper.splitStringToArray(context, sentence);
        ArrayList<String> result = new ArrayList<>();
        ArrayList<String> verbArray = modalVerbArray();
        for (String word : wordArray) {
            if (verbArray.contains(word)) {
                result.add(word);
            }
        }

        return ArrayUtil.listAsArray(result);
    }

    /**
     * Sentence modals first, then up to two shuffled modals from the other entries. Example: "you
     * must go" leaves eight in the pool, so two are added.
     */
    public static String[] getModalVerbArrayInSentencePlusSomeOther(Context context, String sentence) {
        ArrayList<String> wordArray = ArrayUtil.arrayAsList(getModalVerbArrayInSentence(context, sentence));
        ArrayList<String> verbArray = modalVerbArray();
        verbArray.removeAll(wordArray);
        Collections.shuffle(verbArray);

        if (verbArray.size() > 1) {
            wordArray.add(verbArray.get(0));
        }

        if (verbArray.size() > 2) {
            wordArray.add(verbArray.get(1));
        }

        return ArrayUtil.listAsArray(wordArray);
    }

    /**
     * Same matching as getAdjArrayInSentence, using NounHelper's list.
     */
    public static String[] getNounArrayInSentence(Context context, String sentence) {
        String[] wordArray = LanguageHelper.splitStringToArray(context, sentence);
        ArrayList<String> result = new ArrayList<>();
        ArrayList<String> nounArray = NounHelper.nounArray();
        for (String word : wordArray) {
            if (nounArray.contains(word)) {
                result.add(word);
            }
        }

        return ArrayUtil.listAsArray(result);
    }

    /**
     * Same distractor scheme as the adjective version, drawing from the nouns not found in the
     * sentence.
     */
    public static String[] getNounArrayInSentencePlusSomeOther(Context context, String sentence) {
        ArrayList<String> wordArray = ArrayUtil.arrayAsList(getNounArrayInSentence(context, sentence));
        ArrayList<String> nounArray = NounHelper.nounArray();
        nounArray.removeAll(wordArray);
        Collections.shuffle(nounArray);

        if (nounArray.size() > 1) {
            wordArray.add(nounArray.get(0));
        }

        if (nounArray.size() > 2) {
            wordArray.add(nounArray.get(1));
        }

        return ArrayUtil.listAsArray(wordArray);
    }

    /**
     * Same matching as getAdjArrayInSentence, using the ten-entry list from prepArray.
     */
    public static String[] getPrepositionArrayInSentence(Context context, String sentence) {
        String[] wordArray = LanguageHelper.splitStringToArray(context, sentence);
        ArrayList<String> result = new ArrayList<>();
        ArrayList<String> prepArray = prepArray();
        for (String word : wordArray) {
            if (prepArray.contains(word)) {
                result.add(word);
            }
        }

        return ArrayUtil.listAsArray(result);
    }

    /**
     * Same distractor scheme as the adjective version: found prepositions first, then up to two
     * from the ones not in the sentence.
     */
    public static String[] getPrepositionArrayInSentencePlusSomeOther(Context context, String sentence) {
        ArrayList<String> wordArray = ArrayUtil.arrayAsList(getPrepositionArrayInSentence(context, sentence));
        ArrayList<String> prepArray = prepArray();
        prepArray.removeAll(wordArray);
        Collections.shuffle(prepArray);

        if (prepArray.size() > 1) {
            wordArray.add(prepArray.get(0));
        }

        if (prepArray.size() > 2) {
            wordArray.add(prepArray.get(1));
        }

        return ArrayUtil.listAsArray(wordArray);
    }

    /**
     * Returns n random sentences from the unfiltered, uncapped in-use set. There is no cap against
     * the list size, so n larger than the number available throws IndexOutOfBoundsException.
     */
    public static List<Sentence> getRandomSentence(Context context, int n) {
        List<Sentence> result = new ArrayList<>();
        ArrayList<Sentence> allSentences = ContentHelper.getSentences(
                context,
                "all, no filter",
                "All sentences", null);
        // getSentences fills a new list for "all, no filter", so this shuffle does not reorder the
        // static sentences array.
        Collections.shuffle(allSentences);
        for (int i = 0; i < n; i++) {
            result.add(allSentences.get(i));
        }

        return result;
    }

    /**
     * Keeps the sentences of filteredSentences whose IDs appear in the stored ID string for this
     * word kind, in filteredSentences order. With no stored string the result is an empty list.
     */
    public static ArrayList<Sentence> getReadyToUseSentencesContainedWordKind(Context context, String wordKind, ArrayList<Sentence> filteredSentences) {
        String readyToUseSentencesContainedWordKind = MultiAppManager.getReadyToUseSentenceIdContainWordKind(context, wordKind);
        if (readyToUseSentencesContainedWordKind == null) {
            return new ArrayList<>();
        }
        ArrayList<Integer> readyToUseSentenceContainedWordKindIdList = new ArrayList<>();
        // The stored string is IDs joined by "-", as getSentenceByWordKind builds it: "3-8-12"
        // becomes [3, 8, 12]. A part that is not a number throws NumberFormatException.
        String[] sentenceIdParts = readyToUseSentencesContainedWordKind.split("-");
        for (String sentenceId : sentenceIdParts) {
            readyToUseSentenceContainedWordKindIdList.add(Integer.valueOf(sentenceId));
        }
        ArrayList<Sentence> matchedSentences = new ArrayList<>();
        for (Sentence sentence : filteredSentences) {
            if (readyToUseSentenceContainedWordKindIdList.contains(sentence.tempSentenceIDForUse)) {
                matchedSentences.add(sentence);
            }
        }

        return matchedSentences;
    }

    /**
     * Looks up by index like findSentence, but a non-numeric ID is logged and gives null instead
     * of throwing.
     */
    public static Sentence getSentenceBySentenceId(String sentenceId) {
        int id;
        int size;
        try {
            id = Integer.parseInt(sentenceId);
            size = allSentencesIncludeHidden.size();
        } catch (Exception exception) {
            exception.printStackTrace();

            return null;
        }
        // An ID at or past the size of allSentencesIncludeHidden gives null.
        if (id < size) {
            return allSentencesIncludeHidden.get(Integer.parseInt(sentenceId));
        } else {
            return null;
        }
    }

    /**
     * Scans the sentences for words of one kind: "adj", "v", "adv" or "n". It returns the matches
     * along with their IDs joined by "-". Any other kind returns an empty list and a null string.
     * A null filteredSentences means every in-use sentence is scanned.
     */
    public static CustomModal getSentenceByWordKind(String wordKind, Context context, ArrayList<Sentence> filteredSentences, CustomReturnIntegerListener customReturnIntegerListener) {
        if (filteredSentences == null) {
            filteredSentences = new ArrayList<>(Arrays.asList(sentences));
        }
        String readyToUseSentencesContainedWordKind = null;
        ArrayList<Sentence> matchedSentences = new ArrayList<>();
        int count = 0;
        // A sentence is added once for each word of the list it contains. For example, a sentence
        // with two listed adjectives appears twice in matchedSentences, and its ID twice in the
        // string, as in "4-4-9".
        if (wordKind.equals("adj")) {
            ArrayList<String> wordArray = AdjHelper.adjArray();
            for (Sentence sentence : filteredSentences) {
                count++;
                // Progress is reported once per sentence as an integer percent in a String: the
                // 3rd of 8 sentences gives 3 * 100 / 8 = "37". The listener must not be null. An
                // empty input never reaches this line, so it cannot divide by zero.
                customReturnIntegerListener.actionReturnInt(count * 100 / filteredSentences.size() + "");
                for (String word : wordArray) {
                    ArrayList<String> wordList = ArrayUtil.arrayAsList(LanguageHelper.splitStringToArray(context, sentence.sentenceContent(context)));
                    if (wordList.contains(word)) {
                        matchedSentences.add(sentence);
                        if (readyToUseSentencesContainedWordKind == null) {
                            readyToUseSentencesContainedWordKind = sentence.tempSentenceIDForUse + "";
                        } else {
                            readyToUseSentencesContainedWordKind = readyToUseSentencesContainedWordKind + "-" + sentence.tempSentenceIDForUse;
                        }
                    }
                }
            }
        }
        if (wordKind.equals("v")) {
            ArrayList<String> wordArray = VerbHelper.verbArray();
            for (Sentence sentence : filteredSentences) {
                count++;
                customReturnIntegerListener.actionReturnInt(count * 100 / filteredSentences.size() + "");
                for (String word : wordArray) {
                    ArrayList<String> wordList = ArrayUtil.arrayAsList(LanguageHelper.splitStringToArray(context, sentence.sentenceContent(context)));
                    if (wordList.contains(word)) {
                        matchedSentences.add(sentence);
                        if (readyToUseSentencesContainedWordKind == null) {
                            readyToUseSentencesContainedWordKind = sentence.tempSentenceIDForUse + "";
                        } else {
                            readyToUseSentencesContainedWordKind = readyToUseSentencesContainedWordKind + "-" + sentence.tempSentenceIDForUse;
                        }
                    }
                }
            }
        }
        if (wordKind.equals("adv")) {
            ArrayList<String> wordArray = AdvHelper.adverbArray();
            for (Sentence sentence : filteredSentences) {
                count++;
                customReturnIntegerListener.actionReturnInt(count * 100 / filteredSentences.size() + "");
                for (String word : wordArray) {
                    ArrayList<String> wordList = ArrayUtil.arrayAsList(LanguageHelper.splitStringToArray(context, sentence.sentenceContent(context)));
                    if (wordList.contains(word)) {
                        matchedSentences.add(sentence);
                        if (readyToUseSentencesContainedWordKind == null) {
                            readyToUseSentencesContainedWordKind = sentence.tempSentenceIDForUse + "";
                        } else {
                            readyToUseSentencesContainedWordKind = readyToUseSentencesContainedWordKind + "-" + sentence.tempSentenceIDForUse;
                        }
                    }
                }
            }
        }
        if (wordKind.equals("n")) {
            ArrayList<String> wordArray = NounHelper.nounArray();
            for (Sentence sentence : filteredSentences) {
                count++;
                customReturnIntegerListener.actionReturnInt(count * 100 / filteredSentences.size() + "");
                for (String word : wordArray) {
                    ArrayList<String> wordList = ArrayUtil.arrayAsList(LanguageHelper.splitStringToArray(context, sentence.sentenceContent(context)));
                    if (wordList.contains(word)) {
                        matchedSentences.add(sentence);
                        if (readyToUseSentencesContainedWordKind == null) {
                            readyToUseSentencesContainedWordKind = sentence.tempSentenceIDForUse + "";
                        } else {
                            readyToUseSentencesContainedWordKind = readyToUseSentencesContainedWordKind + "-" + sentence.tempSentenceIDForUse;
                        }
                    }
                }
            }
        }

        return new CustomModal(matchedSentences, readyToUseSentencesContainedWordKind);
    }

    /**
     * Query pipeline: getSentences1 applies sentenceLimit and the word-count range,
     * filterSentenceByFilterInfo applies the group, tag, bookmark or date filter, and the switch
     * then selects by question kind. sentenceLimit must be null or a number string.
     */
    public static ArrayList<Sentence> getSentences(Context context, String questionKind, String filter, String sentenceLimit) {
        ArrayList<Sentence> result = new ArrayList<>();
        ArrayList<Sentence> sentenceArray = new ArrayList<>();
        ArrayList<Sentence> normalSentences = getSentences1(context, sentenceLimit);
        ArrayList<Sentence> filteredSentences = filterSentenceByFilterInfo(context, normalSentences, filter);
        switch (questionKind) {
            // The result is a new list filled with the filter output, so callers may shuffle or
            // change it without touching the static data.
            case "all, no filter":
                result.addAll(filterSentenceByFilterInfo(context, normalSentences, filter));
                break;

            case "adjective":
                // Uses the stored ID list when one exists and otherwise scans with a progress
                // listener that does nothing. The scan runs on the calling thread and can be slow.
                if (checkReadyToUseSentencesContainedWordKind(context, "adj")) {
                    result = getReadyToUseSentencesContainedWordKind(context, "adj", filteredSentences);
                } else {
                    result = getSentenceByWordKind("adj", context, filteredSentences, new CustomReturnIntegerListener() {
                        @Override
                        public void actionReturnInt(String integer) {
                        }
                    }).l;
                }
                break;

            case "verb":
                if (checkReadyToUseSentencesContainedWordKind(context, "v")) {
                    result = getReadyToUseSentencesContainedWordKind(context, "v", filteredSentences);
                } else {
                    result = getSentenceByWordKind("v", context, filteredSentences, new CustomReturnIntegerListener() {
                        @Override
                        public void actionReturnInt(String integer) {
                        }
                    }).l;
                }
                break;

            case "noun":
                if (checkReadyToUseSentencesContainedWordKind(context, "n")) {
                    result = getReadyToUseSentencesContainedWordKind(context, "n", filteredSentences);
                } else {
                    result = getSentenceByWordKind("n", context, filteredSentences, new CustomReturnIntegerListener() {
                        @Override
                        public void actionReturnInt(String integer) {
                        }
                    }).l;
                }
                break;

            case "adverb":
                if (checkReadyToUseSentencesContainedWordKind(context, "adv")) {
                    result = getReadyToUseSentencesContainedWordKind(context, "adv", filteredSentences);
                } else {
                    result = getSentenceByWordKind("adv", context, filteredSentences, new CustomReturnIntegerListener() {
                        @Override
                        public void actionReturnInt(String integer) {
                        }
                    }).l;
                }
                break;

            // As in getSentenceByWordKind, a sentence is added once per matching word. "on the
            // desk in the room" is added twice, for "on" and for "in".
            case "preposition":
                ArrayList<String> prepArray = prepArray();
                for (Sentence sentence : filteredSentences) {
                    for (String word : prepArray) {
                        if (ArrayUtil.arrayAsList(LanguageHelper.splitStringToArray(context, sentence.sentenceContent(context))).contains(word)) {
                            sentenceArray.add(sentence);
                        }
                    }
                }

                result = sentenceArray;
                break;

            case "article":
                ArrayList<String> articleArray = articleArray();
                for (Sentence sentence : filteredSentences) {
                    for (String word : articleArray) {
                        if (ArrayUtil.arrayAsList(LanguageHelper.splitStringToArray(context, sentence.sentenceContent(context))).contains(word)) {
                            sentenceArray.add(sentence);
                        }
                    }
                }

                result = sentenceArray;
                break;

            case "tobe":
                ArrayList<String> tobeArray = tobeVerbArray();
                for (Sentence sentence : filteredSentences) {
                    for (String word : tobeArray) {
                        if (ArrayUtil.arrayAsList(LanguageHelper.splitStringToArray(context, sentence.sentenceContent(context))).contains(word)) {
                            sentenceArray.add(sentence);
                        }
                    }
                }

                result = sentenceArray;
                break;

            case "modal":
                ArrayList<String> modalsArray = modalVerbArray();
                for (Sentence sentence : filteredSentences) {
                    for (String word : modalsArray) {
                        if (ArrayUtil.arrayAsList(LanguageHelper.splitStringToArray(context, sentence.sentenceContent(context))).contains(word)) {
                            sentenceArray.add(sentence);
                        }
                    }
                }

                result = sentenceArray;
                break;

            // Keeps sentences whose text splits into at least two tokens.
            case "build sentence":
                for (Sentence sentence : filteredSentences) {
                    if (LanguageHelper.splitStringToArray(context, sentence.getSentence(context)).length >= 2) {
                        sentenceArray.add(sentence);
                    }
                }

                result = sentenceArray;
                break;

            // When MultiAppManager.defineAppIsLearningEnglishAppNoNativeDef is true, only
            // sentences with a custom note are kept; otherwise the result matches "all, no
            // filter".
            case "other":
                if (MultiAppManager.defineAppIsLearningEnglishAppNoNativeDef(context)) {
                    for (Sentence sentence : filteredSentences) {
                        if (sentence.checkSentenceHasCustomNoted(context)) {
                            sentenceArray.add(sentence);
                        }
                    }
                    result = sentenceArray;
                } else {
                    result.addAll(filterSentenceByFilterInfo(context, normalSentences, filter));
                }

                break;

            // Keeps only sentences that report they can be used in the select-character quiz.
            case "select char to fill in sentence":
                for (Sentence sentence : filteredSentences) {
                    if (sentence.checkSentenceCanBeUsedInSelectCharToFillSentenceQuiz(context)) {
                        sentenceArray.add(sentence);
                    }
                }
                result = sentenceArray;
                break;

            // Keeps sentences that QuestionKindHelper reports as having a learned word to fill in.
            case "fill in learned word":
                for (Sentence sentence : filteredSentences) {
                    if (QuestionKindHelper.checkIfSentenceHasSelectLearningWordToFillTheSentenceQuiz(sentence)) {
                        sentenceArray.add(sentence);
                    }
                }

                result = sentenceArray;
                break;

            default:
                // unknown question kinds give an empty list
                if (questionKind.startsWith("Grammar quiz: ")) {
                    for (Sentence sentence : filteredSentences) {
                        if (sentence.subDataForGrammarInUsePackage.topic.equals(questionKind.replace("Grammar quiz: ", "").trim())) {
                            sentenceArray.add(sentence);
                        }
                    }

                    result = sentenceArray;
                }
                break;
        }

        return result;
    }

    /**
     * Walks the in-use array in order and keeps sentences with at least one token and no more than
     * LanguageHelper's maximum. With a limit of "20", the scan stops once 20 are kept, so later
     * sentences are not split at all.
     */
    private static ArrayList<Sentence> getSentences1(Context context, String sentenceLimit) {
        ArrayList<Sentence> sentenceArrayList = new ArrayList<>();
        for (Sentence sentence : sentences) {
            ArrayList<String> wordList = ArrayUtil.arrayAsList(LanguageHelper.splitStringToArray(context, sentence.getSentence(context)));
            if (wordList.size() >= 1 && wordList.size() <= LanguageHelper.getACharacterNumberStandardThatNotTooLong()) {
                sentenceArrayList.add(sentence);
            } else {
                LogUtils.log("", "");
            }

            // The limit counts kept sentences only, so rejected sentences do not use up the limit.
            if (sentenceLimit != null && sentenceArrayList.size() == Integer.parseInt(sentenceLimit)) {
                break;
            }
        }

        return sentenceArrayList;
    }

    /**
     * Runs getSentences on THREAD_POOL_EXECUTOR, so it can run in parallel with other tasks,
     * unlike the wrappers above, which use the default serial executor. groupNameToFilter is
     * passed as the filter.
     */
    public static void getSentencesInBackground(Context context, String filterByQuestionKind, String groupNameToFilter, CustomListener customListener, String sentenceLimit) {
        List<Sentence> finalResult = new ArrayList<>();
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                ArrayList<Sentence> result = getSentences(
                        context,
                        filterByQuestionKind,
                        groupNameToFilter,
                        sentenceLimit
                );

                finalResult.addAll(result);

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                customListener.takeAction(finalResult);

                super.onPostExecute(aVoid);
            }

            @Override
            protected void onProgressUpdate(Void... values) {
                super.onProgressUpdate(values);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Same matching as getAdjArrayInSentence, using the eleven-entry list from tobeVerbArray.
     */
    public static String[] getToBeVerbArrayInSentence(Context context, String sentence) {
        String[] wordArray = LanguageHelper.splitStringToArray(context, sentence);
        ArrayList<String> result = new ArrayList<>();
        ArrayList<String> verbArray = tobeVerbArray();
        for (String word : wordArray) {
            if (verbArray.contains(word)) {
                result.add(word);
            }
        }

        return ArrayUtil.listAsArray(result);
    }

    /**
     * Same distractor scheme: the to-be forms found in the sentence first, then up to two forms
     * from the rest of the list.
     */
    public static String[] getToBeVerbArrayInSentencePlusSomeOther(Context context, String sentence) {
        ArrayList<String> wordArray = ArrayUtil.arrayAsList(getToBeVerbArrayInSentence(context, sentence));
        ArrayList<String> verbArray = tobeVerbArray();
        verbArray.removeAll(wordArray);
        Collections.shuffle(verbArray);

        if (verbArray.size() > 1) {
            wordArray.add(verbArray.get(0));
        }

        if (verbArray.size() > 2) {
            wordArray.add(verbArray.get(1));
        }

        return ArrayUtil.listAsArray(wordArray);
    }

    /**
     * Unlike the other word-kind lookups, this walks the verb list and checks it against the
     * sentence, so the result follows verb-list order. A verb is listed once per entry in the verb
     * list, however often the sentence repeats it.
     */
    public static String[] getVerbArrayInSentence(Context context, String sentence) {
        String[] wordArray = LanguageHelper.splitStringToArray(context, sentence);
        ArrayList<String> result = new ArrayList<>();
        ArrayList<String> verbArray = VerbHelper.verbArray();
        ArrayList<String> wordList = ArrayUtil.arrayAsList(wordArray);

        for (String word : verbArray) {
            if (wordList.contains(word)) {
                result.add(word);
            }
        }

        return ArrayUtil.listAsArray(result);
    }

    /**
     * Same distractor scheme as the adjective version, drawing from the verbs not found in the
     * sentence.
     */
    public static String[] getVerbArrayInSentencePlusSomeOther(Context context, String sentence) {
        ArrayList<String> wordArray = ArrayUtil.arrayAsList(getVerbArrayInSentence(context, sentence));
        ArrayList<String> verbArray = VerbHelper.verbArray();
        verbArray.removeAll(wordArray);
        Collections.shuffle(verbArray);

        if (verbArray.size() > 1) {
            wordArray.add(verbArray.get(0));
        }

        if (verbArray.size() > 2) {
            wordArray.add(verbArray.get(1));
        }

        return ArrayUtil.listAsArray(wordArray);
    }

    /**
     * A new mutable list on each call, so callers' removeAll and shuffle do not affect later
     * calls.
     */
    static ArrayList<String> modalVerbArray() {
        return new ArrayList<>(Arrays.asList("can", "could", "may", "might", "shall", "should", "will", "would", "must"));
    }

    /**
     * Passes the content positions, audio position and both JSON file names from dataModal to the
     * JSON loader. dataModal must not be null, since its fields are read before the call.
     */
    public static Sentence[] parseData(Context context, boolean mainData, DataModal dataModal, CustomProgressListener customProgressListener) {
        return AllDataProcessingFromAnkiStyleJsonModel.prepareData(
                context,
                mainData,
                dataModal,
                dataModal.contentPositions,
                dataModal.audioPosition,
                dataModal.firstJsonFileName,
                dataModal.secondJsonFileName,
                customProgressListener
        );
    }

    /**
     * Like articleArray, this list holds a multi-word entry, "in front of", which only matches a
     * single token equal to the whole phrase.
     */
    static ArrayList<String> prepArray() {
        return new ArrayList<>(Arrays.asList("on", "in", "at", "off", "into", "under", "behind", "in front of", "beside", "about"));
    }

    /**
     * Moves in-use sentences whose IDs are in the set onto the end of hiddenSentences and rebuilds
     * the array from the rest. IDs not present in sentences are ignored, and unmerged extras are
     * not touched.
     */
    public static void removeItems(Context context, HashSet<Integer> listHiddenSentencesId) {
        ArrayList<Sentence> newSentences = new ArrayList<>();
        for (Sentence sentence : sentences) {
            if (!listHiddenSentencesId.contains(sentence.tempSentenceIDForUse)) {
                newSentences.add(sentence);
            } else {
                hiddenSentences.add(sentence);
            }
        }

        sentences = ArrayUtil.sentencesListAsArray(newSentences);
        sortDataByLength(context);
    }

    /**
     * Does nothing unless the "sort data by length" setting is true, which defaults to false. It
     * sorts by the character length of each sentence's sentenceContent field, shortest first:
     * "Hi." (3) comes before "Hello." (6). Collections.sort is stable, so equal lengths keep their
     * current order.
     */
    private static void sortDataByLength(Context context) {
        boolean sortDataByLength = SettingHelper.getAppSetting(context, "sort data by length", false);
        if (sortDataByLength) {
            ArrayList<Sentence> sentenceArrayList = new ArrayList<>(Arrays.asList(sentences));
            Collections.sort(sentenceArrayList, new Comparator<Sentence>() {
                @Override
                public int compare(Sentence o1, Sentence o2) {
                    return (o1.sentenceContent.length() > o2.sentenceContent.length()) ? 1
                            : (o1.sentenceContent.length() < o2.sentenceContent.length()) ? -1 : 0;
                }
            });
            sentences = ArrayUtil.sentencesListAsArray(sentenceArrayList);
        }
    }

    static ArrayList<String> tobeVerbArray() {
        return new ArrayList<>(Arrays.asList("be", "am", "is", "are", "was", "were", "are being", "have been", "will be", "was being", "had been"));
    }

    /**
     * Loads the main set (mainData true) or the extra set for the current language and fills the
     * static fields. The main set must be loaded first, because numbering the extras reads
     * sentences.length.
     */
    public void prepareData(Context context, boolean mainData, CustomProgressListener customProgressListener) {
        String language = MultiAppManager.getLanguage();
        Sentence[] sentences = null;
        // Switching on a String throws NullPointerException if getLanguage returns null.
        switch (language) {
            case "japanese":
                sentences = Japanese.prepareData2(context, mainData, customProgressListener);
                break;
            case "french":
                sentences = French.prepareData(context, mainData, customProgressListener);
                break;
            case "english":
                // For "english" only main data is loaded. An extra load leaves sentences null, so
                // extraSentences becomes null and addExtraData then adds nothing.
                if (mainData) {
                    sentences = English.prepareData();
                }
                break;
            case "german":
                sentences = German.prepareData(context, mainData, customProgressListener);
                break;
            case "spanish":
                sentences = Spanish.prepareData(context, mainData, customProgressListener);
                break;
            case "russian":
                sentences = Russian.prepareData(context, mainData, customProgressListener);
                break;
            case "korean":
                sentences = Korean.prepareData(context, mainData, customProgressListener);
                break;
            case "portuguese":
                sentences = Portuguese.prepareData(context, mainData, customProgressListener);
                break;
            case "chinese":
                sentences = Chinese2.prepareData2(context, mainData, customProgressListener);
                break;
            case "italian":
                sentences = Italian.prepareData(context, mainData, customProgressListener);
                break;
            case "dutch":
                sentences = Dutch.prepareData(context, mainData, customProgressListener);
                break;
            case "danish":
                sentences = Danish.prepareData(context, mainData, customProgressListener);
                break;
            case "swedish":
                sentences = Swedish.prepareData(context, mainData, customProgressListener);
                break;
            case "icelandic":
                sentences = Icelandic.prepareData(context, mainData, customProgressListener);
                break;
            case "romanian":
                sentences = Romanian.prepareData(context, mainData, customProgressListener);
                break;
            case "finnish":
                sentences = Finnish.prepareData(context, mainData, customProgressListener);
                break;
            case "hungarian":
                sentences = Hungarian.prepareData(context, mainData, customProgressListener);
                break;
            case "turkish":
                sentences = Turkish.prepareData(context, mainData, customProgressListener);
                break;
            case "hindi":
                sentences = Hindi.prepareData(context, mainData, customProgressListener);
                break;
            case "polish":
                sentences = Polish.prepareData(context, mainData, customProgressListener);
                break;
            case "greek":
                sentences = Greek.prepareData(context, mainData, customProgressListener);
                break;
            case "czech":
                sentences = Czech.prepareData(context, mainData, customProgressListener);
                break;
            case "indonesian":
                sentences = Indonesian.prepareData(context, mainData, customProgressListener);
                break;
            case "esperanto":
                sentences = Esperanto.prepareData(context, mainData, customProgressListener);
                break;
            case "thai":
                sentences = Thai.prepareData(context, mainData, customProgressListener);
                break;
            case "english idioms":
                sentences = EnglishIDM1.prepareData(context, mainData, customProgressListener);
                break;
            case "french 5000 words":
                sentences = French5000Words.prepareData(context, mainData, customProgressListener);
                break;
            case "german 4000 words":
                sentences = German5000Words.prepareData(context, mainData, customProgressListener);
                break;
            case "spanish 5000 words":
                sentences = Spanish5000Words.prepareData(context, mainData, customProgressListener);
                break;
            case "korean 3000 words":
                sentences = Korean2000Words.prepareData(context, mainData, customProgressListener);
                break;

            // Any language not listed falls back to the JSON data described by MultiAppManager's
            // DataModal.
            default:
                sentences = parseData(context, mainData, MultiAppManager.getDataModal(context), customProgressListener);
                break;
        }

        if (mainData) {
            ContentHelper.sentences = sentences;

            if (ContentHelper.sentences != null) {
                // Added before the hidden split, so hidden sentences can still be found by ID.
                allSentencesIncludeHidden.addAll(Arrays.asList(sentences));
                // Each main sentence gets its array index, which is also its position in
                // allSentencesIncludeHidden when that list held nothing before.
                for (int i = 0; i < ContentHelper.sentences.length; i++) {
                    ContentHelper.sentences[i].setSentenceID(i);
                }

                ArrayList<Sentence> sentenceInUseArrayList = new ArrayList<>();
                for (Sentence sentence : ContentHelper.sentences) {
                    sentence.selfFixInvalidData();

                    // The hidden check looks up the "Hidden" tag by the sentence's
                    // tempSentenceIDForUse as a string.
                    if (!TagHelper.containedSentence(context, "Hidden", sentence.tempSentenceIDForUse + "")) {
                        sentenceInUseArrayList.add(sentence);
                    } else {
                        hiddenSentences.add(sentence);
                    }
                }

                Sentence[] sentenceInUseArray = ArrayUtil.sentencesListAsArray(sentenceInUseArrayList);
                ContentHelper.sentences = sentenceInUseArray;

                // Only the main set is sorted here; extras are placed by length when addExtraData
                // merges them.
                sortDataByLength(context);
            }
        } else {
            ContentHelper.extraSentences = sentences;
            if (ContentHelper.extraSentences != null) {
                allSentencesIncludeHidden.addAll(Arrays.asList(ContentHelper.extraSentences));
                // Extras are numbered after the main count: with 100 main sentences, 5 of them
                // hidden, extra i gets 95 + 5 + i = 100 + i, its position in
                // allSentencesIncludeHidden. This holds only while sentences.length plus
                // hiddenSentences.size() still equals the main count.
                for (int i = 0; i < ContentHelper.extraSentences.length; i++) {
                    ContentHelper.extraSentences[i].setSentenceID(ContentHelper.sentences.length + (ContentHelper.hiddenSentences.size() + i));
                }

                ArrayList<Sentence> sentenceInUseArrayList = new ArrayList<>();
                for (Sentence sentence : ContentHelper.extraSentences) {
                    sentence.selfFixInvalidData();

                    // Extras tagged "Hidden" join the same hiddenSentences list as main ones, so
                    // addItems can bring them straight into the in-use array.
                    if (!TagHelper.containedSentence(context, "Hidden", sentence.tempSentenceIDForUse + "")) {
                        sentenceInUseArrayList.add(sentence);
                    } else {
                        hiddenSentences.add(sentence);
                    }
                }

                // The extras that are not hidden replace extraSentences and wait there for
                // addExtraData.
                Sentence[] sentenceInUseArray = ArrayUtil.sentencesListAsArray(sentenceInUseArrayList);
                ContentHelper.extraSentences = sentenceInUseArray;
            }
        }
    }
}
