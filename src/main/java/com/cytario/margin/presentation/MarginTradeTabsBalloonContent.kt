/*
 * Draws the strip above the margin trade list: an order-history icon button at the start and one
 * tab per MarginTradeListTab entry pushed to the end, over a background painted from scrollOffset.
 * It shows the BalloonWindow it is composed in once, if visibleState is true, and then clears that
 * flag. Clicks are only forwarded as actions, and the active tab comes from
 * uiModel.selectedOrdersTab.
 */
package com.cytario.margin.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.Bit24ProTabItem
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentDimensions
import com.cytario.margin.presentation.model.MarginTradeListTab
import com.skydoves.balloon.compose.BalloonWindow
import ir.myter.bit24.R

/**
 * scrollOffset is taken bit for bit as the packed value of a Compose Color through toULong, not as
 * an ARGB integer, and that color is drawn behind the row.
 */
class MarginTradeTabsBalloonContent(
    private val scrollOffset: Long,
    private val visibleState: MutableState<Boolean>,
    private val viewModel: MarginTradeViewModel,
    private val uiModel: MarginTradeUiModel
) {
    @Composable
    operator fun invoke(window: BalloonWindow) {
        // Shows the balloon once when requested by the screen state
        LaunchedEffect(Unit) {
            // Keyed on Unit, the effect runs once each time this content enters composition, so
            // the flag is read only then. Setting it to true later does not reopen the balloon,
            // and clearing it stops a re-entry from showing the balloon twice.
            if (visibleState.value) {
                window.showAlignBottom()
                visibleState.value = false
            }
        }
        // Row for tabs
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .drawBehind { drawRect(Color(scrollOffset.toULong())) }
                .padding(horizontal = currentDimensions().contentPadding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Bit24ProNewIconButton(
                type = IconButtonType.Icon(),
                iconId = R.drawable.orders_history,
                size = IconButtonSize.Small,
                curveType = CurveType.Full,
                backgroundColor = Bit24Theme.currentColorSystem().iconPrimary,
                onClick = { viewModel.submitAction(MarginTradeAction.ClickOnOrderHistory) }
            )
            // The weighted spacer takes all free width, which pushes the tabs to the end of the
            // row.
            Spacer(Modifier.weight(1f))
            MarginTradeListTab.entries.forEach { tab ->
                val textId = when (tab) {
                    // The when is an expression over the enum, so a new entry will not compile
                    // until it has a label here. Note that Orders is labelled positions.
                    MarginTradeListTab.Orders -> R.string.positions
                    MarginTradeListTab.OpenOrders -> R.string.openOrders
                }
                Bit24ProTabItem(
                    textId = textId,
                    active = uiModel.selectedOrdersTab == tab,
                    onTabClicked = { viewModel.submitAction(MarginTradeAction.ChangeListTab(tab)) },
                    underlineColor = Bit24Theme.currentColorSystem().tabIndicator,
                )
            }
        }
    }
}
