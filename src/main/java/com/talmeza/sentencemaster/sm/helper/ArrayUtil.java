/*
 * Static conversions between arrays and lists of strings, ints, sentences and words, plus
 * filtering and joining helpers. Each method builds and returns a new array, list, map or string
 * and leaves its input unchanged. Inputs are not checked for null, so a null array or list throws
 * NullPointerException.
 */
package com.talmeza.sentencemaster.sm.helper;

import com.talmeza.sentencemaster.sm.modals.Sentence;
import com.talmeza.sentencemaster.sm.modals.Word;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class ArrayUtil {

    /**
     * Copies into a resizable ArrayList; Arrays.asList alone would give a fixed-size view backed
     * by the array.
     */
    public static ArrayList<String> arrayAsList(String[] arrayAsString) {
        return new ArrayList<>(Arrays.asList(arrayAsString));
    }

    /**
     * Boxes each int in order; an empty array gives an empty list.
     */
    public static ArrayList<Integer> arrayToList(int[] integers) {
        ArrayList<Integer> arrayList = new ArrayList<>();
        for (int a : integers) {
            arrayList.add(a);
        }
        return arrayList;
    }

    /**
     * Concatenates as first, then b: {"a","b"} and ["c"] give {"a","b","c"}. The array length is
     * the sum of both sizes, so every slot is filled.
     */
    public static String[] combine(String[] as, ArrayList<String> b) {
        String[] s = new String[as.length + b.size()];
        ArrayList<String> a = new ArrayList<>(Arrays.asList(as));
        a.addAll(b);
        for (int i = 0; i < a.size(); i++) {
            s[i] = a.get(i);
        }
        return s;
    }


    /**
     * Same concatenation for two arrays: {"a"} and {"b","c"} give {"a","b","c"}.
     */
    public static String[] combine(String[] as, String[] b) {
        String[] s = new String[as.length + b.length];
        ArrayList<String> a = new ArrayList<>(Arrays.asList(as));
        a.addAll(Arrays.asList(b));
        for (int i = 0; i < a.size(); i++) {
            s[i] = a.get(i);
        }
        return s;
    }

    public static String createStringFromArray(String[] l) {
        String k = "";
        for (String s : l) {
            k += s;
        }
        return k;

    }

    public static String[] listAsArray(ArrayList<String> arrayAsList) {
        String[] s = new String[arrayAsList.size()];
        for (int i = 0; i < arrayAsList.size(); i++) {
            s[i] = arrayAsList.get(i);
        }
        return s;
    }

    /**
     * Drops each element exactly equal to removedChars and passes every other one through
     * TextUtil.removeSubCharacter before adding it. A null element throws on equals.
     */
    public static ArrayList<String> removeAll(List<String> list, String removedChars) {
        ArrayList<String> strings = new ArrayList<>();
        for (String s : list) {
            if (!s.equals(removedChars)) {
                strings.add(TextUtil.removeSubCharacter(s));
            }
        }
        return strings;
    }

    /**
     * Removes only zero-length strings; whitespace-only ones stay. {"a","","  ","b"} gives {"a","
     * ","b"}.
     */
    public static String[] removeEmptyCharButKeepTheBlank(String[] splitString) {
        ArrayList<String> strings = new ArrayList<>();
        for(String word:arrayAsList(splitString)){
            if(!word.isEmpty()){
                strings.add(word);
            }
        }
        return listAsArray(strings);
    }

    /**
     * Also removes whitespace-only strings, so {"a","","  ","b"} gives {"a","b"}; kept strings are
     * not trimmed.
     */
    public static String[] removeEmptyCharIncludingBlank(String[] splitString) {
        ArrayList<String> strings = new ArrayList<>();
        for (String word : arrayAsList(splitString)) {
            if (!word.trim().isEmpty()) {
                strings.add(word);
            }
        }
        return listAsArray(strings);
    }


    /**
     * Copies to an array in the same order; an empty list gives an empty array.
     */
    public static Sentence[] sentencesListAsArray(ArrayList<Sentence> sentences) {
        Sentence[] ss = new Sentence[sentences.size()];
        for (int i = 0; i < sentences.size(); i++) {
            ss[i] = sentences.get(i);
        }
        return ss;
    }

    /**
     * Keys each sentence by tempSentenceIDForUse; when two sentences share an id, the later one in
     * the array replaces the earlier.
     */
    public static HashMap<Integer, Sentence> transferToMap(Sentence[] sentences) {
        HashMap<Integer, Sentence> hashMap = new HashMap<>();
        for (Sentence s : sentences) {
            hashMap.put(s.tempSentenceIDForUse, s);
        }
        return hashMap;
    }

    /**
     * Copies the words to an array in list order.
     */
    public static Word[] wordListAsArray(ArrayList<Word> removedWords) {
        Word[] ss = new Word[removedWords.size()];
        for (int i = 0; i < removedWords.size(); i++) {
            ss[i] = removedWords.get(i);
        }
        return ss;
    }


}
