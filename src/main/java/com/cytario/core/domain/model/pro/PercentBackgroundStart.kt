package com.cytario.core.domain.model.pro

/** The side an order-book row's depth bar grows from. */
enum class PercentBackgroundStart {
    Left,
    Right,
}
