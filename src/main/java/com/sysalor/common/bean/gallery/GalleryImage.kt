/*
 * Describes one gallery entry whose kind is one of the ITEM_TYPE_ constants, so that a multi-type
 * list adapter can pick a layout from itemType. The entry can be passed through a Parcel or stored
 * with Java serialization. The Parcel constructor and writeToParcel must handle the fields in the
 * same order. The writeObject/readObject pair carries the transient uri as a string after the
 * default fields.
 */
package com.sysalor.common.bean.gallery

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

data class GalleryImage(
    @Transient
    var uri: Uri? = null,
    var date: Long = 0L,
    var size: Long = 0,
    var resId: Int = 0,
    var width: Int = 0,
    var height: Int = 0,
    var name: String = "",
    var type: String = "",
    var path: String = "",
    var folder: String = "",
    var isSelect: Boolean = false,
    var selectCount: Int = 0,
    override var itemType: Int = ITEM_TYPE_IMAGE
) : Serializable, Parcelable, MultiItemEntity {


    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GalleryImage> {
            override fun createFromParcel(parcel: Parcel): GalleryImage {
                return GalleryImage(parcel)
            }

            override fun newArray(size: Int): Array<GalleryImage?> {
                // Returns slots that are all null; the caller fills them.
                return arrayOfNulls(size)
            }
        }

        const val ITEM_TYPE_IMAGE = 1
        const val ITEM_TYPE_VIDEO = 2
        const val ITEM_TYPE_CAMERA = 3
        const val ITEM_TYPE_RES = 4
        const val ITEM_TYPe_ALBUM = 5
    }

    // itemType is read right after height, before the strings
    constructor(parcel: Parcel) : this() {
        // Returns null when writeToParcel was given a null uri.
        uri = parcel.readParcelable(Uri::class.java.classLoader)
        date = parcel.readLong()
        size = parcel.readLong()
        resId = parcel.readInt()
        width = parcel.readInt()
        height = parcel.readInt()
        itemType = parcel.readInt()
        // The fallback to "" keeps the non-null String fields valid if the parcel holds a null
        // string.
        name = parcel.readString() ?: ""
        type = parcel.readString() ?: ""
        path = parcel.readString() ?: ""
        folder = parcel.readString() ?: ""
        // isSelect travels as one byte; any nonzero value reads back as true.
        isSelect = parcel.readByte() != 0.toByte()
        selectCount = parcel.readInt()
    }

    /**
     * Must write in exactly the order the Parcel constructor reads. Several neighbours are both
     * Ints, such as width and itemType, so a swap would silently mix their values instead of
     * failing.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(uri, flags)
        parcel.writeLong(date)
        parcel.writeLong(size)
        parcel.writeInt(resId)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeInt(itemType)
        parcel.writeString(name)
        parcel.writeString(type)
        parcel.writeString(path)
        parcel.writeString(folder)
        parcel.writeByte(if (isSelect) 1 else 0)
        parcel.writeInt(selectCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    private fun writeObject(out: ObjectOutputStream) {
        out.defaultWriteObject()
        // Uri is not Serializable, so the transient field is written afterwards as its string
        // form, or as null.
        out.writeObject(uri?.toString())
    }

    private fun readObject(input: ObjectInputStream) {
        input.defaultReadObject()
        // Reads in the same order as writeObject; a null string leaves uri null.
        uri = (input.readObject() as String?)?.let { Uri.parse(it) }
    }
}
