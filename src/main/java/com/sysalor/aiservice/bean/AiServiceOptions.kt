package com.sysalor.aiservice.bean

import androidx.annotation.Keep

/**
 * Options of one job: the priority flag, the analytics event names of each step and the timeout (ms) that covers
 * upload, queueing and polling.
 */
@Keep
data class AiServiceOptions(
    val isDebug: Boolean,
    val startServiceAnal: String,
    val uploadSuccessAnal: String,
    val successGetResultAnal: String,
    val endServiceAnal: String,
    val timeoutAnal: String,
    val jobTimePrefixAnal: String,
    val jobFailAnal: String,
    val timeout: Long = 60 * 1000L
)
