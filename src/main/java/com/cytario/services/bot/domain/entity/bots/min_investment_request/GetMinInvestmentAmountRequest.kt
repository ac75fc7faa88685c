/*
 * Models a serializable request for a bot's minimum investment amount as four variants of a sealed
 * class. Each variant passes its own BotType to the base constructor and defaults strategy to its
 * own code, so choosing a variant fixes both. All variants share the base and quote coins; other
 * fields depend on the bot kind, and their numbers travel as strings.
 */
package com.cytario.services.bot.domain.entity.bots.min_investment_request

import com.cytario.services.bot.domain.entity.bots.BotType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class GetMinInvestmentAmountRequest(
  val botType: BotType
) {

  /**
   * Each variant defaults this to 1 through 4 in declaration order; passing another value changes
   * it while botType stays fixed.
   */
  abstract val strategy: Int

  @SerialName("base_coin")
  abstract val baseCoin: String

  @SerialName("quote_coin")
  abstract val quoteCoin: String

  /**
   * The grid takes a level count and a lowest price; only the entry price may be null.
   */
  @Serializable
  data class SpotGrid(
    override val strategy: Int = 1,
    @SerialName("base_coin") override val baseCoin: String,
    @SerialName("quote_coin") override val quoteCoin: String,
    @SerialName("levels_count") val levelsCount: String,
    @SerialName("lowest_price") val lowestPrice: String,
    @SerialName("entry_price") val entryPrice: String?
  ) : GetMinInvestmentAmountRequest(BotType.SPOT_GRID)

  /**
   * This is the same as SpotGrid, except that a percent replaces the level count.
   */
  @Serializable
  data class InfinityGrid(
    override val strategy: Int = 2,
    @SerialName("base_coin") override val baseCoin: String,
    @SerialName("quote_coin") override val quoteCoin: String,
    @SerialName("percent") val percent: String,
    @SerialName("lowest_price") val lowestPrice: String,
    @SerialName("entry_price") val entryPrice: String?
  ) : GetMinInvestmentAmountRequest(BotType.INFINITY_GRID)

  /**
   * This variant takes a level count and a factor, with no price fields.
   */
  @Serializable
  data class Martingale(
    override val strategy: Int = 3,
    @SerialName("base_coin") override val baseCoin: String,
    @SerialName("quote_coin") override val quoteCoin: String,
    @SerialName("levels_ count") val levelsCount: String,
    @SerialName("factor") val factor: String
  ) : GetMinInvestmentAmountRequest(BotType.MARTINGALE)

  /**
   * This variant takes an assets count and a percent, with no price fields.
   */
  @Serializable
  data class SmartRebalance(
    override val strategy: Int = 4,
    @SerialName("base_coin") override val baseCoin: String,
    @SerialName("quote_coin") override val quoteCoin: String,
    @SerialName("assets_count") val assetsCount: String,
    @SerialName("percent") val percent: String
  ) : GetMinInvestmentAmountRequest(BotType.SMART_REBALANCE)
}
