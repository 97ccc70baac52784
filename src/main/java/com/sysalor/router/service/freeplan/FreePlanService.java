/*
 * Declares operations on a count: add by an amount, reduce, read the available count and an
 * available status, and get a reward count. It also declares add and reduce variants that take a
 * nullable activity or fragment plus a no-argument callback.
 */
package com.sysalor.router.service.freeplan;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FreePlanService {
    /**
     * Each method with a trailing Continuation is a Kotlin suspend function as seen from Java: the
     * Object it returns is either the result or the coroutine suspension marker.
     */
    @Nullable
    Object add(int count, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object addAndShowDialog(@Nullable AppCompatActivity activity, @NotNull Function0<Unit> callback, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object addAndShowDialog(@Nullable Fragment fragment, @NotNull Function0<Unit> callback, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object availableCount(@NotNull Continuation<? super Integer> continuation);

    @Nullable
    Object availableStatus(@NotNull Continuation<? super Boolean> continuation);

    int getRewardCount();

    @Nullable
    Object reduce(@NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object reduceAndShowDialog(@Nullable AppCompatActivity activity, @NotNull Function0<Unit> callback, @NotNull Continuation<? super Unit> continuation);

    @Nullable
    Object reduceAndShowDialog(@Nullable Fragment fragment, @NotNull Function0<Unit> callback, @NotNull Continuation<? super Unit> continuation);
}
