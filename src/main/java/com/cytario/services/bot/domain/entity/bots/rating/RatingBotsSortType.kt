package com.cytario.services.bot.domain.entity.bots.rating

/** How the ranking of profitable bots is sorted; [value] is the server's sort_by code. */
enum class RatingBotsSortType(val value: String) {
    SORT_BY_COPY_COUNT("copy_count"),
    SORT_BY_ROI_VALUE("roi"),
    SORT_BY_TOTAL_PROFIT("total_profit"),
    SORT_BY_ANNUAL_PROFIT("annual_profit")
}
