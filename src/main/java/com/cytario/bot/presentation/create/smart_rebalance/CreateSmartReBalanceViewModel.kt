package com.cytario.bot.presentation.create.smart_rebalance

/**
 * Single shared starting state. Its mutable lists are reused by anything that copies it.
 */
private val defaultUiModel =CreateSmartReBalanceUiModel()
