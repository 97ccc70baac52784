/*
 * Static helpers that decode, resize, composite, mask, trim and save Android bitmaps. Most
 * decoders take two passes: a bounds-only decode fills the options' outWidth and outHeight, and
 * calculateInSampleSize turns those into a sample size. It weighs them against a pixel budget
 * built from a RAM figure, the SDK level and either the screen or a caller's size, and a second
 * decode then uses the result. The Uri and path variants can hand their result to rotateBitmap
 * with the EXIF angle. Drawing helpers paint onto a new ARGB_8888 bitmap through a Canvas. Some
 * methods recycle their input (createBitmap with a matrix, deleteBitmapUselessSpace and those
 * given a recycling flag), and the class holds no state.
 */
package com.sysalor.common.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysalor.common.BaseContext;

import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings("unused")
public class BitmapUtil {

    /**
     * Returns a new bitmap with src drawn at full size and the watermark scaled into the
     * bottom-right corner; src itself is not drawn on. The mark's width is src width divided by
     * alpha, and its height keeps the watermark's aspect ratio. Example: src 1080 wide, alpha 5
     * and a 400x100 watermark give a 216x54 mark; the margin is 1080/27 = 40, so the mark sits at
     * x = 1080 - 216 - 40 = 824 and y = height - 54 - 40. Any failure prints the trace and yields
     * null.
     */
    public static Bitmap addWatermark(Bitmap src, Bitmap watermark, float alpha) {
        try {
            Bitmap result = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            Matrix shaderMatrix = new Matrix();
            float size = src.getWidth() / alpha;
            float proportion = watermark.getHeight() * 1.0f / watermark.getWidth();
            Bitmap reduceWatermark = Bitmap.createScaledBitmap(watermark, (int) size, (int) (size * proportion), false);
            float margin = src.getWidth() / 27f;
            float widthMargin = src.getWidth() - size - margin;
            float heightMargin = src.getHeight() - size * proportion - margin;
            shaderMatrix.postTranslate(widthMargin, heightMargin);
            canvas.drawBitmap(src, 0, 0, null);
            canvas.drawBitmap(reduceWatermark, shaderMatrix, null);
            return result;
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
        return null;
    }


    /**
     * Draws the watermark resource straight onto src, so src must be mutable; a Canvas on an
     * immutable bitmap throws, which is caught and only printed. Unlike the overload above, the
     * mark is scaled with filtering to a square of side src width / alpha, whatever its own aspect
     * ratio. It is placed with the same width/27 margin from the bottom-right corner. Nothing is
     * returned, so callers cannot tell whether drawing happened.
     */
    public static void addWatermark(Context context, Bitmap src, @DrawableRes int res, float alpha) {
        try {
            Canvas canvas = new Canvas(src);
            Matrix shaderMatrix = new Matrix();
            float size = src.getWidth() / alpha;
            Bitmap watermark = BitmapFactory.decodeResource(context.getResources(), res);
            Bitmap reduceWatermark = Bitmap.createScaledBitmap(watermark, (int) size, (int) size, true);

            float margin = src.getWidth() / 27f;
            float widthMargin = src.getWidth() - size - margin;
            float heightMargin = src.getHeight() - size - margin;
            shaderMatrix.postTranslate(widthMargin, heightMargin);
            canvas.drawBitmap(reduceWatermark, shaderMatrix, null);
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
    }


    /**
     * 将Bitmap的透明像素变成黑色，其余像素变成白色
     */
    public static Bitmap binaryBitmap(Bitmap src) {
        // Only a pixel whose whole ARGB value is 0 counts as empty and becomes opaque black. Every
        // other value becomes opaque white, including a fully transparent pixel with non-zero
        // colour bits. The result is a new bitmap of the same size, or null on failure.
        try {
            int w = src.getWidth();
            int h = src.getHeight();

            int[] p = new int[w * h];
            src.getPixels(p, 0, w, 0, 0, w, h);

            for (int i = 0; i < p.length; i++) {
                if (p[i] == 0) {
                    p[i] = Color.BLACK;
                } else {
                    p[i] = Color.WHITE;
                }
            }

            Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            result.setPixels(p, 0, w, 0, 0, w, h);

            return result;
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
        return null;
    }

    /**
     * Grows the canvas by padding pixels in total on each axis and centres the image, so each side
     * gets padding/2. Example: a 100x80 bitmap with padding 10 becomes 110x90, with the image
     * drawn at (5,5); an odd padding such as 5 gives a half-pixel offset of 2.5. On failure the
     * input bitmap is returned unchanged.
     */
    public static Bitmap bitmapPadding(Bitmap bitmap, int padding) {
        try {
            Bitmap spaceBitmap = Bitmap.createBitmap(bitmap.getWidth() + padding,
                    bitmap.getHeight() + padding, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(spaceBitmap);
            canvas.drawBitmap(bitmap, padding / 2f, padding / 2f, null);
            return spaceBitmap;
        } catch (Throwable e) {
            return bitmap;
        }
    }

    /**
     * Chooses a sample size so the decoded pixel count fits a budget based on the screen area. The
     * RAM figure from MemoryUtil picks a level: 0.6 up to 2048, 0.9 below 4096, 1.2 below 7168,
     * else 1.5. That level is multiplied by 1.5 on R and later, kept on P to Q and halved below P.
     * Budget = screen width x height x level, clamped between 1080x1080 and 4423680 pixels. The
     * options must already hold a bounds-only decode; the method returns 2 if anything throws.
     */
    public static int calculateInSampleSize(Context context, BitmapFactory.Options options) {
        try {
            float screenWidth = DimenUtil.getScreenWidth();
            float screenHeight = DimenUtil.getScreenHeight();
            float allowReserveMemory = MemoryUtil.getRamMemory(context);
            int SDKVersion = Build.VERSION.SDK_INT;
            float level;
            if (allowReserveMemory <= 2 * 1024) {
                level = 0.6f;
            } else if (allowReserveMemory > 2 * 1024 && allowReserveMemory < 4 * 1024) {
                level = 0.9f;
            } else if (allowReserveMemory >= 4 * 1024 && allowReserveMemory < 7 * 1024) {
                level = 1.2f;
            } else {
                level = 1.5f;
            }
            if (SDKVersion >= Build.VERSION_CODES.R) {
                level *= 1.5f;
            } else if (SDKVersion >= Build.VERSION_CODES.P) {
                level *= 1f;
            } else {
                level *= 0.5f;
            }
            float minRatio = screenWidth * screenHeight * level;
            // The floor raises any budget below 1166400 pixels to that value, so small screens or
            // low levels do not force heavy sampling.
            minRatio = minRatio < 1080 * 1080 ? 1080 * 1080 : minRatio;
            // 像素数上限
            minRatio = minRatio > 4423680f ? 4423680f : minRatio;

            float ratio = 1f;
            int srcRatio = options.outHeight * options.outWidth;

            // Images already within the budget decode at full size.
            if (srcRatio <= minRatio) {
                return 1;
            }

            // Grows ratio by 10% per step until source pixels / ratio^2 fits the budget, then
            // rounds to the nearest int. Example: a 1080x2340 screen at level 0.9 x 1.5 gives a
            // budget of 3411720. A 4000x3000 image then needs ratio^2 >= 3.52, so ratio passes
            // 1.77 and stops at 1.95, which rounds to 2. The decoder then shrinks each side by
            // about that factor.
            while (true) {
                if (srcRatio / (ratio * ratio) > minRatio) {
                    ratio *= 1.1f;
                } else {
                    break;
                }
            }

            return (int) (ratio + 0.5);
        } catch (Throwable ignored) {
        }
        return 2;
    }

    /**
     * Uses the same level table as the screen-based overload, but the budget is width x height x
     * level, with only the 4423680 upper cap and no lower floor. A zero or negative width or
     * height makes the budget non-positive, and the method returns 2. Example: width and height
     * 1000 at level 1.2 (RAM from 4096 to below 7168, SDK P or Q) give a budget of 1200000. A
     * 3000x2000 image then needs ratio >= 2.24; the loop stops at 2.36, and the result is 2.
     */
    public static int calculateInSampleSize(Context context, BitmapFactory.Options options, int width, int height) {
        try {
            float allowReserveMemory = MemoryUtil.getRamMemory(context);
            int SDK_INT = Build.VERSION.SDK_INT;
            float level;
            if (allowReserveMemory <= 2 * 1024) {
                level = 0.6f;
            } else if (allowReserveMemory > 2 * 1024 && allowReserveMemory < 4 * 1024) {
                level = 0.9f;
            } else if (allowReserveMemory >= 4 * 1024 && allowReserveMemory < 7 * 1024) {
                level = 1.2f;
            } else {
                level = 1.5f;
            }

            if (SDK_INT >= Build.VERSION_CODES.R) {
                level *= 1.5f;
            } else if (SDK_INT >= Build.VERSION_CODES.P) {
                level *= 1f;
            } else {
                level *= 0.5f;
            }

            float minRatio = width * height * level;
            int srcRatio = options.outHeight * options.outWidth;
            minRatio = minRatio > 4423680f ? 4423680f : minRatio;
            if (minRatio <= 0) {
                return 2;
            }

            if (srcRatio <= minRatio) {
                return 1;
            }

            float ratio = 1f;

            while (true) {
                if (srcRatio / (ratio * ratio) > minRatio) {
                    ratio *= 1.1f;
                } else {
                    break;
                }
            }

            return (int) (ratio + 0.5);
        } catch (Throwable ignored) {
        }
        return 2;
    }

    /**
     * 合成图片
     *
     * @param bgBitmap    背景
     * @param otherBitmap 把otherBitmap合成到bgBitmap上边
     */
    public static Bitmap composeBitmap(Bitmap bgBitmap, Bitmap otherBitmap) {
        // Centres otherBitmap on bgBitmap without recycling either input, through the
        // three-argument overload.
        try {
            return composeBitmap(bgBitmap, otherBitmap, false);
        } catch (Throwable e) {
        }
        return bgBitmap;
    }


    /**
     * 模板+背景合成图片(只有一个镜头)
     *
     * @param bgBitmap 背景
     * @param fgBitmap 把fgBitmap合成到bgBitmap上边
     * @param offsetX  背景镜头中心点的x坐标
     * @param offsetY  背景镜头中心点的y坐标
     * @param viewW    template的控件宽
     * @param viewH    template的控件高
     */
    public static Bitmap composeBitmap(final Bitmap bgBitmap, final Bitmap fgBitmap, float offsetX, float offsetY, float viewW, float viewH) {
        // bW and bH convert view coordinates into background pixels. The foreground is scaled by
        // them through zoomBitmap, and its centre is placed at (offsetX*bW, offsetY*bH). Example:
        // a 2000x1000 background shown in a 1000x500 view gives bW = bH = 2, so offset (300,200)
        // centres the foreground at (600,400). If the output cannot be allocated, the
        // OutOfMemoryError is caught inside and null is returned; any other failure returns
        // bgBitmap. Neither input is recycled.
        try {
            float bgBitmapWidth = bgBitmap.getWidth();//应该是实际背景图的宽
            float bgBitmapHeight = bgBitmap.getHeight();//应该是实际背景图的高

            float bW = bgBitmapWidth / viewW;
            float bH = bgBitmapHeight / viewH;
            float ratio = Math.max(bW, bH);
            Bitmap scaleBitmap = zoomBitmap(fgBitmap, bW, bH, 0, false);
            Bitmap newBitmap = null;
            try {
                newBitmap = Bitmap.createBitmap((int) bgBitmapWidth, (int) bgBitmapHeight, Bitmap.Config.ARGB_8888);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
            if (newBitmap != null) {
                Canvas cv = new Canvas(newBitmap);
                cv.drawBitmap(bgBitmap, 0, 0, null);//底层
                //前景图
                cv.drawBitmap(scaleBitmap, offsetX * bW - scaleBitmap.getWidth() / 2f, offsetY * bH - scaleBitmap.getHeight() / 2f, null);
            }
            return newBitmap;
        } catch (Throwable ignored) {
        }
        return bgBitmap;
    }

    /**
     * 合成图片
     *
     * @param bgBitmap        背景
     * @param fgBitmap        把fgBitmap合成到bgBitmap上边
     * @param isNeedRecycling 保存后是否要回收
     */
    public static Bitmap composeBitmap(Bitmap bgBitmap, Bitmap fgBitmap, boolean isNeedRecycling) {
        // The output has the background's size. The background is drawn at the origin and the
        // foreground centred on it, so a larger foreground is cropped evenly on both sides.
        // Example: a 1000x800 background and a 400x200 foreground put the foreground at (300,300).
        // When isNeedRecycling is true, both inputs are recycled after drawing, so the caller must
        // drop them. On failure bgBitmap is returned.
        try {
            int mWidth = bgBitmap.getWidth();
            int mHeight = bgBitmap.getHeight();

            Bitmap newBitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
            Canvas cv = new Canvas(newBitmap);

            Matrix matrix = new Matrix();
            matrix.reset();//不要忘记重新reset
            matrix.postScale(1f, 1f);

            //背景图
            cv.drawBitmap(bgBitmap, matrix, null);
            cv.drawBitmap(fgBitmap, (bgBitmap.getWidth() - fgBitmap.getWidth()) / 2f, (bgBitmap.getHeight() - fgBitmap.getHeight()) / 2f, null);

            if (isNeedRecycling) {
                bgBitmap.recycle();
                fgBitmap.recycle();
            }

            return newBitmap;
        } catch (Throwable e) {
        }
        return bgBitmap;
    }

    /**
     * 模板+镜框合成图片(只有一个镜头)
     *
     * @param bgBitmap 镜框，盖在最上层
     * @param fgBitmap 缩放后画在镜框下面
     * @param offsetX  背景镜头中心点的x坐标
     * @param offsetY  背景镜头中心点的y坐标
     * @param viewW    template的控件宽
     * @param viewH    template的控件高
     */
    public static Bitmap composeBitmapTemplateAndFrame(Bitmap bgBitmap, Bitmap fgBitmap, float offsetX, float offsetY, float viewW, float viewH) {
        // Uses the same coordinate mapping as the six-argument composeBitmap but reverses the
        // drawing order. The scaled foreground goes down first and bgBitmap is drawn over it, so
        // the foreground stays visible only behind the transparent parts of bgBitmap. The output
        // has bgBitmap's size. It is null if allocation fails with OutOfMemoryError, and bgBitmap
        // for any other failure.
        try {
            int mWidth = bgBitmap.getWidth();//应该是实际背景图的宽
            int mHeight = bgBitmap.getHeight();//应该是实际背景图的高
            float bW = (float) mWidth / (float) viewW;
            float bH = (float) mHeight / (float) viewH;

            Bitmap newBitmap = null;
            try {
                newBitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
            if (newBitmap != null) {
                Canvas cv = new Canvas(newBitmap);
                //缩放fg到与控件相同的比例
                Bitmap scaleBitmap = zoomBitmap(fgBitmap, bW, bH, 0, false);
                //底层图
                cv.drawBitmap(scaleBitmap, offsetX * bW - (float) scaleBitmap.getWidth() / 2, offsetY * bH - (float) scaleBitmap.getHeight() / 2, null);
                //镜框图
                cv.drawBitmap(bgBitmap, 0, 0, null);
                cv.save();
                cv.restore();
            }
            return newBitmap;
        } catch (Throwable ignored) {
        }
        return bgBitmap;
    }

    /**
     * Bitmap 压缩
     */
    public static Bitmap compress(Bitmap bitmap) {
        // Downscales by 0.6 on each axis with filtering, so the pixel count falls to about 36%;
        // for example, 1000x500 becomes 600x300. Only null is guarded here: there is no catch, so
        // other failures propagate to the caller.
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postScale(0.6f, 0.6f);

        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Returns a mutable copy in the same config. If copying throws, the input instance itself
     * comes back, so the caller cannot rely on getting a separate bitmap.
     */
    public static Bitmap copy(Bitmap bitmap) {
        try {
            return bitmap.copy(bitmap.getConfig(), true);
        } catch (Throwable ignored) {
        }
        return bitmap;
    }

    /**
     * Returns a transparent ARGB_8888 bitmap, or null when creation fails, for example for a zero
     * or negative size.
     */
    public static Bitmap createBitmap(int width, int height) {
        try {
            Bitmap dstbmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(dstbmp);
            canvas.drawColor(Color.TRANSPARENT);
            return dstbmp;
        } catch (Throwable ignored) {
        }
        return null;
    }

    /**
     * Same as above, but the bitmap is filled with the given colour.
     */
    public static Bitmap createBitmap(int width, int height, int color) {
        try {
            Bitmap dstbmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(dstbmp);
            canvas.drawColor(color);
            return dstbmp;
        } catch (Throwable ignored) {
        }
        return null;
    }

    /**
     * Copies bitmap into a new ARGB_8888 bitmap of the same size, giving it an alpha channel
     * whatever its config. The input itself is returned on failure.
     */
    public static Bitmap createBitmap(Bitmap bitmap) {
        try {
            Bitmap dstbmp = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(dstbmp);
            canvas.drawColor(Color.TRANSPARENT);
            canvas.drawBitmap(bitmap, 0, 0, null);
            return dstbmp;
        } catch (Throwable ignored) {
        }
        return bitmap;
    }

    /**
     * Fills the new bitmap with color before drawing, so the colour shows through wherever bitmap
     * is transparent or translucent.
     */
    public static Bitmap createBitmap(Bitmap bitmap, int color) {
        try {
            Bitmap dstbmp = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(dstbmp);
            canvas.drawColor(color);
            canvas.drawBitmap(bitmap, 0, 0, null);
            return dstbmp;
        } catch (Throwable ignored) {
        }
        return bitmap;
    }

    /**
     * Wraps Bitmap.createBitmap with the same arguments, but first redraws source onto an
     * ARGB_8888 bitmap so the result keeps an alpha channel. After success source is recycled, so
     * the caller must not use it again. The result's size follows the given region and matrix; on
     * failure source is returned.
     */
    public static Bitmap createBitmap(Bitmap source, int x, int y, int width, int height, Matrix m, boolean filter) {
        try {
            //保留原图 为了不出现不透明的现象
            Bitmap src = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(src);
            canvas.drawColor(Color.TRANSPARENT);
            canvas.drawBitmap(source, 0, 0, null);
            //创建新图
            Bitmap bitmap = Bitmap.createBitmap(src, x, y, width, height, m, filter);
            if (!source.isRecycled()) {
                source.recycle();
            }
            return bitmap;
        } catch (Throwable ignored) {
        }
        return source;
    }

    /**
     * Fills a width x height bitmap with a linear gradient, and mode picks the direction. 1 is
     * left to right, 2 top to bottom, 3 right to left and 4 bottom to top. 5 is top-left to
     * bottom-right, 6 bottom-right to top-left, 7 bottom-left to top-right and 8 top-right to
     * bottom-left. colors and positions go straight to LinearGradient, so its rules apply. Any
     * other mode leaves the paint without a shader, and the rectangle is drawn in the Paint's
     * default opaque black. Null on failure.
     */
    public static Bitmap createGradientBitmap(int width, int height, int[] colors, float[] positions, int mode) {
        try {
            Rect rect = new Rect(0, 0, width, height);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.TRANSPARENT);
            Paint paint = new Paint();
            LinearGradient lg = null;
            switch (mode) {
                case 1:
                    lg = new LinearGradient(0, 0, width, 0, colors, positions, Shader.TileMode.MIRROR);
                    //开始颜色到结束颜色（水平方向渐变）
                    break;
                case 2:
                    lg = new LinearGradient(0, 0, 0, height, colors, positions, Shader.TileMode.MIRROR);
                    //开始颜色到结束颜色（垂直方向渐变）
                    break;
                case 3:
                    lg = new LinearGradient(width, 0, 0, 0, colors, positions, Shader.TileMode.MIRROR);
                    //结束颜色到开始颜色（水平方向渐变）
                    break;
                case 4:
                    lg = new LinearGradient(0, height, 0, 0, colors, positions, Shader.TileMode.MIRROR);
                    //结束颜色到开始颜色（垂直方向渐变）
                    break;
                case 5:
                    lg = new LinearGradient(0, 0, width, height, colors, positions, Shader.TileMode.MIRROR);
                    //开始颜色到结束颜色（对角线渐变）
                    break;
                case 6:
                    lg = new LinearGradient(width, height, 0, 0, colors, positions, Shader.TileMode.MIRROR);
                    //结束颜色到开始颜色（对角线渐变）
                    break;
                case 7:
                    lg = new LinearGradient(0, height, width, 0, colors, positions, Shader.TileMode.MIRROR);
                    //开始颜色到结束颜色（对角线渐变）
                    break;
                case 8:
                    lg = new LinearGradient(width, 0, 0, height, colors, positions, Shader.TileMode.MIRROR);
                    //开始颜色到结束颜色（对角线渐变）
                    break;
            }
            paint.setShader(lg);

            canvas.drawRect(rect, paint);

            return bitmap;
        } catch (Throwable ignored) {
        }
        return null;
    }

    /**
     * rect is in bitmap pixels with exclusive right and bottom. A rect reaching outside the bitmap
     * makes createBitmap throw, and the input is returned.
     */
    public static Bitmap cropBitmap(Bitmap bitmap, Rect rect) {
        try {
            int width = rect.width();
            int height = rect.height();
            return Bitmap.createBitmap(bitmap, rect.left, rect.top, width, height);
        } catch (Throwable ignored) {
        }
        return bitmap;
    }

    /**
     * Keeps the middle 10/16 of the width at full height, cutting 3/16 from each side. Example: a
     * width of 1600 keeps 1000 pixels starting at x = 300. There is no catch, so errors reach the
     * caller.
     */
    public static Bitmap cropShotBitmap(Bitmap bitmap) {
        //保留中间10/16宽度的区域
        return Bitmap.createBitmap(bitmap, (int) (bitmap.getWidth() * 3f / 16 + 0.5f), 0, (int) (bitmap.getWidth() * 10f / 16 + 0.5f), bitmap.getHeight(), null, true);
    }

    //根据Uri解码和纠正图片方向
    public static Bitmap decodeAndCorrectDirection(Context context, Uri uri) {
        // Decodes with the screen-based sample size, then rotates by the EXIF angle when it is
        // positive. The rotation does not recycle the decoded bitmap. If decoding fails,
        // rotateBitmap catches the failure and null comes back.
        Bitmap bitmap = decodeUri(context, uri);
        int degree = ExifInterfaceUtil.getDegree(context, uri);
        if (degree > 0) {
            bitmap = rotateBitmap(bitmap, degree, false);
        }
        return bitmap;
    }

    //根据Uri解码和纠正图片方向
    public static Bitmap decodeAndCorrectDirection(Context context, Uri uri, int maxWidth, int maxHeight) {
        // Same as above, but sampling is budgeted on maxWidth x maxHeight.
        Bitmap bitmap = decodeUri(context, uri, maxWidth, maxHeight);
        int degree = ExifInterfaceUtil.getDegree(context, uri);
        if (degree > 0) {
            bitmap = rotateBitmap(bitmap, degree, false);
        }
        return bitmap;
    }

    //根据path解码和纠正图片方向
    public static Bitmap decodeAndCorrectDirection(Context context, String path) {
        // File-path variant: decodeFile samples against the screen budget, and the angle comes
        // from the EXIF data at the path.
        Bitmap bitmap = decodeFile(context, path);
        int degree = ExifInterfaceUtil.getDegree(path);
        if (degree > 0) {
            bitmap = rotateBitmap(bitmap, degree, false);
        }
        return bitmap;
    }

    /**
     * Decodes an asset at full size. The stream is closed whether or not decoding succeeds, and
     * null is returned on failure.
     */
    public static Bitmap decodeAsset(Context context, String name) {
        try {
            InputStream inputStream = context.getAssets().open(name);
            try {
                return BitmapFactory.decodeStream(inputStream);
            } finally {
                closeQuietly(inputStream);
            }
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
        return null;
    }

    public static Bitmap decodeBitmap(Context context, Uri uri, int maxWidth, int maxHeight) {
        return decodeUri(context, uri, maxWidth, maxHeight);
    }

    /**
     * No sampling: the file is decoded at full resolution, and context is not used.
     */
    public static Bitmap decodeBitmapRealSize(Context context, String path) {
        try {
            return BitmapFactory.decodeFile(path);
        } catch (Throwable ignored) {
        }
        return null;
    }


    /**
     * Decodes the Uri at full resolution, then rotates by the EXIF angle. The rotation is told to
     * recycle the unrotated bitmap, so only the rotated one survives. If reading fails, the trace
     * is printed and whatever was decoded so far, possibly null, is returned.
     */
    public static Bitmap decodeBitmapSourceSize(Context context, Uri uri) {
        Bitmap bitmap = null;
        try {
            InputStream inputStream = context.getContentResolver().openInputStream(uri);
            try {
                bitmap = BitmapFactory.decodeStream(inputStream);
            } finally {
                closeQuietly(inputStream);
            }
            float degree = ExifInterfaceUtil.getDegree(context, uri);
            if (degree > 0) {
                bitmap = rotateBitmap(bitmap, degree, true);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Two-pass decode of an in-memory image. A bounds-only pass fills outWidth and outHeight, the
     * screen-based sample size is computed from them, then the real decode runs. Null on any
     * failure, including null data.
     */
    public static Bitmap decodeData(Context context, byte[] data) {
        try {
            BitmapFactory.Options contentOptions = new BitmapFactory.Options();
            contentOptions.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, contentOptions);
            contentOptions.inSampleSize = calculateInSampleSize(context, contentOptions);
            contentOptions.inJustDecodeBounds = false;
            //内存不足，系统会回收这个bitmap内存
            contentOptions.inInputShareable = true;
            //系统回收之后，也需要系统分配给Bitmap数据时有能力解析这些数据，以便调用decode函数重新生成这个bitmap
            contentOptions.inPurgeable = true;
            return BitmapFactory.decodeByteArray(data, 0, data.length, contentOptions);
        } catch (Throwable e) {
        }
        return null;
    }


    /**
     * Same two-pass scheme for a file path, using the screen-based budget.
     */
    public static Bitmap decodeFile(Context context, String path) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;

            BitmapFactory.decodeFile(path, options);
            options.inSampleSize = calculateInSampleSize(context, options);
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeFile(path, options);
        } catch (Throwable ignored) {
        }
        return null;
    }


    /**
     * -1 for either limit means the display width or height in pixels from DimenUtil. Both limits
     * are truncated to int before the budget is computed.
     */
    public static Bitmap decodeFile(Context context, String path, float maxWidth, float maxHeight) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;

            BitmapFactory.decodeFile(path, options);
            maxWidth = maxWidth == -1 ? DimenUtil.getWidthInPx(context) : maxWidth;
            maxHeight = maxHeight == -1 ? DimenUtil.getHeightInPx(context) : maxHeight;
            options.inSampleSize = calculateInSampleSize(context, options, (int) maxWidth, (int) maxHeight);
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeFile(path, options);
        } catch (Throwable ignored) {
        }
        return null;
    }


    /**
     * @param path      文件路径
     * @param maxWidth  最大允许的宽度 为 -1 时默认取屏幕宽度
     * @param maxHeight 最大允许的高度 为 -1 时默认取屏幕高度
     * @return 图片Bitmap
     */
    public static Bitmap decodeFile(Context context, String path, int maxWidth, int maxHeight) {
        // Int overload of the same logic. The budget is a pixel count (maxWidth x maxHeight x the
        // RAM/SDK level), not a per-side limit, so one decoded side may exceed its limit while the
        // total stays near the budget.
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;

            BitmapFactory.decodeFile(path, options);
            maxWidth = maxWidth == -1 ? (int) DimenUtil.getWidthInPx(context) : maxWidth;
            maxHeight = maxHeight == -1 ? (int) DimenUtil.getHeightInPx(context) : maxHeight;
            options.inSampleSize = calculateInSampleSize(context, options, maxWidth, maxHeight);
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeFile(path, options);
        } catch (Throwable ignored) {
        }
        return null;
    }

    //本地对象用来确定大小
    public static Bitmap decodeFile(Context context, String path, BitmapFactory.Options options) {

        // Writes into the caller's options: it forces inMutable, then sets inJustDecodeBounds and
        // inSampleSize. After the call the object also carries the source's outWidth and
        // outHeight, and the decode yields a mutable bitmap. Other fields the caller set
        // beforehand apply to both passes.
        try {
            options.inMutable = true;
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            options.inSampleSize = calculateInSampleSize(context, options);
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeFile(path, options);
        } catch (Throwable ignored) {
        }
        return null;
    }

    /**
     * Picks the save format from the Uri's MIME type, going through its file extension. jpeg or
     * jpg in any case gives JPEG. Everything else, an unknown type or a failure gives PNG.
     * Example: image/webp returns PNG.
     */
    public static Bitmap.CompressFormat decodeFormat(Context context, Uri uri) {
        try {
            ContentResolver cr = context.getContentResolver();
            String type = MimeTypeMap.getSingleton().getExtensionFromMimeType(cr.getType(uri));
            if (TextUtils.isEmpty(type)) {
                return Bitmap.CompressFormat.PNG;
            }
            if (null != type && !"jpeg".equals(type.toLowerCase()) && !"jpg".equals(type.toLowerCase())) {
                return Bitmap.CompressFormat.PNG;
            } else {
                return Bitmap.CompressFormat.JPEG;
            }
        } catch (Throwable ignored) {
        }
        return Bitmap.CompressFormat.PNG;
    }


    /**
     * Full-resolution decode without a bounds pass; null on failure.
     */
    public static Bitmap decodeOriginalFile(Context context, String path) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = false;

            return BitmapFactory.decodeFile(path, options);
        } catch (Throwable ignored) {
        }
        return null;
    }

    /**
     * Full-resolution decode from a content Uri; the stream is closed in finally.
     */
    public static Bitmap decodeOriginalUri(Context context, Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = false;

            InputStream stream = context.getContentResolver().openInputStream(uri);
            try {
                return BitmapFactory.decodeStream(stream, null, options);
            } finally {
                closeQuietly(stream);
            }
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
        return null;
    }

    /**
     * Same steps as decodeFile(Context, String).
     */
    public static Bitmap decodePath(Context context, String path) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;

            BitmapFactory.decodeFile(path, options);
            options.inSampleSize = calculateInSampleSize(context, options);
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeFile(path, options);
        } catch (Throwable ignored) {
        }
        return null;
    }

