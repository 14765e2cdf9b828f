/*
 * Three callbacks: a position with its correctness, one AnswerRecordModal to record, and a finish
 * signal.
 */
package com.talmeza.sentencemaster.sm.interfaces;

import com.talmeza.sentencemaster.sm.modals.AnswerRecordModal;

public interface CustomTestUpdateListener{
    void takeAction(int currentPosition, boolean isCorrect);
    void recordAnMistake(AnswerRecordModal answerRecordModal);
    void takeAction_FinishTest();
}
