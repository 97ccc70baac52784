package com.sysalor.aichat.mvvm.model.bean.vip

import java.io.Serializable

/**
 * The free plan of the "free_plan_mindchat" config: free_count messages a day, or a week when
 * is_week. isReady is false for the fallback used when the config is missing.
 */
data class FreePlanBean(
    var free_count: Int = 0,
    var is_week: Boolean = false,
    var isReady: Boolean = false
) : Serializable
