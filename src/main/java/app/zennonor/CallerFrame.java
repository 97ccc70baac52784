/*
 * A frame that reports its caller frame and its stack-trace position, either of which may be null.
 */
package app.zennonor;

import org.jetbrains.annotations.Nullable;

public interface CallerFrame {
    @Nullable
    CallerFrame getCallerFrame();

    @Nullable
    StackTraceElement getStackTraceElement();
}
