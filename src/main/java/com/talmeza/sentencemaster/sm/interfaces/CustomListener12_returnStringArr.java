/*
 * Single-method callback that passes a String array to its implementer.
 */
package com.talmeza.sentencemaster.sm.interfaces;

public interface CustomListener12_returnStringArr {
    void takeAction(String[] arrStr);
}
