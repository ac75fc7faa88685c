/*
 * Shows operator avatars in an AppCompatImageView for ImageTargetBase, passing an optional
 * ShimmerFrameLayout through to the base. A loaded drawable goes straight to setImageDrawable, and
 * the default is the bundled operator avatar drawable. Unlike the generic drawable target, a
 * ZoomableImageView gets no separate bitmap path here.
 */
package im.crisp.client.internal.avatar;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;

import com.facebook.shimmer.ShimmerFrameLayout;

import im.crisp.client.R;
import im.crisp.client.internal.target.ImageTargetBase;

/**
 * A {@link ImageTargetBase} to display operator avatars.
 * <p>
 * Its default image is the Crisp operator avatar drawable.
 */
public final class OperatorAvatarTarget extends ImageTargetBase {
  public OperatorAvatarTarget(@NonNull AppCompatImageView imageView) {
    super(imageView);
  }

  public OperatorAvatarTarget(@NonNull AppCompatImageView imageView, @Nullable ShimmerFrameLayout shimmeringView) {
    super(imageView, shimmeringView);
  }

  @Override
  public void setDefaultAvatar(@NonNull AppCompatImageView imageView) {
    Resources resources = imageView.getResources();
    int drawableId = R.drawable.crisp_sdk_header_operator_avatar;
    // Resources come from the view itself, and the null theme resolves the drawable without theme
    // attributes.
    imageView.setImageDrawable(ResourcesCompat.getDrawable(resources, drawableId, null));
  }

  @Override
  public void setAvatarDrawable(@NonNull AppCompatImageView imageView, @NonNull Drawable drawable) {
    imageView.setImageDrawable(drawable);
  }
}
