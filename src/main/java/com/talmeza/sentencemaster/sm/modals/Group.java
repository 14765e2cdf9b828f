/*
 * Holds a single int title, with no other state or behaviour.
 */
package com.talmeza.sentencemaster.sm.modals;

public class Group {
    public int title;
}
