/*
 * Names two display orientations, vertical and horizontal, as singleton cases.
 */
package com.cytario.spot_trade.core

sealed interface ProTradeDisplayType {
    data object Vertical : ProTradeDisplayType
    
    data object Horizontal : ProTradeDisplayType
}
