/*
 * Single-method callback that passes one boolean to its implementer.
 */
package com.talmeza.sentencemaster.sm.interfaces;

public interface CustomActionListener {
    void action(boolean boo);
}
