/*
 * Holds one quiz answer as an immutable record and renders it as styled text for display. The
 * constructor stamps the record with the creation time, and getContent builds a multi-line
 * summary. In that summary the correct answer is highlighted and the given answer is coloured by
 * whether it was marked correct. getDate turns the stored stamp back into a Date.
 */
package com.talmeza.sentencemaster.sm.modals;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.talmeza.sentencemaster.sm.R;
import com.talmeza.sentencemaster.sm.helper.DateTimeFormatUtils;

import java.util.Calendar;
import java.util.Date;

public class AnswerRecordModal {
    public final boolean aBooleanToDefineACorrectAnswer;
    public final String completeCorrectSentenceOrPhrase;
    public final String correctSentenceOrPhrase;
    public final String answeredSentence;
    public final String quizRequest;
    public final String quizKind;
    public final long timeStamp;
    public final int sentenceID;

    public AnswerRecordModal(boolean aBooleanToDefineACorrectAnswer, String completeCorrectSentenceOrPhrase, String correctSentenceOrPhrase, String answeredSentence, String quizRequest,String quizKind, int sentenceID) {
        this.aBooleanToDefineACorrectAnswer = aBooleanToDefineACorrectAnswer;
        this.completeCorrectSentenceOrPhrase = completeCorrectSentenceOrPhrase;
        this.correctSentenceOrPhrase = correctSentenceOrPhrase;
        this.answeredSentence = answeredSentence;
        this.quizRequest = quizRequest;
        this.quizKind = quizKind;
        this.sentenceID = sentenceID;
        // The time is taken when the record is built, not supplied by the caller, so a record
        // always carries the moment of its construction in epoch milliseconds.
        this.timeStamp = Calendar.getInstance().getTimeInMillis();
    }

    /**
     * Builds the text first and then places spans by searching it, so each span range depends on
     * the exact wording of the labels below. A null quiz request or complete sentence simply
     * leaves that line out, while null answers are printed as "null" inside the quotes.
     */
    public SpannableString getContent(Context context) {
        StyleSpan styleSpanBOLD = new StyleSpan(Typeface.BOLD);//Span to make text bold
        ForegroundColorSpan colorSpanHighlight = new ForegroundColorSpan(context.getResources().getColor(R.color.flat43));//Span to set text color to some RGB value
        ForegroundColorSpan colorSpanCorrect = new ForegroundColorSpan(context.getResources().getColor(R.color.correct1));//Span to set text color to some RGB value
        ForegroundColorSpan colorSpanWrong = new ForegroundColorSpan(context.getResources().getColor(R.color.incorrect1));//Span to set text color to some RGB value

        String str1 = "";
        if (quizRequest != null) {
            str1 += quizRequest;
        }
        if (completeCorrectSentenceOrPhrase != null) {
            str1+="\n";
            str1 += completeCorrectSentenceOrPhrase;
        }
        String str2 = "\nCorrect answer: \"" + correctSentenceOrPhrase + "\"";
        // Offset of the quoted answer inside its own line, for example 17 for "\nCorrect answer: "
        // (1 newline plus 16 characters), so for "Hi" the span covers the 4 characters "\"Hi\""
        // including the quotes.
        int correctAnswerOffset = str2.indexOf("\"" + correctSentenceOrPhrase + "\"");
        String str3 = "\nYour answer: \"" + answeredSentence + "\"";
        // The label "\nYour answer: " is 14 characters, so the quoted given answer starts 14
        // characters into str3.
        int givenAnswerOffset = str3.indexOf("\"" + answeredSentence + "\"");
        str1 += str2;
        str1 += str3;
        str1 += "\nQuiz kind: " + quizKind;
        str1 += "\nTime: " + DateTimeFormatUtils.formatTime(new Date(timeStamp), "hh:mm aa, dd/MM/yyyy");
        SpannableString res = new SpannableString (str1);
        // The absolute start is where str2 begins in the whole text plus the offset inside str2,
        // and the end adds the length of the quoted text.
        res.setSpan(
                colorSpanHighlight, str1.indexOf(str2) + correctAnswerOffset, str1.indexOf(str2) + correctAnswerOffset + ("\"" + correctSentenceOrPhrase + "\"").length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        res.setSpan(
                styleSpanBOLD, str1.indexOf(str2) + correctAnswerOffset, str1.indexOf(str2) + correctAnswerOffset + ("\"" + correctSentenceOrPhrase + "\"").length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        // The given answer uses the correct colour when the record was built with true, and the
        // wrong colour otherwise.
        res.setSpan(
                aBooleanToDefineACorrectAnswer ? colorSpanCorrect : colorSpanWrong, str1.indexOf(str3) + givenAnswerOffset, str1.indexOf(str3) + givenAnswerOffset + ("\"" + answeredSentence + "\"").length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        res.setSpan(
                styleSpanBOLD, str1.indexOf(str3) + givenAnswerOffset, str1.indexOf(str3) + givenAnswerOffset + ("\"" + answeredSentence + "\"").length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        return res;
    }

    /**
     * Takes a Date for the current time and then overwrites it with the stored stamp, so the
     * result is the creation time, not now.
     */
    public Date getDate() {
        final Calendar timeNow = Calendar.getInstance();
        Date date = timeNow.getTime();
        date.setTime(timeStamp);
        return date;
    }
}
