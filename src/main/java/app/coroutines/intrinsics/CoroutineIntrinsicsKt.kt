@file:JvmName("CoroutineIntrinsicsKt")

package app.coroutines.intrinsics

import functions.CoroutineBlock
import functions.SingleArgLambda
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.`IntrinsicsKt__IntrinsicsJvmKt$createCoroutineUnintercepted$$inlined$createCoroutineFromSuspendFunction$IntrinsicsKt__IntrinsicsJvmKt$1`
import kotlin.coroutines.intrinsics.`IntrinsicsKt__IntrinsicsJvmKt$createCoroutineUnintercepted$$inlined$createCoroutineFromSuspendFunction$IntrinsicsKt__IntrinsicsJvmKt$2`
import kotlin.coroutines.intrinsics.`IntrinsicsKt__IntrinsicsJvmKt$createCoroutineUnintercepted$$inlined$createCoroutineFromSuspendFunction$IntrinsicsKt__IntrinsicsJvmKt$3`
import kotlin.coroutines.intrinsics.`IntrinsicsKt__IntrinsicsJvmKt$createCoroutineUnintercepted$$inlined$createCoroutineFromSuspendFunction$IntrinsicsKt__IntrinsicsJvmKt$4`
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl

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
        val context = completion.context
        // An empty context gets the restricted wrapper, which accepts only that context. Any other
        // context goes to the wrapper that stores it.
        if (context == EmptyCoroutineContext)
            `IntrinsicsKt__IntrinsicsJvmKt$createCoroutineUnintercepted$$inlined$createCoroutineFromSuspendFunction$IntrinsicsKt__IntrinsicsJvmKt$1`(completion, this)
        else
            `IntrinsicsKt__IntrinsicsJvmKt$createCoroutineUnintercepted$$inlined$createCoroutineFromSuspendFunction$IntrinsicsKt__IntrinsicsJvmKt$2`(completion, context, this)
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
        val context = completion.context
        if (context == EmptyCoroutineContext)
            `IntrinsicsKt__IntrinsicsJvmKt$createCoroutineUnintercepted$$inlined$createCoroutineFromSuspendFunction$IntrinsicsKt__IntrinsicsJvmKt$3`(completion, this, receiver)
        else
            `IntrinsicsKt__IntrinsicsJvmKt$createCoroutineUnintercepted$$inlined$createCoroutineFromSuspendFunction$IntrinsicsKt__IntrinsicsJvmKt$4`(completion, context, this, receiver)
    }

/**
 * Returns the intercepted form of this continuation, or the continuation itself
 * when it is not a [ContinuationImpl].
 */
public fun Continuation<Any?>.intercepted(): Continuation<Any?> =
    (this as? ContinuationImpl)?.intercepted() ?: this
