package com.sysalor.aichat.mvvm.model.bean.user

/**
 * The answer of createuserid: data.userid is the id the server gave this device.
 */
class UserBean : BaseBean() {
    lateinit var data: UserData

    class UserData {
        var userid: String? = null
    }
}
