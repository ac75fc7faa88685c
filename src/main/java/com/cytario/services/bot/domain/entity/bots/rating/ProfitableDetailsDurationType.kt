package com.cytario.services.bot.domain.entity.bots.rating

/** The period of a profitable bot's details chart; [value] is the duration in days the server takes. */
enum class ProfitableDetailsDurationType(val value: Int) {
    WEEKLY(7),
    MONTHLY(30)
}
