/*
 * Holds one text's translations, one public string per language, and picks the one matching the
 * user's stored native-language choice. Languages fall into two index-ordered groups:
 * getNativeDefs builds the first, and languageWhichHasWordMeaningButHasNoSentenceTranslation
 * builds the second, with a static companion array naming the same fields in the same order.
 * getNativeDef reads two stored positions through SharedPreferencesUtils and uses one of them to
 * index one group. The stored positions, both arrays and their orders must therefore stay in step.
 */
package com.talmeza.sentencemaster.sm.modals;

import android.content.Context;

import com.talmeza.sentencemaster.sm.helper.ArrayUtil;
import com.talmeza.sentencemaster.sm.helper.SharedPreferencesUtils;

import java.util.ArrayList;

public class TranslationModal {
    /**
     * Public and non-final, so any holder can overwrite a translation after construction; a null
     * argument stays null and comes back as null from getNativeDef.
     */
    public String english, vietnamese, spanish, esperanto, arabia, albania, armenia, azerbaijan,
            polish, persian, bantu, basque, belarus, bengal, bosnian, portuguese, bulgarian,
            catalan, cebuano, chichewa, corsi, creole, croatian, hebrew, danish, german,
            estonian, filipino, frisia, gael_scotland, galicia, george, gujarat, dutch, dutch_sa;

    public String korean, hausa, hawaiian, hindi, hmong, hungarian, greek, icelandic, igbo,
            indonesian, ireland, java, kananda, kazakh, khmer, kurd, kyrgyz, lao, latin, latvia,
            litva, luxembourg, malay, macedonia, malagasy, malayalam, malta, maori, marathi,
            mongolian, myanmar, norweigian, nepal, russian, japanese, pashto, french, finnish;

    public String punjab, romanian, samoan, czech, serbian, sesotho, shona, sindhi, sinhala,
            slovak, slovenia, somalia, sunda, swahili, tajik, tamil, tegulu, thai, turkish,
            swedish, chinese_simplify, chinese_complicated, ukrain, urdu, uzbek, wales, italian,
            yiddish, yoruba, zulu;


    /**
     * Assigns every argument to the field of the same name, with parameters in field declaration
     * order. Callers pass all 103 strings positionally, so two swapped arguments still compile but
     * store text under the wrong languages.
     */
    public TranslationModal(String english, String vietnamese, String spanish,
                            String esperanto, String arabia, String albania,
                            String armenia, String azerbaijan, String polish,
                            String persian, String bantu, String basque,
                            String belarus, String bengal, String bosnian,
                            String portuguese, String bulgarian, String catalan,
                            String cebuano, String chichewa, String corsi,
                            String creole, String croatian, String hebrew,
                            String danish, String german, String estonian,
                            String filipino, String frisia, String gael_scotland,
                            String galicia, String george, String gujarat,
                            String dutch, String dutch_sa, String korean,
                            String hausa, String hawaiian, String hindi,
                            String hmong, String hungarian, String greek,
                            String icelandic, String igbo, String indonesian,
                            String ireland, String java, String kananda,
                            String kazakh, String khmer, String kurd,
                            String kyrgyz, String lao, String latin,
                            String latvia, String litva, String luxembourg,
                            String malay, String macedonia, String malagasy,
                            String malayalam, String malta, String maori,
                            String marathi, String mongolian, String myanmar,
                            String norweigian, String nepal, String russian,
                            String japanese, String pashto, String french,
                            String finnish, String punjab, String romanian,
                            String samoan, String czech, String serbian,
                            String sesotho, String shona, String sindhi,
                            String sinhala, String slovak, String slovenia,
                            String somalia, String sunda, String swahili,
                            String tajik, String tamil, String tegulu,
                            String thai, String turkish, String swedish,
                            String chinese_simplify, String chinese_complicated,
                            String ukrain, String urdu, String uzbek,
                            String wales, String italian, String yiddish,
                            String yoruba, String zulu) {
        this.english = english;
        this.vietnamese = vietnamese;
        this.spanish = spanish;
        this.esperanto = esperanto;
        this.arabia = arabia;
        this.albania = albania;
        this.armenia = armenia;
        this.azerbaijan = azerbaijan;
        this.polish = polish;
        this.persian = persian;
        this.bantu = bantu;
        this.basque = basque;
        this.belarus = belarus;
        this.bengal = bengal;
        this.bosnian = bosnian;
        this.portuguese = portuguese;
        this.bulgarian = bulgarian;
        this.catalan = catalan;
        this.cebuano = cebuano;
        this.chichewa = chichewa;
        this.corsi = corsi;
        this.creole = creole;
        this.croatian = croatian;
        this.hebrew = hebrew;
        this.danish = danish;
        this.german = german;
        this.estonian = estonian;
        this.filipino = filipino;
        this.frisia = frisia;
        this.gael_scotland = gael_scotland;
        this.galicia = galicia;
        this.george = george;
        this.gujarat = gujarat;
        this.dutch = dutch;
        this.dutch_sa = dutch_sa;
        this.korean = korean;
        this.hausa = hausa;
        this.hawaiian = hawaiian;
        this.hindi = hindi;
        this.hmong = hmong;
        this.hungarian = hungarian;
        this.greek = greek;
        this.icelandic = icelandic;
        this.igbo = igbo;
        this.indonesian = indonesian;
        this.ireland = ireland;
        this.java = java;
        this.kananda = kananda;
        this.kazakh = kazakh;
        this.khmer = khmer;
        this.kurd = kurd;
        this.kyrgyz = kyrgyz;
        this.lao = lao;
        this.latin = latin;
        this.latvia = latvia;
        this.litva = litva;
        this.luxembourg = luxembourg;
        this.malay = malay;
        this.macedonia = macedonia;
        this.malagasy = malagasy;
        this.malayalam = malayalam;
        this.malta = malta;
        this.maori = maori;
        this.marathi = marathi;
        this.mongolian = mongolian;
        this.myanmar = myanmar;
        this.norweigian = norweigian;
        this.nepal = nepal;
        this.russian = russian;
        this.japanese = japanese;
        this.pashto = pashto;
        this.french = french;
        this.finnish = finnish;
        this.punjab = punjab;
        this.romanian = romanian;
        this.samoan = samoan;
        this.czech = czech;
        this.serbian = serbian;
        this.sesotho = sesotho;
        this.shona = shona;
        this.sindhi = sindhi;
        this.sinhala = sinhala;
        this.slovak = slovak;
        this.slovenia = slovenia;
        this.somalia = somalia;
        this.sunda = sunda;
        this.swahili = swahili;
        this.tajik = tajik;
        this.tamil = tamil;
        this.tegulu = tegulu;
        this.thai = thai;
        this.turkish = turkish;
        this.swedish = swedish;
        this.chinese_simplify = chinese_simplify;
        this.chinese_complicated = chinese_complicated;
        this.ukrain = ukrain;
        this.urdu = urdu;
        this.uzbek = uzbek;
        this.wales = wales;
        this.italian = italian;
        this.yiddish = yiddish;
        this.yoruba = yoruba;
        this.zulu = zulu;
    }


