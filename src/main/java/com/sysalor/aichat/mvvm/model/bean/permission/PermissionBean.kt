package com.sysalor.aichat.mvvm.model.bean.permission

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.enjoy.aichat.chatbot.mindchat.R
import java.io.Serializable

/**
 * A runtime permission as PermissionUtil asks for it: its name there ("camera", "storage",
 * "record_audio" ...), and the icon, title and explanation its dialogs show.
 */
class PermissionBean(
    val permissionName: String,
    @DrawableRes val iconResId: Int,
    @StringRes val title: Int,
    @StringRes val desc: Int
) : Serializable {

    companion object {
        /** Reading the photos, for the avatar. */
        val imagePermission: PermissionBean
            get() = PermissionBean(
                "storage", R.drawable.ic_permission_storage,
                R.string.permission_image_title, R.string.permission_image_desc
            )

        fun cameraPermission() = PermissionBean(
            "camera", R.drawable.ic_permission_camera,
            R.string.permission_camera_title, R.string.permission_camera_desc
        )

        fun storagePermission() = PermissionBean(
            "storage", R.drawable.ic_permission_storage,
            R.string.permission_storage_title, R.string.permission_storage_desc
        )

        fun recordAudioPermission() = PermissionBean(
            "record_audio", R.drawable.ic_permission_record_audio,
            R.string.permission_record_audio_title, R.string.permission_record_audio_desc
        )
    }
}
