/*
 * Provides chart helpers: list lookups, a check for data worth plotting, fixed y-axis ranges, and
 * composables that build and remember the selection marker and the line decoration. The marker
 * combines a text label on a shadowed cornered background, a three-layer round indicator and a
 * dashed guide line. It is rebuilt when those parts, the dates or the chart type change. Selecting
 * an entry recolours the indicator's outer layers to that entry's colour.
 */
package com.cytario.core.ui.chart

import android.text.Layout
import android.text.TextUtils

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.res.ResourcesCompat

import com.cytario.core.ui.theme.Bit24Theme
import com.patrykandpatrick.vico.compose.component.lineComponent
import com.patrykandpatrick.vico.compose.component.overlayingComponent
import com.patrykandpatrick.vico.compose.component.shapeComponent
import com.patrykandpatrick.vico.core.chart.dimensions.HorizontalDimensions
import com.patrykandpatrick.vico.core.chart.insets.Insets
import com.patrykandpatrick.vico.core.chart.values.AxisValuesOverrider
import com.patrykandpatrick.vico.core.component.shape.DashedShape
import com.patrykandpatrick.vico.core.component.shape.Shapes
import com.patrykandpatrick.vico.core.component.shape.cornered.Corner
import com.patrykandpatrick.vico.core.component.shape.cornered.MarkerCorneredShape
import com.patrykandpatrick.vico.core.component.shape.cornered.RoundedCornerTreatment
import com.patrykandpatrick.vico.core.dimensions.MutableDimensions
import com.patrykandpatrick.vico.core.context.MeasureContext
import com.patrykandpatrick.vico.core.entry.ChartEntry
import com.patrykandpatrick.vico.core.entry.ChartEntryModel

import ir.myter.bit24.R

import kotlinx.collections.immutable.PersistentList

// provide value of center item (the lower one for an even size).
internal fun <T> List<T>.middleItem(): T {
    // Even sizes take the lower of the two middle indices, so size 4 gives 1 and size 5 gives 2.
    // An empty list gives -1, and the lookup throws IndexOutOfBoundsException.
    val result = if (size % 2 == 0) (size / 2) - 1 else size / 2
    return this[result]
}

// provide item at position of passed index, wrapping around the list size.
internal fun <T> List<T>.repeatedItem(index: Int): T {

    // The empty check runs first, so the modulo below never divides by zero. For size 3, index 7
    // maps to 7 % 3 = 1.
    if (this.isEmpty()) error("Cannot get repeated item from empty collection.")

    return this[index % size.coerceAtLeast(minimumValue = 1)]
}

/**
 * True only when at least one series holds an entry whose y differs from 0. No series, empty
 * series or all-zero values give false, so [[0, 0], []] is false.
 */
internal fun List<List<ChartEntry>>.hasNonZeroEntries(): Boolean =
    isNotEmpty() && any { modelList ->
        modelList.isNotEmpty() && modelList.any { entry -> entry.y != 0.0f }
    }

/**
 * Padding around the marker label text, given as start, top, end and bottom in dp.
 */
internal val markerPadding = MutableDimensions(8f, 4f, 8f, 4f)


private val markerSpacing = 5.dp
private val markerInset = 10.dp
private val plotMarkerTargetThicknessDp = 1.dp
/**
 * The guide line is dashed, with 8 dp dashes and 4 dp gaps. Resize adjusts the dash and gap
 * lengths so the pattern fits the line's length.
 */
private val markerShape = DashedShape(
    shape = Shapes.pillShape,
    dashLengthDp = 8f,
    gapLengthDp = 4f,
    fitStrategy = DashedShape.FitStrategy.Resize,
)

/**
 * These fix the y-axis bounds whatever values are plotted: one range starts at zero, and the other
 * runs symmetrically from -18 to 18.
 */
internal val positiveAxisOverrider = AxisValuesOverrider.fixed(minY = 0f, maxY = 1_00_000_000f)
internal val symmetricAxisOverrider =
    AxisValuesOverrider.fixed(minY = -18f, maxY = 18f)

