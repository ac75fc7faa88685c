/*
 * Renders one lazy-list item of the smart rebalance form as an allocation section built from a
 * single UI model snapshot. Model fields go straight into the section. Each user event the section
 * reports is wrapped in a CreateSmartReBalanceAction and sent to the one onAction handler. Only
 * the market-selection callbacks skip this and are handed over as they are.
 */
package com.cytario.bot.presentation.create.smart_rebalance.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceAction
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceUiModel
import com.cytario.bot.presentation.create.smart_rebalance.MarketSelectedLambda

/**
 * All four values are fixed at construction, so showing a changed model needs a new instance;
 * invoke itself keeps no state.
 */
class MarketRebalanceItemContent(
    private val modifier: Modifier,
    private val uiModel: CreateSmartReBalanceUiModel,
    private val onAction: (CreateSmartReBalanceAction) -> Unit,
    private val rebalanceCallbacks: MarketSelectedLambda
) {
    /**
     * Because invoke is an operator, an instance can be called with the item scope just like item
     * content.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Puts the item scope in receiver position for the section call.
        with(scope) {
            // The info message is always null here. Toggling equal rebalancing and choosing a
            // condition send actions with no arguments, while percent changes carry the market
            // along with the new value or step.
            AllocationSection(
                itemModifier = modifier
                    .fillMaxWidth(),
                selectedMarkets = uiModel.selectedMarkets,
                enableEqualReBalancing = uiModel.enableEqualReBalancing,
                minimumSelectedMarketError = uiModel.minimumSelectedMarketError,
                showMaxSelectPercentError = uiModel.showMaxSelectPercentError,
                showMinSelectPercentError = uiModel.showMinSelectPercentError,
                selectedMarketsTotal = uiModel.selectedMarketsTotal,
                infoMessage = null,
                callbacks = rebalanceCallbacks,
                onRemoveMarket = { onAction(CreateSmartReBalanceAction.OnRemoveMarket(it)) },
                onEqualReBalancingToggled = {
                    onAction(
                        CreateSmartReBalanceAction.SetEqualReBalancingEnable
                    )
                },
                onSelectReBalanceCondition = {
                    onAction(
                        CreateSmartReBalanceAction.SetCondition
                    )
                },
                onTargetAllocationPercentChanged = { market, action ->
                    onAction(
                        CreateSmartReBalanceAction.OnTargetAllocationPercentChange(
                            market,
                            action
                        )
                    )
                },
                onMinReBalancePercentChange = { market, reBalancePercent ->
                    onAction(
                        CreateSmartReBalanceAction.OnMinReBalancePercentChange(
                            market,
                            reBalancePercent
                        )
                    )
                }
            )
        }
    }
}
