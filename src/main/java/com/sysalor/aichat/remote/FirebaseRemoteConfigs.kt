/*
 * Starts a Firebase Remote Config fetch-and-activate and reacts to the outcome. On success it logs
 * an event, then in the background refreshes the free-plan config when a user id is stored. It
 * also asks the billing client to fetch its active state. Failures go to ConfigRetryListener along
 * with the current count.
 */
package com.sysalor.aichat.remote

import android.util.ArrayMap
import app.billing.log.GoogleBillingManager
import com.sysalor.aichat.application.App
import com.sysalor.aichat.mvvm.model.repositorys.freeplan.FreePlanInfoRepository
import com.sysalor.common.analytics.analysis
import com.sysalor.common.util.SPUtil
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FirebaseRemoteConfigs {

    fun fetchRemoteConfig(configRequestCount: Int) {
        // A count of zero or less ends the attempt chain.
        if (configRequestCount <= 0) {
            return
        }
        val firebaseRemoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // Setting an empty map means fetched keys have no in-app defaults.
        firebaseRemoteConfig.setDefaultsAsync(ArrayMap())
        val task: Task<Boolean?> = firebaseRemoteConfig.fetchAndActivate()
        // The request event is logged only when the count equals 5.
        if (configRequestCount == 5) {
            App.instance.analysis("Firebase_策略请求")
        }
        task.addOnSuccessListener {
            App.instance.analysis("Firebase_请求成功")
            // GlobalScope lets this work outlive any caller's scope.
            GlobalScope.launch {
                if (SPUtil.getSP("userid", "").isNotEmpty()) {
                    FreePlanInfoRepository.instance.updateFreePlanConfig()
                }
                // Skipped when billingClient is null.
                GoogleBillingManager.billingClient?.fetchActive()
            }
        }
        task.addOnFailureListener(ConfigRetryListener(configRequestCount, this))
    }

    companion object {
        /**
         * This is a Lazy, so callers read instance.value.
         */
        val instance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            FirebaseRemoteConfigs()
        }
    }
}
