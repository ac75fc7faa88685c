/*
 * Exposes the eachStepBuyRatio field of every state the StateFlow holds, null included. Collection
 * subscribes anew each time and, as a StateFlow never completes, only ends on cancellation.
 */
package com.cytario.bot.presentation.create.martingle.actionHandlers

import com.cytario.core.ui.viewmodel.StickyState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

fun StateFlow<StickyState>.EachStepBuyRatioFlow(): Flow<String?> =
    object : Flow<String?> {
        override suspend fun collect(collector: FlowCollector<String?>) {
            this@EachStepBuyRatioFlow.collect(EachStepBuyRatioFlowCollector(collector))
        }
    }
