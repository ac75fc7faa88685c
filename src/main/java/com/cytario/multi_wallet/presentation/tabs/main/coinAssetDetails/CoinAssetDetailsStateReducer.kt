/*
 * Turns the result of a call started by CoinAssetDetailsViewModel into the view model's next
 * state, with the variant number picking the branch. A branch either returns a StickyState.Success
 * made by copying the current uiModel, or returns a LooseState navigation, or sends follow-up
 * actions to reduceState and returns Unit. The cast at the top of each branch requires the caller
 * to pass the result type that goes with the variant; any other type throws ClassCastException.
 * When the current uiModel is null, copy() is skipped and the success state carries null.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails

import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.model.BaseCoin
import com.cytario.core.domain.model.wallet.CryptoWithdrawDepositArg
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.navigation.TopLevelDestination
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.pro.markets.domain.entity.CoinProTradeStatus
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetDetails
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.isGreaterOrEqual
import kotlinx.coroutines.launch
import java.math.BigDecimal

/**
 * Result handlers used by [CoinAssetDetailsViewModel.reduceState]; [variant] selects the handler.
 */
internal class CoinAssetDetailsStateReducer(
    val viewModel: CoinAssetDetailsViewModel,
    val variant: Int
) : (Any?) -> Any {
    override fun invoke(result: Any?): Any {
        return when (variant) {
            // Variant 0 takes the first coin of a paged result. If there is one, selectTradeCoin
            // is launched in viewModelScope and the navigation to Trade is returned at once,
            // without waiting for the selection to finish. If the page is null or empty, the
            // current uiModel is emitted again.
            0 -> {
                val success = result as DataResult.Success<*>
                // A null page is allowed through the nullable cast. A first element that is not a
                // BaseCoin makes the next cast throw.
                val pagination = success.data as Pagination<*>?
                val coin = pagination?.results?.firstOrNull() as BaseCoin?
                if (coin != null) {
                    viewModel.viewModelScope.launch {
                        viewModel.selectTradeCoin(coin)
                    }
                    LooseState.NavigateToTopLevel(TopLevelDestination.Trade, true)
                } else {
                    StickyState.Success(viewModel.uiState.value.uiModel)
                }
            }
            // Variant 1 forwards the networks and the selected network of a
            // CryptoWithdrawDepositArg as an OnNetworkClicked action.
            1 -> {
                val cryptoArg = result as CryptoWithdrawDepositArg
                viewModel.reduceState(
                    CoinAssetDetailsUiAction.OnNetworkClicked(cryptoArg.networks, cryptoArg.selectedNetwork)
                )
                Unit
            }
            // Variant 2 expects the clicked history id as a String and opens its details through
            // reduceState.
            2 -> {
                val historyId = result as String
                viewModel.reduceState(CoinAssetDetailsUiAction.OnHistoryDetailsClick(historyId))
                Unit
            }
            // Variant 3 only checks that the result is a success and ignores its data. An IRT
            // asset asks for one IRT trade status. Any other coin sends two actions in order,
            // first the coin trade status and then the pro trade status, both for coinSymbol.
            3 -> {
                result as DataResult.Success<*>
                val isIrt = viewModel.isIrt
                val coinSymbol = viewModel.coinSymbol
                if (isIrt) {
                    viewModel.reduceState(CoinAssetDetailsUiAction.GetIRTTradeStatus)
                } else {
                    viewModel.reduceState(CoinAssetDetailsUiAction.GetCoinTradeStatus(coinSymbol))
                    viewModel.reduceState(CoinAssetDetailsUiAction.GetProTradeStatus(coinSymbol))
                }
                Unit
            }
            // Variant 4 puts the loaded asset details into the uiModel. A 24 hour change of
            // exactly zero counts as increasing, because isGreaterOrEqual(ZERO) holds for it.
            4 -> {
                val success = result as DataResult.Success<*>
                val assetCoinDetails = success.data as AssetDetails?
                val percent = assetCoinDetails?.asset?.change24hr
                val isPercentIncreasing = ConversionUtil.parseBigDecimal(percent, 7, false)
                    .isGreaterOrEqual(BigDecimal.ZERO)
                // If the success carries null data, the copy sets both assetDetails and assetCoin
                // to null.
                val newState = viewModel.uiState.value.uiModel?.copy(
                    assetDetails = assetCoinDetails?.asset,
                    assetCoin = assetCoinDetails?.asset?.assetCoin,
                    isPercentIncreasing = isPercentIncreasing,
                )
                StickyState.Success(newState)
            }
            // Variants 5 and 6 both disable the deposit and withdraw buttons. Variant 5 first
            // requires the result to be a DataResult.Error, while variant 6 accepts any result.
            5 -> {
                result as DataResult.Error
                StickyState.Success(
                    viewModel.uiState.value.uiModel?.copy(
                        depositButtonViewState = ViewState.Disabled,
                        withdrawButtonViewState = ViewState.Disabled,
                    )
                )
            }
            6 -> {
                StickyState.Success(
                    viewModel.uiState.value.uiModel?.copy(
                        depositButtonViewState = ViewState.Disabled,
                        withdrawButtonViewState = ViewState.Disabled,
                    )
                )
            }
            // Variants 7 and 8 also disable the OTC trade button. Variant 7 requires an error
            // result, and variant 8 does not check the result.
            7 -> {
                result as DataResult.Error
                StickyState.Success(
                    viewModel.uiState.value.uiModel?.copy(
                        depositButtonViewState = ViewState.Disabled,
                        withdrawButtonViewState = ViewState.Disabled,
                        otcTradeButtonViewState = ViewState.Disabled,
                    )
                )
            }
            8 -> {
                StickyState.Success(
                    viewModel.uiState.value.uiModel?.copy(
                        depositButtonViewState = ViewState.Disabled,
                        withdrawButtonViewState = ViewState.Disabled,
                        otcTradeButtonViewState = ViewState.Disabled,
                    )
                )
            }
            // Variant 9 disables only the trade button and requires an error result.
            9 -> {
                result as DataResult.Error
                StickyState.Success(
                    viewModel.uiState.value.uiModel?.copy(
                        tradeButtonViewState = ViewState.Disabled,
                    )
                )
            }
            else -> {
                // Every variant not matched above, negative ones included, reads a
                // CoinProTradeStatus. The trade button shows content only when isEnabled is true;
                // null or false disables it. For example, isEnabled true with an empty
                // availableMarkets list gives an enabled button and a null availableMarket.
                val success = result as DataResult.Success<*>
                val tradeStatus = success.data as CoinProTradeStatus?
                StickyState.Success(
                    viewModel.uiState.value.uiModel?.copy(
                        tradeButtonViewState = if (tradeStatus?.isEnabled == true)
                            ViewState.Content else ViewState.Disabled,
                        availableMarket = tradeStatus?.availableMarkets?.firstOrNull(),
                    )
                )
            }
        }
    }
}
