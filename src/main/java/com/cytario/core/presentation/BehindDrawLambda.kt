/*
 * One function object does one of four jobs, picked by kind at construction. Kinds 0 and 1 and any
 * kind above 2 draw on a DrawScope, while kind 2 copies a ByteBuffer into a channel. The kind
 * decides how payload and extra are cast inside invoke, so if the kind does not match the
 * arguments, the cast throws ClassCastException at call time and not at construction. In every
 * drawing branch, total is handed unchanged to the draw call. In kind 2, total is a byte cap
 * shared through a counter that is updated across calls.
 */
package com.cytario.core.presentation

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Density
import com.cytario.core.domain.model.pro.PercentBackgroundStart
import com.cytario.core.ui.theme.Bit24ProDimensions
import java.nio.ByteBuffer
import java.nio.channels.WritableByteChannel
import kotlin.jvm.internal.Ref

/**
 * Fields never change after construction, so each call repeats the same branch with whatever input
 * it receives.
 */
class BehindDrawLambda : (Any) -> Unit {
    val kind: Int
    val payload: Any
    val extra: Any
    val total: Long

    constructor(
        total: Long,
        payload: Any,
        extra: Any,
        kind: Int,
    ) {
        this.kind = kind
        this.total = total
        this.payload = payload
        this.extra = extra
    }

    /**
     * This constructor narrows extra to State, so it cannot build kind 2, which casts extra to
     * WritableByteChannel.
     */
    constructor(
        payload: Any,
        total: Long,
        extra: State<*>,
        kind: Int,
    ) {
        this.kind = kind
        this.payload = payload
        this.total = total
        this.extra = extra
    }

    override fun invoke(input: Any) {
        when (kind) {
            // Percentage bar anchored to the left or the right edge
            0 -> {
                // A value other than Left or Right falls to an else branch below and throws
                // NoWhenBranchMatchedException.
                val maxIncome = payload as PercentBackgroundStart
                val totalCoins = extra as State<*>
                val scope = input as DrawScope
                val barW =
                    if (maxIncome == PercentBackgroundStart.Left) {
                        // For Left the width is the state fraction times the high-half float: a
                        // value of 0.25 with 400f gives 100f, drawn at offset 0.
                        val fullW = Float.fromBits((scope.b() shr 32).toInt())
                        (totalCoins.value as Number).toFloat() * fullW
                    } else if (maxIncome == PercentBackgroundStart.Right) {
                        // For Right the width stays the full high-half float, and the bar is
                        // shifted by the barOffset computed below.
                        Float.fromBits((scope.b() shr 32).toInt())
                    } else {
                        throw NoWhenBranchMatchedException()
                    }
                val barH = Float.fromBits((scope.b() and 4294967295L).toInt())
                // Size and Offset are packed as two float bit patterns in one Long
                val barSize = (barW.toRawBits().toLong() shl 32) or (barH.toRawBits().toLong() and 4294967295L)
                val barOffset =
                    if (maxIncome == PercentBackgroundStart.Left) {
                        0L
                    } else if (maxIncome == PercentBackgroundStart.Right) {
                        // With fullW 400f and a fraction of 0.25, the x offset is 400 − 100 = 300f
                        // and y is 0.
                        val fullW = Float.fromBits((scope.b() shr 32).toInt())
                        val filledW = (totalCoins.value as Number).toFloat() * Float.fromBits((scope.b() shr 32).toInt())
                        ((fullW - filledW).toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 4294967295L)
                    } else {
                        throw NoWhenBranchMatchedException()
                    }
                DrawScope.J(
                    scope,
                    total,
                    barOffset,
                    barSize,
                    0.0f,
                    null,
                    null,
                    120,
                )
            }

            // Arc starting at the top, inset by half the stroke width
            1 -> {
                // The inset is half the value read from the stroke and is applied on both axes.
                val blurRadius = payload as Stroke
                val gradientColors = extra as State<*>
                val scope = input as DrawScope
                val strokeWidth = blurRadius.a
                val blurInset = strokeWidth / 2f
                // One length is used for width and height, so the box is square: 200f with an
                // inset of 4f gives 192f at offset (4, 4).
                val cy = Float.fromBits((scope.b() shr 32).toInt()) - 2f * blurInset
                val centerOffset = (blurInset.toRawBits().toLong() shl 32) or (blurInset.toRawBits().toLong() and 4294967295L)
                val size = (cy.toRawBits().toLong() shl 32) or (cy.toRawBits().toLong() and 4294967295L)
                DrawScope.G1(
                    scope,
                    total,
                    270.0f,
                    (gradientColors.value as Number).toFloat(),
                    centerOffset,
                    size,
                    0.0f,
                    blurRadius,
                    832,
                )
            }

            // Writes the buffer to the channel without going past [total] bytes in all
            2 -> {
                // The counter persists across calls, so remainingBytes is total minus everything
                // written so far.
                val written = payload as Ref.LongRef
                val channel = extra as WritableByteChannel
                val buffer = input as ByteBuffer
                val remainingBytes = total - written.element
                // Example: total 100, 90 already written and 25 bytes remaining gives a limit cut
                // to position + 10. Ten bytes are written, the limit is restored, 15 bytes stay in
                // the buffer and the counter reaches 100.
                if (remainingBytes < buffer.remaining()) {
                    val limit = buffer.limit()
                    buffer.limit(buffer.position() + remainingBytes.toInt())
                    // The channel may accept fewer bytes than offered per write, so the loop
                    // repeats until the slice is drained.
                    while (buffer.hasRemaining()) {
                        channel.write(buffer)
                    }
                    buffer.limit(limit)
                    // The slice is drained exactly, so adding remainingBytes equals the sum of the
                    // write results.
                    written.element += remainingBytes
                } else {
                    var count = 0L
                    while (buffer.hasRemaining()) {
                        count += channel.write(buffer).toLong()
                    }
                    written.element += count
                }
            }

            // Centered bottom line whose width follows the state fraction
            else -> {
                val payload = payload as Density
                val extra = extra as State<*>
                val scope = input as DrawScope
                // A fraction of zero or less draws nothing.
                if ((extra.value as Number).toFloat() > 0.0f) {
                    val halfWidth = Float.fromBits((scope.b() shr 32).toInt()) / 2.0f
                    val lineWidth = Float.fromBits((scope.b() shr 32).toInt()) * (extra.value as Number).toFloat()
                    val startY = Float.fromBits((scope.b() and 4294967295L).toInt()) - payload.N1(1f)
                    // The line is centred: width 300f and fraction 0.5 give x from 75f to 225f.
                    // Both ends share the same y, so the line is horizontal.
                    val start = ((halfWidth - lineWidth / 2f).toRawBits().toLong() shl 32) or (startY.toRawBits().toLong() and 4294967295L)
                    val halfWidth2 = Float.fromBits((scope.b() shr 32).toInt()) / 2.0f
                    val endX = Float.fromBits((scope.b() shr 32).toInt()) * (extra.value as Number).toFloat() / 2f + halfWidth2
                    val endY = Float.fromBits((scope.b() and 4294967295L).toInt()) - payload.N1(1f)
                    val end = (endX.toRawBits().toLong() shl 32) or (endY.toRawBits().toLong() and 4294967295L)
                    DrawScope.L0(
                        scope,
                        total,
                        start,
                        end,
                        scope.N1(Bit24ProDimensions().indicatorThickness),
                        2,
                        null,
                        0.0f,
                        480,
                    )
                }
            }
        }
    }
}
