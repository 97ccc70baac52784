package com.sysalor.aichat.mvvm.model.bean.vip

import java.io.Serializable

/**
 * One credit pack of the "one_time_payment" config: the product id and how many credits it gives.
 */
data class OptionBean(
    var count: Int = 0,
    var payment_options: String = ""
) : Serializable
