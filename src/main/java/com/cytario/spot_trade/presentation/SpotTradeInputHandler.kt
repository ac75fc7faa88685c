/*
 * Turns one untyped callback into spot trade work chosen by index. Indices 0 and 1 handle
 * successful data results. Every other index casts its input to a String, Float, Boolean or
 * PrefixedNumericAction and forwards it to handleAction as a value, slider, delta or focus action.
 * Many indices share the same behaviour; for example 3, 13, 15, 16 and 24 all send a Total value.
 * Every branch returns Unit except 1, which returns a navigation state. The caller must pass the
 * input type its index expects, or the cast throws ClassCastException.
 */
package com.cytario.spot_trade.presentation

import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.model.BaseCoin
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.navigation.TopLevelDestination
import com.cytario.core.ui.component.PrefixedNumericAction
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.spot_trade.core.GuideVideo
import com.cytario.spot_trade.core.InputType
import kotlinx.coroutines.launch

/**
 * The index is fixed at construction, so one instance serves a single field or result handler.
 */
class SpotTradeInputHandler(
    private val viewModel: SpotTradeViewModel,
    private val index: Int,
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (index) {
            // Runs after a successful screen load. It clears the form, may show the guide, starts
            // public binding and, for logged-in users, private binding, then requests the market
            // data.
            0 -> {
                val response = input as DataResult.Success<*>
                // getCurrentModel below is read only after resetFormModels has run, so the guide
                // state is built on the model as it stands after the reset.
                viewModel.resetFormModels()
                // The guide is shown only when shared preferences allow it; otherwise state is
                // left as it is here.
                if (viewModel.userUtil.sharedPref.shouldShowGuideVideo()) {
                    viewModel.reduceState(
                        viewModel.getCurrentModel().copy(
                            showGuide = true,
                            guideVideo = GuideVideo.ShowcaseVideo(
                                show = true,
                            ),
                        ),
                    )
                }

                // These coroutines are launched without waiting, so the actions dispatched below
                // may be handled before binding begins.
                viewModel.viewModelScope.launch {
                    onBindMarketDetailPublicLambda(viewModel)
                }

                // Private binding starts only for a logged-in user; guests get public market data
                // alone.
                if (viewModel.userUtil.isLoggedIn()) {
                    viewModel.viewModelScope.launch {
                        onBindToPrivateLambda(viewModel = viewModel)
                    }
                }
                // get market details
                val currentModel = viewModel.uiState.value
                // The four actions go out in one call, in this order: asset details, order book,
                // market info, open orders. If uiState or baseCoinName is null, market info is
                // requested with an empty base coin.
                viewModel.dispatchActions(
                    arrayOf(
                        SpotTradeUiAction.GetMarketAssetDetails,
                        SpotTradeUiAction.GetOrderBookList,
                        SpotTradeUiAction.GetMarketInfo(
                            baseCoin = currentModel?.baseCoinName.orEmpty(),
                        ),
                        SpotTradeUiAction.GetOpenOrders,
                    ),
                )
                return Unit
            }

            1 -> {
                // firstOrNull() passes a null coin when the result list is empty, as a null list
                // does.
                val output = input as DataResult.Success<Pagination<BaseCoin>>
                // Only the first coin of the page becomes the base coin, always with isFiat set to
                // true; any further results are ignored.
                viewModel.tradeUtil.setBaseCoin(
                    isFiat = true,
                    coin = output.data?.results?.firstOrNull(),
                )
                // The state update is launched and not awaited, so the navigation state is
                // returned before it may have run.
                viewModel.viewModelScope.launch {
                    reduceState12Lambda(viewModel)
                }
                // The caller receives a request to navigate to the top-level Trade destination.
                return LooseState.NavigateToTopLevel(
                    destination = TopLevelDestination.Trade,
                )
            }

            2 -> {
                val response = input as Boolean
                // Only true dismisses the coin risk warning; false does nothing and still returns
                // Unit.
                if (response) {
                    viewModel.handleAction(
                        SpotTradeUiAction.OnCoinRiskWarningDialogDismissed,
                    )
                }
                return Unit
            }

            // Sends the typed text as a Total value, exactly as indices 13, 15, 16 and 24 do.
            3 -> {
                val value = input as String
                viewModel.handleAction(
                    SpotTradeUiAction.OnValueChanged(
                        value = value,
                        type = InputType.Total,
                    ),
                )
                return Unit
            }

            // The slider percent is forwarded unchanged, with no range check here; indices 12, 14,
            // 17 and 23 do the same.
            4 -> {
                val percent = input as Float
                viewModel.handleAction(
                    SpotTradeUiAction.OnSliderValueChanged(
                        percent = percent,
                    ),
                )
                return Unit
            }

            // Sends the typed text as a Price value, as indices 20 and 25 do.
            5 -> {
                val value = input as String
                viewModel.handleAction(
                    SpotTradeUiAction.OnValueChanged(
                        value = value,
                        type = InputType.Price,
                    ),
                )
                return Unit
            }

            // The delta field action is forwarded as it is, with no handling here.
            6 -> {
                val action = input as PrefixedNumericAction
                viewModel.handleAction(
                    SpotTradeUiAction.OnDeltaFieldAction(
                        action = action,
                    ),
                )
                return Unit
            }

            // Delta is the only input type that only this index sends.
            7 -> {
                val value = input as String
                viewModel.handleAction(
                    SpotTradeUiAction.OnValueChanged(
                        value = value,
                        type = InputType.Delta,
                    ),
                )
                return Unit
            }

            // Sends the text as a LimitPrice value, as indices 19 and 28 do.
            8 -> {
                val value = input as String
                viewModel.handleAction(
                    SpotTradeUiAction.OnValueChanged(
                        value = value,
                        type = InputType.LimitPrice,
                    ),
                )
                return Unit
            }

            // Reports amount field focus, as index 21 and the else branch do.
            9 -> {
                val hasFocus = input as Boolean
                viewModel.handleAction(
                    SpotTradeUiAction.OnAmountFocusChanged(hasFocus),
                )
                return Unit
            }

            // Sends the text as an Amount value, as indices 11 and 22 do.
            10 -> {
                val value = input as String
                viewModel.handleAction(
                    SpotTradeUiAction.OnValueChanged(
                        value = value,
                        type = InputType.Amount,
                    ),
                )
                return Unit
            }

            // Same as index 10.
            11 -> {
                val value = input as String
                viewModel.handleAction(
                    SpotTradeUiAction.OnValueChanged(
                        value = value,
                        type = InputType.Amount,
                    ),
                )
                return Unit
            }

            // Same as index 4.
            12 -> {
                val percent = input as Float
                viewModel.handleAction(
                    SpotTradeUiAction.OnSliderValueChanged(
                        percent = percent,
                    ),
                )
                return Unit
            }

            // Same as index 3.
            13 -> {
                val value = input as String
                viewModel.handleAction(
                    SpotTradeUiAction.OnValueChanged(
                        value = value,
                        type = InputType.Total,
                    ),
                )
                return Unit
            }

            // Same as index 4.
            14 -> {
                val percent = input as Float
                viewModel.handleAction(
                    SpotTradeUiAction.OnSliderValueChanged(
                        percent = percent,
                    ),
                )
                return Unit
            }

            // Same as index 3.
            15 -> {
                val value = input as String
                viewModel.handleAction(
                    SpotTradeUiAction.OnValueChanged(
                        value = value,
                        type = InputType.Total,
                    ),
                )
                return Unit
            }

            // Same as index 3.
            16 -> {
                val value = input as String
                viewModel.handleAction(
                    SpotTradeUiAction.OnValueChanged(
                        value = value,
                        type = InputType.Total,
                    ),
                )
                return Unit
            }

            // Same as index 4.
            17 -> {
                val percent = input as Float
                viewModel.handleAction(
                    SpotTradeUiAction.OnSliderValueChanged(
                        percent = percent,
                    ),
                )
                return Unit
            }

            // Sends the text as a StopPrice value, as index 27 does.
            18 -> {
                val value = input as String
                viewModel.handleAction(
                    SpotTradeUiAction.OnValueChanged(
                        value = value,
                        type = InputType.StopPrice,
                    ),
                )
                return Unit
            }

            // Same as index 8.
            19 -> {
                val value = input as String
                viewModel.handleAction(
                    SpotTradeUiAction.OnValueChanged(
                        value = value,
                        type = InputType.LimitPrice,
                    ),
                )
                return Unit
            }

            // Same as index 5.
            20 -> {
                val value = input as String
                viewModel.handleAction(
                    SpotTradeUiAction.OnValueChanged(
                        value = value,
                        type = InputType.Price,
                    ),
                )
                return Unit
            }

            // Same as index 9.
            21 -> {
                val hasFocus = input as Boolean
                viewModel.handleAction(
                    SpotTradeUiAction.OnAmountFocusChanged(hasFocus),
                )
                return Unit
            }

            // Same as index 10.
            22 -> {
                val value = input as String
                viewModel.handleAction(
                    SpotTradeUiAction.OnValueChanged(
                        value = value,
                        type = InputType.Amount,
                    ),
                )
                return Unit
            }

            // Same as index 4.
            23 -> {
                val percent = input as Float
                viewModel.handleAction(
                    SpotTradeUiAction.OnSliderValueChanged(
                        percent = percent,
                    ),
                )
                return Unit
            }

            // Same as index 3.
            24 -> {
                val value = input as String
                viewModel.handleAction(
                    SpotTradeUiAction.OnValueChanged(
                        value = value,
                        type = InputType.Total,
                    ),
                )
                return Unit
            }

            // Same as index 5.
            25 -> {
                val value = input as String
                viewModel.handleAction(
                    SpotTradeUiAction.OnValueChanged(
                        value = value,
                        type = InputType.Price,
                    ),
                )
                return Unit
            }

            // The only index that reports stop field focus; every other focus index reports amount
            // focus.
            26 -> {
                val hasFocus = input as Boolean
                viewModel.handleAction(
                    SpotTradeUiAction.OnStopFocusChanged(hasFocus),
                )
                return Unit
            }

            // Same as index 18.
            27 -> {
                val value = input as String
                viewModel.handleAction(
                    SpotTradeUiAction.OnValueChanged(
                        value = value,
                        type = InputType.StopPrice,
                    ),
                )
                return Unit
            }

            // Same as index 8.
            28 -> {
                val value = input as String
                viewModel.handleAction(
                    SpotTradeUiAction.OnValueChanged(
                        value = value,
                        type = InputType.LimitPrice,
                    ),
                )
                return Unit
            }

            else -> {
                // Any index below 0 or above 28 lands here and must pass a Boolean, which is sent
                // as amount field focus.
                val hasFocus = input as Boolean
                viewModel.handleAction(
                    SpotTradeUiAction.OnAmountFocusChanged(hasFocus),
                )
                return Unit
            }
        }
    }
}
