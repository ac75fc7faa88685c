package im.crisp.client.internal.image;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import im.crisp.client.internal.util.DisplayUtils;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;
import io.noties.markwon.core.MarkwonTheme;
import io.noties.markwon.image.AsyncDrawable;
import io.noties.markwon.image.AsyncDrawableSpan;
import io.noties.markwon.image.ImageProps;
import io.noties.markwon.image.ImageSpanFactory;

/**
 * Custom {@link ImageSpanFactory} that creates {@link AsyncDrawableSpan} instances
 * with support for video play button overlays and rounded corners.
 * <p>
 * The factory handles:
 * <ul>
 *   <li>Loading of the {@code crisp_play_button} drawable used as overlay for videos</li>
 *   <li>Rounded corners with a 4dp radius</li>
 *   <li>Video state detection through {@link VideoProps#IS_VIDEO}</li>
 * </ul>
 *
 */
public final class PlayButtonSpanFactory extends ImageSpanFactory {
  private final int size;
  private final BitmapDrawable playButton;

  public PlayButtonSpanFactory(@NonNull Context context) {
    // The 4dp corner radius is converted to px; at density 3.0 that is 12 px.
    size = DisplayUtils.dpToPx(context, 4);
    int playButtonDrawable = DisplayUtils.getDrawableId(context, "crisp_play_button");
    // When the resource is missing the id is 0 and playButton stays null. The cast assumes the
    // resource is a bitmap.
    playButton = playButtonDrawable != 0 ? (BitmapDrawable) ResourcesCompat.getDrawable(context.getResources(), playButtonDrawable, null) : null;
  }

  @NonNull
  @Override
  public Object getSpans(@NonNull MarkwonConfiguration configuration, @NonNull RenderProps props) {
    MarkwonTheme theme = configuration.a;
    AsyncDrawable asyncDrawable = new RoundedAsyncDrawable(
      ImageProps.a.a(props),
      configuration.b,
      configuration.f,
      props.get(ImageProps.c),
      size,
      props.get(VideoProps.IS_VIDEO),
      playButton
    );
    // The last flag is true when the image sits inside a link.
    return new AsyncDrawableSpan(theme, asyncDrawable, props.getOrDefault(ImageProps.b, Boolean.FALSE));
  }
}
