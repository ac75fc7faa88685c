package com.cytario.services.lite.core.domain.entity

/**
 * The screen a coin risk warning is asked for; [value] is what the popup endpoint takes as
 * `section` and what the seen-warning cache keeps.
 */
enum class CoinRiskWarningSection(val value: String) {
    OTC("otc"),
    Margin("margin"),
    Bots("bots"),
}
