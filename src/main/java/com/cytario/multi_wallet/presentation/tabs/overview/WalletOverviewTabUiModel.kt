/*
 * Holds the whole state of the wallet overview tab as one immutable value, combining filter and
 * search inputs, wallet data, chart producers, paging, per-section view states and the current
 * selections, and derives one flag, isPnlZero, from the profit-and-loss text.
 */
package com.cytario.multi_wallet.presentation.tabs.overview

import com.cytario.core.domain.model.TransactionSide
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.multi_wallet.presentation.tabs.component.ChartType
import com.cytario.multi_wallet.presentation.tabs.overview.component.AssetBase
import com.cytario.multi_wallet.presentation.tabs.overview.component.AssetType
import com.cytario.services.club.domain.club.entities.UserScoreAssets
import com.cytario.services.pro.assets.domain.entity.asset.AssetScattering
import com.cytario.services.pro.assets.domain.entity.assetDataStore.WalletDataHolder
import com.cytario.services.pro.assets.domain.entity.assetDetail.Asset
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.isNumericallyEqual
import com.patrykandpatrick.vico.core.entry.ChartEntryModelProducer
import kotlinx.collections.immutable.PersistentList
import java.math.BigDecimal

/**
 * Only selectedTransactionSideToChooseNetwork has a default (null), so every other field must be
 * given at construction, and copy() is the way to change a few fields while keeping the rest.
 */
data class WalletOverviewTabUiModel(
    val showAssets: Boolean,
    val showOnlyMyAssets: Boolean,
    val searchQuery: String,
    val walletDataHolder: WalletDataHolder,
    val pnl: String?,
    val totalBalanceChartData: ChartEntryModelProducer,
    val pnlViewState: ViewState,
    val totalBalanceChartDates: PersistentList<String>,
    val selectedAssetToShowDetails: Asset?,
    val authorizationRejectMessage: String?,
    val selectedAssetBase: AssetBase,
    val selectedAssetType: AssetType,
    val withdrawButtonViewState: ViewState,
    val showShowcase: Boolean,
    val selectedTransactionSideToChooseNetwork: TransactionSide? = null,
    val pagingState: PagingState<Asset>,
    val chartType: ChartType,
    val assetScattering: List<AssetScattering>,
    val otherAssetsData: AssetScattering?,
    val allOtherAssets: List<Asset>?,
    val userScoreAssetsData: UserScoreAssets?,
    val userScoreAssetsViewState: ViewState,
    val transactionSide: TransactionSide
) : UiModel {
    /**
     * Because this property is declared in the body rather than the constructor, it is computed
     * once per instance from pnl, is left out of equals, hashCode, toString and copy's parameters,
     * and is recomputed whenever copy builds a new instance.
     */
    val isPnlZero = ConversionUtil.parseBigDecimal(this.pnl, 7, false).isNumericallyEqual(BigDecimal.ZERO)
}
