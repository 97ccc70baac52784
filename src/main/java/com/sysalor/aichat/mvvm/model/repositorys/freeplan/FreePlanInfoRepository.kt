/*
 * Keeps a single locally stored free-plan record in step with the server's counts of images used
 * and incentive (excitation) grants, using the plan shape read from remote config.
 * updateFreePlanConfig is the entry point that decides whether to create, refresh or renew the
 * plan. addFreePlan fetches server data and replaces the stored row. updateFreePlanUseCount counts
 * one use locally, reports it and re-syncs, and updateNotifyExcitationStatus clears the
 * pending-notification flag. Every method shares the one DAO, and callers for whom App.hasAccess()
 * is true skip both config and use-count updates.
 */
package com.sysalor.aichat.mvvm.model.repositorys.freeplan

import com.sysalor.aichat.application.App
import com.sysalor.aichat.mvvm.model.bean.freeplan.ServiceFreePlanInfoBean
import com.sysalor.aichat.mvvm.model.bean.vip.FreePlanBean
import com.sysalor.aichat.mvvm.model.db.AppDatabase
import com.sysalor.aichat.mvvm.model.db.entity.FreePlanInfoBean
import com.sysalor.aichat.mvvm.model.db.entity.UsageRecordBean
import com.sysalor.aichat.mvvm.model.repositorys.vip.OneTimeProductRepository
import com.sysalor.aichat.remote.AppRemoteConfigs
import com.sysalor.common.util.DateUtil
import app.dao.FreePlanInfoDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLogger
import java.util.Calendar

class FreePlanInfoRepository() {
    /**
     * Assigned once in init from the app database; every read and write of the stored plan goes
     * through it.
     */
    val freePlanDao: FreePlanInfoDao
    private val logTag = "免费计划"
    /**
     * The server call depends on isNewUser, and a null server result returns early without
     * touching the database. The table is cleared before the insert, so afterwards it holds
     * exactly one plan row.
     */
    suspend fun addFreePlan(freePlanBean: FreePlanBean, isNewUser: Boolean) {
        withContext(Dispatchers.IO) {
            AppLogger.setTag(logTag)
            AppLogger.log("新增免费计划---->")
            val result =
                (if (!isNewUser) {
                    // 不是新用户，使用getImgNumber接口
                    AppLogger.setTag(logTag)
                    AppLogger.log("不是新用户，使用getImgNumber接口")
                    ServiceFreePlanInfoRepository.getInstance().getFreePlanImageCount()
                } else {
                    // 是新用户, 使用getNewUser接口
                    AppLogger.setTag(logTag)
                    AppLogger.log("是新用户, 使用getNewUser接口")
                    ServiceFreePlanInfoRepository.getInstance().getNewUserInfo()
                }) ?: run {
                    AppLogger.setTag(logTag)
                    AppLogger.log("添加免费计划失败, 原因：服务器端获取数据失败")
                    return@withContext
                }
            val startTime = result.startTime
            // The end date is the server start time plus 7 days when is_week is set, otherwise
            // plus 1 day; a start at 10:00 on a daily plan ends at 10:00 the next day.
            val endDate = DateUtil.addDate(startTime, Calendar.DATE, if (freePlanBean.is_week) 7 else 1)

            val current = getFreePlanInfoData()
            // 服务端激励次数比本地多时，标记为尚未通知用户
            val exportHasNotify =
                !(current != null && result.excitationNumber > 0 && result.excitationNumber > current.excitationNumber)
            // 更新数据库
            val freePlanInfo = FreePlanInfoBean()
            freePlanInfo.isWeek = freePlanBean.is_week
            freePlanInfo.freeCount = freePlanBean.free_count
            freePlanInfo.useCount = result.imgNumber
            freePlanInfo.excitationNumber = result.excitationNumber
            freePlanInfo.planStartDate = result.startTime
            freePlanInfo.planEndDate = endDate
            freePlanInfo.excitationHasNotifyUsers = exportHasNotify
            freePlanDao.clear()
            freePlanDao.insert(freePlanInfo)

            AppLogger.setTag(logTag)
            AppLogger.log("添加免费计划成功")
            AppLogger.setTag(logTag)
            AppLogger.log("当前免费计划$freePlanInfo")
        }
    }

    /**
     * Forwards the reward count as text together with the fixed value 5; nothing from this
     * repository's stored plan is used.
     */
    suspend fun queryOneTimeProduct(adRewardCount: Int) {
        OneTimeProductRepository.getInstance()
            .updateIncentiveImgCount(adRewardCount.toString(), 5)
    }

    /**
     * A missing key yields the default "2", and a non-numeric config value is caught by the try,
     * so the result is 2 in both cases.
     */
    fun getAdRewardCount(): Int {
        val remoteConfigs = AppRemoteConfigs.getInstance()
        return try {
            remoteConfigs.getString("Benefit_ad_rewarding_Count", 2.toString()).toInt()
        } catch (e: Exception) {
            2
        }
    }

