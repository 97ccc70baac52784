/*
 * Keeps one row of daily usage counters (app entries, chat exits, share entries, ad impressions,
 * promotion and reward popups) keyed by a yyyy-MM-dd date string, and decides from those counters
 * whether popups should appear. initTodayInfo must run before the other calls each day, because it
 * creates today's row. The add methods follow one path: read today's row on Dispatchers.IO,
 * increment one field and write the row back through saveAppDataInfo. When no row exists, they do
 * nothing and most checks return false. The show checks combine these counters with VIP access,
 * remote config flags and other repositories.
 */
package com.sysalor.aichat.mvvm.model.repositorys

import com.sysalor.aichat.application.App
import com.sysalor.aichat.mvvm.model.db.AppDatabase
import com.sysalor.aichat.mvvm.model.repositorys.freeplan.FreePlanInfoRepository
import com.sysalor.aichat.mvvm.model.repositorys.vip.OneTimeProductRepository
import com.sysalor.aichat.remote.AppRemoteConfigs
import com.sysalor.common.util.DateUtil
import com.sysalor.common.util.SPUtil
import app.dao.AppDataInfoDao
import entity.AppDataInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLogger
import org.json.JSONObject

class AppDataInfoManager {
    companion object {
        /**
         * Kotlin's default lazy mode is synchronized, so concurrent first calls to getInstance
         * share one instance.
         */
        private val instance: Lazy<AppDataInfoManager> = lazy { AppDataInfoManager() }
        fun getInstance(): AppDataInfoManager {
            return instance.value
        }
    }

    var dao: AppDataInfoDao

    init {
        // The DAO comes from the application's database at construction, so App.getInstance() must
        // be usable before the first getInstance call.
        dao = AppDatabase.getDatabase(App.getInstance()).appDataInfoDao()
    }

    /**
     * 增加退出聊天计数
     */
    suspend fun addExitChatCount() = withContext(Dispatchers.IO) {
        // 重置评分标志
        SPUtil.setSP("show_rating", false)

        // 增加退出聊天计数
        getTodayData()?.let { appDataInfo ->
            appDataInfo.exitChatCount += 1
            // The show_rating flag is cleared on every call, even when there is no row for today
            // and nothing is saved.
            saveAppDataInfo(appDataInfo)
        }
    }

    /**
     * 获取今天的数据
     */
    suspend fun getTodayData(): AppDataInfo? = withContext(Dispatchers.IO) {
        // Rows are matched by this exact date string, so once the date changes this returns null
        // until initTodayInfo writes the new day's row.
        val entryTime = DateUtil.getTime(System.currentTimeMillis(), "yyyy-MM-dd")
        return@withContext dao.findByEntryTime(entryTime)
    }

    /**
     * 初始化今天的数据
     */
    suspend fun initTodayInfo() {
        withContext(Dispatchers.IO) {
            // For example, the first launch of a day finds no row and creates one with
            // entryAppCount 1, and a second launch that day raises it to 2.
            val appDataInfo = getTodayData()
            if (appDataInfo != null) {
                // 已存在今天的数据，增加计数然后重新写入
                appDataInfo.entryAppCount += 1
                saveAppDataInfo(appDataInfo)
            } else {
                // 不存在今天的数据，清空老数据，写入新数据
                AppLogger.writer.setTag("App 使用数据")
                AppLogger.writer.log("清空老数据")
                // All earlier days are deleted before today's row is inserted, so stored history
                // never reaches back past the current day.
                dao.clear()
                // 重设数据
                val newAppDataInfo = AppDataInfo()
                newAppDataInfo.entryTime = DateUtil.getTime(System.currentTimeMillis(), "yyyy-MM-dd")
                newAppDataInfo.entryAppCount = 1
                saveAppDataInfo(newAppDataInfo)
            }
        }
    }

    /**
     * 保存今天的数据
     */
    fun saveAppDataInfo(appDataInfo: AppDataInfo) {
        // This does no thread switch itself, so every caller here runs it inside
        // withContext(Dispatchers.IO).
        dao.insert(appDataInfo)
        AppLogger.writer.setTag("App 使用数据")
        AppLogger.writer.log(appDataInfo.toString())
    }

    /**
     * 添加分享入口显示数量
     */
    suspend fun addShareEntryCount() {
        withContext(Dispatchers.IO) {
            // This repeats the read, increment and save pattern of the other add methods, so share
            // entries made before initTodayInfo are not counted.
            getTodayData()?.let { appDataInfo ->
                appDataInfo.shareEntryCount += 1
                saveAppDataInfo(appDataInfo)
            }
        }
    }

    /**
     * 分享反馈弹窗弹出后，写入数据
     */
    suspend fun addShareShowOpinionCollection() {
        withContext(Dispatchers.IO) {
            getTodayData()?.let { appDataInfo ->
                appDataInfo.shareShowOpinionCollection += 1
                saveAppDataInfo(appDataInfo)
            }
        }
    }

