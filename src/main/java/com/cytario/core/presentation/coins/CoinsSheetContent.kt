/*
 * Lays out the coin sheet's body from LiteCoinsSheetUiModel: a search field, an optional "all
 * coins" row and a lazy list of paged coins. The field's text comes from uiModel.query, and each
 * edit is handed to onQueryChange, so the shown text follows the model rather than the keystroke.
 * The list renders uiModel.pagingState through addPagingItems, which calls onLoadMore for further
 * pages. Each coin row is drawn by the caller's itemRenderer, along with a flag saying whether
 * that coin is the selected one.
 */
package com.cytario.core.presentation.coins

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import com.cytario.core.ui.component.addPagingItems
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import com.cytario.core.domain.model.Coin
import com.cytario.core.ui.component.Bit24ProNewTextField
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.component.TextFieldSize
import com.cytario.core.ui.component.createTextFieldProperties
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.dimensions
import ir.myter.bit24.R

/**
 * Runs inside a ColumnScope, so the field, spacers, optional row and list stack vertically in call
 * order. listState is supplied by the caller, which lets the caller read or drive the list's
 * scroll.
 */
@Composable
fun ColumnScope.CoinsSheetContent(
    uiModel: LiteCoinsSheetUiModel,
    onQueryChange: (String) -> Unit,
    showSelectAll: Boolean,
    selectedCoinId: String?,
    isSelected: Boolean,
    onSelectAllClick: () -> Unit,
    listState: LazyListState,
    sheetType: LiteCoinSheetType,
    allowMultiple: Boolean,
    onCoinClick: (Coin) -> Unit,
    showCheckbox: Boolean,
    itemRenderer: @Composable (Coin, Boolean) -> Unit,
    onLoadMore: () -> Unit = {},
) {
        val query = uiModel.query
        Bit24ProNewTextField(
            modifier = Modifier.fillMaxWidth().padding(horizontal = dimensions.defaultPadding),
            text = query,
            backgroundColor = Bit24Theme.currentColorSystem.surface,
            placeholderRes = R.string.searchCoinNameEnFa,
            properties = createTextFieldProperties(TextFieldSize.Medium),
            curveType = CurveType.Full,
            singleLine = true,
            onValueChanged = { onQueryChange(it) }
        )
        Spacer(Modifier.height(dimensions.small))

        // With the row shown, its small spacer adds to the one just placed. That gives a double
        // gap between the field and the row, and a single gap before the list.
        if (showSelectAll) {
            Spacer(Modifier.height(dimensions.small))
            val selectAllItemModifier = Modifier.fillMaxWidth()
            // "Select all" is highlighted while no single coin is selected
            val selectAllBackground = if (selectedCoinId == null) Bit24Theme.currentColorSystem.selectedBackground else Bit24Theme.currentColorSystem.surface
            // The highlight follows selectedCoinId, but the tick and the click guard follow
            // isSelected, so tapping while isSelected is true does nothing.
            ClickableItem(
                modifier = selectAllItemModifier,
                backgroundColor = selectAllBackground,
                shape = RectangleShape,
                onClick = { if (!isSelected) onSelectAllClick() },
                contentAlignment = Alignment.CenterStart,
                content = seeAllBotsContent(isSelected)
            )

            Spacer(Modifier.height(dimensions.small))
        }


        // The test tag lets UI tests find this list by the string coinsSheet:mainLazyList.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .background(Bit24Theme.currentColorSystem.surface, RectangleShape)
                .testTag("coinsSheet:mainLazyList"),
            state = listState
        ) {
            coinsSheetItems(
                sheetType,
                allowMultiple,
                uiModel,
                onCoinClick,
                selectedCoinId,
                onQueryChange,
                itemRenderer,
                showCheckbox,
                onLoadMore,
            )
        }

    }

/**
 * The coin rows of the sheet, a page at a time: each coin drawn by [itemRenderer], highlighted when
 * its symbol is [selectedCoinId]; the list's end asks for the next page ([onLoadMore]).
 */
internal fun LazyListScope.coinsSheetItems(
    sheetType: LiteCoinSheetType,
    allowMultiple: Boolean,
    uiModel: LiteCoinsSheetUiModel,
    onCoinClick: (Coin) -> Unit,
    selectedCoinId: String?,
    onQueryChange: (String) -> Unit,
    itemRenderer: @Composable (Coin, Boolean) -> Unit,
    showCheckbox: Boolean,
    onLoadMore: () -> Unit,
) {
    // The second value that addPagingItems passes to content is ignored. Selection is decided only
    // by matching the coin's symbol, not its id, against selectedCoinId, so selectedCoinId BTC
    // highlights the row whose symbol is BTC.
    addPagingItems(
        pagingState = uiModel.pagingState,
        callPagingApi = onLoadMore,
        content = { coin, _ -> itemRenderer(coin, coin.symbol == selectedCoinId) },
        showDividers = false,
    )
}

/**
 * The "all coins" row's content: its text, after a tick while it is the selection (the source form
 * of CoinsRowRenderer's first case).
 */
internal fun seeAllBotsContent(isSelected: Boolean): @Composable BoxScope.() -> Unit = {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = currentProDimensions().sizeMedium),
        horizontalArrangement = Arrangement.spacedBy(currentProDimensions().spaceSmall),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The tick comes before the text, with spaceSmall between them. When the row is not
        // selected, the text starts at the row's padded edge.
        if (isSelected) {
            Bit24ProIcon(Modifier.size(currentProDimensions().sizeMedium), R.drawable.tick_checker, Bit24Theme.colors.primary)
        }
        // The label is read from the allCoins string resource and has its own small padding inside
        // the row.
        Bit24ProText(
            Modifier.fillMaxWidth().padding(currentProDimensions().paddingSmall),
            R.string.allCoins,
            currentTypography().bodyMedium,
            Bit24Theme.colors.textPrimary,
        )
    }
}
