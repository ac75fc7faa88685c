package com.cytario.core.domain

/** Side of a spot trade. */
enum class SpotTradeSide {
    Buy,
    Sell,
}
