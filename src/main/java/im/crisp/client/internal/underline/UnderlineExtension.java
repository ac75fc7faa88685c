/*
 * Registers UnderlineDelimiterProcessor on a commonmark Parser.Builder, so double-underscore text
 * parses into an UnderlineNode.
 */
package im.crisp.client.internal.underline;

import org.commonmark.Extension;
import org.commonmark.parser.Parser;

final class UnderlineExtension implements Parser.ParserExtension {
    public UnderlineExtension() {}

    public static Extension create() {
        return new UnderlineExtension();
    }

    @Override
    public void extend(Parser.Builder parserBuilder) {
        parserBuilder.customDelimiterProcessor(new UnderlineDelimiterProcessor());
    }
}
