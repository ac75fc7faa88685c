/*
 * Describes one menu entry: a drawable and a string resource ID, a badge flag that is off by
 * default, and the action type.
 */
package com.cytario.spot_trade.core

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Stable

@Stable
data class MarketTakerItemModel(
    @DrawableRes val icon: Int,
    @StringRes val title: Int,
    val hasBadge: Boolean = false,
    val type: MarketTakerItemType,
)
