/*
 * Draws a Markwon AsyncDrawable clipped to a rounded rectangle, optionally with a play button
 * layered over the loaded image. PlayButtonSpanFactory builds it with a 4dp radius converted to
 * pixels, the IS_VIDEO render prop, and one play button bitmap that the factory shares with every
 * drawable it creates.
 */
package im.crisp.client.internal.image;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.noties.markwon.image.AsyncDrawable;
import io.noties.markwon.image.AsyncDrawableLoader;
import io.noties.markwon.image.ImageSize;
import io.noties.markwon.image.ImageSizeResolver;

/**
 * Extension of Markwon's {@link AsyncDrawable} that displays images with rounded corners
 * and optional video play button overlay.
 *
 */
final class RoundedAsyncDrawable extends AsyncDrawable {
  private final int radius;
  private final boolean showPlayButton;
  private final BitmapDrawable playButton;

  public RoundedAsyncDrawable(
    @NonNull String destination,
    @NonNull AsyncDrawableLoader loader,
    @NonNull ImageSizeResolver imageSizeResolver,
    @Nullable ImageSize imageSize,
    int radius,
    @Nullable Boolean showPlayButton,
    @NonNull BitmapDrawable playButton
  ) {
    super(destination, loader, imageSizeResolver, imageSize);
    this.radius = radius;
    this.showPlayButton = showPlayButton != null && showPlayButton;
    this.playButton = playButton;
  }

  @Override
  public void draw(@NonNull Canvas canvas) {
    if (hasResult()) {
      Rect bounds = getBounds();
      Path path = new Path();
      // Width and height serve as the right and bottom edges, so bounds of (0, 0, 300, 200) give
      // the rect 0, 0, 300, 200, rounded by radius pixels at each corner.
      RectF rect = new RectF(bounds.left, bounds.top, bounds.width(), bounds.height());
      path.addRoundRect(rect, radius, radius, Path.Direction.CW);
      // Clipping comes before any drawing, so both the image and the play button are cut to the
      // rounded shape.
      canvas.clipPath(path);
      Drawable img = getResult();

      if (showPlayButton) {
        // The play button instance is shared, so its gravity and bounds are reset on every draw.
        // With CENTER gravity the bitmap keeps its own size and sits centred rather than
        // stretched.
        playButton.setGravity(Gravity.CENTER);
        playButton.setBounds(getBounds());
        Drawable[] layers = new Drawable[]{img, playButton};
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        // Forwarding this drawable's callback lets the loaded image, such as an animated GIF,
        // request redraws through this drawable's host.
        img.setCallback(getCallback());
        layerDrawable.draw(canvas);
        return;
      }

      img.draw(canvas);
    }
  }
}
