/*
 * Holds one chat-list row. The inherited itemType selects which ITEM_TYPE_* kind the adapter
 * draws, and Serializable lets a row be written out whole.
 */
package com.sysalor.aichat.mvvm.model.bean.chat

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.sysalor.aichat.mvvm.model.db.entity.MessageBean
import java.io.Serializable

data class ChatMessageBean(
    var time: Long = 0,
    override var itemType: Int = 0,
    var msgContent: String = "",
    var msgFilePath: String = "",
    var msgDuration: Float = 0F,
    var msgIsPlay: Boolean = false,
    var msgTransStatus: Int = MSG_TRANS_NO,

    var commentType: Int = 1,
    var roleIndex: Int = 0,
) : MultiItemEntity, Serializable {

    /**
     * msgStatus and msgId sit outside the constructor, so equals, hashCode, toString and copy
     * ignore them, and copy resets them to these defaults.
     */
    var msgStatus: Int = MessageBean.MSG_SEND_SUCCESS
    var msgId: Long = -1

    companion object {
        const val ITEM_TYPE_TIME = 0
        const val ITEM_TYPE_CHAT_RECEIVE = 1
        const val ITEM_TYPE_CHAT_SEND = 2
        const val ITEM_TYPE_CHAT_WARN = 3
        const val ITEM_TYPE_CHAT_RADIO_SEND = 4
        const val ITEM_TYPE_CHAT_COMMENT = 5

        /**
         * msgTransStatus takes one of these three values and starts at MSG_TRANS_NO.
         */
        const val MSG_TRANS_NO = 1001
        const val MSG_TRANS = 1002
        const val MSG_TRANS_SUCCESS = 1003
    }
}
