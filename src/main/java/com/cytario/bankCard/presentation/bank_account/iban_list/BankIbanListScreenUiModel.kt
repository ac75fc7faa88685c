/*
 * Immutable state the IBAN list screen draws: the paged BankIban items, plus updatingItem, which
 * is null by default.
 */
package com.cytario.bankCard.presentation.bank_account.iban_list

import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.sso.bankcard.domain.entity.BankIban

data class BankIbanListScreenUiModel(
    val pagingState: PagingState<BankIban> = PagingState(),
    val updatingItem: BankIban? = null,
) : UiModel
