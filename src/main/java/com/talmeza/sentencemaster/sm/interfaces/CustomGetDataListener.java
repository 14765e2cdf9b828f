/*
 * Single-method callback that receives an ArrayList of Sentence objects.
 */
package com.talmeza.sentencemaster.sm.interfaces;

import com.talmeza.sentencemaster.sm.modals.Sentence;

import java.util.ArrayList;

public interface CustomGetDataListener{
    void actionNotifyReachLimit(ArrayList<Sentence> data);
}
