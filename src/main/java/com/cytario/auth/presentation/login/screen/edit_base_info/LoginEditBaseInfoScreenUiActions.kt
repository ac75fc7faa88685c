/*
 * Defines the closed set of UiAction values for this screen. Objects stand for taps and sheet
 * toggles that carry no data, and data classes carry the new value of a single field.
 */
package com.cytario.auth.presentation.login.screen.edit_base_info

import android.content.Context

import com.cytario.core.ui.viewmodel.UiAction

/**
 * Being sealed, the set is fixed in this file, and a when over it with no else branch must list
 * every member.
 */
sealed interface LoginEditBaseInfoScreenUiActions : UiAction {

    data object OnBackClicked : LoginEditBaseInfoScreenUiActions
    data object OnSubmitClicked : LoginEditBaseInfoScreenUiActions
    data object ExpandDatePickerSheet : LoginEditBaseInfoScreenUiActions
    data object ExpandWhyNeedThisSheet : LoginEditBaseInfoScreenUiActions
    data object CollapseDatePickerSheet : LoginEditBaseInfoScreenUiActions
    data object CollapseWhyNeedThisSheet : LoginEditBaseInfoScreenUiActions
    data object GetUserAllConfig : LoginEditBaseInfoScreenUiActions
    data object ToggleIsForeigner : LoginEditBaseInfoScreenUiActions
    /**
     * The action holds the Context it was given for as long as the action itself is kept.
     */
    data class OnShowSupportSheet(val context: Context) : LoginEditBaseInfoScreenUiActions
    data class OnFirstNameChanged(val firstName: String) : LoginEditBaseInfoScreenUiActions
    data class OnLastNameChanged(val lastName: String) : LoginEditBaseInfoScreenUiActions
    data class OnNationalCodeChanged(val nationalCode: String) : LoginEditBaseInfoScreenUiActions
    data class OnPassportNumberChanged(val passportNumber: String) : LoginEditBaseInfoScreenUiActions
    data class OnPhoneNumberChanged(val phoneNumber: String) : LoginEditBaseInfoScreenUiActions
    data class OnAddressChanged(val address: String) : LoginEditBaseInfoScreenUiActions
    /**
     * The birth date is passed as a String, and no format is enforced here.
     */
    data class SetBirthDate(val birthDate: String) : LoginEditBaseInfoScreenUiActions
}
