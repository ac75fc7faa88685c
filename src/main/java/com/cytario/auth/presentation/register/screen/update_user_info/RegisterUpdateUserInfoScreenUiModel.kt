package com.cytario.auth.presentation.register.screen.update_user_info

import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.UiModel
import com.dokar.sheets.BottomSheetValue

/**
 * The sign-up's personal info form: each field with its error, the foreigner switch, the request's
 * state, and the date picker, why-this-info and success sheets. The defaults are the empty form.
 */
data class RegisterUpdateUserInfoScreenUiModel(
    val firstName: String = "",
    val firstNameError: InfoType? = null,
    val lastName: String = "",
    val lastNameError: InfoType? = null,
    val isForeigner: Boolean = false,
    val nationalCode: String = "",
    val nationalCodeError: InfoType? = null,
    val passportNumber: String = "",
    val passportNumberError: InfoType? = null,
    val phoneNumber: String = "",
    val phoneNumberError: InfoType? = null,
    val address: String = "",
    val addressError: InfoType? = null,
    val birthDate: String? = null,
    val birthDateError: InfoType? = null,
    val viewState: ViewState = ViewState.Content,
    val isLoading: Boolean = false,
    val dateSheetState: BottomSheetValue = BottomSheetValue.Collapsed,
    val whyNeedThisSheetState: BottomSheetValue = BottomSheetValue.Collapsed,
    val successfulRegistrationSheetState: BottomSheetValue = BottomSheetValue.Collapsed,
    /** The info row's note (UpdateUserInfoInfoTypeContent); nothing sets it. */
    val infoType: InfoType? = null,
) : UiModel
