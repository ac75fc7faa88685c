/*
 * Immutable screen state holding the paged cards and the card matched against each row's flags.
 */
package com.cytario.bankCard.presentation.bank_account.card_list

import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.sso.bankcard.domain.entity.BankCard

data class BankCardListScreenUiModel(
    val pagingState: PagingState<BankCard> = PagingState(),
    val updatingItem: BankCard? = null
) : UiModel
