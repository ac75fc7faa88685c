/*
 * Packs three unrelated screen callbacks into one Function1 class, choosing the branch by an
 * integer code fixed at construction. Target and argument are cast to what each branch expects, so
 * a mismatched pairing throws ClassCastException on invoke.
 */
package com.cytario.bot.presentation.create.spot_grid

import androidx.compose.runtime.MutableState
import androidx.lifecycle.compose.LifecycleStartStopEffectScope

import com.cytario.bot.presentation.component.models.CreateAndRankingTabType
import com.cytario.core.domain.model.wallet.CryptoWithdrawDepositArg

// Function1 that runs one of three screen callbacks, chosen by callbackType.
class SpotGridCallbackFunction<T1, T2>(
    private val target: Any,
    private val callbackType: Int
) : Function1<T1, T2> {

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: T1): T2 {
        return when (callbackType) {
            // Code 0 forwards a deposit network choice to the view model as a
            // DepositNetworkSelected action.
            0 -> {
                val viewModel = target as CreateSpotGridBotsViewModel
                val result = p1 as CryptoWithdrawDepositArg
                viewModel.sendAction(
                    CreateSpotGridBotUiAction.DepositNetworkSelected(
                        networks = result.networks,
                        network = result.selectedNetwork
                    )
                )
                Unit as T2
            }
            // Code 1 fits a LifecycleStartStopEffect block: it registers the view model's onStop
            // for stop or dispose and returns that registration result.
            1 -> {
                val viewModel = target as CreateSpotGridBotsViewModel
                val scope = p1 as LifecycleStartStopEffectScope
                scope.onStopOrDispose { viewModel.onStop() } as T2
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val selectedTabState = target as MutableState<CreateAndRankingTabType>
                val value = p1 as CreateAndRankingTabType
                selectedTabState.value = value
                Unit as T2
            }
        }
    }
}
