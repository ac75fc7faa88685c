package com.cytario.wallet_history.presentation.botWallet.model

/** The bot wallet history's direction filter: every transfer, those into the bots' wallet, those out of it. */
enum class BotTransferType { All, Input, Output }
