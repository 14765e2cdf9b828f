/*
 * Single-method callback that receives an array of CustomOptionForQuizModal objects.
 */
package com.talmeza.sentencemaster.sm.interfaces;

import com.talmeza.sentencemaster.sm.modals.CustomOptionForQuizModal;

public interface CustomReturnCustomOptionForQuizModalListener{
    void returnValue(CustomOptionForQuizModal[] arr);
}
