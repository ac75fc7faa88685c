/*
 * Builds lazy-list content for choosing a coin. One extension adds a single entry for the default
 * coin. A factory returns a list-building lambda that, when a sheet model is present, emits a
 * no-coin entry followed by paged coin rows. Each entry is marked active by comparing its symbol
 * with the selected symbol, and each tap reports the chosen coin, or null, through the caller's
 * callback.
 */
package com.cytario.core.presentation.coins

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.Modifier
import com.cytario.core.domain.model.Coin
import com.cytario.core.domain.util.defaultCoin
import com.cytario.core.ui.component.addPagingItems
import com.cytario.dual_investment.core.bottomSheet.InvestmentCoinsBottomSheetModel
import com.cytario.dual_investment.core.bottomSheet.InvestmentCoinsListItem

internal fun LazyListScope.defaultFilterInfoCoinItem(
    selectedCoinSymbol: String?,
    onCoinClicked: (Coin) -> Unit
) {
    item {
        FilterInfoCoinItem(
            coin = defaultCoin(),
            isActive = selectedCoinSymbol == defaultCoin().symbol,
            onCoinClicked = onCoinClicked
        )
    }
}

/**
 * Returns a lambda so the selection and callback are captured once, while the caller supplies the
 * sheet model later; the snackbar host is ignored and a null model emits nothing.
 */
internal fun CoinListRenderer(
    selectedCoinSymbol: String?,
    onCoinClick: (Coin?) -> Unit
): LazyListScope.(InvestmentCoinsBottomSheetModel?, SnackbarHostState) -> Unit = { uiModel, _ ->
    uiModel?.let {
        // Entry without a coin, active while nothing is selected
        item {
            InvestmentCoinsListItem(
                modifier = Modifier,
                isActive = selectedCoinSymbol == null
            ) {
                onCoinClick(null)
            }
        }

        // Rows come from the model's paging state, and each row is highlighted when its coin
        // symbol equals selectedCoinSymbol; both the item click and the row's own click pass that
        // coin on.
        addPagingItems(
            lazyListScope = this,
            pagingState = uiModel.coinsListPagingState,
            onItemClick = { onCoinClick(it) },
            itemContent = { coin, _ ->
                InvestmentCoinsListItem(
                    coin = coin,
                    isActive = selectedCoinSymbol == coin.symbol
                ) {
                    onCoinClick(coin)
                }
            }
        )
    }
}
