/*
 * Markwon plugin that joins the dollar-based inline parser, color spans and smiley images to
 * markdown rendering. Its configure hooks install an InlineParserExtension, a ColorSpanFactory
 * built with smileySize, and a SmileyNodeVisitor for ColorNode. They also set the configuration
 * builder's d field to a UrlLinkResolver. Through the registry callback it adds one
 * SmileyTextListener to the core plugin's e list. processMarkdown stores the trimmed markdown
 * length in that listener before rendering, and the listener then adds an image span for each
 * smiley found in every piece of text the core plugin reports.
 */
package im.crisp.client.internal.markdown2;

import android.content.Context;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.MarkwonPlugin;
import io.noties.markwon.MarkwonSpansFactory;
import io.noties.markwon.MarkwonVisitor;
import io.noties.markwon.SpannableBuilder;
import io.noties.markwon.core.CorePlugin;

import java.lang.ref.WeakReference;
import java.util.Collections;

import org.commonmark.parser.Parser;

import im.crisp.client.internal.color.ColorNode;
import im.crisp.client.internal.color.ColorProps;
import im.crisp.client.internal.color.ColorSpanFactory;
import im.crisp.client.internal.links.UrlLinkResolver;
import im.crisp.client.internal.smiley.Smiley;
import im.crisp.client.internal.smiley.SmileySpan;

public final class SmileyPlugin extends AbstractMarkwonPlugin {

    /**
     * One listener per plugin, reused for every render; its size is overwritten by each
     * processMarkdown call, so it holds the value for the most recent markdown.
     */
    private final SmileyTextListener textListener;
    /**
     * Set to -1 by the create overloads that take no size, and passed unchanged to
     * ColorSpanFactory.
     */
    private int smileySize;
    /**
     * Forwarded to InlineParserExtension, where it decides whether a DelimiterProcessor2 is added.
     */
    private final boolean withDelimiters;

    @NonNull
    public static SmileyPlugin create(@NonNull Context context) {
        return new SmileyPlugin(context, -1, false);
    }

    @NonNull
    public static SmileyPlugin create(@NonNull Context context, boolean withDelimiters) {
        return new SmileyPlugin(context, -1, withDelimiters);
    }

    @NonNull
    public static SmileyPlugin create(@NonNull Context context, int smileySize) {
        return new SmileyPlugin(context, smileySize, false);
    }

    @NonNull
    public static SmileyPlugin create(@NonNull Context context, int smileySize, boolean withDelimiters) {
        return new SmileyPlugin(context, smileySize, withDelimiters);
    }

    private SmileyPlugin(@NonNull Context context, int smileySize, boolean withDelimiters) {
        textListener = new SmileyTextListener(context);
        this.smileySize = smileySize;
        this.withDelimiters = withDelimiters;
    }

    @Override
    public void configure(@NonNull MarkwonPlugin.Registry registry) {
        registry.a(corePlugin -> addListener(corePlugin));
    }

    @Override
    public void configureConfiguration(@NonNull MarkwonConfiguration.Builder builder) {
        builder.d = new UrlLinkResolver();
    }

    @Override
    public void configureParser(@NonNull Parser.Builder builder) {
        builder.a(Collections.singleton(InlineParserExtension.create(withDelimiters)));
    }

    @Override
    public void configureSpansFactory(@NonNull MarkwonSpansFactory.Builder builder) {
        builder.a(ColorNode.class, new ColorSpanFactory(smileySize));
    }

    @Override
    public void configureVisitor(@NonNull MarkwonVisitor.Builder builder) {
        builder.a(ColorNode.class, new SmileyNodeVisitor());
    }

    @NonNull
    @Override
    public String processMarkdown(@NonNull String markdown) {
        // The size is the length of the markdown without leading and trailing whitespace, for
        // example "  :) " gives 2, and the listener passes it to Smiley.getSmileySpans for every
        // text piece.
        textListener.setSize(markdown.trim().length());
        return super.processMarkdown(markdown);
    }

    private static void renderColor(MarkwonVisitor visitor, ColorNode colorNode) {
        // The builder length is read before the node is visited, so the node's start offset is
        // known; that offset is passed to r together with the node afterwards.
        final int length = visitor.length();
        visitor.e(colorNode);
        visitor.q().b(ColorProps.COLOR, colorNode.getColor());
        visitor.r(colorNode, length);
    }

    public static void visitColor(MarkwonVisitor visitor, ColorNode colorNode) {
        renderColor(visitor, colorNode);
    }

    private void addListener(@NonNull CorePlugin corePlugin) {
        corePlugin.e.add(textListener);
    }

    /**
     * Static helper that registers a plugin's listener with a given core plugin, doing the same as
     * the callback set up in configure.
     */
    public static void attachListener(SmileyPlugin smileyPlugin, CorePlugin corePlugin) {
        smileyPlugin.addListener(corePlugin);
    }

    public static final class SmileyTextListener implements CorePlugin.OnTextAddedListener {

        /**
         * Held weakly so the listener does not keep the context alive, and once the context is
         * collected onTextAdded adds no spans.
         */
        private final WeakReference<Context> contextRef;

        private int size;

        public SmileyTextListener(@NonNull Context context) {
            contextRef = new WeakReference<>(context);
        }

        private void setSize(int size) {
            this.size = size;
        }

        @Override
        public void onTextAdded(@NonNull MarkwonVisitor visitor, @NonNull String text, int start) {
            SpannableBuilder builder = visitor.builder();
            Context context = contextRef.get();
            if (context != null) {
                // Smiley offsets are relative to text, so start, the text's position in the
                // builder, is added to each. For example, a smiley at 0..2 in text added at 10
                // covers 10..12.
                for (SmileySpan sp : Smiley.getSmileySpans(context, text, size)) {
                    ImageSpan span = sp.getSpan();
                    int spanStart = sp.getStart() + start;
                    int spanEnd = sp.getEnd() + start;
                    int flags = sp.getFlags();
                    builder.b.push(new SpannableBuilder.Span(span, spanStart, spanEnd, flags));
                }
            }
        }
    }
}
