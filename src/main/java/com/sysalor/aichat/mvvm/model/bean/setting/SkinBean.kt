package com.sysalor.aichat.mvvm.model.bean.setting

import androidx.annotation.DrawableRes

/**
 * The chat skin: backgrounds of the user's own (right-hand) text and voice messages, taken from
 * the selected BubbleBean.
 */
class SkinBean {
    @DrawableRes
    var textRightBubble: Int = 0

    @DrawableRes
    var radioRightBubble: Int = 0
}
