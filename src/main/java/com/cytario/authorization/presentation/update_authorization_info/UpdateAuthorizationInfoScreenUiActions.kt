/*
 * Lists the user intents the update-authorization-info screen can send: payload-free objects for
 * navigation, data loading, the foreigner toggle and sheet visibility, and data classes carrying
 * text from form fields and the birth date.
 */
package com.cytario.authorization.presentation.update_authorization_info

import com.cytario.core.ui.viewmodel.UiAction

sealed interface UpdateAuthorizationInfoScreenUiActions : UiAction {
    data object GoToOnlineChat : UpdateAuthorizationInfoScreenUiActions
    data object GoToSendTicket : UpdateAuthorizationInfoScreenUiActions
    data object OnBackClicked : UpdateAuthorizationInfoScreenUiActions
    data object OnSubmitClicked : UpdateAuthorizationInfoScreenUiActions
    data object GetUserProfile : UpdateAuthorizationInfoScreenUiActions
    data object GetUserInfo : UpdateAuthorizationInfoScreenUiActions
    /**
     * Carries no value, so whoever handles it must flip the current flag rather than set a given
     * one.
     */
    data object ToggleIsForeigner : UpdateAuthorizationInfoScreenUiActions
    /**
     * The date picker and support sheets each open and close through a separate pair of objects,
     * not one action holding a Boolean.
     */
    data object ExpandDatePickerSheet : UpdateAuthorizationInfoScreenUiActions
    data object CollapseDatePickerSheet : UpdateAuthorizationInfoScreenUiActions
    data object ExpandSupportSheet : UpdateAuthorizationInfoScreenUiActions
    data object CollapseSupportSheet : UpdateAuthorizationInfoScreenUiActions
    /**
     * Field values arrive as plain Strings, with no format checks at this level.
     */
    data class OnFirstNameChanged(val firstName: String) : UpdateAuthorizationInfoScreenUiActions
    data class OnLastNameChanged(val lastName: String) : UpdateAuthorizationInfoScreenUiActions
    data class OnPhoneNumberChanged(val phoneNumber: String) : UpdateAuthorizationInfoScreenUiActions
    data class OnNationalCodeChanged(val nationalCode: String) : UpdateAuthorizationInfoScreenUiActions
    data class OnPassportNumberChanged(val passportNumber: String) : UpdateAuthorizationInfoScreenUiActions
    data class OnAddressChanged(val address: String) : UpdateAuthorizationInfoScreenUiActions
    /**
     * The birth date is a String, so its format is whatever the sender produces.
     */
    data class SetBirthDate(val birthDate: String) : UpdateAuthorizationInfoScreenUiActions
}
