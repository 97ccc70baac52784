/*
 * Binds rows of a settings language list. The first and last rows get their own ripple
 * backgrounds, so the list reads as one grouped block. The check icon shows the chosen language
 * through its selected state.
 */
package com.sysalor.aichat.mvvm.ui.adapter.setting

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysalor.aichat.mvvm.model.bean.setting.LanguageBean
import com.enjoy.aichat.chatbot.mindchat.R

class SettingLanguageAdapter : BaseQuickAdapter<LanguageBean, BaseViewHolder>(R.layout.rv_item_lauguage) {
    public override fun convert(holder: BaseViewHolder, item: LanguageBean) {
        val rootView = holder.getView<ConstraintLayout>(R.id.cl_language)
        val itemView = holder.itemView
        val params = itemView.layoutParams as RecyclerView.LayoutParams
        // Branch order decides a one-row list: position 0 matches first, so a single row gets the
        // top background, not the bottom one.
        when (holder.bindingAdapterPosition) {
            0 -> rootView.background = ContextCompat.getDrawable(context, R.drawable.ripple_top_bg_settings)
            data.size - 1 -> rootView.background = ContextCompat.getDrawable(context, R.drawable.ripple_bottom_bg_settings)
            else -> rootView.background = ContextCompat.getDrawable(context, R.drawable.ripple_bg_settings)
        }
        itemView.layoutParams = params

        holder.setText(R.id.tv_language, item.displayName)
        // Only the icon's selected state changes here; which language is selected comes entirely
        // from the bean.
        holder.getView<AppCompatImageView>(R.id.iv_select).isSelected = item.select

    }

}
