/*
 * Shows one image that can be pinch-zoomed and then panned. setImageURL stores a URL and requests
 * layout; onMeasure starts a Glide load into a DrawableImageTarget while no image is set.
 * setBitmap fits a scaled bitmap into the width and cropHeight, centres it and reports its bottom
 * edge to the listener. A touch listener exists only when that fit is below full size: it feeds a
 * scale detector, and after the first pinch also a scroll detector that pans within bounds. Zoom
 * steps re-render the source at the new scale and place it with a translate-only matrix.
 */
package im.crisp.client.internal.gallery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import im.crisp.client.internal.utils.DisplayUtils;
import im.crisp.client.internal.avatar.DrawableImageTarget;

import java.lang.ref.WeakReference;

public final class ZoomableImageView extends AppCompatImageView {

    private static final long MAX_BITMAP_BYTES = 64_000_000;

    /**
     * Values of fitMode: FIT_WIDTH when the width ratio is the smaller one, so zoomAt clamps the
     * image horizontally; FIT_HEIGHT otherwise, clamping it vertically.
     */
    private static final int FIT_WIDTH = 0;

    private static final int FIT_HEIGHT = 1;

    /**
     * Shared by every instance and computed once, from the first context, as 98 dp in pixels; it
     * is subtracted from the view height to get cropHeight.
     */
    private static int bottomInset = 0;

    /**
     * Set only through setListener, and notifyZoomed and notifyPosition call get() on it directly,
     * so setListener must run before a bitmap is set or a pinch starts.
     */
    private WeakReference<ZoomListener> listenerRef;

    private DrawableImageTarget imageLoadHelper;

    private ScaleGestureDetector scaleDetector;

    private GestureDetector gestureDetector;

    private RequestManager requestManager;

    private String imageUrl;

    /**
     * While false and a URL is present, onMeasure issues a load on each measure pass.
     */
    private boolean imageSet;

    /**
     * True from the first scale gesture until the next fitToView; while true the touch listener
     * also feeds the scroll detector.
     */
    private boolean zoomed;

    // Orientation of the bitmap - the dimension it's touching
    private int fitMode;

    /**
     * Source at original size; every fit and zoom renders from it, so rounding from earlier steps
     * does not build up.
     */
    private Bitmap bitmap;

    /**
     * Lower zoom bound, the smaller of the width and full-height ratios; set only when fitScale is
     * below 1.
     */
    private float minScale;

    /**
     * Upper zoom bound; equal to 1 / minScale.
     */
    private float maxScale;

    /**
     * Scale that fits the whole bitmap inside the width and cropHeight; at 1 or above there is no
     * zoom support.
     */
    private float fitScale;

    /**
     * Top-left of the rendered image in view pixels, used as the matrix translation and as the
     * base for focus and pan math.
     */
    private float shiftX;

    private float shiftY;

    private int originWidth;

    private int originHeight;

    private int screenWidth;

    private int screenHeight;

    /**
     * View height minus bottomInset; the fitted image is centred within it.
     */
    private int cropHeight;

    // Page index reported back to the listener
    private int position;

    // Scaling of the bitmap after resize
    private float currentScale;

    public ZoomableImageView(@NonNull final Context context, final AttributeSet attr) {
        super(context, attr);

        initialize(context);
    }

    public ZoomableImageView(@NonNull final Context context, final AttributeSet attr, final int defStyle) {
        super(context, attr, defStyle);

        initialize(context);
    }

    public ZoomableImageView(@NonNull final Context context) {
        super(context, null);

        initialize(context);
    }

    /**
     * Reads the measured size, so the view must have been measured first; measure, fit, then
     * notify, because fitToView and notifyPosition use the sizes and scales measureImage sets.
     */
    public void setBitmap(@NonNull final Bitmap bitmap) {
        this.bitmap = bitmap;
        this.imageSet = true;
        this.measureImage();
        this.fitToView();
        this.notifyPosition();
    }

    /**
     * Shows the drawable as given, with no fitting or zoom state; marking imageSet stops onMeasure
     * from starting another load.
     */
    public void setDrawable(@NonNull final Drawable drawable) {
        ZoomableImageView.this.setImageDrawable(drawable);
        this.imageSet = true;
    }

