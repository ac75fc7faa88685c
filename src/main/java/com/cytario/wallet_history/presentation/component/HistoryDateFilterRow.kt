package com.cytario.wallet_history.presentation.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import com.cytario.core.domain.model.Coin
import com.cytario.core.presentation.coins.LiteCoinSheetType
import com.cytario.core.presentation.coins.LiteCoinsBottomSheet
import ir.myter.bit24.R
import com.cytario.core.presentation.newDatePicker.DateSelectionSection
import com.cytario.core.presentation.newDatePicker.SelectedRange
import com.cytario.core.presentation.newDatePicker.createLast90DaysRange
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.orders.core.OrdersHistoryFilterRow
import com.dokar.sheets.rememberBottomSheetState
import kotlinx.coroutines.launch

/**
 * The history tabs' filter row with its date range sheet: the date button opens the sheet; a range
 * chosen, or cleared (null), closes it before it reaches [onDateSelected]. The filters button shows
 * only with [onFiltersClicked]. With [onCoinSelected], the coin button (showing [coin], the chosen
 * symbol) opens the lite coin sheet; a coin, or all coins (null), chosen closes it likewise. With
 * [onMarketClicked], the market button (showing [market], the chosen pair) runs it.
 */
@Composable
fun HistoryDateFilterRow(
    range: SelectedRange?,
    onDateSelected: (SelectedRange?) -> Unit,
    showBadge: Boolean = false,
    onFiltersClicked: (() -> Unit)? = null,
    coin: String? = null,
    onCoinSelected: ((Coin?) -> Unit)? = null,
    market: String? = null,
    onMarketClicked: (() -> Unit)? = null,
) {
    val scope = rememberCoroutineScope()
    val dateSheet = rememberBottomSheetState()
    val coinSheet = rememberBottomSheetState()
    OrdersHistoryFilterRow(
        showCancel = false,
        showMarket = onCoinSelected != null || onMarketClicked != null,
        marketLabel = stringResource(if (onMarketClicked != null) R.string.market_ else R.string.chooseCoin),
        marketOverride = coin ?: market,
        onMarketClicked = { if (onMarketClicked != null) onMarketClicked() else scope.launch { coinSheet.expand() } },
        showFilters = onFiltersClicked != null,
        showBadge = showBadge,
        range = range ?: createLast90DaysRange(),
        onFiltersClicked = onFiltersClicked ?: {},
        onDateRangeClicked = { scope.launch { dateSheet.expand() } },
    )
    Bit24ProBottomSheet(sheetState = dateSheet) {
        DateSelectionSection(
            onSelectedRange = { selected -> scope.launch { dateSheet.collapse(); onDateSelected(selected) } },
            range = range,
            index = 0,
            onCancelRange = { scope.launch { dateSheet.collapse(); onDateSelected(null) } },
            onDismiss = { scope.launch { dateSheet.collapse() } },
        )
    }
    if (onCoinSelected != null) {
        Bit24ProBottomSheet(sheetState = coinSheet) {
            LiteCoinsBottomSheet(
                onDismiss = { scope.launch { coinSheet.collapse() } },
                sheetType = LiteCoinSheetType.History,
                isVisible = true,
                title = coin,
                showAll = false,
                isConfirmEnabled = coin == null,
                onConfirm = { scope.launch { coinSheet.collapse(); onCoinSelected(null) } },
                onItemClicked = { selected -> scope.launch { coinSheet.collapse(); onCoinSelected(selected) } },
            )
        }
    }
}
