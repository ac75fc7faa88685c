package com.cytario.services.pro.assets.domain.entity.botWallet.transaction

/** The side filter of the bot wallet's transactions: money into the bots' wallet or out of it; value is the API's side parameter. */
enum class BotTransactionSide(val value: String) {
    Inputs("input"),
    Outputs("output")
}
