/*
 * A function object that only sets a plan's select flag and does not redraw anything.
 */
package com.sysalor.aichat.mvvm.ui.adapter.vip

import com.sysalor.aichat.mvvm.model.bean.vip.VipSubItemBean

internal class VipMainSubAdapterSelectItem : (VipSubItemBean) -> Unit {
    override fun invoke(item: VipSubItemBean) {
        item.select = true
    }
}
