/*
 * Turns the stored text of a grammar-in-use sentence into quiz material. parseOtherInfo must run
 * first: it strips HTML tags and splits the question on the --giu-- marker into head, answer and
 * tail. It then fills centers, correctFullSentences, question_head, question_tail, underline and
 * question on the shared SubDataForGrammarInUsePackage. The other getters read those fields, with
 * options and requirement, to choose a select or writing quiz, build the shown question and list
 * correct and wrong choices. getTopics gives each package's topic labels, whose prefix GroupHelper
 * strips when matching a sentence's topic.
 */
package com.talmeza.sentencemaster.sm.helper;

import android.text.SpannableStringBuilder;

import com.talmeza.sentencemaster.sm.modals.Sentence;
import com.talmeza.sentencemaster.sm.modals.SubDataForGrammarInUsePackage;

import java.util.ArrayList;
import java.util.Arrays;

public class GrammarInUseQuestionHelper {

    /**
     * Separates head, answer part and tail in the stored question; split takes it as a regex,
     * which works because it holds no regex metacharacters.
     */
    private static final String CONNECT = "--giu--";

    /**
     * Returns null for null input. Line breaks become " \n" before parentheses are removed, so the
     * greedy \(.*\) pattern only spans from the first "(" to the last ")" within one line: "go
     * (verb) home (noun)" becomes "go ". The double-space replacement is a single pass, so three
     * spaces end up as two.
     */
    public static String customEditForMainSentenceText(String str) {
        String after = null;

        if (str != null) {
            after = str
                    .replaceAll("<p>", "")
                    .replaceAll("</p>", "")
                    .replace(CONNECT, "")
                    .replace("<b>", "")
                    .replace("<i>", "")
                    .replace("</i>", "")
                    .replaceAll("</b>", "")
                    .replaceAll("<br />", " \n")
                    .replaceAll("</br>", " \n")
                    .replaceAll("\\(.*\\)", "")
                    .replaceAll("  ", " ");
        } else {
            after = str;
        }

        return after;
    }

    /**
     * Same tag cleanup as customEditForMainSentenceText but keeps the marker and parenthesised
     * text; it has no null check, so both callers test for null first.
     */
    private static String customEdit2(String str) {
        String after = str
                .replaceAll("<p>", "")
                .replaceAll("</p>", "")
                .replace("<b>", "")
                .replace("<i>", "")
                .replace("</i>", "")
                .replaceAll("</b>", "")
                .replaceAll("<br />", " \n")
                .replaceAll("</br>", " \n")
                .replaceAll("  ", " ");

        return after;
    }

    /**
     * Defaults to GRAMMAR_SELECT and falls back to GRAMMAR_WRITING when options is null or none of
     * its ;-separated entries equals an entry of centers exactly. For example options "go;went"
     * with centers ["went"] gives a select quiz, while centers ["gone"] gives a writing quiz.
     */
    public static HelperQuiz_SelectToAnswer.HelperQuiz_SelectToAnswerQuizKind decideQuestionKind(Sentence sentence) {
        HelperQuiz_SelectToAnswer.HelperQuiz_SelectToAnswerQuizKind kind = HelperQuiz_SelectToAnswer.HelperQuiz_SelectToAnswerQuizKind.GRAMMAR_SELECT;

        // a select quiz is used only when one of the options is a correct answer
        if (sentence.subDataForGrammarInUsePackage.options != null) {
            String[] options = sentence.subDataForGrammarInUsePackage.options.split(";");

            boolean containsAnyOfOptions = false;
            for (String opt : options) {
                ArrayList<String> centers = new ArrayList<>(Arrays.asList(sentence.subDataForGrammarInUsePackage.centers));
                if (centers.contains(opt)) {
                    containsAnyOfOptions = true;
                    break;
                }
            }

            if (!containsAnyOfOptions) {
                kind = HelperQuiz_SelectToAnswer.HelperQuiz_SelectToAnswerQuizKind.GRAMMAR_WRITING;
            }
        } else {
            kind = HelperQuiz_SelectToAnswer.HelperQuiz_SelectToAnswerQuizKind.GRAMMAR_WRITING;
        }

        return kind;
    }

