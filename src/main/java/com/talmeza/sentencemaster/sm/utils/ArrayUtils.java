/*
 * Copies an int array into a new ArrayList of boxed Integers, keeping element order.
 */
package com.talmeza.sentencemaster.sm.utils;

import java.util.ArrayList;

public class ArrayUtils {
    public static ArrayList<Integer> arrayToList(int[] data) {
        ArrayList<Integer> list = new ArrayList<>();
        for (int i : data) {
            list.add(i);
        }
        return list;
    }
}
