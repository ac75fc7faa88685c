/*
 * Turns one result from the asset detail sheet's view model into its next state, picking the
 * mapping by caseIndex. Most branches copy the view model's current uiModel with some button view
 * states set to Disabled, or for trade status to Content. One branch may instead start a coin
 * update and return navigation to the Trade tab. Each branch casts dataResult to the type it
 * expects, so a handler must only receive results matching its index, or the cast throws
 * ClassCastException.
 */
package com.cytario.multi_wallet.presentation.tabs.overview.assetDetailSheet

import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.model.BaseCoin
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.navigation.TopLevelDestination
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.pro.markets.domain.entity.CoinProTradeStatus
import kotlinx.coroutines.launch

/**
 * Implements (Any?) -> Any so it can be handed over like a plain lambda. Indices 0 to 4 have their
 * own branch, and any other value takes the trade status branch.
 */
class ReduceResultHandler(
    val caseIndex: Int,
    val viewModel: CryptoAssetDetailsSheetViewModel,
) : (Any?) -> Any {

    override fun invoke(dataResult: Any?): Any =
        when (caseIndex) {
            // If the success holds no pagination, null results or an empty list, the current
            // uiModel is returned unchanged.
            0 -> {
                dataResult as DataResult.Success<*>
                ((dataResult.data as Pagination<*>?)?.results?.firstOrNull() as BaseCoin?)?.let { coin ->
                    viewModel.viewModelScope.launch {
                        // Launched rather than awaited, so the navigation state below is returned
                        // before updateCoinArgs finishes.
                        viewModel.updateCoinArgs(coin)
                    }
                    // Returned together with the launched job, so navigating to the Trade tab with
                    // the back stack popped does not wait for that job.
                    LooseState.NavigateToTopLevel(
                        topLevelDestination = TopLevelDestination.Trade,
                        isWithPopBackStack = true,
                    )
                } ?: StickyState.Success(viewModel.currentState().uiModel)
            }

            // A failure here disables deposit, withdraw and OTC, but leaves trade as it was.
            1 -> {
                dataResult as DataResult.Error
                // When the current uiModel is null, the safe call yields null, and that null is
                // wrapped as the new success state.
                StickyState.Success(
                    (viewModel.currentState().uiModel as CryptoAssetDetailsSheetUiModel?)?.copy(
                        depositButtonViewState = ViewState.Disabled,
                        withdrawButtonViewState = ViewState.Disabled,
                        otcTradeButtonViewState = ViewState.Disabled,
                    )
                )
            }

            2 -> {
                // The list's elements are never read; this yields the same three disabled buttons
                // as index 1.
                dataResult as List<*>
                StickyState.Success(
                    (viewModel.currentState().uiModel as CryptoAssetDetailsSheetUiModel?)?.copy(
                        depositButtonViewState = ViewState.Disabled,
                        withdrawButtonViewState = ViewState.Disabled,
                        otcTradeButtonViewState = ViewState.Disabled,
                    )
                )
            }

            // Unlike index 1, OTC stays as it was; only deposit and withdraw are turned off.
            3 -> {
                dataResult as DataResult.Error
                StickyState.Success(
                    (viewModel.currentState().uiModel as CryptoAssetDetailsSheetUiModel?)?.copy(
                        depositButtonViewState = ViewState.Disabled,
                        withdrawButtonViewState = ViewState.Disabled,
                    )
                )
            }

            // Only trade is disabled; availableMarket keeps its previous value.
            4 -> {
                dataResult as DataResult.Error
                StickyState.Success(
                    (viewModel.currentState().uiModel as CryptoAssetDetailsSheetUiModel?)?.copy(
                        tradeButtonViewState = ViewState.Disabled,
                    )
                )
            }

            else -> {
                // A null status, or isEnabled being null or false, disables trade; the first
                // listed market is kept even when trading is disabled.
                val coinProTradeStatus =
                    (dataResult as DataResult.Success<*>).data as CoinProTradeStatus?
                StickyState.Success(
                    (viewModel.currentState().uiModel as CryptoAssetDetailsSheetUiModel?)?.copy(
                        tradeButtonViewState = if (coinProTradeStatus?.isEnabled == true) {
                            // Example: isEnabled true with no markets gives Content and
                            // availableMarket null.
                            ViewState.Content
                        } else {
                            ViewState.Disabled
                        },
                        availableMarket = coinProTradeStatus
                            ?.availableMarkets?.firstOrNull(),
                    )
                )
            }
        }
}
