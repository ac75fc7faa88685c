package im.crisp.client.internal.color;

import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;

/**
 * {@link SpanFactory} implementation for the markdown color extension. The factory holds the default color
 * for the {@link ForegroundColorSpan} provided by
 * {@link #getSpans(MarkwonConfiguration, RenderProps)} method, used when no color prop is set.
 */
public final class ColorSpanFactory implements SpanFactory {
  private final int color;

  public ColorSpanFactory(@ColorInt int color) {
    this.color = color;
  }

  @NonNull
  @Override
  public Object getSpans(@NonNull MarkwonConfiguration configuration, @NonNull RenderProps props) {
    // The COLOR prop, when set, takes priority over the default color given to the constructor.
    return new ForegroundColorSpan(props.getOrDefault(ColorProps.COLOR, color));
  }
}
