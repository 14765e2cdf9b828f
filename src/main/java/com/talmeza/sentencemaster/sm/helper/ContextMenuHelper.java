/*
 * Holds one image resource, an array of image resources and a listener, set once by the
 * constructor and exposed as public fields.
 */
package com.talmeza.sentencemaster.sm.helper;

import com.talmeza.sentencemaster.sm.interfaces.CustomListener2;

public class ContextMenuHelper {
    public int imvRes;
    public int[] imvResArr;
    public CustomListener2 listener;

    public ContextMenuHelper(int imvRes, int[] imvResArr, CustomListener2 listener) {
        this.imvRes = imvRes;
        this.imvResArr = imvResArr;
        this.listener = listener;
    }

}
