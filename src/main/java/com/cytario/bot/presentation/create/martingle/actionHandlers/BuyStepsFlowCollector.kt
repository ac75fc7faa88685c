/*
 * Casts each incoming value to StickyState, so any other type throws ClassCastException. It
 * forwards buySteps from its CreateMartingaleUiModel, or null when getUiModel yields none.
 */
package com.cytario.bot.presentation.create.martingle.actionHandlers

import com.cytario.bot.presentation.create.martingle.CreateMartingaleUiModel
import com.cytario.core.ui.viewmodel.StickyState
import kotlinx.coroutines.flow.FlowCollector

fun <T> BuyStepsFlowCollector(collector: FlowCollector<String?>): FlowCollector<T> = FlowCollector {
    val buySteps = (it as StickyState).getUiModel<CreateMartingaleUiModel>()?.buySteps
    collector.emit(buySteps)
}
