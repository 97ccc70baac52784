/*
 * Key strings shared by the code that writes each stored value and the code that reads it back.
 * Changing a string leaves values stored under the old string unreachable through the new key.
 * Only CHAT_SUCCESS_COUNT carries @NotNull, which has no effect at runtime.
 */
package com.sysalor.common.constans;

import org.jetbrains.annotations.NotNull;

/**
 * SP Keys
 *
 */
public final class SpKeys {
    @NotNull
    public static final String CHAT_SUCCESS_COUNT = "chat_success_count";
    /**
     * VIP首页演示常量KEY
     */
    public static final String HOME_DEMONSTRATED = "home_demonstrated";
    /**
     * 记录首页的Role选中
     */
    public static final String SP_HOME_ROLE_INDEX = "home_role_index";
    /**
     * 记录首页的Role的头像
     */
    public static final String SP_HOME_ROLE_PHOTO_INDEX = "home_role_photo_index";
    /**
     * 扣除5星后app面板是否展示评论
     */
    public static final String SP_FIVE_STARS = "five_stars";
    /**
     * 是否点击了去5星
     */
    public static final String SP_SHOW_RATING = "show_rating";
    /**
     * 气泡选中
     */
    public static final String TEXT_BUBBLE_SELECT = "text_bubble_select";
    /**
     * 开关状态音效
     */
    public static final String SWITCH_SOUND = "switch_sound";

    public static final  SpKeys INSTANCE = new SpKeys();
}
