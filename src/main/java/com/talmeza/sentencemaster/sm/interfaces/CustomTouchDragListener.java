/*
 * Single-method callback that passes one int position.
 */
package com.talmeza.sentencemaster.sm.interfaces;

public interface CustomTouchDragListener {
    void takeAction(int position);
}
