package com.cytario.multi_wallet.presentation.tabs.overview.component

/**
 * The overview's asset lists, in tab order: the wallets' shares, then the coins'.
 */
enum class AssetType {
    Wallets,
    Cryptos
}
