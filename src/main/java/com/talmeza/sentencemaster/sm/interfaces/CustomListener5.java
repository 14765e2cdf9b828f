/*
 * Single-method callback that receives a HashMap from String keys to Integer values.
 */
package com.talmeza.sentencemaster.sm.interfaces;

import java.util.HashMap;

public interface CustomListener5{
    void takeAction(HashMap<String, Integer> map);
}
