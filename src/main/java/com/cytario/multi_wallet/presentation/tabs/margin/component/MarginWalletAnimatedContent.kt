package com.cytario.multi_wallet.presentation.tabs.margin.component

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import com.cytario.core.ui.ShimmerListLoading
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.multi_wallet.presentation.tabs.margin.SheetShowAction
import com.cytario.multi_wallet.presentation.tabs.overview.component.AssetBase
import com.cytario.services.pro.assets.domain.entity.assetDataStore.WalletDataState
import ir.myter.bit24.R

/** Content of the margin wallet's AnimatedContent, switched on the wallet data state. */
@Suppress("FunctionName")
fun MarginWalletAnimatedContent(
    modifier: Modifier,
    assetType: AssetBase,
    irtBonusValue: String,
    usdtBonusValue: String,
    transferAction: SheetShowAction,
    onTransferClick: () -> Unit,
    isBalanceVisible: Boolean,
    availableAssetIrt: String,
    availableAssetUsdt: String,
    totalCollateralIrt: String,
    totalCollateralUsdt: String,
    totalProfitIrt: String,
    totalProfitUsdt: String,
    profitVisibilityState: MutableState<Boolean>,
): @Composable AnimatedContentScope.(WalletDataState) -> Unit = { targetWalletState ->
    when (targetWalletState) {
        // An error state renders nothing here, so the area stays empty rather than showing stale
        // or placeholder rows.
        WalletDataState.Error -> Unit
        WalletDataState.Loading -> {
            // Three 48-unit shimmer rows with no gap stand in for the detail rows until the data
            // arrives.
            ShimmerListLoading(
                itemCount = 3,
                shimmerHeight = 48,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = currentProDimensions().horizontalPadding),
                spaceDimens = 0,
            )
        }

        WalletDataState.Successful -> {
            Column(
                modifier = modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(
                    currentProDimensions().itemSpacing,
                ),
            ) {
                when (assetType) {
                    AssetBase.IRT -> {
                        // The bonus row is hidden only when the value is exactly the string "0"; a
                        // formatted zero such as "0.00" still shows the row.
                        if (irtBonusValue != "0") ProfitLossDetailRow(
                            modifier = null,
                            title = stringResource(id = R.string.available_trade_bonus_value),
                            baloonContent = R.string.available_trade_bonus_value_baloon_text,
                        ) {
                            // The value is forced left-to-right so the number and its currency
                            // code keep their order inside right-to-left layouts.
                            plainText(
                                modifier = it,
                                text = if (isBalanceVisible) "$irtBonusValue IRT" else "***",
                                style = currentTypography().valueTextStyle.copy(textDirection = TextDirection.Ltr),
                                textAlign = TextAlign.Start,
                                maxLines = 1,
                            )
                        }
                    }

                    // Same as the IRT branch, but it compares and shows the USDT bonus value
                    // instead.
                    AssetBase.USDT -> {
                        if (usdtBonusValue != "0") ProfitLossDetailRow(
                            modifier = null,
                            title = stringResource(id = R.string.available_trade_bonus_value),
                            baloonContent = R.string.available_trade_bonus_value_baloon_text,
                        ) {
                            plainText(
                                modifier = it,
                                text = if (isBalanceVisible) {
                                    "$usdtBonusValue USDT"
                                } else {
                                    "***"
                                },
                                style = currentTypography().valueTextStyle.copy(textDirection = TextDirection.Ltr),
                                textAlign = TextAlign.Start,
                                maxLines = 1,
                            )
                        }
                    }
                }
                // The rows below always show, whichever asset type is chosen; only the bonus row
                // depends on a non-zero value.
                ProfitLossDetailRow(
                    modifier = null,
                    title = stringResource(id = R.string.available_asset_value),
                    baloonContent = R.string.available_asset_value_balloon_content,
                ) {
                    plainText(
                        modifier = it,
                        text = assetValueWithCurrency(
                            isBalanceVisible = isBalanceVisible,
                            type = assetType,
                            irtValue = availableAssetIrt,
                            usdtValue = availableAssetUsdt,
                        ),
                        style = currentTypography().valueTextStyle.copy(textDirection = TextDirection.Ltr),
                        textAlign = TextAlign.Start,
                        maxLines = 1,
                    )
                }
                // The currency shown is picked by assetType, so the IRT and USDT strings are both
                // needed even though only one is displayed.
                ProfitLossDetailRow(
                    modifier = null,
                    title = stringResource(id = R.string.total_collateral_value),
                    baloonContent = R.string.total_collateral_value_balloon_content,
                ) {
                    plainText(
                        modifier = it,
                        text = assetValueWithCurrency(
                            isBalanceVisible = isBalanceVisible,
                            type = assetType,
                            irtValue = totalCollateralIrt,
                            usdtValue = totalCollateralUsdt,
                        ),
                        style = currentTypography().valueTextStyle.copy(textDirection = TextDirection.Ltr),
                        textAlign = TextAlign.Start,
                        maxLines = 1,
                    )
                }
                // Profit takes its own visibility state as well as isBalanceVisible, so it can be
                // masked on its own.
                ProfitLossDetailRow(
                    modifier = null,
                    title = stringResource(id = R.string.total_profit),
                    baloonContent = R.string.total_profit_balloon_content,
                ) {
                    AssetProfitLoss(
                        modifier = it,
                        isBalanceVisible = isBalanceVisible,
                        assetBase = assetType,
                        irtValue = totalProfitIrt,
                        usdtValue = totalProfitUsdt,
                        state = profitVisibilityState,
                    )
                }
                // The extra section spacing is added to the column's item spacing, which sets the
                // transfer buttons further apart from the detail rows.
                Spacer(Modifier.height(currentProDimensions().sectionSpacing))
                HistoryTransferButtonRow(
                    sheetShowAction = transferAction,
                    onTransferButtonClick = onTransferClick,
                )
            }
        }
    }
}
