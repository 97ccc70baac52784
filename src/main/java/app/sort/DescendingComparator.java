/*
 * Raw comparator for reverse natural order; reversed returns the AscendingComparator singleton.
 */
package app.sort;

import java.util.Comparator;

import org.jetbrains.annotations.NotNull;

public final class DescendingComparator implements Comparator {
  @NotNull
  public static final DescendingComparator DESCENDING = new DescendingComparator();

  @Override
  public final int compare(Object o1, Object o2) {
    Comparable a = (Comparable) o1;
    Comparable b = (Comparable) o2;
    // The operands are swapped: compare(1, 2) evaluates 2.compareTo(1), which is positive, so 2
    // sorts first.
    return b.compareTo(a);
  }

  @Override
  @NotNull
  public final Comparator<Comparable<Object>> reversed() {
    return (Comparator<Comparable<Object>>) (Comparator) AscendingComparator.ASCENDING;
  }
}
