package com.cytario.multi_wallet.presentation.tabs.overview.assetDetailSheet

import com.cytario.core.domain.model.TransactionSide
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.pro.markets.domain.entity.AvailableMarket

/**
 * Bottom-sheet UI model summarizing:
 * - availability of deposit / withdraw / trade buttons,
 * - OTC trade button state,
 * - whether a password change limit applies,
 * - current transaction context,
 * - resolved available market for trading.
 */
data class CryptoAssetDetailsSheetUiModel(
    val depositButtonViewState: ViewState,
    val withdrawButtonViewState: ViewState,
    val tradeButtonViewState: ViewState,
    val otcTradeButtonViewState: ViewState,
    val hasPasswordChangeLimit: Boolean,
    val transactionSide: TransactionSide,
    val availableMarket: AvailableMarket?,
) : UiModel {
    /**
     * No-arg state used before any result arrives: every button starts Loading, no market is
     * resolved, and the side defaults to a fresh Deposit until a handler replaces it.
     */
    constructor() : this(
        depositButtonViewState = ViewState.Loading,
        withdrawButtonViewState = ViewState.Loading,
        tradeButtonViewState = ViewState.Loading,
        otcTradeButtonViewState = ViewState.Loading,
        hasPasswordChangeLimit = false,
        transactionSide = TransactionSide.Deposit,
        availableMarket = null,
    )
}
