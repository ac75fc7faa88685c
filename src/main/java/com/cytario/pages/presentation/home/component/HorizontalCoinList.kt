/*
 * Shows coin prices in a horizontally scrolling row. Each coin is drawn by HomeHorizontalListItem,
 * and tapping it passes that coin to onNavigateToCoin. The list is a SnapshotStateList read inside
 * the lazy row, so adding or removing coins recomposes the row without new parameters.
 */
package com.cytario.pages.presentation.home.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag

import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.services.lite.otc.domain.entity.SimpleCoinPricing

@Composable
fun HorizontalCoinList(
    coinList: SnapshotStateList<SimpleCoinPricing>,
    onNavigateToCoin: (SimpleCoinPricing) -> Unit,
    onNavigateToPrices: () -> Unit,
) {

    // reverseLayout = true places the first coin at the end of the row in reading direction. In a
    // left-to-right layout, item 0 sits at the right edge and the row opens scrolled there.
    LazyRow(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = Bit24Theme.currentColorSystem().listBackground,
                shape = RectangleShape
            )
            .testTag("home_horizontal_list"),
        contentPadding = PaddingValues(all = currentProDimensions().contentPadding),
        reverseLayout = true
    ) {
        // No key is given, so items are tracked by position. Inserting a coin at the front shifts
        // the remembered state of every later item.
        items(
            items = coinList,
        ) { item ->
            HomeHorizontalListItem(
                coin = item,
                onItemClicked = { onNavigateToCoin(item) }
            )
            // The spacer is emitted inside each item's slot, so the last coin also gets one,
            // adding an extra gap beside the content padding.
            Spacer(modifier = Modifier.width(currentProDimensions().itemSpacing))
        }
    }

}
