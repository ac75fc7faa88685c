/*
 * Actions the bonus detail sheet sends to its view model: load one transaction's details by id, or
 * report a copied value.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.bonuses.components.bonusDetailSheet

import com.cytario.core.ui.viewmodel.UiAction

sealed interface BonusDetailsSheetUiAction: UiAction {
    data class GetTransactionDetail(val id: String) : BonusDetailsSheetUiAction
    data class OnCopyClick(
        val value: String,
    ) : BonusDetailsSheetUiAction
}
