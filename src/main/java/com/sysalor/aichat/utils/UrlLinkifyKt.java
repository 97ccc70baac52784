/*
 * Rewrites a TextView's text so that http, https and ftp URLs become underlined, clickable spans.
 * Text up to the end of the last existing clickable span is kept as a prefix and is not searched.
 * URLs in the remaining text are found with a regex, and their offsets are recorded. The text is
 * then rebuilt by appending the prefix, the text before the first URL, each URL with an
 * UnderlineSpan and a ClickableUrlSpan, the gaps between URLs and the tail after the last.
 * LinkMovementMethod is set so that taps reach the spans.
 */
package com.sysalor.aichat.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import app.text.ClickableUrlSpan;
import app.text.SafeSpannableBuilder;

import java.util.LinkedList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

public final class UrlLinkifyKt {
    /**
     * Start offset (inclusive) and end offset (exclusive) of one match, measured within the
     * searched text, not the whole view text.
     */
    public static final class UrlRange {
        public int start;
        public int end;
    }

    public static final void linkifyUrls(@NotNull TextView view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        view.setMovementMethod(LinkMovementMethod.getInstance());
        CharSequence originText = view.getText();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(originText, "text");
        Context context = view.getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "view.context");

        // ranges and strings are parallel lists: entry i of each describes the same match, in the
        // order the matches were found.
        LinkedList ranges = new LinkedList();
        LinkedList strings = new LinkedList();
        CharSequence firstStr = null;
        CharSequence endText = TextUtils.isEmpty(originText) ? "" : originText;
        int start = 0;
        SpannableStringBuilder spannableBuilder = new SafeSpannableBuilder(endText);
        ClickableSpan[] clickableSpans = spannableBuilder.getSpans(0, endText.length(), ClickableSpan.class);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(clickableSpans, "clickableSpans");
        // Text covered by existing clickable spans is kept as is; URLs are searched only after the last of them.
        if (clickableSpans.length != 0) {
            // start ends up as the furthest end among all spans.
            for (ClickableSpan element : clickableSpans) {
                start = Math.max(start, spannableBuilder.getSpanEnd(element));
            }

            CharSequence resultText = endText.subSequence(start, endText.length());
            // Example: with 40 characters and a clickable span ending at 12, firstStr is
            // characters 0 to 11, endText is characters 12 to 39, and all match offsets count from
            // 12.
            firstStr = endText.subSequence(0, start);
            endText = resultText;
        }

        Matcher ms = Pattern.compile("(https?|ftp)://[^\\s/$.?#].[^\\s]*\\w").matcher(endText);

        while(ms.find()) {
            UrlRange it = new UrlRange();
            it.start = ms.start();
            it.end = ms.end();
            strings.add(ms.group());
            ranges.add(it);
        }

        // The output grows only by appending. Match offsets are used to cut pieces from endText,
        // never as positions in the output.
        SpannableStringBuilder mStringBuilder = firstStr != null ? new SpannableStringBuilder(firstStr) : new SpannableStringBuilder();
        if (strings.size() > 0) {
            // A single match gives the text before the URL, the linked URL, then everything after
            // it.
            if (strings.size() == 1) {
                String text = endText.toString().substring(0, ((UrlRange)ranges.get(0)).start);
                mStringBuilder.append(text);
                Object element = strings.get(0);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(element, "strings[0]");
                String url = (String)element;
                ClickableUrlSpan link = new ClickableUrlSpan(context, url);
                int spanStart = mStringBuilder.length();
                // Exclusive at both ends, so text appended later does not extend the span.
                mStringBuilder.append(url, new UnderlineSpan(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                int spanEnd = mStringBuilder.length();
                if (spanStart >= 0 && spanEnd > 0 && spanEnd > spanStart) {
                    mStringBuilder.setSpan(link, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                String rest = endText.toString().substring(((UrlRange)ranges.get(0)).end);
                mStringBuilder.append(rest);
            } else {
                // With several matches, index 0 first adds the text before the first URL. Each URL
                // is then added, followed by the gap up to the next match or, for the last URL,
                // the tail. Example: matches at [5,20) and [30,45) in 50 characters give
                // characters 0 to 4, URL 1, characters 20 to 29, URL 2, then characters 45 to 49.
                int size = strings.size();
                for (int index = 0; index < size; index++) {
                    Object item = strings.get(index);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(item, "strings[i]");
                    String url = (String)item;
                    // A new span is made for each URL, because setting the same span object again
                    // on a Spannable moves it instead of adding a second range.
                    ClickableUrlSpan link = new ClickableUrlSpan(context, url);
                    if (index == 0) {
                        String prefix = endText.toString().substring(0, ((UrlRange)ranges.get(0)).start);
                        mStringBuilder.append(prefix);
                    }

                    if (index == strings.size() - 1) {
                        int elementStartPosition = mStringBuilder.length();
                        mStringBuilder.append((CharSequence)strings.get(index), new UnderlineSpan(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        int elementEndPosition = mStringBuilder.length();
                        if (elementStartPosition >= 0 && elementEndPosition > 0 && elementEndPosition > elementStartPosition) {
                            mStringBuilder.setSpan(link, elementStartPosition, elementEndPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }

                        String suffix = endText.toString().substring(((UrlRange)ranges.get(index)).end);
                        mStringBuilder.append(suffix);
                    }

                    // Every URL but the last is followed by the text from its own end up to the
                    // next match's start.
                    if (index != strings.size() - 1) {
                        int stringStart = mStringBuilder.length();
                        mStringBuilder.append((CharSequence)strings.get(index), new UnderlineSpan(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        int stringEnd = mStringBuilder.length();
                        if (stringStart >= 0 && stringEnd > 0 && stringEnd > stringStart) {
                            mStringBuilder.setSpan(link, stringStart, stringEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }

                        String between = endText.toString().substring(((UrlRange)ranges.get(index)).end, ((UrlRange)ranges.get(index + 1)).start);
                        mStringBuilder.append(between);
                    }
                }
            }
        } else {
            // With no URL found, the searched text is appended unchanged after any prefix.
            mStringBuilder.append(endText);
        }

        view.setText(mStringBuilder);
    }
}
