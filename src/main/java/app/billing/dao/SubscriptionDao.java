/*
 * Declares storage for subscription status records. The three write operations take a coroutine
 * continuation and report back through it, while reading every record is a plain blocking call
 * that returns a list.
 */
package app.billing.dao;

import com.sysalor.googlepay.data.SubscriptionStatus;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SubscriptionDao {

    @Nullable
    Object upsertAll(
            @NotNull List<SubscriptionStatus> subscriptionStatuses,
            @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object upsert(
            @NotNull SubscriptionStatus subscriptionStatus,
            @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object deleteAll(@NotNull Continuation<? super Unit> continuation);

    /**
     * Runs synchronously on the calling thread, with no continuation.
     */
    @NotNull
    List<SubscriptionStatus> getAll();
}
