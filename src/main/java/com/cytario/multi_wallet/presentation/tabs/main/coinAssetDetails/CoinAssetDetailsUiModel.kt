/*
 * Holds, as one immutable value implementing UiModel, everything the coin asset details view
 * renders: the asset and coin, the selected transaction and history type, view states for four
 * buttons, market data and display flags.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails

import com.cytario.core.domain.model.TransactionSide
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails.component.HistoryType
import com.cytario.pro.markets.domain.entity.AvailableMarket
import com.cytario.services.pro.assets.domain.entity.assetDetail.Asset
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetCoin

/**
 * Being a data class, it compares by value and changes only through copy, so each update yields a
 * new instance; nullable fields let an instance exist before that data is set.
 */
data class CoinAssetDetailsUiModel(
    val assetDetails: Asset?,
    val assetCoin: AssetCoin?,
    val selectedTransactionId: String?,
    val selectedHistoryType: HistoryType,
    val depositButtonViewState: ViewState,
    val withdrawButtonViewState: ViewState,
    val tradeButtonViewState: ViewState,
    val otcTradeButtonViewState: ViewState,
    val hasPasswordChangeLimit: Boolean,
    val transactionSide: TransactionSide,
    val authorizationRejectMessage: String?,
    val availableMarket: AvailableMarket?,
    val symbol: String?,
    val showAssets: Boolean,
    val isIrt: Boolean,
    val isPercentIncreasing: Boolean
) : UiModel
