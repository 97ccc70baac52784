/*
 * A serializable record for one ad placement, with its name, type and description.
 */
package com.sysalor.aichat.mvvm.model.bean.ad

import java.io.Serializable

data class AdPlacementBean(
    val bl: Int,
    val des: String,
    val name: String,
    val type: String
):Serializable
