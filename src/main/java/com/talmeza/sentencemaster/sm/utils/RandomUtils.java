package com.talmeza.sentencemaster.sm.utils;

import java.util.Random;

/**
 * Builds a fresh Random on every call and keeps no shared state.
 */
public class RandomUtils {

    public static boolean randBoolean(){
        return new Random().nextBoolean();
    }

    /**
     * Both bounds are inclusive, for example randInt(3, 5) returns 3, 4 or 5.
     */
    public static int randInt(int min, int max) {

        // nextInt is normally exclusive of the top value,
        // so add 1 to make it inclusive
        int randomNum = new Random().nextInt((max - min) + 1) + min;

        // When max is below min the bound passed to nextInt is zero or negative, and nextInt then
        // throws IllegalArgumentException.
        return randomNum;
    }
}
