package com.cytario.wallet_history.presentation.marginWallet.tabs.transfers.components.transferDetailSheet

import com.cytario.core.ui.viewmodel.UiAction

/** Actions of the margin transfer detail sheet. */
sealed interface TransferDetailsSheetUiAction : UiAction {
    /** Loads the transfer [id]'s detail. */
    data class GetTransactionDetail(val id: String) : TransferDetailsSheetUiAction
}
