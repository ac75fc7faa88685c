/*
 * Parser extension that sets the builder's e field to a DollarInlineParserFactory. When it is
 * created with addDelimiters true, it also adds a DelimiterProcessor2 to the builder's c
 * collection. SmileyPlugin passes its withDelimiters flag in as addDelimiters.
 */
package im.crisp.client.internal.markdown2;

import org.commonmark.Extension;
import org.commonmark.parser.Parser;

import im.crisp.client.internal.image.DelimiterProcessor2;

final class InlineParserExtension implements Parser.ParserExtension {

    private final boolean addDelimiters;

    private InlineParserExtension(boolean addDelimiters) {
        this.addDelimiters = addDelimiters;
    }

    public static Extension create(boolean addDelimiters) {
        return new InlineParserExtension(addDelimiters);
    }

    @Override
    public void extend(Parser.Builder parserBuilder) {
        parserBuilder.e = new DollarInlineParserFactory();
        if (addDelimiters) {
            DelimiterProcessor2 d = new DelimiterProcessor2();
            parserBuilder.c.add(d);
        }
    }
}
