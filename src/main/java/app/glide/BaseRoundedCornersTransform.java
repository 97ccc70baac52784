/*
 * Redraws a Glide bitmap onto a same-sized bitmap taken from Glide's pool, so that only the
 * corners picked by cornerType come out rounded and a transparent band of margin pixels surrounds
 * the picture. transform checks the requested size, gets a pooled bitmap, paints the source
 * through a BitmapShader, and uses one switch to choose rounded and plain rectangles that together
 * cover the inset area. Radius, diameter, margin and corner type are fixed at construction and
 * only read while drawing. The class is abstract and implements Transformation, so a subclass
 * supplies the cache-key members that Glide's Key interface declares.
 */
package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Rounds the corners chosen by cornerType (RoundedCornersTransformation's corner types), with the
 * given radius, inside the given margin.
 */
public abstract class BaseRoundedCornersTransform implements Transformation<Bitmap> {
    /**
     * Corner radius in pixels, used as both the x and y radius of every drawRoundRect call below.
     */
    protected final int radius;
    /**
     * Twice the radius: the side of the corner square, or the thickness of the band, whose rounded
     * rectangle yields a quarter-circle corner; radius 10 gives a 20 by 20 square.
     */
    protected final int diameter;
    /**
     * Inset applied on every side: shapes start at margin and end at width minus margin or height
     * minus margin, leaving that border transparent.
     */
    protected final int margin;
    /**
     * Chooses the switch branch in transform; a value matched by no case falls to the default
     * branch, which rounds all four corners.
     */
    protected final RoundedCornersTransformation.CornerType cornerType;

    /**
     * Protected, so only subclasses construct it; diameter is derived here once instead of on
     * every draw.
     */
    protected BaseRoundedCornersTransform(int radius, int margin, RoundedCornersTransformation.CornerType cornerType) {
        this.radius = radius;
        this.diameter = radius * 2;
        this.margin = margin;
        this.cornerType = cornerType;
    }

    /**
     * The returned bitmap has the source's width and height, and shapes are drawn in source pixel
     * coordinates, so the picture is clipped to the rounded shape but not scaled.
     */
    @NonNull
    @Override
    public final Resource<Bitmap> transform(@NonNull Context context, @NonNull Resource<Bitmap> resource, int outWidth, int outHeight) {
        // Util.isValidDimensions accepts a size only when both values are positive or equal
        // Target.SIZE_ORIGINAL; a request of 0 by 200 throws here, before anything is taken from
        // the pool.
        if (!Util.isValidDimensions(outWidth, outHeight)) {
            throw new IllegalArgumentException(
                    "Cannot apply transformation on width: " + outWidth + " or height: " + outHeight
                            + " less than or equal to zero and not Target.SIZE_ORIGINAL");
        }
        BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
        Bitmap bitmap = resource.get();

        if (outWidth == Target.SIZE_ORIGINAL) {
            outWidth = bitmap.getWidth();
        }

        if (outHeight == Target.SIZE_ORIGINAL) {
            outHeight = bitmap.getHeight();
        }

        context.getApplicationContext();

        BaseRoundedCornersTransform roundedCornersTransformation = this;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Same size as the source, so the unscaled shader lines each source pixel up with the same
        // result pixel; BitmapPool.get hands back a bitmap erased to transparent, so whatever no
        // shape covers stays clear.
        Bitmap result = bitmapPool.get(width, height, Bitmap.Config.ARGB_8888);
        // Alpha must be kept so the cut-off corners and the margin remain transparent when
        // displayed; copying the density keeps the result at the source's display scale.
        result.setHasAlpha(true);
        result.setDensity(bitmap.getDensity());

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // The shader fills every shape with the source pixels lying under it; CLAMP would only act
        // outside the source bounds, which no shape reaches, and anti-aliasing smooths the curved
        // edges.
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

        // Rounds only the corners selected by the corner type; the rest is filled with plain rectangles
        float imageWidth = width - roundedCornersTransformation.margin;
        // imageWidth and imageHeight are the right and bottom edges, not sizes. Example: width
        // 100, height 80, radius 10, margin 5 gives edges 95 and 75, diameter 20, and a drawn box
        // from (5,5) to (95,75).
        float imageHeight = height - roundedCornersTransformation.margin;
        switch (roundedCornersTransformation.cornerType) {
            // A single rounded rectangle over the whole inset box rounds all four corners.
            case ALL:
                canvas.drawRoundRect(new RectF(roundedCornersTransformation.margin, roundedCornersTransformation.margin, imageWidth, imageHeight),
                        roundedCornersTransformation.radius, roundedCornersTransformation.radius, paint);
                break;
            // With the example numbers: (5,5)-(25,25) supplies the curve, (5,15)-(15,75) fills the
            // strip under it, and (15,5)-(95,75) covers the rest, so only the top-left corner is
            // curved.
            case TOP_LEFT:
                canvas.drawRoundRect(new RectF(roundedCornersTransformation.margin, roundedCornersTransformation.margin, roundedCornersTransformation.diameter + roundedCornersTransformation.margin, roundedCornersTransformation.diameter + roundedCornersTransformation.margin),
                        roundedCornersTransformation.radius, roundedCornersTransformation.radius, paint);
                canvas.drawRect(new RectF(roundedCornersTransformation.margin, roundedCornersTransformation.radius + roundedCornersTransformation.margin, roundedCornersTransformation.radius + roundedCornersTransformation.margin, imageHeight), paint);
                canvas.drawRect(new RectF(roundedCornersTransformation.radius + roundedCornersTransformation.margin, roundedCornersTransformation.margin, imageWidth, imageHeight), paint);
                break;
            // Mirror of TOP_LEFT: the corner square sits at the right edge, one rectangle covers
            // everything left of imageWidth minus radius, and another fills the strip below the
            // curve.
            case TOP_RIGHT:
                canvas.drawRoundRect(new RectF(imageWidth - roundedCornersTransformation.diameter, roundedCornersTransformation.margin, imageWidth, roundedCornersTransformation.diameter + roundedCornersTransformation.margin),
                        roundedCornersTransformation.radius, roundedCornersTransformation.radius, paint);
                canvas.drawRect(new RectF(roundedCornersTransformation.margin, roundedCornersTransformation.margin, imageWidth - roundedCornersTransformation.radius, imageHeight), paint);
                canvas.drawRect(new RectF(imageWidth - roundedCornersTransformation.radius, roundedCornersTransformation.radius + roundedCornersTransformation.margin, imageWidth, imageHeight), paint);
                break;
            // The corner square sits at the bottom-left; the first plain rectangle fills the strip
            // above the curve and the second covers everything right of margin plus radius.
            case BOTTOM_LEFT:
                canvas.drawRoundRect(new RectF(roundedCornersTransformation.margin, imageHeight - roundedCornersTransformation.diameter, roundedCornersTransformation.diameter + roundedCornersTransformation.margin, imageHeight),
                        roundedCornersTransformation.radius, roundedCornersTransformation.radius, paint);
                canvas.drawRect(new RectF(roundedCornersTransformation.margin, roundedCornersTransformation.margin, roundedCornersTransformation.diameter + roundedCornersTransformation.margin, imageHeight - roundedCornersTransformation.radius), paint);
                canvas.drawRect(new RectF(roundedCornersTransformation.radius + roundedCornersTransformation.margin, roundedCornersTransformation.margin, imageWidth, imageHeight), paint);
                break;
            // The corner square sits at the bottom-right; the plain rectangles cover the area left
            // of it and the strip above the curve, leaving the other three corners square.
            case BOTTOM_RIGHT:
                canvas.drawRoundRect(new RectF(imageWidth - roundedCornersTransformation.diameter, imageHeight - roundedCornersTransformation.diameter, imageWidth, imageHeight),
                        roundedCornersTransformation.radius, roundedCornersTransformation.radius, paint);
                canvas.drawRect(new RectF(roundedCornersTransformation.margin, roundedCornersTransformation.margin, imageWidth - roundedCornersTransformation.radius, imageHeight), paint);
                canvas.drawRect(new RectF(imageWidth - roundedCornersTransformation.radius, roundedCornersTransformation.margin, imageWidth, imageHeight - roundedCornersTransformation.radius), paint);
                break;
            // A band of diameter height across the full width curves both top corners, and a
            // rectangle starting radius below the top edge squares off the bottom of that band and
            // fills the rest.
            case TOP:
                canvas.drawRoundRect(new RectF(roundedCornersTransformation.margin, roundedCornersTransformation.margin, imageWidth, roundedCornersTransformation.diameter + roundedCornersTransformation.margin),
                        roundedCornersTransformation.radius, roundedCornersTransformation.radius, paint);
                canvas.drawRect(new RectF(roundedCornersTransformation.margin, roundedCornersTransformation.radius + roundedCornersTransformation.margin, imageWidth, imageHeight), paint);
                break;
            // A band of diameter height along the bottom curves both bottom corners, and a
            // rectangle reaching down to radius above the bottom covers everything else.
            case BOTTOM:
                canvas.drawRoundRect(new RectF(roundedCornersTransformation.margin, imageHeight - roundedCornersTransformation.diameter, imageWidth, imageHeight),
                        roundedCornersTransformation.radius, roundedCornersTransformation.radius, paint);
                canvas.drawRect(new RectF(roundedCornersTransformation.margin, roundedCornersTransformation.margin, imageWidth, imageHeight - roundedCornersTransformation.radius), paint);
                break;
            // A band of diameter width down the left side curves both left corners, and a
            // rectangle starting at margin plus radius squares its right half.
            case LEFT:
                canvas.drawRoundRect(new RectF(roundedCornersTransformation.margin, roundedCornersTransformation.margin, roundedCornersTransformation.diameter + roundedCornersTransformation.margin, imageHeight),
                        roundedCornersTransformation.radius, roundedCornersTransformation.radius, paint);
                canvas.drawRect(new RectF(roundedCornersTransformation.radius + roundedCornersTransformation.margin, roundedCornersTransformation.margin, imageWidth, imageHeight), paint);
                break;
            // A band of diameter width down the right side curves both right corners, and a
            // rectangle ending radius short of the right edge covers the rest.
            case RIGHT:
                canvas.drawRoundRect(new RectF(imageWidth - roundedCornersTransformation.diameter, roundedCornersTransformation.margin, imageWidth, imageHeight),
                        roundedCornersTransformation.radius, roundedCornersTransformation.radius, paint);
                canvas.drawRect(new RectF(roundedCornersTransformation.margin, roundedCornersTransformation.margin, imageWidth - roundedCornersTransformation.radius, imageHeight), paint);
                break;
            // Rounds every corner except the top-left: a bottom band and a right band give three
            // curves, and the rectangle (5,5)-(85,65) in the example covers the top-left square
            // along with the inner area.
            case OTHER_TOP_LEFT:
                canvas.drawRoundRect(new RectF(roundedCornersTransformation.margin, imageHeight - roundedCornersTransformation.diameter, imageWidth, imageHeight),
                        roundedCornersTransformation.radius, roundedCornersTransformation.radius, paint);
                canvas.drawRoundRect(new RectF(imageWidth - roundedCornersTransformation.diameter, roundedCornersTransformation.margin, imageWidth, imageHeight),
                        roundedCornersTransformation.radius, roundedCornersTransformation.radius, paint);
                canvas.drawRect(new RectF(roundedCornersTransformation.margin, roundedCornersTransformation.margin, imageWidth - roundedCornersTransformation.radius, imageHeight - roundedCornersTransformation.radius), paint);
                break;
            // Rounds every corner except the top-right: a left band and a bottom band supply the
            // three curves, and a rectangle from margin plus radius across to imageWidth covers
            // the top-right square.
            case OTHER_TOP_RIGHT:
                canvas.drawRoundRect(new RectF(roundedCornersTransformation.margin, roundedCornersTransformation.margin, roundedCornersTransformation.diameter + roundedCornersTransformation.margin, imageHeight),
                        roundedCornersTransformation.radius, roundedCornersTransformation.radius, paint);
                canvas.drawRoundRect(new RectF(roundedCornersTransformation.margin, imageHeight - roundedCornersTransformation.diameter, imageWidth, imageHeight),
                        roundedCornersTransformation.radius, roundedCornersTransformation.radius, paint);
                canvas.drawRect(new RectF(roundedCornersTransformation.margin + roundedCornersTransformation.radius, roundedCornersTransformation.margin, imageWidth, imageHeight - roundedCornersTransformation.radius), paint);
                break;
            // Rounds every corner except the bottom-left: a top band and a right band supply the
            // curves, and a rectangle down to imageHeight at the left covers the bottom-left
            // square.
            case OTHER_BOTTOM_LEFT:
                canvas.drawRoundRect(new RectF(roundedCornersTransformation.margin, roundedCornersTransformation.margin, imageWidth, roundedCornersTransformation.diameter + roundedCornersTransformation.margin),
                        roundedCornersTransformation.radius, roundedCornersTransformation.radius, paint);
                canvas.drawRoundRect(new RectF(imageWidth - roundedCornersTransformation.diameter, roundedCornersTransformation.margin, imageWidth, imageHeight),
                        roundedCornersTransformation.radius, roundedCornersTransformation.radius, paint);
                canvas.drawRect(new RectF(roundedCornersTransformation.margin, roundedCornersTransformation.margin + roundedCornersTransformation.radius, imageWidth - roundedCornersTransformation.radius, imageHeight), paint);
                break;
            // Rounds every corner except the bottom-right: a top band and a left band supply the
            // curves, and a rectangle from margin plus radius to both far edges covers the
            // bottom-right square.
            case OTHER_BOTTOM_RIGHT:
                canvas.drawRoundRect(new RectF(roundedCornersTransformation.margin, roundedCornersTransformation.margin, imageWidth, roundedCornersTransformation.diameter + roundedCornersTransformation.margin),
                        roundedCornersTransformation.radius, roundedCornersTransformation.radius, paint);
                canvas.drawRoundRect(new RectF(roundedCornersTransformation.margin, roundedCornersTransformation.margin, roundedCornersTransformation.diameter + roundedCornersTransformation.margin, imageHeight),
                        roundedCornersTransformation.radius, roundedCornersTransformation.radius, paint);
                canvas.drawRect(new RectF(roundedCornersTransformation.margin + roundedCornersTransformation.radius, roundedCornersTransformation.margin + roundedCornersTransformation.radius, imageWidth, imageHeight), paint);
                break;
            // Two corner squares give the top-left and bottom-right curves; the two overlapping
            // plain rectangles form a cross that fills the rest while leaving the top-right and
            // bottom-left corners square.
            case DIAGONAL_FROM_TOP_LEFT:
                canvas.drawRoundRect(new RectF(roundedCornersTransformation.margin, roundedCornersTransformation.margin, roundedCornersTransformation.diameter + roundedCornersTransformation.margin, roundedCornersTransformation.diameter + roundedCornersTransformation.margin),
                        roundedCornersTransformation.radius, roundedCornersTransformation.radius, paint);
                canvas.drawRoundRect(new RectF(imageWidth - roundedCornersTransformation.diameter, imageHeight - roundedCornersTransformation.diameter, imageWidth, imageHeight),
                        roundedCornersTransformation.radius, roundedCornersTransformation.radius, paint);

                canvas.drawRect(new RectF(roundedCornersTransformation.margin, roundedCornersTransformation.margin + roundedCornersTransformation.radius, imageWidth - roundedCornersTransformation.radius, imageHeight), paint);
                canvas.drawRect(new RectF(roundedCornersTransformation.margin + roundedCornersTransformation.radius, roundedCornersTransformation.margin, imageWidth, imageHeight - roundedCornersTransformation.radius), paint);
                break;
            // Mirror of DIAGONAL_FROM_TOP_LEFT: curves at the top-right and bottom-left, with two
            // offset rectangles covering the remaining area and the two square corners.
            case DIAGONAL_FROM_TOP_RIGHT:
                canvas.drawRoundRect(new RectF(imageWidth - roundedCornersTransformation.diameter, roundedCornersTransformation.margin, imageWidth, roundedCornersTransformation.diameter + roundedCornersTransformation.margin),
                        roundedCornersTransformation.radius, roundedCornersTransformation.radius, paint);

                canvas.drawRoundRect(new RectF(roundedCornersTransformation.margin, imageHeight - roundedCornersTransformation.diameter, roundedCornersTransformation.diameter + roundedCornersTransformation.margin, imageHeight),
                        roundedCornersTransformation.radius, roundedCornersTransformation.radius, paint);

                canvas.drawRect(new RectF(roundedCornersTransformation.margin, roundedCornersTransformation.margin, imageWidth - roundedCornersTransformation.radius, imageHeight - roundedCornersTransformation.radius), paint);
                canvas.drawRect(new RectF(roundedCornersTransformation.margin + roundedCornersTransformation.radius, roundedCornersTransformation.margin + roundedCornersTransformation.radius, imageWidth, imageHeight), paint);
                break;
            // Any corner type not listed above gets the same full rounded rectangle as ALL.
            default:
                canvas.drawRoundRect(new RectF(roundedCornersTransformation.margin, roundedCornersTransformation.margin, imageWidth, imageHeight),
                        roundedCornersTransformation.radius, roundedCornersTransformation.radius, paint);
                break;
        }

        // The new bitmap is wrapped by BitmapResource.obtain together with bitmapPool, so that
        // when Glide releases the resource the bitmap goes back to the pool; the original resource
        // is returned only if the two bitmaps compare equal.
        return bitmap.equals(result) ? resource : BitmapResource.obtain(result, bitmapPool);
    }

}
