package com.cytario.security.presentation.pages.accountInfo.user_account_info

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import com.aminography.primecalendar.common.operators.DayOfYear
import com.aminography.primecalendar.common.operators.Year
import com.aminography.primecalendar.common.operators.plus
import com.aminography.primecalendar.persian.PersianCalendar
import com.cytario.core.presentation.newDatePicker.DatePickerDialog
import com.cytario.security.presentation.pages.accountInfo.ValueEditorSheet
import com.cytario.security.presentation.pages.accountInfo.component.CommonEditSheetContent
import com.cytario.util.common.ext.convertTimestampToJalaliDate
import ir.myter.bit24.R

@Composable
internal fun DateSelectorSheetContent(
    viewModel: UserAccountInfoScreenViewModel,
    uiModel: UserAccountInfoScreenUiModel,
) {
    // The remembered method references keep the same lambda instance across recompositions, so the
    // dialog is not recomposed just because this function ran again.
    DatePickerDialog(
        onSelectedDate = remember(viewModel) { viewModel::onEditBirthdayClick },
        title = stringResource(R.string.chooseDOB),
        selectedDate =
            uiModel.profile?.users?.birthday?.convertTimestampToJalaliDate()
                ?: run {
                    // No birthday yet: start from the current Persian date shifted by 18 years
                    val date = PersianCalendar() + Year(18) + DayOfYear()
                    // Months here count from zero, hence the +1; the zero padding gives a fixed
                    // yyyy/MM/dd string such as 1421/07/05.
                    date
                        .run { "%04d/%02d/%02d".format(year, month + 1, dayOfMonth) }
                },
        onDismiss = remember(viewModel) { viewModel::dismissBottomSheet },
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
        Modifier,
        titleRes = R.string.nationalCodeEdit,
        firstField = uiModel.tempNationalCode,
        viewState = uiModel.editButtonViewState,
        maxLength = 10,
        placeholderRes =
            R.string.enterNationalCode,
        keyboardType = KeyboardType.Number,
        onEnteredFirstField = remember(viewModel) { viewModel::onNationalCodeValueChange },
        trailingInfoType = uiModel.nationalCodeFieldInfoType,
        onEditButtonClicked = remember(viewModel) { viewModel::onEditNationalCodeConfirmClick },
        onDismissClicked = remember(viewModel) { viewModel::onEditNationalCodeCanceled },
    )
}

@Composable
internal fun PostalCodeEditorSheetContent(
    viewModel: UserAccountInfoScreenViewModel,
    uiModel: UserAccountInfoScreenUiModel,
) {
    // A null temporary postal code is shown as an empty field rather than passed on as null.
    ValueEditorSheet(
        titleRes = R.string.editPostalCode,
        currentValue = uiModel.tempPostalCode.orEmpty(),
        hintRes =
            R.string.postalCode,
        buttonTextRes =
            R.string.confirmPostalCode,
        buttonState = uiModel.editButtonViewState,
        onConfirmClicked = remember(viewModel) { viewModel::onEditPostalCodeConfirmClick },
        onValueEntered = remember(viewModel) { viewModel::onPostalCodeValueChange },
        onDismiss = remember(viewModel) { viewModel::onEditPostalCodeCanceled },
        infoType = uiModel.postalCodeEditWarning,
        lines = 1,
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
        titleRes = R.string.editPhoneNumber,
        currentValue = uiModel.tempPhoneNumberForEdit.orEmpty(),
        hintRes =
            R.string
                .phoneNumberWithProvinceCode,
        buttonTextRes =
            R.string.confrimPhoneNumber,
        buttonState = uiModel.editButtonViewState,
        onConfirmClicked = remember(viewModel) { viewModel::onEditPhoneConfirmClick },
        onValueEntered = remember(viewModel) { viewModel::onPhoneValueChange },
        onDismiss = remember(viewModel) { viewModel::onEditPhoneCanceled },
        infoType = uiModel.phoneEditWarning,
        lines = 1,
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
        titleRes = R.string.editAddress,
        currentValue = uiModel.tempAddressForEdit.orEmpty(),
        hintRes =
            R.string
                .enterAddress,
        buttonTextRes = R.string.submit,
        buttonState = uiModel.editButtonViewState,
        onConfirmClicked = remember(viewModel) { viewModel::onEditAddressConfirmClick },
        onValueEntered = remember(viewModel) { viewModel::onAddressValueChange },
        onDismiss = remember(viewModel) { viewModel::onEditAddressCanceled },
        infoType = uiModel.addressEditWarning,
        lines = 1,
    )
}
