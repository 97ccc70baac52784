/*
 * Starts suspend lambdas in place on the calling thread, with no dispatch, and hands their outcome
 * to a continuation or back to the caller. The file-wide suppression lets the code reach internal
 * kotlinx.coroutines members such as ScopeCoroutine and makeCompletingOnce.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine.support

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.unboxState

/**
 * An exception thrown before the first suspension goes to completion instead of the caller. A
 * direct result resumes completion here, while a suspended block resumes it later on its own.
 */
@Suppress("UNCHECKED_CAST")
fun <T> (suspend () -> T).startCoroutine(completion: Continuation<T>) {
    val r = try {
        startCoroutineUninterceptedOrReturn(completion)
    } catch(e: Throwable) {
        completion.resumeWithException(e)
        return
    }
    if (r !== COROUTINE_SUSPENDED) completion.resume(r as T)
}

/**
 * Same as startCoroutine, with receiver bound as this inside the block.
 */
@Suppress("UNCHECKED_CAST")
fun <R, T> (suspend R.() -> T).startCoroutineWithReceiver(receiver: R, completion: Continuation<T>) {
    val r = try {
        startCoroutineUninterceptedOrReturn(receiver, completion)
    } catch(e: Throwable) {
        completion.resumeWithException(e)
        return
    }
    if (r !== COROUTINE_SUSPENDED) completion.resume(r as T)
}

// Runs the block in place; returns its result, or COROUTINE_SUSPENDED while it or its children are still running
internal fun <T, R> ScopeCoroutine<T>.startUndispatchedOrReturn(receiver: R, block: suspend R.() -> T): Any? {
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    // COMPLETING_WAITING_CHILDREN means child coroutines are still running, so the caller must
    // suspend until they finish.
    val state = makeCompletingOnce(result)
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    if (state is CompletedExceptionally) throw state.cause
    return state.unboxState()
}
