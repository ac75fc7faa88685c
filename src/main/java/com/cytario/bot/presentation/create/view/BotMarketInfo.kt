/*
 * Draws one row for the selected bot market. On the left is a tappable part that toggles details;
 * on the right are the coin name with its price and price change, next to the coin logo.
 * showDetails decides whether the inspector modifier is applied to the left part and to the logo.
 */
package com.cytario.bot.presentation.create.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.listing.ClickableItemLambda
import com.cytario.core.presentation.coins.CoinsRowRenderer
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.component.ext.withInspector
import com.cytario.core.ui.theme.currentProDimensions

@Composable
fun BotMarketInfo(
    modifier: Modifier,
    showDetails: Boolean,
    title: String,
    eachPrice: String,
    priceChangePercent: Float,
    logoUrl: String?,
    isNewSelectedCoin: Boolean,
    onToggleShowDetails: () -> Unit,
    selectCoinClicked: () -> Unit
) {
    // SpaceBetween pushes the toggle part and the coin group to opposite ends of the full-width
    // row.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = currentProDimensions().itemVerticalPadding),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // withInspector is added only while showDetails is true; otherwise a plain Modifier is
        // used.
        ClickableItem(
            modifier = Modifier.withInspector().takeIf { showDetails } ?: Modifier,
            onClick = onToggleShowDetails
        ) {
            CoinsRowRenderer(
                value = isNewSelectedCoin
            )
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(currentProDimensions().itemSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ClickableItem(onClick = selectCoinClicked) {
                ClickableItemLambda(
                    coinName = title,
                    showDetails = showDetails,
                    priceChangePercent = priceChangePercent,
                    priceTotal = eachPrice
                )
            }
            // The elvis operator binds last, so when showDetails is false the whole chain is
            // dropped and replaced by the size alone; the logo has the same size in both cases.
            Bit24ProAsyncImage(
                modifier = Modifier
                    .size(currentProDimensions().coinIconSize)
                    .withInspector()
                    .takeIf { showDetails } ?: Modifier.size(currentProDimensions().coinIconSize),
                url = logoUrl
            )
        }
    }
}
