package com.sysalor.router.service.remoteconfig

/**
 * Router service for the Firebase and server remote configs; found through ServiceLoader by
 * RemoteConfigServiceWrap.
 */
interface RemoteConfigService {
    fun updateFirebaseRemoteConfig()

    suspend fun updateServerRemoteConfig()
}
