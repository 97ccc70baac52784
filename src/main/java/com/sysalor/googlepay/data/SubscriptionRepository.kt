package com.sysalor.googlepay.data

import androidx.lifecycle.MutableLiveData
import api.SubscriptionApi
import billing.GoogleBilling
import com.sysalor.googlepay.data.disk.LocalDataSource
import com.sysalor.googlepay.data.disk.db.SubscriptionDatabase
import com.sysalor.googlepay.data.net.server.ServerFunctions
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Repo to retrieve subscription status.
 */
class SubscriptionRepository internal constructor() {
    val subscriptionStatus = MutableLiveData<List<SubscriptionStatus>>()
    internal fun fetchSubscriptionStatus() {
        GlobalScope.launch {
            val app = GoogleBilling.getContext().applicationContext
            val db = SubscriptionDatabase.getInstance(app)
            val lds = LocalDataSource.getInstance(db.subscriptionDao())
            val purchases = lds.subscriptionDao.getAll()
            val serverFunctions = ServerFunctions.instance
            val newStatus =
                SubscriptionApi.getInstance(serverFunctions).serverFunctions.verifySubscriptions(
                    purchases
                )
            // An empty result is not posted, so observers keep the last non-empty status.
            if (!newStatus.isEmpty()) {
                // postValue is used because this runs off the main thread, where setValue would
                // throw.
                subscriptionStatus.postValue(newStatus)
            }
        }
    }

    companion object SubscriptionRepositoryCompanion {
        @Volatile
        private var instance: SubscriptionRepository? = null
        fun getInstance(): SubscriptionRepository {
            // Double-checked locking: the volatile read skips the lock once set, and the second
            // check inside prevents creating two instances.
            return instance
                ?: synchronized(this) {
                    instance
                        ?: SubscriptionRepository().also { instance = it }
                }
        }
    }
}
