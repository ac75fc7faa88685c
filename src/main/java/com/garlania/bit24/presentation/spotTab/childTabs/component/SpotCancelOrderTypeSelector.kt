/*
 * Shows a bottom sheet listing the order types a user can pick for bulk cancelling open orders,
 * and maps each spot order type to its display label. CancelOrderTypeSelector draws one tappable
 * red text row per type from a fixed list, using getTitle for the row text. A tapped row is passed
 * to onTypeSelected, and the sheet's action button calls onDismiss only when one is given.
 */
package com.garlania.bit24.presentation.spotTab.childTabs.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cytario.core.domain.spot.SpotType
import com.cytario.core.ui.component.CommonBottomSheet
import ir.myter.bit24.R

@Composable
fun CancelOrderTypeSelector(
    modifier: Modifier = Modifier,
    onTypeSelected: (SpotType) -> Unit,
    onDismiss: (() -> Unit)?
) {
    // Built once and kept across recompositions; the list order is the row order, and Market is
    // not offered, so it can never be chosen here.
    val cancelTypes = remember {
        listOf(
            SpotType.All,
            SpotType.Limit,
            SpotType.StopLimit,
            SpotType.OCO,
            SpotType.StopMarket,
            SpotType.TrailingStop
        )
    }
    CommonBottomSheet(
        modifier = modifier,
        title = stringResource(R.string.cancelOpenOrders),
        onActionButtonClicked = { onDismiss?.invoke() },
        content = {
            LazyColumn(
                contentPadding = PaddingValues(top = 20.dp, bottom = 12.dp),
                content = fun LazyListScope.() {
                    // A tap only reports the type through onTypeSelected and does not call
                    // onDismiss, so closing the sheet after a choice is up to the caller.
                    items(cancelTypes) { selectedCancelType ->
                        Text(text = selectedCancelType.getTitle(), color = MaterialTheme.colorScheme.error, fontSize = 12.sp,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { onTypeSelected(selectedCancelType) }
                                .padding(vertical = 12.dp, horizontal = 16.dp))
                        // Draws dividers only between rows; the list holds no duplicates, so only
                        // the final TrailingStop row compares equal to last() and goes without
                        // one.
                        if (selectedCancelType != cancelTypes.last()) {
                            HorizontalDivider(modifier = Modifier.fillMaxWidth())
                        }
                    }
                }
            )
        }
    )
}

/** The label of an order type, as the order cards show it. */
@Composable
fun SpotType.getTitle(): String = stringResource(
    when (this) {
        // All gets its own "all orders" label, so it can appear as a row beside the concrete
        // types.
        SpotType.All -> R.string.allOrders
        // Limit orders are labelled with the normalTrade string, not a string named after "limit".
        SpotType.Limit -> R.string.normalTrade
        SpotType.Market -> R.string.market
        SpotType.OCO -> R.string.oco
        SpotType.StopLimit -> R.string.stopLimit
        SpotType.StopMarket -> R.string.stopMarket
        // Any SpotType not listed here falls through to the dash string instead of failing.
        SpotType.TrailingStop -> R.string.trailingStop
        else -> R.string.dash
    }
)
