/*
 * Matches a user asset when its coinId equals the coinId of the RemoveAsset action's selected
 * asset, so it can serve as an asset filter.
 */
package com.cytario.bot.presentation.create.smart_rebalance.actionHandlers

import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceUiAction
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.SmartRebalanceUserAsset

class RemoveAssetPredicate(
    val removeAsset: CreateSmartReBalanceUiAction.RemoveAsset,
    val variant: Int,
) : (SmartRebalanceUserAsset) -> Boolean {
    override fun invoke(asset: SmartRebalanceUserAsset): Boolean {
        // Only coinId is compared, so every asset holding that coin matches.
        return asset.coinId == removeAsset.selectedAsset.coinId
    }
}
