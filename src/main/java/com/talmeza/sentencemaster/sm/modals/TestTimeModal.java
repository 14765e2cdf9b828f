/*
 * Pairs an immutable display label with a duration in seconds for one test time option.
 */
package com.talmeza.sentencemaster.sm.modals;

public class TestTimeModal {

    public final String label;
    public final int timeInSec;

    public TestTimeModal(String label, int timeInSec) {
        this.label = label;
        this.timeInSec = timeInSec;
    }
}
