/*
 * Single-method callback that passes a String array as its result.
 */
package com.talmeza.sentencemaster.sm.interfaces;

public interface CustomListenerReturnArrayListString{
    void returnResult(String[] array);
}
