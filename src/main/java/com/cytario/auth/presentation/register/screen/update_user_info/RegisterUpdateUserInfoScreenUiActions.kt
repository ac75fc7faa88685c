/*
 * Lists every intent the registration user-info screen can send to its handler as one sealed
 * hierarchy of UiAction, so a `when` over it can cover all cases without an else branch. Actions
 * that change data carry their new value, and the rest carry nothing or only a context.
 */
package com.cytario.auth.presentation.register.screen.update_user_info

import android.content.Context
import com.cytario.core.ui.viewmodel.UiAction
import kotlin.coroutines.CoroutineContext

sealed interface RegisterUpdateUserInfoScreenUiActions : UiAction {
    /**
     * Each field action holds the whole new text, not a change to it.
     */
    data class OnFirstNameChanged(val firstName: String) : RegisterUpdateUserInfoScreenUiActions
    data class OnLastNameChanged(val lastName: String) : RegisterUpdateUserInfoScreenUiActions
    data class OnAddressChanged(val address: String) : RegisterUpdateUserInfoScreenUiActions
    data class OnNationalCodeChanged(val nationalCode: String) : RegisterUpdateUserInfoScreenUiActions
    data class OnPassportNumberChanged(val passportNumber: String) : RegisterUpdateUserInfoScreenUiActions
    data class OnPhoneNumberChanged(val phoneNumber: String) : RegisterUpdateUserInfoScreenUiActions

    /**
     * The birth date is passed as a plain String.
     */
    data class SetBirthDate(val date: String) : RegisterUpdateUserInfoScreenUiActions
    /**
     * Has no payload, so the receiver must work out the new flag from the current state.
     */
    data object ToggleIsForeigner : RegisterUpdateUserInfoScreenUiActions

    /**
     * Each sheet has its own expand and collapse pair.
     */
    data object ExpandDatePickerSheet : RegisterUpdateUserInfoScreenUiActions
    data object CollapseDatePickerSheet : RegisterUpdateUserInfoScreenUiActions
    data object ExpandWhyNeedThisSheet : RegisterUpdateUserInfoScreenUiActions
    data object CollapseWhyNeedThisSheet : RegisterUpdateUserInfoScreenUiActions
    data object ExpandSuccessfulRegistrationSheet : RegisterUpdateUserInfoScreenUiActions
    data object CollapseSuccessfulRegistrationSheet : RegisterUpdateUserInfoScreenUiActions
    data object DeleteAllHighRiskAlertItems : RegisterUpdateUserInfoScreenUiActions
    data class OnShowSupportSheet(val context: Context) : RegisterUpdateUserInfoScreenUiActions
    /**
     * Carries a CoroutineContext, not an Android Context like OnShowSupportSheet.
     */
    data class OnSubmitClicked(val context: CoroutineContext) : RegisterUpdateUserInfoScreenUiActions
    data object GetUserAllConfigs : RegisterUpdateUserInfoScreenUiActions
    data object GoToAuthorization : RegisterUpdateUserInfoScreenUiActions
    data object GoToApp : RegisterUpdateUserInfoScreenUiActions

    data object OnBackClicked : RegisterUpdateUserInfoScreenUiActions
}
