/*
 * Serializable holder for one entry in ExpertBean.expertPhotos.
 */
package com.sysalor.aichat.mvvm.model.bean.expert

import java.io.Serializable

class ExpertPhoto(
    var expertName: String = "",
    var expertChatIcon: Int = 0,
    var expertPhotograph: Int = 0,
    var system: String = "",
) : Serializable
