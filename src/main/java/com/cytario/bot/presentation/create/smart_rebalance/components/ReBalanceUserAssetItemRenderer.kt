/*
 * Draws one row of the asset picker for a SmartRebalanceUserAsset. The row is marked selected when
 * the ui model's added assets hold an entry with the same coinId, and it shows that entry's custom
 * investment percent.
 */
package com.cytario.bot.presentation.create.smart_rebalance.components

import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceUiModel
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.SmartRebalanceUserAsset

class ReBalanceUserAssetItemRenderer(
    val uiModel: CreateSmartReBalanceUiModel,
    val onAddAsset: (SmartRebalanceUserAsset, String) -> Unit,
    val onSelect: (SmartRebalanceUserAsset) -> Unit,
    val onAmountChange: (SmartRebalanceUserAsset) -> Unit,
) : (Any?, Any?, Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        // Only the second argument is read. Anything that is not a SmartRebalanceUserAsset makes
        // this cast throw ClassCastException.
        val asset = p2 as SmartRebalanceUserAsset
        val selectedChainAssets = uiModel.addedAssets
        val isAdded = selectedChainAssets.any { it.coinId == asset.coinId }
        ReBalanceUserAssetAddItem(asset = asset,
            quoteCoin = uiModel.selectedQuoteCoin,
            isSelected = isAdded,
            walletRate =  uiModel.addedAssets.find { it.coinId == asset.coinId }?.customAssetInvestmentPercentValue ?: 0f,
            onAddAsset = onAddAsset,
            onSelect = androidx.compose.foundation.pager.h(isAdded, onSelect, asset, 4),
            onAmountChange = androidx.compose.foundation.text.selection.e(isAdded, onSelect, asset, onAmountChange))
    }
}
