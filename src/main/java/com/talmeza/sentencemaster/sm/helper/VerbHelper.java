/*
 * Assembles a flat list of English verbs from a set of string arrays, appended in the fixed order
 * shown. Only the first array holds entries and the other eleven are empty, so the result is
 * exactly the contents of one_syllable in source order. Entries are not deduplicated: "scare"
 * appears twice in the first array and therefore twice in the list. Each call builds new arrays
 * and returns a new mutable ArrayList, so callers may add, remove or shuffle elements without
 * affecting other callers.
 */
package com.talmeza.sentencemaster.sm.helper;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Package-private, so only classes in the helper package can call verbArray.
 */
class VerbHelper {

    /**
     * Returns the concatenated verb list, ordered by the arrays' declaration order and, within
     * each array, by source order. Nothing is cached, so every call costs time linear in the
     * number of entries.
     */
    static ArrayList<String> verbArray() {

        // Entries are lowercase strings returned exactly as written. Nothing here checks syllable
        // count or removes repeats.
        String[] one_syllable = new String[]{"agree", "arrive", "attack", "hide", "hunt", "promise", "reply", "approach", "create", "kill", "scare", "shout", "smell","comprehend",
                "describe", "fail", "solve", "suppose", "view","avoid", "behave", "expect","instruct","punish","represent","shake","spread","stroll","belong","continue","hurt",
                "relax","request","reside","roll","cause","escape","face","follow","reach","return","survive","allow","announce","claim","contribute",
                "divide","lay","protect","sense","accept","arrange","attend","balance","encourage","grab","hang","propose","release","require","tear","damage","discover","fix","identify","prevent","save","step","throw","focus","guard","remain","rest",
                "consist","desire","lift","load","possess","remark","seek","shine","spill","bring","command","counsel","ensure","land","submit","intend","obey",
                "secure","trust","twist","disturb","estimate","honor","impress","satisfy","scream","supplement","congratulate","praise","proceed","sink","surround","wrap","anger","chase","disappoint","dive","exchange","permit","protest",
                "debate","depart","depress","fascinate","persuade","cheat","concentrate","conclude","convey","dictate","resort","succeed","suspect","admire","aid","attempt","cooperate","defend","enable","frustrate","govern","relieve","struggle","declare","resist","reveal","rid","trap","arise","compensate","encounter","exceed","forge","occupy","preach","prosper","sustain","acquire","deceive","discourage","neglect","overlook","repay","venture","irritate",
                "kid","offend","persist","tease","bloom","decay","dip","refresh","sneeze","whistle","acquaint","curse","nourish","rot","scare","spoil","starve","alert","chop","console","endure","execute","grasp","stir","tap","abandon","bark","restore","rub","burst","drip","polish","sew","trim","ail","boast","bounce","crawl","defeat","nod","quarrel","sting","strain","wrestle","creep","imitate","kidnap","pat","reproduce","suck","vanish","combine","cultivate","vary","wreck","admonish",
                "beware","brag","disagree","echo","pinpoint","switch","torment","disapprove","moan","perish","soar","weep","edit","evaluate","faint","highlight","operate","envision","melt","shrink","soak","conceal","intervene","oblige","proclaim","resolve","volunteer","enclose","grip","halt","influence","perspire","replace","snap","tend","assist","defy","display","forgive","slap","smash","classify","concede","construct","isolate","refrain","surrender","allot","appall","elapse",
                "gripe","opt","rectify","adjoin","deprive","fast","grumble","speculate","assert","excel","harness","audit","automate","bribe","dispose","legislate","manipulate","violate","assess","astonish","commence","extract","deter","devise","impair","implement","thrust","tolerate","digest","undergo","dominate","oppress","peel","strive","diminish","impose","refute","weave", "dedicate", "finance", "irrigate", "maximize", "saturate", "sow", "alleviate","differentiate", "disrupt", "err", "improvise", "revolve", "soothe", "attain", "coexist", "conceive", "engrave", "excavate", "enlarge", "signify", "vie","dissatisfy", "overwork", "snore", "alternate", "char", "clarify", "ensue", "gasp", "negotiate", "restate", "sip", "waver", "contradict", "diverge", "elude", "fend", "obstruct", "plunge", "prolong", "publicize", "theorize", "verify", "decipher", "gratify", "hone", "mash","deform", "obsess", "propel", "socialize", "suppress", "unsettle", "warp","forage", "impede", "induce", "magnify", "prevail", "rupture", "stun","accumulate", "discharge", "seclude", "sob"};
        // This array and the ten below it are empty, so they add nothing to the result. Any
        // entries placed in one of them would appear after the entries of every array appended
        // before it.
        String[] two_syllables_en_stress = new String[]{};
        String[] two_syllables_en = new String[]{};
        String[] uk_br_stress_two_syllables = new String[]{};
        String[] uk_br_stress_two_other_syllables_more_than_ten_words = new String[]{};
        String[] uk_br_stress_other_syllables_more_than_ten_words = new String[]{};
        String[] uk_br_stress_three_syllables_more_than_ten_words = new String[]{};
        String[] uk_br_stress_four_syllables_more_than_ten_words = new String[]{};
        String[] uk_br_stress_five_syllables_more_than_ten_words = new String[]{};
        String[] unidentified_stress_hyphen_more_than_ten_words = new String[]{};
        String[] uk_br_stress_six_syllables_more_than_ten_words = new String[]{};
        String[] unidentified_stress_space_more_than_ten_words = new String[]{};


        // Starts with the default capacity and grows with each addAll.
        ArrayList<String> all_list = new ArrayList<>();

        // Arrays.asList gives a fixed-size view, but its elements are copied into all_list, so the
        // returned list stays resizable.
        all_list.addAll(new ArrayList<>(Arrays.asList(one_syllable)));
        all_list.addAll(new ArrayList<>(Arrays.asList(two_syllables_en_stress)));
        all_list.addAll(new ArrayList<>(Arrays.asList(two_syllables_en)));
        all_list.addAll(new ArrayList<>(Arrays.asList(uk_br_stress_two_syllables)));
        all_list.addAll(new ArrayList<>(Arrays.asList(uk_br_stress_two_other_syllables_more_than_ten_words)));
        all_list.addAll(new ArrayList<>(Arrays.asList(uk_br_stress_other_syllables_more_than_ten_words)));
        all_list.addAll(new ArrayList<>(Arrays.asList(uk_br_stress_three_syllables_more_than_ten_words)));
        all_list.addAll(new ArrayList<>(Arrays.asList(uk_br_stress_four_syllables_more_than_ten_words)));
        all_list.addAll(new ArrayList<>(Arrays.asList(uk_br_stress_five_syllables_more_than_ten_words)));
        all_list.addAll(new ArrayList<>(Arrays.asList(unidentified_stress_hyphen_more_than_ten_words)));
        all_list.addAll(new ArrayList<>(Arrays.asList(uk_br_stress_six_syllables_more_than_ten_words)));
        all_list.addAll(new ArrayList<>(Arrays.asList(unidentified_stress_space_more_than_ten_words)));

        // A fresh list is returned each time, and no state is kept between calls.
        return all_list;
    }

}
