/*
 * Static helpers for null-tolerant equality and for boxing long and int arrays, element by
 * element, into new arrays of the same length and order.
 */
package com.sysalor.common.util;

import java.util.Objects;

/** Object helpers: null-safe equality and boxing of primitive arrays. */
public final class ObjectUtil {

    private ObjectUtil() {
    }

    /**
     * Two nulls are equal, and a null against a non-null is unequal without calling equals on
     * either side.
     */
    public static boolean isEquals(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static Long[] transformLongArray(long[] arr) {
        // An empty array gives an empty boxed array, and a null array throws NullPointerException
        // when its length is read.
        Long[] result = new Long[arr.length];
        for (int i = 0; i < arr.length; i++) {
            result[i] = arr[i];
        }
        return result;
    }

    public static Integer[] transformIntArray(int[] arr) {
        Integer[] result = new Integer[arr.length];
        for (int i = 0; i < arr.length; i++) {
            result[i] = arr[i];
        }
        return result;
    }
}
