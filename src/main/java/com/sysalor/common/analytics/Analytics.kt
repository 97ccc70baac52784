/*
 * Gives top-level and extension helpers that forward analytics events to
 * AnalyticsManager.analytics, which is nullable, so every forwarded call does nothing while it is
 * null. The analysis and spliceAnalysis variants join several names, or string resources, into one
 * underscore-separated event name. analysis sends that name through sendEvent, while
 * spliceAnalysis only returns it. Material usage entries go to AnalyticsCache.instance first and
 * are sent only when applyMaterialAnalytics runs.
 */
package com.sysalor.common.analytics

import android.content.Context
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

fun Context.sendEvent(event: String) {
    AnalyticsManager.analytics?.analysis(this, event)
}

/**
 * 素材数据统计
 */
fun addMaterialAnal(typeName: String, type: Int, themeId: String,
                    clearBeforeAdd: Boolean = true,) {
    // This wrapper defaults clearBeforeAdd to true and always passes it on, so the cache's own
    // default of false is not used from here.
    AnalyticsCache.instance.addMaterialAnal(typeName, type, themeId, clearBeforeAdd)
}

/**
 * 记录打点
 * 其中 label 事件标签：对事件的描述，比如 “PageOpen” 表示页面打开事件
 * map 扩展 K-V，例如页面加载事件可采集页面名称、加载时长等字段；
 */
fun analysis(
    context: Context,
    event: String,
    label: String,
    map: MutableMap<String, String>,
) {
    AnalyticsManager.analytics?.analysis(context, event, label, map)
}

/**
 * 页面统计开始
 */
fun onPageStart(context: Context, pageName: String) {
    AnalyticsManager.analytics?.onPageStart(context, pageName)
}

/**
 * 页面统计结束
 */
fun onPageEnd(context: Context, pageName: String) {
    AnalyticsManager.analytics?.onPageEnd(context, pageName)
}

/**
 * 用户ID
 */
fun onProfileSignIn(uuid: String) {
    AnalyticsManager.analytics?.onProfileSignIn(uuid)
}

/**
 * 界面信息统计
 */
fun analysisOnAppStart(context: Context) {
    AnalyticsManager.analytics?.onAppStart(context)
}

/**
 * 素材数据统计
 */
fun analysisMaterial(themeId: String, type: Int) {
    AnalyticsManager.analytics?.analysisMaterial(themeId, type)
}

/**
 * Activity 与 Fragment 等数据接口
 */
fun Context.analysis(@StringRes vararg stringResIds: Int) {
    // Every resolved string except the last is followed by "_", even when it is empty; ids for
    // "a", "b", "c" give "a_b_c", and no ids give an empty event name.
    val events = StringBuilder()
    for (i in stringResIds.indices) {
        if (i != stringResIds.size - 1) {
            events.append(getString(stringResIds[i])).append("_")
        } else {
            events.append(getString(stringResIds[i]))
        }
    }
    sendEvent(events.toString())
}

fun Context.analysis(vararg events: String) {
    val builder = StringBuilder()
    for (i in events.indices) {
        if (i != events.size - 1) {
            val event = events[i]
            // An empty name that is not last adds no separator, so ("", "x") gives "x", but an
            // empty last name still leaves the earlier "_", so ("a", "") gives "a_".
            builder.append(event).append(if (event.isEmpty()) "" else "_")
        } else {
            builder.append(events[i])
        }
    }
    sendEvent(builder.toString())
}

/**
 * The same two calls with the context as first argument.
 */
@JvmName("analysisOf")
fun analysis(context: Context, @StringRes vararg stringResIds: Int) = context.analysis(*stringResIds)

/**
 * Both context-first overloads need a different JVM name because Context.analysis already compiles
 * to analysis(Context, int[]) and analysis(Context, String[]); they share "analysisOf" because
 * their array types differ.
 */
@JvmName("analysisOf")
fun analysis(context: Context, vararg events: String) = context.analysis(*events)

/**
 * Joins names the same way as Context.analysis with resource ids, but returns the string so a
 * caller can build or send the event itself.
 */
fun Context.spliceAnalysis(@StringRes vararg stringResIds: Int) = run {
    val events = StringBuilder()
    for (i in stringResIds.indices) {
        if (i != stringResIds.size - 1) {
            events.append(getString(stringResIds[i])).append("_")
        } else {
            events.append(getString(stringResIds[i]))
        }
    }
    events.toString()
}

fun Context.spliceAnalysis(vararg events: String) = run {
    val builder = StringBuilder()
    for (i in events.indices) {
        if (i != events.size - 1) {
            val event = events[i]
            builder.append(event).append(if (event.isEmpty()) "" else "_")
        } else {
            builder.append(events[i])
        }
    }
    builder.toString()
}

/**
 * Fragment.getString needs the fragment attached to a context; the send itself uses context?. and
 * is skipped when context is null.
 */
fun Fragment.analysis(@StringRes vararg stringResIds: Int) {
    val events = StringBuilder()
    for (i in stringResIds.indices) {
        if (i != stringResIds.size - 1) {
            events.append(getString(stringResIds[i])).append("_")
        } else {
            events.append(getString(stringResIds[i]))
        }
    }
    context?.sendEvent(events.toString())
}

fun Fragment.analysis(vararg events: String) {
    val builder = StringBuilder()
    for (i in events.indices) {
        if (i != events.size - 1) {
            val event = events[i]
            builder.append(event).append(if (event.isEmpty()) "" else "_")
        } else {
            builder.append(events[i])
        }
    }
    context?.sendEvent(builder.toString())
}

/**
 * Same joining rule as Fragment.analysis with strings, but the result is returned and nothing is
 * sent.
 */
fun Fragment.spliceAnalysis(vararg events: String) = run {
    val builder = StringBuilder()
    for (i in events.indices) {
        if (i != events.size - 1) {
            val event = events[i]
            builder.append(event).append(if (event.isEmpty()) "" else "_")
        } else {
            builder.append(events[i])
        }
    }
    builder.toString()
}

fun withAnalytics() = Builder()

/**
 * 应用所有添加的素材使用日志
 */
fun applyMaterialAnalytics() {
    // Sends every queued material entry and then empties the queue; entries only reach analytics
    // after this call.
    AnalyticsCache.instance.applyMaterialAnalytics()
}

/**
 * 清理所有已添加但未提交的记录
 */
fun clearAllMaterialAnalytics() {
    AnalyticsCache.instance.clearAllMaterialAnalRecord()
}

/**
 * 清理指定类型已添加但未提交的记录
 */
fun clearMaterialAnalytics(typeName: String) {
    AnalyticsCache.instance.clearMaterialAnalRecord(typeName)
}

const val TAG = "埋点统计"
