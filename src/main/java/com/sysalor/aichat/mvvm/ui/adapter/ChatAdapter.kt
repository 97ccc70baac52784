/*
 * Binds each chat row of a conversation list: timestamps, warning notices, received replies, sent
 * text, sent voice clips and a rating card, each with its own layout chosen by the item's type.
 * The constructor reads the selected bubble skin once, maps each view type to a layout and
 * registers the tappable child views. `convert` then branches on the holder's view type and fills
 * that layout from one `ChatMessageBean`. Send status, translation status and play state decide
 * which icons, text and animations show. Taps on the registered children reach whatever child
 * click listener the hosting screen installs.
 */
package com.sysalor.aichat.mvvm.ui.adapter

import android.graphics.drawable.GradientDrawable
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.UpFetchModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sysalor.aichat.application.App
import com.sysalor.aichat.constant.UserManager
import com.sysalor.aichat.mvvm.model.bean.chat.ChatMessageBean
import com.sysalor.aichat.mvvm.model.bean.expert.ExpertBean
import com.sysalor.aichat.mvvm.model.bean.setting.SkinBean
import com.sysalor.aichat.mvvm.model.db.entity.MessageBean
import com.sysalor.aichat.mvvm.model.repositorys.BubbleRepository
import com.sysalor.aichat.mvvm.ui.view.MyRatingBar
import com.sysalor.aichat.utils.DateUtils
import com.sysalor.aichat.utils.UrlLinkifyKt.linkifyUrls
import com.sysalor.common.analytics.analysis
import com.enjoy.aichat.chatbot.mindchat.R
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import rating.RatingDismissHandler

/**
 * Mixes in the library's up-fetch module, which the hosting screen can turn on to load earlier
 * messages when the list reaches its top. `expert` supplies the avatars for received messages and
 * may be null.
 */
