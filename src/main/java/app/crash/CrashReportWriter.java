/*
 * Runnable that turns a throwable into a block of text with a timestamp and logs it at error level
 * through Logger. The block holds the throwable, its stack frames and those of its direct cause.
 */
package app.crash;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class CrashReportWriter implements Runnable {
  public final Throwable throwable;

  public CrashReportWriter(Throwable throwable) {
    this.throwable = throwable;
  }

  @Override public final void run() {
    var extraStr = "";

    if (throwable != null) {
      var sb = new StringBuilder("ExceptionDetailed:\n")
          .append("====================Exception Info====================\n");

      sb.append(throwable).append("\n");
      for (var swe : throwable.getStackTrace()) {
        sb.append(swe).append("\n");
      }

      // Only one level of cause is written; causes further down the chain are not walked.
      var cause = throwable.getCause();
      if (cause != null) {
        sb.append("【Caused by】: ").append(cause).append("\n");
        for (var swe : cause.getStackTrace()) {
          sb.append(swe).append("\n");
        }
      }

      sb.append("===================================================");

      extraStr = sb.toString();
    }

    // The msg slot is always filled with an empty string. When throwable is null, extraStr stays
    // empty, so only the timestamp and the two labels are logged.
    var msg = String.format("\nmsg【%s】\nException：%s", "", extraStr);

    var sb = new StringBuffer();

    var current = System.currentTimeMillis();

    var time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(current));

    sb
      .append(time)
      .append("    ")
      .append(msg)
      .append("\n\n");

    try {
      Logger.logError("CrashReportWriter", sb.toString());
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
