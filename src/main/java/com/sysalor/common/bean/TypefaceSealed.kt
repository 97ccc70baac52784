@file:JvmName("TypefaceSealedExt")

package com.sysalor.common.bean

import android.content.Context
import android.graphics.Typeface

/**
 * A font comes from an assets path or a file path; when needs no else.
 */
sealed class TypefaceSealed {
    class AssetsTypeface(var assetsPath: String) : TypefaceSealed()
    class FileTypeface(var filePath: String) : TypefaceSealed()
}

/** The font of [typefaceSealed], or null when it can't be made (TypefaceSealedKt does the loading). */
fun Context.loadTypeface(typefaceSealed: TypefaceSealed): Typeface? = TypefaceSealedKt.loadTypeface(this, typefaceSealed)
