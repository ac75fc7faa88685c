/*
 * Describes the options a home-data request carries: which coin lists to include, how many of
 * each, and how many news items.
 */
package com.cytario.services.lite.core.domain.entity.home.request

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class GetHomeDataRequest(
    @Required
    val favoriteCoins: Boolean = false,

    @Required
    val favoriteCoinsCount: Int = 0,

    @Required
    val popularCoins: Boolean = true,

    @Required
    val popularCoinsCount: Int = 0,

    @Required
    val bestCoinsCount: Int = 0,

    val newsCount: Int = 5
)
