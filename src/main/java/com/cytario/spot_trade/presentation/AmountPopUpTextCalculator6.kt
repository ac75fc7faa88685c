/*
 * Builds the warning shown under a spot order's amount field, or null when none applies. Balances
 * come from the passed MarketBalanceDetails; the coin name, decimal scale and market minimum come
 * from the view model's sticky state. Buy compares limitPrice against bounds derived from the
 * amount, while Sell only reports the available base balance.
 */
package com.cytario.spot_trade.presentation

import com.cytario.core.domain.SpotTradeSide
import com.cytario.core.ui.model.ProFieldInfoType
import com.cytario.services.pro.assets.domain.entity.asset.MarketBalanceDetails
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.divideSafelyWithDefaults
import com.cytario.util.common.ext.isGreaterThan
import com.cytario.util.common.ext.isLessThan
import com.cytario.util.common.ext.orPlaceholder
import ir.myter.bit24.R
import java.math.BigDecimal
import java.math.RoundingMode

class AmountPopUpTextCalculator6(private val viewModel: SpotTradeViewModel) {
    suspend operator fun invoke(
        orderSide: SpotTradeSide,
        balanceDetails: MarketBalanceDetails,
        amount: String,
        limitPrice: String,
        amountIsFocused: Boolean,
    ): ProFieldInfoType.Warning? {

        // Buy reads the quote asset's available value and Sell reads the base asset's.
        val availableBalance =
            when (orderSide) {
                SpotTradeSide.Buy -> ConversionUtil.parseBigDecimal(
                    balanceDetails.quoteDetails?.asset?.availableValue,
                    7,
                    false
                )

                SpotTradeSide.Sell -> ConversionUtil.parseBigDecimal(
                    balanceDetails.baseDetails?.asset?.availableValue,
                    7,
                    false
                )
            }

        val baseCoinCode =
            viewModel.stickyState().uiModel?.baseCoinName.orPlaceholder("-")

        // Falls back to scale 0 when there is no model or selected market.
        val scaleForBaseCoin = viewModel.stickyState().uiModel?.selectedMarket?.baseCoinDecimal() ?:0
        if (amount.isBlank())
            return null
        // Nothing is shown while the field is unfocused or when the parsed amount is not above
        // zero.
        if (!ConversionUtil.parseBigDecimal(amount, 7, false).isGreaterThan(BigDecimal.ZERO) || !amountIsFocused)
            return null

        when (orderSide) {
            SpotTradeSide.Buy -> {
                val buyAmount = ConversionUtil.parseBigDecimal(amount, 7, false)


                // Market minimum total divided by the amount: a minimum of 10 and an amount of 4
                // give 2.5. The guard above keeps buyAmount positive.
                val minAmount =
                    ConversionUtil.parseBigDecimal(viewModel.stickyState().uiModel?.selectedMarket?.market?.marketOrderBaseCoinTotalMin, 7, false)
                        .divideSafelyWithDefaults(buyAmount, scale = 6)
                val roundingMode = RoundingMode.UP

                // Balance per unit of amount, to two decimals: a balance of 100 and an amount of 4
                // give 25.
                val maxAmount =
                    availableBalance.divideSafelyWithDefaults(buyAmount, scale = 2)
                // With a blank limit price, no check runs and the method falls through to null.
                if (limitPrice.isNotBlank()) {
                    return when {
                        // Checked before the maximum, so when both bounds are broken only this
                        // warning appears. With the numbers above, a limit price of 2 triggers it,
                        // rounded up.
                        minAmount.isGreaterThan(
                            ConversionUtil.parseBigDecimal(
                                limitPrice,
                                7,
                                false
                            )
                        ) -> ProFieldInfoType.Warning(
                            R.string.minimumAmountWithBalanceAndCoin,
                            arrayOf(minAmount.scaleIfNotZero(scaleForBaseCoin,roundingMode).toPlainString(), baseCoinCode)
                        )

                        // A limit price of 30 exceeds the 25 above and triggers this warning, with
                        // the shown maximum rounded down.
                        maxAmount.isLessThan(
                            ConversionUtil.parseBigDecimal(
                                limitPrice,
                                7,
                                false
                            )
                        ) -> ProFieldInfoType.Warning(
                            R.string.maximumAmountWithBalanceAndCoin,
                            arrayOf(maxAmount.scaleIfNotZero(scaleForBaseCoin,RoundingMode.DOWN).toPlainString(), baseCoinCode)
                        )

                        else -> null
                    }
                }
            }

            SpotTradeSide.Sell -> {

                // Returned whenever a limit price is set, whatever the amount.
                if (limitPrice.isNotBlank())
                    return ProFieldInfoType.Warning(
                        R.string.maximumBalanceAndCoin,
                        arrayOf(availableBalance.scaleIfNotZero(scaleForBaseCoin,RoundingMode.DOWN).toPlainString(), baseCoinCode)
                    )
            }
        }
        return null
    }
}
