package billing

import com.android.billingclient.api.Purchase

/**
 * What the billing client tells the app about purchases and restores (implemented by PayHook).
 */
interface BillingLoadingHelper {
    fun registerDevice()

    fun initialize()

    fun reportPurchase()

    fun updateSubscriptionState(subIsActive: Boolean, inTrial: Boolean)

    fun updateVipState(subIsActive: Boolean)

    fun reportPurchase(purchase: Purchase)

    fun updateAwardConfig(purchase: Purchase)
}
