package im.crisp.client.internal.underline;

import io.noties.markwon.MarkwonVisitor;

import org.commonmark.node.Node;

/**
 * Casts every node it gets to UnderlineNode and delegates to UnderlinePlugin.visitNode;
 * configureVisitor registers it for UnderlineNode only.
 */
public final class UnderlineVisitor implements MarkwonVisitor.NodeVisitor {
    @Override
    public final void visit(MarkwonVisitor visitor, Node node) {
        UnderlinePlugin.visitNode(visitor, (UnderlineNode) node);
    }
}
