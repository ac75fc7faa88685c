/*
 * Holds the enter-mobile screen's state: the typed number, Loading or Content states for the
 * field, button and support button, and an optional inline message.
 */
package com.cytario.auth.presentation.forget_password.screen.enter_mobile

import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.UiModel

data class ForgetPasswordEnterMobileScreenUiModel(

    val mobileNumber: String,
    val mobileTextFieldViewState: ViewState,
    val buttonViewState: ViewState,
    val mobileDescription: InfoType?,
    val supportButtonState: ViewState

) : UiModel
