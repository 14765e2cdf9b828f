package com.talmeza.sentencemaster.sm.helper;

/**
 * The select-to-answer quiz of the grammar packages.
 */
public class HelperQuiz_SelectToAnswer {

    /**
     * GRAMMAR_SELECT asks the user to pick the answer among the given options; GRAMMAR_WRITING
     * asks the user to write it.
     */
    public enum HelperQuiz_SelectToAnswerQuizKind {
        /**
         * Constants are declared in this order, so moving one changes its ordinal() and how it
         * compares with the others.
         */
        GRAMMAR_SELECT,
        GRAMMAR_WRITING
    }
}