class ChatAdapter(
    list: MutableList<ChatMessageBean>?,
    val expert: ExpertBean?
) : BaseMultiItemQuickAdapter<ChatMessageBean, BaseViewHolder>(list), UpFetchModule {

    /**
     * Holds the right-side bubble backgrounds for text and voice. It is filled once at
     * construction, so choosing a different bubble later only shows once a new adapter is built.
     */
    val skin: SkinBean

    companion object {
        /**
         * Shares one view-type space with the `ChatMessageBean` item types, so its value must
         * differ from all of them.
         */
        const val TYPE_TIME = 0
    }

    init {
        // Copies the text and voice bubble resources from the repository's selected bubble into a
        // fresh `SkinBean`. `apply` returns that bean, which `run` then hands back as the result.
        skin = BubbleRepository.holder.getInstance().run {
            SkinBean().apply {
                getSelectedBubble().apply {
                    textRightBubble= this.textBubble
                    radioRightBubble= this.radioBubble
                }
            }
        }
        // Each item's type picks one of these layouts. A type with no mapping here has no layout
        // to inflate.
        addItemType(TYPE_TIME, R.layout.rv_item_chat_time)
        addItemType(ChatMessageBean.ITEM_TYPE_CHAT_WARN, R.layout.rv_item_chat_waring)
        addItemType(ChatMessageBean.ITEM_TYPE_CHAT_RECEIVE, R.layout.rv_item_chat_left_text)
        addItemType(ChatMessageBean.ITEM_TYPE_CHAT_SEND, R.layout.rv_item_chat_right_text)
        addItemType(ChatMessageBean.ITEM_TYPE_CHAT_RADIO_SEND, R.layout.rv_item_chat_right_radio)
        addItemType(ChatMessageBean.ITEM_TYPE_CHAT_COMMENT, R.layout.rv_item_chat_comment)

        // Only the IDs registered here reach the adapter's child click listener: the retry icon,
        // the voice bubble, the translate icon and the like and dislike controls.
        addChildClickViewIds(R.id.iv_send_error, R.id.ll_radio_content, R.id.iv_send_trans)
        addChildClickViewIds(R.id.iv_comment_like)
        addChildClickViewIds(R.id.iv_comment_dislike)
        addChildClickViewIds(R.id.tv_comment_like)
        addChildClickViewIds(R.id.tv_comment_dislike)
    }

    override fun convert(holder: BaseViewHolder, item: ChatMessageBean) {
        when (holder.itemViewType) {
            ChatMessageBean.ITEM_TYPE_CHAT_COMMENT -> {
                // Holders are recycled, so the rating bar's touch position is reset to zero and
                // redrawn. Otherwise stars selected on an earlier card would carry over.
                val view = holder.getView<MyRatingBar>(R.id.rating_bar)
                view.touchX = 0
                view.invalidate()
                // A new handler is attached on each bind, replacing the one left on a recycled
                // holder. It is built with this adapter and this holder.
                view.setSwitchListener(object : RatingDismissHandler(this@ChatAdapter, holder) {
                    override fun onSwitchListener() {
                    }

                    // For a five-star rating, it logs the event, hides every section of the card,
                    // starts the store rating flow and swaps in the thank-you title.
                    override fun onFiveStarListener() {
                        //五星好评回调
                        //统计好评统计
                        analysis(
                            context,
                            R.string.anal_rating,
                            R.string.anal_five_star
                        )
                        holder.setVisible(R.id.cl_filter, false)
                        holder.setVisible(R.id.cl_rating, false)
                        holder.setVisible(R.id.cl_give_star, false)
                        holder.setVisible(R.id.tv_des, false)

                        //跳转google
                        GiveStarUtil.startRating(context)
                        holder.setText(
                            R.id.tv_title,
                            context.getString(R.string.star_title)
                        )
                    }

            // For four stars, it hides the card's sections, shows a toast and sets a different
            // title. Nothing is opened outside the app.
            override fun onFourStarListener() {
                holder.setVisible(R.id.cl_filter, false)
                holder.setVisible(R.id.cl_rating, false)
                holder.setVisible(R.id.cl_give_star, false)
                holder.setVisible(R.id.tv_des, false)

                GiveStarUtil.showToast(context, R.string.three_greater_toast)
                holder.setText(
                    R.id.tv_title,
                    context.getString(R.string.prise_desc_2)
                )
            }

            // For three stars, it behaves exactly like four stars: same hidden sections, same
            // toast, same title.
            override fun onThreeStarListener() {
                holder.setVisible(R.id.cl_filter, false)
                holder.setVisible(R.id.cl_rating, false)
                holder.setVisible(R.id.cl_give_star, false)
                holder.setVisible(R.id.tv_des, false)

                GiveStarUtil.showToast(context, R.string.three_greater_toast)
                holder.setText(
                    R.id.tv_title,
                    context.getString(R.string.prise_desc_2)
                )
            }
        })

        val commenTypeBean = item.commentType
        // `commentType % 3` picks which section is visible: 1 shows the filter, 2 the rating and 0
        // the give-star section with its description. For example, 3 % 3 = 0, so type 3 shows the
        // give-star section.
        holder.setVisible(R.id.cl_filter, commenTypeBean % 3 == 1)
        holder.setVisible(R.id.cl_rating, commenTypeBean % 3 == 2)
        holder.setVisible(R.id.cl_give_star, commenTypeBean % 3 == 0)
        holder.setVisible(R.id.tv_des, commenTypeBean % 3 == 0)
        // The title and analytics cover only types 1, 2 and 3. A type such as 4 still shows the
        // filter section (4 % 3 = 1), but it gets no title and logs nothing.
        when (commenTypeBean) {
            1 -> {
                // The page-open event is logged on every bind of the card, including rebinds after
                // it scrolls back into view.
                analysis(
                    context,
                    R.string.anal_rating,
                    R.string.anal_first_filter,
                    R.string.anal_page_open
                )
                holder.setText(
                    R.id.tv_title,
                    context.getString(R.string.a275,context.getString(R.string.app_name))
                )
            }
            2 -> {
                analysis(
                    context,
                    R.string.anal_rating,
                    R.string.anal_second_filter,
                    R.string.anal_formal,
                    R.string.anal_page_open
                )
                holder.setText(
                    R.id.tv_title,
                    context.getString(R.string.a270)
                )
            }
            3 -> {
                analysis(
                    context,
                    R.string.anal_rating,
                    R.string.anal_second_filter,
                    R.string.anal_un_formal,
                    R.string.anal_page_open
                )
                holder.setText(
                    R.id.tv_title,
                    context.getString(R.string.prise_desc_1)
                )
            }
        }
    }

            ChatMessageBean.ITEM_TYPE_CHAT_WARN -> {
        val tvWaring=holder.getView<AppCompatTextView>(R.id.tv_waring)
        // The notice colours follow the message status. Invalid sends get an orange tint,
        // sensitive content a blue one, and any other status a dark background with white text.
        when(item.msgStatus){
            MessageBean.MSG_SEND_INVALID->{
                // The tint is applied only when the background is a `GradientDrawable`. With any
                // other background, only the text colour changes.
                tvWaring.background.run { if (this is GradientDrawable) setColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_FDC37E_trans_85
                    )
                ) }
                holder.setTextColorRes(R.id.tv_waring,R.color.color_D18935)
            }
            MessageBean.MSG_SEND_SENSITIVE->{
                tvWaring.background.run { if (this is GradientDrawable) setColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_7EACFD_trans_85
                    )
                ) }
                holder.setTextColorRes(R.id.tv_waring,R.color.color_3581D1)
            }
            else->{
                tvWaring.background.run { if (this is GradientDrawable) setColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_000000_trans_87
                    )
                ) }
                holder.setTextColorRes(R.id.tv_waring,R.color.color_white)
            }
        }
        holder.setText(R.id.tv_waring, item.msgContent)
    }
            ChatMessageBean.ITEM_TYPE_CHAT_SEND -> {

        // The bubble background comes from the skin that was read once at construction.
        holder.setBackgroundResource(R.id.fl_content, skin.textRightBubble)
        holder.setText(R.id.tv_content, item.msgContent)
        linkifyUrls(holder.getView(R.id.tv_content))

        // The retry icon is hidden while the message is sent or waiting. Every other status shows
        // it, and since that view is registered as clickable, the user can act on a failed send.
        holder.setGone(
            R.id.iv_send_error,
            item.msgStatus == MessageBean.MSG_SEND_SUCCESS || item.msgStatus == MessageBean.MSG_SEND_WAITING
        )
        // The badge next to the user's avatar follows the app-wide free-plan eligibility, not
        // anything in the item.
        holder.setVisible(R.id.iv_svip_icon, App.instance.isFreePlanEligible())
        // Both caches are skipped, so a new picture stored at the same icon path is fetched afresh
        // on every bind. If the load fails, the default user icon is shown.
        Glide.with(context)
            .load(UserManager.getInstance().getUserIconPath())
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .error(R.drawable.ic_user_icon)
            .transform(
                CenterCrop(),
                RoundedCornersTransformation(
                    context.resources.getDimensionPixelSize(R.dimen.dp_50), 0
                )
            )
            .into(holder.getView<ImageView>(R.id.iv_icon))
    }

            ChatMessageBean.ITEM_TYPE_CHAT_RADIO_SEND -> {
        holder.setBackgroundResource(R.id.ll_radio_content, skin.radioRightBubble)
        holder.setText(R.id.tv_content, item.msgContent)
        linkifyUrls(holder.getView(R.id.tv_content))

        // The `dp_242` dimension is the widest bubble, even though the variable is named
        // `minWidth`.
        val minWidth = context.resources.getDimension(R.dimen.dp_242)
        holder.getViewOrNull<LinearLayout>(R.id.ll_radio_content)?.let { view ->
            val layoutParams = view.layoutParams
            // 语音条宽度随时长分段变化
            val maxWidth = when (item.msgDuration.toInt()) {
                in 46..Int.MAX_VALUE -> minWidth.toInt()
                in 31..45 -> (minWidth * 3 / 4f).toInt()
                in 6..30 -> (minWidth / 2f).toInt()
                else -> context.resources.getDimensionPixelOffset(R.dimen.dp_72)
            }
             layoutParams.width = maxWidth
            // The layout params are assigned back so the view lays itself out again at the new
            // width.
            view.layoutParams = layoutParams
        }

        holder.setGone(
            R.id.iv_send_error,
            item.msgStatus == MessageBean.MSG_SEND_SUCCESS || item.msgStatus == MessageBean.MSG_SEND_WAITING
        )

        // The translation controls appear only after a successful send. A bubble still sending, or
        // one that failed, shows none of them.
        if (item.msgStatus == MessageBean.MSG_SEND_SUCCESS) {
            when (item.msgTransStatus) {
                // Before any translation, only the translate icon shows. While a translation runs,
                // only the loading animation shows. Once it succeeds, only the transcribed text
                // shows.
                ChatMessageBean.MSG_TRANS_NO -> {
                    holder.setGone(R.id.iv_send_trans, false)
                    holder.setGone(R.id.tv_content, true)
                    holder.setGone(R.id.lav_trans, true)
                }
                ChatMessageBean.MSG_TRANS -> {
                    holder.setGone(R.id.iv_send_trans, true)
                    holder.setGone(R.id.tv_content, true)
                    holder.setGone(R.id.lav_trans, false)
                }
                ChatMessageBean.MSG_TRANS_SUCCESS -> {
                    holder.setGone(R.id.iv_send_trans, true)
                    holder.setGone(R.id.tv_content, false)
                    holder.setGone(R.id.lav_trans, true)
                }
            }
        } else {
            holder.setGone(R.id.iv_send_trans, true)
            holder.setGone(R.id.tv_content, true)
            holder.setGone(R.id.lav_trans, true)
        }

        holder.setVisible(R.id.iv_svip_icon, App.instance.isFreePlanEligible())

        val lavRadio = holder.getViewOrNull<LottieAnimationView>(R.id.lav_radio)
        // The waveform animation follows `msgIsPlay`. When the clip is not playing, the animation
        // is stopped and returned to its first frame, so a recycled holder does not show a
        // half-played frame.
        if (item.msgIsPlay) {
            lavRadio?.playAnimation()
        } else {
            lavRadio?.cancelAnimation()
            lavRadio?.progress = 0f
        }
        // The duration is shown as a whole number of seconds, followed by a double-prime mark.
        holder.setText(R.id.tv_duration, "${item.msgDuration.toInt()}″")
        Glide.with(context)
            .load(UserManager.getInstance().getUserIconPath())
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .error(R.drawable.ic_user_icon)
            .transform(
                CenterCrop(),
                RoundedCornersTransformation(
                    context.resources.getDimensionPixelSize(R.dimen.dp_50), 0
                )
            )
            .into(holder.getView<ImageView>(R.id.iv_icon))
    }
            ChatMessageBean.ITEM_TYPE_CHAT_RECEIVE -> {

        holder.setText(R.id.tv_content, item.msgContent)
        linkifyUrls(holder.getView(R.id.tv_content))

        // The avatar is the chat icon of the expert photo at the message's `roleIndex`. When
        // `expert` or its photo list is null, the load gets null. Unlike sent messages, no
        // fallback image is set here.
        Glide.with(context)
            .load(expert?.expertPhotos?.get(item.roleIndex)?.expertChatIcon)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .transform(
                CenterCrop(),
                RoundedCornersTransformation(
                    context.resources.getDimensionPixelSize(R.dimen.dp_50), 0
                )
            )
            .into(holder.getView<ImageView>(R.id.iv_icon))
    }
              // The timestamp row shows the item's `time`, formatted relative to now by
              // `DateUtils`.
              TYPE_TIME -> {

                  holder.setText(
                      R.id.tv_time,
                      DateUtils.formatRelativeDate(context, item.time)
                  )
              }
    else -> {}
}
}
}
