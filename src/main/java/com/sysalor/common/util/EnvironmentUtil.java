/*
 * Finds directories for public and app-private external storage and for the app's files area, and
 * creates an empty .nomedia marker in a folder. buildPath joins path segments onto a base and is
 * used both by the files-directory lookup and by the marker creation.
 */
package com.sysalor.common.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class EnvironmentUtil {

    @NotNull
    public static final EnvironmentUtil INSTANCE = new EnvironmentUtil();

    @Nullable
    public static File getExternalStoragePublicDirectory(@NotNull Context context,
                                                        @NotNull String type) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(type, "type");

        return Environment.getExternalStoragePublicDirectory(type);
    }

    @Nullable
    public static File getInternalStorageDirectory(@NotNull Context context,
                                                  @Nullable String path) {
        Intrinsics.checkNotNullParameter(context, "context");

        // A null path returns getFilesDir itself; otherwise path is appended as one segment.
        // mkdirs creates any missing parents and leaves existing directories alone.
        File ret = path != null ? buildPath(context.getFilesDir(), path) : context.getFilesDir();
        if (ret != null) {
            ret.mkdirs();
        }

        return ret;
    }

    @Nullable
    public static File getExternalStoragePrivateDirectory(@NotNull Context context,
                                                         @NotNull String type) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(type, "type");

        return context.getExternalFilesDir(type);
    }

    @Nullable
    public static File buildPath(@Nullable File base,
                                @NotNull String... segments) {
        Intrinsics.checkNotNullParameter(segments, "segments");

        File cur = base;
        // A null base makes the first segment a relative path, and with no segments base comes
        // back unchanged. Example: buildPath(null, "a", "b") gives "a/b".
        for (String segment: segments) {
            if (cur != null) {
                cur = new File(cur, segment);
            } else {
                cur = new File(segment);
            }
        }

        return cur;
    }

    public static void createNoMedia(@NotNull String path) throws IOException {
        Intrinsics.checkNotNullParameter(path, "path");

        File folder = new File(path);
        File file = buildPath(folder, ".nomedia");
        // The folder must already exist, since createNewFile throws IOException otherwise; an
        // existing .nomedia file is left as it is.
        if (file != null && !file.exists()) {
            file.createNewFile();
        }
    }
}
