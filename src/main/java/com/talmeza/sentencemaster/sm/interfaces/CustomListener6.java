/*
 * Single-method callback that passes one int, the current selection.
 */
package com.talmeza.sentencemaster.sm.interfaces;

public interface CustomListener6{
    void takeAction(int currentSelected);
}
