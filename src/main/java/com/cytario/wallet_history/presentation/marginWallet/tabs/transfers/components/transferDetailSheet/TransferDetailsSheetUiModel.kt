package com.cytario.wallet_history.presentation.marginWallet.tabs.transfers.components.transferDetailSheet

import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.pro.assets.domain.entity.transactionDetail.TransferTransactionDetails

/** The margin transfer detail sheet's state: the transfer and its rows, none until they are loaded. */
data class TransferDetailsSheetUiModel(val transactionDetails: TransferTransactionDetails?) : UiModel
