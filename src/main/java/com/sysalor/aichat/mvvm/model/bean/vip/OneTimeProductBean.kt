package com.sysalor.aichat.mvvm.model.bean.vip

import java.io.Serializable
import java.util.Locale

/**
 * A credit pack with its Play price: count credits for price.
 */
data class OneTimeProductBean(
    var count: Int,
    var price: String,
    var priceAmountMicros: Long,
    var priceCurrencyCode: String,
    var productId: String,
    var productType: String,
    var optionBean: OptionBean,
) : Serializable {
    var select: Boolean = false

    /** The number of credits the pack gives. */
    val title: Int
        get() = count

    val totalPrice: String
        get() = price

    /** The price of one credit, e.g. "USD 0.50". */
    val oneTimeUnitPrice: String
        get() = String.format(Locale.US, "%s %.2f", priceCurrencyCode, priceAmountMicros / 1_000_000.0 / count)
}
