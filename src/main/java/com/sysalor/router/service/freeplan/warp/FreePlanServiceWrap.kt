package com.sysalor.router.service.freeplan.warp

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.sysalor.router.service.AutoServiceUtil
import com.sysalor.router.service.freeplan.FreePlanService

/**
 * The free plan as other modules reach it. Without a loaded FreePlanService the counts are null or
 * 0 and the other calls do nothing.
 */
object FreePlanServiceWrap {
    private val service: FreePlanService? by lazy { AutoServiceUtil.load(FreePlanService::class.java) }

    suspend fun availableCount(): Int = service?.availableCount() ?: 0

    /**
     * Null when there is no plan yet, so callers can tell it apart from false (nothing left).
     */
    suspend fun availableStatus(): Boolean? = service?.availableStatus()

    fun getRewardCount(): Int = service?.rewardCount ?: 0

    suspend fun add(count: Int) {
        service?.add(count)
    }

    suspend fun reduce() {
        service?.reduce()
    }

    suspend fun addAndShowDialog(activity: AppCompatActivity?, granted: () -> Unit) {
        service?.addAndShowDialog(activity, granted)
    }

    suspend fun addAndShowDialog(fragment: Fragment?, granted: () -> Unit) {
        service?.addAndShowDialog(fragment, granted)
    }

    suspend fun reduceAndShowDialog(activity: AppCompatActivity?, granted: () -> Unit) {
        service?.reduceAndShowDialog(activity, granted)
    }

    suspend fun reduceAndShowDialog(fragment: Fragment?, granted: () -> Unit) {
        service?.reduceAndShowDialog(fragment, granted)
    }
}
