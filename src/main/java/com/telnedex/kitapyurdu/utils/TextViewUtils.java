/*
 * Restyles parts of a TextView's current text in place: each helper finds a substring and gives it
 * a typeface, color, optional underline or size. The bold variants all lead to setActionText with
 * App.ROBOTO_BOLD, and setFontSizeText works the same way on its own. Only the first occurrence of
 * each substring is styled, and substrings that are not found are skipped.
 */
package com.telnedex.kitapyurdu.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import com.telnedex.kitapyurdu.main.App;

public final class TextViewUtils {

    private TextViewUtils() {
    }

    public static void setBoldText(TextView textView, String text, int color, Context context) {
        setBoldText(textView, new String[]{text}, color, context);
    }

    public static void setBoldUnderlineText(TextView textView, String text, int color, Context context) {
        setBoldText(textView, new String[]{text}, color, context, true);
    }

    public static void setBoldText(TextView textView, String[] boldTextArray, int color, Context context) {
        setBoldText(textView, boldTextArray, color, context, false);
    }

    /**
     * color is a color resource id, resolved through the context.
     */
    public static void setBoldText(TextView textView, String[] boldTextArray, int color, Context context, boolean underline) {
        setActionText(textView, boldTextArray, color, App.ROBOTO_BOLD, context, underline);
    }


    private static void setActionText(TextView textView, String[] textArray, int color, Typeface typeface, final Context context, boolean underline) {
        // The text is read as a plain String, so any spans already on the TextView are lost when
        // it is replaced.
        String text = textView.getText().toString();
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);

        for (String txt : textArray) {
            // For example, in "Total: 120 TL" the target "120" is found at index 7, and the spans
            // cover 7 to 10.
            int boldIndex = text.indexOf(txt);


            if (boldIndex != -1) {
                ssb.setSpan(new CustomTypefaceSpan(typeface), boldIndex, boldIndex + txt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(color)), boldIndex, boldIndex + txt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                if (underline)
                    ssb.setSpan(new UnderlineSpan(), boldIndex, boldIndex + txt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        textView.setText(ssb, TextView.BufferType.SPANNABLE);
    }


    /**
     * Keeps the TextView's current typeface and changes only the color of the first match.
     */
    public static void changeColorText(TextView textView, String text, int color, Context context) {
        setActionText(textView, new String[]{text}, color, textView.getTypeface(), context, false);
    }


    public static void setFontSizeText(TextView textView, String text, int size, Typeface typeface, Context context) {
        String txt = textView.getText().toString();
        SpannableStringBuilder ssb = new SpannableStringBuilder(txt);

        int index = txt.indexOf(text);


        if (index != -1) {

            // The single-argument AbsoluteSizeSpan takes size in pixels, not sp.
            ssb.setSpan(new AbsoluteSizeSpan(size), index, index + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ssb.setSpan(new CustomTypefaceSpan(typeface), index, index + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }

        textView.setText(ssb, TextView.BufferType.SPANNABLE);
    }

}
