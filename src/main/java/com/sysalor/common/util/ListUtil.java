package com.sysalor.common.util;

import java.util.List;

/** List helpers. */
public final class ListUtil {

    private ListUtil() {
    }

    /** True for a null or empty list. */
    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
