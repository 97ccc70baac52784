/*
 * Returns the fragment it was built with on every call, so that fragment acts as owner.
 */
package com.sysalor.aichat.mvvm.ui.dialog.export

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class ChatExportDialogOwnerProducer(
    private val thisViewModels: Fragment,
) : Lambda<Fragment>(0), () -> Fragment {
    override fun invoke(): Fragment = thisViewModels
}
