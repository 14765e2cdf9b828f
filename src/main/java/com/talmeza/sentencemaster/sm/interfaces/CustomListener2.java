/*
 * Single no-argument callback whose implementer returns a boolean.
 */
package com.talmeza.sentencemaster.sm.interfaces;

public interface CustomListener2 {
    boolean takeAction();
}
