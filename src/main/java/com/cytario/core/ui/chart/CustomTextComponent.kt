package com.cytario.core.ui.chart

import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.text.Layout
import android.text.TextPaint
import android.text.TextUtils
import com.patrykandpatrick.vico.core.context.MeasureContext
import com.patrykandpatrick.vico.core.dimensions.MutableDimensions
import android.text.StaticLayout

/**
 * The kit's text component (the marker's label): its paint, size, alignment, padding, margins and
 * [background], and the [layout] the marker last drew. Built with [Builder].
 */
class CustomTextComponent private constructor() {

    val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)

    /** Scratch bounds the marker fills before drawing the background. */
    val textBounds = RectF()

    var color: Int
        get() = textPaint.color
        set(value) { textPaint.color = value }

    var typeface: Typeface?
        get() = textPaint.typeface
        set(value) { textPaint.typeface = value }

    var textSizeSp = 12f
    var ellipsize: TextUtils.TruncateAt? = TextUtils.TruncateAt.END
    var background: CustomShapeComponent? = null
    var textAlignment: Layout.Alignment = Layout.Alignment.ALIGN_NORMAL
    var padding = MutableDimensions(0f, 0f, 0f, 0f)
    var margins = MutableDimensions(0f, 0f, 0f, 0f)

    lateinit var layout: Layout

    /** Lays [text] out at most [width] pixels wide at the component's size in this context. */
    fun getLayout(context: MeasureContext, text: CharSequence, width: Int): Layout {
        textPaint.textSize = context.spToPx(textSizeSp)
        val layoutWidth = width.coerceAtLeast(0)
        return StaticLayout.Builder.obtain(text, 0, text.length, textPaint, layoutWidth)
            .setAlignment(textAlignment)
            .setEllipsize(ellipsize)
            .build()
    }

    class Builder {
        var color: Int = Color.BLACK
        var textSizeSp = 12f
        var typeface: Typeface? = null
        var ellipsize: TextUtils.TruncateAt? = TextUtils.TruncateAt.END
        var background: CustomShapeComponent? = null
        var textAlignment: Layout.Alignment = Layout.Alignment.ALIGN_NORMAL
        var padding = MutableDimensions(0f, 0f, 0f, 0f)
        var margins = MutableDimensions(0f, 0f, 0f, 0f)

        fun build(): CustomTextComponent = CustomTextComponent().also {
            it.color = color
            it.textSizeSp = textSizeSp
            it.typeface = typeface
            it.ellipsize = ellipsize
            it.background = background
            it.textAlignment = textAlignment
            it.padding = padding
            it.margins = margins
        }
    }
}

/** The width of the layout's widest line, in pixels. */
internal val Layout.widestLineWidth: Float
    get() = (0 until lineCount).maxOfOrNull { getLineWidth(it) } ?: 0f
