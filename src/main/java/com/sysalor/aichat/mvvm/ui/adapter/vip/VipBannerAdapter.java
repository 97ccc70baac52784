/*
 * Feeds VipFunctionBean items into a youth Banner carousel, where onCreateHolder inflates one
 * vip_header_banner_item page per holder and onBindView fills that page's image. Each bound page
 * gets rounded corners, and Glide loads its drawable from the bean's image resource id.
 */
package com.sysalor.aichat.mvvm.ui.adapter.vip;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sysalor.aichat.mvvm.model.bean.vip.VipFunctionBean;
import com.enjoy.aichat.chatbot.mindchat.R;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class VipBannerAdapter extends BannerAdapter<VipFunctionBean, BaseViewHolder> {
    public VipBannerAdapter(@Nullable List<VipFunctionBean> datas) {
        super(datas);
    }

    @Override // com.youth.banner.adapter.BannerAdapter
    public BaseViewHolder onCreateHolder(
            ViewGroup parent,
            int viewType) {
        // Inflates with the parent only for its layout params and attachToRoot false. The
        // RecyclerView behind the banner attaches each page itself, so attaching here as well
        // would add the view twice.
        View inflate =
                LayoutInflater
                        .from(
                                parent == null
                                        ? null
                                        : parent.getContext())
                        .inflate(
                                R.layout.vip_header_banner_item,
                                parent,
                                false);
        return new BaseViewHolder(
                inflate);
    }

    @Override // com.youth.banner.adapter.BannerAdapter
    public void onBindView(BaseViewHolder holder,
                           VipFunctionBean data,
                           int position,
                           int size) {
        AppCompatImageView imageView = holder == null ? null : (AppCompatImageView) holder.getView(R.id.iv_image);
        // The 20 radius is applied on every bind, so a recycled holder keeps its rounded corners
        // whatever page it shows next.
        BannerUtils.setBannerRound(imageView, 20.0f);
        if (imageView != null) {
            // The id is boxed into an Integer so Glide treats it as a drawable resource rather
            // than a path or URL. Loading into the view replaces any image left over from a
            // recycled page.
            Glide.with(imageView.getContext())
                    .load(data == null ? null : Integer.valueOf(data.getImageResId()))
                    .into(imageView);
        }
    }
}
