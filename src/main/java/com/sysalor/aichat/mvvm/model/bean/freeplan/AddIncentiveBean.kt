package com.sysalor.aichat.mvvm.model.bean.freeplan

import java.io.Serializable

/**
 * The free-plan server's answer to adding bonus credits; status "success" when they were added.
 */
data class AddIncentiveBean(
    var status: String? = null
) : Serializable
