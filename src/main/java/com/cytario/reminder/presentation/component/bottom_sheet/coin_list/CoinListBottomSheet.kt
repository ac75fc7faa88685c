/*
 * Renders a bottom sheet for choosing a coin, with a search field, an optional "all coins" row and
 * a paged list of coins. CoinListBottomSheet connects a Hilt view model's UI state, one-off events
 * and action handler to CommonScreen, and passes the collected ui model to
 * CoinListBottomSheetContent. Every tap, keystroke and page request becomes a
 * CoinListBottomSheetUiActions value sent through sendAction, and the redrawn state comes back
 * from the view model. The caller's searchQuery marks the current selection, while uiModel.query
 * holds the text being typed into the field.
 */
package com.cytario.reminder.presentation.component.bottom_sheet.coin_list

import androidx.compose.foundation.layout.Arrangement
import com.cytario.reminder.presentation.component.list_item.CoinListItem
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProNewTextField
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.component.sheetToolbar
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.services.lite.otc.domain.entity.Coin

import ir.myter.bit24.R

/**
 * isExpanded and searchQuery go straight through to the content unchanged; only the view model,
 * defaulting to the Hilt instance, supplies state and receives actions.
 */
@Composable
internal fun CoinListBottomSheet(
    isExpanded: Boolean,
    searchQuery: String?,
    viewModel: CoinListBottomSheetViewModel = hiltViewModel(),
) {
    // The sheet shares the sheet background so the rounded sheet blends with it.
    CommonScreen(
        modifier = Modifier.fillMaxWidth(),
        navController = LocalNavController.current,
        uiState = viewModel.uiState.collectAsState(),
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
        fillParent = false,
        backgroundColor = Bit24Theme.currentColorSystem.bottomSheetBackground,
        topBar = {
            sheetToolbar(
                titleRes = R.string.allCoins,
                onCloseAction = { viewModel.sendAction(CoinListBottomSheetUiActions.CloseSheet) },
            )
        },
        content = { uiModel ->
            CoinListBottomSheetContent(
                isExpanded = isExpanded,
                searchQuery = searchQuery,
                uiModel = uiModel,
                onAction = viewModel::sendAction,
            )
        }
    )

}

/**
 * Holds no state of its own: everything shown comes from uiModel and the parameters, and every
 * interaction goes out through onAction.
 */
@Composable
internal fun CoinListBottomSheetContent(
    isExpanded: Boolean,
    searchQuery: String?,
    uiModel: CoinListBottomSheetUiModel,
    onAction: (CoinListBottomSheetUiActions) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        val query = uiModel.query
        val pagingState = uiModel.pagingState
        // A controlled field: it shows uiModel.query, so typed text appears only after the view
        // model puts QueryChanged into its state, and a null query shows as empty.
        Bit24ProNewTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = currentProDimensions.horizontalPadding),
            text = query ?: "",
            backgroundColor = Bit24Theme.currentColorSystem.bottomSheetBackground,
            placeholderRes = R.string.searchCoinNameEnFa,
            curveType = CurveType.Full,
            onValueChanged = { onAction(CoinListBottomSheetUiActions.QueryChanged(it)) },
        )
        Spacer(modifier = Modifier.height(currentProDimensions.verticalSpacing))
        // The "all coins" entry, with spacing below it, is shown only when the sheet is
        // expanded.
        if (isExpanded) {
            // Entry for selecting all coins; highlighted while searchQuery is null
            CoinRow(
                title = null,
                selected = searchQuery == null,
                onClick = { onAction(CoinListBottomSheetUiActions.SelectAll) },
            )
            Spacer(modifier = Modifier.height(currentProDimensions.verticalSpacing))
        }
        // The list takes at most the sheet's height left under the field.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = 480.dp),
            verticalArrangement = Arrangement.Top,
        ) {
            // Matching ignores case, so a searchQuery of "btc" highlights a coin whose symbol is
            // "BTC".
            items(pagingState.items) { coin ->
                CoinListItem(
                    modifier = Modifier.fillMaxWidth(),
                    item = coin,
                    selected = coin.symbol.equals(searchQuery, ignoreCase = true),
                    onClick = { onAction(CoinListBottomSheetUiActions.SelectCoin(coin)) },
                )
            }
            // Reaching the end of the list asks for the next page.
            if (!pagingState.endReached && pagingState.items.isNotEmpty()) {
                // This trailing item exists only while more pages remain and at least one item has
                // loaded, so an empty list never asks for more here.
                item {
                    // Because the lazy list composes this item only when it scrolls into view, the
                    // effect runs then, and keying on nextKey runs it once per page key rather
                    // than on every recomposition; false marks the request as a follow-up load.
                    LaunchedEffect(pagingState.nextKey) { onAction(CoinListBottomSheetUiActions.GetCoinList(false)) }
                }
            }
        }
    }
}

/** One row: a coin's symbol, or "all coins" for a null [title]. */
@Composable
private fun CoinRow(title: String?, selected: Boolean, onClick: () -> Unit) {
    // The selected row takes the selected colour; any other row keeps the sheet background, so it
    // looks like plain sheet.
    ClickableItem(
        modifier = Modifier.fillMaxWidth(),
        backgroundColor = if (selected) Bit24Theme.currentColorSystem.selectedBackground else Bit24Theme.currentColorSystem.bottomSheetBackground,
        shape = RectangleShape,
        contentAlignment = Alignment.CenterStart,
        onClick = onClick,
    ) {
        // A null title falls back to the localised "all coins" string.
        Bit24ProText(
            modifier = Modifier.padding(horizontal = currentProDimensions.horizontalPadding, vertical = currentProDimensions.verticalSpacing),
            text = title ?: androidx.compose.ui.res.stringResource(R.string.allCoins),
        )
    }
}
