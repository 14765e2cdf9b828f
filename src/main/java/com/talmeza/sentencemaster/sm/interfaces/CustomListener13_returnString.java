/*
 * Single-method callback that passes one String to its implementer.
 */
package com.talmeza.sentencemaster.sm.interfaces;

public interface CustomListener13_returnString{
    void returnString(String string);
}
