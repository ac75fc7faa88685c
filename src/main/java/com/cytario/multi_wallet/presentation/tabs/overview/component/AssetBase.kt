/*
 * Chooses whether the asset rows show each wallet's USDT total or its IRT total.
 */
package com.cytario.multi_wallet.presentation.tabs.overview.component

sealed interface AssetBase {
    data object USDT : AssetBase
    data object IRT : AssetBase
}
