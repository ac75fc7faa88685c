package com.cytario.services.lite.content.domain.entity.help

/**
 * The help page tabs, in tab order; [code] is the `type` the help endpoint filters by.
 */
enum class HelpType(val code: Int) {
    TRADE(1),
    WALLET(2),
}
