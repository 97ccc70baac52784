/*
 * Binds a list of Integer items into chat tip rows; each value is passed to setText as a string
 * resource id, so the list must hold resource ids rather than numbers to print.
 */
package com.sysalor.aichat.mvvm.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.enjoy.aichat.chatbot.mindchat.R;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class ChatTipsAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public ChatTipsAdapter(@Nullable List<Integer> list) {
        super(R.layout.rv_item_chat_tip, list);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Integer item) {
        int intValue = item.intValue();
        // The int overload of setText looks the value up as a string resource, so a value that is
        // not a string id fails at bind time.
        baseViewHolder.setText(R.id.tv_tip, intValue);
    }
}
