package com.sysalor.common.util;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

public final class RegexInputFilter implements InputFilter {
    public final String regex;

    public RegexInputFilter(String regex) {
        this.regex = regex;
    }

    /**
     * Returning "" drops the whole inserted text when the regex matches anywhere in it, and null
     * keeps it. The pattern is compiled on every edit.
     */
    @Override
    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        String regex = this.regex;
        Pattern pattern = StringUtil.emailPattern;
        if (Pattern.compile(regex).matcher(charSequence.toString()).find()) {
            return "";
        }
        return null;
    }
}
