/*
 * Holds the whole state of the advanced security settings page as one value of read-only
 * properties that the screen only reads. Its defaults describe a page that is still loading, with
 * both protections off, no dialog, the password sheet closed and an empty password.
 */
package com.cytario.security.presentation.pages.advanced_security_settings

import com.cytario.core.domain.model.profile.WhitelistStatus
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.PageState
import com.cytario.core.ui.component.SwitchState
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.security.presentation.components.WhitelistDialogType

/**
 * The screen also uses passwordSwitchViewState as the view state of every row's switch, not only
 * the password one.
 */
data class AdvancedSecuritySettingsModel(
    val password: String = "",
    val passwordSwitchState: SwitchState = SwitchState.Deactivated,
    val passwordSwitchViewState: ViewState = ViewState.Content,
    val passwordButtonState: ViewState = ViewState.Content,
    val passwordDescription: InfoType? = null,
    val whitelistStatus: WhitelistStatus = WhitelistStatus.DeActivated,
    val whitelistWarningDialog: WhitelistDialogType? = null,
    val pageState: PageState = PageState.Loading,
    val isPasswordSheetExpanded: Boolean = false,
    val hasAntiPhishingPhrase: Boolean = false,
    val error: InfoType? = null,
    val isRefreshing: Boolean = false,
) : UiModel
