/*
 * Fills the smart rebalance screen's lazy list, choosing its sections from the UI model. It first
 * decides between the profitable-bot view and the normal editor, then between a single loading
 * item and the full list, and then between the market and asset sides. Every item gets the same
 * view-model sendAction, and only the market item also gets a callback that stores the picked
 * market.
 */
package com.cytario.bot.presentation.create.smart_rebalance

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.cytario.bot.presentation.create.smart_rebalance.components.`ComposableSingletons$CreateSmartRebalanceBotContentKt`
import com.cytario.bot.presentation.create.smart_rebalance.components.LazyItemLambda
import com.cytario.bot.presentation.create.smart_rebalance.components.MarketRebalanceItemContent
import com.cytario.bot.presentation.create.smart_rebalance.components.SmartRebalanceLazyContent
import com.cytario.bot.presentation.create.smart_rebalance.components.SmartRebalanceSectionContent
import com.cytario.bot.presentation.create.smart_rebalance.components.SmartRebalanceSectionRenderer
import com.cytario.core.domain.model.TextSwitcherSide
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.pro.markets.domain.entity.MarketListItem
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope

class LazyColumnContentLambda(
    private val sectionsModifier: Modifier,
    private val uiModel: CreateSmartReBalanceUiModel,
    private val viewModel: CreateSmartReBalanceViewModel,
    private val selectedMarketState: MutableState<MarketListItem?>,
    private val coroutineScope: CoroutineScope,
    private val sheetState: BottomSheetState
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        // Profitable mode needs both a selected profitable bot and the switcher on its right side;
        // if either is missing, the normal editor items are shown.
        val showProfitable =
            uiModel.generalStates.selectedProfitableBot != null && uiModel.investmentPortfolioSwitcherType == TextSwitcherSide.Right
        val onClickSelectedMarket = MarketSelectedLambda(selectedMarketState, coroutineScope, viewModel, sheetState)
        val sendAction: (UiAction) -> Unit = viewModel::sendAction

        // Items have no keys, so Compose tracks them by position, and adding or dropping a
        // conditional item shifts every item after it.
        with(lazyListScope) {

            // In profitable mode the details item comes first, and it is skipped while the details
            // are still null.
            if (showProfitable) {
                uiModel.profitableBotDetails?.let {
                    item {
                        LazyItemLambda(0, it, sendAction).invoke()
                    }
                }
            }

            // Loading replaces the whole list with one section item, but only outside profitable
            // mode; in profitable mode the else branch runs even while loading.
            if (uiModel.generalStates.isLoading && !showProfitable) {
                item {
                    SmartRebalanceSectionContent(
                        uiModel.isPortfolioSideRight,
                        sectionsModifier,
                        uiModel,
                        sendAction
                    ).invoke()
                }

            } else {
                // Outside profitable mode the list opens with content block 1 and, when the active
                // side has nothing selected, an empty-state section.
                if (!showProfitable) {
                    item {
                        SmartRebalanceLazyContent(
                            sectionsModifier,
                            uiModel,
                            sendAction,
                            1
                        ).invoke()
                    }

                    if (if (uiModel.isPortfolioSideRight) uiModel.selectedMarkets.isEmpty() else uiModel.selectedAssets.isEmpty()) {
                        item {
                            SmartRebalanceSectionContent(
                                uiModel.isPortfolioSideRight,
                                uiModel,
                                sectionsModifier,
                                sendAction
                            ).invoke()
                        }
                    }

                }

                // The market side always adds block 2, even in profitable mode, so there the list
                // holds the details, block 2 and renderer 4.
                if (uiModel.isPortfolioSideRight) {
                    if (uiModel.selectedMarkets.isNotEmpty() && !showProfitable) {
                        item {
                            MarketRebalanceItemContent(
                                sectionsModifier,
                                uiModel,
                                sendAction,
                                onClickSelectedMarket
                            ).invoke()
                        }
                    }
                    item {
                        SmartRebalanceLazyContent(
                            uiModel,
                            sectionsModifier,
                            sendAction,
                            2
                        ).invoke()
                    }
                } else {
//                                    here it should handle if the AssetListSelected is empty or no
                    if (uiModel.selectedAssets.isNotEmpty() && !showProfitable) {
                        // With no assets selected, or in profitable mode, the asset side adds
                        // nothing here.
                        item {
                            LazyItemLambda(1, sectionsModifier, uiModel).invoke()
                        }

                        item {
                            SmartRebalanceLazyContent(
                                uiModel,
                                sectionsModifier,
                                sendAction,
                                3
                            ).invoke()
                        }

                        item {
                            SmartRebalanceSectionRenderer(
                                uiModel,
                                sendAction,
                                2
                            ).invoke()

                        }
                    }

                }

                // Example: not loading, not profitable, market side with markets selected gives
                // block 1, the market item, block 2, block 0, the static item, renderer 3 and
                // renderer 4. The asset side with no assets gives block 1, the empty-state
                // section, block 0, the static item, renderer 3 and renderer 4.
                if (!showProfitable) {
                    item {
                        SmartRebalanceLazyContent(
                            sectionsModifier,
                            uiModel,
                            sendAction,
                            0
                        ).invoke()
                    }

                    item(content = `ComposableSingletons$CreateSmartRebalanceBotContentKt`.c)
                    item {
                        SmartRebalanceSectionRenderer(
                            uiModel,
                            sendAction,
                            3
                        ).invoke()
                    }
                }

                // Renderer 4 is added in every non-loading case, including profitable mode.
                item {
                    SmartRebalanceSectionRenderer(
                        uiModel,
                        sendAction,
                        4
                    ).invoke()
                }
            }
        }
    }
}
