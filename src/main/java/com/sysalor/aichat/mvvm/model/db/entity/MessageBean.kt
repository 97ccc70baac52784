/*
 * Serializable chat message record tied to an expert and role index, holding timestamp, direction,
 * text or file path with duration, type and status code; companion constants define the allowed
 * codes.
 */
package com.sysalor.aichat.mvvm.model.db.entity

import java.io.Serializable

data class MessageBean(
    var id: Long = 0,
    var expertId: Int = 0,// 每个专家定义一个Id
    var roleIndex: Int = 0,
    var timeStamp: Long = System.currentTimeMillis(),
    var fromType: Int = FROM_TYPE_RECEIVE,
    var msgContent: String = "",
    var msgType: Int = MSG_TYPE_TEXT,
    var msgFilePath: String = "",
    var msgDuration: Float = 0f,
    var msgStatus: Int = MSG_SEND_SUCCESS
) : Serializable {
    companion object {
        /**
         * Direction codes for fromType; new messages default to received.
         */
        const val FROM_TYPE_RECEIVE = 1
        const val FROM_TYPE_SEND = 2

        // 发送错误消息状态
        const val MSG_SEND_FAILURE = 103

        // 发送成功消息状态
        const val MSG_SEND_SUCCESS = 102
        /**
         * Send statuses occupy 101 to 108 and receive statuses 201 to 202, so the hundreds digit
         * separates the groups.
         */
        const val MSG_SEND_NO_NET = 105

        // 发送等待状态
        const val MSG_SEND_WAITING = 101
        const val MSG_SEND_TIME_OUT = 104

        // 演讲内容中存在敏感词
        const val MSG_SEND_SENSITIVE = 107

        // 演讲被打断
        const val MSG_SEND_BREAK = 106

        // 语音信息无效
        const val MSG_SEND_INVALID = 108

        // 收到回复成功状态
        const val MSG_RECEIVE_SUCCESS = 201

        // 自动回复
        const val MSG_RECEIVE_AUTO = 202

        // 消息类型：文本
        const val MSG_TYPE_TEXT = 0

        // 消息类型：语音
        const val MSG_TYPE_RADIO = 301
    }
}
