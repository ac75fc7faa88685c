package im.crisp.client.internal.image;

import androidx.annotation.NonNull;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.MarkwonSpansFactory;
import io.noties.markwon.MarkwonVisitor;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;
import io.noties.markwon.image.ImageProps;
import io.noties.markwon.image.destination.ImageDestinationProcessor;

import org.commonmark.node.Image;
import org.commonmark.node.Link;

/**
 * Custom {@link MarkwonVisitor.NodeVisitor} implementation for rendering the image nodes supported by Crisp.
 * <p>
 * Primary differences implemented:
 * <ul>
 *   <li>Uses the span factory registered for {@link VideoImageNode}</li>
 *   <li>Marks video images through {@link VideoProps#IS_VIDEO}</li>
 * </ul>
 *
 */
public class ImageNodeVisitor implements MarkwonVisitor.NodeVisitor<Image> {
  @Override
  public void visit(@NonNull MarkwonVisitor visitor, @NonNull Image image) {
    MarkwonSpansFactory spansFactory = visitor.configuration().g;

    // Without a span factory for video image nodes, only the children are rendered
    SpanFactory spanFactory = spansFactory.a(VideoImageNode.class);
    if (spanFactory == null) {
      visitor.e(image);
      return;
    }

    // The length is recorded before the children so the span covers exactly the text this image
    // adds.
    final int length = visitor.length();

    // obtain resulting text
    visitor.e(image);

    // if length didn't change, it means that during visiting, contents of the image was empty
    // it also means that we have to append an object replacement character to indicate that we have an image
    if (length == visitor.length()) {
      // U+FFFC is the object replacement character, a one-char placeholder the span can attach to.
      visitor.builder().append('\uFFFC');
    }

    final MarkwonConfiguration configuration = visitor.configuration();

    final boolean hasLinkParent = image.getParent() instanceof Link;

    final ImageDestinationProcessor destinationProcessor = configuration.e;

    // The processed destination is what gets stored below.
    final String destination = destinationProcessor.process(image.getDestination());

    final RenderProps renderProps = visitor.renderProps();

    renderProps.set(ImageProps.a, destination);
    renderProps.set(ImageProps.b, hasLinkParent);
    // A null size means the image is sized by the resolver with no explicit dimensions.
    renderProps.set(ImageProps.c, null);

    // The prop is always set, including to false, so values from other nodes cannot leak through.
    final boolean isVideo = image instanceof VideoImageNode && ((VideoImageNode) image).getVideo();
    renderProps.set(VideoProps.IS_VIDEO, isVideo);

    visitor.setSpans(length, spanFactory.getSpans(configuration, renderProps));
  }
}
