/*
 * Serializable model of one subscription option that pairs a billing Product with selection and
 * recommendation flags, display texts, and guide and origin prices in micros.
 */
package com.sysalor.aichat.mvvm.model.bean.vip

import com.sysalor.googlepay.data.Product
import java.io.Serializable

data class VipSubItemBean(
    var select: Boolean,
    var title: String = "",
    var product: Product,
    var guideVipPrice: String = "",
    var guideVipPriceAmountMicros: Long = 0,
    var isRecommend: Boolean = false,
    var firstDes: String = "",
    var secondDes: String = "",
    var originPrice: String = "",
    var originPriceAmountMicros: Long = 0,
) : Serializable {
    /**
     * Discount of the product price against the guide price, truncated to a whole percent; e.g.
     * 5,000,000 against 10,000,000 micros gives "50".
     */
    fun getGuideVipProductSalePercentage(): String {
        return ((1f - product.priceAmountMicros.toFloat() / guideVipPriceAmountMicros.toFloat()) * 100f).toInt().toString()
    }
}
