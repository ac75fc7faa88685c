/*
 * Adapts one receiver into a one-argument callback whose behavior is fixed by the arity code given
 * at construction.
 */
package com.cytario.ticket.presentation.chat

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.viewmodel.LooseState

// Shared callback: wraps entered values into chat actions, or maps an error result to a message state
internal class ChatUiActionDispatcher(
    private val receiver: Any,
    private val arity: Int,
) : Function1<Any?, Any?> {
    /**
     * Codes 0–2 need p0 as an Int or String and drop the receiver's result for Unit; other codes
     * need p0 as a DataResult.Error and the receiver as a ChatUiAction, or the casts throw.
     */
    override fun invoke(p0: Any?): Any? = when (arity) {
        0 -> (receiver as Function1<Any?, Any?>).invoke(
            ChatUiAction.OnEnteredRate(p0 as Int)
        ).let { kotlin.Unit }

        1 -> (receiver as Function1<Any?, Any?>).invoke(
            ChatUiAction.OnEnteredRateDescription(p0 as String)
        ).let { kotlin.Unit }

        2 -> (receiver as Function1<Any?, Any?>).invoke(
            ChatUiAction.OnEnterMessage(p0 as String)
        ).let { kotlin.Unit }

        else -> LooseState.ShowMessage(
            message = (p0 as DataResult.Error).message,
            action = receiver as ChatUiAction
        )
    }
}
