/*
 * Holds the whole screen state as one immutable snapshot that the view model replaces through
 * copy. mobileDescription, vpnErrorMessage and checkBonus stay null until there is something to
 * show.
 */
package com.cytario.auth.presentation.mobile

import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.services.club.domain.club.entities.CheckBonus

data class MobileScreenUiModel(
    val mobileNumber: String,
    val rulesUrl: String,
    val buttonViewState: ViewState,
    val mobileDescription: InfoType?,
    val mobileTextFieldViewState: ViewState,
    val supportButtonState: ViewState,
    val showVpnDialog: Boolean,
    val vpnErrorMessage: String?,
    val checkBonus: CheckBonus?,
) : UiModel
