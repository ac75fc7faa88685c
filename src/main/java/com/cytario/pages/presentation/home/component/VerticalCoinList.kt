/*
 * Adds one row per SimpleCoinPricing to a lazy list scope, each row followed by a themed divider.
 * A tapped row's item is passed back to onNavigateToCoin.
 */
package com.cytario.pages.presentation.home.component

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.Modifier
import com.cytario.core.presentation.CoinsVerticalListItem
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.services.lite.otc.domain.entity.SimpleCoinPricing

fun LazyListScope.verticalCoinList(
    items: List<SimpleCoinPricing>,
    onNavigateToCoin: (SimpleCoinPricing) -> Unit,
) {
    // No key is given, so rows are tracked by position, and an empty list adds nothing.
    items(items = items) { item ->
        CoinsVerticalListItem(
            item = item,
            onClicked = {
                onNavigateToCoin(item)
            },
        )
        // The divider is emitted inside each item, so the last row gets one too. Its start and end
        // insets differ, using MdPlusXxs and XlPlusXxs.
        HorizontalDivider(
            color = Bit24Theme.currentColorSystem().divider,
            modifier = Modifier.padding(
                start = currentProDimensions().MdPlusXxs,
                end = currentProDimensions().XlPlusXxs,
            ),
        )
    }
}
