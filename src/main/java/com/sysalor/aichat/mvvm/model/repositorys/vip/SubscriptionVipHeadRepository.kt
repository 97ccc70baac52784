/*
 * Exposes one lazily created shared instance and has no other state or behavior.
 */
package com.sysalor.aichat.mvvm.model.repositorys.vip

class SubscriptionVipHeadRepository {

    companion object {
        @get:JvmName("instance")
        val instance by lazy { SubscriptionVipHeadRepository() }

        fun getInstance(): SubscriptionVipHeadRepository = instance
    }

}
