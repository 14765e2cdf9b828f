/*
 * Single-method callback that passes a String array as its value.
 */
package com.talmeza.sentencemaster.sm.interfaces;

public interface CustomReturnValueListener{
    void returnValue(String[] returnValue);
}
