/*
 * An empty ViewModel; it holds no state and has no methods of its own.
 */
package com.sysalor.aichat.mvvm.viewmodel.vip;

import androidx.lifecycle.ViewModel;

public final class VipViewModel extends ViewModel {
}
