package com.sysalor.common.util;

@SuppressWarnings({"unused", "SpellCheckingInspection"})
public class ArrayUtil {
    // Throws so the class is used only through its static methods, even though the constructor is
    // public.
    public ArrayUtil() {
        throw new AssertionError();
    }

    // Shared zero-length result; with no elements, no caller can change its contents.
    public static final byte[] EMPTY_BYTE_ARRAY = {};

    public static byte[] clone(byte[] array) {
        if (array == null) {
            return null;
        }
        return array.clone();
    }

    // A null side yields a copy of the other, and both null yield null. Example: {1,2} and {3}
    // give {1,2,3}.
    public static byte[] addAll(byte[] array1, byte... array2) {
        if (array1 == null) {
            return clone(array2);
        } else if (array2 == null) {
            return clone(array1);
        }
        byte[] joinedArray = new byte[array1.length + array2.length];
        System.arraycopy(array1, 0, joinedArray, 0, array1.length);
        System.arraycopy(array2, 0, joinedArray, array1.length, array2.length);
        return joinedArray;
    }

    // Indexes are clamped: a start below 0 becomes 0, an end past the length becomes the length.
    // Example: {1,2,3} with -1 and 9 gives {1,2,3}; with 2 and 1 gives the empty array.
    public static byte[] subarray(byte[] array, int startIndexInclusive, int endIndexExclusive) {
        if (array == null) {
            return null;
        }

        if (startIndexInclusive < 0) {
            startIndexInclusive = 0;
        }
        if (endIndexExclusive > array.length) {
            endIndexExclusive = array.length;
        }
        int newSize = endIndexExclusive - startIndexInclusive;
        if (newSize <= 0) {
            return EMPTY_BYTE_ARRAY;
        }

        byte[] subarray = new byte[newSize];
        System.arraycopy(array, startIndexInclusive, subarray, 0, newSize);
        return subarray;
    }

    /**
     * Determines whether or not an array of {@link Object} is empty.
     *
     * @param array The array to test
     * @return {@code true} if the array is empty or {@code null}
     */
    public static <V> boolean isEmpty(V[] array) {
        return array == null || array.length == 0;
    }

    /**
     * Gets the next value within an array
     *
     * @param array 数组
     * @param value 当前值
     * @param loop  是否支持首尾循环获取
     * @param <V>   泛型
     * @return 获取到的值
     */
    public static <V> V getNext(V[] array, V value, boolean loop) {
        return getNext(array, value, null, loop);
    }

    /**
     * Gets the next value within an array
     *
     * @param array        数组
     * @param value        当前值
     * @param defaultValue 默认值
     * @param loop         是否支持首尾循环获取
     * @param <V>          泛型
     * @return 获取到的值
     */
    public static <V> V getNext(V[] array, V value, V defaultValue, boolean loop) {
        // A null or empty array, or a value that is not found, yields defaultValue.
        if (isEmpty(array)) {
            return defaultValue;
        }

        // Only the first match counts, so with duplicates the step is taken from the first
        // occurrence.
        int index = -1;
        for (int i = 0; i < array.length; i++) {
            if (ObjectUtil.isEquals(value, array[i])) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            return defaultValue;
        }

        // Example: in {a,b,c}, c gives a when loop is true and defaultValue otherwise; a gives b.
        if (index == (array.length - 1)) {
            return loop ? array[0] : defaultValue;
        } else {
            return array[++index];
        }
    }

    /**
     * Gets the last value within an array
     *
     * @param array 数组
     * @param value 当前值
     * @param loop  是否支持首尾循环获取
     * @param <V>   泛型
     * @return 获取到的值
     */
    public static <V> V getLast(V[] array, V value, boolean loop) {
        return getLast(array, value, null, loop);
    }

    /**
     * Gets the last value within an array
     *
     * @param array        数组
     * @param value        当前值
     * @param defaultValue 默认值
     * @param loop         是否支持首尾循环获取
     * @param <V>          泛型
     * @return 获取到的值
     */
    public static <V> V getLast(V[] array, V value, V defaultValue, boolean loop) {
        if (isEmpty(array)) {
            return defaultValue;
        }

        int index = -1;
        for (int i = 0; i < array.length; i++) {
            if (ObjectUtil.isEquals(value, array[i])) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            return defaultValue;
        }

        // Mirror of getNext: in {a,b,c}, a gives c when loop is true and defaultValue otherwise.
        if (index == 0) {
            return loop ? array[array.length - 1] : defaultValue;
        } else {
            return array[--index];
        }
    }

    // Unlike the object versions, an empty primitive array throws instead of returning defValue,
    // and a null array throws NullPointerException.
    public static long getLast(long[] arr, long value, long defValue, boolean loop) {
        if (arr.length == 0) {
            throw new IllegalArgumentException("The length of source array must be greater than 0.");
        } else {
            return getLast(ObjectUtil.transformLongArray(arr), value, defValue, loop);
        }
    }

    public static int getLast(int[] arr, int value, int defValue, boolean loop) {
        if (arr.length == 0) {
            throw new IllegalArgumentException("The length of source array must be greater than 0.");
        } else {
            return getLast(ObjectUtil.transformIntArray(arr), value, defValue, loop);
        }
    }

    public static long getNext(long[] arr, long value, long defValue, boolean loop) {
        if (arr.length == 0) {
            throw new IllegalArgumentException("The length of source array must be greater than 0.");
        } else {
            return getNext(ObjectUtil.transformLongArray(arr), value, defValue, loop);
        }
    }

    public static int getNext(int[] arr, int value, int defValue, boolean loop) {
        if (arr.length == 0) {
            throw new IllegalArgumentException("The length of source array must be greater than 0.");
        } else {
            return getNext(ObjectUtil.transformIntArray(arr), value, defValue, loop);
        }
    }

}
