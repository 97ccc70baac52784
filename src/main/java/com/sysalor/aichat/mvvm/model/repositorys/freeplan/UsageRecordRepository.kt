package com.sysalor.aichat.mvvm.model.repositorys.freeplan

import app.dao.UsageRecordDao
import com.sysalor.aichat.application.App
import com.sysalor.aichat.mvvm.model.db.AppDatabase
import com.sysalor.aichat.mvvm.model.db.entity.UsageRecordBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLogger

/**
 * Free-plan uses whose upload to the server failed, kept in Room ("usage_record") and sent again
 * later (HomeChatFragment.onResume).
 */
class UsageRecordRepository {
    val usageRecordDao: UsageRecordDao = AppDatabase.getDatabase(App.getInstance()).usageRecordDao()

    companion object {
        @get:JvmName("instance")
        val instance: UsageRecordRepository by lazy { UsageRecordRepository() }

        fun getInstance(): UsageRecordRepository = instance
    }

    suspend fun getAllRecords(): List<UsageRecordBean>? = withContext(Dispatchers.IO) {
        try {
            usageRecordDao.getAllRecords()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Reports each stored use to the server; a use the server took is deleted, the others stay for
     * the next try. Then the local plan follows the server's counts.
     */
    suspend fun fetchUsageRecord() {
        withContext(Dispatchers.IO) {
            val records = getAllRecords() ?: return@withContext
            for (record in records) {
                val result = ServiceFreePlanInfoRepository.getInstance().updateFreePlanImageCount()
                if ("success" != result?.status) {
                    AppLogger.setTag("免费计划")
                    AppLogger.log("补传使用次数失败，保留本地记录")
                    break
                }
                usageRecordDao.deleteRecords(arrayOf(record))
            }
            FreePlanInfoRepository.getInstance().updateFreePlanInfoByServiceData(null)
        }
    }
}
