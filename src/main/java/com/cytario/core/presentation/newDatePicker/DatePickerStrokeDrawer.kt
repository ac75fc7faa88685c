/*
 * Picks one of two drawing routines by the variant fixed at construction, and runs it each time
 * invoke is called with a scope argument. Because the class implements Function1<Any?, Unit>, an
 * instance can be passed wherever a one-argument callback returning Unit is expected. Each branch
 * casts the argument, reads the packed long from scope.b() and decodes its halves to floats. It
 * then builds packed start and end points with equal y values and passes them to DrawScope.L0 with
 * the stored color and density.N1(1f). The fields are read-only, so repeated calls with an
 * unchanged scope give identical arguments.
 */
package com.cytario.core.presentation.newDatePicker

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Density
import com.cytario.orders.core.botTabTypes

// Draw callbacks for the date picker. Variants 0..3 draw the content and then two lines
// around the selected row; the other variants draw one line along the bottom edge.
// Sizes and offsets are packed longs: x (width) in the high 32 bits, y (height) in the low 32 bits.
class DatePickerStrokeDrawer(
    color: Long,
    density: Density,
    variant: Int
) : Function1<Any?, Unit> {
    /**
     * Chooses the branch in invoke on every call. 0 through 3 take the two-segment path, and every
     * other value, negatives included, takes the one-segment path.
     */
    @JvmField
    val variant: Int = variant

    /**
     * Passed unchanged as the color argument of every DrawScope.L0 call.
     */
    @JvmField
    val color: Long = color

    /**
     * Supplies every offset and stroke width through N1, so this receiver alone sets those
     * distances.
     */
    @JvmField
    val density: Density = density

    /**
     * Casts p1 without a check. Branches 0 to 3 throw ClassCastException unless p1 is a
     * ContentDrawScope, and the other branches throw unless it is a DrawScope.
     */
    override fun invoke(p1: Any?) {
        // Branches 0 to 3 have identical bodies, as do 4, 5, 6 and else. A change to one must be
        // copied to its siblings, or variants that draw alike will start to differ.
        when (variant) {
            0 -> {
                val scope = p1 as ContentDrawScope
                // Runs once per call, before both L0 calls and before any value is read from
                // scope.b().
                scope.g2()
                // The low 32 bits of the packed long hold the y part as raw float bits. Masking
                // them and narrowing to Int recovers the float exactly.
                val height = Float.fromBits((scope.b() and 0xffffffffL).toInt())
                val topStartY = height / 2f - density.N1(44f)
                // The y bits are masked after toLong because a negative float has its sign bit set
                // and toLong would sign-extend it. For example, -10f has bits 0xC1200000, which
                // widen to 0xFFFFFFFFC1200000, and without the mask the OR would fill the x half
                // with ones.
                val topStart = (0f.toRawBits().toLong() shl 32) or (topStartY.toRawBits().toLong() and 0xffffffffL)
                // An arithmetic shift right by 32 followed by toInt keeps exactly the high 32
                // bits, which hold the x part.
                val width = Float.fromBits((scope.b() shr 32).toInt())
                // Equals topStartY, so this segment has the same y at both ends. For example, if
                // the low half decodes to 200f and N1(44f) returns 40f, both points sit at y 60f.
                val topEndY = Float.fromBits((scope.b() and 0xffffffffL).toInt()) / 2f - density.N1(44f)
                val topEnd = (width.toRawBits().toLong() shl 32) or (topEndY.toRawBits().toLong() and 0xffffffffL)
                // Draws the first segment from x 0 to the decoded width, with a stroke width of
                // N1(1f). The last four arguments are the same in every branch.
                DrawScope.L0(scope, color, topStart, topEnd, density.N1(1f), 0, null, 0f, 496)
                val halfHeight = Float.fromBits((scope.b() and 0xffffffffL).toInt()) / 2f
                // The second segment lies N1(4f) past the half value, while the first lay N1(44f)
                // before it. With a half value of 100f, N1(4f) at 10f and N1(44f) at 110f, the two
                // y values are 110f and -10f.
                val bottomStartY = density.N1(4f) + halfHeight
                val bottomStart = (0f.toRawBits().toLong() shl 32) or (bottomStartY.toRawBits().toLong() and 0xffffffffL)
                val bottomWidth = Float.fromBits((scope.b() shr 32).toInt())
                val bottomHalfHeight = Float.fromBits((scope.b() and 0xffffffffL).toInt()) / 2f
                val bottomEndY = density.N1(4f) + bottomHalfHeight
                val bottomEnd = (bottomWidth.toRawBits().toLong() shl 32) or (bottomEndY.toRawBits().toLong() and 0xffffffffL)
                // This is the second of the two calls in the branch and uses the same color and
                // stroke width as the first.
                DrawScope.L0(scope, color, bottomStart, bottomEnd, density.N1(1f), 0, null, 0f, 496)
            }
            // Same body as branch 0.
            1 -> {
                val scope = p1 as ContentDrawScope
                scope.g2()
                val height = Float.fromBits((scope.b() and 0xffffffffL).toInt())
                val topStartY = height / 2f - density.N1(44f)
                val topStart = (0f.toRawBits().toLong() shl 32) or (topStartY.toRawBits().toLong() and 0xffffffffL)
                val width = Float.fromBits((scope.b() shr 32).toInt())
                val topEndY = Float.fromBits((scope.b() and 0xffffffffL).toInt()) / 2f - density.N1(44f)
                val topEnd = (width.toRawBits().toLong() shl 32) or (topEndY.toRawBits().toLong() and 0xffffffffL)
                DrawScope.L0(scope, color, topStart, topEnd, density.N1(1f), 0, null, 0f, 496)
                val halfHeight = Float.fromBits((scope.b() and 0xffffffffL).toInt()) / 2f
                val bottomStartY = density.N1(4f) + halfHeight
                val bottomStart = (0f.toRawBits().toLong() shl 32) or (bottomStartY.toRawBits().toLong() and 0xffffffffL)
                val bottomWidth = Float.fromBits((scope.b() shr 32).toInt())
                val bottomHalfHeight = Float.fromBits((scope.b() and 0xffffffffL).toInt()) / 2f
                val bottomEndY = density.N1(4f) + bottomHalfHeight
                val bottomEnd = (bottomWidth.toRawBits().toLong() shl 32) or (bottomEndY.toRawBits().toLong() and 0xffffffffL)
                DrawScope.L0(scope, color, bottomStart, bottomEnd, density.N1(1f), 0, null, 0f, 496)
            }
            // Same body as branch 0.
            2 -> {
                val scope = p1 as ContentDrawScope
                scope.g2()
                val height = Float.fromBits((scope.b() and 0xffffffffL).toInt())
                val topStartY = height / 2f - density.N1(44f)
                val topStart = (0f.toRawBits().toLong() shl 32) or (topStartY.toRawBits().toLong() and 0xffffffffL)
                val width = Float.fromBits((scope.b() shr 32).toInt())
                val topEndY = Float.fromBits((scope.b() and 0xffffffffL).toInt()) / 2f - density.N1(44f)
                val topEnd = (width.toRawBits().toLong() shl 32) or (topEndY.toRawBits().toLong() and 0xffffffffL)
                DrawScope.L0(scope, color, topStart, topEnd, density.N1(1f), 0, null, 0f, 496)
                val halfHeight = Float.fromBits((scope.b() and 0xffffffffL).toInt()) / 2f
                val bottomStartY = density.N1(4f) + halfHeight
                val bottomStart = (0f.toRawBits().toLong() shl 32) or (bottomStartY.toRawBits().toLong() and 0xffffffffL)
                val bottomWidth = Float.fromBits((scope.b() shr 32).toInt())
                val bottomHalfHeight = Float.fromBits((scope.b() and 0xffffffffL).toInt()) / 2f
                val bottomEndY = density.N1(4f) + bottomHalfHeight
                val bottomEnd = (bottomWidth.toRawBits().toLong() shl 32) or (bottomEndY.toRawBits().toLong() and 0xffffffffL)
                DrawScope.L0(scope, color, bottomStart, bottomEnd, density.N1(1f), 0, null, 0f, 496)
            }
            // Same body as branch 0.
            3 -> {
                val scope = p1 as ContentDrawScope
                scope.g2()
                val height = Float.fromBits((scope.b() and 0xffffffffL).toInt())
                val topStartY = height / 2f - density.N1(44f)
                val topStart = (0f.toRawBits().toLong() shl 32) or (topStartY.toRawBits().toLong() and 0xffffffffL)
                val width = Float.fromBits((scope.b() shr 32).toInt())
                val topEndY = Float.fromBits((scope.b() and 0xffffffffL).toInt()) / 2f - density.N1(44f)
                val topEnd = (width.toRawBits().toLong() shl 32) or (topEndY.toRawBits().toLong() and 0xffffffffL)
                DrawScope.L0(scope, color, topStart, topEnd, density.N1(1f), 0, null, 0f, 496)
                val halfHeight = Float.fromBits((scope.b() and 0xffffffffL).toInt()) / 2f
                val bottomStartY = density.N1(4f) + halfHeight
                val bottomStart = (0f.toRawBits().toLong() shl 32) or (bottomStartY.toRawBits().toLong() and 0xffffffffL)
                val bottomWidth = Float.fromBits((scope.b() shr 32).toInt())
                val bottomHalfHeight = Float.fromBits((scope.b() and 0xffffffffL).toInt()) / 2f
                val bottomEndY = density.N1(4f) + bottomHalfHeight
                val bottomEnd = (bottomWidth.toRawBits().toLong() shl 32) or (bottomEndY.toRawBits().toLong() and 0xffffffffL)
                DrawScope.L0(scope, color, bottomStart, bottomEnd, density.N1(1f), 0, null, 0f, 496)
            }
            // Draws a single segment with no preceding g2 call. Both ends take the full low-half
            // value as their y, not half of it, so the segment lies at that y from x 0 to the
            // decoded width.
            4 -> {
                // This cast accepts any DrawScope, so a ContentDrawScope also works here.
                val scope = p1 as DrawScope
                val startY = Float.fromBits((scope.b() and 0xffffffffL).toInt())
                val start = (0f.toRawBits().toLong() shl 32) or (startY.toRawBits().toLong() and 0xffffffffL)
                val width = Float.fromBits((scope.b() shr 32).toInt())
                val endY = Float.fromBits((scope.b() and 0xffffffffL).toInt())
                val end = (width.toRawBits().toLong() shl 32) or (endY.toRawBits().toLong() and 0xffffffffL)
                // The stroke width is computed the same way as in branches 0 to 3.
                val strokeWidth = density.N1(1f)
                DrawScope.L0(scope, color, start, end, strokeWidth, 0, null, 0f, 496)
            }
            // Same body as branch 4.
            5 -> {
                val scope = p1 as DrawScope
                val startY = Float.fromBits((scope.b() and 0xffffffffL).toInt())
                val start = (0f.toRawBits().toLong() shl 32) or (startY.toRawBits().toLong() and 0xffffffffL)
                val width = Float.fromBits((scope.b() shr 32).toInt())
                val endY = Float.fromBits((scope.b() and 0xffffffffL).toInt())
                val end = (width.toRawBits().toLong() shl 32) or (endY.toRawBits().toLong() and 0xffffffffL)
                val strokeWidth = density.N1(1f)
                DrawScope.L0(scope, color, start, end, strokeWidth, 0, null, 0f, 496)
            }
            // Draws the same segment as branch 4.
            6 -> {
                val scope = p1 as DrawScope
                val types = botTabTypes
                val startY = Float.fromBits((scope.b() and 0xffffffffL).toInt())
                val start = (0f.toRawBits().toLong() shl 32) or (startY.toRawBits().toLong() and 0xffffffffL)
                val width = Float.fromBits((scope.b() shr 32).toInt())
                val endY = Float.fromBits((scope.b() and 0xffffffffL).toInt())
                val end = (width.toRawBits().toLong() shl 32) or (endY.toRawBits().toLong() and 0xffffffffL)
                val strokeWidth = density.N1(1f)
                DrawScope.L0(scope, color, start, end, strokeWidth, 0, null, 0f, 496)
            }
            else -> {
                // Catches every variant not listed above and draws the same single segment as
                // branch 4.
                val scope = p1 as DrawScope
                val startY = Float.fromBits((scope.b() and 0xffffffffL).toInt())
                val start = (0f.toRawBits().toLong() shl 32) or (startY.toRawBits().toLong() and 0xffffffffL)
                val width = Float.fromBits((scope.b() shr 32).toInt())
                val endY = Float.fromBits((scope.b() and 0xffffffffL).toInt())
                val end = (width.toRawBits().toLong() shl 32) or (endY.toRawBits().toLong() and 0xffffffffL)
                val strokeWidth = density.N1(1f)
                // This is the only draw call in the fallback path, so an unknown variant still
                // produces exactly one segment per invoke.
                DrawScope.L0(scope, color, start, end, strokeWidth, 0, null, 0f, 496)
            }
        }
    }
}
