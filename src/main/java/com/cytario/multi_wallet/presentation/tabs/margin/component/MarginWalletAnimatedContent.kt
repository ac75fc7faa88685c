/*
 * Builds the content lambda that an AnimatedContent runs for each WalletDataState: it shows
 * nothing, a shimmer placeholder, or the margin wallet's detail rows. The caller passes every
 * amount as a preformatted string for both currencies. assetType picks which currency each row
 * shows, and isBalanceVisible replaces every amount with "***". In the Updated state the rows run
 * in this order: an optional trade bonus, available asset, total collateral and total profit,
 * followed by a spacer and the history and transfer buttons.
 */
package com.cytario.multi_wallet.presentation.tabs.margin.component

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import com.cytario.core.ui.ShimmerListLoading
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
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
    transferAction: () -> Unit,
    onHistoryClick: () -> Unit,
    isBalanceVisible: Boolean,
    availableAssetIrt: String,
    availableAssetUsdt: String,
    totalCollateralIrt: String,
    totalCollateralUsdt: String,
    totalProfitIrt: String,
    totalProfitUsdt: String,
): @Composable AnimatedContentScope.(WalletDataState) -> Unit = { targetWalletState ->
    when (targetWalletState) {
        // A snapshot not updated renders nothing here, so the area stays empty rather than showing
        // stale or placeholder rows.
        WalletDataState.NotUpdated -> Unit
        WalletDataState.Loading -> {
            // Three shimmer rows stand in for the detail rows until the data arrives.
            ShimmerListLoading(
                count = 3,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = currentProDimensions().horizontalPadding),
            )
        }

        // The modifier parameter is applied only to this Column. The shimmer and the individual
        // rows get a fresh Modifier, so caller padding or sizing affects only the loaded layout.
        WalletDataState.Updated -> {
            Column(
                modifier = modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(
                    currentProDimensions().itemSpacing,
                ),
            ) {
                when (assetType) {
                    AssetBase.IRT -> {
                        // The bonus row is hidden only when the string is exactly "0". The check
                        // compares text, not numbers, so a value such as "0.00" still shows a row.
                        if (irtBonusValue != "0") ProfitOrLossItem(
                            modifier = Modifier,
                            text = stringResource(id = R.string.available_trade_bonus_value),
                            balloonValue = R.string.available_trade_bonus_value_baloon_text,
                        ) {
                            // The bonus text is built here instead of through
                            // assetValueWithCurrency, but it follows the same format. For example,
                            // "500" with the balance visible shows "500 IRT". Forcing
                            // left-to-right direction keeps the number, the minus sign and the
                            // currency code in that order inside a right-to-left layout.
                            plainText(
                                modifier = it,
                                text = if (isBalanceVisible) "$irtBonusValue IRT" else "***",
                                style = currentTypography().valueTextStyle.copy(textDirection = TextDirection.Ltr),
                                textAlign = TextAlign.Start,
                                maxLines = 1,
                            )
                        }
                    }

                    AssetBase.USDT -> {
                        // The USDT bonus follows the same rule. It is hidden only when
                        // usdtBonusValue is exactly "0", and it is independent of the IRT bonus.
                        if (usdtBonusValue != "0") ProfitOrLossItem(
                            modifier = Modifier,
                            text = stringResource(id = R.string.available_trade_bonus_value),
                            balloonValue = R.string.available_trade_bonus_value_baloon_text,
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
                ProfitOrLossItem(
                    modifier = Modifier,
                    text = stringResource(id = R.string.available_asset_value),
                    balloonValue = R.string.available_asset_value_balloon_content,
                ) {
                    // For example, with assetType USDT, the balance visible and availableAssetUsdt
                    // "12.5", the row reads "12.5 USDT". The IRT string is passed in but not used.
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
                ProfitOrLossItem(
                    modifier = Modifier,
                    text = stringResource(id = R.string.total_collateral_value),
                    balloonValue = R.string.total_collateral_value_balloon_content,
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
                // The realised profit, in the profit colour, or the loss colour when it is negative.
                ProfitOrLossItem(
                    modifier = Modifier,
                    text = stringResource(id = R.string.total_profit),
                    balloonValue = R.string.total_profit_balloon_content,
                ) {
                    // The profit string is picked by the same rule assetValueWithCurrency uses, so
                    // the colour matches the number shown. The sign is read from the raw string,
                    // so a hidden "***" still turns the loss colour when the profit is negative.
                    // For example, "-3.2" with USDT shows "-3.2 USDT" in the loss colour.
                    val profit = if (assetType == AssetBase.IRT) totalProfitIrt else totalProfitUsdt
                    plainText(
                        modifier = it,
                        text = assetValueWithCurrency(isBalanceVisible, assetType, totalProfitIrt, totalProfitUsdt),
                        color = if (profit.startsWith("-")) Bit24Theme.currentColorSystem.lossColor else Bit24Theme.currentColorSystem.profitColor,
                        style = currentTypography().valueTextStyle.copy(textDirection = TextDirection.Ltr),
                        textAlign = TextAlign.Start,
                        maxLines = 1,
                    )
                }
                // The Column's spacedBy also puts itemSpacing on each side of this Spacer. The gap
                // above the buttons is therefore sectionSpacing plus twice itemSpacing.
                Spacer(Modifier.height(currentProDimensions().sectionSpacing))
                // Both callbacks are passed through unchanged, so this lambda does nothing of its
                // own on a click.
                HistoryTransferButtonRow(
                    onTransferClicked = transferAction,
                    onHistoryClicked = onHistoryClick,
                )
            }
        }
    }
}
