/*
 * Shows a medium outline button, centered in the space it fills, that sends
 * OnDeclineFiltersClicked to the view model when clicked.
 */
package com.garlania.bit24.presentation.spotTab.childTabs.ordersHistoryTab

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.ProNewButton
import com.cytario.core.ui.theme.Bit24Theme
import ir.myter.bit24.R

@Composable
private fun ColumnScope.EmptyViewButtonContent(
    viewModel: OrdersHistoryViewModel
) {
    // fillMaxSize takes the full size the surrounding column allows, so centering puts the button
    // in the middle of that area.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // Border, background and text colors are all read from Bit24Theme.currentColorSystem, so
        // the button follows the active color system.
        ProNewButton(
            sizeMode = ButtonSize.Medium,
            type = ButtonType.Outline(
                Bit24Theme.currentColorSystem.outlineButtonBorder,
                Bit24Theme.currentColorSystem.outlineButtonBackground
            ),
            textRes = R.string.declineFilters,
            textColor = Bit24Theme.currentColorSystem.textPrimary,
            onClick = { viewModel.sendAction(OrdersHistoryTabUiAction.OnDeclineFiltersClicked) }
        )
    }
}
