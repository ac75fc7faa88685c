/*
 * Routes a tap on a market taker item to its callbacks, then reports the tap to the sheet view
 * model. The branch follows the type of the item given at construction. The class is itself a
 * function of MarketTakerItemType, so it can stand in for a click lambda.
 */
package com.cytario.spot_trade.makerTakerSheet

import com.cytario.spot_trade.core.MarketTakerItemModel
import com.cytario.spot_trade.core.MarketTakerItemType

class MarketTakerItemClickHandler(
    private val item: MarketTakerItemModel,
    private val onBotsClick: () -> Unit,
    private val onDepositClick: () -> Unit,
    private val onGuideClick: () -> Unit,
    private val isFavoritesLocked: Boolean,
    private val onVideoClick: () -> Unit,
    private val viewModel: MarketTakerSheetViewModel
) : (MarketTakerItemType) -> Unit {

    override fun invoke(it: MarketTakerItemType) {
        when (item.type) {
            MarketTakerItemType.Bots -> onBotsClick()

            MarketTakerItemType.Deposit -> onDepositClick()

            // onBotsClick runs before onGuideClick, and the video branch below keeps the same
            // order.
            MarketTakerItemType.StepByStepGuide -> {
                onBotsClick()
                onGuideClick()
            }

            // When favorites are locked, these three types run no callback, but the dispatch below
            // still runs.
            MarketTakerItemType.AddToFavorites,
            MarketTakerItemType.RemoveFromFavorites,
            MarketTakerItemType.CreateReminder ->
                if (!isFavoritesLocked) onBotsClick()

            MarketTakerItemType.GuidVideo -> {
                onBotsClick()
                onVideoClick()
            }
        }

        viewModel.dispatch(MarketTakerSheetUiAction.OnClickMarketTakerItem(item.type))
    }
}
