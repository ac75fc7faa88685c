/*
 * Adapts an untyped delegate into one Any-to-Any function chosen by case index. Case 0 calls the
 * delegate as a balloon-window callback and returns Unit. Any other index turns an error result's
 * message into a one-shot message state, with the delegate as its action.
 */
package com.cytario.spot_trade.presentation

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.viewmodel.LooseState
import com.skydoves.balloon.compose.BalloonWindow

class ErrorMessageMapper(
    private val delegate: Any,
    private val caseIndex: Int,
) : (Any) -> Any {
    override fun invoke(value: Any): Any = when (caseIndex) {
        0 -> {
            val callback = delegate as (BalloonWindow) -> Unit
            val input = value as BalloonWindow
            callback(input)
            Unit
        }
        else -> {
            val uiAction = delegate as SpotTradeUiAction
            val error = value as DataResult.Error
            LooseState.ShowMessage(message = error.message, action = uiAction)
        }
    }
}