    /**
     * Context-free variant: the RAM lookup uses the application context from BaseContext.
     */
    public static Bitmap decodePath(String path, int maxWidth, int maxHeight) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;

            BitmapFactory.decodeFile(path, options);
            Context context = BaseContext.getContext();
            options.inSampleSize = calculateInSampleSize(context, options, maxWidth, maxHeight);
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeFile(path, options);
        } catch (Throwable ignored) {
        }
        return null;
    }


    /**
     * Two-pass resource decode with the screen-based sample size. The shareable and purgeable
     * flags are set only for the second pass.
     */
    public static Bitmap decodeResource(Context context, @DrawableRes int resId) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(context.getResources(), resId, options);
            options.inSampleSize = calculateInSampleSize(context, options);
            options.inJustDecodeBounds = false;
            options.inInputShareable = true;
            //系统回收之后，也需要系统分配给Bitmap数据时有能力解析这些数据，以便调用decode函数重新生成这个bitmap
            options.inPurgeable = true;
            return BitmapFactory.decodeResource(context.getResources(), resId, options);
        } catch (Throwable ignored) {
        }
        return null;
    }

    /**
     * As above, but the budget comes from width x height.
     */
    public static Bitmap decodeResource(Context context, @DrawableRes int resId, int width, int height) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(context.getResources(), resId, options);
            options.inSampleSize = calculateInSampleSize(context, options, width, height);
            options.inJustDecodeBounds = false;
            options.inInputShareable = true;
            //系统回收之后，也需要系统分配给Bitmap数据时有能力解析这些数据，以便调用decode函数重新生成这个bitmap
            options.inPurgeable = true;
            return BitmapFactory.decodeResource(context.getResources(), resId, options);
        } catch (Throwable ignored) {
        }
        return null;
    }


    /**
     * Opening the raw resource with a TypedValue fills value.density, the density of the folder
     * the resource came from. The stream is closed at once because only that value is wanted. When
     * that density is explicit, setting inTargetDensity to it makes the decoder skip density
     * scaling, so the bitmap keeps the pixel size stored in the file.
     */
    public static Bitmap decodeResource(Resources res, @DrawableRes int id) {
        try {
            TypedValue value = new TypedValue();
            // 保存Bitmap的分辨率.
            closeQuietly(res.openRawResource(id, value));
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inTargetDensity = value.density;

            // 得到Bitmap对象
            return BitmapFactory.decodeResource(res, id, opts);
        } catch (Throwable ignored) {
        }
        return null;
    }

    /**
     * Resources variant of the width x height budget; like decodePath, it takes the Context for
     * the RAM lookup from BaseContext.
     */
    public static Bitmap decodeResource(Resources resources, int resId, int width, int height) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(resources, resId, options);
            Context context = BaseContext.getContext();
            options.inSampleSize = calculateInSampleSize(context, options, width, height);
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeResource(resources, resId, options);
        } catch (Throwable ignored) {
        }
        return null;
    }

    /**
     * The bounds pass consumes the content stream, so it is closed and the Uri reopened for the
     * real decode. The second stream is closed in finally, and any failure prints a trace and
     * leaves the result null.
     */
    public static Bitmap decodeUri(Context context, Uri uri) {
        Bitmap src = null;
        InputStream inputStream = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            inputStream = context.getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(inputStream, null, options);
            inputStream.close();

            options.inSampleSize = calculateInSampleSize(context, options);
            options.inJustDecodeBounds = false;
            inputStream = context.getContentResolver().openInputStream(uri);
            src = BitmapFactory.decodeStream(inputStream, null, options);

        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }
        return src;
    }


    /**
     * Budgeted Uri decode with the same reopen step; finally closes the stream again when an
     * exception interrupts the sequence.
     */
    public static Bitmap decodeUri(Context context, Uri uri, int maxWidth, int maxHeight) {
        InputStream inputStream = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            inputStream = context.getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(inputStream, null, options);
            options.inSampleSize = calculateInSampleSize(context, options, maxWidth, maxHeight);
            options.inJustDecodeBounds = false;
            inputStream.close();
            inputStream = context.getContentResolver().openInputStream(uri);
            Bitmap src = BitmapFactory.decodeStream(inputStream, null, options);
            inputStream.close();
            return src;
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            closeQuietly(inputStream);
        }
        return null;
    }

    /**
     * Like the overload above, but it also sets inPreferredConfig: RGB_565, for example, uses half
     * the memory per pixel of ARGB_8888.
     */
    public static Bitmap decodeUri(Context context, Uri uri, int maxWidth, int maxHeight, Bitmap.Config config) {
        Bitmap src = null;
        InputStream inputStream = null;

        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;

            inputStream = context.getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(inputStream, null, options);

            options.inSampleSize = calculateInSampleSize(context, options, maxWidth, maxHeight);
            options.inJustDecodeBounds = false;
            options.inPreferredConfig = config;

            inputStream.close();
            inputStream = context.getContentResolver().openInputStream(uri);
            src = BitmapFactory.decodeStream(inputStream, null, options);

        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }
        return src;
    }

    /**
     * Unlike decodeAndCorrectDirection, this rotates unconditionally, so a zero angle still passes
     * through rotateBitmap. A null decode also ends in null.
     */
    public static Bitmap decodeUriAndCorrectDirection(Context context, Uri uri) {
        try {
            Bitmap bitmap = decodeUri(context, uri);
            int degree = ExifInterfaceUtil.getDegree(context, uri);
            return rotateBitmap(bitmap, degree, false);
        } catch (Throwable ignored) {
        }
        return null;
    }

    /**
     * Budgeted variant of the method above.
     */
    public static Bitmap decodeUriAndCorrectDirection(Context context, Uri uri, int MAX_WIDTH, int MAX_HEIGHT) {
        try {
            Bitmap bitmap = decodeUri(context, uri, MAX_WIDTH, MAX_HEIGHT);
            int degree = ExifInterfaceUtil.getDegree(context, uri);
            return rotateBitmap(bitmap, degree, false);
        } catch (Throwable ignored) {
        }
        return null;
    }


    /**
     * @param source 源图
     */
    public static Bitmap deleteBitmapUselessSpace(Bitmap source) {
        // Crops away border rows and columns whose pixels are all exactly 0 (transparent black).
        // Four scans find the first row, first column, last column and last row holding any
        // non-zero pixel. Example: a 100x100 image with content only in x 20..59 and y 10..39
        // becomes 40x30. The source is recycled and a new ARGB_8888 bitmap is returned. If every
        // pixel is 0, no scan breaks and the bounds stay at the full image, so a full-size copy
        // results.
        try {
            int h = source.getHeight();
            int w = source.getWidth();

            int[] p = new int[h * w];
            source.getPixels(p, 0, w, 0, 0, w, h);

            int top = 0, bottom = h - 1, left = 0, right = w - 1;

            // 从上往下扫描
            OUT:
            for (int i = 0; i < h; i++) {
                for (int j = 0; j < w; j++) {
                    // 遇到有效点，跳出循环
                    if (p[i * w + j] != 0) {
                        top = i;
                        break OUT;
                    }
                }
            }

            // 从左往右扫描
            OUT:
            for (int i = 0; i < w; i++) {
                for (int j = 0; j < h; j++) {
                    // Column-major walk: index i + w*j is column i of row j.
                    if (p[i + w * j] != 0) {
                        left = i;
                        break OUT;
                    }
                }
            }

            // 从右往左扫描
            OUT:
            for (int i = w - 1; i >= 0; i--) {
                for (int j = 0; j < h; j++) {
                    if (p[i + w * j] != 0) {
                        right = i;
                        break OUT;
                    }

                }
            }

            // 从下往上扫描
            OUT:
            for (int i = h - 1; i >= 0; i--) {
                for (int j = 0; j < w; j++) {
                    if (p[i * w + j] != 0) {
                        bottom = i;
                        break OUT;
                    }
                }
            }

            // right and bottom are inclusive, hence the +1.
            int resultWidth = right - left + 1;
            int resultHeight = bottom - top + 1;

            int[] resultPixels = new int[resultWidth * resultHeight];
            // Reads only the bounding box, using the result width as the stride.
            source.getPixels(resultPixels, 0, resultWidth, left, top, resultWidth, resultHeight);

            source.recycle();
            source = Bitmap.createBitmap(resultPixels, resultWidth, resultHeight, Bitmap.Config.ARGB_8888);
        } catch (Throwable ignored) {
        }
        return source;
    }

    /**
     * A BitmapDrawable hands back its own bitmap, so recycling the result also affects the
     * drawable. Other drawables are drawn into a new bitmap at their intrinsic size. A
     * non-positive intrinsic width or height becomes 1 pixel on that axis.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        try {
            if (drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            }

            int w = drawable.getIntrinsicWidth();
            if (w <= 0) {
                w = 1;
            }

            int h = drawable.getIntrinsicHeight();
            if (h <= 0) {
                h = 1;
            }

            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);

            return bitmap;
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * True only when both bitmaps are non-null with equal width and height; config and content are
     * ignored.
     */
    public static boolean equalsSize(Bitmap b1, Bitmap b2) {
        return b1 != null && b2 != null
                && b1.getWidth() == b2.getWidth()
                && b1.getHeight() == b2.getHeight();
    }


    /**
     * 图片腐蚀函数，邻域内有透明像素的点会变为透明
     *
     * @param srcBitmap    原始图片
     * @param anchor_range 腐蚀的范围
     */

    public static Bitmap erodeBitmap(Bitmap srcBitmap, int anchor_range) {
        // Erosion: each non-zero pixel is tested against four mirrored neighbours at (±sub_i,
        // ±sub_j), for every sub_i and sub_j from 0 to anchor_range. If any of them is 0, the
        // output pixel becomes 0. Tests read only the unmodified input array, so erosion does not
        // spread within one call. Example with range 1: an opaque pixel with a transparent
        // diagonal neighbour turns transparent.
        try {
            // 图片的长宽
            int mWidth = srcBitmap.getWidth();
            int mHeight = srcBitmap.getHeight();

            // 图片所有像素点
            int[] pixColor = new int[mWidth * mHeight];
            srcBitmap.getPixels(pixColor, 0, mWidth, 0, 0, mWidth, mHeight);
            // 遍历修改像素点数组
            int posTmp;
            int[] pixOutColor = new int[mWidth * mHeight];
            for (int i = 0; i < mHeight; i++) {
                for (int j = 0; j < mWidth; j++) {
                    // Each pixel is copied first; only the erosion step below may overwrite it
                    // with 0.
                    pixOutColor[i * mWidth + j] = pixColor[i * mWidth + j];
                    //透明像素不进行操作
                    if (pixColor[i * mWidth + j] == 0) {
                        pixOutColor[i * mWidth + j] = pixColor[i * mWidth + j];
                    } else {
                        posTmp = i * mWidth + j;
                        pixOutColor[posTmp] = pixColor[posTmp];

                        //不透明点 检查邻域
                        for (int sub_i = 0; sub_i <= anchor_range; sub_i++)
                            for (int sub_j = 0; sub_j <= anchor_range; sub_j++) {
                                // An offset is tested only when all four mirrored points lie
                                // inside the image, so every index read below is in range. Pixels
                                // near an edge are judged only by offsets that fit on both sides.
                                if ((sub_j + j) < mWidth && (j - sub_j) >= 0 && (i - sub_i) >= 0 && (i + sub_i) < mHeight) {
                                    if (((pixColor[(i + sub_i) * mWidth + sub_j + j]) != 0)
                                            && (pixColor[(i + sub_i) * mWidth + j - sub_j]) != 0
                                            && (pixColor[(i - sub_i) * mWidth + sub_j + j]) != 0
                                            && (pixColor[(i - sub_i) * mWidth + j - sub_j]) != 0) {

                                        //四个点都不透明，继续检查
                                        continue;

                                    }
                                    //有透明点，腐蚀该像素，跳出循环
                                    pixOutColor[posTmp] = 0;
                                    // break ends only the sub_j loop, and later sub_i rounds can
                                    // at most set the same 0 again.
                                    break;
                                }
                            }

                    }
                }
            }

            Bitmap changeBitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
            changeBitmap.setPixels(pixOutColor, 0, mWidth, 0, 0, mWidth, mHeight);
            return changeBitmap;
        } catch (Throwable e) {
            return srcBitmap;
        }

    }

    //Alpha Mask 抠图方法
    public static Bitmap extractBitmap(Bitmap bitmap, Bitmap maskBitmap) {//原图和蒙图一样大
        // Returns a new ARGB_8888 bitmap with the RGB of bitmap and the alpha taken from the
        // mask's red channel. Mask red 255 keeps a pixel opaque, 0 makes it clear and 128 makes it
        // about half transparent. The loop runs over the mask's pixel count and nothing is caught,
        // so the mask must not hold more pixels than the image. Pixels beyond a smaller mask keep
        // their colour and alpha. An unusable input returns bitmap as is.
        if (!isUseful(bitmap) || !isUseful(maskBitmap)) {
            return bitmap;
        }

        int mWidth = bitmap.getWidth();
        int[] pixColor = new int[bitmap.getHeight() * mWidth];
        int mWidthMask = maskBitmap.getWidth();
        int[] pixColorMask = new int[maskBitmap.getHeight() * mWidthMask];
        bitmap.getPixels(pixColor, 0, mWidth, 0, 0, mWidth, bitmap.getHeight());
        maskBitmap.getPixels(pixColorMask, 0, mWidthMask, 0, 0, mWidthMask, maskBitmap.getHeight());
        // 用蒙图的红色通道作为alpha值
        for (int k = 0; k < pixColorMask.length; k++) {
            pixColor[k] = Color.argb(Color.red(pixColorMask[k]), Color.red(pixColor[k]), Color.green
                    (pixColor[k]), Color.blue(pixColor[k]));
        }
        bitmap = Bitmap.createBitmap(pixColor, bitmap.getWidth(), bitmap.getHeight(), Bitmap
                .Config.ARGB_8888);

        return bitmap;

    }

    //Alpha Mask 抠图方法
    public static Bitmap extractBitmap0(Bitmap bitmap, Bitmap maskBitmap) {//原图和蒙图一样大
        // Inverse of extractBitmap: alpha = 255 - mask red. A red of 200 gives alpha 55, and a
        // black mask leaves the image opaque. The same size rule applies.
        if (!isUseful(bitmap) || !isUseful(maskBitmap)) {
            return bitmap;
        }
        //原图
        int mWidth = bitmap.getWidth();
        int[] pixColor = new int[bitmap.getHeight() * mWidth];
        int mWidthMask = maskBitmap.getWidth();
        int[] pixColorMask = new int[maskBitmap.getHeight() * mWidthMask];
        bitmap.getPixels(pixColor, 0, mWidth, 0, 0, mWidth, bitmap.getHeight());
        maskBitmap.getPixels(pixColorMask, 0, mWidthMask, 0, 0, mWidthMask, maskBitmap.getHeight());
        // 用255减去蒙图的红色通道作为alpha值，越小越透明
        for (int k = 0; k < pixColorMask.length; k++) {
            pixColor[k] = Color.argb(255 - Color.red(pixColorMask[k]), Color.red(pixColor[k]), Color.green
                    (pixColor[k]), Color.blue(pixColor[k]));
        }
        bitmap = Bitmap.createBitmap(pixColor, bitmap.getWidth(), bitmap.getHeight(), Bitmap
                .Config.ARGB_8888);
        return bitmap;

    }


    /**
     * srcBitmap ： 铺的图片
     * dstBitmap ： 被铺的图片
     */
    public static Bitmap fixBitmap(Bitmap dstBitmap, Bitmap srcBitmap, Rect source) {
        // Draws dstBitmap, then draws srcBitmap stretched into the source rect with SRC_IN. Inside
        // the rect the result therefore shows srcBitmap only where dstBitmap already had alpha,
        // scaled by that alpha, replacing dstBitmap's colour there. The blur mask filter softens
        // the edges of the drawn srcBitmap. The rect is in output pixels; on failure dstBitmap is
        // returned.
        try {
            Bitmap bitmap = Bitmap.createBitmap(dstBitmap.getWidth(), dstBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            paint.setMaskFilter(new BlurMaskFilter(5, BlurMaskFilter.Blur.NORMAL));//设置边缘虚柔
            canvas.drawBitmap(dstBitmap, 0, 0, null);//底层
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

            // A null source rect means the whole of srcBitmap is stretched into the rect.
            canvas.drawBitmap(srcBitmap, null, source, paint);

            return bitmap;
        } catch (Throwable ignored) {
        }

        return dstBitmap;
    }


    /**
     * Runs the same steps, with the same result, as the method above.
     */
    public static Bitmap fixServiceBitmap(Bitmap dstBitmap, Bitmap srcBitmap, Rect source) {
        try {
            Bitmap bitmap = Bitmap.createBitmap(dstBitmap.getWidth(), dstBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            paint.setMaskFilter(new BlurMaskFilter(5, BlurMaskFilter.Blur.NORMAL));//设置边缘虚柔
            canvas.drawBitmap(dstBitmap, 0, 0, null);//底层
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(srcBitmap, null, source, paint);
            return bitmap;
        } catch (Throwable ignored) {
        }

        return dstBitmap;
    }


    /**
     * direction 0 mirrors left to right (x scale -1), and any other value mirrors top to bottom.
     * Unusable bitmaps and failures return the input.
     */
    public static Bitmap flipBitmap(Bitmap bitmap, int direction) {
        try {
            if (isUseful(bitmap)) {
                Matrix matrix = new Matrix();
                if (direction == 0) {
                    matrix.postScale(-1.0f, 1.0f);
                } else {
                    matrix.postScale(1.0f, -1.0f);
                }
                return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
        } catch (Throwable e) {

        }
        return bitmap;
    }

    /**
     * 将字节数转换为KB
     */
    public static double getFileSizeKb(long fileL) {
        // Example: 1536 bytes gives 1.5.
        return fileL / 1024.0;
    }


    /**
     * Reads only the image bounds and returns {width, height}. If opening or decoding fails, the
     * trace is printed and the entries are whatever the options fields hold, so callers should
     * treat non-positive values as unknown.
     */
    public static int[] getImageUriSize(Context context, Uri uri) {
        int[] size = new int[2];
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try {
            InputStream inputStream = context.getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(inputStream, null, options);
            inputStream.close();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        options.inJustDecodeBounds = false;
        size[0] = options.outWidth;
        size[1] = options.outHeight;
        return size;
    }


    /**
     * 通过options获取图片格式; null when the path is missing or not a decodable image
     */
    public static String getMimeType(String path) {
        // Bounds-only decode, so the type comes from the decoder's reading of the image data, not
        // from the file name. Example: image/png becomes png.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        return options.outMimeType == null ? null : options.outMimeType.replace("image/", "");
    }

    /**
     * 将数据量转化为带单位的数据量
     */
    public static String getNetFileSizeDescription(long size) {
        // Uses 1024-based units with the pattern ###.0, which keeps one decimal place. Examples:
        // 500 gives 500B, 1536 gives 1.5KB and 1048576 gives 1.0MB. Zero or negative sizes give
        // 0B.
        StringBuilder bytes = new StringBuilder();
        DecimalFormat format = new DecimalFormat("###.0");
        if (size >= 1024 * 1024 * 1024) {
            double i = (size / (1024.0 * 1024.0 * 1024.0));
            bytes.append(format.format(i)).append("GB");
        } else if (size >= 1024 * 1024) {
            double i = (size / (1024.0 * 1024.0));
            bytes.append(format.format(i)).append("MB");
        } else if (size >= 1024) {
            double i = (size / (1024.0));
            bytes.append(format.format(i)).append("KB");
        } else if (size <= 0) {
            bytes.append("0B");
        } else {
            bytes.append((int) size).append("B");
        }
        return bytes.toString();
    }

    /**
     * Decodes the drawable through decodeResource(Resources, int), which avoids density scaling,
     * and wraps it in a BitmapDrawable for the same Resources.
     */
    public static BitmapDrawable getOriginalDrawable(Context context, @DrawableRes int size) {
        try {
            Bitmap bitmap = decodeResource(context.getResources(), size);
            return new BitmapDrawable(context.getResources(), bitmap);
        } catch (Throwable ignored) {
        }
        return null;
    }

    /**
     * 獲取roi区域
     *
     * @param source 源图
     */
    public static Rect getRoi(Bitmap source) {
        // Runs the same four-scan search as deleteBitmapUselessSpace, but the background is opaque
        // black (Color.BLACK) rather than 0, and nothing is copied or recycled. The Rect's right
        // and bottom are exclusive: content in columns 10..19 gives left 10 and right 20. An
        // all-black image yields the full bounds. There is no catch, so a null or recycled source
        // throws.
        int h = source.getHeight();
        int w = source.getWidth();

        int[] p = new int[h * w];
        source.getPixels(p, 0, w, 0, 0, w, h);

        int top = 0, bottom = h - 1, left = 0, right = w - 1;

        /* 从上往下扫描 */
        OUT:
        for (int i = 0; i < h; i++) {
            for (int j = 0; j < w; j++) {
                /* 遇到有效点，跳出循环 */
                if (p[i * w + j] != Color.BLACK) {
                    top = i;
                    break OUT;
                }
            }
        }

        /* 从左往右扫描 */
        OUT:
        for (int i = 0; i < w; i++) {
            for (int j = 0; j < h; j++) {
                if (p[i + w * j] != Color.BLACK) {
                    left = i;
                    break OUT;
                }
            }
        }

        /* 从右往左扫描 */
        OUT:
        for (int i = w - 1; i >= 0; i--) {
            for (int j = 0; j < h; j++) {
                if (p[i + w * j] != Color.BLACK) {
                    right = i;
                    break OUT;
                }

            }
        }

        /* 从下往上扫描 */
        OUT:
        for (int i = h - 1; i >= 0; i--) {
            for (int j = 0; j < w; j++) {
                if (p[i * w + j] != Color.BLACK) {
                    bottom = i;
                    break OUT;
                }
            }
        }

        return new Rect(left, top, right + 1, bottom + 1);
    }

    /**
     * 获取视图的截图
     */
    public static Bitmap getViewBitmap(View view) {
        // Builds and returns the view's drawing cache at low quality. Caching stays enabled
        // afterwards because nothing here turns it off, and null is returned if anything throws.
        try {
            // 使用低质量的绘图缓存
            view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_LOW);
            //在调用buildDrawingCache()方法后，getDrawingCache()方法才返回一个Bitmap
            view.setDrawingCacheEnabled(true);
            //如果视图是恰当大小的话你不需要buildDrawingCache()调用但是把它放在那里是以防万一
            view.buildDrawingCache();
            return view.getDrawingCache();
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * A bitmap is usable when it is non-null, not recycled, has a positive width and height, and
     * has a non-null config.
     */
    public static boolean isUseful(Bitmap bitmap) {
        boolean isUseful = false;
        try {
            if (bitmap != null
                    && !bitmap.isRecycled()
                    && bitmap.getWidth() > 0
                    && bitmap.getHeight() > 0
                    && bitmap.getConfig() != null) {
                isUseful = true;
            }
        } catch (Throwable ignored) {
        }
        return isUseful;
    }

    /**
     * Ignores null and already recycled bitmaps, so repeated calls do nothing further; errors are
     * only printed.
     */
    public static void recycle(Bitmap bitmap) {
        try {
            if (bitmap != null) {
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Null-tolerant close used by the stream helpers; close errors are only printed.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    /**
     * Stretches to exactly newWidth x newHeight with filtering, without keeping the aspect ratio.
     * Example: 400x200 to 100x100 uses scales of 0.25 and 0.5. The input is returned on failure.
     */
    public static Bitmap resizeBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        try {
            //获得图片的宽高
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            //计算缩放比例
            float scaleWidth = ((float) newWidth) / width;
            float scaleHeight = ((float) newHeight) / height;
            //取得想要缩放的matrix参数
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleHeight);
            //得到新的图片
            return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        } catch (Throwable ignored) {
        }
        return bitmap;
    }

    /**
     * Rotates about the centre, and createBitmap sizes the result to the rotated bounds. So 90
     * degrees turns 400x300 into 300x400, and 45 degrees gives a larger canvas with transparent
     * corners. The input is recycled only when isNeedRecycling is true, and only after the new
     * bitmap exists. On failure the input is returned.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, float rotationAngle, boolean isNeedRecycling) {
        try {
            Matrix shaderMatrix = new Matrix();
            shaderMatrix.setRotate(rotationAngle, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
            Bitmap resultBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), shaderMatrix, false);

            if (isNeedRecycling) {
                bitmap.recycle();
            }

            return resultBitmap;
        } catch (Throwable e) {
        }
        return bitmap;
    }

    /**
     * Writes a PNG to path, creating parent folders first. The quality of 100 is ignored because
     * PNG is lossless. Returns path on success and an empty string on any failure, including a
     * path with no parent directory.
     */
    public static String saveBitmap(Bitmap bitmap, String path) {
        BufferedOutputStream bos = null;
        try {
            File file = new File(path);
            File fileParent = file.getParentFile();
            fileParent.mkdirs();
            bos = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
            bos.flush();
            bos.close();
        } catch (Throwable ignored) {
            ignored.printStackTrace();
            return "";
        } finally {
            closeQuietly(bos);
        }
        return path;
    }


    /**
     * imageFormat is matched case-insensitively against JPEG, PNG and WEBP. Anything else,
     * including JPG, falls back to PNG. quality takes effect for JPEG and WEBP, and a null
     * imageFormat throws, so the method returns an empty string.
     */
    public static String saveBitmap(Bitmap bitmap, String path, String imageFormat, int quality) {
        BufferedOutputStream bos = null;
        try {
            File file = new File(path);
            File fileParent = file.getParentFile();
            fileParent.mkdirs();
            bos = new BufferedOutputStream(new FileOutputStream(file));

            //默认情况下选择PNG格式
            Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
            switch (imageFormat.toUpperCase()) {
                case "JPEG":
                    format = Bitmap.CompressFormat.JPEG;
                    break;
                case "PNG":
                    format = Bitmap.CompressFormat.PNG;
                    break;
                case "WEBP":
                    format = Bitmap.CompressFormat.WEBP;
                    break;
            }
            bitmap.compress(format, quality, bos);
            bos.flush();
            bos.close();
        } catch (Throwable ignored) {
            ignored.printStackTrace();
            return "";
        } finally {
            closeQuietly(bos);
        }
        return path;
    }


    /**
     * 将Bitmap保存到本地
     */
    public static boolean saveBitmap(Context context, Bitmap bitmap, Uri uri, Bitmap.CompressFormat format, int imageQuality) {
        // Writes to a content Uri through the ContentResolver. Returns true once the stream has
        // been flushed and closed, and false on any failure, with the trace printed.
        OutputStream stream = null;
        try {
            stream = context.getContentResolver().openOutputStream(uri);
            bitmap.compress(format, imageQuality, stream);
            stream.flush();
            stream.close();
            return true;
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            closeQuietly(stream);
        }
        return false;
    }

    /**
     * Scales by the given factors without filtering; the input is returned on failure.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, float wp, float hp) {
        try {
            Matrix matrix = new Matrix();
            matrix.setScale(wp, hp);
            //得到新的图片
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        } catch (Throwable ignored) {
        }
        return bitmap;
    }

    /**
     * Fits the bitmap inside newWidth x newHeight, keeping the aspect ratio by using the smaller
     * scale. Example: 1000x500 into 300x300 uses min(0.3, 0.6) = 0.3 and gives 300x150.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            float scaleWidth = newWidth * 1.0f / width;
            float scaleHeight = newHeight * 1.0f / height;
            float scale = Math.min(scaleWidth, scaleHeight);
            //取得想要缩放的matrix参数
            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            //得到新的图片
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
        } catch (Throwable ignored) {
        }
        return bitmap;
    }

    /**
     * 将图片缩放到一个合适的尺寸
     * 较短的一边不小于720px
     * 较短的一边不大于2000
     * 注意：此方法有性能消耗，请异步操作
     */
    public static Bitmap scaleToLimit(Bitmap bitmap) {
        // The shorter side is the width when width < height and the height otherwise, so squares
        // use the height. That side is scaled up to 720 or down to 2000 when it lies outside that
        // range, and the longer side follows by the same factor with no limit. Examples: 500x800
        // becomes 720x1152, and 3000x4000 becomes 2000x2667. Within the range the same bitmap is
        // returned.
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            float scale = 1;
            if (width < height) {
                if (width < 720) {
                    scale = 720 * 1.0f / width;
                } else if (width > 2000) {
                    scale = 2000 * 1.0f / width;
                }
            } else {
                if (height < 720) {
                    scale = 720 * 1.0f / height;
                } else if (height > 2000) {
                    scale = 2000 * 1.0f / height;
                }
            }
            if (scale == 1) {
                return bitmap;
            }
            return scaleBitmap(bitmap, scale, scale);
        } catch (Throwable ignored) {
        }
        return bitmap;
    }


    /**
     * 将宽高缩放为8的倍数
     */
    public static Bitmap scaleToMultiplesOf8(Bitmap bitmap) {
        // Rounds each side down to a multiple of 8 by integer division; for example, 1003x757
        // becomes 1000x752. A side under 8 becomes 0, createScaledBitmap throws and the input is
        // returned.
        try {
            return Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 8 * 8, bitmap.getHeight() / 8 * 8, false);
        } catch (Throwable ignored) {
        }
        return bitmap;
    }

    /**
     * Like resizeBitmap (exact target size, aspect ratio not kept), but without filtering.
     */
    public static Bitmap scaleXYBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            float scaleWidth = newWidth * 1f / width;
            float scaleHeight = newHeight * 1f / height;
            //取得想要缩放的matrix参数
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleHeight);
            //得到新的图片
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
        } catch (Throwable ignored) {
        }
        return bitmap;
    }

    /**
     * Masks dstBitmap with srcBitmap: srcBitmap is stretched to dst's size and drawn with DST_IN.
     * That keeps dst's colour scaled by src's alpha, so transparent areas of src cut dst away.
     * Example: a 100x100 src over a 400x300 dst is scaled by 4 and 3. The blend happens inside the
     * saved layer, which restoreToCount then composites onto the new bitmap. On failure dstBitmap
     * is returned.
     */
    public static Bitmap segmentBitmap(@NotNull Bitmap dstBitmap, Bitmap srcBitmap) {
        try {
            Bitmap mDstBitmap = Bitmap.createBitmap(dstBitmap.getWidth(), dstBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(mDstBitmap);
            Matrix matrix = new Matrix();
            Paint paint = new Paint();
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            matrix.postScale(dstBitmap.getWidth() * 1.0f / srcBitmap.getWidth(), dstBitmap.getHeight() * 1.0f / srcBitmap.getHeight());
            int layerID = canvas.saveLayer(null, null);

            canvas.drawBitmap(dstBitmap, 0, 0, null);
            canvas.drawBitmap(srcBitmap, matrix, paint);

            canvas.restoreToCount(layerID);

            return mDstBitmap;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return dstBitmap;
    }

    /**
     * 将RecyclerView的所有条目绘制成一张长图
     */
    public static Bitmap shotRecyclerView(RecyclerView view) {
        // Renders every adapter item into one long bitmap without scrolling. Each position gets a
        // freshly created and bound view holder. It is measured exactly on the list's cross axis
        // and unbounded along the other, then drawn into its own ARGB_8888 bitmap. The item sizes
        // are summed, the item bitmaps are drawn end to end on a canvas of that total size, and
        // each is recycled after use. All item bitmaps exist at once until the final drawing pass.
        // Returns null when there is no adapter or an Exception is thrown.
        RecyclerView.Adapter adapter = view.getAdapter();
        Bitmap shotBitmap = null;
        if (adapter != null) {
            Bitmap bigBitmap = null;
            int size = adapter.getItemCount();
            int height = 0;
            int width = 0;
            int iHeight = 0;
            int iWidth = 0;
            RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
            // Items are laid side by side only for a LinearLayoutManager, or a subclass, with
            // horizontal orientation. Every other case stacks them vertically.
            boolean isLayoutWidth = layoutManager instanceof LinearLayoutManager && ((LinearLayoutManager) layoutManager).getOrientation() == RecyclerView.HORIZONTAL;
            // Use 565 to create a RGB bitmap without alpha for the long image. Each item is drawn
            // with alpha, so an item without a background of its own shows the list's colour.
            // 565的规格颜色更少、Bitmap变小，可减少内存压力
            Bitmap.Config config = Bitmap.Config.RGB_565;
            try {
                // Put all bitmaps into a list
                ArrayList<Bitmap> bitmaps = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    // These holders come straight from the adapter and are never attached to the
                    // list, so their views need the manual measure and layout pass below.
                    RecyclerView.ViewHolder holder = adapter.createViewHolder(view, adapter.getItemViewType(i));
                    adapter.onBindViewHolder(holder, i);
                    if (isLayoutWidth) {
                        holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                                View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
                    } else {
                        holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    }
                    holder.itemView.layout(0, 0, holder.itemView.getMeasuredWidth(), holder.itemView.getMeasuredHeight());
                    // A zero measured size makes createBitmap throw, and the catch below turns
                    // that into a null result.
                    Bitmap bitmap = Bitmap.createBitmap(holder.itemView.getMeasuredWidth(), holder.itemView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                    Canvas bigCanvas = new Canvas(bitmap);
                    holder.itemView.draw(bigCanvas);
                    bigCanvas.setBitmap(null);
                    bitmaps.add(bitmap);
                    if (isUseful(bitmap)) {
                        if (isLayoutWidth) {
                            width += holder.itemView.getMeasuredWidth();
                        } else {
                            height += holder.itemView.getMeasuredHeight();
                        }
                    }
                }
                // Create a big bitmap
                if (isLayoutWidth) {
                    // The cross-axis size is the list's measured size; the scroll-axis size is the
                    // sum gathered above.
                    bigBitmap = Bitmap.createBitmap(width, view.getMeasuredHeight(), config);
                } else {
                    bigBitmap = Bitmap.createBitmap(view.getMeasuredWidth(), height, config);
                }
                Canvas bigCanvas = new Canvas(bigBitmap);
                // Draw background color
                Drawable lBackground = view.getBackground();
                // Only a plain colour background is painted; any other background drawable leaves
                // the long canvas unpainted beneath the items.
                if (lBackground instanceof ColorDrawable) {
                    ColorDrawable lColorDrawable = (ColorDrawable) lBackground;
                    int lColor = lColorDrawable.getColor();
                    bigCanvas.drawColor(lColor);
                }
                // Draw bitmaps
                for (int i = 0; i < bitmaps.size(); i++) {
                    Bitmap bitmap = bitmaps.get(i);
                    if (isUseful(bitmap)) {
                        if (isLayoutWidth) {
                            bigCanvas.drawBitmap(bitmap, iWidth, 0f, null);
                            iWidth += bitmap.getWidth();
                        } else {
                            bigCanvas.drawBitmap(bitmap, 0f, iHeight, null);
                            iHeight += bitmap.getHeight();
                        }
                        // Each item bitmap is recycled right after being copied into the long
                        // image.
                        bitmap.recycle();
                    }
                }
                shotBitmap = bigBitmap;
            } catch (Exception e) {
                e.printStackTrace();
                if (bigBitmap != null) {
                    bigBitmap.recycle();
                }
            }
        }
        return shotBitmap;
    }

    /**
     * The colour matrix adds 255 to red, green and blue and doubles alpha, each clamped to 255.
     * Every source pixel is therefore drawn as white with alpha min(2A, 255) over a canvas filled
     * with color. Example: a pixel with alpha 100 becomes white at alpha 200, and fully
     * transparent pixels leave color showing. The output uses the input's config; on failure the
     * input is returned.
     */
    public static Bitmap tintBitmap(Bitmap bitmap, int color) {
        Bitmap newBitmap = null;
        try {
            newBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
            Canvas tintCanvas = new Canvas(newBitmap);
            tintCanvas.drawColor(color);
            Paint tintPaint = new Paint();
            ColorMatrix cm = new ColorMatrix(new float[]{
                    1, 0, 0, 0, 255,
                    0, 1, 0, 0, 255,
                    0, 0, 1, 0, 255,
                    0, 0, 0, 2, 0});
            tintPaint.setColorFilter(new ColorMatrixColorFilter(cm));
            tintCanvas.drawBitmap(bitmap, 0, 0, tintPaint);
        } catch (Throwable e) {
            return bitmap;
        }
        return newBitmap;
    }

    /**
     * 缩放Bitmap
     */
    public static Bitmap zoomBitmap(Bitmap src, float scaleX, float scaleY, float rotation, boolean isAutoRecycle) {
        // Scales first, then rotates by 360 - rotation % 360, which is a turn of -rotation. So 90
        // gives 270, a quarter turn counter-clockwise on screen, and 450 gives the same. With
        // isAutoRecycle set, the equals check keeps src from being recycled when createBitmap
        // hands back the same object. Returns src on failure.
        try {
            Matrix matrix = new Matrix();
            matrix.postScale(scaleX, scaleY);
            matrix.postRotate(360 - rotation % 360);
            Bitmap src0 = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
            if (isAutoRecycle && !src.equals(src0) && !src.isRecycled()) {
                src.recycle();
            }
            return src0;
        } catch (Throwable ignored) {
        }
        return src;
    }
}
