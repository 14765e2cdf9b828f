/*
 * Static helpers for quiz building: picking the longest string from an array, stepping two shared
 * round-robin counters, and drawing an inclusive random integer.
 */
package com.talmeza.sentencemaster.sm.helper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Random;

public class RandUtils {
    private static int sentenceIdCounter = 0;
    private static int questionKindCounter = 0;

    /**
     * Sorts a copy by descending length and returns a one-element list with the longest entry, so
     * {"a","abc","ab"} gives ["abc"]. Ties keep array order because the sort is stable, and an
     * empty array makes get(0) throw.
     */
    public static ArrayList<String> getARandomStringInAStringArrayToUseInBlankQuiz(String[] list, int limitLength) {
        ArrayList<String> newList = new ArrayList<>();
        ArrayList<String> listToSort = new ArrayList<String>(Arrays.asList(list));
        Collections.sort(listToSort, new Comparator<String>() {
            public int compare(String o1, String o2) {
                if (o1.length() > o2.length())
                    return -1;
                else if (o1.length() < o2.length())
                    return 1;
                else
                    return 0;
            }
        });

        //get the biggest length
        newList.add(listToSort.get(0));

        return newList;
    }

    /**
     * The counter increments before the wrap check, so with a bound of 3 successive calls give 1,
     * 2, 0, 1. A bound of 1 or less always yields 0.
     */
    public static int getNextIntForQuestionKind(int thisQuizContains) {
        questionKindCounter++;
        if(questionKindCounter >= thisQuizContains) questionKindCounter = 0;
        return questionKindCounter;
    }

    /**
     * Same wrap rule as the question-kind counter, but with its own static state shared by all
     * callers.
     */
    public static int getNextIntForSentenceID(int totalSentence) {
        sentenceIdCounter++;
        if(sentenceIdCounter >= totalSentence) sentenceIdCounter = 0;
        return sentenceIdCounter;
    }

    /**
     * With min 2 and max 5 the bound is 4, giving 0..3 plus 2, so 2..5. A max below min makes the
     * bound non-positive, and nextInt throws.
     */
    public static int randInt(int min, int max) {
        Random rand = new Random();
        // nextInt is normally exclusive of the top value,
        // so add 1 to make it inclusive
        return rand.nextInt((max - min) + 1) + min;
    }
}
