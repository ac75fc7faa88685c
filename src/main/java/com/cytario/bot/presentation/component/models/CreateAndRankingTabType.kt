package com.cytario.bot.presentation.component.models

/** The two tabs of a create screen: the type's profitable bots to copy, or the create form. */
enum class CreateAndRankingTabType {
    PROFITABLE_BOTS,
    CREATE_BOTS,
}
