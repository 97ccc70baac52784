/*
 * Turns a MaterialLoadSealed value, whose subclasses carry a resource id, file path, Uri, bitmap,
 * drawable, asset or color, into an image. loadMaterial and loadMaterialBitmap only build Glide
 * requests, which load nothing until the caller starts them. getBitmap instead produces a Bitmap
 * itself through BitmapUtil before it returns. All three walk an instanceof chain over the same
 * seven subclasses and throw NoWhenBranchMatchedException for any other, so a new subclass needs a
 * branch in each method.
 */
package com.sysalor.common.bean;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.sysalor.common.util.BitmapUtil;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * 通用的获部分资源加载
 */
public final class MaterialLoadSealedKt {

    /**
     * Glide ties the request to the lifecycle of the given context, so an Activity context stops
     * the load when that Activity is destroyed. The returned builder can still take options such
     * as placeholders or transforms before into() starts it.
     */
    @NotNull
    public static final RequestBuilder<Drawable> loadMaterial(@NotNull Context context, @NotNull MaterialLoadSealed materialLoadSealed) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(materialLoadSealed, "materialLoadSealed");
        RequestBuilder<Drawable> requestBuilder;
        // Each branch casts to the subclass it just matched and hands that subclass's payload to
        // the Glide load overload picked by the payload's type.
        if (materialLoadSealed instanceof MaterialLoadSealed.ResMaterial) {
            requestBuilder = Glide.with(context).load(((MaterialLoadSealed.ResMaterial)materialLoadSealed).getResId());
            // The Kotlin intrinsic throws, with the quoted expression as its message, if load
            // returned null; the same check guards every branch below.
            Intrinsics.checkNotNullExpressionValue(requestBuilder, "with(context).load(materialLoadSealed.resId)");
            return requestBuilder;
        } else if (materialLoadSealed instanceof MaterialLoadSealed.FileMaterial) {
            requestBuilder = Glide.with(context).load(((MaterialLoadSealed.FileMaterial)materialLoadSealed).getFilePath());
            Intrinsics.checkNotNullExpressionValue(requestBuilder, "with(context)\n          …erialLoadSealed.filePath)");
            return requestBuilder;
        } else if (materialLoadSealed instanceof MaterialLoadSealed.UriMaterial) {
            requestBuilder = Glide.with(context).load(((MaterialLoadSealed.UriMaterial)materialLoadSealed).getUri());
            Intrinsics.checkNotNullExpressionValue(requestBuilder, "with(context).load(materialLoadSealed.uri)");
            return requestBuilder;
        } else if (materialLoadSealed instanceof MaterialLoadSealed.BitmapMaterial) {
            requestBuilder = Glide.with(context).load(((MaterialLoadSealed.BitmapMaterial)materialLoadSealed).getBitmap());
            Intrinsics.checkNotNullExpressionValue(requestBuilder, "with(context)\n          …aterialLoadSealed.bitmap)");
            return requestBuilder;
        } else if (materialLoadSealed instanceof MaterialLoadSealed.DrawableMaterial) {
            requestBuilder = Glide.with(context).load(((MaterialLoadSealed.DrawableMaterial)materialLoadSealed).getDrawable());
            Intrinsics.checkNotNullExpressionValue(requestBuilder, "with(context)\n          …erialLoadSealed.drawable)");
            return requestBuilder;
        } else if (materialLoadSealed instanceof MaterialLoadSealed.AssetsMaterial) {
            // Assets reach Glide through the material's getUri(), not through the file name that
            // getBitmap uses.
            requestBuilder = Glide.with(context).load(((MaterialLoadSealed.AssetsMaterial)materialLoadSealed).getUri());
            Intrinsics.checkNotNullExpressionValue(requestBuilder, "with(context)\n          …erialLoadSealed.getUri())");
            return requestBuilder;
        } else if (materialLoadSealed instanceof MaterialLoadSealed.ColorMaterial) {
            // A color has no file to load, so it is wrapped in a ColorDrawable and Glide shows
            // that drawable; a ColorDrawable has no intrinsic width or height of its own.
            requestBuilder = Glide.with(context).load(new ColorDrawable(((MaterialLoadSealed.ColorMaterial)materialLoadSealed).getColor()));
            Intrinsics.checkNotNullExpressionValue(requestBuilder, "with(context)\n          …materialLoadSealed.color)");
            return requestBuilder;
        } else {
            // Reached only for a subclass that none of the seven branches tests; this is the
            // exception type Kotlin uses when an exhaustive when finds no match.
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Follows loadMaterial case by case but calls asBitmap() first, so the request resolves to a
     * Bitmap rather than a Drawable. The branch order differs here, with color before drawable.
     * That changes nothing as long as no material is an instance of both classes.
     */
    @NotNull
    public static final RequestBuilder<Bitmap> loadMaterialBitmap(@NotNull Context context, @NotNull MaterialLoadSealed materialLoadSealed) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(materialLoadSealed, "materialLoadSealed");
        RequestBuilder<Bitmap> requestBuilder;
        if (materialLoadSealed instanceof MaterialLoadSealed.ResMaterial) {
            requestBuilder = Glide.with(context).asBitmap().load(((MaterialLoadSealed.ResMaterial)materialLoadSealed).getResId());
            Intrinsics.checkNotNullExpressionValue(requestBuilder, "with(context).asBitmap()…materialLoadSealed.resId)");
            return requestBuilder;
        } else if (materialLoadSealed instanceof MaterialLoadSealed.FileMaterial) {
            requestBuilder = Glide.with(context).asBitmap().load(((MaterialLoadSealed.FileMaterial)materialLoadSealed).getFilePath());
            Intrinsics.checkNotNullExpressionValue(requestBuilder, "with(context).asBitmap()…erialLoadSealed.filePath)");
            return requestBuilder;
        } else if (materialLoadSealed instanceof MaterialLoadSealed.UriMaterial) {
            requestBuilder = Glide.with(context).asBitmap().load(((MaterialLoadSealed.UriMaterial)materialLoadSealed).getUri());
            Intrinsics.checkNotNullExpressionValue(requestBuilder, "with(context).asBitmap()…d(materialLoadSealed.uri)");
            return requestBuilder;
        } else if (materialLoadSealed instanceof MaterialLoadSealed.BitmapMaterial) {
            requestBuilder = Glide.with(context).asBitmap().load(((MaterialLoadSealed.BitmapMaterial)materialLoadSealed).getBitmap());
            Intrinsics.checkNotNullExpressionValue(requestBuilder, "with(context).asBitmap()…aterialLoadSealed.bitmap)");
            return requestBuilder;
        } else if (materialLoadSealed instanceof MaterialLoadSealed.ColorMaterial) {
            requestBuilder = Glide.with(context).asBitmap().load(new ColorDrawable(((MaterialLoadSealed.ColorMaterial)materialLoadSealed).getColor()));
            Intrinsics.checkNotNullExpressionValue(requestBuilder, "with(context).asBitmap()…materialLoadSealed.color)");
            return requestBuilder;
        } else if (materialLoadSealed instanceof MaterialLoadSealed.DrawableMaterial) {
            requestBuilder = Glide.with(context).asBitmap().load(((MaterialLoadSealed.DrawableMaterial)materialLoadSealed).getDrawable());
            Intrinsics.checkNotNullExpressionValue(requestBuilder, "with(context).asBitmap()…erialLoadSealed.drawable)");
            return requestBuilder;
        } else if (materialLoadSealed instanceof MaterialLoadSealed.AssetsMaterial) {
            requestBuilder = Glide.with(context).asBitmap().load(((MaterialLoadSealed.AssetsMaterial)materialLoadSealed).getUri());
            Intrinsics.checkNotNullExpressionValue(requestBuilder, "with(context).asBitmap()…erialLoadSealed.getUri())");
            return requestBuilder;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Unlike the two builders above, this does all its decoding before it returns, so the calling
     * thread waits for the whole decode of a large file or Uri. Each decoded branch is
     * null-checked and throws rather than returning null.
     */
    @NotNull
    public static final Bitmap getBitmap(@NotNull Context context, @NotNull MaterialLoadSealed materialLoadSealed) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(materialLoadSealed, "materialLoadSealed");
        Bitmap bitmap;
        if (materialLoadSealed instanceof MaterialLoadSealed.ResMaterial) {
            bitmap = BitmapUtil.decodeResource(context, ((MaterialLoadSealed.ResMaterial)materialLoadSealed).getResId());
            Intrinsics.checkNotNullExpressionValue(bitmap, "decodeResource(context, materialLoadSealed.resId)");
            return bitmap;
        } else if (materialLoadSealed instanceof MaterialLoadSealed.FileMaterial) {
            bitmap = BitmapUtil.decodeFile(context, ((MaterialLoadSealed.FileMaterial)materialLoadSealed).getFilePath());
            Intrinsics.checkNotNullExpressionValue(bitmap, "decodeFile(context, materialLoadSealed.filePath)");
            return bitmap;
        } else if (materialLoadSealed instanceof MaterialLoadSealed.UriMaterial) {
            bitmap = BitmapUtil.decodeUriAndCorrectDirection(context, ((MaterialLoadSealed.UriMaterial)materialLoadSealed).getUri());
            Intrinsics.checkNotNullExpressionValue(bitmap, "decodeUriAndCorrectDirec…, materialLoadSealed.uri)");
            return bitmap;
        } else if (materialLoadSealed instanceof MaterialLoadSealed.BitmapMaterial) {
            // Returns the material's getBitmap() result as it is, with no decode, and is the only
            // branch without a null check.
            bitmap = ((MaterialLoadSealed.BitmapMaterial)materialLoadSealed).getBitmap();
            return bitmap;
        } else if (materialLoadSealed instanceof MaterialLoadSealed.DrawableMaterial) {
            bitmap = BitmapUtil.drawableToBitmap(((MaterialLoadSealed.DrawableMaterial)materialLoadSealed).getDrawable());
            Intrinsics.checkNotNullExpressionValue(bitmap, "drawableToBitmap(materialLoadSealed.drawable)");
            return bitmap;
        } else if (materialLoadSealed instanceof MaterialLoadSealed.AssetsMaterial) {
            // Assets are read by getFileName() here, while both Glide methods use getUri(). The
            // two paths show the same image only while both getters refer to the same asset.
            bitmap = BitmapUtil.decodeAsset(context, ((MaterialLoadSealed.AssetsMaterial)materialLoadSealed).getFileName());
            Intrinsics.checkNotNullExpressionValue(bitmap, "decodeAsset(context, materialLoadSealed.fileName)");
            return bitmap;
        } else if (materialLoadSealed instanceof MaterialLoadSealed.ColorMaterial) {
            // A color becomes a solid bitmap of a fixed 1000 by 1000 size, no matter where the
            // caller will draw it, so any other size needs scaling or cropping by the caller.
            bitmap = BitmapUtil.createBitmap(1000, 1000, ((MaterialLoadSealed.ColorMaterial)materialLoadSealed).getColor());
            Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(1000, 1000, materialLoadSealed.color)");
            return bitmap;
        } else {
            // Same fallback as the two builders: an unknown subclass throws rather than getting a
            // placeholder image.
            throw new NoWhenBranchMatchedException();
        }
    }
}
