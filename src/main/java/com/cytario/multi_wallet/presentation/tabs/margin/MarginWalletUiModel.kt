/*
 * Holds the immutable screen state of the margin wallet tab, with defaults for a first load:
 * assets and loan statistics start as loading, and positions start with an empty paging state.
 * Display values are computed once per instance from selectedAssetBase and activeLoanStatistics: a
 * currency label, the active loan amount, the maximum margin loan and their ratio. The ratio
 * strips the formatting from both strings and divides the loan amount by the maximum loan at scale
 * 4. Each copy builds a new instance, so these values follow the copied fields, and nothing in the
 * model writes them later.
 */
package com.cytario.multi_wallet.presentation.tabs.margin

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.multi_wallet.presentation.tabs.margin.component.MarginWalletTab
import com.cytario.multi_wallet.presentation.tabs.overview.component.AssetBase
import com.cytario.pro.markets.domain.entity.MarketType
import com.cytario.pro.markets.domain.entity.toCurrencyLabel
import com.cytario.services.pro.assets.domain.entity.assetDataStore.WalletDataHolder
import com.cytario.services.pro.assets.domain.entity.margin.MarginAssetDetails
import com.cytario.services.pro.margin.domain.entity.MarginActiveLoanStatistics
import com.cytario.services.pro.margin.domain.entity.positions.MarginPosition
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.divideSafely
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.orPlaceholder
import com.cytario.util.common.ext.sanitizeNumber
import java.math.BigDecimal

/**
 * Every field has a default, so a no-argument instance is the initial state, and result handlers
 * derive later states with copy.
 */
data class MarginWalletUiModel(
    val showAssets: Boolean = true,
    val walletDataHolder: WalletDataHolder = WalletDataHolder.empty,
    val marginPositionsPagingState: PagingState<MarginPosition> = PagingState(),
    val marginAssets: List<MarginAssetDetails> = emptyList(),
    val assetsListViewState: ViewState = ViewState.Loading,
    val closeButtonViewState: ViewState = ViewState.Content,
    val selectedPositionToShare: MarginPosition? = null,
    val selectedPositionToUpdateTPSL: MarginPosition? = null,
    val selectedPositionToClose: MarginPosition? = null,
    val selectedAssetToTransfer: MarginAssetDetails? = null,
    val selectedAssetToTrade: MarginAssetDetails? = null,
    val selectedAssetBase: AssetBase = AssetBase.IRT,
    val selectedTab: MarginWalletTab = MarginWalletTab.Assets,
    val activeLoanStatisticsViewState: ViewState = ViewState.Loading,
    val activeLoanStatistics: MarginActiveLoanStatistics? = null
) : UiModel {

    /**
     * The label follows the chosen base: the toman market for IRT and the tether market for USDT.
     */
    val marketTypeState by mutableStateOf(
        when (selectedAssetBase) {
            AssetBase.IRT -> MarketType.TomanMarketType.toCurrencyLabel()
            AssetBase.USDT -> MarketType.TetherMarketType.toCurrencyLabel()
        }
    )

    /**
     * Active loan value in the chosen base currency; "-" stands in when statistics or the value
     * are missing, and the result is then grouped for display.
     */
    val loanAmountState by mutableStateOf(
        when (selectedAssetBase) {
            AssetBase.IRT -> activeLoanStatistics?.userActiveLoanValueInIrt.orPlaceholder("-").formatWithGrouping()
            AssetBase.USDT -> activeLoanStatistics?.userActiveLoanValueInUsdt.orPlaceholder("-").formatWithGrouping()
        }
    )

    /**
     * Holds the user's maximum margin loan value in the chosen base, with the same placeholder and
     * grouping as the loan amount, and serves as the ratio's divisor.
     */
    val loanInterestState by mutableStateOf(
        when (selectedAssetBase) {
            AssetBase.IRT -> activeLoanStatistics?.userMaxMarginLoanValueInIrt.orPlaceholder("-").formatWithGrouping()
            AssetBase.USDT -> activeLoanStatistics?.userMaxMarginLoanValueInUsdt.orPlaceholder("-").formatWithGrouping()
        }
    )

    // Falls back to a divisor of one when the second value is not a number
    val ratioState by mutableFloatStateOf(
        ConversionUtil.parseBigDecimal(loanAmountState.sanitizeNumber(), 7, false)
            .divideSafely(
                loanInterestState.sanitizeNumber().toBigDecimalOrNull() ?: BigDecimal.ONE,
                4,
            ).toFloat()
    )
}
