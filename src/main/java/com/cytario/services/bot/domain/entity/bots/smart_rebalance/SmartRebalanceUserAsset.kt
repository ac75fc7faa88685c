/*
 * Holds one coin's balance, price and order limits as strings and derives an investment amount
 * from a percentage of the balance, plus that amount times the price, cut to two decimals.
 * Assigning a new amount re-derives the value; changing the percent does not.
 */
package com.cytario.services.bot.domain.entity.bots.smart_rebalance

import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.util.common.ext.divideSafely
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.properties.Delegates

@Serializable
data class SmartRebalanceUserAsset(
    val coinId: String,
    val coinSymbol: String,
    val coinFaName: String,
    val coinLogo: String,
    val availableValue: String,
    val eachPrice: String,
    val minOrderAmountWithBaseCoin: String,
    val quoteCoinDecimal: String,
    val baseCoinDecimal: String,
    var customAssetInvestmentPercentValue: Float? = null,
) : BaseDomainModel {
    /**
     * Each later assignment recomputes customInvestmentValue from the new amount, but editing
     * customAssetInvestmentPercentValue afterwards changes neither property.
     */
    var customInvestmentAmount: BigDecimal by Delegates.observable(
        calcInvestmentAmount(
            percent = customAssetInvestmentPercentValue,
            decimal = availableValue.parseDecimal() ?: BigDecimal.ZERO,
            minimum = minOrderAmountWithBaseCoin.parseDecimal() ?: BigDecimal.ZERO
        )
    ) { _, _, minimumInvestmentAmount ->
        customInvestmentValue =
            calcInvestmentValue(
                eachAmountDecimal = customInvestmentAmount,
                eachPrice = eachPrice,
            )
    }

    /**
     * Declared after customInvestmentAmount so its initializer reads the already computed amount.
     */
    @Contextual
    var customInvestmentValue: BigDecimal =
        calcInvestmentValue(
            eachAmountDecimal = customInvestmentAmount,
            eachPrice = eachPrice,
        )

    companion object {
        // Percentage of the available amount, kept between the minimum order amount and the available amount
        fun calcInvestmentAmount(
            percent: Float?, decimal: BigDecimal, minimum: BigDecimal
        ): BigDecimal {
            // A null percent counts as zero, so the result falls back to the minimum, capped at
            // the available amount.
            val percentDecimal = percent?.toBigDecimal() ?: BigDecimal.ZERO
            val amount = (decimal * percentDecimal).divideSafely(BigDecimal(100))

            // Exactly 100 returns the available amount unchanged; otherwise, with available 200,
            // percent 25 and minimum 60, the 50 is raised to 60.
            return if (percentDecimal.compareTo(BigDecimal(100)) == 0) decimal
            else amount.coerceAtLeast(minimum).coerceAtMost(decimal)
        }

        fun calcInvestmentValue(eachAmountDecimal: BigDecimal, eachPrice: String): BigDecimal {
            val priceDecimal = eachPrice.parseDecimal() ?: BigDecimal.ZERO
            // Truncates toward zero: 0.5 times 3.999 is 1.9995, stored as 1.99.
            return (eachAmountDecimal * priceDecimal).setScale(2, RoundingMode.DOWN)
        }

        // Returns null instead of throwing, and the callers above treat null as zero.
        fun String.parseDecimal(): BigDecimal? = try {
            toBigDecimal()
        } catch (e: NumberFormatException) {
            null
        }
    }
}
