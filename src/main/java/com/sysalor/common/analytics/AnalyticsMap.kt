package com.sysalor.common.analytics

import com.sysalor.common.R
import com.sysalor.common.extensions.resToString
import java.util.HashMap

/**
 * Maps numeric page and event ids to their analytics names.
 */
object AnalyticsMap {
    private val analNames: HashMap<Int, String> = HashMap()

    /**
     * Names are stored as strings when this object is first used, so later resource or locale
     * changes do not update them.
     */
    init {
        analNames[100000] = R.string.anal_home.resToString()
        analNames[100002] = R.string.anal_splash.resToString()
        analNames[100001] = R.string.anal_setting.resToString()
        analNames[10053] = R.string.anal_splash_vip.resToString()
        analNames[100005] = R.string.anal_expert.resToString()
        analNames[10083] = R.string.anal_get_pro.resToString()
        analNames[10084] = R.string.anal_freeplan_none.resToString()
        analNames[11001] = R.string.anal_setting_remove_ad.resToString()
        analNames[11002] = R.string.anal_manager_subscription.resToString()
        analNames[11003] = R.string.anal_reward_ad.resToString()
        analNames[10081] = R.string.anal_share.resToString()
        analNames[10054] = R.string.anal_bubble.resToString()
        analNames[10085] = R.string.anal_export.resToString()

        analNames[12001] = R.string.anal_chat_radio.resToString()
        analNames[12000] = R.string.anal_chat_trans.resToString()
    }

    /**
     * Unknown ids give "", not null.
     */
    @JvmStatic
    fun from(layerName: Int): String {
        return analNames[layerName] ?: ""
    }
}