    /**
     * Cancelling the target's request and resetting it first keeps a pending load for the previous
     * URL from filling this view; requestLayout leads to onMeasure, which starts the new load.
     */
    public void setImageURL(@NonNull final String imageUrl) {
        this.requestManager.clear(this.imageLoadHelper);
        this.imageLoadHelper.reset();

        this.imageSet = false;
        this.imageUrl = imageUrl;
        this.requestLayout();
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (imageUrl != null && !imageSet) {
            final RequestBuilder<Drawable> requestBuilder = this.requestManager.load(imageUrl);
            requestBuilder.z(imageLoadHelper, requestBuilder);
        }
    }

    public void setListener(@Nullable final ZoomListener listener) {
        this.listenerRef = new WeakReference<>(listener);
    }

    public void setPosition(final int position) {
        this.position = position;
    }

    // MARK: - Private APIs

    private void initialize(@NonNull final Context context) {
        if (bottomInset == 0) {
            bottomInset = DisplayUtils.dpToPx(context, 98);
        }

        this.requestManager = Glide.with(context);
        this.imageLoadHelper = new DrawableImageTarget(this);
        // MATRIX lets setImageMatrix place the bitmap; the zoom code only translates, since
        // scaling is done by re-rendering the bitmap.
        this.setScaleType(ScaleType.MATRIX);
        this.initGestures(context);
    }

    private void initGestures(@NonNull final Context context) {
        this.scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        this.gestureDetector = new GestureDetector(context, new GestureListener());
    }

    private void notifyZoomed() {
        this.zoomed = true;
        this.updateTouchListener();

        final ZoomListener listener = this.listenerRef.get();
        if (listener != null) {
            listener.onZoomed(this);
        }
    }

