/*
 * Mutable holder of question fields, attached to a Sentence through subDataForGrammarInUsePackage.
 * The class only stores values and does not set or check any of them itself.
 */
package com.talmeza.sentencemaster.sm.modals;

import java.util.ArrayList;

@SuppressWarnings("WeakerAccess")
public class SubDataForGrammarInUsePackage {
    public String question_head;
    public String question_tail;
    public ArrayList<String> correctFullSentences;
    public String question;
    public String requirement;
    public String underline;
    public String options;
    public String topic;
    public String mainTopic;
    public String subTopic;
    public String originalQuestionInJson;
    public String[] centers;
}
