/*
 * Maps each MarketType to a fixed Persian label; the when has no else, so a new type fails
 * compilation.
 */
package com.cytario.bot.presentation.component.models

import com.cytario.core.domain.entity.market.MarketType

fun MarketType.toDisplayName(): String {
    return when (this) {
        MarketType.FavoriteMarketType -> "مورد علاقه ها"
        MarketType.TetherMarketType -> "تتر"
        MarketType.TomanMarketType -> "تومان"
    }
}