    /**
     * When requirement mentions "underlined", head + underline + tail restores the order
     * parseOtherInfo split the text into, and TextUtil marks the underlined part; otherwise the
     * answer spot shows a ten-dot blank.
     */
    public static SpannableStringBuilder getQuestion(Sentence sentence) {
        if (sentence.subDataForGrammarInUsePackage.requirement.contains("underlined")) {
            String underlined = sentence.subDataForGrammarInUsePackage.underline;
            return TextUtil.makeSectionOfTextUnderline(sentence.subDataForGrammarInUsePackage.question_head + underlined +
                    sentence.subDataForGrammarInUsePackage.question_tail, underlined);
        } else {
            String question = sentence.subDataForGrammarInUsePackage.question_head +
                    ".........." + sentence.subDataForGrammarInUsePackage.question_tail;
            return new SpannableStringBuilder(question);
        }
    }

    public static String getQuestionHint(Sentence sentence) {
        return sentence.subDataForGrammarInUsePackage.requirement;
    }

    /**
     * Only the first of the slash-separated answers is the expected writing answer.
     */
    public static String getCorrectStringInWritingQuiz(Sentence sentence) {
        return sentence.subDataForGrammarInUsePackage.centers[0];
    }

    /**
     * Shows the options as a comma list, e.g. "go;went" becomes "go, went"; without options a
     * fixed instruction is returned.
     */
    public static String getHintInWritingQuiz(Sentence sentence) {
        String str = sentence.subDataForGrammarInUsePackage.options;
        if (str != null) {
            str = customEdit2(str).replaceAll(";", ", ");
        }
        if (str == null) str = "Fill the blank to fill a correct sentence";
        return str;

    }

    /**
     * Returns the stored list itself, so a caller that changes it changes the sentence's data.
     */
    public static ArrayList<String> getCorrectAnswer(Sentence sentence) {

        return sentence.subDataForGrammarInUsePackage.correctFullSentences;
    }

    public static ArrayList<String> getCorrectOptions(Sentence sentence) {

        return new ArrayList<>(Arrays.asList(sentence.subDataForGrammarInUsePackage.centers));
    }

    /**
     * Wrong choices for a select quiz are the cleaned options not found in centers; options
     * "go;went" with centers ["went"] yield ["go"], and null options yield an empty list.
     */
    public static ArrayList<String> getOtherOptions(Sentence sentence) {

        ArrayList<String> list = new ArrayList<>();

        String optionsStr = sentence.subDataForGrammarInUsePackage.options;

        if (optionsStr != null) {

            optionsStr = customEdit2(optionsStr);
            String[] options = optionsStr.split(";");

            for (String option : options) {
                ArrayList<String> centers = new ArrayList<>(Arrays.asList(sentence.subDataForGrammarInUsePackage.centers));
                if (!centers.contains(option)) {
                    list.add(option);
                }
            }
        }

        return list;
    }


