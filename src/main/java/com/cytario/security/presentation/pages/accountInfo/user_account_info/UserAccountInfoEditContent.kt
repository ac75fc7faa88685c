/*
 * Draws the bodies of the account-info bottom sheets, one composable per editable field. Each
 * reads its temporary value, button state and warning type from UserAccountInfoScreenUiModel and
 * sends typing, confirm and dismiss events to UserAccountInfoScreenViewModel methods. Nothing is
 * stored here: field values come in from the ui model, and edits leave only through those
 * callbacks. Every callback is wrapped in remember, keyed on the view model and also on the regex
 * where a NameInputFilter is built. That keeps the same function object across recompositions
 * until a key changes.
 */
package com.cytario.security.presentation.pages.accountInfo.user_account_info

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import com.aminography.primecalendar.common.operators.DayOfYear
import com.aminography.primecalendar.common.operators.Year
import com.aminography.primecalendar.common.operators.minus
import com.aminography.primecalendar.common.operators.plus
import com.aminography.primecalendar.persian.PersianCalendar
import com.cytario.core.presentation.newDatePicker.DatePickerDialog
import com.cytario.security.presentation.pages.accountInfo.ValueEditorSheet
import com.cytario.security.presentation.pages.accountInfo.component.CommonEditSheetContent
import com.cytario.util.common.ext.convertTimestampToJalaliDate
import ir.myter.bit24.R

/**
 * Birthday picker: a chosen date goes to onEditBirthdayClick, and closing the dialog calls
 * dismissBottomSheet. If the profile, its users or the birthday is null, the safe-call chain gives
 * null and the computed fallback date is shown instead of the stored timestamp.
 */
@Composable
internal fun DateSelectorSheetContent(
    viewModel: UserAccountInfoScreenViewModel,
    uiModel: UserAccountInfoScreenUiModel,
) {
    // The stored birthday is a timestamp, so it is converted to a Jalali date string before it
    // reaches the picker; the fallback builds a string of the same form.
    DatePickerDialog(
        onSelectedDate = remember(viewModel) { viewModel::onEditBirthdayClick },
        title = stringResource(R.string.chooseDOB),
        selectedDate =
            uiModel.profile?.users?.birthday?.convertTimestampToJalaliDate()
                ?: run {
                    // No birthday yet: start from the current Persian date 18 years back (the
                    // picker's years end at this one), as the authorization info's picker does
                    val date = PersianCalendar() - Year(18) + DayOfYear()
                    // Months here count from zero, hence the +1; the zero padding gives a fixed
                    // yyyy/MM/dd string such as 1387/07/05.
                    date
                        .run { "%04d/%02d/%02d".format(year, month + 1, dayOfMonth) }
                },
        onDismiss = remember(viewModel) { viewModel::dismissBottomSheet },
    )
}

/**
 * National code sheet: input is capped at 10 characters with a numeric keyboard. Each change goes
 * to onNationalCodeValueChange, and the trailing info icon follows nationalCodeFieldInfoType.
 */
