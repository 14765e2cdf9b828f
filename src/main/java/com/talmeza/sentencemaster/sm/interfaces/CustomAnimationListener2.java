/*
 * Two no-argument callbacks, one for an animation's end and one for its start.
 */
package com.talmeza.sentencemaster.sm.interfaces;

public interface CustomAnimationListener2{
    void onAnimationEnd();
    void onAnimationStart();
}
