/*
 * A function object that turns one untyped result into a screen update for the buy/sell view
 * model, with the mapping chosen by the branch number fixed at construction. Most branches cast
 * the value to a DataResult success or error type, read the view model's current uiModel at call
 * time, and return a StickyState.Success that wraps a copy of that model with a few fields
 * changed. The other branches call into the view model and return Unit. If the current uiModel is
 * null, every copy is skipped and the state wraps null.
 */
package com.cytario.trade.presentation.lite.buy_and_sell

import com.cytario.core.domain.model.BaseCoin
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetDetails
import com.cytario.trade.presentation.lite.buy_and_sell.BuyAndSellScreenUiActions
import com.cytario.trade.presentation.lite.buy_and_sell.BuyAndSellScreenUiModel
import com.cytario.trade.presentation.lite.buy_and_sell.BuyAndSellScreenViewModel
import com.cytario.util.common.ext.orPlaceholder
import java.util.concurrent.CancellationException

// Maps results for the buy/sell screen to new screen states; [branch] selects which mapping runs.
class BuyAndSellStateUpdater(
    val viewModel: BuyAndSellScreenViewModel,
    val branch: Int,
) : (Any?) -> Any? {

    /**
     * The return type is narrowed to the non-null Any; each branch returns either a
     * StickyState.Success or Unit, and a value of the wrong class throws ClassCastException from
     * the cast.
     */
    override fun invoke(value: Any?): Any {
        when (branch) {
            // The cast only checks that the value is a Success; its data is not read, so the
            // current model is wrapped unchanged.
            0 -> {
                (value as DataResult.Success<*>)
                val viewModelCurrentState = viewModel.currentState().uiModel
                return (StickyState.Success<BuyAndSellScreenUiModel?>(data = viewModelCurrentState))
            }
            1 -> {
                // Only a CancellationException changes state here, and it does so by calling
                // setState directly rather than through the return value. Any other value,
                // including null, returns Unit with no effect. The keyboard and both error flags
                // go back to Content.
                if (value is CancellationException) {
                    val viewModelCurrentState = viewModel.currentState().uiModel
                    viewModel.setState(
                        newState =
                            StickyState.Success(
                                data =
                                    viewModelCurrentState?.copy(
                                        keyboardState = ViewState.Content,
                                        showErrorOnGettingBalance = ViewState.Content,
                                        showErrorOnConverting = ViewState.Content,
                                    ),
                            ),
                    )
                }
                return Unit
            }
            2 -> {
                // Generic arguments are erased, so at runtime only the Success class is checked;
                // data may still be null.
                val coinPairs = (value as DataResult.Success<Pagination<*>?>).data
                // firstOrNull() gives null on an empty results list; like a null page or null
                // results, that gives a null pair and a "-" price.
                val selectedBaseCoin = coinPairs?.results?.firstOrNull() as BaseCoin?
                val viewModelCurrentState = viewModel.currentState().uiModel
                // The price comes from the chosen pair. An empty page gives a null pair, and the
                // price becomes "-" through orPlaceholder.
                return (
                    StickyState.Success(
                        data =
                            viewModelCurrentState?.copy(
                                selectedTradePair = selectedBaseCoin,
                                eachPrice = selectedBaseCoin?.eachPrice.orPlaceholder(placeholder = "-"),
                            ),
                    )
                )
            }
            // The error's message is not used; only balanceState is set to Failed.
            3 -> {
                (value as DataResult.Error<String>)
                val viewModelCurrentState = viewModel.currentState().uiModel
                return (
                    StickyState.Success(
                        data =
                            viewModelCurrentState?.copy(
                                balanceState = ViewState.Failed,
                            ),
                    )
                )
            }
            // This branch builds the same state as branch 5, but it first requires an Error value.
            4 -> {
                (value as DataResult.Error<String>)
                val viewModelCurrentState = viewModel.currentState().uiModel
                return (
                    StickyState.Success(
                        data =
                            viewModelCurrentState?.copy(
                                keyboardState = ViewState.Content,
                                balanceError = null,
                            ),
                    )
                )
            }
            // No cast is made here, so any value, including null, gives the same reset of keyboard
            // and balance error.
            5 -> {
                val viewModelCurrentState = viewModel.currentState().uiModel
                return (
                    StickyState.Success(
                        data =
                            viewModelCurrentState?.copy(
                                keyboardState = ViewState.Content,
                                balanceError = null,
                            ),
                    )
                )
            }
            // This branch asks the view model for the default base coin and returns no new state.
            6 -> {
                (value as DataResult.Success<*>)
                viewModel.onEvent(
                    event = BuyAndSellScreenUiActions.GetDefaultBaseCoin,
                )
                return Unit
            }
            // This branch and branch 9 are identical: any error marks the buy/sell result as
            // Failed.
            7 -> {
                (value as DataResult.Error<String>)
                val viewModelCurrentState = viewModel.currentState().uiModel
                return (
                    StickyState.Success(
                        data = viewModelCurrentState?.copy(buySellResultState = ViewState.Failed),
                    )
                )
            }
            // The asset details from the success replace buySellResultAssetDetails, and they may
            // be null. Branch 10 does the same.
            8 -> {
                (value as DataResult.Success<AssetDetails?>)
                val viewModelCurrentState = viewModel.currentState().uiModel
                return (
                    StickyState.Success(
                        data =
                            viewModelCurrentState?.copy(
                                buySellResultState = ViewState.Content,
                                buySellResultAssetDetails = value.data,
                            ),
                    )
                )
            }
            // This branch is the same mapping as branch 7.
            9 -> {
                (value as DataResult.Error<String>)
                val viewModelCurrentState = viewModel.currentState().uiModel
                return (
                    StickyState.Success(
                        data = viewModelCurrentState?.copy(buySellResultState = ViewState.Failed),
                    )
                )
            }
            // This branch is the same mapping as branch 8.
            10 -> {
                (value as DataResult.Success<AssetDetails?>)
                val viewModelCurrentState = viewModel.currentState().uiModel
                return (
                    StickyState.Success(
                        data =
                            viewModelCurrentState?.copy(
                                buySellResultState = ViewState.Content,
                                buySellResultAssetDetails = value.data,
                            ),
                    )
                )
            }
            // Reset is sent before currentState() is read. If onEvent updates state synchronously,
            // the copy is built from the reset model, so swapping these two steps would change the
            // result.
            11 -> {
                (value as DataResult.Error<String>)
                viewModel.onEvent(
                    event = BuyAndSellScreenUiActions.Reset,
                )
                val viewModelCurrentState = viewModel.currentState().uiModel
                return (
                    StickyState.Success(
                        data = viewModelCurrentState?.copy(balanceState = ViewState.Failed),
                    )
                )
            }
            // This branch matches the else branch: a String success triggers a slider update and
            // returns Unit.
            12 -> {
                (value as DataResult.Success<String>)
                viewModel.onEvent(
                    event = BuyAndSellScreenUiActions.UpdateSliderValue,
                )
                return Unit
            }
            // This branch is the same mapping as branch 11: reset first, then mark the balance as
            // Failed.
            13 -> {
                (value as DataResult.Error<String>)
                viewModel.onEvent(
                    event = BuyAndSellScreenUiActions.Reset,
                )

                val viewModelCurrentState = viewModel.currentState().uiModel
                return (
                    StickyState.Success(
                        data = viewModelCurrentState?.copy(balanceState = ViewState.Failed),
                    )
                )
            }
            else -> {
                (value as DataResult.Success<String>)
                // Any branch number not listed above, including negative ones, falls through to
                // this slider update.
                viewModel.onEvent(
                    event = BuyAndSellScreenUiActions.UpdateSliderValue,
                )
                return Unit
            }
        }
    }
}
