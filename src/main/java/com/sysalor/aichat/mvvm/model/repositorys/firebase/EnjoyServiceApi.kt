/*
 * Holds one lazily built, lock-guarded EnjoyServiceApi shared by every caller.
 */
package com.sysalor.aichat.mvvm.model.repositorys.firebase

import kotlin.LazyThreadSafetyMode

class EnjoyServiceApi {

    companion object{
        val instance: EnjoyServiceApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            EnjoyServiceApi()
        }
    }

}
