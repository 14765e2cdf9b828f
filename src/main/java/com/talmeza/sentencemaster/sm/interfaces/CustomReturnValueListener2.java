/*
 * Single-method callback that receives an ArrayList of ProgressHelper.ChartModal entries.
 */
package com.talmeza.sentencemaster.sm.interfaces;

import com.talmeza.sentencemaster.sm.helper.ProgressHelper;

import java.util.ArrayList;

public interface CustomReturnValueListener2{
    void returnValue(ArrayList<ProgressHelper.ChartModal> list);
}
