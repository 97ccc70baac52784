package com.sysalor.common.bean

/**
 * A font comes from an assets path or a file path; when needs no else.
 */
sealed class TypefaceSealed {
    class AssetsTypeface(var assetsPath: String) : TypefaceSealed()
    class FileTypeface(var filePath: String) : TypefaceSealed()
}
