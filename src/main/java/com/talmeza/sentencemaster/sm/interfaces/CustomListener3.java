/*
 * Single-method callback that receives two Strings, a tag and a value.
 */
package com.talmeza.sentencemaster.sm.interfaces;

public interface CustomListener3{
    void takeAction(String tag, String string);
}
