/*
 * Customizes Markwon rendering for the SDK. It registers one PlayButtonSpanFactory and one
 * ImageNodeVisitor for both Image and VideoImageNode, so the visitor always finds the factory it
 * looks up under VideoImageNode. It also fills the theme with the text color, the link color and a
 * translucent text color derived in the constructor.
 */
package im.crisp.client.internal.markdown;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import im.crisp.client.internal.image.ImageDestinationNormalizer;
import im.crisp.client.internal.image.ImageNodeVisitor;
import im.crisp.client.internal.image.PlayButtonSpanFactory;
import im.crisp.client.internal.image.VideoImageNode;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.MarkwonSpansFactory;
import io.noties.markwon.MarkwonVisitor;
import io.noties.markwon.core.MarkwonTheme;

import java.lang.ref.WeakReference;

import org.commonmark.node.Image;

/**
 * General purpose {@link AbstractMarkwonPlugin} implementation for Crisp SDK.
 * <p>
 * Provides common customizations to text rendering to apply Crisp
 * specific parsing/rendering customizations.
 *
 */
public final class CrispMarkwonPlugin extends AbstractMarkwonPlugin {
  private final WeakReference<Context> contextRef;
  @ColorInt
  private final int color;
  @ColorInt
  private final int linkColor;
  @ColorInt
  private final int translucentColor;

  @NonNull
  public static CrispMarkwonPlugin ofContext(@NonNull Context context) {
    // With -1 (0xFFFFFFFF, opaque white) for both colors, the translucent color becomes white at
    // alpha 51.
    return new CrispMarkwonPlugin(context, -1, -1);
  }

  @NonNull
  public static CrispMarkwonPlugin ofColors(
    @NonNull Context context,
    @ColorInt int primaryTextColor,
    @ColorInt int primaryLinkColor
  ) {
    return new CrispMarkwonPlugin(context, primaryTextColor, primaryLinkColor);
  }

  public CrispMarkwonPlugin(@NonNull Context context, @ColorInt int textColor, @ColorInt int linkColor) {
    this.contextRef = new WeakReference<>(context);
    this.color = textColor;
    this.linkColor = linkColor;
    // Alpha 51 of 255 is 20% opacity over the text color's own RGB. For example, a text color of
    // 0xFF336699 gives 0x33336699.
    this.translucentColor = Color.argb(51, Color.red(textColor), Color.green(textColor), Color.blue(textColor));
  }

  @Override
  public void configureConfiguration(@NonNull MarkwonConfiguration.Builder builder) {
    builder.f = new ImageDestinationNormalizer();
  }

  @Override
  public void configureSpansFactory(@NonNull MarkwonSpansFactory.Builder builder) {
    // The context is held only weakly, so this step relies on it still being reachable when
    // Markwon builds its span factories.
    PlayButtonSpanFactory playButtonSpanFactory = new PlayButtonSpanFactory(contextRef.get());
    builder.a(Image.class, playButtonSpanFactory);
    // ImageNodeVisitor looks up its factory under VideoImageNode; without this entry, images
    // render only their children.
    builder.a(VideoImageNode.class, playButtonSpanFactory);
  }

  @Override
  public void configureTheme(@NonNull MarkwonTheme.Builder builder) {
    builder.k = 0;
    builder.a = linkColor;
    builder.d = translucentColor;
    builder.f = color;
    builder.h = translucentColor;
    builder.g = color;
    builder.i = translucentColor;
  }

  @Override
  public void configureVisitor(@NonNull MarkwonVisitor.Builder builder) {
    ImageNodeVisitor imageNodeRenderer = new ImageNodeVisitor();
    // Plain Image nodes share this visitor, which marks them with IS_VIDEO false.
    builder.on(Image.class, imageNodeRenderer);
    builder.on(VideoImageNode.class, imageNodeRenderer);
  }
}
