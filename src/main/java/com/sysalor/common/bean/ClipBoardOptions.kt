package com.sysalor.common.bean

import java.io.Serializable

/**
 * 剪切板选项
 *
 * @param exportIcon 保存图标
 * @param showExitDialog 是否弹出退出对话框
 */
data class ClipBoardOptions(
    var exportIcon: Int = 0,
    var showExitDialog: Boolean = false
) : Serializable
