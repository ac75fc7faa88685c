package im.crisp.client.internal.avatar;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.facebook.shimmer.ShimmerFrameLayout;

import im.crisp.client.internal.target.ImageTargetBase;
import im.crisp.client.internal.gallery.ZoomableImageView;

/**
 * A {@link ImageTargetBase} to display generic drawable/bitmap images.
 * <p>
 * Handles both regular ImageViews and {@link ZoomableImageView} instances; a {@link BitmapDrawable}
 * is handed to the zooming component as its bitmap.
 */
public final class DrawableImageTarget extends ImageTargetBase {
  public DrawableImageTarget(@NonNull AppCompatImageView imageView) {
    super(imageView);
  }

  public DrawableImageTarget(@NonNull AppCompatImageView imageView, @Nullable ShimmerFrameLayout shimmeringView) {
    super(imageView, shimmeringView);
  }

  @Override
  public void setAvatarDrawable(@NonNull AppCompatImageView imageView, @NonNull Drawable drawable) {
    // Zoomable views are checked first because they need their own setters rather than
    // setImageDrawable.
    if (imageView instanceof ZoomableImageView) {
      // ZoomableImageViews take bitmaps and other drawables through different setters
      if (drawable instanceof BitmapDrawable) {
        ((ZoomableImageView) imageView).setBitmap(((BitmapDrawable) drawable).getBitmap());
      } else {
        ((ZoomableImageView) imageView).setDrawable(drawable);
      }
    } else {
      // Plain image views take any drawable type directly.
      imageView.setImageDrawable(drawable);
    }
  }

  @Override
  public void setDefaultAvatar(@NonNull AppCompatImageView imageView) {
    // Clearing to null leaves the view empty, since generic images have no placeholder graphic.
    imageView.setImageDrawable(null);
  }
}
