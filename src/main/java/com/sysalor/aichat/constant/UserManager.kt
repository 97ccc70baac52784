/*
 * Keeps one lazily created instance that knows where the user's icon file lives under the app's
 * files directory. It writes a bitmap there on the IO dispatcher and returns whatever
 * BitmapUtil.saveBitmap gives back.
 */
package com.sysalor.aichat.constant

import android.graphics.Bitmap
import com.sysalor.common.BaseContext
import com.sysalor.common.util.BitmapUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class UserManager {
    companion object {
        private var instance: UserManager? = null

        fun getInstance(): UserManager {
            // The instance is checked again inside the lock, so two threads racing past the first
            // check still create only one instance.
            if (instance == null) {
                synchronized(UserManager) {
                    if (instance == null) {
                        instance = UserManager()
                    }
                }
            }
            return instance!!
        }
    }

    fun getUserIconPath(): String {
        // The path is rebuilt on every call, for example <filesDir>/User/userIcon.png.
        return BaseContext.context.filesDir?.absolutePath + File.separator + "User" + File.separator + "userIcon.png"
    }

    suspend fun saveUserIcon(bitmap: Bitmap): String? {
        return withContext(Dispatchers.IO) {
            BitmapUtil.saveBitmap(bitmap, getUserIconPath())
        }
    }
}
