package com.sysalor.aichat.mvvm.model.bean.setting

/**
 * One language of assets/language/languageConfig.json; select marks the one in use.
 */
data class LanguageBean(
    var code: String = "",
    var displayName: String = "",
    var select: Boolean = false
)
