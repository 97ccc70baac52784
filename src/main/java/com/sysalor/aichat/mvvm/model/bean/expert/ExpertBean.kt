/*
 * Plain serializable holder for one expert's settings, with ExpertPhoto entries.
 */
package com.sysalor.aichat.mvvm.model.bean.expert

import java.io.Serializable

class ExpertBean(
    var expertId: Int = 0,
    var lock: Int = 0,
    var expertProfession: Int = 0,
    var expertDes: Int = 0,
    var expertPhotos: List<ExpertPhoto> = emptyList<ExpertPhoto>(),
    var roleIndex: Int = 0,
    var expertBg: Int = 0,
    var expertMask: Int = 0,
    var defaultTips: List<Int>? = null
) : Serializable {

    /**
     * Empty companion, so extensions declared on ExpertBean.Companion can be called as
     * ExpertBean.name().
     */
    companion object
}
