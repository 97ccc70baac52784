/*
 * Raw comparator that puts Comparable values in natural order by casting both arguments; reversed
 * returns the DescendingComparator singleton.
 */
package app.sort;

import java.util.Comparator;

import org.jetbrains.annotations.NotNull;

public final class AscendingComparator implements Comparator {
  @NotNull
  public static final AscendingComparator ASCENDING = new AscendingComparator();

  @Override public final int compare(Object o1, Object o2) {
    // An argument that is not Comparable throws ClassCastException, and a null first argument
    // throws NullPointerException.
    Comparable a = (Comparable) o1;
    Comparable b = (Comparable) o2;
    return a.compareTo(b);
  }

  @Override
  @NotNull
  public final Comparator<Comparable<Object>> reversed() {
    return (Comparator<Comparable<Object>>) (Comparator) DescendingComparator.DESCENDING;
  }
}
