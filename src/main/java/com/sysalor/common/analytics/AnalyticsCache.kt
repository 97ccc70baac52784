/*
 * Holds a single in-memory queue of material usage entries, each paired with a type name, until
 * they are sent. addMaterialAnal builds an event string from the first ten characters of the theme
 * id and the type, and can first drop older entries of the same type name. applyMaterialAnalytics
 * sends each queued string through Context.analysis and then clears the queue, while the clear
 * methods drop entries without sending.
 */
package com.sysalor.common.analytics

import com.sysalor.common.BaseContext
import logging.AppLogger
import java.util.ArrayList

class AnalyticsCache {
    companion object {
        val instance: AnalyticsCache by lazy {
            AnalyticsCache()
        }
    }

    private var records = arrayListOf<Pair<String, String>>()

    /**
     * 添加素材使用日志
     */
    fun addMaterialAnal(
        typeName: String,
        type: Int,
        themeId: String,
        clearBeforeAdd: Boolean = false,
    ) {
        try {
            if (themeId.isEmpty()) {
                return
            }
            // A themeId shorter than ten characters makes substring throw; the empty catch
            // swallows it, so that entry is silently not added.
            val key = themeId.substring(0, 10)
            val log = "素材数据_${key}_${type}_导出成功"
            if (clearBeforeAdd) {
                // The list is replaced by a filtered copy, so only the newest entry for each type
                // name survives when clearBeforeAdd is true.
                records = records.filter { it.first != typeName }.toCollection(ArrayList())
            }
            AppLogger.tag("素材使用日志")
            AppLogger.log("添加：$log")
            records.add(Pair(typeName, log))

        } catch (e: Exception) {

        }
    }

    /**
     * 提交素材使用日志
     */
    fun applyMaterialAnalytics() {
        AppLogger.tag("素材使用日志")
        AppLogger.log("开始上传 ----------->")
        records.forEach { pair ->
            AppLogger.tag("素材使用日志")
            AppLogger.log("上传：${pair.second}")
            BaseContext.context.analysis(pair.second)
        }
        AppLogger.tag("素材使用日志")
        AppLogger.log("上传完成 <-----------")
        // Clearing after the loop means each entry is sent once; a second apply call with nothing
        // added sends nothing.
        records.clear()
    }

    /**
     * 清理所有已添加但未提交的记录
     */
    fun clearAllMaterialAnalRecord() {
        records.clear()
    }

    /**
     * 清理指定记录
     */
    fun clearMaterialAnalRecord(typeName: String) {
        records = records.filter { it.first != typeName }.toCollection(ArrayList())
    }
}
