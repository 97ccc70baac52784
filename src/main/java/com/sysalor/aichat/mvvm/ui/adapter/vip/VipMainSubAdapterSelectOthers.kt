/*
 * A function object that clears a selected plan and redraws it. It calls convert when a holder is
 * given and otherwise notifies the adapter at index. Plans that are already unselected are left
 * untouched.
 */
package com.sysalor.aichat.mvvm.ui.adapter.vip

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysalor.aichat.mvvm.model.bean.vip.VipSubItemBean

internal class VipMainSubAdapterSelectOthers constructor(private val adapter: VipMainSubAdapter) :
    (VipSubItemBean, Int, BaseViewHolder?) -> Unit {
    override fun invoke(item: VipSubItemBean, index: Int, viewHolder: BaseViewHolder?) {
        if (item.select) {
            item.select = false
            if (viewHolder != null) {
                adapter.convert(viewHolder, item)
            } else {
                adapter.notifyItemChanged(index)
            }
        }
    }
}
