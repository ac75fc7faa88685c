/*
 * Emits false into the view model's action stream.
 */
package com.cytario.spot_trade.presentation

internal suspend fun SpotTradeViewModel.emitGuideDismissed() {
    mutableActions.emit(false)
}