    private void notifyPosition() {
        final ZoomListener listener = this.listenerRef.get();
        if (listener != null) {
            final float imageHeight = originHeight * fitScale;
            // Offset is the bottom edge of the fitted image within cropHeight: its height plus the
            // gap above it. E.g. originHeight 3000, fitScale 0.25 and cropHeight 1800 give
            // imageHeight 750 and offset 750 + 525 = 1275.
            final int offset = (int) (imageHeight + (cropHeight - imageHeight) / 2.0f);

            listener.onOffsetChanged(this.position, offset);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void updateTouchListener() {
        // Below 1 the image was shrunk to fit, so zooming is possible; otherwise the listener is
        // removed and this view does not handle touches.
        if (this.fitScale < 1.0f) {
            this.setOnTouchListener((view, event) -> {
                final boolean scaled = this.scaleDetector.onTouchEvent(event);
                if (this.zoomed) {
                    // The non-short-circuit | makes sure the gesture detector sees every event
                    // even when the scale detector reports handling it.
                    return scaled | this.gestureDetector.onTouchEvent(event);
                } else {
                    return scaled;
                }
            });
        } else {
            this.setOnTouchListener(null);
        }
    }

    private void measureImage() {
        this.screenWidth = this.getMeasuredWidth();
        this.screenHeight = this.getMeasuredHeight();

        // Crop height excludes the bottom inset
        this.cropHeight = this.screenHeight - bottomInset;

        this.originWidth = this.bitmap.getWidth();
        this.originHeight = this.bitmap.getHeight();

        // E.g. a 4000 x 3000 bitmap in a 1000 x 2000 view with bottomInset 200 gives cropHeight
        // 1800 and fitScale min(0.25, 0.6) = 0.25.
        this.fitScale = Math.min((float) this.screenWidth / this.originWidth, (float) this.cropHeight / this.originHeight);
        // minScale, maxScale and fitMode are not updated on this path and keep any earlier values.
        if (this.fitScale >= 1.0f) {
            return;
        }

        // Image is larger than the view. Enable zooming.
        final float scaleX = (float) this.screenWidth / this.originWidth;
        // Uses the full screenHeight, not cropHeight, so minScale can differ from fitScale.
        final float scaleY = (float) this.screenHeight / this.originHeight;

        this.minScale = Math.min(scaleX, scaleY);
        // Exact float comparison works here because minScale is one of the two values; in the
        // example, minScale is 0.25 from the width, so FIT_WIDTH.
        this.fitMode = this.minScale ==  scaleX ? FIT_WIDTH : FIT_HEIGHT;

        // In the example max(4, 1.5) = 4.
        this.maxScale = Math.max((float) this.originWidth / this.screenWidth, (float) this.originHeight / this.screenHeight);
    }

    /**
     * Returns to the fitted, centred state: zoom off, touch listener rebuilt, bitmap rendered at
     * fitScale and translated to the centre of the width and cropHeight.
     */
    public void fitToView() {
        this.zoomed = false;
        this.updateTouchListener();

        this.currentScale = this.fitScale;

        // Create a matrix for the manipulation
        final Matrix matrix = new Matrix();
        matrix.setScale(this.currentScale, this.currentScale);
        // Scaling is done in the bitmap rather than in the matrix, so the image matrix only needs
        // a translation; filter false skips bilinear filtering.
        this.setImageBitmap(Bitmap.createBitmap(this.bitmap, 0, 0, this.originWidth, this.originHeight, matrix, false));

        // Starting offset to create centering effect
        this.shiftX = (this.screenWidth - this.originWidth * this.currentScale) / 2;
        // In the example, shiftX is (1000 - 1000) / 2 = 0 and shiftY is (1800 - 750) / 2 = 525.
        this.shiftY = (this.cropHeight - this.originHeight * this.currentScale) / 2;

        // Center the image
        final Matrix vMatrix = new Matrix();
        vMatrix.setTranslate(this.shiftX, this.shiftY);
        this.setImageMatrix(vMatrix);

        this.imageSet = true;
    }

    /**
     * Renders the source at nextScale, then shifts it so the point under the pinch focus stays
     * under it, clamping only along fitMode's axis; midX and midY are view coordinates.
     */
    private void zoomAt(final float nextScale, final float midX, final float midY) {
        // Create a matrix for the manipulation
        final Matrix size = new Matrix();
        size.setScale(nextScale, nextScale);
        final long bytesPerPixel = this.bitmap.getRowBytes() / this.originWidth;
        // Bytes per pixel comes from integer division of the row stride by the width, 4 for
        // ARGB_8888. E.g. 4000 x 3000 at 4 bytes is 48,000,000 at scale 1.0, allowed, but 4800 x
        // 3600 x 4 = 69,120,000 at 1.2 is skipped.
        final long scaledBytes = Math.round(this.originWidth * nextScale) * (long) Math.round(this.originHeight * nextScale) * bytesPerPixel;
        // Zoom steps whose bitmap would take 64 MB or more are ignored, so the scale and the
        // shift stay unchanged.
        if (scaledBytes >= MAX_BITMAP_BYTES) {
            return;
        }
        final Bitmap bitmap = Bitmap.createBitmap(this.bitmap, 0, 0, this.originWidth, this.originHeight, size, false);
        this.setImageBitmap(bitmap);

        // Focus point relative to the image origin
        final int prevCenterX = (int) (midX - this.shiftX);
        // The int casts truncate the focus point to whole pixels.
        final int prevCenterY = (int) (midY - this.shiftY);

        // Focus point at the new scale
        final float newCenterX = prevCenterX / this.currentScale * nextScale;
        // E.g. a focus 100 px right of the image origin at scale 0.25 maps to 100 / 0.25 * 0.5 =
        // 200 at scale 0.5, so vLeft becomes shiftX - 100 and that point stays under the fingers.
        final float newCenterY = prevCenterY / this.currentScale * nextScale;

        // Reposition new image
        float vLeft = this.shiftX - ((int) newCenterX - prevCenterX);
        float vTop = this.shiftY - ((int) newCenterY - prevCenterY);

        // Bounds checking
        final int scaledWidth = (int) (this.originWidth * nextScale);
        final int scaledHeight = (int) (this.originHeight * nextScale);
        // Only the axis that set minScale is kept between screen - scaled and 0; the other axis
        // follows the focus without clamping.
        switch (this.fitMode) {
            case FIT_WIDTH:
                if (vLeft < this.screenWidth - scaledWidth) {
                    vLeft = this.screenWidth - scaledWidth;
                } else if (vLeft > 0) {
                    vLeft = 0.0f;
                }
                break;
            case FIT_HEIGHT:
                if (vTop < this.screenHeight - scaledHeight) {
                    vTop = this.screenHeight - scaledHeight;
                } else if (vTop > 0) {
                    vTop = 0.0f;
                }
                break;
        }

        // Transform image
        final Matrix vMatrix = new Matrix();
        vMatrix.setTranslate(vLeft, vTop);
        this.setImageMatrix(vMatrix);

        // Updated only after the new position is computed, since the focus math needs the previous
        // scale and shift.
        this.currentScale = nextScale;
        this.shiftX = vLeft;
        this.shiftY = vTop;
    }

    /**
     * onScroll distances are the previous minus the current finger position, hence the
     * subtraction. An image at least as large as the view may not leave a gap at either edge; a
     * smaller one must stay fully inside. Bounds use the full screenHeight.
     */
    private void clampTranslation(float distanceX, float distanceY) {
        float left = this.shiftX - distanceX;
        float top = this.shiftY - distanceY;

        final int scaledWidth = (int) (this.originWidth * this.currentScale);
        final int scaledHeight = (int) (this.originHeight * this.currentScale);

        if (scaledWidth >= this.screenWidth) {
            if (left >= 0.0f) {
                left = 0.0f;
            } else if (left < this.screenWidth - scaledWidth) {
                left = this.screenWidth - scaledWidth;
            }
        } else {
            if (left <= 0.0f) {
                left = 0.0f;
            } else if (left > this.screenWidth - scaledWidth) {
                left = this.screenWidth - scaledWidth;
            }
        }

        // E.g. scaledHeight 2500 in a 2000-high view keeps top between -500 and 0; scaledHeight
        // 1500 keeps it between 0 and 500.
        if (scaledHeight >= this.screenHeight) {
            if (top >= 0.0f) {
                top = 0.0f;
            } else if (top < this.screenHeight - scaledHeight) {
                top = this.screenHeight - scaledHeight;
            }
        } else {
            if (top <= 0.0f) {
                top = 0.0f;
            } else if (top > this.screenHeight - scaledHeight) {
                top = this.screenHeight - scaledHeight;
            }
        }

        final Matrix vMatrix = new Matrix();
        vMatrix.setTranslate(left, top);
        this.setImageMatrix(vMatrix);

        this.shiftX = left;
        this.shiftY = top;
    }

    // MARK: - Subtypes

    public class ScaleListener extends  ScaleGestureDetector.SimpleOnScaleGestureListener {

        /**
         * The first pinch switches to zoom mode, which adds panning to the touch listener and
         * calls onZoomed. The new scale is the current one times the detector's step factor,
         * clamped to minScale..maxScale; e.g. 0.25 * 1.1 = 0.275.
         */
        @Override
        public boolean onScale(@NonNull ScaleGestureDetector detector) {
            if (!ZoomableImageView.this.zoomed) {
                // Switch to zoom mode
                ZoomableImageView.this.notifyZoomed();
            }

            // Scale image
            final float nextScale = ZoomableImageView.this.currentScale * detector.getScaleFactor();

            // Make sure we aren't zooming beyond limits
            final float bound = Math.max(
                ZoomableImageView.this.minScale,
                Math.min(nextScale, ZoomableImageView.this.maxScale)
            );

            // Zooms image
            ZoomableImageView.this.zoomAt(
                bound,
                detector.getFocusX(),
                detector.getFocusY()
            );
            // Returning true marks the step as handled, so the detector measures the next factor
            // from this point.
            return true;
        }
    }

    /**
     * Reached only while zoomed, because the touch listener passes events to the gesture detector
     * only then.
     */
    public class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onScroll(
            @NonNull MotionEvent event,
            @NonNull MotionEvent event1,
            float distanceX, float distanceY
        ) {
            // Scroll image while panning
            ZoomableImageView.this.clampTranslation(distanceX, distanceY);
            return true;
        }
    }

    /**
     * onZoomed fires on the first scale gesture after each fit; onOffsetChanged sends the page
     * position and the fitted image's bottom edge in view pixels each time a bitmap is set.
     */
    public interface ZoomListener {

        void onZoomed(@NonNull ZoomableImageView imageView);

        void onOffsetChanged(final int position, final int offset);
    }
}
