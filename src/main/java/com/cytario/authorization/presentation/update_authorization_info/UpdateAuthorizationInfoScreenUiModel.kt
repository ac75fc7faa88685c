package com.cytario.authorization.presentation.update_authorization_info

import com.cytario.core.presentation.datePicker.SheetDateType
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.UiModel
import com.dokar.sheets.BottomSheetValue

/**
 * Immutable screen state for the update-authorization form; each editable field pairs its text
 * with an optional InfoType, null meaning no message is shown. Only isLeapYear and monthOfBirth
 * have defaults, so every other property must be supplied on construction, and changes go through
 * copy().
 */
data class UpdateAuthorizationInfoScreenUiModel(

    val firstName: String,
    val firstNameFieldsState: ViewState,
    val firstNameInfoType: InfoType?,
    val lastName: String,
    val lastNameFieldsState: ViewState,
    val lastNameInfoType: InfoType?,
    val nationalCode: String,
    val tmpNationalCode: String,
    val nationalCodeInfoType: InfoType?,
    val isForeigner: Boolean,
    val dataFieldsState: ViewState,
    val fullBirthday: String,
    val birthdayInfoType: InfoType?,
    val buttonState: ViewState,
    val datePickerSheetValue: BottomSheetValue,
    val registrationCompleteSheetValue: BottomSheetValue,
    val supportSheetValue: BottomSheetValue,
    val currentSheetDateType: SheetDateType,
    val isLeapYear: Boolean = false,
    val monthOfBirth: Int? = null,
    val address: String,
    val addressInfoType: InfoType?,
    val phoneNumber: String,
    val phoneNumberInfoType: InfoType?,
    val passportNumber: String,
    val passportNumberInfoType: InfoType?,
    val hasActiveCard: Boolean,

    ) : UiModel
