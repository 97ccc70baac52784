package com.sysalor.aichat.mvvm.model.bean.setting

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * A chat bubble style: the text and voice bubble backgrounds and its name; isVip styles need VIP.
 */
data class BubbleBean(
    val id: Int,
    @DrawableRes val textBubble: Int,
    @DrawableRes val radioBubble: Int,
    @StringRes val name: Int,
    var select: Boolean,
    val isVip: Boolean
)
