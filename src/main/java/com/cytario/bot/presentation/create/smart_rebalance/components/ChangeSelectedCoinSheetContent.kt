/*
 * Shows a coin picker panel: a header with a close button and title, a single-line search field,
 * and a scrollable list of market items. The caller owns all state: it supplies the query, items,
 * current selection and paging state, and gets callbacks for typing, selecting, loading more and
 * closing. Showing the last row asks the caller for the next page unless a load is already in
 * progress. Tapping a row reports the item, then closes the panel.
 */
package com.cytario.bot.presentation.create.smart_rebalance.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.cytario.core.ui.ResourceText
import com.cytario.core.ui.component.IconButton
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.TextFieldSize
import com.cytario.core.ui.component.createTextFieldProperties
import com.cytario.core.ui.component.newTextField
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.pro.markets.domain.entity.MarketListItem
import ir.myter.bit24.R

@Composable
fun SelectCoinSheetContent(
    query: String,
    selectedItem: MarketListItem?,
    onSelect: (MarketListItem, Int) -> Unit,
    onQueryChange: (String) -> Unit,
    pagingState: PagingState,
    items: List<MarketListItem>,
    onLoadMore: () -> Unit,
    onClose: () -> Unit
) {
    // Spacing values come from the theme, so the padding and heights below follow the current
    // dimension set.
    val dimensions = currentProDimensions()
    Column(
        modifier = Modifier.padding(horizontal = dimensions.screenPadding)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = dimensions.verticalSpacing)
                .padding(bottom = dimensions.bottomSpacing),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(
                type = IconButtonType.Icon(Bit24Theme.currentColorSystem.iconColor),
                iconRes = R.drawable.close_icon_new,
                size = IconButtonSize.Small,
                curveType = CurveType.Normal,
                onClick = onClose
            )
            ResourceText(
                resId = R.string.select_crypto_currency,
                style = currentTypography().title
            )
        }

        // The field is always laid out left to right, whatever the screen's locale; its text
        // changes only when the caller passes back a new query.
        newTextField(
            value = query,
            onValueChange = onQueryChange,
            height = dimensions.fieldHeight,
            containerColor = Bit24Theme.currentColorSystem.textFieldColor,
            placeholderRes = R.string.searchCoinNameEnFa,
            modifier = Modifier
                .padding(bottom = dimensions.fieldBottomSpacing)
                .fillMaxWidth()
                .onFocusChanged { },
            textFieldProperties = createTextFieldProperties(
                size = TextFieldSize.Small
            ),
            curveType = CurveType.Full,
            singleLine = true,
            layoutDirection = LayoutDirection.Ltr
        )

        // A fixed height is needed because a lazy list inside a Column must have bounded height;
        // with an 800dp screen, 0.6 gives a 480dp list.
        LazyColumn(
            modifier = Modifier
                .height((LocalConfiguration.current.screenHeightDp * 0.6f).dp)
        ) {
            // Rows are keyed by item id, so a row keeps its composition state when the list
            // changes.
            itemsIndexed(
                items = items,
                key = { _, item -> item.id },
                contentType = { _, _ -> "item" }
            ) { index, item ->
                // Request the next page once the last row is shown
                if (index >= items.size - 1 && pagingState != PagingState.Loading) {
                    // The Unit key makes this run once each time the row enters composition. It
                    // does not run again just because the paging state leaves Loading; a new last
                    // row after more items arrive triggers it again.
                    LaunchedEffect(Unit) { onLoadMore() }
                }

                CoinRowItem(
                    market = item,
                    selectedItem = selectedItem,
                    onClick = {
                        onSelect(item, index)
                        onClose()
                    },
                    onWatchlist = {},
                    isLoading = false,
                    showBuyButton = false
                )
            }
        }
    }
}
