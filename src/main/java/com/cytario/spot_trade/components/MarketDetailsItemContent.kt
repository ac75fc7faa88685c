/*
 * Draws one row for a market: a down-arrow icon, the market's coin pair as text, and the base
 * coin's icon loaded from a URL, all centered vertically. It takes a nullable MarketDetails, so
 * the row can be drawn before any data is present, with "-" as the text and a null image model.
 */
package com.cytario.spot_trade.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.pro.markets.domain.entity.MarketDetails
import com.cytario.util.common.ext.orPlaceholder
import ir.myter.bit24.R

@Composable
private fun BoxScope.MarketDetailsItemContent(marketDetails: MarketDetails?) {
    // Only vertical padding is set here; the horizontal gaps between children come from the
    // Spacers below.
    Row(
        modifier = Modifier.padding(vertical = currentProDimensions.itemPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Bit24ProIcon(
            modifier = Modifier.size(currentProDimensions.iconSize),
            iconId = R.drawable.ic_arrow_down,
            color = Bit24Theme.currentColorSystem.iconColor,
        )
        Spacer(modifier = Modifier.width(currentProDimensions.iconSpacing))
        // A null at any step of marketDetails, market or coinPair yields "-" through
        // orPlaceholder.
        plainText(
            text = marketDetails?.market?.coinPair.orPlaceholder("-"),
            style = currentTypography.body
        )
        Spacer(modifier = Modifier.width(currentProDimensions.horizontalSpacing))
        // The model is null when any link in the chain is null; what appears then is decided by
        // Bit24ProAsyncImage.
        Bit24ProAsyncImage(
            modifier = Modifier.size(currentProDimensions.coinIconSize),
            model = marketDetails?.market?.baseCoin?.iconUrl
        )
    }
}
