/*
 * Static helpers for plain strings and Android styled text: case-insensitive containment,
 * punctuation stripping, capitalization, clipboard copy, HTML display, and building a
 * SpannableStringBuilder that styles one part of a text. Most span builders follow one pattern:
 * lowercase both strings in Locale.US, find the first occurrence of the target, append the
 * original text and set one span over that range. When the target is blank, is not found, or an
 * exception is thrown, they return an unstyled copy instead. No fields are declared, so calls
 * share no state.
 */
package com.talmeza.sentencemaster.sm.helper;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import java.util.Locale;

public class TextUtil {

    /**
     * Returns false for a null fullText. It tries an exact match first and falls back to comparing
     * both strings lowercased in the default locale, so "Hello World" contains "world". A null
     * text makes contains throw a NullPointerException, which is not caught here.
     */
    public static boolean checkContainIgnoreCase(String fullText, String text) {
        if (fullText == null) {
            return false;
        }
        if (fullText.contains(text)) {
            return true;
        }
        if (fullText.toLowerCase().contains(text.toLowerCase())) {
            return true;
        }
        return false;
    }

    /**
     * fullTextAtr becomes the clip's label and word its plain-text content; a short toast confirms
     * the copy.
     */
    public static void copyTextToClipboard(Context context, String fullTextAtr, String word) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(fullTextAtr, word);
        clipboard.setPrimaryClip(clip);
        ToastUtil.toast("Text copied!", false, context);
    }

    /**
     * Splits on single whitespace characters and blanks a word whenever the word right after it is
     * identical, so only the last word of each run of repeats is kept. For example, "a a b"
     * becomes words ["", "a", "b"] and the result " a b". Every kept word is prefixed with a
     * space, so a non-empty result starts with one.
     */
    public static String countWords(String s) {
        String[] words = s.split("\\s");
        String output = "";

        // removing duplicate words
        for (int i = 0; i < words.length; i++) {
            for (int j = 0; j < words.length; j++) {
                // The i == j - 1 test limits the comparison to the immediately following word, so
                // repeats that are not adjacent are kept.
                if (words[i].equals(words[j]) && i == j - 1) {
                    words[i] = "";
                }
            }
        }
        System.out.println("Removing Duplicate words:\n");
        for (int i = 0; i < words.length; i++) {
            if (words[i] != "") {
                System.out.print(words[i] + " ");
                output+=" " + words[i];
            }
        }
        return output;
    }

    /**
     * type is passed straight to StyleSpan, so it takes Typeface style constants such as
     * Typeface.BOLD. The span covers the whole input and uses flags 0.
     */
    public static SpannableStringBuilder createSpannable(String inputText, int type) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(inputText);
        spannableStringBuilder
                .setSpan(
                        new StyleSpan(type),
                        0,
                        inputText.length(), // end
                        0);
        return spannableStringBuilder;
    }

    /**
     * Trims, deletes each listed punctuation mark wherever it appears (not only at the ends),
     * trims again, then drops straight apostrophes. For example, " Hello, world! " becomes "Hello
     * world". The second trim removes spaces left behind once leading or trailing marks are
     * deleted.
     */
    public static String edit(String s) {
        String addon = s.trim();
        addon = addon.replace(".", "");
        addon = addon.replace("?", "");
        addon = addon.replace("!", "");
        addon = addon.replace(";", "");
        addon = addon.replace(":", "");
        addon = addon.replace(",", "");
        addon = addon.replace("’", "");
        addon = addon.replace("/", "");
        addon = addon.replace("\"", "");
        addon = addon.replace("-", "");
        addon = addon.replace("—", "");
        addon = addon.trim();

        if (addon.contains("'")) {
            addon = addon.replace("'", "");
            addon = addon.replace("'", "");
        }
        return addon;
    }

    /**
     * Null or empty input gives "". Anything else goes to uppercaseFirstLetter, which also
     * lowercases the rest, so "hELLO" becomes "Hello".
     */
    public static String formatText(String definition) {
        return (definition != null && !definition.isEmpty()) ? uppercaseFirstLetter(definition) : "";
    }

    /**
     * Lowercases only the first character when there are at least two, so "Hello World" becomes
     * "hello World". A single character is lowercased, and an empty string is returned unchanged.
     */
    public static String lowercaseFirstLetterAndIgnoreTheRest(String s) {
        try {
            if (s.length() > 1) {
                return s.substring(0, 1).toLowerCase() + s.substring(1);
            } else {
                s = s.toLowerCase();
                return s;
            }
        } catch (StringIndexOutOfBoundsException e) {
        }
        return s;
    }

    /**
     * Bolds the first case-insensitive match only. For example, with fullText "The Cat sat" and
     * textToStyle "cat", the match starts at 4 and ends at 7, so "Cat" is bolded in the original
     * casing. A null argument throws inside the try and ends in the catch.
     */
    public static SpannableStringBuilder makeSectionOfTextBold(String fullText, String textToStyle) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        try {
            if (textToStyle.length() >0 && !textToStyle.trim().equals("")) {
                String fullTextLowerCase  = fullText.toLowerCase(Locale.US);
                String textToStyleLowerCase  = textToStyle.toLowerCase(Locale.US);
                int startingIndex  = fullTextLowerCase.indexOf(textToStyleLowerCase);
                // When nothing is found, startingIndex is -1, so endingIndex can still be
                // positive. The startingIndex test below is what sends that case to the unstyled
                // branch.
                int endingIndex = startingIndex + textToStyleLowerCase.length();
                if (startingIndex >= 0 && endingIndex >= 0) {
                    if (startingIndex >= 0 && endingIndex >= 0) {
                        builder.append(fullText);
                        builder.setSpan(
                                new StyleSpan(Typeface.BOLD),
                                startingIndex,
                                endingIndex, // end
                                0);
                    }
                } else {
                    return builder.append(fullText);
                }
            } else {
                return builder.append(fullText);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The fallback never styles anything. It copies fullText, or appends "" when fullText
            // is null, so callers always get a non-null builder.
            SpannableStringBuilder builder1 = new SpannableStringBuilder();
            if (fullText != null){
                builder1.append(fullText);
            } else {
                builder1.append("");
            }
            return builder1;
        }

        return builder;
    }

    /**
     * The same search-and-bold steps as makeSectionOfTextBold, plus a foreground color on the same
     * range. textToStyle is trimmed first, so surrounding spaces do not stop a match. A null
     * textToStyle skips the trim and then fails on length() inside the try, which returns the
     * unstyled fallback.
     */
    public static SpannableStringBuilder makeSectionOfTextBoldAndHighlight(Context context,
                                                                           String fullText,
                                                                           String textToStyle) {
        if (textToStyle != null) {
            textToStyle = textToStyle.trim();
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        try {
            if (textToStyle.length() >0 && !textToStyle.trim().equals("")) {
                String fullTextLowerCase  = fullText.toLowerCase(Locale.US);
                String textToStyleLowerCase  = textToStyle.toLowerCase(Locale.US);
                int startingIndex  = fullTextLowerCase.indexOf(textToStyleLowerCase);
                int endingIndex = startingIndex + textToStyleLowerCase.length();
                if (startingIndex >= 0 && endingIndex >= 0) {
                    if (startingIndex >= 0 && endingIndex >= 0) {
                        builder.append(fullText);
                        builder.setSpan(
                                new StyleSpan(Typeface.BOLD),
                                startingIndex,
                                endingIndex, // end
                                0);

                        // The theme helper's result is passed to Resources.getColor, so it is used
                        // as a color resource id resolved against this context's resources.
                        builder.setSpan(
                                new ForegroundColorSpan(context.getResources().getColor(ThemeUtils.getColorHighlightOfFilterWordInSentenceList(context))),
                                startingIndex,
                                endingIndex, // end
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } else {
                    return builder.append(fullText);
                }
            } else {
                return builder.append(fullText);
            }
        } catch (Exception e) {
            e.printStackTrace();
            SpannableStringBuilder builder1 = new SpannableStringBuilder();
            if (fullText != null){
                builder1.append(fullText);
            } else {
                builder1.append("");
            }
            return builder1;
        }

        return builder;
    }

    /**
     * Scales the first case-insensitive match by ratio through RelativeSizeSpan; for example, 1.5f
     * draws it one and a half times the surrounding size.
     */
    public static SpannableStringBuilder makeSectionOfTextLarger(String fullText, String textToStyle, float ratio) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        try {
            if (textToStyle.length() > 0 && !textToStyle.trim().equals("")) {
                String fullTextLowerCase  = fullText.toLowerCase(Locale.US);
                String textToStyleLowerCase  = textToStyle.toLowerCase(Locale.US);
                int startingIndex  = fullTextLowerCase.indexOf(textToStyleLowerCase);
                int endingIndex = startingIndex + textToStyleLowerCase.length();
                if (startingIndex >= 0 && endingIndex >= 0) {
                    if (startingIndex >= 0 && endingIndex >= 0) {
                        builder.append(fullText);
                        builder.setSpan(
                                new RelativeSizeSpan(ratio),
                                startingIndex,
                                endingIndex, // end
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } else {
                    return builder.append(fullText);
                }
            } else {
                return builder.append(fullText);
            }
        } catch (Exception e) {
            e.printStackTrace();
            SpannableStringBuilder builder1 = new SpannableStringBuilder();
            builder1.append(fullText);
            return builder1;
        }
        return builder;
    }

    /**
     * Builds fullText.trim() + "\n" + textToStyle + extraText and enlarges only the textToStyle
     * part. For example, "Hi ", "Go", " now" gives "Hi\nGo now" with the span from 3 to 5. No
     * search is done, so textToStyle is always placed on its own new line.
     */
    public static SpannableStringBuilder makeSectionOfTextLarger2(String fullText,
                                                                  String textToStyle,
                                                                  float ratio,
                                                                  String extraText) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        try {
            if (textToStyle.length() > 0 && !textToStyle.trim().equals("")) {

                fullText = fullText.trim();
                fullText += "\n";
                // The span starts right after the appended newline, so it begins exactly where
                // textToStyle is concatenated.
                int startingIndex = fullText.length();

                String styledText = fullText.concat(textToStyle);
                int endingIndex = styledText.length();
                String finalText = styledText.concat(extraText);
                if (startingIndex >= 0 && endingIndex >= 0) {
                    if (startingIndex >= 0 && endingIndex >= 0) {
                        builder.append(finalText);
                        builder.setSpan(
                                new RelativeSizeSpan(ratio),
                                startingIndex,
                                endingIndex, // end
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                } else {
                    return builder.append(fullText);
                }
            } else {
                // A blank textToStyle returns the original fullText, untrimmed and without
                // extraText.
                return builder.append(fullText);
            }
        } catch (Exception e) {
            e.printStackTrace();
            SpannableStringBuilder builder1 = new SpannableStringBuilder();
            builder1.append(fullText);
            return builder1;
        }
        return builder;
    }

    /**
     * The same first-match search as makeSectionOfTextBold, with an UnderlineSpan over the match.
     */
    public static SpannableStringBuilder makeSectionOfTextUnderline(String fullText, String textToStyle) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        try {
            if (textToStyle.length() > 0 && !textToStyle.trim().equals("")) {
                String fullTextLowerCase  = fullText.toLowerCase(Locale.US);
                String textToStyleLowerCase  = textToStyle.toLowerCase(Locale.US);
                int startingIndex  = fullTextLowerCase.indexOf(textToStyleLowerCase);
                int endingIndex = startingIndex + textToStyleLowerCase.length();
                if (startingIndex >= 0 && endingIndex >= 0) {
                    if (startingIndex >= 0 && endingIndex >= 0) {
                        builder.append(fullText);
                        builder.setSpan(
                                new UnderlineSpan(),
                                startingIndex,
                                endingIndex, // end
                                0);
                    }
                } else {
                    return builder.append(fullText);
                }
            } else {
                return builder.append(fullText);
            }
        } catch (Exception e) {
            e.printStackTrace();
            SpannableStringBuilder builder1 = new SpannableStringBuilder();
            builder1.append(fullText);
            return builder1;
        }
        return builder;
    }

    /**
     * Deletes every parenthesized group, brackets included, using a lazy match so each group ends
     * at its first ")". For example, "go (verb) now" becomes "go  now", keeping both spaces.
     * Visible only inside this package.
     */
    static String removeAllBraceletChar(String input) {
        return input.replaceAll("\\(.*?\\)", "");
    }

    /**
     * Performs the same steps in the same order as edit and gives the same result for the same
     * input.
     */
    public static String removeAllSpecialChar(String input) {
        input = input.trim();
        String tempString = input;
        tempString = tempString.replace(".", "");
        tempString = tempString.replace("?", "");
        tempString = tempString.replace("!", "");
        tempString = tempString.replace(";", "");
        tempString = tempString.replace(":", "");
        tempString = tempString.replace(",", "");
        tempString = tempString.replace("’", "");
        tempString = tempString.replace("/", "");
        tempString = tempString.replace("\"", "");
        tempString = tempString.replace("-", "");
        tempString = tempString.replace("—", "");
        tempString = tempString.trim();

        if (tempString.contains("'")) {
            tempString = tempString.replace("'", "");
            tempString = tempString.replace("'", "");
        }

        return tempString;
    }

    /**
     * Differs from removeAllSpecialChar: it also removes "(" and ")" but leaves the curly and
     * straight apostrophes. Every replace here is literal, not a regex.
     */
    public static String removeSubCharacter(String input) {
        input = input.trim();
        String tempString = input;
        tempString = tempString.replace(".", "");
        tempString = tempString.replace("?", "");
        tempString = tempString.replace("!", "");
        tempString = tempString.replace(";", "");
        tempString = tempString.replace(":", "");
        tempString = tempString.replace(",", "");
        tempString = tempString.replace("(", "");
        tempString = tempString.replace(")", "");
        tempString = tempString.replace("/", "");
        tempString = tempString.replace("\"", "");
        tempString = tempString.replace("-", "");
        tempString = tempString.replace("—", "");
        tempString = tempString.replace("\\?", "");
        tempString = tempString.trim();
        return tempString;
    }

    /**
     * API 24 and later use the FROM_HTML_MODE_COMPACT flag. Older versions fall back to the
     * single-argument fromHtml, which is deprecated, hence the suppression.
     */
    @SuppressWarnings("deprecation")
    public static void setHtmlText(TextView tv, String htmlString) {
        if (Build.VERSION.SDK_INT >= 24) {
            tv.setText(Html.fromHtml(htmlString, Html.FROM_HTML_MODE_COMPACT));
        } else {
            tv.setText(Html.fromHtml(htmlString));
        }
    }

    /**
     * Uppercases the first character and lowercases the rest in the default locale, so "hELLO"
     * becomes "Hello". A single character is uppercased, and an empty string comes back as "".
     */
    public static String uppercaseFirstLetter(String s) {
        try {
            if (s.length() > 1) {
                return s.substring(0, 1).toUpperCase() + s.substring(1).toLowerCase();
            } else {
                s = s.toUpperCase();
                return s;
            }
        } catch (StringIndexOutOfBoundsException e) {
        }
        return s;
    }

    /**
     * Keeps the rest of the string as is, so "eBook" becomes "EBook", whereas uppercaseFirstLetter
     * would give "Ebook".
     */
    public static String uppercaseFirstLetterAndIgnoreTheRest(String s) {
        try {
            if (s.length() > 1) {
                return s.substring(0, 1).toUpperCase() + s.substring(1);
            } else {
                s = s.toUpperCase();
                return s;
            }
        } catch (StringIndexOutOfBoundsException e) {
        }
        return s;
    }

    /**
     * Runs the same steps as uppercaseFirstLetter and returns the same result.
     */
    public static String uppercaseFirstLetterAndLowerTheRest(String s) {
        try {
            if (s.length() > 1) {
                return s.substring(0, 1).toUpperCase() + s.substring(1).toLowerCase();
            } else {
                s = s.toUpperCase();
                return s;
            }
        } catch (StringIndexOutOfBoundsException e) {
        }
        return s;
    }
}
