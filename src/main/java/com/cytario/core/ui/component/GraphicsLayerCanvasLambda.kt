/*
 * Works as an (Any?) -> Unit callback whose expected scope depends on kind, so the caller must
 * pass the matching scope or the cast inside invoke throws ClassCastException. In kind 0, the two
 * states must hold Numbers. Otherwise they must hold Colors. The color Long is used in both
 * branches.
 */
package com.cytario.core.ui.component

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * Kind 0 applies the animated state values to a graphics layer; any other kind draws
 * two outlined halves with rounded outer corners, split by a vertical line.
 */
class GraphicsLayerCanvasLambda(
    val color: Long,
    val firstState: State<*>,
    val secondState: State<*>,
    private val kind: Int,
) : (Any?) -> Unit {

    /**
     * The same instance is not meant to serve both scope types, because kind is fixed at
     * construction.
     */
    override fun invoke(scope: Any?) {
        when (kind) {
            0 -> {
                val layerScope = scope as GraphicsLayerScope
                // firstState is read twice, so r and C receive the same float, while e takes
                // secondState.
                layerScope.r((firstState.value as Number).toFloat())
                layerScope.C((firstState.value as Number).toFloat())
                layerScope.e((secondState.value as Number).toFloat())
                // Here the raw Long goes straight to K0, whereas the drawing branch wraps it in
                // Color first.
                layerScope.K0(color)
            }

            else -> {
                val drawScope = scope as DrawScope
                val width = drawScope.N1(20)
                val height = drawScope.N1(10)
                val strokeWidth = drawScope.N1(1)

                // the drawing size is packed as width in the high and height in the low 32 bits
                fun sizeWidth() = Float.fromBits((drawScope.b() shr 32).toInt())
                // Both helpers call b() again on every use instead of caching the size once.
                fun sizeHeight() = Float.fromBits((drawScope.b() and 0xffffffffL).toInt())

                // This reduces to half of sizeWidth(). For example, with sizeWidth 300 and width
                // 60, (300 - 120) / 2 + 60 = 150.
                val centerX = (sizeWidth() - 2f * width) / 2f + width
                val startPathY = 0f
                val cornerEndX = width + height
                // With height 30 and width 60, controlOffset is 12, controlX is 72 and cornerEndX
                // is 90.
                val controlOffset = height * 0.4f
                val controlX = width + controlOffset

                // left half, rounded on its left side and closed at the center line
                val path1 = AndroidPath()
                // The outline runs from (width, sizeHeight - height) through the bottom corner to
                // the center line, then up it, and back over the top corner to (width, height).
                path1.a(width, sizeHeight() - height)
                path1.b(width, sizeHeight(), controlX, sizeHeight(), cornerEndX, sizeHeight())
                path1.c(centerX, sizeHeight())
                path1.c(centerX, startPathY)
                path1.c(cornerEndX, startPathY)
                path1.b(controlX, startPathY, width, startPathY, width, height)
                path1.close()

                // right half, mirrored
                val path2 = AndroidPath()
                path2.a(centerX, startPathY)
                // This mirrors path1 about centerX, using sizeWidth() - width as the outer edge,
                // so every offset is subtracted from the right.
                path2.c(sizeWidth() - width - height, startPathY)
                path2.b(
                    sizeWidth() - width - controlOffset, startPathY,
                    sizeWidth() - width, startPathY,
                    sizeWidth() - width, height
                )
                path2.c(sizeWidth() - width, sizeHeight() - height)
                path2.b(
                    sizeWidth() - width, sizeHeight(),
                    sizeWidth() - width - controlOffset, sizeHeight(),
                    sizeWidth() - width - height, sizeHeight()
                )
                path2.c(centerX, sizeHeight())
                path2.close()

                // In this branch both states must hold Color. All three strokes share strokeWidth.
                drawScope.drawPath(
                    path1,
                    firstState.value as Color,
                    style = Stroke(width = strokeWidth)
                )
                drawScope.drawPath(
                    path2,
                    secondState.value as Color,
                    style = Stroke(width = strokeWidth)
                )
                // The divider is drawn last, over the center edge that both outlines share.
                // Color(color.toULong()) treats the Long as a packed Color value.
                drawScope.drawLine(
                    Color(color.toULong()),
                    Offset(centerX, startPathY),
                    Offset(centerX, sizeHeight()),
                    strokeWidth
                )
            }
        }
    }
}
