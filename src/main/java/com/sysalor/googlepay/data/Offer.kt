/*
 * Holds one subscription offer's price, micros amount, currency and billing cycle, and is
 * Serializable so it can travel as serialized data. Its type takes one of the two companion
 * constants.
 */
package com.sysalor.googlepay.data

import java.io.Serializable

/**
 * 订阅的优惠
 */
data class Offer(
    /**
     * offer 优惠
     * freeTrial 免费试用
     */
    var type: String = OFFER_TYPE_OFFER,
    var price: String,
    var priceAmountMicros: Long,
    var priceCurrencyCode: String,
    var cycleUnit: CycleUnit,
    var cycleCount: Int,
    var describe: String
) : Serializable {
    companion object {
        /**
         * 优惠
         */
        const val OFFER_TYPE_OFFER = "offer"

        /**
         * 免费试用
         */
        const val OFFER_TYPE_FREE_TRIAL = "freeTrial"
    }
}
