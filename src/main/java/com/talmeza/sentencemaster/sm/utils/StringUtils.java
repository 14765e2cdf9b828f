/*
 * Provides static string helpers that fill or build underscore blank patterns for quizzes, split
 * text into chunks or single characters, change case and join words. Each method works only on its
 * arguments and keeps no state.
 */
package com.talmeza.sentencemaster.sm.utils;

import java.util.ArrayList;

public class StringUtils {


    // Replaces each "_" in blanksString with the next character of input, while input lasts
    public static String aFunction(String blanksString, String input){
        String outString = "";
        // Starting at -1 lets the increment on the first underscore select input index 0; for
        // example, blanks "a__b" with input "xyz" gives "axyb".
        int pos = -1;
        for(int i = 0; i < blanksString.length(); i += 1){
            String chSring = Character.toString(blanksString.charAt(i));
            if(chSring.equals("_")){
                pos += 1;
                if(pos < input.length()){
                    String chInput = Character.toString(input.charAt(pos));
                    outString += chInput;
                } else outString += chSring;
            } else {
                outString += chSring;
            }
        }
        return outString;
    }

    public static String createASpecialStringUseInSelectCharQuiz(String input, String stringHasNativeCharsAndSensitiveChar){
        String output = "";
        String spaceString = input;
        // replaceAll treats the second argument as a regex, so characters such as . or * in it
        // change what is removed; for example, input "apple" with "p" leaves "ale" and the method
        // returns "p___".
        spaceString = spaceString.replaceAll(stringHasNativeCharsAndSensitiveChar, "");
        for(int i = 0; i < spaceString.length(); i += 1){
            output += "_";
        }
        output = stringHasNativeCharsAndSensitiveChar + output;
        return output;
    }

    public static String getStringLowerCase(final String s){
        // A null input yields the literal "error" instead of throwing.
        if(s != null)
            return s.toLowerCase();
        else return "error";
    }

    public static String getStringWithFirstUpper(final String s){
        // Needs at least one character, since an empty string makes substring(0, 1) throw; "hELLO"
        // becomes "Hello".
        return s.substring(0, 1).toUpperCase() + s.substring(1).toLowerCase();
    }

    public static String replaceABlankText(final String input){
        final StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < input.length(); i += 1){
            stringBuilder.append("_");
        }
        return stringBuilder.toString();
    }

    public static String[] splitIntoBlocks(final String input) {
        String fullString = input.trim();
        int length = fullString.length();
        String[] blocks;
        if (length == 0) {
            String[] arrayString = {fullString};
            return arrayString;
        } else if (length == 1) {
            String[] arrayString = {fullString};
            return arrayString;
        }
        int subSize;
        // Block size grows with length: 2 characters split as 1+1, 3 as 2+1, and 4 or more into
        // blocks of 3 with a shorter last block, so "abcdefg" gives "abc", "def", "g".
        if (length == 2) {
            subSize = 1;
        } else if (length == 3) {
            subSize = 2;
        } else {
            subSize = 3;
        }

        //array list of string
        ArrayList<String> splitResult = new ArrayList<>();
        int chunk = 0;
        String str = "";
        for (int i = 0; i < length; i += 1) {
            chunk += 1;
            final char c = fullString.charAt(i);
            if (chunk <= subSize) {
                str = str.concat(String.valueOf(c));
            } else {
                splitResult.add(str);
                chunk = 1;
                str = "";
                str = str.concat(String.valueOf(c));
            }
        }
        // The last block is added after the loop because the else branch flushes a block only when
        // the next one starts.
        splitResult.add(str);
        blocks = new String[splitResult.size()];
        for (int i = 0; i < splitResult.size(); i += 1) {
            blocks[i] = splitResult.get(i);
        }
        return blocks;
    }

    public static String[] splitIntoSingleCharacterArray(final String input){
        // The lookahead (?!^) matches between every pair of characters but not at the start, so no
        // leading empty element appears; an empty input gives one empty string.
        return input.split("(?!^)");
    }

    public static String uniteString(final ArrayList<String> strings){
        String s = "";
        for(int i = 0; i < strings.size(); i += 1){
            // Every string, including the last, is followed by a space, so the result ends with a
            // space; an empty list returns "".
            s = s + strings.get(i) + " ";
        }
        return s;
    }
}
