/*
 * Builds a transaction coroutine context: it suspends on a new job's await result, gives the
 * calling context's element a callback that cancels that job, then appends two elements built from
 * the job.
 */
@file:JvmName("RoomDatabaseKt")

package androidx.room

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.d1_2
import kotlinx.coroutines.internal.z_2

public suspend fun RoomDatabase.createTransactionContext(): CoroutineContext {
	val job = kotlinx.coroutines.m_2.a()
	val contextJob = coroutineContext.get(d1_2.b_2.c)
	// With no such element in the caller's context, nothing links the job's cancellation to the
	// caller.
	contextJob?.j0 { job.cancel() }
	val interceptor = job.await()
	val jobId = System.identityHashCode(job)
	// Tags the context with the identity of this transaction's job
	val idElement = z_2(jobId, suspendingTransactionId)
	return interceptor.plus(d0_2(job, interceptor)).plus(idElement)
}
