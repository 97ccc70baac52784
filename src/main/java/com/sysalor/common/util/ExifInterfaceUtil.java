/*
 * Reads the EXIF orientation tag of an image, from a file path or from a content Uri, and turns it
 * into a clockwise rotation of 0, 90, 180 or 270 degrees for the caller to apply. Read failures
 * are logged and reported as 0, the same result as an image that needs no rotation.
 */
package com.sysalor.common.util;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

import androidx.exifinterface.media.ExifInterface;

public class ExifInterfaceUtil {

    public static int getDegree(String path) {
        int degree = 0;
        try {
            ExifInterface exifReader = new ExifInterface(path);
            // The default 0 is used when the tag is missing. That value and every orientation
            // other than the three plain rotations, mirrored ones included, leave degree at 0.
            int orientation = exifReader.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
            // EXIF 方向值：6 = 旋转 90°，3 = 旋转 180°，8 = 旋转 270°
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * 获取图片旋转角度
     *
     * @param context 包含此图片的容器对象
     * @param uri     图片路径
     * @return 旋转角度
     */
    public static int getDegree(Context context, Uri uri) {
        int degree = 0;
        InputStream inputStream = null;
        try {
            // The stream comes from the content resolver, so this works for content Uris that have
            // no file path; the finally block closes it whether reading succeeds or not.
            inputStream = context.getContentResolver().openInputStream(uri);
            ExifInterface exifReader = new ExifInterface(inputStream);
            int orientation = exifReader.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
            // EXIF 方向值：6 = 旋转 90°，3 = 旋转 180°，8 = 旋转 270°
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            // openInputStream may have failed, which leaves the stream null.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
        return degree;
    }

}
