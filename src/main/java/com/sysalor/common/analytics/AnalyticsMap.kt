/*
 * Maps ClickPos click-position constants to event names taken from string resources. The init
 * block resolves every string once, when the object is first used, and keeps the results in a
 * HashMap. This means from returns those stored strings even if resources would resolve
 * differently later. Positions with no entry give an empty string instead of null.
 */
package com.sysalor.common.analytics

import com.sysalor.common.R
import com.sysalor.common.constans.ClickPos
import com.sysalor.common.extensions.resToString
import java.util.HashMap

object AnalyticsMap {
    private val analNames: HashMap<Int, String> = HashMap()

    init {
        analNames[ClickPos.CLICK_HOME] = R.string.anal_home.resToString()
        analNames[ClickPos.CLICK_SPLASH] = R.string.anal_splash.resToString()
        analNames[ClickPos.CLICK_SETTING] = R.string.anal_setting.resToString()
        analNames[ClickPos.CLICK_SPLASH_VIP] = R.string.anal_splash_vip.resToString()
        analNames[ClickPos.CLICK_EXPERT] = R.string.anal_expert.resToString()
        analNames[ClickPos.CLICK_GET_PRO] = R.string.anal_get_pro.resToString()
        analNames[ClickPos.CLICK_FREEPLAN_NONE] = R.string.anal_freeplan_none.resToString()
        analNames[ClickPos.CLICK_SETTING_REMOVE_AD] = R.string.anal_setting_remove_ad.resToString()
        analNames[ClickPos.CLICK_MANAGER_SUBSCRIPTION] = R.string.anal_manager_subscription.resToString()
        analNames[ClickPos.CLICK_REWARD_AD] = R.string.anal_reward_ad.resToString()
        analNames[ClickPos.CLICK_SHARE] = R.string.anal_share.resToString()
        analNames[ClickPos.CLICK_BUBBLE] = R.string.anal_bubble.resToString()
        analNames[ClickPos.CLICK_CHAT_EXPORT] = R.string.anal_export.resToString()

        analNames[ClickPos.CLICK_CHAT_RADIO] = R.string.anal_chat_radio.resToString()
        analNames[ClickPos.CLICK_CHAT_TRANS] = R.string.anal_chat_trans.resToString()
    }

    @JvmStatic
    fun from(layerName: Int): String {
        // An unmapped position returns "", so callers get an empty event name rather than a null
        // they would have to check.
        return analNames[layerName] ?: ""
    }
}
