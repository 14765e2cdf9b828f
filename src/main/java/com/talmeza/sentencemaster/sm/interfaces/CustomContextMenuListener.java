/*
 * Single no-argument callback named for a click.
 */
package com.talmeza.sentencemaster.sm.interfaces;

public interface CustomContextMenuListener{
    void onClick();
}
