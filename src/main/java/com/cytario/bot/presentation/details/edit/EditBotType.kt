/*
 * Models the editable settings of each bot kind as a closed set of data classes. Each class passes
 * its own BotType to the base, so botType can be read without matching on the subclass. Because
 * the hierarchy is sealed, a when over it must cover every kind, and adding a kind forces each
 * such match to handle it.
 */
package com.cytario.bot.presentation.details.edit

import com.cytario.services.bot.domain.entity.bots.BotEntryPriceReached
import com.cytario.services.bot.domain.entity.bots.BotLimitType
import com.cytario.services.bot.domain.entity.bots.BotType
import com.cytario.services.bot.domain.entity.bots.EntryPriceFilled

/**
 * botType comes only from the subclass constructors, so it always matches the concrete class.
 */
public sealed class EditBotType(public val botType: BotType) {
  /**
   * entryPrice is nullable here and in InfinityGrid but not in Martingale.
   */
  public data class SpotGrid(
    public val botId: String,
    public val highestPrice: String,
    public val lowestPrice: String,
    public val priceRange: String,
    public val entryPriceReached: BotEntryPriceReached,
    public val entryPriceFilled: EntryPriceFilled,
    public val entryPrice: String?,
    public val botLimitType: BotLimitType,
    public val profitLimit: String,
    public val lossLimit: String,
  ) : EditBotType(botType = BotType.SPOT_GRID)

  /**
   * Carries a minimum price and a loss limit, with no upper price or profit limit.
   */
  public data class InfinityGrid(
    public val botId: String,
    public val minPrice: String,
    public val entryPriceReached: BotEntryPriceReached,
    public val entryPriceFilled: EntryPriceFilled,
    public val entryPrice: String?,
    public val botLimitType: BotLimitType,
    public val lossLimit: String,
  ) : EditBotType(botType = BotType.INFINITY_GRID)

  /**
   * Has a single limit field where the grid types have separate profit and loss limits.
   */
  public data class Martingale(
    public val botId: String,
    public val entryPriceReached: BotEntryPriceReached,
    public val entryPriceFilled: EntryPriceFilled,
    public val entryPrice: String,
    public val botLimitType: BotLimitType,
    public val limit: String,
  ) : EditBotType(botType = BotType.MARTINGALE)

  /**
   * The only kind without entry-price fields. It carries an investment amount instead.
   */
  public data class SmartRebalance(
    public val botId: String,
    public val botLimitType: BotLimitType,
    public val lossLimit: String,
    public val profitLimit: String,
    public val investmentAmount: String,
  ) : EditBotType(botType = BotType.SMART_REBALANCE)
}
