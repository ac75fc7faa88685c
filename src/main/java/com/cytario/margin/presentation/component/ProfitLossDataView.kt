/*
 * Shows an animated vertical block only while the model carries profitLossData, so a null value
 * hides it. Its column spaces children by the theme's item spacing.
 */
package com.cytario.margin.presentation.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import com.cytario.core.ui.component.VerticalAnimatedVisibility
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.margin.presentation.MarginTradeUiModel

@Composable
fun ProfitLossDataView(model: MarginTradeUiModel) {
    VerticalAnimatedVisibility(isVisible = model.profitLossData != null) {
        Column(verticalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing)) {
        }
    }
}
