/*
 * Configuration for one language content pack: package name, language label, content and audio
 * positions, data file names, quiz count, word filter and background resource. Most fields stay
 * mutable after construction.
 */
package com.talmeza.sentencemaster.sm.modals;

public class DataModal {
    public final String packageName;
    public String secondJsonFileName;
    public String appNameAsLanguageIdentification;
    public int[] contentPositions;
    public int audioPosition;
    public String firstJsonFileName;
    public int numberOfQuizInLesson;
    public int aNumberOfSentenceWordForFilteringSentence;
    public String audioName;
    public final int backgroundDrawableID;
    public int apkExtensionVersion;

    public DataModal(String packageName, String appNameForLanguageOfAppsDefinition, int[] contentPositions, int audioPosition, String firstJsonFileName, String audioName, int apkExtensionVersion, int numberOfQuizInLesson, int backgroundDrawableID, int aNumberOfSentenceWordForFilteringSentence) {
        // The given name is only a suffix. For example "xy" becomes
        // "com.talmeza.sentencemaster.xy".
        this.packageName = "com.talmeza.sentencemaster." + packageName;
        this.appNameAsLanguageIdentification = appNameForLanguageOfAppsDefinition;
        this.contentPositions = contentPositions;
        this.audioPosition = audioPosition;
        this.firstJsonFileName = firstJsonFileName;
        // The second file name is always derived from the first, for example "lessons" gives
        // "lessons_media". A later change to firstJsonFileName does not update it.
        this.secondJsonFileName = firstJsonFileName + "_media";
        this.numberOfQuizInLesson = numberOfQuizInLesson;
        this.audioName = audioName;
        this.backgroundDrawableID = backgroundDrawableID;
        this.aNumberOfSentenceWordForFilteringSentence = aNumberOfSentenceWordForFilteringSentence;
        this.apkExtensionVersion = apkExtensionVersion;
    }

    /**
     * Removes every "*" from the label and writes the result back into the field. Code that reads
     * the public field directly sees the asterisks until this method has run once. For example
     * "Ab*c*" becomes "Abc".
     */
    public String appNameAsLanguageIdentification() {
        if (appNameAsLanguageIdentification.contains("*")) {
            appNameAsLanguageIdentification = appNameAsLanguageIdentification.replace("*", "");
        }
        return appNameAsLanguageIdentification;
    }
}
