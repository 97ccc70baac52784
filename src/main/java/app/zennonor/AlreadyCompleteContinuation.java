/*
 * A single shared continuation that fails on use: reading its context or resuming it throws
 * IllegalStateException carrying its own toString text. This makes an attempt to resume something
 * already finished surface as an error instead of passing silently.
 */
package app.zennonor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

public final class AlreadyCompleteContinuation implements Continuation<Object> {

    @NotNull
    public static final AlreadyCompleteContinuation INSTANCE = new AlreadyCompleteContinuation();

    @Override
    @NotNull
    public final CoroutineContext getContext() {
        throw new IllegalStateException(toString());
    }

    @Override
    public final void resumeWith(@NotNull Object result) {
        throw new IllegalStateException(toString());
    }

    @Override
    @NotNull
    public final String toString() {
        return "This continuation is already complete";
    }
}
