/*
 * Carries the small-balance screen's state: the paged list of small balances, the current search
 * text, and whether the list is empty.
 */
package com.cytario.wallet.presentation.smallBalance

import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.lite.otc.domain.entity.SmallBalance

data class SmallBalanceScreenUiModel(
    val pagingState: PagingState<SmallBalance>,
    val query: String,
    val listIsEmpty: Boolean,
) : UiModel
