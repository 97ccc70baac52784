/*
 * Uncaught-exception handler that prints the stack trace and hands a CrashReportWriter to a single
 * background thread. It then waits one second, passes the throwable to the default handler
 * captured when this object was built, and kills the process.
 */
package app.crash;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
  public ExecutorService executor;

  /** default uncaught exception handler */
  public Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

  public CrashHandler() {
    executor = Executors.newSingleThreadExecutor();
  }

  public final void exitProcess() {
    android.os.Process.killProcess(android.os.Process.myPid());
    System.exit(1);
  }

  @Override public final void uncaughtException(Thread crashed, Throwable throwable) {
    throwable.printStackTrace();

    crashed.getName();

    executor.execute(new CrashReportWriter(throwable));

    try {
      // Wait a moment to let CrashReportWriter complete its task.
      Thread.sleep(1000);
    } catch (InterruptedException e) {
      e.printStackTrace();
    } finally {
      // This runs in finally, so the previous handler is called and the process ends even if the
      // sleep is interrupted.
      defaultHandler.uncaughtException(crashed, throwable);
      exitProcess();
    }
  }
}