    /**
     * 增加 banner 显示数量
     */
    suspend fun addShowBannerAdCount() {
        withContext(Dispatchers.IO) {
            getTodayData()?.let { appDataInfo ->
                appDataInfo.showBannerAdCount += 1
                saveAppDataInfo(appDataInfo)
            }
        }
    }

    /**
     * 增加插屏显示数量
     */
    suspend fun addShowInterstitialCount() {
        withContext(Dispatchers.IO) {
            getTodayData()?.let { appDataInfo ->
                appDataInfo.showInterstitialAdCount += 1
                saveAppDataInfo(appDataInfo)
            }
        }
    }

    /**
     * 增加原生广告显示数量
     */
    suspend fun addShowNativeAdCount() {
        withContext(Dispatchers.IO) {
            getTodayData()?.let { appDataInfo ->
                appDataInfo.showNativeAdCount += 1
                saveAppDataInfo(appDataInfo)
            }
        }
    }

    /**
     * Records that the export promotion was shown, and showOneTimeByExport reads this count to
     * allow it at most once per day.
     */
    suspend fun addShowOneTimeByExport() {
        withContext(Dispatchers.IO) {
            getTodayData()?.let { appDataInfo ->
                appDataInfo.showOneTimeByExport += 1
                saveAppDataInfo(appDataInfo)
            }
        }
    }

    /**
     * 添加移除广告弹窗弹出次数
     */
    suspend fun addShowRemoveAdDialog() {
        withContext(Dispatchers.IO) {
            getTodayData()?.let { appDataInfo ->
                appDataInfo.showRemoveAdDialog += 1
                saveAppDataInfo(appDataInfo)
            }
        }
    }

    /**
     * 添加反馈后奖励完成次数
     */
    suspend fun addShowRewardAfterFeedback() {
        withContext(Dispatchers.IO) {
            getTodayData()?.let { appDataInfo ->
                appDataInfo.showRewardAfterFeedback += 1
                saveAppDataInfo(appDataInfo)
            }
        }
    }

    /**
     * 添加保存后奖励完成次数
     */
    suspend fun addShowRewardAfterSave() {
        withContext(Dispatchers.IO) {
            getTodayData()?.let { appDataInfo ->
                appDataInfo.showRewardAfterSave += 1
                saveAppDataInfo(appDataInfo)
            }
        }
    }

    /**
     * 添加分享后奖励完成次数
     */
    suspend fun addShowRewardAfterShare() {
        withContext(Dispatchers.IO) {
            getTodayData()?.let { appDataInfo ->
                appDataInfo.showRewardAfterShare += 1
                saveAppDataInfo(appDataInfo)
            }
        }
    }

    /**
     * 获取 app 数据列表
     */
    suspend fun getAppDataInfoList(): List<AppDataInfo> = withContext(Dispatchers.IO) {
        // Returns every stored row, which after initTodayInfo's clear holds only today's data.
        return@withContext dao.getAll()
    }

    /**
     * 分享后，用户是否为第 1 次或第 3 次，是的话则弹出反馈弹窗
     */
    suspend fun shareShowFeedback(): Boolean = withContext(Dispatchers.IO) {
        // For example, shareEntryCount 1 or 3 gives true, while 2, 4 or a missing row gives false.
        getTodayData()?.let { todayInfo ->
            return@withContext when (todayInfo.shareEntryCount) {
                1, 3 -> true
                else -> false
            }
        }
        return@withContext false
    }

    /**
     * 分享反馈弹窗弹出后，用户只有弹出一次，故如果弹出过，则不再弹出
     */
    suspend fun shareShowOpinionCollection(): Boolean = withContext(Dispatchers.IO) {
        // 未弹出过则允许弹出
        return@withContext getTodayData()?.let { todayInfo ->
            todayInfo.shareShowOpinionCollection < 1
        } ?: false
    }

    /**
     * 分享后，弹出 vip 促销窗口
     */
    suspend fun shareShowVipPromotion(): Boolean = withContext(Dispatchers.IO) {
        // 是 vip 直接返回 false
        val isVip = App.getInstance().hasAccess()
        // VIP users are excluded before any database read.
        if (isVip) return@withContext false

        getTodayData()?.let { todayInfo ->
            val shareEntryCount = todayInfo.shareEntryCount
            // 少于 9 次时，偶数次弹出
            if (shareEntryCount < 9 && shareEntryCount % 2 == 0) {
                // This is true for counts 0, 2, 4, 6 and 8, and the odd counts below 9 fall
                // through to false.
                return@withContext true
            }

            // 超过 9 次后，每 5 次弹一次
            if (shareEntryCount > 9) {
                // Counting from 8, every fifth share qualifies: 13, 18 and 23 give temp 5, 10 and
                // 15 and return true, while 9 through 12 return false.
                val temp = shareEntryCount - 8
                if (temp % 5 == 0) {
                    return@withContext true
                }
            }
        }
        return@withContext false
    }

