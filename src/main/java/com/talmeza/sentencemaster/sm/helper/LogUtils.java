/*
 * Offers a log method whose body is empty, so calling it has no effect.
 */
package com.talmeza.sentencemaster.sm.helper;

class LogUtils {
    public static void log(String tag, String data) {
    }
}
