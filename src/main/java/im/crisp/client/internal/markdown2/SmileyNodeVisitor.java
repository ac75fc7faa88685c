/*
 * Visitor that SmileyPlugin registers for ColorNode; it casts each node it gets and hands it to
 * SmileyPlugin.visitColor for rendering.
 */
package im.crisp.client.internal.markdown2;

import io.noties.markwon.MarkwonVisitor;

import org.commonmark.node.Node;

import im.crisp.client.internal.color.ColorNode;

public final class SmileyNodeVisitor implements MarkwonVisitor.NodeVisitor {

    @Override
    public final void visit(MarkwonVisitor visitor, Node node) {
        SmileyPlugin.visitColor(visitor, (ColorNode) node);
    }
}
