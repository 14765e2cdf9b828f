/*
 * Builds a colored Spannable for a sentence and stores it in
 * sentence.textHasWordHighlightedToShowOnList for list display. createSpannable rebuilds the text
 * from the quiz split around one learning word and colors that word. createSpannable2 scans the
 * sentence content token by token for the learning word or its irregular forms and colors every
 * match.
 */
package com.talmeza.sentencemaster.sm.helper;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.talmeza.sentencemaster.sm.modals.Sentence;

import java.util.ArrayList;

public class SentenceDataHelper {

    public static void createSpannable(Context context, Sentence sentence) {
        // Leaves the stored spannable unchanged when the sentence cannot hold the learning word.
        if (!sentence.checkSentenceCanContainTheLearningWord(context)) return;

        try {
            String wordToBeHighlighted = sentence.getWordWillBeUsedInSelectCharToFillInSentenceQuiz().stringToBeSplited;
            String[] splitWordWillBeUsedInSelectCharToFillInSentenceQuiz
                    = sentence.getWordWillBeUsedInSelectCharToFillInSentenceQuiz().arr;
            String before = splitWordWillBeUsedInSelectCharToFillInSentenceQuiz[0];

            String after = splitWordWillBeUsedInSelectCharToFillInSentenceQuiz.length > 1 ? splitWordWillBeUsedInSelectCharToFillInSentenceQuiz[1] : "";

            String mainText = "" +
                    before +
                    wordToBeHighlighted +
                    after;

            Spannable mainTextSpannabele = new SpannableString(mainText);
            // The span starts at the first occurrence of the word, so if the same text also
            // appears in before, the color lands there.
            mainTextSpannabele.setSpan(new ForegroundColorSpan(context.getResources().getColor(ThemeUtils.getColorHighlightOfLearningWordInSentenceList(context))), mainText.indexOf(wordToBeHighlighted), mainText.indexOf(wordToBeHighlighted) + wordToBeHighlighted.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            sentence.textHasWordHighlightedToShowOnList = mainTextSpannabele;
        }catch (Exception e){e.printStackTrace();}

    }

    public static void createSpannable2(Context context, Sentence sentence) {
        String learningWord = sentence.subDataInGeneral.word;
        String sentenceContent = sentence.sentenceContent;
        ArrayList<int[]> positionList = new ArrayList<>();

        if(learningWord != null){
            String[] learningWordList = learningWord.split(" ");
            String[] sentenceContentList = sentenceContent.split(" ");

            // Tokens are split on single spaces, so punctuation stays attached and a multi-word
            // learning word is matched word by word.
            for (int i = 0; i < sentenceContentList.length; i++) {
                for(int j= 0; j < learningWordList.length; j ++){
                    // case 1: the sentence word contains the learning word
                    String sentenceWord = sentenceContentList[i];
                    String learningWordOneByOne = learningWordList[j];
                    // This is a substring match, so "run" marks the whole token "running,". The
                    // range comes from indexOf, which finds the token's first occurrence, so a
                    // repeated token is marked at its first position each time.
                    if(sentenceWord.contains(learningWordOneByOne)){
                        positionList.add(new int[]{sentenceContent.indexOf(sentenceWord),
                                sentenceContent.indexOf(sentenceWord) + sentenceWord.length()});
                    }

                    // case 2: the sentence word is an irregular form of the learning word
                    ArrayList<String> irregularVerbHasLearingWord = IrregularVerbHelper.check(learningWordOneByOne);

                    // Exact token match against the forms IrregularVerbHelper returns for this
                    // learning word.
                    if(irregularVerbHasLearingWord.contains(sentenceWord)) {
                        positionList.add(new int[]{sentenceContent.indexOf(sentenceWord),
                                sentenceContent.indexOf(sentenceWord) + sentenceWord.length()});
                    }
                }
            }
        }

        // No match, or a null learning word, leaves the stored spannable unchanged.
        if(positionList.size() > 0){
            Spannable spannable = new SpannableString(sentenceContent);
            ForegroundColorSpan highlightAll = new ForegroundColorSpan(context.getResources().getColor(ThemeUtils.getColorHighlightOfLearningWordInSentenceList(context)));

            for(int positions[] : positionList){
                spannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(ThemeUtils.getColorHighlightOfLearningWordInSentenceList(context))), positions[0], positions[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            sentence.textHasWordHighlightedToShowOnList = spannable;
        }
    }
}
