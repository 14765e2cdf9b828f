/*
 * Plain holder for one promoted app's code, package id, title, description and two resource ids;
 * only imvID is fixed after construction.
 */
package com.talmeza.sentencemaster.sm.modals;

public class AppPromote {
    public String packageId;
    public String code;
    public String title;
    public String description;
    public final int imvID;
    public int drawableID1;

    public AppPromote(String code, String packageId, String title, String description, int imvID, int drawableID1) {
        this.packageId = packageId;
        this.title = title;
        this.description = description;
        this.imvID = imvID;
        this.code = code;
        this.drawableID1 = drawableID1;
    }
}
