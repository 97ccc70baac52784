/*
 * Fetches the user id from the server, then refreshes the free-plan configuration, in that order.
 */
package com.sysalor.aichat.mvvm.viewmodel.home

import com.sysalor.aichat.mvvm.model.repositorys.freeplan.FreePlanInfoRepository
import com.sysalor.aichat.mvvm.model.server.api.AiChatApi

suspend fun updateUserIdAndFreePlan() {
    AiChatApi.getUserId()
    FreePlanInfoRepository.getInstance().updateFreePlanConfig()
}
