/*
 * Tells whether a float has no fractional part by comparing it with its int truncation, e.g. 3.0f
 * gives true and 3.5f gives false.
 */
package com.talmeza.sentencemaster.sm.helper;

public class NumberUtils {
    public static boolean isInteger(float floatValue) {
        int intValue = (int) floatValue;
        if (floatValue == intValue) {
            return true;
        } else {
            return false;
        }
    }
}
