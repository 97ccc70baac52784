/*
 * Creates a Typeface from either the asset path or the file path held by a TypefaceSealed value,
 * and returns null instead of throwing when the font cannot be created.
 */
package com.sysalor.common.bean;

import android.content.Context;
import android.graphics.Typeface;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * 工具类：在此类统一管理字体样式
 */
public final class TypefaceSealedKt {
    @Nullable
    public static final Typeface loadTypeface(@NotNull Context context, @NotNull TypefaceSealed typefaceSealed) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(typefaceSealed, "typefaceSealed");
        Typeface typeface = null;

        // Every Throwable is caught and ignored, including a missing or unreadable font and the
        // exception for an unknown subclass, so callers must handle a null result.
        try {
            if (typefaceSealed instanceof TypefaceSealed.AssetsTypeface) {
                typeface = Typeface.createFromAsset(context.getAssets(), ((TypefaceSealed.AssetsTypeface)typefaceSealed).getAssetsPath());
            } else {
                if (!(typefaceSealed instanceof TypefaceSealed.FileTypeface)) {
                    throw new NoWhenBranchMatchedException();
                }

                typeface = Typeface.createFromFile(((TypefaceSealed.FileTypeface)typefaceSealed).getFilePath());
            }
        } catch (Throwable e) {
        }

        return typeface;
    }
}
