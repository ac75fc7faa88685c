/*
 * Emits a payload-free Unit signal on the view model's side effects.
 */
package com.cytario.margin.presentation

private suspend fun MarginTradeViewModel.emitSideEffect() =
    mutableSideEffects.emit(Unit)