    /**
     * Builds a fresh 47-entry array on each call, and the index of each field here is the value
     * stored under the first native-language preference key: english is 0, vietnamese 1 and uzbek
     * 46. Inserting or reordering entries shifts every later index and changes which language an
     * already stored position selects. chinese_complicated is in neither this list nor the second
     * group, so getNativeDef never returns it.
     */
    private String[] getNativeDefs(){
        ArrayList<String> mNativeLanguages = new ArrayList<>();
        // The order of these calls, not field declaration order, defines each index: spanish is
        // declared third but sits at index 31.
        mNativeLanguages.add(english);
        mNativeLanguages.add(vietnamese);
        mNativeLanguages.add(arabia);
        mNativeLanguages.add(bosnian);
        mNativeLanguages.add(chinese_simplify);
        mNativeLanguages.add(croatian);
        mNativeLanguages.add(danish);
        mNativeLanguages.add(dutch);
        mNativeLanguages.add(esperanto);
        mNativeLanguages.add(estonian);
        mNativeLanguages.add(finnish);
        mNativeLanguages.add(french);
        mNativeLanguages.add(german);
        mNativeLanguages.add(greek);
        mNativeLanguages.add(hawaiian);
        mNativeLanguages.add(hebrew);
        mNativeLanguages.add(hindi);
        mNativeLanguages.add(hungarian);
        mNativeLanguages.add(icelandic);
        mNativeLanguages.add(indonesian);
        mNativeLanguages.add(italian);
        mNativeLanguages.add(japanese);
        mNativeLanguages.add(korean);
        mNativeLanguages.add(maori);
        mNativeLanguages.add(norweigian);
        mNativeLanguages.add(persian);
        mNativeLanguages.add(polish);
        mNativeLanguages.add(portuguese);
        mNativeLanguages.add(russian);
        mNativeLanguages.add(samoan);
        mNativeLanguages.add(serbian);
        mNativeLanguages.add(spanish);
        mNativeLanguages.add(swedish);
        mNativeLanguages.add(thai);
        mNativeLanguages.add(turkish);
        // From bulgarian on, entries hold indexes 35 to 46 in no alphabetical order; appending new
        // entries rather than inserting them keeps every earlier stored position pointing at the
        // same language.
        mNativeLanguages.add(bulgarian);
        mNativeLanguages.add(romanian);
        mNativeLanguages.add(czech);
        mNativeLanguages.add(urdu);
        mNativeLanguages.add(ukrain);
        mNativeLanguages.add(belarus);
        mNativeLanguages.add(albania);
        mNativeLanguages.add(armenia);
        mNativeLanguages.add(azerbaijan);
        mNativeLanguages.add(catalan);

        mNativeLanguages.add(filipino);

        mNativeLanguages.add(uzbek);
        // ArrayUtil.listAsArray turns the list into the String[] that getNativeDef indexes.
        return ArrayUtil.listAsArray(mNativeLanguages);
    }


