/*
 * Names the vertical and horizontal display orientations as singleton cases.
 */
package com.cytario.spot_trade.core

sealed interface SpotTradeDisplayType {
    data object Vertical : SpotTradeDisplayType

    data object Horizontal : SpotTradeDisplayType
}
