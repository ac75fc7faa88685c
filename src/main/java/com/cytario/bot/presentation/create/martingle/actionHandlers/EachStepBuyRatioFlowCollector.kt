/*
 * Casts each value to StickyState, throwing ClassCastException for anything else. It emits
 * eachStepBuyRatio from its CreateMartingaleUiModel, or null when getUiModel yields none.
 */
package com.cytario.bot.presentation.create.martingle.actionHandlers

import com.cytario.bot.presentation.create.martingle.CreateMartingaleUiModel
import com.cytario.core.ui.viewmodel.StickyState
import kotlinx.coroutines.flow.FlowCollector

fun <T> EachStepBuyRatioFlowCollector(collector: FlowCollector<String?>) =
    FlowCollector<T> {
        val eachStepBuyRatio = (it as StickyState).getUiModel<CreateMartingaleUiModel>()?.eachStepBuyRatio
        collector.emit(eachStepBuyRatio)
    }
