/*
 * Holds one FAQ entry: its title, content text, image resource id and position index.
 */
package com.talmeza.sentencemaster.sm.modals;

public class FAQModel {

    /**
     * Only index is public and mutable; title, content and image are fixed at construction.
     */
    public int index;
    private final String mTittle;

    private final String mContent;

    private final int mImageID;

    public FAQModel(String mTittle, String mContent, int mImageID, int index) {
        this.mTittle = mTittle;
        this.mContent = mContent;
        this.mImageID = mImageID;
        this.index = index;
    }

    public String getContent() {
        return mContent;
    }

    public int getImageID() {
        return mImageID;
    }

    public int getIndex() {
        return index;
    }

    public String getTittle() {
        return mTittle;
    }
}
