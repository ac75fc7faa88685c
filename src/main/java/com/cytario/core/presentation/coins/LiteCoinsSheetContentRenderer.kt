package com.cytario.core.presentation.coins

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cytario.core.domain.model.Coin

/**
 * The coins sheet's body inside its modal: the search field (each change sent as the query), the
 * "all coins" row on the history sheet, highlighted while no coin is chosen ([isConfirmEnabled]),
 * whose click is [onConfirm], and the coin rows, the chosen one ([title], its symbol) highlighted.
 */
internal fun LiteCoinsSheetContentRenderer(
    model: LiteCoinsSheetUiModel,
    onAction: (LiteCoinsSheetAction) -> Unit,
    isVisible: Boolean,
    title: String?,
    isConfirmEnabled: Boolean,
    onConfirm: (() -> Unit)?,
    listState: LazyListState,
    type: LiteCoinSheetType,
    expanded: Boolean,
    onSelect: ((Coin) -> Unit)?,
    showAll: Boolean,
): @Composable ColumnScope.() -> Unit = {
    CoinsSheetContent(
        uiModel = model,
        onQueryChange = { onAction(LiteCoinsSheetAction.OnEnteredQuery(it)) },
        showSelectAll = type is LiteCoinSheetType.History,
        selectedCoinId = title,
        isSelected = isConfirmEnabled,
        onSelectAllClick = { onConfirm?.invoke() },
        listState = listState,
        sheetType = type,
        allowMultiple = showAll,
        onCoinClick = { onSelect?.invoke(it) },
        showCheckbox = expanded,
        itemRenderer = { coin, selected -> FilterInfoCoinItem(Modifier, coin, selected) { onSelect?.invoke(it) } },
        onLoadMore = { onAction(LiteCoinsSheetAction.GetSelectableCoins()) },
    )
}
