/*
 * Handles runs of underscores in commonmark parsing and wraps the nodes enclosed by a
 * double-underscore pair in an UnderlineNode, which is inserted right after the opening delimiter.
 */
package im.crisp.client.internal.underline;

import org.commonmark.node.Node;
import org.commonmark.node.Text;
import org.commonmark.parser.delimiter.DelimiterProcessor;
import org.commonmark.parser.delimiter.DelimiterRun;

final class UnderlineDelimiterProcessor implements DelimiterProcessor {
    private static final char delimiterChar = '_';

    @Override
    public char getOpeningCharacter() {
        return delimiterChar;
    }

    @Override
    public char getClosingCharacter() {
        return delimiterChar;
    }

    @Override
    public int getMinLength() {
        return 2;
    }

    /**
     * The opener is already at least getMinLength long, so only the closer is checked: "__a_" has
     * a closer of 1 and yields 0, meaning no underline.
     */
    @Override
    public int getDelimiterUse(DelimiterRun opener, DelimiterRun closer) {
        // We only allow double delimiters
        return closer.length() >= 2 ? 2 : 0;
    }

    @Override
    public void process(Text opener, Text closer, int delimiterUse) {
        // Move every node between the opening and closing delimiters into the underline node.
        if (delimiterUse == 2) {
            UnderlineNode underline = new UnderlineNode();

            Node content = opener.getNext();
            while (content != null && content != closer) {
                // The next sibling is saved first, since appendChild moves content under underline
                // and changes its sibling links.
                Node next = content.getNext();
                underline.appendChild(content);
                content = next;
            }

            opener.insertAfter(underline);
        }
    }
}
