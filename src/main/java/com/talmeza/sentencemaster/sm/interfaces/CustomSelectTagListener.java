/*
 * Single-method callback that passes the selected tag String.
 */
package com.talmeza.sentencemaster.sm.interfaces;

public interface CustomSelectTagListener {
    void selectTag(String tag);
}
