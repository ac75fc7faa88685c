/*
 * Binds a transfer callback to one MarginAssetDetails, so a no-argument click handler can forward
 * that asset when invoked.
 */
package com.cytario.multi_wallet.presentation.tabs.margin.component

import com.cytario.services.pro.assets.domain.entity.margin.MarginAssetDetails

internal class AssetTransferAction(
    private val onTransferClicked: (MarginAssetDetails) -> Unit,
    private val assetDetails: MarginAssetDetails
) : () -> Unit {
    override fun invoke() {
        onTransferClicked(assetDetails)
    }

}
