/*
 * Two no-argument callbacks named for before and after execution.
 */
package com.talmeza.sentencemaster.sm.interfaces;

public interface CustomAsyncTaskListener{
    void actionOnPreExecute();
    void actionOnPostExecute();
}
