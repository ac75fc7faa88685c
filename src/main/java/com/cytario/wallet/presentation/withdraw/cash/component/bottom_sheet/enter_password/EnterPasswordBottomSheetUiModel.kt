/*
 * Holds the password sheet's state: the typed password and an optional field error, null when
 * there is none.
 */
package com.cytario.wallet.presentation.withdraw.cash.component.bottom_sheet.enter_password

import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.viewmodel.UiModel

data class EnterPasswordBottomSheetUiModel(
    val password: String,
    val passwordFieldError: InfoType?
) : UiModel
