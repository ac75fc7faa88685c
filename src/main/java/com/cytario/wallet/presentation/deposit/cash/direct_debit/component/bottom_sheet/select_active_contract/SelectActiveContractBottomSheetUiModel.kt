/*
 * Holds the contracts the sheet lists; the view model fills it from the navigation route and uses
 * an empty list when the route carries none.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.component.bottom_sheet.select_active_contract

import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitContract
import kotlinx.collections.immutable.PersistentList

data class SelectActiveContractBottomSheetUiModel(
    val contractList: PersistentList<DirectDebitContract>,
) : UiModel
