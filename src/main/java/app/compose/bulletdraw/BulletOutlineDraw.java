/*
 * Draws one bullet for a CustomBulletSpan: invoke asks the span's shape for an outline at the
 * stored size, with a layout direction taken from dirSign and the span's density. It then paints
 * that outline with the given Paint, starting at offsetX and centred vertically on centerY. Each
 * of the three outline kinds has its own drawing branch, and any other kind throws.
 */
package app.compose.bulletdraw;

import text.ValueUtils;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.RoundRect;
import androidx.compose.ui.geometry.RoundRectKt;
import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.platform.style.CustomBulletSpan;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Draws the outline of a custom bullet shape onto the canvas.
 */
public final class BulletOutlineDraw implements Function0 {
    public final Canvas canvas;
    /**
     * Vertical midpoint of the bullet; every branch places the outline half its vertical span
     * above and below this value.
     */
    public final float centerY;
    /**
     * Its sign picks Ltr or Rtl, and the rounded-rectangle branch also multiplies a horizontal
     * extent by it, so 1 or -1 keeps that extent's magnitude and other values scale it.
     */
    public final int dirSign;
    public final int offsetX;
    public final Paint paint;
    public final CustomBulletSpan span;
    public final long size;

    public BulletOutlineDraw(CustomBulletSpan customBulletSpan, long size, int dirSign, Canvas canvas, Paint paint, int offsetX, float centerY) {
        this.span = customBulletSpan;
        this.size = size;
        this.dirSign = dirSign;
        this.canvas = canvas;
        this.paint = paint;
        this.offsetX = offsetX;
        this.centerY = centerY;
    }

    @Override
    public final Object invoke() {
        CustomBulletSpan customBulletSpan = this.span;
        Shape shape = customBulletSpan.a;
        // Zero also maps to Rtl, because only values above zero select Ltr.
        int direction = this.dirSign;
        // A positive direction sign means left-to-right layout
        LayoutDirection layoutDirection = direction > 0 ? LayoutDirection.Ltr : LayoutDirection.Rtl;
        Density density = customBulletSpan.d;
        Outline outline = shape.a(this.size, layoutDirection, density);
        float left = this.offsetX;
        boolean isGeneric = outline instanceof Outline.Generic;
        Canvas canvas = this.canvas;
        Paint paint = this.paint;
        float centerY = this.centerY;
        if (isGeneric) {
            // save and restore scope the translation, so later drawing on the same canvas is not
            // shifted.
            canvas.save();
            Path path = ((Outline.Generic) outline).a;
            Rect bounds = path.getBounds();
            // Example: centerY 20 and a bounds span of 10 give a y translation of 15, with x moved
            // to offsetX.
            canvas.translate(left, centerY - ((bounds.d - bounds.b) / 2.0f));
            // Only an AndroidPath exposes the platform path that Canvas.drawPath needs; other Path
            // implementations raise UnsupportedOperationException.
            if (!(path instanceof AndroidPath)) {
                throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
            }
            canvas.drawPath(((AndroidPath) path).a, paint);
            canvas.restore();
        } else if (outline instanceof Outline.Rounded) {
            RoundRect roundRect = ((Outline.Rounded) outline).a;
            // When RoundRectKt.c holds, one drawRoundRect call is enough; otherwise the shape
            // becomes a path and is drawn translated, like the generic case.
            if (RoundRectKt.c(roundRect)) {
                long cornerRadius = roundRect.e;
                // The radius is the upper 32 bits of the packed long reinterpreted as a float bit
                // pattern, used for both the x and y radius.
                float radius = Float.intBitsToFloat((int) (cornerRadius >> 32));
                // Example: centerY 20 and roundRect.a() of 8 give top 16 and bottom 24; with
                // offsetX 10, roundRect.b() of 6 and direction -1, the right argument is 4.
                canvas.drawRoundRect(left, centerY - (roundRect.a() / 2.0f), (roundRect.b() * direction) + left, centerY + (roundRect.a() / 2.0f), radius, radius, paint);
            } else {
                AndroidPath androidPath = new AndroidPath();
                Path.t(androidPath, roundRect);
                canvas.save();
                canvas.translate(left, centerY - (roundRect.a() / 2.0f));
                canvas.drawPath(androidPath.a, paint);
                canvas.restore();
            }
        } else {
            // An outline of any kind other than the three handled here ends in
            // NoWhenBranchMatchedException instead of drawing nothing.
            if (!(outline instanceof Outline.Rectangle)) {
                throw new NoWhenBranchMatchedException(0);
            }
            Rect rect = ((Outline.Rectangle) outline).a;
            // Example: a vertical span of 12 at centerY 30 gives top 24 and bottom 36.
            float halfHeight = (rect.d - rect.b) / 2.0f;
            canvas.drawRect(left, centerY - halfHeight, ValueUtils.scaleOffset(rect.c, rect.a, direction, left), centerY + halfHeight, paint);
        }
        return Unit.a;
    }
}
