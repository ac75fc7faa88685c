/*
 * Handles a buy or sell order click by choosing between the zero balance dialog and the VPN check,
 * with selector 0 meaning buy and any other value meaning sell. Both sides read the current ui
 * model and parse the entered amount and the asset's available value to BigDecimal. When the zero
 * balance test passes, they navigate to the dialog through updateLooseState. Otherwise they call
 * checkVpn with the view model's analytics repository and VPN use case. Nothing happens when the
 * ui model is null.
 */
package com.cytario.trade.presentation.lite.buy_and_sell

import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.services.lite.otc.domain.entity.OTCOrderType
import com.cytario.trade.presentation.lite.buy_and_sell.action_handlers.checkVpn
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.orPlaceholder
import java.math.BigDecimal

// selector 0 handles the buy side, any other value the sell side
class BuyAndSellSideOrderClickAction(
    val viewModel: BuyAndSellScreenViewModel,
    val actions: BuyAndSellScreenUiActions,
    val selector: Int,
) : () -> Unit {
    override fun invoke() {

        when (selector) {
            0 -> {
                // The buy side compares buyAndSell buyAmount against availableValue, names the
                // dialog after coin, and uses OTCOrderType.Buy.
                viewModel.stateHolder().uiModel?.let { uiModel ->
                    val coin = uiModel.coin
                    // Both values are parsed with numberDecimalLength 7 and overWriteInvalidValue
                    // false, whatever their variable names suggest.
                    val baseCoinBalance = ConversionUtil.parseBigDecimal(
                        value = uiModel.buyAmount,
                        numberDecimalLength = 7,
                        overWriteInvalidValue = false
                    )

                    val baseAssetBalance = ConversionUtil.parseBigDecimal(
                        value = uiModel.assetDetails?.asset?.availableValue,
                        numberDecimalLength = 7,
                        overWriteInvalidValue = false
                    )

                    // The zero balance dialog opens only when the requested amount exceeds an
                    // available balance that equals zero and the check is enabled. The zero
                    // comparison ignores scale, so a parsed zero of any scale matches
                    // BigDecimal.ZERO.
                    if (baseCoinBalance > baseAssetBalance && baseAssetBalance.compareTo(BigDecimal.ZERO) == 0 && uiModel.isZeroBalanceCheckEnabled) {
                        // Example: if buyAmount parses to 5 and availableValue to 0, then 5 > 0
                        // and the balance is zero, so with the check enabled the dialog opens; a
                        // null symbol or faName falls back to "-".
                        viewModel.updateLooseState(
                            LooseState.Navigation(
                                route = NavRoutes.Trade.ZeroBalanceDialogRoute(
                                    coinSymbol = coin?.symbol.orPlaceholder("-"),
                                    coinPersianName = coin?.faName.orPlaceholder("-"),
                                    orderType = OTCOrderType.Buy
                                )
                            )
                        )
                    } else {
                        // This branch is reached when the amount does not exceed the balance, the
                        // balance is non-zero, or the check is disabled.
                        checkVpn(
                            viewModel = viewModel,
                            analyticsRepository = viewModel.analyticsRepository,
                            actions = actions,
                            checkVpnUseCase = viewModel.checkVpnUseCase
                        )
                    }
                }
            }

            else -> {
                // The sell side mirrors the buy side, but it compares sellAmount against the same
                // availableValue, names the dialog after baseCoin, and uses OTCOrderType.Sell.
                viewModel.stateHolder().uiModel?.let { uiModel ->
                    val baseCoin = uiModel.baseCoin
                    val quoteCoinBalance = ConversionUtil.parseBigDecimal(
                        value = uiModel.sellAmount,
                        numberDecimalLength = 7,
                        overWriteInvalidValue = false
                    )
                    val quoteAssetBalance = ConversionUtil.parseBigDecimal(
                        value = uiModel.assetDetails?.asset?.availableValue,
                        numberDecimalLength = 7,
                        overWriteInvalidValue = false
                    )

                    // The > on BigDecimal also goes through compareTo, so an amount equal in value
                    // to the balance, such as 1.50 against 1.5, is not greater.
                    if (quoteCoinBalance > quoteAssetBalance && quoteAssetBalance.compareTo(BigDecimal.ZERO) == 0 && uiModel.isZeroBalanceCheckEnabled) {
                        viewModel.updateLooseState(
                            LooseState.Navigation(
                                route = NavRoutes.Trade.ZeroBalanceDialogRoute(
                                    coinSymbol = baseCoin?.symbol.orPlaceholder("-"),
                                    coinPersianName = baseCoin?.faName.orPlaceholder("-"),
                                    orderType = OTCOrderType.Sell
                                )
                            )
                        )
                    } else {
                        // As on the buy side, checkVpn receives the actions object given at
                        // construction, unchanged.
                        checkVpn(
                            viewModel = viewModel,
                            analyticsRepository = viewModel.analyticsRepository,
                            actions = actions,
                            checkVpnUseCase = viewModel.checkVpnUseCase
                        )
                    }
                }
            }
        }
    }
}
