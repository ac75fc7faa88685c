package com.cytario.services.bot.domain.entity.bots.rating

/** Ranking filter by how long a bot has run; [value] is the least number of days (0: all bots). */
enum class RatingBotActiveTimeFilterType(val value: Int) {
    ALL_BOTS(0),
    MORE_THAN_ONE_WEEK(7),
    MORE_THAN_ONE_MONTH(30),
    MORE_THAN_THREE_MONTHS(90)
}
