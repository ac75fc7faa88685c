/*
 * Gives the parser builder a new DollarInlineParser for each context passed in, so that '$'
 * handling takes part in inline parsing.
 */
package im.crisp.client.internal.markdown2;

import org.commonmark.internal.InlineParserContextImpl;
import org.commonmark.parser.InlineParser;
import org.commonmark.parser.InlineParserFactory;

public final class DollarInlineParserFactory implements InlineParserFactory {
    @Override
    public final InlineParser a(InlineParserContextImpl inlineParserContext) {
        return new DollarInlineParser(inlineParserContext);
    }
}
