package com.sysalor.aichat.mvvm.model.bean.user

/**
 * The user API's answer: retCode 1 is success, retMsg says why not.
 */
open class BaseBean {
    var retCode: Int = 0

    var retMsg: String? = null
}
