/*
 * State of the add-IBAN screen: the digits typed without the country prefix, a field error,
 * fetched bank details, the submit button state and a lookup-running flag.
 */
package com.cytario.bankCard.presentation.add_bank_iban

import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.sso.bankcard.domain.entity.BankInfoMessage

data class AddBankIbanScreenUiModel(
    val ibanNumber: String,
    val ibanError: InfoType?,
    val bankInfo: BankInfoMessage?,
    val buttonViewState: ViewState,
    val loadingBankInfo: Boolean
) : UiModel {
    /**
     * Starting state: no digits, no error or bank info, a disabled button and no lookup running.
     */
    constructor() : this(
        "",
        null,
        null,
        ViewState.Disabled,
        false
    )
}
