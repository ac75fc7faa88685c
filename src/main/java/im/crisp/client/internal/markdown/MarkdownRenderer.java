/*
 * Builds the Markwon instance used to render chat markdown and offers a check for images in a
 * parsed node tree. create derives the table colors from the text color and wires Glide image
 * loading through a store whose request manager starts GIFs as soon as they load. It registers the
 * markup, text color, view, core, image, Crisp, linkify and table plugins on a single builder.
 * hasImage does not use the Markwon setup and only walks commonmark nodes.
 */
package im.crisp.client.internal.markdown;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Preconditions;

import im.crisp.client.internal.markup.MarkupPlugin;
import im.crisp.client.internal.textcolor.TextColorPlugin;
import im.crisp.client.internal.view.ViewPlugin;

import io.noties.markwon.Markwon;
import io.noties.markwon.core.CorePlugin;
import io.noties.markwon.ext.tables.TablePlugin;
import io.noties.markwon.ext.tables.TableTheme;
import io.noties.markwon.image.AsyncDrawable;
import io.noties.markwon.image.glide.GlideImagesPlugin;
import io.noties.markwon.linkify.LinkifyPlugin;
import io.noties.markwon.utils.Dip;

import org.commonmark.node.Image;
import org.commonmark.node.Node;

/**
 * Helper class that creates the {@link Markwon} instance used to render markdown content.
 * <p>
 * It registers the plugins needed for content handling and formatting, including:
 * <ul>
 *   <li>Image handling with Glide</li>
 *   <li>Crisp-specific parsing/rendering customizations</li>
 *   <li>Text linkification</li>
 *   <li>Tables</li>
 * </ul>
 *
 */
public final class MarkdownRenderer {
  @NonNull
  public static Markwon create(
    @NonNull Context context,
    @NonNull View rootView,
    @ColorInt int textColor,
    @ColorInt int accentColor
  ) {
    final int primaryLinkColor = accentColor;
    final int primaryTextColor = textColor;
    // Only the RGB channels of the text color are kept, and each table color below applies its own
    // alpha.
    final int r = Color.red(primaryTextColor);
    final int g = Color.green(primaryTextColor);
    final int b = Color.blue(primaryTextColor);

    // Image plugin
    final GlideImagesPlugin imagePlugin = createImagePlugin(context);
    // Table colors are derived from the text color with different alphas
    Dip dip = new Dip(context.getResources().getDisplayMetrics().density);
    TableTheme.Builder tableThemeBuilder = new TableTheme.Builder();
    // Sizes go through Dip, so 4 and 1 are dp values converted with the display density, for
    // example to 8 and 2 pixels at density 2.
    tableThemeBuilder.a = dip.toPx(4);
    tableThemeBuilder.c = dip.toPx(1);
    // Alphas 0, 38 and 64 of 255 give the text color at 0%, about 15% and about 25% opacity.
    tableThemeBuilder.d = Color.argb(0, r, g, b);
    tableThemeBuilder.e = Color.argb(38, r, g, b);
    tableThemeBuilder.b = Color.argb(64, r, g, b);
    TableTheme tableTheme = new TableTheme(tableThemeBuilder);

    final Markwon.Builder builder = Markwon.a(context);
    builder.usePlugin(MarkupPlugin.create());
    builder.usePlugin(TextColorPlugin.create(context, primaryTextColor));
    builder.usePlugin(ViewPlugin.create(rootView));

    builder.usePlugin(new CorePlugin());
    builder.usePlugin(imagePlugin);
    // The text color goes to both TextColorPlugin and CrispMarkwonPlugin, while the accent color
    // goes only to CrispMarkwonPlugin, as its link color.
    builder.usePlugin(CrispMarkwonPlugin.ofColors(context, primaryTextColor, primaryLinkColor));
    builder.usePlugin(new LinkifyPlugin());
    builder.usePlugin(new TablePlugin(tableTheme));

    return builder.build();
  }

  /**
   * Recurses into both the first child and the next sibling, so it covers the node, its whole
   * subtree and every later sibling with their subtrees. For example, a paragraph holding text and
   * then an image returns true through the child path.
   */
  public static boolean hasImage(@NonNull Node node) {
    boolean currentNodeHasImage = node instanceof Image;
    Node childNode = node.getFirstChild();
    Node sibling = node.getNext();
    boolean hasChildImage = childNode != null && hasImage(childNode);
    boolean hasSiblingImage = sibling != null && hasImage(sibling);
    return currentNodeHasImage || hasChildImage || hasSiblingImage;
  }

  /**
   * Factory method to provide the plugin for image loading with Glide integration.
   *
   * @param context Context for image loading operations
   * @return Configured Markwon-specific Glide plugin
   */
  @NonNull
  private static GlideImagesPlugin createImagePlugin(@NonNull Context context) {
    GlideImagesPlugin.GlideStore store = new GlideImagesPlugin.GlideStore() {
      private final RequestManager requestManager;

      {
        // Runs when the store is created, before any load, so a null context fails here as a
        // NullPointerException with this message.
        Preconditions.checkNotNull(context,
          "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null "
            + "(which usually occurs when getActivity() is called before the Fragment is attached or after the"
            + " Fragment is destroyed).");
        // One request manager is obtained for this context and reused by every load and cancel
        // below.
        requestManager = Glide.get(context).e.get(context);
        // Starts animated GIFs as soon as they are loaded
        RequestListener<Object> gifPlayListener = new RequestListener<Object>() {
          @Override
          public boolean onResourceReady(
            @NonNull Object resource,
            @NonNull Object model,
            Target<Object> target,
            @NonNull DataSource dataSource,
            boolean isFirstResource
          ) {
            // Only a GifDrawable is touched, and it is started here when its b field is false, so
            // its animation plays without any further call.
            if (resource instanceof GifDrawable) {
              GifDrawable gifDrawable = (GifDrawable) resource;
              if (!gifDrawable.b) {
                gifDrawable.start();
              }
            }
            // Returning false from both callbacks keeps Glide's normal handling, so the target
            // still receives the resource or the failure.
            return false;
          }

          @Override
          public boolean onLoadFailed(
            @Nullable GlideException e,
            @Nullable Object model,
            @NonNull Target<Object> target,
            boolean isFirstResource
          ) {
            return false;
          }
        };
        // The listener is added once, at store creation, on the shared request manager.
        requestManager.i.add(gifPlayListener);
      }

      @NonNull
      @Override
      public RequestBuilder<Drawable> load(@NonNull AsyncDrawable drawable) {
        // Glide loads the destination string that the span factory gave the AsyncDrawable.
        return requestManager.load(drawable.getDestination());
      }

      @Override
      public void cancel(@NonNull Target<?> target) {
        requestManager.b(target);
      }
    };
    return new GlideImagesPlugin(store);
  }
}