@Composable
internal fun rememberChartMarker(
    dates: PersistentList<String>?,
    chartType: ChartType
): CustomMarkerComponent {

    val typeface = ResourcesCompat.getFont(
        LocalContext.current,
        R.font.iransansx_reg
    )

    val markerLabel = Bit24Theme.colors.markerLabelText

    val labelBackgroundShape = Shapes.pillShape

    val labelBackgroundColor = Bit24Theme.colors.markerLabelBackground

    // Keyed on the background colour, so the shadow settings below are applied only when the shape
    // is created, not on every recomposition.
    val indicatorFrontColor =
        remember(key1 = labelBackgroundColor) {
            CustomShapeComponent(
                shape = MarkerCorneredShape(
                    Corner.Relative(5, RoundedCornerTreatment)
                ),
                color = labelBackgroundColor.toArgb(),
            ).apply {
                shadow.radius = 4f
                shadow.dy = 2f
                shadow.color = Color.Black.toArgb()
                shadow.applyElevationOverlay = true
            }
        }

    val labelColor = markerLabel.toArgb()

    val labelTextSize = 12f

    val indicatorInnerAndCenterComponent = indicatorFrontColor

    val labelMargins = MutableDimensions(0f, 0f, 0f, 0f)

    // The label draws its text on the shadowed cornered shape. Several keys are constants that
    // never change, so the label is rebuilt only when its colour, background, padding, margins or
    // typeface change.
    val label = remember(
        labelColor,
        labelTextSize,
        indicatorInnerAndCenterComponent,
        TextUtils.TruncateAt.END, markerPadding, labelMargins,
        typeface,
        Layout.Alignment.ALIGN_NORMAL,
    ) {
        CustomTextComponent.Builder().apply {
            color = labelColor
            textSizeSp = labelTextSize
            ellipsize = TextUtils.TruncateAt.END
            background = indicatorInnerAndCenterComponent
            padding = markerPadding
            margins = labelMargins
            this.typeface = typeface
            textAlignment = Layout.Alignment.ALIGN_NORMAL
        }.build()
    }

    val indicatorFrontComponent = shapeComponent(
        labelBackgroundShape,
        MaterialTheme.colorScheme.surface
    )

    val indicatorCenterComponent = shapeComponent(
        labelBackgroundShape,
        Color.White
    )

    val indicatorRearComponent = shapeComponent(
        labelBackgroundShape,
        Color.White
    )

    // Nests three round layers: the rear is outermost, the centre sits 10 dp inside it, and the
    // front sits 5 dp inside the centre. After a selection the rear and centre share the entry
    // colour, which leaves a surface-coloured dot in the middle.
    val indicator =
        overlayingComponent(
            indicatorRearComponent,
            overlayingComponent(
                indicatorCenterComponent,
                indicatorFrontComponent,
                markerSpacing
            ),
            markerInset
        )

    val guideLineComponent = lineComponent(
        Bit24Theme.colors.markerGuideline,
        plotMarkerTargetThicknessDp,
        markerShape
    )

    // Rebuilt whenever the dates or the chart type change, so the marker never reads stale
    // values.
    return remember(
        label, indicator, guideLineComponent,
        dates, chartType
    ) {
        object : CustomMarkerComponent(
            label = label,
            pointComponent = indicator,
            guideLine = guideLineComponent,
            chartType = chartType,
            dates = dates
        ) {
            /**
             * Only the top inset is reset to zero, so the marker reserves no space above the
             * chart. The other sides keep the values passed in.
             */
            override fun getInsets(
                context: MeasureContext,
                outInsets: Insets,
                horizontalDimensions: HorizontalDimensions
            ) {
                with(context) {
                    outInsets.top = 0f
                }
            }

        }.apply {
            pointSize = 36f
            // The rear and centre layers are the same objects nested in the indicator, so
            // recolouring them here changes the drawn point. The front layer keeps the surface
            // colour.
            onEntrySelected = { entryColor ->
                indicatorRearComponent.color = entryColor
                indicatorCenterComponent.color = entryColor
            }
        }
    }
}

/**
 * Wraps a shape component in the chosen colour into a CustomDecoration. The line is drawn along
 * the bottom unless lineCentered is true.
 */
@Composable
internal fun rememberDecoration(
    color: Color = Bit24Theme.colors.chartDecorationLine,
    lineCentered: Boolean = false,
) = CustomShapeComponent(color = color.toArgb()).let {
    // Keyed on colour and centring, so a change to either rebuilds the decoration, while the
    // shape component is still built anew on each call.
    remember(color, lineCentered) { CustomDecoration(it, lineCentered) }
}
