/*
 * Gives the lazily resolved owner's ViewModelStore; the owner is created on first use and then
 * reused.
 */
package com.sysalor.aichat.mvvm.ui.dialog.export

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.internal.Lambda

class ChatExportDialogStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
