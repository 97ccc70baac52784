/*
 * Holds one shared repository whose LiveData carries subscription statuses.
 * fetchSubscriptionStatus runs on a background coroutine: it opens the database, reads every
 * stored status through LocalDataSource, passes them to verifySubscriptions and posts the result.
 * GoogleBillingManager.context must be set before a fetch, or the !! throws inside the coroutine.
 */
package com.sysalor.googlepay.data

import androidx.lifecycle.MutableLiveData
import app.billing.log.GoogleBillingManager
import com.sysalor.googlepay.data.disk.LocalDataSource
import com.sysalor.googlepay.data.disk.db.SubscriptionDatabase
import com.sysalor.googlepay.data.net.server.ServerFunctions
import com.sysalor.googlepay.data.net.server.ServerFunctionsImpl
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Repo to retrieve subscription status.
 */
class SubscriptionRepository internal constructor() {
    /**
     * The value is set with postValue because the write happens off the main thread.
     */
    val subscriptionStatus = MutableLiveData<List<SubscriptionStatus>>()
    internal fun fetchSubscriptionStatus() {
        GlobalScope.launch {
            val app = GoogleBillingManager.context!!.applicationContext
            val db = SubscriptionDatabase.getInstance(app)
            val lds = LocalDataSource.getInstance(db.subscriptionDao())
            val purchases = lds.subscriptionStatusDao.getAll()
            // The first use creates a ServerFunctionsImpl and stores it, so later fetches reuse
            // it.
            val serverFunctions = ServerFunctions.Companion.instance
                ?: ServerFunctionsImpl().also { ServerFunctions.Companion.instance = it }
            val newStatus =
                serverFunctions.verifySubscriptions(
                    purchases
                )
            // An empty result leaves the previously posted list in place rather than clearing it.
            if (!newStatus.isEmpty()) {
                subscriptionStatus.postValue(newStatus)
            }
        }
    }

    companion object SubscriptionRepositoryCompanion {
        @Volatile
        private var instance: SubscriptionRepository? = null
        /**
         * The volatile read skips locking once an instance exists, and the second check inside
         * synchronized stops two threads from each creating one.
         */
        fun getInstance(): SubscriptionRepository {
            return instance
                ?: synchronized(this) {
                    instance
                        ?: SubscriptionRepository().also { instance = it }
                }
        }
    }
}
