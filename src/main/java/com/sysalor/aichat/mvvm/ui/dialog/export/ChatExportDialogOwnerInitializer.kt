/*
 * Zero-argument function that returns whatever owner the wrapped producer yields, calling it again
 * each time.
 */
package com.sysalor.aichat.mvvm.ui.dialog.export

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ChatExportDialogOwnerInitializer(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : Lambda<ViewModelStoreOwner>(0), () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
