/*
 * Single-method callback that hands one String to its implementer.
 */
package com.talmeza.sentencemaster.sm.interfaces;

public interface CustomReturnIntegerListener
{
    void actionReturnInt(String str);
}