    /**
     * Expects originalQuestionInJson to be non-null. correctFullSentences is reset first, so a
     * question without the marker leaves it empty and the other fields untouched. Example: "She
     * --giu--c1::went/had gone--giu-- home (go)." gives head "She ", centers ["went", "had gone"],
     * tail " home (go)." and full sentences "She went home ." and "She had gone home .".
     */
    public static void parseOtherInfo(SubDataForGrammarInUsePackage subDataForGrammarInUsePackage) {

        String question = subDataForGrammarInUsePackage.originalQuestionInJson;

        subDataForGrammarInUsePackage.correctFullSentences = new ArrayList<>();

        // CONNECT format: question_head + CONNECT + centers(answer) + CONNECT + question_tail

        question = question
                .replaceAll("<p>", "")
                .replaceAll("</p>", "")
                .replace("<b>", "")
                .replace("<i>", "")
                .replace("</i>", "")
                .replaceAll("</b>", "")
                .replaceAll("<br />", " \n")
                .replaceAll("</br>", " \n")
                .replaceAll("  ", " ");

        if (question.contains(CONNECT)) {

            String[] split = question.split(CONNECT);

            String head = "", tail = "";

            head = split[0];
            // String.split drops trailing empty strings, so a question ending with the marker has
            // no third part and keeps the empty tail.
            if (split.length > 2) {
                tail = split[2];
            }

            String answersStr = split[1];

            subDataForGrammarInUsePackage.centers = new String[0];

            // Answers are split on "/" and keep surrounding spaces in centers; only the full
            // sentences use the trimmed form.
            answersStr = answersStr.replaceAll("c1::", "");
            if (answersStr.contains("/")) {
                subDataForGrammarInUsePackage.centers = answersStr.split("/");
            } else {
                String[] arr = {answersStr};
                subDataForGrammarInUsePackage.centers = arr;
            }

            for (String answer : subDataForGrammarInUsePackage.centers) {
                String fullSentence = head + answer.trim() + tail;
                fullSentence = fullSentence.replaceAll("\\(.*\\)", "");
                subDataForGrammarInUsePackage.correctFullSentences.add(fullSentence);
            }
            subDataForGrammarInUsePackage.question_head = head;
            subDataForGrammarInUsePackage.question_tail = tail;

            // Text before the first </u>, with <u> removed, becomes underline and the rest becomes
            // the tail: " <u>very</u> well." gives underline " very" and tail " well.".
            if (subDataForGrammarInUsePackage.question_tail.contains("</u>")) {
                String[] splits = subDataForGrammarInUsePackage.question_tail.split("</u>");
                String underline = splits[0].replaceAll("<u>", "");
                subDataForGrammarInUsePackage.underline = underline;
                subDataForGrammarInUsePackage.question_tail = (splits.length > 1) ? splits[1] : "";
            }
            subDataForGrammarInUsePackage.question = head + ".........." + tail;
        }
    }

    /**
     * Only the two grammar packages have topics; any other language leaves allTopics empty and
     * returns an empty list. Each label gets the "Grammar quiz: " prefix.
     */
    public static ArrayList<String> getTopics() {
        String[] allTopics = {};

        String language = MultiAppManager.getLanguage();
        switch (language) {
            case "British English Phrases, Sentences & Grammar":
                allTopics = new String[]{
                    "Present perfect and past",
                    "Articles and nouns",
                    "Present and past",
                    "Relative clauses",
                    "Prepositions",
                    "Future",
                    "Pronouns and determiners",
                    "-ing and the infinitive",
                    "Adjectives and adverbs",
                    "Modals",
                    "Reported speech",
                    "Passive",
                    "Conjunctions and prepositions",
                    "Questions and auxiliary verbs",
                    "Phrasal verbs",
                    "If and wish",
                };
                break;
            case "British English Phrases, Sentences & Grammar 2":
                allTopics = new String[]{
                        "Articles, determiners and quantifiers",
                        "Tenses",
                        "Modals and semi-modals",
                        "Linking verbs, passives, questions",
                        "Adjectives and adverbs",
                        "Nouns",
                        "Verb complementation: what follows verbs",
                        "Adverbial clauses and conjunctions",
                        "Relative clauses and other types of clause",
                        "The future",
                        "Reporting",
                        "Organising information",
                        "Prepositions",
                        "Pronouns, substitution and leaving out words",
                };
                break;
        }

        ArrayList<String> list = new ArrayList<>();

        for (String topic : allTopics) {
            list.add("Grammar quiz: " + topic);
        }

        return list;
    }

}
