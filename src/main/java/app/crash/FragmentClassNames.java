/*
 * Two public, mutable lists of fully qualified fragment and dialog-fragment class names, filled by
 * the static initializer when the class loads, plus a helper that strips the package from a class
 * name.
 */
package app.crash;

import java.util.ArrayList;

/**
 * definitions of names of fragments' versions
 */
public final class FragmentClassNames {
  /**
   * Preset class name of different-version of "fragment"
   */
  public static ArrayList<String> fragmentClassNames = new ArrayList<>();

  /**
   * Preset class name of different-version of "dialog-fragment"
   */
  public static ArrayList<String> dialogFragmentClassNames = new ArrayList<>();

  /**
   * Splits getName on dots and keeps the last part: android.app.Fragment gives Fragment, a nested
   * class keeps its $ part as in Outer$Inner, and a class with no package returns its whole name.
   */
  public static String getSimpleClassName(Class<?> clazz) {
    var array = clazz.getName().split("\\.");
    return array[array.length - 1];
  }

  static {
    fragmentClassNames.add("androidx.fragment.app.Fragment");
    fragmentClassNames.add("androidx.fragment.app.DialogFragment");
    fragmentClassNames.add("android.app.Fragment");
    fragmentClassNames.add("android.app.DialogFragment");
    fragmentClassNames.add("androidx.fragment.app.Fragment");
    fragmentClassNames.add("androidx.fragment.app.DialogFragment");

    dialogFragmentClassNames.add("androidx.fragment.app.DialogFragment");
    dialogFragmentClassNames.add("android.app.DialogFragment");
    dialogFragmentClassNames.add("androidx.fragment.app.DialogFragment");
  }
}
