/*
 * Binds bubble style choices. Each row shows the bubble name, a text view whose background is the
 * bubble's drawable, and a check image whose selected state mirrors getSelect.
 */
package com.sysalor.aichat.mvvm.ui.adapter.setting;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sysalor.aichat.mvvm.model.bean.setting.BubbleBean;
import com.enjoy.aichat.chatbot.mindchat.R;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * The adapter extends the raw BaseQuickAdapter type, so convert receives each item as an Object
 * and casts it.
 */
public final class TextBubbleAdapter extends BaseQuickAdapter {
    public TextBubbleAdapter(@Nullable List<BubbleBean> list) {
        super(R.layout.rv_item_text_bubble, list);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object item) {
        // Any item that is not a BubbleBean throws ClassCastException here, so the list passed in
        // must hold only BubbleBean items.
        BubbleBean bubbleBean = (BubbleBean) item;
        baseViewHolder.setText(R.id.tv_bubble_name, bubbleBean.getName());
        ((AppCompatTextView) baseViewHolder.getView(R.id.iv_bubble)).setBackground(ContextCompat.getDrawable(getContext(), bubbleBean.getTextBubble()));
        ((AppCompatImageView) baseViewHolder.getView(R.id.iv_select)).setSelected(bubbleBean.getSelect());
    }
}
