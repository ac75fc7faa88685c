/*
 * Two singleton states that tell apart the quote-coin and base-coin amount inputs.
 */
package com.cytario.trade.presentation.lite.buy_and_sell

sealed interface InputFocusState {
    data object QuoteCoinInput : InputFocusState
    data object BaseCoinInput : InputFocusState
}
