/*
 * Serializable holder of two integer flags, both defaulting to 1.
 */
package com.sysalor.aichat.mvvm.model.bean.vip

import java.io.Serializable

data class VipOrderBean(
    var member: Int = 1,
    var vip_member: Int = 1
) : Serializable
