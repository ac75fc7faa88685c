/*
 * Shows a bottom sheet for picking one cryptocurrency from a list that can be searched. A saved
 * text query narrows the given coins, and the narrowed list fills a lazy column of CoinListItem
 * rows. Each row hands its coin to onCoinClick, and the sheet's own dismiss goes to onDismiss. A
 * null list shows as an empty list.
 */
package com.cytario.gift_card.presentation.create_gift_card.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Divider
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource

import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.component.CommonBottomSheet
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.services.club.domain.giftcard.entity.GiftCryptocurrency

import ir.myter.bit24.R

@Composable
fun CoinListSheet(
    cryptocurrencies: List<GiftCryptocurrency>?,
    onCoinClick: (GiftCryptocurrency) -> Unit,
    onDismiss: () -> Unit,
) {
    // rememberSaveable keeps the typed query when the activity is recreated, for example after a
    // rotation, so the filter is not reset.
    var searchQuery by rememberSaveable { mutableStateOf("") }

    // Recomputed only when the query or the coin list changes
    val filteredCoins =
        remember(searchQuery, cryptocurrencies) {
            // A blank query, whether empty or only spaces, returns the list as given, including
            // null, so "  " shows every coin.
            if (searchQuery.isBlank()) {
                cryptocurrencies
            } else {
                // A coin stays if its symbol, faName or name contains the query, ignoring case, so
                // "bt" keeps a coin with symbol "btc". A null list stays null.
                cryptocurrencies?.filter {
                    it.symbol.contains(searchQuery, ignoreCase = true) ||
                        it.faName.contains(searchQuery, ignoreCase = true) ||
                        it.name.contains(searchQuery, ignoreCase = true)
                }
            }
        }

    CommonBottomSheet(
        title = stringResource(id = R.string.choose_crypto_currency),
        onDismiss = onDismiss,
        content = {
            Column(modifier = Modifier.fillMaxSize()) {
                OutlinedTextField(
                    value = searchQuery,
                    onValueChange = { searchQuery = it },
                    modifier = Modifier.fillMaxWidth(),
                )
                // weight(1f) gives the list only the height left under the search field, so the
                // list scrolls inside the sheet.
                LazyColumn(modifier = Modifier.weight(1f)) {
                    // Keys come from symbol, so symbols must be unique, because LazyColumn throws
                    // on duplicate keys. Stable keys also let animateItem animate rows that move
                    // when the filter changes.
                    items(
                        items = filteredCoins.orEmpty(),
                        key = { it.symbol },
                        itemContent = {
                            CoinListItem(modifier = Modifier.animateItem(), cryptocurrency = it) {
                                // Selecting a coin does not close the sheet here. Closing is left
                                // to the caller through onCoinClick or onDismiss.
                                onCoinClick(it)
                            }
                        },
                    )
                }
            }
        },
    )
}

/**
 * Draws one full-width clickable row with a rectangular shape. It shows the coin's symbol and
 * faName, with a divider under the row.
 */
@Composable
fun CoinListItem(
    modifier: Modifier,
    cryptocurrency: GiftCryptocurrency,
    onClick: () -> Unit,
) {
    ClickableItem(
        modifier = modifier.fillMaxWidth(),
        shape = RectangleShape,
        onClick = onClick,
    ) {
        Column(modifier = modifier.fillMaxWidth()) {
            Row(
                modifier =
                    modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = currentProDimensions.XXL,
                            vertical = currentProDimensions.spacingXSmall,
                        ),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Row(
                    modifier = modifier,
                    horizontalArrangement = Arrangement.spacedBy(currentProDimensions.spacingXSmall),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Uppercasing only changes the display, and the search above ignores case
                    // anyway.
                    Text(
                        text = cryptocurrency.symbol.uppercase(),
                        style = Bit24Theme.small().strong().D9(),
                    )

                    Text(
                        text = cryptocurrency.faName,
                        style = Bit24Theme.small().D3(),
                    )
                }
            }
            Divider()
        }
    }
}
