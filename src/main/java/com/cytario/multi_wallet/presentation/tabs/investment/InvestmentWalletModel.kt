package com.cytario.multi_wallet.presentation.tabs.investment

import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.dual_investment.domain.entity.DetailedInvestment
import com.cytario.multi_wallet.presentation.tabs.overview.component.AssetBase
import com.cytario.services.pro.assets.domain.entity.assetDataStore.WalletDataState
import com.cytario.services.pro.assets.domain.entity.investment.InvestmentWalletTotal
import com.cytario.util.common.ext.formatWithGrouping

data class InvestmentWalletModel(
    val investmentWalletTotal: InvestmentWalletTotal? = null,
    val historyListPagingState: PagingState<DetailedInvestment> = PagingState(),
    val isBalanceVisible: Boolean = true,
    val selectedCurrency: String = "IRT",
    val assetState: WalletDataState = WalletDataState.Loading,
    val selectedAssetBase: AssetBase = AssetBase.IRT,
) : UiModel {

    @Transient
    val rawValue: String = when (selectedAssetBase) {
        // While investmentWalletTotal is null, the safe call gives null and rawValue is empty.
        AssetBase.IRT -> investmentWalletTotal?.totalInIrt?.toString().orEmpty()
        AssetBase.USDT -> investmentWalletTotal?.totalInUsdt?.toString().orEmpty()
    }

    // Total expressed in the other currency than the selected asset base
    @Transient
    val displayValue: String = when (selectedAssetBase) {
        // Shows the opposite currency to the selected base, so choosing IRT yields the USDT total
        // with a " USDT" suffix, and a null total gives an empty text.
        AssetBase.IRT -> investmentWalletTotal?.totalInUsdt?.let { it.toString().formatWithGrouping() + " USDT" }.orEmpty()
        AssetBase.USDT -> investmentWalletTotal?.totalInIrt?.let { it.toString().formatWithGrouping() + " IRT" }.orEmpty()
    }
}
