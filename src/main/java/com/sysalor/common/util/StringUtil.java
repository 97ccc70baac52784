package com.sysalor.common.util;

import java.util.regex.Pattern;

/** String patterns of the common module. */
public final class StringUtil {

    /** An e-mail address: name@domain.tld. */
    public static final Pattern emailPattern = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    private StringUtil() {
    }
}
