/*
 * Compares two Comparables that may be null, putting null before any non-null value.
 */
package app.sort;

import org.jetbrains.annotations.Nullable;

public class NullSafeComparator {
  public static final int compareNullable(@Nullable Comparable a, @Nullable Comparable b) {
    // The identity check comes first, so two nulls compare as 0.
    if (a == b) {
      return 0;
    } else if (a == null) {
      return -1;
    } else if (b == null) {
      return 1;
    } else {
      return a.compareTo(b);
    }
  }
}
