/*
 * Holds one sentence's text in 47 languages, one public field per language, and looks up a value
 * by field name. getContent walks getFieldNames to find the name's position. getFieldValues then
 * builds a parallel list and returns the entry at that position with its first letter upper-cased.
 * The match is purely by index, so both lists must keep the same order and length. Adding a
 * language means adding a field, a constructor parameter, and an entry in both lists at the same
 * position.
 */
package com.talmeza.sentencemaster.sm.modals;

import com.talmeza.sentencemaster.sm.helper.TextUtil;

import java.util.ArrayList;

public class SentenceTranslationModal {
    public String english;
    public String vietnamese;
    public String arabia;
    public String bosnian;
    public String chinese_simplify;
    public String croatian;
    public String danish;
    public String dutch;
    public String esperanto;
    public String estonian;
    public String finnish;
    public String french;
    public String german;
    public String greek;
    public String hawaiian;
    public String hebrew;
    public String hindi;
    public String hungarian;
    public String icelandic;
    public String indonesian;
    public String italian;
    public String japanese;
    public String korean;
    public String maori;
    public String norweigian;
    public String persian;
    public String polish;
    public String portuguese;
    public String russian;
    public String samoan;
    public String serbian;
    public String spanish;
    public String swedish;
    public String thai;
    public String turkish;

    /**
     * Takes 47 values positionally in the same order as getFieldNames, so swapping two arguments
     * silently stores text under the wrong language.
     */
    public SentenceTranslationModal(String english, String vietnamese, String arabia, String bosnian, String chinese_simplify, String croatian, String danish, String dutch, String esperanto, String estonian, String finnish, String french, String german, String greek, String hawaiian, String hebrew, String hindi, String hungarian, String icelandic, String indonesian, String italian, String japanese, String korean, String maori, String norweigian, String persian, String polish, String portuguese, String russian, String samoan, String serbian, String spanish, String swedish, String thai, String turkish, String bulgarian, String romanian, String czech, String urdu, String ukrain, String belarus, String albania, String armenia, String azerbaijan, String catalan, String filipino, String uzbek) {
        this.english = english;
        this.vietnamese = vietnamese;
        this.arabia = arabia;
        this.bosnian = bosnian;
        this.chinese_simplify = chinese_simplify;
        this.croatian = croatian;
        this.danish = danish;
        this.dutch = dutch;
        this.esperanto = esperanto;
        this.estonian = estonian;
        this.finnish = finnish;
        this.french = french;
        this.german = german;
        this.greek = greek;
        this.hawaiian = hawaiian;
        this.hebrew = hebrew;
        this.hindi = hindi;
        this.hungarian = hungarian;
        this.icelandic = icelandic;
        this.indonesian = indonesian;
        this.italian = italian;
        this.japanese = japanese;
        this.korean = korean;
        this.maori = maori;
        this.norweigian = norweigian;
        this.persian = persian;
        this.polish = polish;
        this.portuguese = portuguese;
        this.russian = russian;
        this.samoan = samoan;
        this.serbian = serbian;
        this.spanish = spanish;
        this.swedish = swedish;
        this.thai = thai;
        this.turkish = turkish;
        this.bulgarian = bulgarian;
        this.romanian = romanian;
        this.czech = czech;
        this.urdu = urdu;
        this.ukrain = ukrain;
        this.belarus = belarus;
        this.albania = albania;
        this.armenia = armenia;
        this.azerbaijan = azerbaijan;
        this.catalan = catalan;
        this.filipino = filipino;
        this.uzbek = uzbek;
    }

    /**
     * Declared after the constructor but still part of the shared order, at indices 35 to 46 of
     * getFieldNames.
     */
    public String bulgarian;
    public String romanian;
    public String czech;
    public String urdu;
    public String ukrain;
    public String belarus;
    public String albania;
    public String armenia;
    public String azerbaijan;
    public String catalan;
    public String filipino;
    public String uzbek;


    /**
     * Builds a fresh list on every call, so callers may modify it without affecting lookups. The
     * keys must be passed spelled exactly as listed, such as "norweigian" or "ukrain".
     */
    public static ArrayList<String> getFieldNames() {
        ArrayList<String> data = new ArrayList<>();
        data.add("english");
        data.add("vietnamese");
        data.add("arabia");
        data.add("bosnian");
        data.add("chinese_simplify");
        data.add("croatian");
        data.add("danish");
        data.add("dutch");
        data.add("esperanto");
        data.add("estonian");
        data.add("finnish");
        data.add("french");
        data.add("german");
        data.add("greek");
        data.add("hawaiian");
        data.add("hebrew");
        data.add("hindi");
        data.add("hungarian");
        data.add("icelandic");
        data.add("indonesian");
        data.add("italian");
        data.add("japanese");
        data.add("korean");
        data.add("maori");
        data.add("norweigian");
        data.add("persian");
        data.add("polish");
        data.add("portuguese");
        data.add("russian");
        data.add("samoan");
        data.add("serbian");
        data.add("spanish");
        data.add("swedish");
        data.add("thai");
        data.add("turkish");
        data.add("bulgarian");
        data.add("romanian");
        data.add("czech");
        data.add("urdu");
        data.add("ukrain");
        data.add("belarus");
        data.add("albania");
        data.add("armenia");
        data.add("azerbaijan");
        data.add("catalan");
        data.add("filipino");
        data.add("uzbek");
        return data;
    }

    /**
     * Rebuilds the value list on each call and returns the entry at index. Indices come only from
     * getContent, so they stay within 0 to 46.
     */
    private String getFieldValues(int index) {
        ArrayList<String> data = new ArrayList<>();
        data.add(english);
        data.add(vietnamese);
        data.add(arabia);
        data.add(bosnian);
        data.add(chinese_simplify);
        data.add(croatian);
        data.add(danish);
        data.add(dutch);
        data.add(esperanto);
        data.add(estonian);
        data.add(finnish);
        data.add(french);
        data.add(german);
        data.add(greek);
        data.add(hawaiian);
        data.add(hebrew);
        data.add(hindi);
        data.add(hungarian);
        data.add(icelandic);
        data.add(indonesian);
        data.add(italian);
        data.add(japanese);
        data.add(korean);
        data.add(maori);
        data.add(norweigian);
        data.add(persian);
        data.add(polish);
        data.add(portuguese);
        data.add(russian);
        data.add(samoan);
        data.add(serbian);
        data.add(spanish);
        data.add(swedish);
        data.add(thai);
        data.add(turkish);
        data.add(bulgarian);
        data.add(romanian);
        data.add(czech);
        data.add(urdu);
        data.add(ukrain);
        data.add(belarus);
        data.add(albania);
        data.add(armenia);
        data.add(azerbaijan);
        data.add(catalan);
        data.add(filipino);
        data.add(uzbek);
        // Upper-casing happens only on this lookup path, so reading a public field directly
        // returns the stored casing.
        return TextUtil.uppercaseFirstLetterAndIgnoreTheRest(data.get(index));
    }

    /**
     * Linear search: index starts at -1 and is incremented before the comparison, so the first
     * name matches at 0. For "vietnamese" the loop stops at index 1 and returns the vietnamese
     * field. A null or unknown fieldName matches nothing and returns null.
     */
    public String getContent(String fieldName) {
        int index = -1;
        for (String f : SentenceTranslationModal.getFieldNames()) {
            index++;
            if (f.equals(fieldName)) {
                return getFieldValues(index);
            }
        }
        return null;
    }

}
