package com.cytario.bankCard.presentation.add_bank_card

import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.sso.bankcard.domain.entity.BankInfoMessage

/**
 * State of the add-card screen; cardNumber holds the digits typed (the field shows them grouped).
 */
data class AddBankCardScreenUiModel(
    val cardNumber: String = "",
    val buttonViewState: ViewState = ViewState.Disabled,
    val cardError: InfoType? = null,
    val bankInfo: BankInfoMessage? = null,
    val loadingBankInfo: Boolean = false,
) : UiModel
