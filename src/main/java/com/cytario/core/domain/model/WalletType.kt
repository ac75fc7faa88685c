package com.cytario.core.domain.model

/**
 * The wallet tabs, in page order: Overall, Main, TradingBots, Margin, Investment (the wallet
 * screen picks each tab's content by the entry's ordinal).
 */
enum class WalletType {
    Overall,
    Main,
    TradingBots,
    Margin,
    Investment
}
