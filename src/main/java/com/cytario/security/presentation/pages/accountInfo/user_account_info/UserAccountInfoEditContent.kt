package com.cytario.security.presentation.pages.accountInfo.user_account_info

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import com.aminography.primecalendar.common.operators.DayOfYear
import com.aminography.primecalendar.common.operators.Year
import com.aminography.primecalendar.common.operators.plus
import com.aminography.primecalendar.persian.PersianCalendar
import com.cytario.core.presentation.newDatePicker.DatePickerDialog
import com.cytario.security.presentation.pages.accountInfo.ValueEditorSheet
import com.cytario.security.presentation.pages.accountInfo.component.CommonEditSheetContent
import com.cytario.util.common.ext.formatBirthday
import com.cytario.util.common.ext.formatString
import ir.myter.bit24.R

@Composable
internal fun DateSelectorSheetContent(
    viewModel: UserAccountInfoScreenViewModel,
    uiModel: UserAccountInfoScreenUiModel,
) {
    // The remembered method references keep the same lambda instance across recompositions, so the
    // dialog is not recomposed just because this function ran again.
    DatePickerDialog(
        onDateSelected = remember(viewModel) { viewModel::onEditBirthdayClick },
        title = stringResource(R.string.chooseDOB),
        initialDate =
            uiModel.profile?.users?.birthday?.formatBirthday()
                ?: run {
                    // No birthday yet: start from the current Persian date shifted by 18 years
                    val date = PersianCalendar() + Year(18) + DayOfYear()
                    // Months here count from zero, hence the +1; the zero padding gives a fixed
                    // yyyy/MM/dd string such as 1421/07/05.
                    date
                        .run { String.formatString("%04d/%02d/%02d", year, month + 1, dayOfMonth) }
                },
        onDismissRequest = remember(viewModel) { viewModel::dismissBottomSheet },
        0,
    )
}

@Composable
internal fun NationalCodeEditorSheetContent(
    viewModel: UserAccountInfoScreenViewModel,
    uiModel: UserAccountInfoScreenUiModel,
) {
    // Unnamed arguments are positional, so their order must match the CommonEditSheetContent
    // parameter list; reordering them shifts every value into the wrong slot.
    CommonEditSheetContent(
        null,
        title = R.string.nationalCodeEdit,
        value = uiModel.tempNationalCode,
        editButtonViewState = uiModel.editButtonViewState,
        maxLength = 10,
        isNumeric = false,
        null,
        placeholder =
            R.string.enterNationalCode,
        keyboardType = KeyboardType.Number,
        0,
        onValueChange = remember(viewModel) { viewModel::onNationalCodeValueChange },
        null,
        infoType = uiModel.nationalCodeFieldInfoType,
        null,
        onButtonClick = remember(viewModel) { viewModel::onEditNationalCodeConfirmClick },
        onCancelClick = remember(viewModel) { viewModel::onEditNationalCodeCanceled },
    )
}

@Composable
internal fun PostalCodeEditorSheetContent(
    viewModel: UserAccountInfoScreenViewModel,
    uiModel: UserAccountInfoScreenUiModel,
) {
    // A null temporary postal code is shown as an empty field rather than passed on as null.
    ValueEditorSheet(
        title = R.string.editPostalCode,
        value = uiModel.tempPostalCode.orEmpty(),
        placeholder =
            R.string.postalCode,
        buttonText =
            R.string.confirmPostalCode,
        editButtonViewState = uiModel.editButtonViewState,
        onButtonClick = remember(viewModel) { viewModel::onEditPostalCodeConfirmClick },
        onValueChange = remember(viewModel) { viewModel::onPostalCodeValueChange },
        onCancelClick = remember(viewModel) { viewModel::onEditPostalCodeCanceled },
        inputInfoType = uiModel.postalCodeEditWarning,
        keyboardType = KeyboardType.Number,
    )
}

@Composable
internal fun PhoneNumberEditorSheetContent(
    viewModel: UserAccountInfoScreenViewModel,
    uiModel: UserAccountInfoScreenUiModel,
) {
    // The editor shares editButtonViewState with the other sheets, so only one sheet should drive
    // that state at a time.
    ValueEditorSheet(
        title = R.string.editPhoneNumber,
        value = uiModel.tempPhoneNumberForEdit.orEmpty(),
        placeholder =
            R.string
                .phoneNumberWithProvinceCode,
        buttonText =
            R.string.confrimPhoneNumber,
        editButtonViewState = uiModel.editButtonViewState,
        onButtonClick = remember(viewModel) { viewModel::onEditPhoneConfirmClick },
        onValueChange = remember(viewModel) { viewModel::onPhoneValueChange },
        onCancelClick = remember(viewModel) { viewModel::onEditPhoneCanceled },
        inputInfoType = uiModel.phoneEditWarning,
        keyboardType = KeyboardType.Number,
    )
}

@Composable
internal fun AddressEditorSheetContent(
    viewModel: UserAccountInfoScreenViewModel,
    uiModel: UserAccountInfoScreenUiModel,
) {
    // Unlike the other editors, the address takes free text, so the keyboard type is Text rather
    // than Number.
    ValueEditorSheet(
        title = R.string.editAddress,
        value = uiModel.tempAddressForEdit.orEmpty(),
        placeholder =
            R.string
                .enterAddress,
        buttonText = R.string.submit,
        editButtonViewState = uiModel.editButtonViewState,
        onButtonClick = remember(viewModel) { viewModel::onEditAddressConfirmClick },
        onValueChange = remember(viewModel) { viewModel::onAddressValueChange },
        onCancelClick = remember(viewModel) { viewModel::onEditAddressCanceled },
        inputInfoType = uiModel.addressEditWarning,
        keyboardType = KeyboardType.Text,
    )
}