    /**
     * Gives the second group's field names as plain strings, in the same order as
     * languageWhichHasWordMeaningButHasNoSentenceTranslation, so title i and value i describe the
     * same language. Both 55-entry lists must be changed together to stay aligned.
     */
    public static String[] languageTitleWhichHasWordMeaningButHasNoSentenceTranslation() {
        return new String[]{
                "bantu",
                "basque",
                "bengal",
                "cebuano",
                "chichewa",
                "corsi",
                "creole",
                "frisia",
                "gael_scotland",
                "galicia",
                "george",
                "gujarat",
                "dutch_sa",
                "hausa",
                "hmong",
                "igbo",
                "ireland",
                "java",
                "kananda",
                "kazakh",
                "khmer",
                "kurd",
                "kyrgyz",
                "lao",
                "latin",
                "latvia",
                "litva",
                "luxembourg",
                "malay",
                "macedonia",
                "malagasy",
                "malayalam",
                "malta",
                "marathi",
                "mongolian",
                "myanmar",
                "nepal",
                "pashto",
                "punjab",
                "sesotho",
                "shona",
                "sindhi",
                "sinhala",
                "slovak",
                "slovenia",
                "somalia",
                "sunda",
                "swahili",
                "tajik",
                "tamil",
                "tegulu",
                "wales",
                "yiddish",
                "yoruba",
                "zulu"
        };
    }

    /**
     * Resolves the translation for the stored native language in two steps. Any first stored
     * position other than -1 indexes getNativeDefs, so a stored 0 yields english and a stored 5
     * yields croatian. Only when that position is -1 is the second key read and used to index the
     * second group, where 0 yields bantu. A position outside 0..46 or 0..54 throws
     * ArrayIndexOutOfBoundsException.
     */
    public String getNativeDef(Context mContext) {
        int pos = SharedPreferencesUtils.getInt(mContext, "pref key native language pos", 0);
        int posForWordHasMeaningButHasNoTranslation = -1;
        // -1 is the only value that sends the lookup on to the second group; any other value is
        // used directly as an index with no bounds check.
        if (pos != -1) {
            return getNativeDefs()[pos];
        }
        // This key is read only after the first one returned -1, so a second-group language is
        // chosen only when the first stored position is -1.
        posForWordHasMeaningButHasNoTranslation =
                SharedPreferencesUtils
                        .getInt(mContext, "pref key native language pos which has word's meaning but has no sentence's translation", 0);
        if (posForWordHasMeaningButHasNoTranslation != -1) {
            return languageWhichHasWordMeaningButHasNoSentenceTranslation()[posForWordHasMeaningButHasNoTranslation];
        }
        // Reached only when both stored positions are -1, so callers must handle a null result.
        return null;
    }

    /**
     * Reads the current second-group field values on each call, in the same order as the static
     * title list; a field that was constructed null stays null in the array.
     */
    public String[] languageWhichHasWordMeaningButHasNoSentenceTranslation() {
        return new String[]{
                bantu,
                basque,
                bengal,
                cebuano,
                chichewa,
                corsi,
                creole,
                frisia,
                gael_scotland,
                galicia,
                george,
                gujarat,
                dutch_sa,
                hausa,
                hmong,
                igbo,
                ireland,
                java,
                kananda,
                kazakh,
                khmer,
                kurd,
                kyrgyz,
                lao,
                latin,
                latvia,
                litva,
                luxembourg,
                malay,
                macedonia,
                malagasy,
                malayalam,
                malta,
                marathi,
                mongolian,
                myanmar,
                nepal,
                pashto,
                punjab,
                sesotho,
                shona,
                sindhi,
                sinhala,
                slovak,
                slovenia,
                somalia,
                sunda,
                swahili,
                tajik,
                tamil,
                tegulu,
                wales,
                yiddish,
                yoruba,
                zulu
        };
    }
}
