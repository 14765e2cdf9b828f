/*
 * Holds one static flag shared across the app; it is false until some code sets it.
 */
package com.talmeza.sentencemaster.sm.helper;

public class LoadDataHelper {
    public static boolean areAllDataLoaded;
}