    /**
     * 导出二次促销弹窗显示判断
     */
    suspend fun showOneTimeByExport(): Boolean = withContext(Dispatchers.IO) {
        // 是 vip 直接返回 false
        val isVip = App.getInstance().hasAccess()
        if (isVip) return@withContext false

        // 检测是否开启限时折扣权益
        var paymentSwitch = false
        val oneTimeProductRepository = OneTimeProductRepository.getInstance()
        try {
            // A missing payment, malformed JSON or an absent payment_switch key all throw and
            // leave the switch false.
            val oneTimePayment = oneTimeProductRepository.loadOneTimePayment()
            val jsonObject = JSONObject(oneTimePayment)
            paymentSwitch = jsonObject.getBoolean("payment_switch")
        } catch (t: Throwable) {
            // 解析失败时视为未开启
        }
        if (!paymentSwitch) {
            return@withContext false
        }
        // 检测可用图片数量，如果不少于 2，不弹这个弹窗
        val freePlanInfoData = FreePlanInfoRepository.getInstance().getFreePlanInfoData()
        // Missing free plan data counts as zero available, which does not block the popup.
        val availableCount = freePlanInfoData?.availableCount() ?: 0
        if (availableCount >= 2) {
            return@withContext false
        }

        // This only reads the counter, so the popup keeps qualifying until addShowOneTimeByExport
        // raises it to 1.
        getTodayData()?.let { todayInfo ->
            return@withContext todayInfo.showOneTimeByExport < 1
        }

        return@withContext false
    }

    /**
     * 订阅移除广告弹窗显示判断
     */
    suspend fun showRemoveAdSubVip(): Boolean {
        // Unlike the other checks, this method has no withContext, so the config read runs on the
        // caller's dispatcher, while getTodayData still moves the database read to IO.
        val instance = AppRemoteConfigs.getInstance()
        val isShowRemoveAd = instance.getBoolean("ad_remove_switch", true)
        if (!isShowRemoveAd) {
            // 不显示移除广告弹窗
            return false
        }

        // For example, with no removal dialog shown yet and 1 or 2 interstitials today, this is
        // true, while a third interstitial or an earlier dialog makes it false.
        getTodayData()?.let { todayInfo ->
            return todayInfo.showRemoveAdDialog < 1 && todayInfo.showInterstitialAdCount in 1..2
        }

        return false
    }
    suspend fun showRewardAfterFeedback(): Boolean = withContext(Dispatchers.IO) {
        if (App.getInstance().hasAccess()) return@withContext false
        val isShowReward = AppRemoteConfigs.getInstance().getBoolean("add_reward_credits", true)
        if (!isShowReward) {
            return@withContext false
        }
        // This is true only when the counter is exactly 1, and it then bumps the counter to 2, so
        // the reward is offered once per day: addShowRewardAfterFeedback takes it from 0 to 1 and
        // this check consumes it.
        getTodayData()?.let { todayInfo ->
            val rewardAfterFeedbackCount = todayInfo.showRewardAfterFeedback == 1
            if(rewardAfterFeedbackCount){
                todayInfo.showRewardAfterFeedback+=1
                saveAppDataInfo(todayInfo)
            }
            return@withContext rewardAfterFeedbackCount
        }
        return@withContext false
    }

    /**
     * This applies the same once-per-day rule as showRewardAfterFeedback to the save counter, and
     * it is blocked for VIP users or when add_reward_credits is off.
     */
    suspend fun showRewardAfterSave(): Boolean = withContext(Dispatchers.IO) {
        if (App.getInstance().hasAccess()) return@withContext false
        val isShowReward = AppRemoteConfigs.getInstance().getBoolean("add_reward_credits", true)
        if (!isShowReward) {
            return@withContext false
        }
        getTodayData()?.let { todayInfo ->
            val rewardAfterSaveCount = todayInfo.showRewardAfterSave == 1
            if(rewardAfterSaveCount){
                todayInfo.showRewardAfterSave+=1
                saveAppDataInfo(todayInfo)
            }
            return@withContext rewardAfterSaveCount
        }
        return@withContext false
    }

    /**
     * This applies the same once-per-day rule to the share counter, so a later
     * addShowRewardAfterShare that moves it past 2 never makes it true again that day.
     */
    suspend fun showRewardAfterShare(): Boolean = withContext(Dispatchers.IO) {
        if (App.getInstance().hasAccess()) return@withContext false
        val isShowReward = AppRemoteConfigs.getInstance().getBoolean("add_reward_credits", true)
        if (!isShowReward) {
            return@withContext false
        }
        getTodayData()?.let { todayInfo ->
            val rewardAfterShareCount = todayInfo.showRewardAfterShare == 1
            if(rewardAfterShareCount){
                todayInfo.showRewardAfterShare+=1
                saveAppDataInfo(todayInfo)
            }
            return@withContext rewardAfterShareCount
        }
        return@withContext false
    }



}
