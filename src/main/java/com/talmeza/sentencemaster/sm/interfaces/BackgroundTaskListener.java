/*
 * Two no-argument callbacks, one named for before and one for after execution.
 */
package com.talmeza.sentencemaster.sm.interfaces;

public interface BackgroundTaskListener{
    void onPreExecute();
    void onPostExecute();

}
