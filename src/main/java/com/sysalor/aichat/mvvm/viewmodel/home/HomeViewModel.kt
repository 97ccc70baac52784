/*
 * Runs the home screen's startup work. It registers or re-activates the user in the background,
 * refreshes the remote and free-plan settings, and decides from remote config, stored flags and
 * today's exit count whether the rating prompt appears.
 */
package com.sysalor.aichat.mvvm.viewmodel.home

import androidx.lifecycle.ViewModel
import com.sysalor.aichat.mvvm.model.repositorys.AppDataInfoManager
import com.sysalor.aichat.mvvm.model.repositorys.splash.SplashRepository
import com.sysalor.aichat.mvvm.model.server.api.AiChatApi
import com.sysalor.aichat.remote.AppRemoteConfigs
import com.sysalor.common.util.SPUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class HomeViewModel : ViewModel() {

    fun initUser() {
        // GlobalScope keeps this request alive after the view model is cleared. An empty stored
        // userid means no id exists yet.
        GlobalScope.launch(Dispatchers.IO) {
            if (SPUtil.getSP("userid", "").isEmpty()) {
                AiChatApi.createUserId()
            } else {
                AiChatApi.activeUser()
            }
        }
    }

    suspend fun showRatingOrRewardDialog(): Boolean {
        // The remote flag defaults to true.
        if (AppRemoteConfigs.getInstance().getBoolean("rating_popup_mindchat", true) == false)
            return false

        // Either stored flag blocks the prompt, and show_rating defaults to true.
        if (SPUtil.getSP("show_rating", true) || SPUtil.getSP("five_stars", false)) return false
        val dayInfo = AppDataInfoManager.getInstance().getTodayData() ?: return false
        // For example, counts 1, 3, 5 and 10 return true, while 2, 4 and 6 return false.
        val dayCount = dayInfo.exitChatCount
        // Prompt on the 1st, the 3rd and every 5th count from 5 on
        return (dayCount == 1 || dayCount == 3 || (dayCount >= 5 && dayCount % 5 == 0))
    }


    suspend fun updateConfig() {
        // Remote config is refreshed before the free-plan config, in sequence.
        SplashRepository.getInstance().updateRemoteConfig()
        SplashRepository.getInstance().updateFreePlanConfig()
    }
}
