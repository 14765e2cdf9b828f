/*
 * Accumulates error and answer counts for one quiz kind and turns them into percentages and a
 * styled one-line report. Both percentage methods and printInfo divide by answer, so at least one
 * answer must be counted before any of them is called.
 */
package com.talmeza.sentencemaster.sm.modals;

import android.content.Context;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.graphics.Typeface;

import com.talmeza.sentencemaster.sm.R;

public class ReportModal {
    public String quizKind ;
    public int error;
    public int answer;

    public ReportModal(String quizKind) {
        this.quizKind = quizKind;
    }

    /**
     * Integer division truncates the error share before subtracting. For example 3 errors in 7
     * answers gives 300/7 = 42 and a result of 58. An answer count of zero throws
     * ArithmeticException.
     */
    public int correctRate () {
        return 100-error*100/answer;
    }

    /**
     * Returns the error percentage, the complement of correctRate, with the same truncation and
     * the same zero-answer rule.
     */
    public int length() {
        return error*100/answer;
    }

    public SpannableString printInfo(Context context){
        StyleSpan styleSpanBold = new StyleSpan(Typeface.BOLD);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.5f);

        ForegroundColorSpan colorSpanBlue = new ForegroundColorSpan(context.getResources().getColor(R.color.blue));//Span to set text color to some RGB value
        ForegroundColorSpan colorSpanGreen = new ForegroundColorSpan(context.getResources().getColor(R.color.green));//Span to set text color to some RGB value
        ForegroundColorSpan colorSpanOrangeYellow = new ForegroundColorSpan(context.getResources().getColor(R.color.orange_yellow));//Span to set text color to some RGB value
        ForegroundColorSpan colorSpanOrange = new ForegroundColorSpan(context.getResources().getColor(R.color.orange));//Span to set text color to some RGB value
        ForegroundColorSpan colorSpanRed = new ForegroundColorSpan(context.getResources().getColor(R.color.red));//Span to set text color to some RGB value

        // The truncated error share drives the colour, while the text shows its complement. For
        // example 1 error in 4 answers gives a rate of 25, printed as "75%".
        int rate = error*100/answer;
        String rateStr =(100-rate)+"%";
        String str1 = "   Correctness rate: "+rateStr;
        String str = quizKind+":\n Error: "+error+"/"+answer+str1;
        SpannableString res = new SpannableString (str);
        ForegroundColorSpan colorSpan;
        // Higher error rates get warmer colours: 80 and above red, 50 to 79 orange, 20 to 49
        // orange-yellow, 10 to 19 green, and below 10 blue.
        if (rate >= 80 ) {
            colorSpan = colorSpanRed;
        } else if (rate >= 50 ) {
            colorSpan = colorSpanOrange;
        } else if (rate >= 20) {
            colorSpan = colorSpanOrangeYellow;
        } else if (rate >= 10) {
            colorSpan = colorSpanGreen;
        } else {
            colorSpan = colorSpanBlue;
        }

        res.setSpan(styleSpanBold, str.indexOf(quizKind), str.indexOf(quizKind)+quizKind.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The percentage is located by finding str1 in the full text and then rateStr inside str1.
        // Enlarging, colouring and bolding all target that same range.
        res.setSpan(sizeSpan, str.indexOf(str1)+str1.indexOf(rateStr), str.indexOf(str1)+str1.indexOf(rateStr)+rateStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        res.setSpan(colorSpan, str.indexOf(str1)+str1.indexOf(rateStr), str.indexOf(str1)+str1.indexOf(rateStr)+rateStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        res.setSpan(styleSpanBold, str.indexOf(str1)+str1.indexOf(rateStr), str.indexOf(str1)+str1.indexOf(rateStr)+rateStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return res;
    }

}
