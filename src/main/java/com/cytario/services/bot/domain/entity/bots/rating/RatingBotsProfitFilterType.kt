package com.cytario.services.bot.domain.entity.bots.rating

/** Ranking filter by total profit; [value] is the least profit percent (0: all bots). */
enum class RatingBotsProfitFilterType(val value: Int) {
    ALL_BOTS(0),
    MORE_THAN_10_PERCENT(10),
    MORE_THAN_50_PERCENT(50),
    MORE_THAN_100_PERCENT(100)
}
