package com.sysalor.aichat.mvvm.model.bean.freeplan

import java.io.Serializable

/**
 * The free-plan server's answer: the plan window start, the server's time, the uses counted
 * (imgNumber) and the bonus credits (excitationNumber).
 */
data class ServiceFreePlanInfoBean(
    var status: String? = null,
    var startTime: Long = 0,
    var currentTime: Long = 0,
    var imgNumber: Int = 0,
    var excitationNumber: Int = 0
) : Serializable
