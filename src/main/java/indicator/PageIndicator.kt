package indicator

import com.enjoy.aichat.chatbot.mindchat.R
import com.sysalor.aichat.mvvm.model.bean.expert.ExpertBean
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/**
 * The pages of the home expert carousel: each expert's background, photograph and mask.
 * [pageCount] is the number of experts the carousel was built with.
 */
class PageIndicator(val pageCount: Int) : BaseBannerAdapter<ExpertBean>() {

    override fun getLayoutId(viewType: Int): Int = R.layout.item_home_chat_expert

    override fun bindData(holder: BaseViewHolder<ExpertBean>, data: ExpertBean, position: Int, pageSize: Int) {
        holder.setImageResource(R.id.iv_expert_bg, data.expertBg)
        holder.setImageResource(R.id.iv_expert_photograph, data.expertPhotos[data.roleIndex].expertPhotograph)
        holder.setImageResource(R.id.iv_expert_mask, data.expertMask)
    }
}
