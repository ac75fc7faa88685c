/*
 * Lists each action a menu entry can stand for as a singleton case. Because the interface is
 * sealed, an exhaustive when must handle all seven cases.
 */
package com.cytario.spot_trade.core

import androidx.compose.runtime.Stable

@Stable
sealed interface MarketTakerItemType {
    data object GuidVideo : MarketTakerItemType
    data object StepByStepGuide : MarketTakerItemType
    data object CreateReminder : MarketTakerItemType
    data object Deposit : MarketTakerItemType
    data object Bots : MarketTakerItemType
    data object AddToFavorites : MarketTakerItemType
    data object RemoveFromFavorites : MarketTakerItemType
}
