/*
 * Renders a rounded card saying the margin market is disabled, with a centred title, a description
 * and a button that sends OnNavigateToSpotMarket to the view model. Content is an extension on
 * LazyItemScope, so it can only be called from inside a lazy list item. The class keeps no state
 * besides the view model the button reports to. Each tap only forwards the action, and navigation
 * is left to whatever handles sendAction.
 */
package com.cytario.margin.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

class MarginMarketDisabledContent(val viewModel: MarginTradeViewModel) {
    @Composable
    fun LazyItemScope.Content() {
        // Modifier order sets the layout. The first horizontal sectionPadding sits outside the
        // card as a side margin. The clip with mediumSpacing rounds the corners, so the
        // RectangleShape background is cut to those corners. The two padding calls after
        // fillMaxWidth inset the text and the button inside the coloured area.
        Column(
            modifier = Modifier
                .padding(horizontal = currentProDimensions.sectionPadding)
                .clip(shape = RoundedCornerShape(currentProDimensions.mediumSpacing))
                .background(
                    color = Bit24Theme.currentColorSystem.cardBackground,
                    shape = RectangleShape,
                )
                .fillMaxWidth()
                .padding(horizontal = currentProDimensions.contentPadding)
                .padding(vertical = currentProDimensions.sectionPadding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Bit24ProText(
                text = R.string.margin_market_disabled_title,
                style = currentTypography.title,
                color = Bit24Theme.currentColorSystem.textPrimary,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth(),
            )
            // The gap between title and description uses smallSpacing, while the gap before the
            // button uses contentPadding.
            Spacer(Modifier.height(currentProDimensions.smallSpacing))
            Bit24ProText(
                text = R.string.margin_market_disabled_desc,
                style = currentTypography.body,
                color = Bit24Theme.currentColorSystem.textSecondary,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth(),
            )
            Spacer(Modifier.height(currentProDimensions.contentPadding))
            // The click handler is remembered per viewModel so recomposition reuses it.
            Bit24ProNewButton(
                text = R.string.margin_go_to_spot,
                type = ButtonType.Fill(bgColor = Bit24Theme.currentColorSystem.buttonPrimary),
                size = ButtonSize.Medium,
                textStyle = currentTypography.button,
                textColor = Bit24Theme.currentColorSystem.buttonPrimaryText,
                onClick = remember(viewModel) { { viewModel.sendAction(MarginTradeUiAction.OnNavigateToSpotMarket) } },
            )
        }
    }
}
