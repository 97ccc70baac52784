package com.sysalor.aichat.mvvm.model.bean.vip

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import java.io.Serializable

/**
 * One page of the VIP feature banner: its picture and its title.
 */
data class VipFunctionBean(
    @DrawableRes var imageResId: Int,
    @StringRes var title: Int
) : Serializable
