package com.cytario.services.lite.core.domain.entity

import kotlinx.serialization.Serializable

/**
 * How the lite price list is sorted; [value] is the sort query parameter.
 */
@Serializable
enum class SortingOptions(val value: String) {
    MostGainer("most_gainer"),
    MarketCap("market_cap"),
    MostLoser("most_loser"),
    NewlyListed("newly_listed"),
}
