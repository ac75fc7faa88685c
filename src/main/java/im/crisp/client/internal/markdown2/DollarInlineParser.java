/*
 * Extends the base inline parser so that a '$' in markdown can start either a math span or a
 * colored text span. Marking '$' as special makes parsing stop on it and call parseInline, which
 * tries the dollar forms and falls back to the base parser when neither one yields a node.
 * parseDollar tries MathNode.pattern first and then ColorNode.pattern. On any failure it resets
 * the input index, so the base parser sees the '$' again.
 */
package im.crisp.client.internal.markdown2;

import android.graphics.Color;

import java.util.BitSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.commonmark.node.Node;
import org.commonmark.node.Text;
import org.commonmark.parser.InlineParserContext;

import im.crisp.client.internal.inline.BaseInlineParser;
import im.crisp.client.internal.math.MathNode;
import im.crisp.client.internal.color.ColorNode;

final class DollarInlineParser extends BaseInlineParser {

    public DollarInlineParser(InlineParserContext inlineParserContext) {
        super(inlineParserContext);
    }

    @Override
    public BitSet specialCharacters(BitSet specialCharacters) {
        BitSet bitSet = super.specialCharacters(specialCharacters);
        bitSet.set('$');
        return bitSet;
    }

    @Override
    public Node parseInline(Node preNode) {
        Node newNode = null;

        switch (peek()) {
            case '$':
                newNode = parseDollar();
                break;
        }

        if (newNode == null) {
            return super.parseInline(preNode);
        }

        return newNode;
    }

    private Node parseDollar() {
        final int beforeContent = this.index;
        // The index saved above is what lets a failed attempt be undone, because the matched text
        // is read again below by running the same pattern on it to pull out its groups.
        String katex = match(MathNode.pattern);
        if (katex != null) {
            Pattern p = MathNode.pattern;
            final Matcher m = p.matcher(katex);
            if (m.find()) {
                final String tag = m.group(1);
                final String style = m.group(2);
                final String value = m.group(3);
                // All three groups must be present, and if any one is missing the code falls
                // through to the index reset and returns null.
                if (tag != null && style != null && value != null) {
                    MathNode mathNode = new MathNode(tag, style, value);
                    return MathNode.toNode(mathNode);
                }
            }
        } else {
            // Try colored text
            String color = match(ColorNode.pattern);
            // Only reached when the math pattern did not match, so a math match with a missing
            // group never goes on to try the color form.
            if (color != null) {
                final Pattern p = ColorNode.pattern;
                final Matcher m = p.matcher(color);
                if (m.find()) {
                    final String hex = m.group(1);
                    final String value = m.group(2);
                    if (hex != null && value != null) {
                        // Color.parseColor throws IllegalArgumentException for text it cannot read
                        // as a color; that case is swallowed and ends in the index reset like any
                        // other miss.
                        try {
                            int colorInt = Color.parseColor(hex);
                            ColorNode cn = new ColorNode(colorInt);
                            cn.appendChild(new Text(value));
                            return cn;
                        } catch (IllegalArgumentException ignored) {
                            // no color representation
                        }
                    }
                }
            }
        }

        // Restores the position saved before matching, so text consumed by a failed attempt is
        // parsed again by the base parser.
        this.index = beforeContent;
        return null;
    }
}
