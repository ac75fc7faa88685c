/*
 * Adds the crypto tab's rows to a lazy list: a search field with a my-assets toggle, a column
 * header, then the paged assets. All state arrives as parameters and every action leaves through a
 * callback, so typing or pressing the toggle changes nothing until the caller passes new values
 * back. The header row is added only while the paging state holds items. Loading more pages is
 * left to addPagingItems, through callCryptoAssetsApi.
 */
package com.cytario.multi_wallet.presentation.tabs.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Icon
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.cytario.core.ui.component.Bit24ProNewSearchTextField
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.Bit24ToggleButton
import com.cytario.core.ui.component.addPagingItems
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.pro.assets.domain.entity.assetDetail.Asset
import ir.myter.bit24.R

/**
 * As a LazyListScope extension it must be called inside a lazy list's content block. It always
 * emits the search row, adds the header only when there are items, and adds one AssetsItem per
 * paged asset, each given the same compact flag.
 */
fun LazyListScope.addCryptoAssets(
    searchQuery: String,
    compact: Boolean,
    showOnlyMyAssets: Boolean,
    onToggleShowOnlyMyAssetsClicked: () -> Unit,
    onEnteredQuery: (String) -> Unit,
    onCryptoClicked: (Asset) -> Unit,
    callCryptoAssetsApi: () -> Unit,
    pagingState: PagingState<Asset>,
) {
    // The search row is a list item of its own, so it scrolls away with the list.
    item {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(currentProDimensions().searchBarHeight)
                .padding(horizontal = currentProDimensions().itemEndPadding),
            horizontalArrangement = Arrangement.spacedBy(currentProDimensions().screenPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weights of 6 and 1 give the search field six sevenths of the width left after
            // spacing, and the toggle box the other seventh.
            Bit24ProNewSearchTextField(
                modifier = Modifier
                    .weight(6f),
                elevation = currentProDimensions().extraMedium,
                query = searchQuery,
                hint = stringResource(R.string.searchNameSymbol),
                inputRoundedCornerShape = 8.dp,
                prefix = {
                    Icon(
                        painter = painterResource(id = R.drawable.search_normal),
                        contentDescription = null,
                        modifier = Modifier.padding(end = 8.dp)
                    )
                },
                prefixColor = Bit24Theme.currentColorSystem().iconTint,
                contentStyle = currentTypography().body,
                onQueryChange = onEnteredQuery
            )
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.CenterEnd
            ) {
                // Shows the filled icon while showOnlyMyAssets is true. The click only reports, so
                // the icon changes once the caller updates that flag.
                Bit24ToggleButton(
                    modifier = Modifier
                        .padding(start = currentProDimensions().screenPadding),
                    iconOn = R.drawable.fav_fill,
                    iconOff = R.drawable.fav_outline,
                    isOn = showOnlyMyAssets,
                    color = Bit24Theme.currentColorSystem().favoriteTint,
                    backgroundColor = Bit24Theme.currentColorSystem().switcherBackground,
                    onClick = onToggleShowOnlyMyAssetsClicked
                )
            }
        }
    }
    // The header is skipped when the list is empty, so an empty result shows only the search row
    // and whatever addPagingItems draws for that state.
    if (pagingState.items.isNotEmpty()) item {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(currentProDimensions().screenPadding),
            horizontalArrangement = Arrangement.Start,
        ) {
            // The four column weights (1, 0.8, 0.7 and 0.8) split the width in that ratio. Name
            // and price align to the start; the 24h change and the weight align to the end.
            Bit24ProText(
                modifier = Modifier.weight(1f),
                titleRes = R.string.cryptoName,
                textAlign = TextAlign.Start,
                style = currentTypography().caption,
            )
            Bit24ProText(
                modifier = Modifier.weight(0.8f),
                titleRes = R.string.currency_price,
                textAlign = TextAlign.Start,
                style = currentTypography().caption,
            )
            Bit24ProText(
                modifier = Modifier.weight(0.7f),
                titleRes = R.string.change24H,
                textAlign = TextAlign.End,
                style = currentTypography().caption,
            )
            Bit24ProText(
                modifier = Modifier.weight(0.8f),
                titleRes = R.string.currency_weight,
                style = currentTypography().caption,
                textAlign = TextAlign.End
            )
        }
    }
    // The item index is ignored, and a tap on an asset passes that asset to onCryptoClicked.
    addPagingItems(
        pagingState,
        callPagingApi = callCryptoAssetsApi,
        content = { asset, _ ->
            AssetsItem(
                model = asset,
                compact = compact,
                onClicked = { onCryptoClicked(asset) }
            )
        },
    )
}
