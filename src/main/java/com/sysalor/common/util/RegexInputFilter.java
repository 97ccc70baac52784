/*
 * Blocks any edit whose inserted text contains a match of the regex anywhere, by returning an
 * empty replacement; returning null keeps the edit unchanged.
 */
package com.sysalor.common.util;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

public final class RegexInputFilter implements InputFilter {
    public final String regex;

    public RegexInputFilter(String regex) {
        this.regex = regex;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String regex = this.regex;
        Pattern pattern = StringUtil.emailPattern;
        // The pattern is compiled again on every edit.
        if (Pattern.compile(regex).matcher(source.toString()).find()) {
            return "";
        }
        return null;
    }
}
