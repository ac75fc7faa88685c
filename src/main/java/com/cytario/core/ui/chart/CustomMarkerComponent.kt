/*
 * Draws a chart selection marker: a vertical guide line and a point for each marked entry, then a
 * label built from the entry's date and value. draw first draws the guides and points and reports
 * each entry's color through onEntrySelected. It then builds the label text with
 * buildPersianMominTextWithDateOnFirstLine, measures the padded, margined box, clamps the box
 * center inside bounds, and draws the background and text above the averaged point. The label's
 * first line holds the date in the Persian and Gregorian calendars, and the following lines depend
 * on chartType. measuredRect is one instance that every draw call overwrites.
 */
package com.cytario.core.ui.chart

import android.graphics.RectF
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.compose.ui.graphics.Color
import com.aminography.primecalendar.persian.PersianCalendar
import com.cytario.core.ui.theme.textPalette10
import com.cytario.core.ui.theme.textPalette9
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.isGreaterOrEqual
import com.cytario.util.common.ext.isGreaterThan
import com.cytario.util.common.ext.isLessThan
import android.text.Spanned
import com.patrykandpatrick.vico.core.chart.dimensions.HorizontalDimensions
import com.patrykandpatrick.vico.core.chart.insets.HorizontalInsets
import com.patrykandpatrick.vico.core.chart.insets.Insets
import com.patrykandpatrick.vico.core.chart.values.ChartValuesProvider
import com.patrykandpatrick.vico.core.component.OverlayingComponent
import com.patrykandpatrick.vico.core.component.shape.LineComponent
import com.patrykandpatrick.vico.core.component.shape.cornered.MarkerCorneredShape
import com.patrykandpatrick.vico.core.context.DrawContext
import com.patrykandpatrick.vico.core.context.MeasureContext
import com.patrykandpatrick.vico.core.marker.Marker
import java.math.BigDecimal
import java.math.RoundingMode
import java.time.LocalDate
import java.time.ZoneOffset
import kotlinx.collections.immutable.PersistentList

