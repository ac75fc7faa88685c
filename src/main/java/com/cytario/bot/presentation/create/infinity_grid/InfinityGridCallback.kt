/*
 * Adapts one function object to three screen callbacks, picked by callbackId: 0 sends a
 * deposit-network choice to the view model, 1 registers a stop-or-dispose handler, and any other
 * id writes the chosen tab into a MutableState. Receiver and argument are cast in each branch, so
 * a mismatched pair throws ClassCastException.
 */
package com.cytario.bot.presentation.create.infinity_grid

import androidx.compose.runtime.MutableState
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import com.cytario.bot.presentation.component.models.CreateAndRankingTabType
import com.cytario.core.domain.model.wallet.CryptoWithdrawDepositArg

// callbackId selects which of the screen's callbacks this instance serves
internal class InfinityGridCallback(
    private val receiver: Any?,
    private val callbackId: Int
) : (Any?) -> Any {
    override fun invoke(argument: Any?): Any {
        when (callbackId) {
            0 -> (receiver as CreateInfinityGridViewModel).sendAction(
                CreateInfinityGridBotUiAction.DepositNetworkSelected(
                    networks = (argument as CryptoWithdrawDepositArg).networks,
                    selectedNetwork = argument.selectedNetwork
                )
            )
            1 -> {
                val viewModel = receiver as CreateInfinityGridViewModel
                // The onStopOrDispose result is returned instead of Unit because the start-stop
                // effect block must return it; the view model is cast once here, outside the stop
                // lambda.
                return (argument as LifecycleStartStopEffectScope).onStopOrDispose {
                    viewModel.sendAction(
                        CreateInfinityGridBotUiAction.SetLifecycleState(isResume = false)
                    )
                }
            }
            else -> (receiver as MutableState<CreateAndRankingTabType>).value =
                argument as CreateAndRankingTabType
        }
        return Unit
    }
}
