/*
 * Single-method callback that passes the selected int to its implementer.
 */
package com.talmeza.sentencemaster.sm.interfaces;

public interface CustomNumberPickerListener{
    void takeAction(int selectedNumber);
}
