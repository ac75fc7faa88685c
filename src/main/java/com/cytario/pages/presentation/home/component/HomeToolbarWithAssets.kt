/*
 * Renders the home toolbar's asset strip, choosing by state.assetsViewState between a scrolling
 * row of coin items, a shimmer placeholder and an error section with retry. The composable keeps
 * no state of its own, so everything it shows comes from the HomeUiModel passed in. Every
 * interaction becomes a HomeUiAction handed to sendAction: tapping a coin sends OnAssetClicked
 * with that asset, the trailing arrow sends NavigateToUserWallet, and retry sends
 * GetUserAssetsList.
 */
package com.cytario.pages.presentation.home.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource

import com.cytario.core.ui.DataFetchErrorSection
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.component.ext.shimmerBrush
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.pages.presentation.home.model.HomeUiAction
import com.cytario.pages.presentation.home.model.HomeUiModel

import ir.myter.bit24.R

/**
 * The caller's modifier is applied first on the outer column, so its constraints wrap this
 * function's own padding and background.
 */
@Composable
fun HomeToolbarWithAssets(
    modifier: Modifier,
    state: HomeUiModel,
    sendAction: (HomeUiAction) -> Unit
) {
    // Padding is applied before background, so the vertical padding lies outside the toolbar
    // colour and the colour fills only the inner area.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                vertical = currentProDimensions().paddingMedium
            )
            .background(
                color = Bit24Theme.currentColorSystem().toolbarBackground,
                shape = RectangleShape
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only Content, Loading and Failed draw anything; any other ViewState falls to the else
        // branch and leaves the column empty.
        when (state.assetsViewState) {
            ViewState.Content -> {
                // With reverseLayout the first asset sits at the row's end edge and later items
                // extend toward its start, so the arrow item appended last lands on the far start
                // side.
                LazyRow(
                    modifier = Modifier.fillMaxWidth(),
                    contentPadding = PaddingValues(
                        horizontal = currentProDimensions().paddingLarge
                    ),
                    reverseLayout = true,
                    verticalAlignment = Alignment.Bottom
                ) {
                    // The key joins index, symbol and logo, so index 2 with symbol "ETH" gives
                    // "2ETH" plus the logo text. Because the index is included, two assets with
                    // the same symbol and logo still get distinct keys. It also means an asset
                    // that changes position gets a new key, so Compose treats it as a new item
                    // rather than reusing its old one.
                    itemsIndexed(
                        items = state.userAssetsList,
                        key = { index, asset ->
                            index.toString() + asset.assetCoin.symbol + asset.assetCoin.logo
                        }
                    ) { index, asset ->
                        // Hidden assets show stars in place of their value.
                        TopBarCoinItem(
                            coinSymbol = asset.assetCoin.symbol,
                            coinPrice = if (state.showAssets) asset.valueInIrt else "*****",
                            coinName = asset.assetCoin.logo,
                            showFlag = false,
                            onAssetClicked = { sendAction(HomeUiAction.OnAssetClicked(asset)) }
                        )
                        // Dividers go only between items, not after the last one.
                        if (index < state.userAssetsList.lastIndex) {
                            // With three assets lastIndex is 2, so dividers follow indices 0 and 1
                            // only.
                            AssetDivider()
                        }
                    }
                    // More assets than the row shows: a divider and the arrow to the wallet (the
                    // source form of DetailsContent's case 18, HomeRowListBuilder's last item).
                    if (state.hasMoreThan10Assets) {
                        // The arrow is a separate lazy item after all assets and carries its own
                        // leading divider, because the last asset has no trailing one.
                        item {
                          Row(verticalAlignment = Alignment.CenterVertically) {
                            AssetDivider()
                            Bit24ProNewIconButton(
                                modifier = Modifier.testTag("home:allAssetsButton"),
                                type = IconButtonType.Outline(Bit24Theme.currentColorSystem().bgNeutralA, Bit24Theme.currentColorSystem().border),
                                iconRes = R.drawable.arrow_left,
                                size = IconButtonSize.Medium,
                                curveType = CurveType.Full,
                                tint = Bit24Theme.currentColorSystem().textPrimary,
                                onClick = { sendAction(HomeUiAction.NavigateToUserWallet) },
                            )
                          }
                        }
                    }
                }
            }

            // Loading shows one rounded shimmer bar of shimmerHeight with padding on the end side
            // only. Clip comes before shimmerBrush so the shimmer stays inside the rounded
            // corners.
            ViewState.Loading -> Box(
                modifier = Modifier
                    .padding(end = currentProDimensions().paddingLarge)
                    .fillMaxWidth()
                    .height(currentProDimensions().shimmerHeight)
                    .clip(RoundedCornerShape(currentProDimensions().paddingMedium))
                    .shimmerBrush()
            )

            // Tapping the error section loads the asset list again.
            ViewState.Failed -> DataFetchErrorSection(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = currentProDimensions().paddingLarge),
                text = stringResource(R.string.error_occurred_fetching_this_data),
                onRetry = { sendAction(HomeUiAction.GetUserAssetsList) }
            )

            else -> {}
        }
    }
}
