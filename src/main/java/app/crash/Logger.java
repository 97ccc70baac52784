/*
 * Writes to the Android log only when the requested level is at or above the static threshold,
 * level.
 */
package app.crash;

import android.text.TextUtils;
import android.util.Log;

public final class Logger {
  public static int level = Log.DEBUG;

  public static int logError(String tag, String message) {
    return logAtLevel(Log.ERROR, tag, message);
  }

  public static int logAtLevel(int level, String tag, String message) {
    if (Logger.level > level)
      return -1;
    // A null or empty message is written as the word null.
    message = TextUtils.isEmpty(message) ? "null" : message;
    return Log.println(level, tag, message);
  }
}
