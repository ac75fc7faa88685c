/*
 * Holds the screen state: a Compose snapshot list that the view model changes in place, so the UI
 * recomposes, and a nullable editingItem.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.manage_contract

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitContract

data class ManageDirectDebitContractsScreenUiModel(
    val contractList: SnapshotStateList<DirectDebitContract>,
    val editingItem : DirectDebitContract?
) : UiModel
