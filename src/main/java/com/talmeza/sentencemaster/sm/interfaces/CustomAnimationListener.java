/*
 * Single no-argument callback named for the end of an animation.
 */
package com.talmeza.sentencemaster.sm.interfaces;

public interface CustomAnimationListener {
    void onAnimationEnd();
}
