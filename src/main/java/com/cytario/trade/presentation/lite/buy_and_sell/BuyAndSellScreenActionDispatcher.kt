/*
 * Turns one untyped callback argument into a view-model action, with the integer type fixed at
 * construction choosing both the cast and the action. One instance serves one kind of callback:
 * base coin, quote coin, deposit symbol, crypto deposit argument, or lifecycle scope. Only the
 * lifecycle branch returns something other than Unit.
 */
package com.cytario.trade.presentation.lite.buy_and_sell

import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import com.cytario.core.domain.model.BaseCoin
import com.cytario.core.domain.model.wallet.CryptoWithdrawDepositArg
import com.cytario.services.lite.otc.domain.entity.Coin

class BuyAndSellScreenActionDispatcher(
    private val viewModel: BuyAndSellScreenViewModel,
    private val type: Int
) : Function1<Any?, Any> {
    /**
     * An argument of the wrong runtime type for this type throws ClassCastException. Any type
     * other than 0–3, including negative values, is treated as the lifecycle case.
     */
    override fun invoke(provider: Any?): Any {
        when (type) {
            0 -> {
                val coin = provider as BaseCoin
                viewModel.sendAction(BuyAndSellScreenUiActions.SetBaseCoin(coin))
            }
            1 -> {
                val coin = provider as Coin
                viewModel.sendAction(BuyAndSellScreenUiActions.SetQuoteCoin(coin))
            }
            2 -> {
                // The symbol is compared exactly, so a lower-case "irt" takes the network chooser
                // branch.
                val symbol = provider as String
                // IRT is deposited as cash, every other coin needs a network first
                if (symbol == "IRT") {
                    viewModel.sendAction(BuyAndSellScreenUiActions.NavigateToCashDepositScreen)
                } else {
                    viewModel.sendAction(BuyAndSellScreenUiActions.NavigateToNetworkChooserSheet)
                }
            }
            3 -> {
                val cryptoArg = provider as CryptoWithdrawDepositArg
                viewModel.sendAction(
                    BuyAndSellScreenUiActions.NavigateToCryptoDepositScreen(cryptoArg.coin, cryptoArg.network)
                )
            }
            else -> {
                val scope = provider as LifecycleStartStopEffectScope
                // The handle from onStopOrDispose is returned so the lifecycle effect can run it,
                // sending OnScreenStopped when the screen stops or leaves composition.
                return scope.onStopOrDispose {
                    viewModel.sendAction(BuyAndSellScreenUiActions.OnScreenStopped)
                }
            }
        }
        return Unit
    }
}