open class CustomMarkerComponent(
    val label: CustomTextComponent,
    private val pointComponent: OverlayingComponent?,
    private val guideLine: LineComponent?,
    private val chartType: ChartType,
    private val dates: PersistentList<String>?
) : Marker {

    /**
     * Called once per marked entry during draw with that entry's color int, so two marked entries
     * fire it twice.
     */
    var onEntrySelected: ((Int) -> Unit)? = null
    /**
     * Full point diameter before conversion to pixels; draw uses half of it as the distance from
     * the entry to each edge of the point box.
     */
    var pointSize: Float = 0f

    private val measuredRect = RectF()

    /**
     * Keeps the Marker interface's default horizontal insets, and final stops subclasses from
     * changing them.
     */
    final override fun getHorizontalInsets(
        context: MeasureContext,
        maxHeight: Float,
        outInsets: HorizontalInsets,
    ) {
        super.getHorizontalInsets(context, maxHeight, outInsets)
    }

    /**
     * Delegates to the Marker default insets.
     */
    override fun getInsets(
        context: MeasureContext,
        outInsets: Insets,
        horizontalDimensions: HorizontalDimensions,
    ) {
        super.getInsets(context, outInsets, horizontalDimensions)
    }

    final override fun draw(
        context: DrawContext,
        bounds: RectF,
        markedEntries: List<Marker.EntryModel>,
        chartValuesProvider: ChartValuesProvider
    ): Unit = with(context) {

        // ----- points/guides -----
        val x0List = markedEntries.map { it.location.x to it.location.y }
        // The set drops entries that share the same coordinates, so each location gets only one
        // guide, running from the point's y down to bounds.bottom.
        for ((x, y) in x0List.toSet()) {
            // vertical guide from the point down to the bottom of the chart
            guideLine?.drawVertical(context, y, bounds.bottom, x)
        }
        // A pointSize of 8 gives 4, which becomes 8 px at density 2, so the point box spans from
        // x−8 to x+8 around the entry.
        val pointSizePx = toPixels(pointSize / 2f)
        markedEntries.forEachIndexed { index, entryModel ->
            onEntrySelected?.invoke(entryModel.color)
            val xL = entryModel.location.x - pointSizePx
            val yT = entryModel.location.y - pointSizePx
            val xR = entryModel.location.x + pointSizePx
            val yB = entryModel.location.y + pointSizePx
            pointComponent?.draw(context, xL, yT, xR, yB)
        }

        // ----- label text -----
        var text = buildPersianMominTextWithDateOnFirstLine(
            chartType = chartType,
            markedEntries = markedEntries, dates = dates
        )

        // Average position of the marked entries
        val x = markedEntries.averageOf { it.location.x }
        // Entries at y 100 and 140 give 120, and the label is anchored to this averaged point.
        val cumulativeY = markedEntries.averageOf { it.location.y }

        // Width calculation
        val availableWidth = bounds.width().toInt()
        // A null text measures as at least three lines. For example, an empty base counts as one
        // line, so two newlines are appended.
        val isDynamicHeight = text == null
        val finalText = (text?.toString() ?: "").let { base ->
            if (isDynamicHeight) {
                val lines = base.lineSequence().count()
                val neededExtraLines = (3 - lines).coerceAtLeast(0)
                base + "\n".repeat(neededExtraLines)
            } else base
        }

        // --- MEASURE ONLY (no draw yet) -> text bounds including padding and margins ---
        val tmpLayout = label.getLayout(context, finalText, availableWidth)

        // Box size in pixels: the raw text size, plus padding on both sides, plus margins on both
        // sides.
        measuredRect.apply {
            left = 0f
            top = 0f
            right = tmpLayout.widestLineWidth      // raw text width
            bottom = tmpLayout.height.toFloat()    // raw text height
            // add padding to get the background box
            right += context.toPixels(label.padding.horizontalDp)
            bottom += context.toPixels(label.padding.verticalDp)
            // then add the margins
            right += context.toPixels(label.margins.horizontalDp)
            bottom += context.toPixels(label.margins.verticalDp)
        }

        // ----- clamp the label center into bounds -----
        val halfW = measuredRect.width() / 2f
        val halfH = measuredRect.height() / 2f

        // With bounds 0..300 and halfW 60, x 20 becomes 60 and x 280 becomes 240. When the box is
        // wider than the bounds, the left rule wins.
        val adjustedX =
            if (x - halfW < bounds.left) bounds.left + halfW
            else if (x + halfW > bounds.right) bounds.right - halfW
            else x

        val adjCumY =
            if (cumulativeY - halfH < bounds.top) bounds.top + halfH
            else if (cumulativeY + halfH > bounds.bottom) bounds.bottom - halfH
            else cumulativeY

        // Stores the unclamped average x rather than adjustedX, so the marker shape can place its
        // tick at the real entry position while the box is shifted.
        context.putExtra(MarkerCorneredShape.tickXKey, x)

        // ----- DRAW LABEL: centered horizontally, placed above the point -----
        if (!text.isNullOrBlank()) {
            // Laid out again with unlimited width, so lines here do not wrap as they do in the
            // measuring layout. The result is kept in label.layout for the drawing steps below.
            label.layout = label.getLayout(context, text, Int.MAX_VALUE)
            val textLeft = adjustedX - label.layout.widestLineWidth / 2f
            val textHeight = label.layout.height.toFloat()
            // Places the bottom of the text above adjCumY, separated by the label's bottom padding
            // and bottom margin.
            val textTop =
                -textHeight - context.toPixels(label.padding.bottomDp) - context.toPixels(label.margins.bottomDp) + adjCumY
            val canvas = context.canvas
            // Saved so that restore undoes the translate applied before the layout is drawn.
            canvas.save()
            val textBounds = label.textBounds.apply {
                left = 0f
                top = 0f
                right = label.layout.widestLineWidth
                bottom = label.layout.height.toFloat()
            }
            val boundsWidth = textBounds.width()
            // mirror the alignment for right-to-left paragraphs
            val alignment = if (label.layout.getParagraphDirection(0) == Layout.DIR_LEFT_TO_RIGHT) {
                label.textAlignment
            } else {
                when (label.textAlignment) {
                    Layout.Alignment.ALIGN_NORMAL -> Layout.Alignment.ALIGN_OPPOSITE
                    Layout.Alignment.ALIGN_OPPOSITE -> Layout.Alignment.ALIGN_NORMAL
                    Layout.Alignment.ALIGN_CENTER -> Layout.Alignment.ALIGN_CENTER
                    else -> label.textAlignment
                }
            }
            // Horizontal shift of the layout inside the text bounds for the chosen alignment;
            // NORMAL and any unlisted alignment get no shift.
            val alignmentOffset = when (alignment) {
                Layout.Alignment.ALIGN_NORMAL -> 0f
                Layout.Alignment.ALIGN_OPPOSITE -> boundsWidth - label.layout.width
                Layout.Alignment.ALIGN_CENTER -> (boundsWidth - label.layout.width) / 2f
                else -> 0f
            }
            // Grows the box by padding on the left, top and bottom, then moves it from the origin
            // to the text position.
            textBounds.left -= context.toPixels(label.padding.getLeftDp(context.isLtr))
            textBounds.top -= context.toPixels(label.padding.topDp)
            textBounds.right += 100f
            textBounds.bottom += context.toPixels(label.padding.bottomDp)
            textBounds.offset(textLeft + 0f, textTop + 0f)
            // Drawn before the canvas is translated, so the background uses chart coordinates.
            label.background?.draw(
                context,
                textBounds.left,
                textBounds.top,
                true,
                textBounds.right,
                textBounds.bottom
            )
            // Moves the origin inside the padding so that the layout, which draws at its own
            // origin, lands in the box.
            canvas.translate(
                context.toPixels(label.padding.getLeftDp(context.isLtr)) + textBounds.left + alignmentOffset,
                context.toPixels(label.padding.topDp) + textBounds.top
            )
            label.layout.draw(canvas)
            canvas.restore()
        }
    }

    /**
     * Returns text whose first line is the date, followed by the value line or lines for the chart
     * type.
     */
    private fun buildPersianMominTextWithDateOnFirstLine(
        markedEntries: List<Marker.EntryModel>,
        dates: PersistentList<String>?,
        chartType: ChartType
    ): SpannableStringBuilder? {
        val spannable = SpannableStringBuilder()
        // The first marked entry's index selects the date string. A fixed fallback string is used
        // when dates is null, and an empty markedEntries would throw here.
        val date = dates?.get(markedEntries[0].index) ?: "2023-08-01"
        val persianCalendar = PersianCalendar().apply {
            // Parses the string as an ISO local date and uses midnight UTC of that day as the
            // calendar's time.
            timeInMillis = LocalDate.parse(date)
                .atStartOfDay()
                .toInstant(ZoneOffset.UTC)
                .toEpochMilli()
        }
        // Gregorian date in parentheses, followed by the Persian date
        val civilCalendar = persianCalendar.toCivil()
        val persianDate = "تاریخ: ${persianCalendar.dayOfMonth} " +
            "${persianCalendar.monthName} " +
            "${persianCalendar.year}"
        // The Gregorian date goes in parentheses, followed by the Persian-labelled Persian date.
        val dateLine = "(${civilCalendar.year} ${civilCalendar.monthName} ${civilCalendar.dayOfMonth}) $persianDate"
        // SpannableStringBuilder.append returns the same builder, so line and spannable are one
        // object and every later append extends the same text.
        val line = spannable.append(dateLine)
            .append("\n")

        val value = markedEntries[0].entry.y

        // A second value exists only when at least two entries are marked; only the Performance
        // branch reads it.
        val value2 = if (markedEntries.size > 1)
            markedEntries[1]
                .entry
                .y
        else null

        // Each branch ends with an append, which returns the builder, so the function returns the
        // filled spannable.
        return when (chartType) {

            // amount in toman
            ChartType.TotalBalance, ChartType.AllAssets -> {
                // Scale 0 with DOWN truncates toward zero: 1234.9 gives 1234 and −1234.9 gives
                // −1234.
                val money = ConversionUtil.parseBigDecimal(
                    value.toString(),
                    5,
                    true
                ).setScale(0, RoundingMode.DOWN)
                // Inserts one character spanned with the color int taken from
                // Color.Transparent.hashCode() before the value. Every branch except Pnl does
                // this.
                line.append("a", ForegroundColorSpan(Color.Transparent.hashCode()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                line.append(
                    money.toPlainString()
                        .formatWithGrouping()
                )
                line.append(" تومان ")
            }

            // signed, colored amount in toman
            ChartType.Cpnl -> {
                val money = ConversionUtil.parseBigDecimal(
                    value.toString(),
                    5,
                    true
                ).setScale(0, RoundingMode.DOWN)
                line.append("a", ForegroundColorSpan(Color.Transparent.hashCode()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The sign comes only from this prefix because abs() is printed, so −500 shows as
                // "-500" and zero has no sign.
                val sign = if (money.isGreaterThan(BigDecimal.ZERO)) "+"
                else if (money.isLessThan(BigDecimal.ZERO)) "-"
                else ""
                val title = "$sign${money.abs().toPlainString()} تومان "
                // Zero and positive amounts use textPalette9, and negative amounts use
                // textPalette10.
                val news = (if (money.isGreaterOrEqual(BigDecimal.ZERO))
                    textPalette9
                else
                    textPalette10).hashCode()
                line.append(title, ForegroundColorSpan(news), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            // signed, colored percent
            ChartType.Pnl -> {
                // Truncates to two decimals toward zero, so −3.456 gives −3.45. Negative values
                // print their own minus sign, so only "+" is added.
                val rawPercent = ConversionUtil.parseBigDecimal(
                    value.toString(),
                    5,
                    true
                ).setScale(2, RoundingMode.DOWN)
                val title = "${if (rawPercent.isGreaterThan(BigDecimal.ZERO)) "+" else ""}${rawPercent.toPlainString()}%"
                val news = (if (rawPercent.isGreaterOrEqual(BigDecimal.ZERO))
                    textPalette9
                else
                    textPalette10).hashCode()
                line.append(title, ForegroundColorSpan(news), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            // percent value
            ChartType.PROFITABLE_BOT -> {
                val rawPercent = ConversionUtil.parseBigDecimal(
                    value.toString(),
                    5,
                    true
                ).setScale(2, RoundingMode.DOWN)
                line.append("a", ForegroundColorSpan(Color.Transparent.hashCode()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Unlike Pnl, this branch applies digit grouping to the percent and has no sign or
                // color span.
                line.append(rawPercent.toPlainString().formatWithGrouping() + "%")
                line.append(" :مقدار ")
            }

            // own performance compared with bitcoin
            ChartType.Performance -> {
                // Colors are chosen from the unrounded values, while the text shows truncated
                // ones. For example, −0.004 prints as "0.00%" but still gets textPalette10.
                val moneyValue1 = ConversionUtil.parseBigDecimal(
                    value.toString(),
                    5,
                    true
                )
                val rawPercent1 = moneyValue1.setScale(2, RoundingMode.DOWN)
                    .toPlainString()
                val moneyValue2 = ConversionUtil.parseBigDecimal(
                    value2.toString(),
                    5,
                    true
                )
                val rawPercent2 = moneyValue2.setScale(2, RoundingMode.DOWN)
                    .toPlainString()
                val zero = BigDecimal.ZERO
                line.append("a", ForegroundColorSpan(Color.Transparent.hashCode()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                val color = (if (moneyValue1.isGreaterOrEqual(zero)) textPalette9 else textPalette10).hashCode()
                line.append("$rawPercent1% :عملکرد شما ", ForegroundColorSpan(color), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                // Goes into the same builder as line and starts the second line, which holds the
                // Bitcoin value.
                spannable.append("\n")
                line.append("a", ForegroundColorSpan(Color.Transparent.hashCode()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                val color2 = (if (moneyValue2.isGreaterOrEqual(zero)) textPalette9 else textPalette10).hashCode()
                line.append("$rawPercent2% :عملکرد بیت کوین ", ForegroundColorSpan(color2), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

        }
    }
}

/**
 * Adds up the selected values and divides by the count, so x values 10 and 30 give 20. An empty
 * list gives 0f/0, which is NaN.
 */
fun List<Marker.EntryModel>.averageOf(
    selector: (Marker.EntryModel) -> Float
): Float {
    var sum = 0f
    for (entry in this) {
        sum += selector(entry)
    }
    return sum / size
}
