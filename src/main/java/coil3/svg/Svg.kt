package coil3.svg

import coil3.annotation.ExperimentalCoilApi
import coil3.request.Options
import okio.BufferedSource

/**
 * An abstraction for an SVG image that can be parsed, configured, and rendered.
 *
 * To parse an SVG see [Svg.Parser].
 */
@ExperimentalCoilApi
interface Svg {

    /** The width of the SVG. */
    val width: Float

    /** The height of the SVG. */
    val height: Float

    /** The viewBox of the SVG. */
    var viewBox: ViewBox?

    /**
     * Injects configuration into the SVG.
     *
     * @param options The configuration for this request.
     */
    fun configure(options: Options)

    /**
     * Renders the SVG.
     *
     * @param widthPx The desired width in pixels.
     * @param heightPx The desired height in pixels.
     * @return A [SvgImage] containing the rendered SVG.
     */
    fun render(widthPx: Int, heightPx: Int): SvgImage

    /** Resets the SVG to its original state. */
    fun reset()

    /** Recycles internal resources. */
    fun recycle()

    /**
     * Parses SVG data from a [BufferedSource].
     */
    fun interface Parser {

        // Implementations read the SVG document from the source and return an Svg that has not
        // been rendered yet.
        fun parse(source: BufferedSource): Svg

        companion object {
            @JvmField
            val EMPTY: Parser? = null
        }
    }

    /**
     * The edges are coordinates, so the width is right minus left. For example, left 0 and right
     * 24 give a width of 24.
     */
    data class ViewBox(
        val left: Float,
        val top: Float,
        val right: Float,
        val bottom: Float,
    )
}
