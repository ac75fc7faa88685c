/*
 * Changes one item of a security settings model per call, and is itself a function from model to
 * model, so an instance built with a menu type and a mode can be applied like any such transform.
 * Each call returns a new model built through nested copy calls, and the model passed in is only
 * read.
 */
package com.cytario.security.presentation.pages.security_settings

import com.cytario.core.domain.SecuritySettingMenuType
import com.cytario.core.presentation.SecurityActionsState
import com.cytario.core.ui.component.ViewState

/**
 * Updates the security actions of a [SecuritySettingsUiModel] for [menuType]:
 * mode 0 marks its item as loading, mode 1 as content and any other mode marks it as enabled.
 * The other items keep the values already held by the model.
 */
class SecuritySettingsReducer(
    private val menuType: SecuritySettingMenuType,
    private val actionsState: SecurityActionsState,
    private val mode: Int
) : (SecuritySettingsUiModel) -> SecuritySettingsUiModel {
    /**
     * Only the item named by menuType is changed; the other two keep the model's current state.
     */
    override fun invoke(
        model: SecuritySettingsUiModel
    ): SecuritySettingsUiModel = when (mode) {
        // Example: with menuType Email and mode 0, emailViewState becomes Loading. googleViewState
        // and smsViewState are taken from the model unchanged, and this branch leaves the enabled
        // flags alone.
        0 -> model.copy(
            securityActionsState = model.securityActionsState.copy(
                googleViewState = if (menuType == SecuritySettingMenuType.Google) {
                    ViewState.Loading
                } else {
                    model.securityActionsState.googleViewState
                },
                emailViewState = if (menuType == SecuritySettingMenuType.Email) {
                    ViewState.Loading
                } else {
                    model.securityActionsState.emailViewState
                },
                smsViewState = if (menuType == SecuritySettingMenuType.Sms) {
                    ViewState.Loading
                } else {
                    model.securityActionsState.smsViewState
                }
            )
        )

        // Mode 1 has the same shape but uses Content, so an item set to Loading by mode 0 can be
        // set back by a second reducer with mode 1. Any other mode, such as 2 or -1, falls to the
        // branch below. That branch leaves all three view states as they are and can only turn a
        // flag to true, never to false.
        1 -> model.copy(
            securityActionsState = model.securityActionsState.copy(
                googleViewState = if (menuType == SecuritySettingMenuType.Google) {
                    ViewState.Content
                } else {
                    model.securityActionsState.googleViewState
                },
                emailViewState = if (menuType == SecuritySettingMenuType.Email) {
                    ViewState.Content
                } else {
                    model.securityActionsState.emailViewState
                },
                smsViewState = if (menuType == SecuritySettingMenuType.Sms) {
                    ViewState.Content
                } else {
                    model.securityActionsState.smsViewState
                }
            )
        )

        else -> model.copy(
            securityActionsState = model.securityActionsState.copy(
                isGoogleEnabled = if (menuType == SecuritySettingMenuType.Google) true else model.securityActionsState.isGoogleEnabled,
                isEmailEnabled = if (menuType == SecuritySettingMenuType.Email) true else model.securityActionsState.isEmailEnabled,
                isSmsEnabled = if (menuType == SecuritySettingMenuType.Sms) true else model.securityActionsState.isSmsEnabled
            )
        )
    }
}
