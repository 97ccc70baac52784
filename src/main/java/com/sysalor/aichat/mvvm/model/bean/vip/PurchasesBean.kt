package com.sysalor.aichat.mvvm.model.bean.vip

import java.io.Serializable

/**
 * The purchase a member holds: its product id and when its current period ends (0 = unknown).
 */
data class PurchasesBean(
    var productId: String = ""
) : Serializable {
    var endTime: Long = 0
}
