/*
 * Redraws a bitmap into a same-sized pooled bitmap, inset by a margin, with some or all corners
 * rounded, as a Glide transformation. transform validates the requested size and reads margin,
 * radius, diameter and cornerType through a cast of this instance. It then paints the source
 * through a shader onto shapes picked by the corner type and returns the result wrapped in a
 * pooled resource. The requested width and height only gate validity.
 */
package jp.wasabeef.glide.transformations;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.util.Util;

public abstract class BitmapTransformation implements Transformation<Bitmap> {

    public BitmapTransformation() {
    }

    @Override
    public final Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
        // Each size must be above zero or equal the original-size marker named in the message.
        // Otherwise the transform throws before touching the pool.
        if (!Util.isValidDimensions(outWidth, outHeight)) {
            throw new IllegalArgumentException("Cannot apply transformation on width: " + outWidth + " or height: " + outHeight + " less than or equal to zero and not Target.SIZE_ORIGINAL");
        } else {
            BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
            Bitmap toTransform = (Bitmap)resource.get();
            if (outWidth == -2147483648) {
                toTransform.getWidth();
            }

            if (outHeight == -2147483648) {
                toTransform.getHeight();
            }

            context.getApplicationContext();
            // The shape settings are read through this cast, so the transform only works when the
            // instance is a RoundedCornersTransformation; any other subclass throws
            // ClassCastException.
            RoundedCornersTransformation sc = (RoundedCornersTransformation)this;
            // The output takes the source's own size, not outWidth and outHeight, so a 100x80
            // source stays 100x80.
            int bitmapWidth = toTransform.getWidth();
            int bitmapHeight = toTransform.getHeight();
            Bitmap bitmap = bitmapPool.get(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
            // Marks the result as possibly non-opaque, so the margin and cut corners can show as
            // transparent.
            bitmap.setHasAlpha(true);
            // Copying the density keeps the result at the source's display scale.
            bitmap.setDensity(toTransform.getDensity());
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            // Both bitmaps share a size, so each shape shows exactly the source pixels beneath it.
            // CLAMP only affects areas past the source's edges.
            paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            // The drawable area is inset by margin on every side. For example, 100x80 with margin
            // 5 gives left and top 5, right 95 and bottom 75.
            float right = (float)bitmapWidth - (float)sc.margin;
            float bottom = (float)bitmapHeight - (float)sc.margin;
            RectF rectF;
            float start;
            // Draws the rounded shape for the corner type, by its declaration order
            switch(sc.cornerType.ordinal()) {
                // All four corners rounded by radius on the inset rectangle.
                case 0:
                    rectF = new RectF((float)sc.margin, (float)sc.margin, right, bottom);
                    canvas.drawRoundRect(rectF, (float)sc.radius, (float)sc.radius, paint);
                    break;
                // Only the top-left corner is rounded. A rounded square of side diameter sits
                // there, a strip radius wide fills the left edge below it, and a rectangle covers
                // everything to its right. With margin 5, radius 10 and diameter 20 on 100x80,
                // these are (5,5,25,25), (5,15,15,75) and (15,5,95,75).
                case 1:
                    rectF = new RectF((float)sc.margin, (float)sc.margin, (float)sc.margin + (float)sc.diameter, (float)sc.margin + (float)sc.diameter);
                    canvas.drawRoundRect(rectF, (float)sc.radius, (float)sc.radius, paint);
                    rectF = new RectF((float)sc.margin, (float)sc.margin + (float)sc.radius, (float)sc.margin + (float)sc.radius, bottom);
                    canvas.drawRect(rectF, paint);
                    rectF = new RectF((float)sc.margin + (float)sc.radius, (float)sc.margin, right, bottom);
                    canvas.drawRect(rectF, paint);
                    break;
                // Only the top-right corner is rounded. One rectangle fills everything left of
                // right minus radius, and a strip fills the right edge below the arc.
                case 2:
                    rectF = new RectF(right - (float)sc.diameter, (float)sc.margin, right, (float)sc.margin + (float)sc.diameter);
                    canvas.drawRoundRect(rectF, (float)sc.radius, (float)sc.radius, paint);
                    rectF = new RectF((float)sc.margin, (float)sc.margin, right - (float)sc.radius, bottom);
                    canvas.drawRect(rectF, paint);
                    rectF = new RectF(right - (float)sc.radius, (float)sc.margin + (float)sc.radius, right, bottom);
                    canvas.drawRect(rectF, paint);
                    break;
                // Only the bottom-left corner is rounded. A column above the arc and a rectangle
                // starting at margin plus radius square off the rest.
                case 3:
                    rectF = new RectF((float)sc.margin, bottom - (float)sc.diameter, (float)sc.margin + (float)sc.diameter, bottom);
                    canvas.drawRoundRect(rectF, (float)sc.radius, (float)sc.radius, paint);
                    start = (float)sc.margin;
                    rectF = new RectF(start, start, (float)sc.margin + (float)sc.diameter, bottom - (float)sc.radius);
                    canvas.drawRect(rectF, paint);
                    rectF = new RectF((float)sc.margin + (float)sc.radius, (float)sc.margin, right, bottom);
                    canvas.drawRect(rectF, paint);
                    break;
                // Only the bottom-right corner is rounded, with the strip above the arc on the
                // right edge.
                case 4:
                    rectF = new RectF(right - (float)sc.diameter, bottom - (float)sc.diameter, right, bottom);
                    canvas.drawRoundRect(rectF, (float)sc.radius, (float)sc.radius, paint);
                    rectF = new RectF((float)sc.margin, (float)sc.margin, right - (float)sc.radius, bottom);
                    canvas.drawRect(rectF, paint);
                    rectF = new RectF(right - (float)sc.radius, (float)sc.margin, right, bottom - (float)sc.radius);
                    canvas.drawRect(rectF, paint);
                    break;
                // Both top corners are rounded by a band of height diameter. A rectangle from
                // margin plus radius downward squares the bottom corners.
                case 5:
                    rectF = new RectF((float)sc.margin, (float)sc.margin, right, (float)sc.margin + (float)sc.diameter);
                    canvas.drawRoundRect(rectF, (float)sc.radius, (float)sc.radius, paint);
                    start = (float)sc.margin + (float)sc.radius;
                    rectF = new RectF((float)sc.margin, start, right, bottom);
                    canvas.drawRect(rectF, paint);
                    break;
                // Both bottom corners are rounded by a band along the bottom. The rest is filled
                // down to bottom minus radius.
                case 6:
                    rectF = new RectF((float)sc.margin, bottom - (float)sc.diameter, right, bottom);
                    canvas.drawRoundRect(rectF, (float)sc.radius, (float)sc.radius, paint);
                    start = (float)sc.margin;
                    rectF = new RectF(start, start, right, bottom - (float)sc.radius);
                    canvas.drawRect(rectF, paint);
                    break;
                // Both left corners are rounded by a column of width diameter. The rest is filled
                // from margin plus radius.
                case 7:
                    rectF = new RectF((float)sc.margin, (float)sc.margin, (float)sc.margin + (float)sc.diameter, bottom);
                    canvas.drawRoundRect(rectF, (float)sc.radius, (float)sc.radius, paint);
                    start = (float)sc.margin + (float)sc.radius;
                    rectF = new RectF(start, (float)sc.margin, right, bottom);
                    canvas.drawRect(rectF, paint);
                    break;
                // Both right corners are rounded by a column on the right edge.
                case 8:
                    rectF = new RectF(right - (float)sc.diameter, (float)sc.margin, right, bottom);
                    canvas.drawRoundRect(rectF, (float)sc.radius, (float)sc.radius, paint);
                    start = (float)sc.margin;
                    rectF = new RectF(start, start, right - (float)sc.radius, bottom);
                    canvas.drawRect(rectF, paint);
                    break;
                // All corners but the top-left are rounded, using bottom and right bands. The
                // filler rectangle reaches the top-left corner to square it.
                case 9:
                    rectF = new RectF((float)sc.margin, bottom - (float)sc.diameter, right, bottom);
                    canvas.drawRoundRect(rectF, (float)sc.radius, (float)sc.radius, paint);
                    rectF = new RectF(right - (float)sc.diameter, (float)sc.margin, right, bottom);
                    canvas.drawRoundRect(rectF, (float)sc.radius, (float)sc.radius, paint);
                    start = (float)sc.margin;
                    rectF = new RectF(start, start, right - (float)sc.radius, bottom - (float)sc.radius);
                    canvas.drawRect(rectF, paint);
                    break;
                // All corners but the top-right are rounded, using left and bottom bands. The
                // filler squares the top-right corner.
                case 10:
                    rectF = new RectF((float)sc.margin, (float)sc.margin, (float)sc.margin + (float)sc.diameter, bottom);
                    canvas.drawRoundRect(rectF, (float)sc.radius, (float)sc.radius, paint);
                    rectF = new RectF((float)sc.margin, bottom - (float)sc.diameter, right, bottom);
                    canvas.drawRoundRect(rectF, (float)sc.radius, (float)sc.radius, paint);
                    rectF = new RectF((float)sc.margin + (float)sc.radius, (float)sc.margin, right, bottom - (float)sc.radius);
                    canvas.drawRect(rectF, paint);
                    break;
                // All corners but the bottom-left are rounded, using top and right bands.
                case 11:
                    rectF = new RectF((float)sc.margin, (float)sc.margin, right, (float)sc.margin + (float)sc.diameter);
                    canvas.drawRoundRect(rectF, (float)sc.radius, (float)sc.radius, paint);
                    rectF = new RectF(right - (float)sc.diameter, (float)sc.margin, right, bottom);
                    canvas.drawRoundRect(rectF, (float)sc.radius, (float)sc.radius, paint);
                    rectF = new RectF((float)sc.margin, (float)sc.margin + (float)sc.radius, right - (float)sc.radius, bottom);
                    canvas.drawRect(rectF, paint);
                    break;
                // All corners but the bottom-right are rounded, using top and left bands.
                case 12:
                    rectF = new RectF((float)sc.margin, (float)sc.margin, right, (float)sc.margin + (float)sc.diameter);
                    canvas.drawRoundRect(rectF, (float)sc.radius, (float)sc.radius, paint);
                    rectF = new RectF((float)sc.margin, (float)sc.margin, (float)sc.margin + (float)sc.diameter, bottom);
                    canvas.drawRoundRect(rectF, (float)sc.radius, (float)sc.radius, paint);
                    rectF = new RectF((float)sc.margin + (float)sc.radius, (float)sc.margin + (float)sc.radius, right, bottom);
                    canvas.drawRect(rectF, paint);
                    break;
                // Top-left and bottom-right are rounded. The two fillers each reach one of the
                // other, square corners.
                case 13:
                    rectF = new RectF((float)sc.margin, (float)sc.margin, (float)sc.margin + (float)sc.diameter, (float)sc.margin + (float)sc.diameter);
                    canvas.drawRoundRect(rectF, (float)sc.radius, (float)sc.radius, paint);
                    rectF = new RectF(right - (float)sc.diameter, bottom - (float)sc.diameter, right, bottom);
                    canvas.drawRoundRect(rectF, (float)sc.radius, (float)sc.radius, paint);
                    rectF = new RectF((float)sc.margin, (float)sc.margin + (float)sc.radius, right - (float)sc.radius, bottom);
                    canvas.drawRect(rectF, paint);
                    rectF = new RectF((float)sc.margin + (float)sc.radius, (float)sc.margin, right, bottom - (float)sc.radius);
                    canvas.drawRect(rectF, paint);
                    break;
                // Top-right and bottom-left are rounded, and the fillers square the top-left and
                // bottom-right corners.
                case 14:
                    rectF = new RectF(right - (float)sc.diameter, (float)sc.margin, right, (float)sc.margin + (float)sc.diameter);
                    canvas.drawRoundRect(rectF, (float)sc.radius, (float)sc.radius, paint);
                    rectF = new RectF((float)sc.margin, bottom - (float)sc.diameter, (float)sc.margin + (float)sc.diameter, bottom);
                    canvas.drawRoundRect(rectF, (float)sc.radius, (float)sc.radius, paint);
                    rectF = new RectF((float)sc.margin, (float)sc.margin, right - (float)sc.radius, bottom - (float)sc.radius);
                    canvas.drawRect(rectF, paint);
                    rectF = new RectF((float)sc.margin + (float)sc.radius, (float)sc.margin + (float)sc.radius, right, bottom);
                    canvas.drawRect(rectF, paint);
                    break;
                // Any other ordinal rounds all four corners, like case 0.
                default:
                    rectF = new RectF((float)sc.margin, (float)sc.margin, right, bottom);
                    canvas.drawRoundRect(rectF, (float)sc.radius, (float)sc.radius, paint);
                    break;
            }

            // If the drawn bitmap equals the input, the original resource is returned. Otherwise
            // the new bitmap is wrapped in a resource tied to the pool.
            return toTransform.equals(bitmap) ? resource : BitmapResource.obtain(bitmap, bitmapPool);
        }
    }
}