    /**
     * Any exception from the DAO is turned into null, so callers cannot tell a read failure from
     * an empty table.
     */
    suspend fun getFreePlanInfoData(): FreePlanInfoBean? {
        return try {
            freePlanDao.fetch()
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Forces a daily plan by setting is_week to false on the remote config. The server count is
     * reset before addFreePlan runs with isNewUser = true, which uses the new-user endpoint; the
     * reset's result is not checked.
     */
    suspend fun resetFreePlan() {
        val rest = withContext(Dispatchers.IO) {
            val planBean = AppRemoteConfigs.getInstance()
                .getObject("free_plan_mindchat", FreePlanBean::class.java)?.apply {
                    isReady = true
                    is_week = false
                } ?: FreePlanBean(1, true, false)
            planBean
        }
        ServiceFreePlanInfoRepository.getInstance().resetFreePlanImageCount()
        addFreePlan(rest, true)
    }

    suspend fun updateFreePlanConfig() {
        withContext(Dispatchers.IO) {
            if (App.getInstance().hasAccess()) {
                AppLogger.setTag(logTag)
                AppLogger.log("是vip, 不更新免费计划")
                return@withContext
            }
            val planBean = AppRemoteConfigs.getInstance()
                .getObject("free_plan_mindchat", FreePlanBean::class.java)?.apply {
                    isReady = true
                } ?: FreePlanBean(1, true, false)
            // The remote object always has isReady set to true by apply, so this guard can only
            // stop on the fallback bean.
            if (!planBean.isReady) {
                AppLogger.setTag(logTag)
                AppLogger.log("未获取到 免费计划配置")
                return@withContext
            }
            AppLogger.setTag(logTag)
            AppLogger.log("远程配置的免费计划已获取---->")
            // 本地数据是否存在
            val freePlanBean = freePlanDao.fetch()
            if (null == freePlanBean) {
                // 本地数据不存在就新增方案
                AppLogger.setTag(logTag)
                AppLogger.log("本地免费计划为空，开始新增--->")
                addFreePlan(planBean, isNewUser = true)
                return@withContext
            }
            // 服务器端获取我们当前免费计划的使用次数
            val serviceBean = ServiceFreePlanInfoRepository.getInstance()
                .getFreePlanImageCount() ?: return@withContext
            // Expiry is judged against the server's currentTime, not the device clock, and an
            // equal time still counts as within the plan.
            if (freePlanBean.planEndDate >= serviceBean.currentTime) {
                // 如果当前时间小于我们的到期时间，有效期内
                AppLogger.setTag(logTag)
                AppLogger.log("免费计划还在有效期内，当前时间" + DateUtil.formatDate(
                        serviceBean.currentTime,
                        "yyyy-MM-dd HH:mm:ss"
                    ) + ", 到期时间" + DateUtil.formatDate(
                        freePlanBean.planEndDate, "yyyy-MM-dd HH:mm:ss"
                    )
                    )
                if (serviceBean.excitationNumber > freePlanBean.excitationNumber) {
                    // 服务端激励次数比本地多时，用服务端数据更新本地
                    updateFreePlanInfoByServiceData(serviceBean)
                }
                return@withContext
            }
            AppLogger.setTag(logTag)
            AppLogger.log(
                    "当前计划已过期：当前时间:" + DateUtil.formatDate(
                        serviceBean.currentTime,
                        "yyyy-MM-dd HH:mm:ss"
                    ) + ", 记录的到期时间:" + DateUtil.formatDate(
                        freePlanBean.planEndDate, "yyyy-MM-dd HH:mm:ss"
                    )
                )
            // Holds the server status string; a null response gives null here, and only "success"
            // leads to rebuilding the plan.
            var errorMsg: String? = withContext(Dispatchers.IO) {
                // With no uses left, the server count and time are reset; otherwise only the start
                // time is moved, keeping the remaining uses.
                if (freePlanBean.availableCount() <= 0) {
                    AppLogger.setTag(logTag)
                    AppLogger.log("可用次数已用完，重置次数及时间")
                    // 可用次数已用完, 重置次数及时间
                    ServiceFreePlanInfoRepository.getInstance()
                        .resetFreePlanImageCount()?.status
                } else {
                    AppLogger.setTag(logTag)
                    AppLogger.log("还存在可用的次数，刷新起始时间")
                    // 还存在可用的次数，刷新起始时间
                    ServiceFreePlanInfoRepository.getInstance().updateFreePlanStartTime()?.status
                }
            }
            if ("success" == errorMsg) {
                AppLogger.setTag(logTag)
                AppLogger.log("重置成功，重新刷新免费计划信息")
                // isNewUser = false so the rebuilt plan takes its counts from
                // getFreePlanImageCount.
                addFreePlan(planBean, isNewUser = false)
            }
        }
    }

    /**
     * With a null argument the server is queried. Nothing is saved if that also fails or no stored
     * plan exists. useCount is always overwritten, while excitationNumber only ever rises, and
     * each rise resets the notify flag.
     */
    suspend fun updateFreePlanInfoByServiceData(bean: ServiceFreePlanInfoBean?) {
        var bean = bean
        if (null == bean) {
            bean = ServiceFreePlanInfoRepository.getInstance().getFreePlanImageCount()
        }
        if (null == bean) {
            return
        }
        val freePlanInfo = getFreePlanInfoData()
        if (null != freePlanInfo) {
            freePlanInfo.useCount = bean.imgNumber
            if (bean.excitationNumber > freePlanInfo.excitationNumber) {
                freePlanInfo.excitationNumber = bean.excitationNumber
                freePlanInfo.setExcitationHasNotifyUsers(false)
            }
            freePlanDao.insert(freePlanInfo)
        }
    }

    /**
     * Access holders are not counted. With no stored plan, the config update runs instead, and
     * this use is not recorded.
     */
    suspend fun updateFreePlanUseCount() {
        withContext(Dispatchers.IO) {
            if (App.getInstance().hasAccess()) {
                return@withContext
            }
            val freePlanInfo = freePlanDao.fetch()
            if (null == freePlanInfo) {
                updateFreePlanConfig()
                return@withContext
            }
            freePlanInfo.useCount++
            freePlanInfo.useCount = freePlanInfo.useCount
            // The local increment is saved before the server report, so it persists even if
            // reporting fails.
            freePlanDao.insert(freePlanInfo)
            val pair = ServiceFreePlanInfoRepository.getInstance().updateFreePlanImageCount()
            if ("success" != pair?.status) {
                // 统计失败
                AppLogger.setTag(logTag)
                AppLogger.log("上传图片使用次数统计失败，保存到本地")
                // On a failed report, a usage record stamped with the current time is stored and
                // the method stops before any server sync.
                val usageRecord = UsageRecordBean()
                usageRecord.setRecordTime(System.currentTimeMillis())
                UsageRecordRepository.getInstance().usageRecordDao
                    .insertRecords(arrayOf(usageRecord))
                return@withContext
            }
            AppLogger.setTag(logTag)
            AppLogger.log("服务器端记录次数成功")
            // 同步服务端的使用次数
            val bean =
                ServiceFreePlanInfoRepository.getInstance().getFreePlanImageCount() ?: return@withContext
            // The server's counts replace the local increment once the report succeeded.
            freePlanInfo.useCount = bean.imgNumber
            freePlanInfo.excitationNumber = bean.excitationNumber
            freePlanDao.insert(freePlanInfo)
            if (freePlanInfo.availableCount() > 0) {
                return@withContext
            }
            // 可使用次数全部使用完毕
            AppLogger.setTag(logTag)
            AppLogger.log("可使用次数全部使用完毕,查询时间,是否重置免费计划")
            val bean1 =
                ServiceFreePlanInfoRepository.getInstance().getFreePlanImageCount()
            if (null == bean1) {
                return@withContext
            }
            // A fresh server time is fetched, and the plan is renewed only when its end date is
            // strictly before it.
            if (freePlanInfo.planEndDate < bean1.currentTime) {
                // 计划已到期，重置免费计划
                ServiceFreePlanInfoRepository.getInstance().resetFreePlanImageCount()
                val bean2 =
                    ServiceFreePlanInfoRepository.getInstance().getFreePlanImageCount() ?: return@withContext
                // A new plan is added only when the server shows zero excitation after the reset;
                // otherwise the existing stored row is left as is.
                if (bean2.excitationNumber == 0) {
                    val planBean = AppRemoteConfigs.getInstance()
                        .getObject("free_plan_mindchat", FreePlanBean::class.java)?.apply {
                            isReady = true
                        } ?: FreePlanBean(1, true, false)
                    addFreePlan(planBean, isNewUser = false)
                }
            }
        }
    }

    /**
     * Sets the notified flag and saves the row; if no plan is stored, nothing happens.
     */
    suspend fun updateNotifyExcitationStatus() {
        val freePlanInfo = getFreePlanInfoData()
        freePlanInfo?.let {
            it.setExcitationHasNotifyUsers(true)
            freePlanDao.insert(it)
        }
    }

    companion object {
        /**
         * The JvmName gives Java callers an instance() getter, and lazy builds the single
         * repository on first access using Kotlin's default synchronized mode.
         */
        @get:JvmName("instance")
        val instance: FreePlanInfoRepository by lazy { FreePlanInfoRepository() }

        fun getInstance(): FreePlanInfoRepository = instance
    }

    init {
        freePlanDao = AppDatabase.getDatabase(App.getInstance()).freePlanInfoDao()
    }
}
