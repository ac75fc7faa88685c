/*
 * Builds the over-balance warning for a market order's entered amount. The amount is parsed and
 * compared with the free balance of the asset the order spends. If it is larger, the warning
 * carries that balance, cut to the market's precision, together with the coin name. Only the
 * Market category is checked, so any other category, or an amount within the balance, gives null.
 */
package com.cytario.spot_trade.presentation

import com.cytario.core.domain.SpotTradeSide
import com.cytario.core.ui.model.ProFieldInfoType
import com.cytario.services.pro.trade.domain.entity.SpotTradeCategoryType
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.isGreaterThan
import com.cytario.util.common.ext.orPlaceholder
import ir.myter.bit24.R
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode

class SpotTradeViewModelTotalPopUpTextCalculator4(
    private val viewModel: SpotTradeViewModel
) {

    suspend operator fun invoke(
        side: SpotTradeSide,
        categoryType: SpotTradeCategoryType,
        amount: String?
    ): ProFieldInfoType.Warning? {
        val state = viewModel.uiState.uiModel
        return when (categoryType) {
            SpotTradeCategoryType.Market -> {
                val onWalletQtyDecimal = ConversionUtil.parseBigDecimal(amount, 7, false)
                val buying = side == SpotTradeSide.Buy
                // Buying spends the quote asset and selling spends the base asset, so the balance,
                // coin name and precision below all follow the same side.
                val walletFreeAssetDecimal = ConversionUtil.parseBigDecimal(
                    if (buying) state?.balanceDetails?.quote?.asset?.availableValue
                    else state?.balanceDetails?.base?.asset?.availableValue,
                    7,
                    false
                )

                val assetName = orPlaceholder(
                    if (buying) state?.getQuoteCoinName() else state?.getBaseCoinName(),
                    "-"
                )
                // When the state or selected market is missing, the precision falls back to 0 and
                // the balance is shown as a whole number.
                val precisionScale =
                    if (buying) state?.selectedMarket?.getQuotePrecision() ?: 0 else state?.selectedMarket?.getBasePrecision()
                        ?: 0

                val isWalletQtyUpperThanFree = onWalletQtyDecimal isGreaterThan walletFreeAssetDecimal
                if (isWalletQtyUpperThanFree) {
                    // DOWN truncates, so the shown maximum never rounds above the real balance:
                    // 1.23456 at precision 2 becomes 1.23, and 1.20 is then stripped to 1.2.
                    val scaledFreeDecimal = walletFreeAssetDecimal.setScale(precisionScale, RoundingMode.DOWN)
                    // a zero value is shown as plain 0, anything else without trailing zeros
                    val strippedFreeDecimal = if (scaledFreeDecimal.signum() == 0) {
                        BigDecimal(BigInteger.ZERO, 0)
                    } else {
                        scaledFreeDecimal.stripTrailingZeros()
                    }
                    ProFieldInfoType.Warning(
                        R.string.maximumAmountWithBalanceAndCoin_,
                        strippedFreeDecimal.toPlainString(), assetName
                    )
                } else null
            }

            else -> null
        }
    }
}
