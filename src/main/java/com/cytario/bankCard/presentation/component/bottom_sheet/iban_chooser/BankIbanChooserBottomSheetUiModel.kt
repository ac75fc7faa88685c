/*
 * Holds the chooser sheet's state: the IBANs collected so far, and the paging position that
 * decides which page loads next.
 */
package com.cytario.bankCard.presentation.component.bottom_sheet.iban_chooser

import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.sso.bankcard.domain.entity.BankIban
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

data class BankIbanChooserBottomSheetUiModel(
    val inReviewBankIban: PersistentList<BankIban> = persistentListOf(),
    val pagingState: PagingState<BankIban> = PagingState()
) : UiModel
