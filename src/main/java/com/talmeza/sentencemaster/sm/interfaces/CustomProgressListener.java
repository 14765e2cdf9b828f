/*
 * Single-method callback that passes one int progress value.
 */
package com.talmeza.sentencemaster.sm.interfaces;

public interface CustomProgressListener{
    void updateProgress(int i);
}
