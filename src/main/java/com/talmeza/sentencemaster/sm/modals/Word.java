/*
 * Holds a word's title, definition and sound as mutable fields, while native language, definition
 * language and spelling are fixed at construction; the no-argument constructor leaves those three
 * null.
 */
package com.talmeza.sentencemaster.sm.modals;

public class Word {
    public String tittle;
    public String definition;
    public String sound;
    public final String nativeLanguage, defIn, spelling;

    public Word(){
        nativeLanguage = null;
        defIn = null;
        spelling = null;
    }
    public Word(String nativeLanguage, String defIn, String spelling) {
        this.nativeLanguage = nativeLanguage;
        this.defIn = defIn;
        this.spelling = spelling;
    }


    public void setSound(String sound) {
        this.sound = sound;
    }
}
