package com.cytario.authorization.presentation.update_authorization_info

import com.cytario.core.presentation.datePicker.SheetDateType
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.UiModel
import com.dokar.sheets.BottomSheetValue

/**
 * Immutable screen state for the update-authorization form; each editable field pairs its text
 * with an optional InfoType, null meaning no message is shown. The defaults are the empty form
 * (they were lost; the view model builds it with none given), and changes go through copy().
 */
data class UpdateAuthorizationInfoScreenUiModel(

    val firstName: String = "",
    val firstNameFieldsState: ViewState = ViewState.Content,
    val firstNameInfoType: InfoType? = null,
    val lastName: String = "",
    val lastNameFieldsState: ViewState = ViewState.Content,
    val lastNameInfoType: InfoType? = null,
    val nationalCode: String = "",
    val tmpNationalCode: String = "",
    val nationalCodeInfoType: InfoType? = null,
    val isForeigner: Boolean = false,
    val dataFieldsState: ViewState = ViewState.Content,
    val fullBirthday: String = "",
    val birthdayInfoType: InfoType? = null,
    val buttonState: ViewState = ViewState.Content,
    val datePickerSheetValue: BottomSheetValue = BottomSheetValue.Collapsed,
    val registrationCompleteSheetValue: BottomSheetValue = BottomSheetValue.Collapsed,
    val supportSheetValue: BottomSheetValue = BottomSheetValue.Collapsed,
    val currentSheetDateType: SheetDateType = SheetDateType.Year,
    val isLeapYear: Boolean = false,
    val monthOfBirth: Int? = null,
    val address: String = "",
    val addressInfoType: InfoType? = null,
    val phoneNumber: String = "",
    val phoneNumberInfoType: InfoType? = null,
    val passportNumber: String = "",
    val passportNumberInfoType: InfoType? = null,
    val hasActiveCard: Boolean = false,

    ) : UiModel
