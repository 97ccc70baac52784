/*
 * Lists the places a piece of material can come from as a closed set of cases, so callers can
 * branch on it exhaustively with when.
 */
package com.sysalor.common.bean

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri

sealed class MaterialLoadSealed {
    class ResMaterial(var resId: Int) : MaterialLoadSealed()
    class FileMaterial(var filePath: String) : MaterialLoadSealed()
    class UriMaterial(var uri: Uri) : MaterialLoadSealed()
    class BitmapMaterial(var bitmap: Bitmap) : MaterialLoadSealed()
    class ColorMaterial(var color: Int) : MaterialLoadSealed()
    class DrawableMaterial(var drawable: Drawable) : MaterialLoadSealed()
    class AssetsMaterial(var fileName: String) : MaterialLoadSealed() {
        fun getUri(): Uri = Uri.parse("file:///android_asset/$fileName")
    }
}
