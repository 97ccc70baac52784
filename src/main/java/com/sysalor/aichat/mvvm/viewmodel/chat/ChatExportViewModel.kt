/*
 * Loads one expert's messages for export on the view model's coroutine scope and publishes them
 * through the messages LiveData, which the screen observes. Each getMsg call replaces the
 * previously published list.
 */
package com.sysalor.aichat.mvvm.viewmodel.chat

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sysalor.aichat.mvvm.model.db.entity.MessageBean
import com.sysalor.aichat.mvvm.model.repositorys.MessageRepository
import kotlinx.coroutines.launch

class ChatExportViewModel(application: Application) : AndroidViewModel(application) {
    val messages: MutableLiveData<List<MessageBean?>> = MutableLiveData<List<MessageBean?>>()
    fun getMsg(expertId: Int, msgIds: List<Long?>?) {
        viewModelScope.launch {
            var messageList: List<MessageBean?>?
            // Without explicit ids, export every message of the expert
            if (msgIds != null && msgIds.isNotEmpty()) {
                messageList = MessageRepository.getInstance()
                    .queryMsgFromIds(expertId, msgIds)
            } else {
                messageList = MessageRepository.getInstance()
                    .queryAllMsgFromExpertId(expertId)
            }
            // viewModelScope runs on the main thread, so setValue is used directly. If the
            // repository returns null, the LiveData receives null.
            messages.setValue(messageList?.toList())
        }
    }
}
