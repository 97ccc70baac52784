@file:JvmName("CoroutineIntrinsicsKt")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutines.intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted as createFromSuspendFunction
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** A suspend block without receiver, as the compiler makes it (a Function1 taking the continuation). */
typealias SingleArgLambda = suspend () -> Any?

/** A suspend block with a receiver (a Function2 taking the receiver and the continuation). */
typealias CoroutineBlock = suspend Any?.() -> Any?

/**
 * Creates an unintercepted continuation that runs this block with [completion].
 */
public fun SingleArgLambda.createCoroutineUnintercepted(
    completion: Continuation<Any?>
): Continuation<Unit> =
    if (this is BaseContinuationImpl) create(completion)
    else {
        // The returned continuation is not intercepted. Resuming it runs the block on the resuming
        // thread unless intercepted() is applied first.
        // The library's wrapper gives an empty context the restricted wrapper, which accepts only
        // that context; any other context goes to the wrapper that stores it.
        createFromSuspendFunction(completion)
    }

/**
 * Creates an unintercepted continuation that runs this block with [receiver] and [completion].
 */
public fun <T : Any?> CoroutineBlock.createCoroutineUnintercepted(
    receiver: T,
    completion: Continuation<Any?>
): Continuation<Unit> =
    if (this is BaseContinuationImpl) create(receiver, completion)
    else {
        // Same choice as the single-argument form, with receiver handed to the block when it
        // starts.
        createFromSuspendFunction(receiver, completion)
    }

/**
 * Returns the intercepted form of this continuation, or the continuation itself
 * when it is not a [ContinuationImpl].
 */
public fun Continuation<Any?>.intercepted(): Continuation<Any?> =
    (this as? ContinuationImpl)?.intercepted() ?: this
