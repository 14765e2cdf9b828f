/*
 * Supplies a fixed list of common English adjectives: one word each, lower case, in alphabetical
 * order. The list is built fresh on each call, so each caller owns its copy.
 */
package com.talmeza.sentencemaster.sm.helper;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Supplies the adjective word list used by the helpers.
 */
class AdjHelper {

    /**
     * Returns a new mutable list on each call, in array order, so callers may remove from it and
     * shuffle it freely.
     */
    static ArrayList<String> adjArray() {
        // The array is rebuilt on every call, so no state is kept between calls.
        String[] adjective = new String[]{"able", "afraid", "angry", "bad", "beautiful", "best", "better", "big", "black",
                "blue", "bright", "brown", "busy", "careful", "cheap", "clean", "clear", "close", "cold", "common",
                "cool", "dangerous", "dark", "dead", "dear", "deep", "different", "difficult", "dirty", "dry",
                "early", "easy", "empty", "expensive", "famous", "fast", "fat", "favorite", "fine", "free",
                "fresh", "friendly", "full", "funny", "good", "great", "green", "happy", "hard", "healthy",
                "heavy", "high", "hot", "hungry", "important", "interesting", "kind", "large", "late", "lazy",
                "light", "little", "long", "loud", "low", "lucky", "main", "modern", "new", "nice",
                "noisy", "old", "open", "poor", "popular", "possible", "pretty", "quick", "quiet", "ready",
                "real", "red", "rich", "right", "sad", "safe", "same", "short", "sick", "similar",
                "simple", "slow", "small", "soft", "special", "strange", "strong", "sure", "sweet", "tall",
                "terrible", "thick", "thin", "thirsty", "tired", "true", "ugly", "useful", "warm", "weak",
                "wet", "white", "whole", "wide", "wild", "wonderful", "wrong", "yellow", "young"};

        // Arrays.asList gives a fixed-size view backed by the array; copying it into an ArrayList
        // makes the result resizable and separate from the array.
        return new ArrayList<>(Arrays.asList(adjective));
    }
}
