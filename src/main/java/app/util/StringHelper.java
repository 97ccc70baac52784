/*
 * Static helpers that find a dialog's message TextView, build strings from a few parts, supply a
 * fixed coroutine main-dispatcher factory, resolve an XMLBeans schema handle and write a short as
 * hex.
 */
package app.util;

import android.view.View;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.internal.MainDispatcherFactory;

import org.apache.poi.util.HexDump;
import org.apache.xmlbeans.SchemaComponent;
import org.apache.xmlbeans.XmlBeans;

public final class StringHelper {
  /**
   * If the view is itself a TextView, it is used as the message view and given
   * android.R.id.message when it has no id. Otherwise that id is looked up in the view tree. Any
   * other outcome throws IllegalArgumentException.
   */
  public static TextView findMessageView(View dialogView) {
    if (dialogView instanceof TextView) {
      // dialogView is made up of TextView only
      var textView = (TextView) dialogView;
      if (textView.getId() == View.NO_ID) {
        textView.setId(android.R.id.message);
      } else if (textView.getId() != android.R.id.message) {
        throw new IllegalArgumentException("You must set the ID value of TextView to android.R.id.message");
      }
      return textView;
    }

    // Finding TextView in dialogView (through R.id.message)
    var messageView = dialogView.findViewById(android.R.id.message);
    if (messageView instanceof TextView)
      return (TextView) messageView;
    // Not found TextView
    throw new IllegalArgumentException("You must include a TextView with an ID value of android.R.id.message");
  }

  public static String joinWithCapacity(
      int capacity,
      String s,
      String b
  ) {
    // capacity only sets the starting buffer size; a negative value throws
    // NegativeArraySizeException.
    return new StringBuilder(capacity).append(s).append(b).toString();
  }

  public static String concat(
      String a, String b
  ) {
    // Java string concatenation writes a null argument as the text null.
    return a + b;
  }

  public static String appendAll(
      StringBuffer sb,
      String a, String b
  ) {
    // Changes the caller's buffer and returns all of its contents, including anything already in
    // it, not just a and b.
    return sb.append(a).append(b).toString();
  }

  public static String appendMixed(StringBuilder sb, int a, String b, int c) {
    return sb.append(a).append(b).append(c).toString();
  }

  public static String appendChar(StringBuilder sb, String s, char v) {
    return sb.append(s).append(v).toString();
  }

  public static StringBuffer newStringBuffer(String a, String b) {
    return new StringBuffer().append(a).append(b);
  }

  public static StringBuilder newStringBuilder(String a) {
    return new StringBuilder().append(a);
  }

  public static StringBuilder newStringBuilderWith(String a, int b, String c) {
    return new StringBuilder().append(a).append(b).append(c);
  }

  public static Iterator<MainDispatcherFactory> loadFactories() {
    try {
      // Always returns exactly one factory, an AndroidDispatcherFactory; any Throwable thrown
      // while building it is rethrown as ServiceConfigurationError.
      return Arrays.asList(new MainDispatcherFactory[]{new AndroidDispatcherFactory()})
          .iterator();
    } catch (Throwable e) {
      throw new ServiceConfigurationError(e.getMessage(), e);
    }
  }

  public static SchemaComponent resolveSchemaHandle(Class<?> clz, String s, String t) {
    return XmlBeans.typeSystemForClassLoader(clz.getClassLoader(), s)
        .resolveHandle(t);
  }

  public static void appendHexShort(int num, StringBuffer sb, String start, String end) {
    // start and end both come after the hex text; the result goes into sb and nothing is returned.
    sb.append(HexDump.shortToHex(num)).append(start).append(end);
  }
}
