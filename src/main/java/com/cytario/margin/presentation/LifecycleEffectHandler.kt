/*
 * Acts as one of two callbacks, depending on which public constructor built it. The lifecycle form
 * is a DisposableEffect body. It registers a MarginTradeLifecycleObserver on the owner, and on
 * dispose it hands the owner, observer and view model to onDisposeMarginTradeScreen. The limits
 * form takes a LimitsDataModel, dismisses the profit-and-loss sheet and clears the limits error,
 * then sends more actions depending on the UI model.
 */
package com.cytario.margin.presentation

import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import com.cytario.margin.core.model.EditTpSlType
import com.cytario.margin.core.model.LimitsDataModel

class LifecycleEffectHandler private constructor(
    private val variant: Int,
    private val target: Any?,
    private val viewModel: MarginTradeViewModel
) : (Any?) -> Any? {

    constructor(lifecycleOwner: LifecycleOwner, viewModel: MarginTradeViewModel) : this(0, lifecycleOwner, viewModel)

    constructor(viewModel: MarginTradeViewModel, uiModel: MarginTradeUiModel) : this(1, uiModel, viewModel)

    override fun invoke(p1: Any?): Any? {
        return when (variant) {
            0 -> {
                val lifecycleOwner = target as LifecycleOwner
                // The expected argument type follows from variant, so an argument of any other
                // type throws ClassCastException.
                val effectScope = p1 as DisposableEffectScope
                val observer = MarginTradeLifecycleObserver(viewModel)
                lifecycleOwner.lifecycle.addObserver(observer)
                effectScope.onDispose {
                    onDisposeMarginTradeScreen(lifecycleOwner, observer, viewModel)
                }
            }

            else -> {
                val uiModel = target as MarginTradeUiModel
                val data = p1 as LimitsDataModel
                viewModel.sendActions(
                    MarginTradeUiAction.DismissProfitLossSheet,
                    MarginTradeUiAction.ClearLimitsError
                )
                // Only a Trade edit type stores the incoming limits.
                if (uiModel.editTpSlType is EditTpSlType.Trade) {
                    viewModel.sendAction(MarginTradeUiAction.SetLimits(data))
                }
                // When this UI model holds no limits yet, the check click action is sent as well.
                if (uiModel.limitsData == null) {
                    viewModel.sendAction(MarginTradeUiAction.OnProfitAndLossCheckClicked)
                }
                Unit
            }
        }
    }
}
