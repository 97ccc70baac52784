package com.sysalor.router.service.freeplan.warp

import com.sysalor.router.service.AutoServiceUtil
import com.sysalor.router.service.freeplan.FreePlanService

/**
 * The free plan as other modules reach it. Without a loaded FreePlanService the status is null and
 * reduce does nothing.
 */
object FreePlanServiceWrap {
    private val service: FreePlanService? by lazy { AutoServiceUtil.load(FreePlanService::class.java) }

    /**
     * Null when there is no plan yet, so callers can tell it apart from false (nothing left).
     */
    suspend fun availableStatus(): Boolean? = service?.availableStatus()

    suspend fun reduce() {
        service?.reduce()
    }
}
