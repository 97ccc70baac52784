/*
 * Forwards remote-config refresh calls to a RemoteConfigService loaded lazily on first use. When
 * loading yields null, both calls do nothing.
 */
package com.sysalor.router.service.remoteconfig.wrap

import com.sysalor.router.service.AutoServiceUtil
import com.sysalor.router.service.remoteconfig.RemoteConfigService

object RemoteConfigServiceWrap {
    private val service by lazy {
        AutoServiceUtil.load(RemoteConfigService::class.java)
    }

    suspend fun updateEnergyRemoteConfig() {
        service?.updateServerRemoteConfig()
    }

    fun updateFirebaseRemoteConfig() {
        service?.updateFirebaseRemoteConfig()
    }
}
