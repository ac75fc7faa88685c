/*
 * Holds seven menu entries, one for each MarketTakerItemType case. Each entry pairs a drawable and
 * a string resource with its type.
 */
package com.cytario.spot_trade.constants

import com.cytario.spot_trade.core.MarketTakerItemModel
import com.cytario.spot_trade.core.MarketTakerItemType
import ir.myter.bit24.R

object SpotTradeConstants {
    /**
     * None of the entries passes hasBadge, so each keeps the default of false. Both favorite
     * entries are present; the list itself does not choose between them.
     */
    val marketTakerItems = listOf(
        MarketTakerItemModel(R.drawable.ic_bot, R.string.bots_home, type = MarketTakerItemType.Bots),
        MarketTakerItemModel(R.drawable.reminder, R.string.createAlert, type = MarketTakerItemType.CreateReminder),
        MarketTakerItemModel(R.drawable.deposit, R.string.deposit, type = MarketTakerItemType.Deposit),
        MarketTakerItemModel(R.drawable.video, R.string.tutorialVideo, type = MarketTakerItemType.GuidVideo),
        MarketTakerItemModel(R.drawable.ic_profile_learn_trade, R.string.stepByStepGuide, type = MarketTakerItemType.StepByStepGuide),
        MarketTakerItemModel(R.drawable.empty_star, R.string.addToFavorites, type = MarketTakerItemType.AddToFavorites),
        MarketTakerItemModel(R.drawable.selected_star, R.string.removeFromFavorite, type = MarketTakerItemType.RemoveFromFavorites),
    )
}
