/*
 * Declares the analytics callbacks: app start, page start and end, profile sign-in, plain events,
 * labelled events with parameters, and material events.
 */
package com.sysalor.common.analytics

import android.content.Context

/**
 * The analytics backend the app hands to AnalyticsManager.init.
 */
interface IAnalytics {
    fun onAppStart(context: Context)

    fun onPageStart(context: Context, pageName: String)

    fun onPageEnd(context: Context, pageName: String)

    fun onProfileSignIn(uuid: String)

    fun analysis(context: Context, event: String)

    fun analysis(context: Context, event: String, label: String, params: Map<String, String>)

    fun analysisMaterial(themeId: String, isGlobal: Int)
}
