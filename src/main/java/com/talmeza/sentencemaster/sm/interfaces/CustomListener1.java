/*
 * Single-method callback that passes one int to its implementer.
 */
package com.talmeza.sentencemaster.sm.interfaces;

public interface CustomListener1 {
    void takeAction(int number);
}
