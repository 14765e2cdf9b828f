/*
 * Single-method callback that passes one String as its result.
 */
package com.talmeza.sentencemaster.sm.interfaces;

public interface CustomReturnStringListener{
    void returnResult(String string);
}
