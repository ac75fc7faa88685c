/*
 * Holds the chooser sheet's immutable UI model, which starts with empty defaults. The view model
 * publishes a copy with a new paging state each time a page of cards arrives.
 */
package com.cytario.bankCard.presentation.component.bottom_sheet.card_chooser

import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.sso.bankcard.domain.entity.BankCard
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

data class BankCardChooserBottomSheetUiModel(
    val inReviewBankCard: PersistentList<BankCard> = persistentListOf(),
    val pagingState: PagingState<BankCard> = PagingState(),
) : UiModel