@Composable
internal fun NationalCodeEditorSheetContent(
    viewModel: UserAccountInfoScreenViewModel,
    uiModel: UserAccountInfoScreenUiModel,
) {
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

/**
 * Postal code sheet: a null temporary value shows as an empty field through orEmpty. The
 * single-line field's warning comes from postalCodeEditWarning.
 */
@Composable
internal fun PostalCodeEditorSheetContent(
    viewModel: UserAccountInfoScreenViewModel,
    uiModel: UserAccountInfoScreenUiModel,
) {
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

/**
 * Phone number sheet, built like the postal code one but wired to the phone handlers and
 * phoneEditWarning. Its hint asks for the number together with its province code.
 */
@Composable
internal fun PhoneNumberEditorSheetContent(
    viewModel: UserAccountInfoScreenViewModel,
    uiModel: UserAccountInfoScreenUiModel,
) {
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

/**
 * Address sheet, also held to one line. Like the other sheets, its button state comes from the
 * shared editButtonViewState.
 */
@Composable
internal fun AddressEditorSheetContent(
    viewModel: UserAccountInfoScreenViewModel,
    uiModel: UserAccountInfoScreenUiModel,
) {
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

// The name's, father's name's and passport number's sheets, as UserAccountInfoEditSheets (their
// compiled form, kinds 0, 1 and 2) draws them: typed text goes through NameInputFilter.
@Composable
internal fun NameEditorSheetContent(
    viewModel: UserAccountInfoScreenViewModel,
    uiModel: UserAccountInfoScreenUiModel,
    regex: Regex,
) {
    // Two fields share this sheet. The first and last name each get their own NameInputFilter,
    // kinds 0 and 1, which is rebuilt only when the regex or view model changes. Each field shows
    // its own info type, while a single confirm and cancel pair covers both.
    CommonEditSheetContent(
        Modifier,
        titleRes = R.string.nameAndFamilyNameEdit,
        firstField = uiModel.tempFirstName,
        viewState = uiModel.editButtonViewState,
        showSecondField = true,
        secondField = uiModel.tempLastName,
        keyboardType = KeyboardType.Text,
        placeholderRes = R.string.name,
        onEnteredFirstField = remember(regex, viewModel) { NameInputFilter(regex, viewModel, 0) },
        onSecondFieldChange = remember(regex, viewModel) { NameInputFilter(regex, viewModel, 1) },
        trailingInfoType = uiModel.nameFieldInfoType,
        secondTrailingInfoType = uiModel.lastNameFieldInfoType,
        onEditButtonClicked = remember(viewModel) { viewModel::onEditNameConfirmClick },
        onDismissClicked = remember(viewModel) { viewModel::onEditNameCanceled },
    )
}

/**
 * Father's name sheet: one text field whose input passes through a NameInputFilter of kind 3 built
 * over the given regex.
 */
@Composable
internal fun FathersNameEditorSheetContent(
    viewModel: UserAccountInfoScreenViewModel,
    uiModel: UserAccountInfoScreenUiModel,
    regex: Regex,
) {
    CommonEditSheetContent(
        Modifier,
        titleRes = R.string.fathersNameEdit,
        firstField = uiModel.tempFathersName,
        viewState = uiModel.editButtonViewState,
        keyboardType = KeyboardType.Text,
        placeholderRes = R.string.enterFathersName,
        onEnteredFirstField = remember(regex, viewModel) { NameInputFilter(viewModel, regex, 3) },
        trailingInfoType = uiModel.fathersNameFieldInfoType,
        onEditButtonClicked = remember(viewModel) { viewModel::onEditFathersNameConfirmClick },
        onDismissClicked = remember(viewModel) { viewModel::onEditFathersNameCanceled },
    )
}

@Composable
internal fun ForeignNationalCodeEditorSheetContent(
    viewModel: UserAccountInfoScreenViewModel,
    uiModel: UserAccountInfoScreenUiModel,
    regex: Regex,
) {
    // Passport or faragir number sheet. Unlike the other ValueEditorSheet users, its typed text
    // goes through a NameInputFilter of kind 2 rather than straight to a view-model method.
    ValueEditorSheet(
        onDismiss = remember(viewModel) { viewModel::onEditForeignNationalCodeCanceled },
        currentValue = uiModel.tempForeignNationalCode.orEmpty(),
        buttonState = uiModel.editButtonViewState,
        titleRes = R.string.editPassportOrFaragirNumber,
        hintRes = R.string.enterPassportOrFaragirNumber,
        buttonTextRes = R.string.submit,
        lines = 1,
        infoType = uiModel.foreignNationalCodeFieldInfoType,
        onValueEntered = remember(regex, viewModel) { NameInputFilter(viewModel, regex, 2) },
        onConfirmClicked = remember(viewModel) { viewModel::onEditForeignNationalCodeConfirmClick },
    )
}
