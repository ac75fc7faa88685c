/*
 * Only WalletTab.DEPOSIT counts as the help tab; a null tab gives false.
 */
package com.cytario.wallet.presentation

fun WalletTab?.isHelpTab() = (this == WalletTab.DEPOSIT)
