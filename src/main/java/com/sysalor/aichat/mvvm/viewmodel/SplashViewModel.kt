/*
 * Starts background startup work and decides whether to show the VIP promotion. init launches
 * three independent GlobalScope coroutines, so their completion order is not fixed;
 * isShowPropagandaVip is a separate suspend check.
 */
package com.sysalor.aichat.mvvm.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import entity.AppDataInfo
import com.sysalor.aichat.application.App
import com.sysalor.aichat.mvvm.model.repositorys.AppDataInfoManager
import com.sysalor.aichat.mvvm.model.repositorys.splash.SplashRepository
import com.sysalor.aiservice.AIServiceLib
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SplashViewModel(application: Application) : AndroidViewModel(application) {

    fun init() {
        GlobalScope.launch {
            AppDataInfoManager.getInstance().initTodayInfo()
        }
        GlobalScope.launch {
            SplashRepository.getInstance().updateRemoteConfig()

            // Runs only after updateRemoteConfig returns, within the same coroutine.
            SplashRepository.getInstance().updateFreePlanConfig()
        }
        GlobalScope.launch {
            AIServiceLib.updateAiServiceUUID()
        }
    }

    suspend fun isShowPropagandaVip(existActiveSubscription: Boolean): Boolean {
        if (App.getInstance().isFreePlanEligible()) {
            return false
        }
        val todayData: AppDataInfo? = AppDataInfoManager.getInstance().getTodayData()
        // Since && binds tighter than ||, an active subscription always returns false, while
        // missing today data without a subscription falls through to true.
        if (todayData != null && todayData.exitChatCount <= 0 || existActiveSubscription) {
            return false
        }
        return true
    }
}
