/*
 * Draws one clickable market row for a bot market chooser, keeping remembered state for whether
 * the market's id appears in the given list and whether the market is a favorite.
 */
package com.cytario.price.presentation.market_chooser.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.cytario.price.presentation.markets.MarketItemContent
import com.cytario.core.ui.component.Bit24ProClickableItem
import com.cytario.pro.markets.domain.entity.MarketListItem

@Composable
fun BotMarketChooserPairItem(
    modifier: Modifier = Modifier,
    item: MarketListItem,
    list: SnapshotStateList<String>,
    onToggleFavorite: () -> Unit,
    onClick: () -> Unit,
    ) {
    val id = item.id
    val mIsFavorite = item.isFavorite

    // The key is the membership test itself, so the state is rebuilt whenever the id joins or
    // leaves the list.
    val checked = remember(list.contains(id.toString())) {
        mutableStateOf(list.contains(item.id.toString()))
    }

    val isFavorite = remember(mIsFavorite) {
        // A null isFavorite counts as not favorite, and the state resets whenever the item's flag
        // changes.
        mutableStateOf(mIsFavorite == true)
    }

    Bit24ProClickableItem(
        shape = RectangleShape,
        onClick = onClick,
    ) {
        // The row's body (its compiled lambda is lost): the market row of the markets list.
        MarketItemContent(item, isFavorite.value, onToggleFavorite)
    }
}
