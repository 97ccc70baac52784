/*
 * Holds one gallery folder's display and selection data and makes it Java-serializable, carrying
 * the Uri across in its string form.
 */
package com.sysalor.common.bean.gallery

import android.net.Uri

import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/**
 * 图库文件夹数据
 *
 * @param name 名字
 */
class GalleryFolder(
    var name: String = ""
) : Serializable {
    var coverImagePath: String = ""
    var parentPath: String = ""
    var relativePath: String = ""
    var bucketId: String = ""
    /**
     * Kept out of default serialization because Uri is not Serializable; writeObject and
     * readObject carry it instead.
     */
    @Transient
    var uri: Uri? = null
    var coverImageResId: Int = 0
    var isExtSd = false // 判断是否为外置SD卡
    var count: Int = 0
    var icon: Int = 0
    var isSelected = false
    var isNew = false
    var galleryImages: MutableList<GalleryImage>? = null

    /**
     * Writes the uri as a nullable string after the default fields, and readObject reads it back
     * in the same order, so a null uri stays null.
     */
    private fun writeObject(out: ObjectOutputStream) {
        out.defaultWriteObject()
        out.writeObject(uri?.toString())
    }

    private fun readObject(input: ObjectInputStream) {
        input.defaultReadObject()
        uri = (input.readObject() as String?)?.let { Uri.parse(it) }
    }
}
