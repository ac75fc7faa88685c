/*
 * Picks the row composable for one list entry by tab index. Tab 0 draws the value as an Asset row,
 * tabs 1 to 4 as deposit, OTC, spot and transfer history rows, and any other index as a withdrawal
 * row. The value arrives as Any and is cast to the type its tab expects. Each transaction row gets
 * a remembered click lambda that hands its own item back to onItemClick.
 */
package com.cytario.multi_wallet.presentation.tabs.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.deposit.component.DepositHistoryItem
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.otc.component.OTCHistoryItem
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.spot.component.SpotHistoryItem
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.transfer.component.TransferHistoryItem
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.filterTabs.withdraw.component.WithdrawHistoryItem
import com.cytario.multi_wallet.presentation.tabs.overview.component.CryptoAssetItem
import com.cytario.services.pro.assets.domain.entity.assetDetail.Asset
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionOverallDetails

/**
 * The caller must pair tabIndex with values of the matching type: an Asset for tab 0 and a
 * TransactionOverallDetails for every other tab.
 */
@Composable
private fun HistoryItemContent(
    tabIndex: Int,
    compact: Boolean,
    indexedValue: IndexedValue<Any>,
    onItemClick: (Any) -> Unit,
) {
    when (tabIndex) {
        0 -> {
            // An unchecked `as` cast, so a value of another type throws ClassCastException during
            // composition.
            val asset = indexedValue.value as Asset
            // onItemClick is passed through as it is, so what reaches it on a click is decided
            // inside CryptoAssetItem.
            CryptoAssetItem(asset = asset, compact = compact, onClick = onItemClick)
        }

        1 -> {
            val depositItemDetails = indexedValue.value as TransactionOverallDetails
            // The lambda is remembered on the item and the callback, so the same instance is
            // reused across recompositions until either of them changes.
            DepositHistoryItem(
                compact = compact,
                item = depositItemDetails,
                onClick = remember(depositItemDetails, onItemClick) {
                    { onItemClick.invoke(depositItemDetails) }
                }
            )
        }

        2 -> {
            val otcItemDetails = indexedValue.value as TransactionOverallDetails
            OTCHistoryItem(
                compact = compact,
                item = otcItemDetails,
                onClick = remember(otcItemDetails, onItemClick) {
                    { onItemClick.invoke(otcItemDetails) }
                }
            )
        }

        3 -> {
            val spotItemDetails = indexedValue.value as TransactionOverallDetails
            SpotHistoryItem(
                compact = compact, item = spotItemDetails,
                onClick = remember(spotItemDetails, onItemClick) {
                    { onItemClick.invoke(spotItemDetails) }
                }
            )
        }

        4 -> {
            val tranItemDetails = indexedValue.value as TransactionOverallDetails
            TransferHistoryItem(
                compact = compact,
                item = tranItemDetails,
                onClick = remember(tranItemDetails, onItemClick) {
                    { onItemClick.invoke(tranItemDetails) }
                }
            )
        }

        else -> {
            // Any index not matched above lands here, so both 5 and -1 draw a withdrawal row.
            val withdrawItemDetails = indexedValue.value as TransactionOverallDetails
            WithdrawHistoryItem(
                compact = compact,
                item = withdrawItemDetails,
                onClick = remember(withdrawItemDetails, onItemClick) {
                    { onItemClick.invoke(withdrawItemDetails) }
                }
            )
        }
    }
}
