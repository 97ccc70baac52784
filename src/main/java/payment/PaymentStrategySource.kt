package payment

import java.util.concurrent.ConcurrentHashMap

/**
 * The product catalogue the billing client works from (implemented by PaymentStrategyProvider):
 * strategy key -> (product id, product type), and which product ids are lifetime or SVIP ones.
 */
interface PaymentStrategySource {
    fun isLifetimeProduct(productId: String): Boolean

    fun isSvipProduct(productId: String): Boolean

    fun loadProducts(): ConcurrentHashMap<String, Pair<String, String>>

    fun onPurchaseCanceled(productId: String)

    fun onPurchaseFailed(productId: String)

    fun onPurchaseStarted(productId: String)
}
