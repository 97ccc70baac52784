/*
 * Binds each expert to a list row with profession and description text, an avatar, and a VIP
 * badge. The avatar is the photograph of the entry in the expert's photo list at the expert's role
 * index.
 */
package com.sysalor.aichat.mvvm.ui.adapter.home;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sysalor.aichat.mvvm.model.bean.expert.ExpertBean;
import com.enjoy.aichat.chatbot.mindchat.R;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class ExpertListAdapter extends BaseQuickAdapter<ExpertBean, BaseViewHolder> {
    public ExpertListAdapter(@Nullable List<ExpertBean> list) {
        super(R.layout.rv_item_expert_list, list);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, ExpertBean obj) {
        ExpertBean expertBean = (ExpertBean) obj;
        baseViewHolder.setText(R.id.tv_name, expertBean.getExpertProfession());
        baseViewHolder.setText(R.id.tv_des, expertBean.getExpertDes());
        // The role index must be a valid position in getExpertPhotos, or get throws; the
        // photograph is a resource id boxed for Glide.
        Glide.with(getContext()).load(Integer.valueOf(expertBean.getExpertPhotos().get(expertBean.getRoleIndex()).getExpertPhotograph())).into((ImageView) baseViewHolder.getView(R.id.iv_icon));
        // The badge shows only when lock equals 1; every other value, including 0, hides it.
        baseViewHolder.setVisible(R.id.iv_expert_vip, expertBean.getLock() == 1);
    }
}
