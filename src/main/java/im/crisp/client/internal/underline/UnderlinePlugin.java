/*
 * Connects underline support to Markwon in three places. configureParser hands the builder's a
 * method a singleton set holding UnderlineExtension. configureSpansFactory registers
 * UnderlineSpanFactory for UnderlineNode, and configureVisitor routes UnderlineNode to
 * UnderlineVisitor. That visitor calls visitNode, which reads the visitor's length before calling
 * e and hands that earlier length, with the node, to r.
 */
package im.crisp.client.internal.underline;

import androidx.annotation.NonNull;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.MarkwonSpansFactory;
import io.noties.markwon.MarkwonVisitor;

import java.util.Collections;

import org.commonmark.parser.Parser;

public final class UnderlinePlugin extends AbstractMarkwonPlugin {
    @NonNull
    public static UnderlinePlugin create() {
        return new UnderlinePlugin();
    }

    @Override
    public void configureParser(@NonNull Parser.Builder builder) {
        builder.a(Collections.singleton(UnderlineExtension.create()));
    }

    @Override
    public void configureSpansFactory(@NonNull MarkwonSpansFactory.Builder builder) {
        builder.a(UnderlineNode.class, new UnderlineSpanFactory());
    }

    @Override
    public void configureVisitor(@NonNull MarkwonVisitor.Builder builder) {
        builder.on(UnderlineNode.class, new UnderlineVisitor());
    }

    public static void visitNode(MarkwonVisitor visitor, UnderlineNode underlineNode) {
        renderNode(visitor, underlineNode);
    }

    private static void renderNode(MarkwonVisitor visitor, UnderlineNode underlineNode) {
        // Must be read before e runs, so r gets the length as it stood before this node.
        final int length = visitor.length();
        visitor.e(underlineNode);
        visitor.r(underlineNode, length);
    }
}
