/*
 * Declares a class with no fields, constructors or methods of its own.
 */
package com.talmeza.sentencemaster.sm.utils;

public class BubleShowCaseUtils {
}
