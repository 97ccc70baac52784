package com.sysalor.googlepay.data.disk

import app.billing.dao.SubscriptionDao
import com.sysalor.googlepay.data.SubscriptionStatus

/**
 * Only the first caller's dao is kept; later arguments to getInstance are ignored.
 */
class LocalDataSource(val subscriptionStatusDao: SubscriptionDao) {
    companion object {
        @Volatile
        private var instance: LocalDataSource? = null

        fun getInstance(subscriptionStatusDao: SubscriptionDao): LocalDataSource {
            // The volatile field lets later calls skip the lock once an instance exists.
            return instance ?: synchronized(this) {
                instance ?: LocalDataSource(subscriptionStatusDao).also { instance = it }
            }
        }
    }

    suspend fun insertSubscription(subscriptionStatus: SubscriptionStatus) {
        // Current logic is to delete all, then insert new data.
        subscriptionStatusDao.deleteAll()
        // Deleting first leaves this one status as the only stored row.
        subscriptionStatusDao.upsert(subscriptionStatus)
    }

    suspend fun updateSubscriptions(subscriptionStatuses: List<SubscriptionStatus>) {
        // Current logic is to delete all, then insert new data.
        subscriptionStatusDao.deleteAll()
        subscriptionStatusDao.upsertAll(subscriptionStatuses)
    }
}
