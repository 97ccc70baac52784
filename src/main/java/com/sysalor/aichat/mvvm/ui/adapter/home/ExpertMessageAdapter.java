/*
 * Binds chat history rows with the expert's name, the time, the latest message and a rounded
 * avatar. The name and the icon are both read from the expert's photo at its role index. A null
 * expert, photo list or photo leaves the name to fall back to the app name and leaves the icon
 * model null. Glide then shows ic_home_chat_1, which is set as both the placeholder and the error
 * drawable.
 */
package com.sysalor.aichat.mvvm.ui.adapter.home;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sysalor.aichat.mvvm.model.bean.expert.ExpertBean;
import com.sysalor.aichat.mvvm.model.bean.expert.ExpertPhoto;
import com.sysalor.aichat.mvvm.model.bean.home.TopicsMsgHistoryBean;
import com.enjoy.aichat.chatbot.mindchat.R;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.jetbrains.annotations.Nullable;

public final class ExpertMessageAdapter extends BaseQuickAdapter<TopicsMsgHistoryBean, BaseViewHolder> {
    public ExpertMessageAdapter(@Nullable List<TopicsMsgHistoryBean> list) {
        super(R.layout.rv_item_expert_message, list);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, TopicsMsgHistoryBean obj) {
        String expertName = null;
        Integer chatIcon = null;
        TopicsMsgHistoryBean topicsMsgHistoryBean = (TopicsMsgHistoryBean) obj;
        ExpertBean expertBean = topicsMsgHistoryBean.getExpertBean();
        if (expertBean != null) {
            List<ExpertPhoto> photos = expertBean.getExpertPhotos();
            if (photos != null) {
                ExpertBean currentExpert = topicsMsgHistoryBean.getExpertBean();
                // The index defaults to 0 only when getExpertBean returns null. An out-of-range
                // role index throws IndexOutOfBoundsException instead of reaching the name
                // fallback.
                ExpertPhoto photo = photos.get(currentExpert != null ? currentExpert.getRoleIndex() : 0);
                if (photo != null) {
                    expertName = photo.getExpertName();
                }
            }
        }
        // Fall back to the app name when the expert has no name
        if (expertName == null) {
            // The string id comes from another module's R class and resolves to that module's
            // app_name resource.
            expertName = getContext().getString(com.hilyfux.crop.R.string.app_name);
        }
        baseViewHolder.setText(R.id.tv_name, expertName);
        baseViewHolder.setText(R.id.tv_time, topicsMsgHistoryBean.getShowTime());
        // The view id also comes from that other module's R class, so it has to match the content
        // view in rv_item_expert_message.
        baseViewHolder.setText(com.hilyfux.crop.R.id.tv_content, topicsMsgHistoryBean.getLatestMsg());
        RequestManager requestManager = Glide.with(getContext());
        ExpertBean iconExpert = topicsMsgHistoryBean.getExpertBean();
        if (iconExpert != null) {
            List<ExpertPhoto> iconPhotos = iconExpert.getExpertPhotos();
            if (iconPhotos != null) {
                // This lookup has no default index; getExpertBean is known non-null here because
                // iconExpert was checked just above.
                ExpertPhoto iconPhoto = iconPhotos.get(topicsMsgHistoryBean.getExpertBean().getRoleIndex());
                if (iconPhoto != null) {
                    chatIcon = iconPhoto.getExpertChatIcon();
                }
            }
        }
        RequestBuilder<Drawable> placeholder = requestManager.load(chatIcon).placeholder(R.drawable.ic_home_chat_1);
        int errorRes = R.drawable.ic_home_chat_1;
        // CenterCrop runs before RoundedCornersTransformation, so the image first fills the view
        // and then has its corners rounded with the dp_42 dimension as a pixel radius and a margin
        // of 0.
        placeholder.error(errorRes).transform(new CenterCrop(), new RoundedCornersTransformation(getContext().getResources().getDimensionPixelSize(com.sysalor.common.R.dimen.dp_42), 0)).into((ImageView) baseViewHolder.getView(R.id.iv_icon));
    }
}
