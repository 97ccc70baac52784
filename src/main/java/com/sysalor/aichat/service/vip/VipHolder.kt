package com.sysalor.aichat.service.vip

import com.sysalor.router.service.AutoServiceUtil

/**
 * Holds the GooglePayService that ServiceLoader finds; null when none is registered.
 */
object VipHolder {
    val service: GooglePayService? by lazy { AutoServiceUtil.load(GooglePayService::class.java) }
}
