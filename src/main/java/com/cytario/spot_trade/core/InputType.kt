package com.cytario.spot_trade.core

/** The order-form field a typed value belongs to (SpotTradeUiAction.OnValueChanged). */
enum class InputType {
    Price,
    LimitPrice,
    StopPrice,
    Amount,
    Total,
    Delta,
}
