/*
 * Supplies the splash screen's data: a list of welcome messages and three suspend refreshes that
 * run on the IO dispatcher for free-plan config, remote config and VIP status. One shared instance
 * is created lazily in the companion, and the VIP refresh also writes its result into the App
 * object.
 */
package com.sysalor.aichat.mvvm.model.repositorys.splash

import app.billing.log.GoogleBillingManager
import com.sysalor.aichat.application.App
import com.sysalor.aichat.mvvm.model.repositorys.freeplan.FreePlanInfoRepository
import com.sysalor.aichat.mvvm.model.server.api.AiChatApi
import com.sysalor.aichat.remote.AppRemoteConfigs
import com.sysalor.common.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import remoteconfig.KeyValue

class SplashRepository {

    companion object {
        private var instance: SplashRepository? = null
            /**
             * The getter builds the instance on first read and checks again inside the lock, so
             * threads racing on first access get one object.
             */
            @JvmName("getInstanceOrNull") get() {
                if (field === null) {
                    synchronized(this) {
                        if (field === null) {
                            field = SplashRepository()
                        }
                    }
                }
                return field
            }

        /**
         * The !! does not throw because the getter assigns the field before returning it.
         */
        fun getInstance(): SplashRepository = instance!!
    }

    fun getWelcomeMessages(): List<String> = App
        .getApp()
        .run {
            // The first and third messages have the app name formatted into them.
            arrayOf(
                resources.getString(R.string.z190)
                    .format(resources.getString(com.hilyfux.crop.R.string.app_name)),
                resources.getString(R.string.p732),
                resources.getString(R.string.z191)
                    .format(resources.getString(com.hilyfux.crop.R.string.app_name)),
            )
        }
        .asList()

    suspend fun updateFreePlanConfig(): Unit = withContext(Dispatchers.IO) {
        // Runs before the free-plan update, and its result is discarded.
        AiChatApi.getUserId()
        FreePlanInfoRepository.instance.updateFreePlanConfig()
    }

    suspend fun updateRemoteConfig(): List<KeyValue> = withContext(Dispatchers.IO) {
        AppRemoteConfigs.instance.initialize()
    }

    suspend fun updateVipConfig(): Boolean = withContext(Dispatchers.IO) {
        // A null billing client counts as no purchases, so isVip is set to false.
        val hasPurchases = GoogleBillingManager.billingClient?.hasPurchases() ?: false
        App.getApp().isVip = hasPurchases
        hasPurchases
    }
}
