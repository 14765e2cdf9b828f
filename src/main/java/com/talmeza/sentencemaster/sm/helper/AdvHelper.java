/*
 * Builds a flat list of English adverbs from one filled array of 35 words followed by eleven
 * category arrays, all of which are empty. The class is package-private.
 */
package com.talmeza.sentencemaster.sm.helper;

import java.util.ArrayList;
import java.util.Arrays;

class AdvHelper {
    /**
     * Builds a new list on each call, so callers may change it freely. The order is the main
     * adverb array followed by the category arrays in declaration order. Duplicates across arrays
     * would be kept.
     */
    static ArrayList<String> adverbArray() {
        String[] adverb = new String[]{"finally","well","carefully","ever","instead","suddenly","frequently","badly","likely","therefore","perhaps","still","rapidly","hardly","abroad","forever","nevertheless","overseas","overnight","shortly","upwards","aloud","nowhere","utterly","awhile","evenly","alongside","inland","nonetheless","likewise","hence","soundly","ashore","overboard","sideways"};
        // These category arrays hold nothing, so they add nothing to the result; any words put in
        // them would come after the 35 main adverbs.
        String[] beforeVerb=new String[]{};
        String[] beforeAdjective=new String[]{};
        String[] afterAdjective=new String[]{};
        String[] formedFromVerb=new String[]{};
        String[] formedFromAdjective=new String[]{};
        String[] asAdjective=new String[]{};
        String[] formedFromNoun=new String[]{};
        String[] toMakeNegative=new String[]{};
        String[] aboutFrequency=new String[]{};
        String[] concerningTimeOfDay=new String[]{};
        String[] formedFromCountableNoun=new String[]{};
        ArrayList<String> result=new ArrayList<>();
        result.addAll(new ArrayList<>(Arrays.asList(adverb)));
        result.addAll(new ArrayList<>(Arrays.asList(beforeVerb)));
        result.addAll(new ArrayList<>(Arrays.asList(beforeAdjective)));
        result.addAll(new ArrayList<>(Arrays.asList(afterAdjective)));
        result.addAll(new ArrayList<>(Arrays.asList(formedFromVerb)));
        result.addAll(new ArrayList<>(Arrays.asList(formedFromAdjective)));
        result.addAll(new ArrayList<>(Arrays.asList(asAdjective)));
        result.addAll(new ArrayList<>(Arrays.asList(formedFromNoun)));
        result.addAll(new ArrayList<>(Arrays.asList(toMakeNegative)));
        result.addAll(new ArrayList<>(Arrays.asList(aboutFrequency)));
        result.addAll(new ArrayList<>(Arrays.asList(concerningTimeOfDay)));
        result.addAll(new ArrayList<>(Arrays.asList(formedFromCountableNoun)));
        return result;
    }
}
