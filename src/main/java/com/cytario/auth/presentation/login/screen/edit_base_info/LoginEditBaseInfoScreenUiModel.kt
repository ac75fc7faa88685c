package com.cytario.auth.presentation.login.screen.edit_base_info

import com.cytario.core.presentation.datePicker.SheetDateType
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.UiModel
import com.dokar.sheets.BottomSheetValue

/**
 * Immutable snapshot of the base-info edit screen; change a field by copying the model so every
 * field state, info message and sheet value is replaced together. The defaults are the empty form.
 */
data class LoginEditBaseInfoScreenUiModel(
    val firstName: String = "",
    val firstNameFieldsState: ViewState = ViewState.Content,
    val firstNameInfoType: InfoType? = null,

    val lastName: String = "",
    val lastNameFieldsState: ViewState = ViewState.Content,
    val lastNameInfoType: InfoType? = null,

    val nationalCode: String = "",
    val nationalCodeInfoType: InfoType? = null,

    val isForeigner: Boolean = false,
    val dataFieldsState: ViewState = ViewState.Content,
    val fullBirthday: String = "",
    val birthdayInfoType: InfoType? = null,

    val buttonState: ViewState = ViewState.Content,

    // Sheet Things
    val datePickerSheetValue: BottomSheetValue = BottomSheetValue.Collapsed,
    val whyThisInfoNeededSheetValue: BottomSheetValue = BottomSheetValue.Collapsed,

    val currentSheetDateType: SheetDateType = SheetDateType.Year,
    val isLeapYear: Boolean = false,
    val monthOfBirth: Int? = null,
    val address: String = "",
    val addressInfoType: InfoType? = null,

    val phoneNumber: String = "",
    val phoneNumberInfoType: InfoType? = null,

    val passportNumber: String = "",
    val passportNumberInfoType: InfoType? = null,

    val supportButtonState: ViewState = ViewState.Content,
    // The submit request's state: the confirm button shows it.
    val screenViewState: ViewState = ViewState.Content,
) : UiModel
