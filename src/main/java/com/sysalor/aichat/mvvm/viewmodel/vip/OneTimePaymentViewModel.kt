/*
 * Loads one-time purchase products from the repository singleton, publishes the first flagged as
 * selected to a state flow, and returns the whole list.
 */
package com.sysalor.aichat.mvvm.viewmodel.vip

import androidx.lifecycle.ViewModel
import com.sysalor.aichat.mvvm.model.bean.vip.OneTimeProductBean
import com.sysalor.aichat.mvvm.model.repositorys.vip.OneTimeProductRepository
import kotlinx.coroutines.flow.MutableStateFlow

class OneTimePaymentViewModel : ViewModel() {
    val selectedProduct = MutableStateFlow<OneTimeProductBean?>(null)

    suspend fun getOneTimePaymentInfo(): List<OneTimeProductBean> {
        val oneTimeProductRepository = OneTimeProductRepository.instance
        val productList = oneTimeProductRepository.getOneTimeProducts()
        val productSelect = productList.firstOrNull { it.select }
        // If no product is flagged, the earlier selection is kept rather than reset to null.
        if (productSelect != null) {
            selectedProduct.value = productSelect
        }
        return productList
    }
}
