/*
 * Backs a chat screen with one expert: it pages stored messages into display rows, sends a user
 * message and stores the reply, and adds a greeting message. getMsg turns database rows into
 * ChatMessageBean items, adds time headers and warning rows between them, and posts the whole page
 * to messages. sendMsg and setPreMsg push single rows to message. sendMsg pushes the same bean
 * several times as its status moves from waiting to a final state, and writes each status to the
 * repository before showing it. Calling getMsg with pageNo 0 first turns waiting messages into
 * broken ones, so a first page shows any leftover waiting message with its break warning.
 */
package com.sysalor.aichat.mvvm.viewmodel.chat

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sysalor.aichat.application.App
import com.sysalor.aichat.mvvm.model.bean.chat.ChatMessageBean
import com.sysalor.aichat.mvvm.model.db.entity.MessageBean
import com.sysalor.aichat.mvvm.model.repositorys.ExpertsRepository
import com.sysalor.aichat.mvvm.model.repositorys.MessageRepository
import com.sysalor.aichat.mvvm.ui.adapter.GiveStarUtil
import com.sysalor.aiservice.api.ErrorCode
import com.sysalor.aiservice.bean.HistoryData
import com.sysalor.aiservice.bean.RequestData
import com.sysalor.aiservice.service.ChatService
import com.sysalor.common.R
import com.sysalor.common.extensions.resToString
import com.sysalor.common.util.NetworkUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChatViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Holds the whole page of display rows from getMsg; each call replaces the previous list
     * rather than adding to it.
     */
    var messages = MutableLiveData<List<ChatMessageBean>>()
    /**
     * Carries single row updates from sendMsg and setPreMsg; one bean can be set several times as
     * its status changes, so observers receive each state in turn.
     */
    var message = MutableLiveData<ChatMessageBean>()
    /**
     * Looked up through getInstance on every access, not cached in a field.
     */
    private val repository: MessageRepository
        get() = MessageRepository.getInstance()

    //把状态为101的消息改为106
    private suspend fun updateWaiting() {
        // A null result ends early; the status check below still filters the returned rows, so
        // only MSG_SEND_WAITING rows are changed.
        val messages = repository.queryAllMsgFromWaiting() ?: return
        for (message in messages) {
            if (message.msgStatus == MessageBean.MSG_SEND_WAITING) {
                repository.updateMsgStatus(MessageBean.MSG_SEND_BREAK, message.id)
            }
        }
    }

    fun getMsg(expertId: Int, limitTime: Long, pageSize: Int, pageNo: Int) {
        viewModelScope.launch {
            // Only the first page resets waiting messages, so later pages skip this extra database
            // pass.
            if (pageNo == 0) {
                updateWaiting()
            }
            val list: MutableList<ChatMessageBean> = ArrayList()
            // A null or empty result skips the row building, and an empty list is posted.
            val messages = repository.queryMsgFromExpertId(expertId, limitTime, pageSize, pageNo)?.toMutableList()
            if (!messages.isNullOrEmpty()) {
                // The first row always gets a time header; preMessage then marks the row that the
                // latest header belongs to.
                var preMessage = messages[0]
                val messageBean = ChatMessageBean()
                messageBean.itemType = ChatMessageBean.ITEM_TYPE_TIME
                messageBean.time = preMessage.timeStamp

                list.add(messageBean)
                for (messageBean1 in messages) {
                    // The gap is measured from the last row that got a header, not from the
                    // previous row: rows at 0s, 30s, 90s and 100s get headers at 0s and 90s only,
                    // since 30s and 100s are under 60000 ms from their header. The first pass
                    // compares messages[0] with itself and adds nothing.
                    if (messageBean1.timeStamp - preMessage.timeStamp >= 1000 * 60) {
                        preMessage = messageBean1
                        //1分钟显示一次时间
                        val msgBean = ChatMessageBean()
                        msgBean.itemType = ChatMessageBean.ITEM_TYPE_TIME
                        msgBean.time = messageBean1.timeStamp
                        list.add(msgBean)
                    }
                    //普通消息内容
                    val bean = ChatMessageBean()
                    bean.msgContent = messageBean1.msgContent
                    // Sent rows pick a voice or text layout from msgType; received rows always use
                    // the receive layout and carry roleIndex.
                    if (messageBean1.fromType == MessageBean.FROM_TYPE_SEND) {
                        //我发送的消息
                        bean.itemType = if (messageBean1.msgType == MessageBean.MSG_TYPE_RADIO) ChatMessageBean.ITEM_TYPE_CHAT_RADIO_SEND else ChatMessageBean.ITEM_TYPE_CHAT_SEND
                    } else {
                        //机器人回复的
                        bean.roleIndex = messageBean1.roleIndex
                        bean.itemType = ChatMessageBean.ITEM_TYPE_CHAT_RECEIVE
                    }
                    bean.time = messageBean1.timeStamp
                    bean.msgFilePath = messageBean1.msgFilePath
                    bean.msgDuration = messageBean1.msgDuration
                    bean.msgStatus = messageBean1.msgStatus
                    // msgId ties the row to its database id, which sendMsg uses when this row is
                    // sent again.
                    bean.msgId = messageBean1.id
                    list.add(bean)
                    //发送失败后显示
                    if (messageBean1.msgStatus in 103..108) {
                        val statusBean = ChatMessageBean()
                        statusBean.time = messageBean1.timeStamp
                        statusBean.itemType = ChatMessageBean.ITEM_TYPE_CHAT_WARN
                        when {
                            messageBean1.msgStatus == MessageBean.MSG_SEND_FAILURE ->
                                statusBean.msgContent = R.string.p692.resToString()
                            messageBean1.msgStatus == MessageBean.MSG_SEND_TIME_OUT ->
                                statusBean.msgContent = R.string.a110.resToString()
                            messageBean1.msgStatus == MessageBean.MSG_SEND_NO_NET ->
                                statusBean.msgContent = R.string.p265.resToString()
                            messageBean1.msgStatus == MessageBean.MSG_SEND_BREAK ->
                                statusBean.msgContent = R.string.p693.resToString()
                            messageBean1.msgStatus == MessageBean.MSG_SEND_SENSITIVE ->
                                statusBean.msgContent = R.string.p854.resToString()
                            messageBean1.msgStatus == MessageBean.MSG_SEND_INVALID ->
                                statusBean.msgContent = R.string.p855.resToString()
                        }
                        list.add(statusBean)
                    }
                }
            }
            // Posted: an older page is asked for while the list binds its top row, and a page that is read quickly
            // would otherwise reach the adapter in the middle of that layout.
            this@ChatViewModel.messages.postValue(list)
        }
    }


    fun sendMsg(expertId: Int, roleIndex: Int, content: String, chatMessageBean: ChatMessageBean?, filePath: String, duration: Float) {
        viewModelScope.launch {
            var messageBean = chatMessageBean
            val msgId: Long
            // A null bean means a new message; a non-null bean is a resend of an existing row and
            // keeps its msgId.
            if (messageBean == null) {
                //第一次发送消息,插入数据库
                val type = if (filePath.isNotEmpty()) MessageBean.MSG_TYPE_RADIO else MessageBean.MSG_TYPE_TEXT
                val messageBean1 = MessageBean(
                    fromType = MessageBean.FROM_TYPE_SEND,
                    expertId = expertId,
                    msgContent = content,
                    msgType = type,
                    msgFilePath = filePath,
                    msgDuration = duration,
                    msgStatus = MessageBean.MSG_SEND_WAITING
                )
                // The database id returned here is the key for every later status update in this
                // call.
                msgId = repository.insertData(messageBean1)
                //显示的数据
                messageBean = ChatMessageBean()
                messageBean.time = messageBean1.timeStamp
                messageBean.msgContent = content
                messageBean.itemType =
                    if (messageBean1.msgType == MessageBean.MSG_TYPE_RADIO) ChatMessageBean.ITEM_TYPE_CHAT_RADIO_SEND else ChatMessageBean.ITEM_TYPE_CHAT_SEND
                messageBean.msgId = msgId
                messageBean.msgStatus = messageBean1.msgStatus
                messageBean.msgFilePath = messageBean1.msgFilePath
                messageBean.msgDuration = messageBean1.msgDuration

                // Set directly rather than posted, because viewModelScope runs on the main
                // dispatcher, so the waiting row reaches observers before any network work starts.
                message.value = messageBean
            } else {
                //重新发送消息
                msgId = messageBean.msgId
                repository.updateMsgStatus(MessageBean.MSG_SEND_WAITING, msgId)
                // The caller's bean is changed in place, so the row already on screen and every
                // later emission share one object.
                messageBean.msgStatus = MessageBean.MSG_SEND_WAITING
                message.value = messageBean
            }

            //判断网络
            if (!NetworkUtil.isNetWorkAvailable(App.app)) {
                repository.updateMsgStatus(MessageBean.MSG_SEND_NO_NET, msgId)
                messageBean.msgStatus = MessageBean.MSG_SEND_NO_NET
                message.value = messageBean
                return@launch
            }
            // History is read on the IO dispatcher. The limit includes the message just stored, so
            // after the first entry is dropped at most 8, 6 or 4 earlier messages go out.
            val messageDataList = withContext(Dispatchers.IO) {
                val list: MutableList<HistoryData> = ArrayList()
                val length = when {
                    // Free plan eligibility is checked before access, so when both hold the limit
                    // is 9.
                    App.app.isFreePlanEligible() -> {
                        //最新的9条数据作为上下文
                        9
                    }

                    App.app.hasAccess() -> {
                        //最新的7条数据作为上下文
                        7
                    }

                    else -> {
                        //最新的5条数据作为上下文
                        5
                    }
                }
                repository.queryMsgFromExpertId(expertId, length)?.forEach {
                    list.add(HistoryData(it.fromType == MessageBean.FROM_TYPE_SEND, it.msgContent))
                }
                //remove最后一条
                if (list.isNotEmpty()) {
                    // The first returned entry is dropped; the new text goes out separately as
                    // content in the request.
                    list.removeAt(0)
                }
                // The query gives newest first; the history goes out oldest first, so trimming
                // drops the oldest entries.
                list.asReversed()
            }
            // If no expert matches, the system text falls back to an empty string; otherwise it
            // comes from the expert's photo at the expert's own roleIndex.
            val expert = ExpertsRepository.getInstance().experts.firstOrNull { it.expertId == expertId }
            val requestData = RequestData(messageDataList, content, expert?.expertPhotos?.get(expert.roleIndex)?.system ?: "")
            // Suspends until the service returns. Its errorType picks one branch below, and each
            // branch stores the status before showing it.
            val sendService = ChatService.sendMessage(requestData, filePath, App.app.hasAccess())
            when {
                sendService.errorType == ErrorCode.SUCCESS -> {
                    repository.updateMsgStatus(MessageBean.MSG_SEND_SUCCESS, msgId)
                    //语音回复，更新数据库
                    if (!sendService.voiceText.isNullOrEmpty()) {
                        // A non-empty voiceText replaces both the stored and the shown content of
                        // the sent message.
                        repository.updateMsgContent(sendService.voiceText, msgId)
                        messageBean.msgContent = sendService.voiceText
                    }
                    messageBean.msgStatus = MessageBean.MSG_SEND_SUCCESS
                    message.value = messageBean

                    //将回复的内容存进数据库
                    val msgTo = sendService.toString()
                    // The reply gets a fresh timestamp and the roleIndex passed in. It is then
                    // shown as a separate receive row carrying its new database id.
                    val messageBeanTo = MessageBean(
                        expertId = expertId,
                        roleIndex = roleIndex,
                        timeStamp = System.currentTimeMillis(),
                        fromType = MessageBean.FROM_TYPE_RECEIVE,
                        msgContent = msgTo,
                        msgType = MessageBean.MSG_TYPE_TEXT,
                        msgStatus = MessageBean.MSG_RECEIVE_SUCCESS
                    )
                    //更新数据
                    val id = repository.insertData(messageBeanTo)
                    val showBean = ChatMessageBean()
                    showBean.msgId = id
                    showBean.roleIndex = roleIndex
                    showBean.time = messageBeanTo.timeStamp
                    showBean.msgContent = messageBeanTo.msgContent
                    showBean.itemType = ChatMessageBean.ITEM_TYPE_CHAT_RECEIVE
                    showBean.msgStatus = messageBeanTo.msgStatus
                    //回复数据
                    message.value = showBean
                }

                sendService.errorType == ErrorCode.TIME_OUT -> {
                    repository.updateMsgStatus(MessageBean.MSG_SEND_TIME_OUT, msgId)
                    messageBean.msgStatus = MessageBean.MSG_SEND_TIME_OUT
                    message.value = messageBean
                }

                sendService.errorType == ErrorCode.SENSITIVE -> {
                    repository.updateMsgStatus(MessageBean.MSG_SEND_SENSITIVE, msgId)
                    messageBean.msgStatus = MessageBean.MSG_SEND_SENSITIVE
                    message.value = messageBean
                }

                sendService.errorType == ErrorCode.INVALID -> {
                    repository.updateMsgStatus(MessageBean.MSG_SEND_INVALID, msgId)
                    messageBean.msgStatus = MessageBean.MSG_SEND_INVALID
                    message.value = messageBean
                }

                else -> {
                    //失败后显示
                    repository.updateMsgStatus(MessageBean.MSG_SEND_FAILURE, msgId)
                    messageBean.msgStatus = MessageBean.MSG_SEND_FAILURE
                    message.value = messageBean
                }
            }
        }
    }

    /**
     * The rating card's "go rate": opens the app's store page.
     */
    suspend fun toGooglePlay(activity: Activity) = withContext(Dispatchers.Main) {
        // Switches to the main dispatcher, so callers on any dispatcher can start the rating flow
        // from the activity.
        GiveStarUtil.startRating(activity)
    }

    /**
     * 设置引导语
     * @param expertId Int
     * @param roleIndex Int
     */
    fun setPreMsg(expertId: Int, roleIndex: Int) {
        // The greeting is read from resources, stored as a received message with MSG_RECEIVE_AUTO
        // status, then shown through message. Its display row gets no msgId.
        viewModelScope.launch {
            val preText = R.string.p694.resToString()
            val messageBean =
                MessageBean(expertId = expertId, roleIndex = roleIndex, fromType = MessageBean.FROM_TYPE_RECEIVE, msgContent = preText, msgStatus = MessageBean.MSG_RECEIVE_AUTO)
            MessageRepository.getInstance().insertData(messageBean)
            val chatMessageBean = ChatMessageBean()
            chatMessageBean.time = messageBean.timeStamp
            chatMessageBean.msgContent = messageBean.msgContent
            chatMessageBean.itemType = ChatMessageBean.ITEM_TYPE_CHAT_RECEIVE
            chatMessageBean.msgStatus = messageBean.msgStatus
            message.value = chatMessageBean
        }
    }
}
