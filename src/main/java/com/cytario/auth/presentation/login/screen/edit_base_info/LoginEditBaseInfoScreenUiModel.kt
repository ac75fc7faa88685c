package com.cytario.auth.presentation.login.screen.edit_base_info

import com.cytario.core.presentation.datePicker.SheetDateType
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.UiModel
import com.dokar.sheets.BottomSheetValue

/**
 * Immutable snapshot of the base-info edit screen; change a field by copying the model so every
 * field state, info message and sheet value is replaced together. Defaults apply only to
 * isLeapYear and monthOfBirth, so every other field must be supplied whenever an instance is
 * built.
 */
data class LoginEditBaseInfoScreenUiModel(
    val firstName: String,
    val firstNameFieldsState: ViewState,
    val firstNameInfoType: InfoType?,

    val lastName: String,
    val lastNameFieldsState: ViewState,
    val lastNameInfoType: InfoType?,

    val nationalCode: String,
    val nationalCodeInfoType: InfoType?,

    val isForeigner: Boolean,
    val dataFieldsState: ViewState,
    val fullBirthday: String,
    val birthdayInfoType: InfoType?,

    val buttonState: ViewState,

    // Sheet Things
    val datePickerSheetValue: BottomSheetValue,
    val whyThisInfoNeededSheetValue: BottomSheetValue,

    val currentSheetDateType: SheetDateType,
    val isLeapYear: Boolean = false,
    val monthOfBirth: Int? = null,
    val address: String,
    val addressInfoType: InfoType?,

    val phoneNumber: String,
    val phoneNumberInfoType: InfoType?,

    val passportNumber: String,
    val passportNumberInfoType: InfoType?,

    val supportButtonState: ViewState
) : UiModel
