/*
 * Single-method callback that receives a List of Sentence objects.
 */
package com.talmeza.sentencemaster.sm.interfaces;

import com.talmeza.sentencemaster.sm.modals.Sentence;

import java.util.List;

public interface CustomListener{
    void takeAction(List<Sentence> data);
}
