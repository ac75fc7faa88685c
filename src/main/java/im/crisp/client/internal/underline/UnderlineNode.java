/*
 * Commonmark node for underlined content. Through Delimited it reports "__" as both delimiters,
 * the same length UnderlineDelimiterProcessor consumes.
 */
package im.crisp.client.internal.underline;

import org.commonmark.node.CustomNode;
import org.commonmark.node.Delimited;

final class UnderlineNode extends CustomNode implements Delimited {
    private static final String delimiter = "__";
    @Override
    public String getOpeningDelimiter() {
        return delimiter;
    }

    @Override
    public String getClosingDelimiter() {
        return delimiter;
    }
}
