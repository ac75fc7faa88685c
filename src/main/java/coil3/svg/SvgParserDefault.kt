package coil3.svg

import coil3.svg.internal.parseSvg
import okio.BufferedSource

/**
 * A [Svg.Parser] that delegates to [parseSvg].
 */
internal object SvgParserDefault : Svg.Parser {

    /**
     * The object holds no state, so the single instance serves every parse call.
     */
    override fun parse(source: BufferedSource): Svg {
        return source.parseSvg()
    }
}
