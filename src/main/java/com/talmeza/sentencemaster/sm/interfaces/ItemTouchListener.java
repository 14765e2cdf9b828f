/*
 * Two callbacks: one gets an old and a new position, the other a position and a direction.
 */
package com.talmeza.sentencemaster.sm.interfaces;

public interface ItemTouchListener{
    void onMove(int oldPosition, int newPosition);
    void swipe(int currentPositon, int direction);
}
