package com.sysalor.aichat.mvvm.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sysalor.aichat.mvvm.model.db.entity.FreePlanInfoBean
import com.sysalor.aichat.mvvm.model.repositorys.freeplan.FreePlanInfoRepository
import com.sysalor.aichat.mvvm.model.repositorys.freeplan.UsageRecordRepository
import com.sysalor.aichat.mvvm.model.server.api.AiChatApi
import kotlinx.coroutines.launch

/**
 * Exposes free plan state and usage records, and refreshes the free plan config.
 */
class FreePlanViewModel : ViewModel() {
    var repository: FreePlanInfoRepository = FreePlanInfoRepository.getInstance()

    suspend fun fetchFreePlanInfo(): FreePlanInfoBean? = FreePlanInfoRepository.getInstance().getFreePlanInfoData()

    /**
     * Check if there are any local image usage records.
     */
    suspend fun hasLocalImgUseRecording() = UsageRecordRepository.getInstance().getAllRecords().isNullOrEmpty().not()

    /**
     * Returns the stored excitation notification flag, or true when no free plan info exists.
     */
    suspend fun excitationHasNotifyUsers() = repository.getFreePlanInfoData()?.excitationHasNotifyUsers ?: true

    /**
     * Update the free plan information configured by the remote server.
     */
    fun updateFreePlanInfoConfig() = viewModelScope.launch {
        // Runs before the config update in the same coroutine, so the update starts only after
        // this call returns.
        AiChatApi.getUserId()
        FreePlanInfoRepository.getInstance().updateFreePlanConfig()
    }
}
