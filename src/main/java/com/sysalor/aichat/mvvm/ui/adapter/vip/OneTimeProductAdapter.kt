/*
 * Shows up to three one-time credit packs and keeps one of them selected. convert draws the title,
 * the prices and the selected state from each bean, so the bean's select flag holds the selection.
 * selectFirst sets the flag on one position and clears it on every other item. It rebinds rows
 * that are laid out through their view holders and falls back to notifyItemChanged for the rest.
 */
package com.sysalor.aichat.mvvm.ui.adapter.vip

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysalor.aichat.mvvm.model.bean.vip.OneTimeProductBean
import com.enjoy.aichat.chatbot.mindchat.R

class OneTimeProductAdapter(list: MutableList<OneTimeProductBean>?) :
    BaseQuickAdapter<OneTimeProductBean, BaseViewHolder>(R.layout.item_one_time_info, data = list) {
    public override fun convert(holder: BaseViewHolder, item: OneTimeProductBean) {
        val layoutBody = holder.getView<ConstraintLayout>(R.id.cl_one_time_product)
        val ivSelect = holder.getView<AppCompatImageView>(R.id.v_select)
        val singlePrice = item.oneTimeUnitPrice

        // For example, a title of 100 shows "100 credits".
        holder.setText(R.id.tv_title, item.title.toString() + " credits")

        holder.setText(R.id.tv_total_price, item.totalPrice.toString())
        holder.setText(R.id.tv_unit_price, "$singlePrice / Credit")

        layoutBody.isSelected = item.select
        ivSelect.isSelected = item.select
    }

    /**
     * Only sets the flag; selectFirst then redraws the row, either through selectItem or through
     * notifyItemChanged.
     */
    private val selectItemFirst: (OneTimeProductBean) -> Unit = { item ->
        item.select = true
    }

    private val selectItem: (OneTimeProductBean, BaseViewHolder) -> Unit = { item, viewHolder ->
        convert(viewHolder, item)
    }

    /**
     * Items that are already unselected are skipped, so no redraw is done for them.
     */
    private val selectOtherItem:
                (OneTimeProductBean, Int, BaseViewHolder?) -> Unit = { item, index, viewHolder ->
        if (item.select) {
            item.select = false
            if (viewHolder != null) {
                convert(viewHolder, item)
            } else {
                notifyItemChanged(index)
            }
        }
    }

    /**
     * Despite its name, this selects whatever position is passed, and the position must lie inside
     * data or data[position] throws.
     */
    fun selectFirst(view: RecyclerView, position: Int) {
        // select first
        if (data.isNotEmpty()) {
            val selectedItem = data[position]
            // select item first
            selectItemFirst.invoke(selectedItem)

            // update select item ui
            val viewHolderSelect = view.findViewHolderForLayoutPosition(position) as BaseViewHolder?
            if (viewHolderSelect != null) {
                selectItem.invoke(selectedItem, viewHolderSelect)
            } else {
                notifyItemChanged(position)
            }

            // update other item ui
            data.forEachIndexed { index, item ->
                if (index != position) {
                    // as? gives null both when no holder is laid out and when it is another type,
                    // which sends the item to notifyItemChanged.
                    val viewHolder = view.findViewHolderForLayoutPosition(index) as? BaseViewHolder
                    selectOtherItem.invoke(item, index, viewHolder)
                }
            }
        }
    }

    /**
     * Caps the shown rows at three: with five packs only the first three appear, though
     * selectFirst still walks all five.
     */
    override fun getDefItemCount(): Int {
        return if (data.size > 3)
            3
        else
            data.size
    }
}
