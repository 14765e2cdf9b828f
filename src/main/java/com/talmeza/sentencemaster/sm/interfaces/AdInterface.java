/*
 * Callback contract whose one method takes a go-back flag and a CustomActionListener.
 */
package com.talmeza.sentencemaster.sm.interfaces;

public interface AdInterface {
    void actionShowAds(boolean goBack, CustomActionListener customActionListener);
}
