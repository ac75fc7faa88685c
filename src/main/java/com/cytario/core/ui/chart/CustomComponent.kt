package com.cytario.core.ui.chart

import com.patrykandpatrick.vico.core.chart.draw.ChartDrawContext
import com.patrykandpatrick.vico.core.component.dimension.DefaultMargins
import com.patrykandpatrick.vico.core.component.dimension.Margins

/**
 * The base class for drawable components with margins.
 */
abstract class CustomComponent : Margins by DefaultMargins() {

    /**
     * Defines how the [CustomComponent] is drawn.
     */
    abstract fun draw(
        context: ChartDrawContext,
        left: Float,
        top: Float,
        horizontalCenter: Boolean,
        right: Float,
        bottom: Float,
    )
}
