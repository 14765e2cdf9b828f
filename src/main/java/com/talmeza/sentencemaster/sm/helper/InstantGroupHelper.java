/*
 * Declares an empty helper class with no fields or methods.
 */
package com.talmeza.sentencemaster.sm.helper;

public class InstantGroupHelper {
}
