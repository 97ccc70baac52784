package com.sysalor.googlepay.data

import java.io.Serializable

data class Product(
    // The product ID for this product.
    var id: String,
    // Whether this product is a subscription, or a one-time purchase.
    var type: String,
    // Token associated with this product.
    var token: String,
    // formatted string; ex "$0.99", "€0.35", etc
    var price: String,
    // Return price in 1/1,000,000 of the currency base unit.
    var priceAmountMicros: Long,
    // ISO 4217 currency code for price. For example, if price is specified in British pounds sterling,priceCurrencyCode is "GBP".
    var priceCurrencyCode: String,
    // Unit of the billing cycle
    var cycleUnit: CycleUnit = CycleUnit.DAY,
    var cycleCount: Int = 1,
    // Describes the Product
    var describe: String,
    // Optional introductory or free-trial offer
    var offer: Offer? = null
) : Serializable {
    /**
     * True only when an offer exists and costs zero micros; a null offer yields null, which never
     * equals 0L, so it returns false.
     */
    fun hasFreeTrialPeriod(): Boolean {
        return offer?.priceAmountMicros == 0L
    }

    companion object
}
