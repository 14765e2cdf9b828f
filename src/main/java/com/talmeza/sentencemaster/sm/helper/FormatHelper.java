/*
 * Formats a score with at most two decimals, dropping trailing zeros.
 */
package com.talmeza.sentencemaster.sm.helper;

import java.text.DecimalFormat;

public class FormatHelper {
    public static String format1(float score) {
        return new DecimalFormat("#.##").format(score);
    }
}
