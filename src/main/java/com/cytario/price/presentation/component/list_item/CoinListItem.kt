package com.cytario.price.presentation.component.list_item

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.reminder.presentation.component.bottom_sheet.choose_market.ChooseMarketSelectionHandler
import com.cytario.services.lite.core.domain.entity.TimeIntervalOptions
import com.cytario.services.lite.otc.domain.entity.CoinPricing
import com.garlania.bit24.presentation.component.ActionLambda

/**
 * Fills the available width and forwards favorite changes and clicks to the caller with the coin
 * as argument.
 */
@Composable
fun CoinListItem(
    modifier: Modifier,
    coin: CoinPricing,
    market: String,
    enabled: Boolean,
    onChangeFavorite: (coin: CoinPricing) -> Unit,
    timeInterval: TimeIntervalOptions,
    onItemClicked: (coin: CoinPricing) -> Unit
) {
    // Value for the selected time interval, recomputed only when the coin or the interval changes
    val intervalValue by remember(coin, timeInterval) {
        derivedStateOf(ActionLambda(15, timeInterval, coin))
    }

    // The click handler is remembered against coin and onItemClicked, so a recomposition with the
    // same inputs reuses it instead of handing ClickableItem a new lambda each time.
    ClickableItem(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(currentProDimensions.itemCornerRadius),
        onClick = remember(coin, onItemClicked) { ChooseMarketSelectionHandler(onItemClicked, coin, 1) }
    ) {
        // The enabled flag is passed to the content only, while the outer click handler stays
        // attached.
        CoinListItemContent(
            coin = coin,
            market = market,
            intervalValue = intervalValue,
            onChangeFavorite = onChangeFavorite,
            enabled = enabled
        )
    }
}
