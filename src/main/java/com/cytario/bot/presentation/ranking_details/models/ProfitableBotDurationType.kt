package com.cytario.bot.presentation.ranking_details.models

/** The period the ranking details sheet shows a profitable bot's results for. */
enum class ProfitableBotDurationType { WEEKLY, MONTHLY }
