/*
 * A function object that rebinds one plan row by passing the item and its view holder to the
 * adapter's convert, so a changed select flag shows at once.
 */
package com.sysalor.aichat.mvvm.ui.adapter.vip

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysalor.aichat.mvvm.model.bean.vip.VipSubItemBean

internal class VipMainSubAdapterSelectConvert constructor(private val adapter: VipMainSubAdapter) :
    (VipSubItemBean, BaseViewHolder) -> Unit {
    override fun invoke(item: VipSubItemBean, viewHolder: BaseViewHolder) {
        adapter.convert(viewHolder, item)
    }
}
