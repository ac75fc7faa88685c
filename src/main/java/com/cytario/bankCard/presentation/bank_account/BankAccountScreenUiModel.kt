/*
 * Screen state holding selectedTabIndex, default 0, and pageSize, default 2.
 */
package com.cytario.bankCard.presentation.bank_account

import com.cytario.core.ui.viewmodel.UiModel

data class BankAccountScreenUiModel(
    val selectedTabIndex: Int = 0,
    val pageSize: Int = 2
) : UiModel
