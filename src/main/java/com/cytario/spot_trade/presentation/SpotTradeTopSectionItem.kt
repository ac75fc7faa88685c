/*
 * Renders the top section of the order list as one lazy item. It draws a section-colored spacer
 * whose height depends on the display type, then SpotOrderListTopSection with four callbacks.
 * Three of those callbacks write to sideState, and one also writes to typeState. Both are
 * MutableState objects owned by whoever builds this item, so changes made through the callbacks
 * are seen by every reader of those same states.
 */
package com.cytario.spot_trade.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.spot_trade.core.SpotTradeDisplayType
import com.cytario.spot_trade.presentation.component.SpotOrderListTopSection

internal class SpotTradeTopSectionItem(
    private val uiModel: SpotTradeUiModel,
    private val viewModel: SpotTradeViewModel,
    private val sideState: androidx.compose.runtime.MutableState<Any?>,
    private val typeState: androidx.compose.runtime.MutableState<Any?>
) {

    @Composable
    operator fun androidx.compose.foundation.lazy.LazyItemScope.invoke() {
        // These locals are copies of the fields, so the remember blocks below capture these exact
        // state references.
        val sideState = sideState
        val typeState = typeState
        androidx.compose.foundation.layout.Spacer(modifier = androidx.compose.ui.Modifier.fillMaxWidth().background(
            color = com.cytario.core.ui.theme.Bit24Theme.currentColorSystem.sectionBackground, shape = androidx.compose.ui.graphics.RectangleShape
        ).height(
            height = if (uiModel.tradeDisplayType is SpotTradeDisplayType.Vertical) currentProDimensions.verticalSectionSpacing else currentProDimensions.sectionSpacing
        ))
        // The first three callbacks use remember with no key, so they keep the state objects from
        // this item's first composition. Only the view model callback is rebuilt, and only when
        // viewModel changes.
        SpotOrderListTopSection(
            modifier = androidx.compose.ui.Modifier.background(color = com.cytario.core.ui.theme.Bit24Theme.currentColorSystem.sectionBackground, shape = androidx.compose.ui.graphics.RectangleShape),
            androidx.compose.runtime.remember { SideStateChangeAction(sideState, 0) },
            androidx.compose.runtime.remember { SpotTradeTopSectionItem2(sideState, 0) },
            androidx.compose.runtime.remember { BalloonToggleAction(sideState, typeState, 0) },
            androidx.compose.runtime.remember(viewModel) { SpotTradeActionLambda(viewModel, 10) }
        )
    }
}
