/*
 * Renders a form for a person's name, national code, foreigner status, birth date and, for
 * foreigners only, passport, phone and address, and sends every user input to a view model as an
 * action. The stateless content composable reads all values and states from the UI model and
 * reports each change, tap and submit through one onAction callback. The outer screen gets the
 * view model from Hilt and collects its uiState. It passes that state to CommonScreen and also
 * hosts the birth date picker and an explanation sheet, both opened and closed by fields of the UI
 * model. Input runs from onAction to sendAction to a new uiState to recomposition, so a typed
 * value shows only once the model writes it back.
 */
package com.cytario.auth.presentation.login.screen.edit_base_info

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.auth.presentation.component.RegisterTopBar
import com.cytario.auth.presentation.component.bottomsheet.WhyThisInfoNeededSheet
import com.cytario.core.presentation.newDatePicker.BirthDatePicker
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.core.ui.component.Bit24ProDropDown
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.ProNewCheckBox
import com.cytario.core.ui.component.Bit24ProNewTextField
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.dokar.sheets.BottomSheetValue
import com.dokar.sheets.rememberBottomSheetState
import ir.myter.bit24.R

/**
 * The fields hold no local text state: each shows the uiModel value, so input the model ignores,
 * or input filtered here, never appears on screen.
 */
@Composable
fun LoginEditBaseInfoScreenContent(
    uiModel: LoginEditBaseInfoScreenUiModel,
    onAction: (LoginEditBaseInfoScreenUiActions) -> Unit,
) {
    // Used to move focus down on Next and to clear focus on Done, the foreigner toggle, the date
    // dropdown and submit.
    val focusManager = LocalFocusManager.current
    // May be null, so every hide call goes through a safe call and is skipped when there is no
    // controller.
    val keyboardController = LocalSoftwareKeyboardController.current

    // Only latin letters and digits are accepted in the foreigner section
    val englishCharactersRegex = remember {
        // The pattern is remembered so it is built once, not on every recomposition. Because of
        // the + quantifier it rejects the empty string, which is why the passport handler also
        // checks isEmpty.
        Regex("^[a-zA-Z0-9]+$")
    }

    // The column scrolls so the form still fits when the foreigner fields appear below the date.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = currentProDimensions().screenPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(currentProDimensions().sectionSpacing))

        Bit24ProText(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.registerAuthorizationInfo),
            textStyle = currentTypography().title,
            textColor = Bit24Theme.currentColorSystem().textPrimary
        )

        Spacer(modifier = Modifier.height(currentProDimensions().spacingSmall))

        Bit24ProText(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.registerAuthorizationInfoHint),
            textStyle = currentTypography().body,
            textColor = Bit24Theme.currentColorSystem().textSecondary
        )

        Spacer(modifier = Modifier.height(currentProDimensions().sectionSpacing))

        // This only sends ExpandWhyNeedThisSheet. The sheet itself opens in the outer screen once
        // the model sets whyThisInfoNeededSheetValue to Expanded.
        Bit24ProNewButton(
            modifier = Modifier.padding(
                horizontal = currentProDimensions().screenPadding,
                vertical = currentProDimensions().spacingSmall
            ),
            buttonSize = ButtonSize.Medium,
            buttonType = ButtonType.TextButton(Color.Transparent),
            textId = R.string.whyNeedThisInfo,
            textStyle = currentTypography().label,
            textColor = Bit24Theme.currentColorSystem().accent,
            onClick = { onAction(LoginEditBaseInfoScreenUiActions.ExpandWhyNeedThisSheet) }
        )

        Spacer(modifier = Modifier.height(currentProDimensions().screenPadding))

        // This field does no filtering of its own. Any check on the name is reported back through
        // firstNameInfoType and firstNameFieldsState. Next moves focus down to the family name
        // field.
        Bit24ProNewTextField(
            modifier = Modifier.fillMaxWidth(),
            text = uiModel.firstName,
            labelRes = R.string.name,
            placeholderRes = R.string.justPersianCharacters,
            infoType = uiModel.firstNameInfoType,
            keyboardActions = KeyboardActions(onNext = {
                focusManager.moveFocus(FocusDirection.Down)
            }),
            imeAction = ImeAction.Next,
            viewState = uiModel.firstNameFieldsState,
            onValueChanged = { onAction(LoginEditBaseInfoScreenUiActions.OnFirstNameChanged(it)) },
        )

        Spacer(modifier = Modifier.height(currentProDimensions().spacingMedium))

        // Same pattern as the first name: Next moves focus down, and errors come back through
        // lastNameInfoType and lastNameFieldsState.
        Bit24ProNewTextField(
            modifier = Modifier.fillMaxWidth(),
            text = uiModel.lastName,
            labelRes = R.string.familyName,
            placeholderRes = R.string.justPersianCharacters,
            infoType = uiModel.lastNameInfoType,
            keyboardActions = KeyboardActions(onNext = {
                focusManager.moveFocus(FocusDirection.Down)
            }),
            imeAction = ImeAction.Next,
            viewState = uiModel.lastNameFieldsState,
            onValueChanged = { onAction(LoginEditBaseInfoScreenUiActions.OnLastNameChanged(it)) },
        )

        Spacer(modifier = Modifier.height(currentProDimensions().spacingMedium))

        // Input is limited to 10 characters on a numeric keyboard, and Done ends the Next chain by
        // clearing focus. While isForeigner is true the field is disabled whatever dataFieldsState
        // says.
        Bit24ProNewTextField(
            modifier = Modifier.fillMaxWidth(),
            text = uiModel.nationalCode,
            labelRes = R.string.nationalCode,
            infoType = uiModel.nationalCodeInfoType,
            maxLength = 10,
            keyboardType = KeyboardType.Number,
            keyboardActions = KeyboardActions(onDone = {
                focusManager.clearFocus()
            }),
            imeAction = ImeAction.Done,
            viewState = if (uiModel.isForeigner) ViewState.Disabled else uiModel.dataFieldsState,
            onValueChanged = { onAction(LoginEditBaseInfoScreenUiActions.OnNationalCodeChanged(it)) },
        )

        Spacer(modifier = Modifier.height(currentProDimensions().spacingMedium))

        // Focus is cleared and the keyboard hidden before the toggle is sent, so no field keeps
        // the keyboard open while the national code field becomes disabled or the foreigner fields
        // appear.
        ProNewCheckBox(
            checked = uiModel.isForeigner,
            textResId = R.string.isForeigner,
            viewState = uiModel.dataFieldsState,
            onClick = {
                focusManager.clearFocus()
                keyboardController?.hide()
                onAction(LoginEditBaseInfoScreenUiActions.ToggleIsForeigner)
            },
        )

        Spacer(modifier = Modifier.height(currentProDimensions().spacingMedium))

        Bit24ProText(
            modifier = Modifier.fillMaxWidth(),
            textId = R.string.dob,
            textStyle = currentTypography().body,
            textColor = Bit24Theme.currentColorSystem().textSecondary
        )

        Spacer(modifier = Modifier.height(currentProDimensions().spacingXSmall))

        // Tapping opens the date picker instead of accepting typed input; the shown text comes
        // from uiModel.fullBirthday, and its error shows under it.
        Bit24ProDropDown(
            modifier = Modifier.fillMaxWidth(),
            label = uiModel.fullBirthday.ifEmpty { stringResource(R.string.birthdayPlaceholder) },
            infoType = uiModel.birthdayInfoType,
            state = uiModel.dataFieldsState,
            onClick = {
                keyboardController?.hide()
                focusManager.clearFocus()
                onAction(LoginEditBaseInfoScreenUiActions.ExpandDatePickerSheet)
            },
        )

        Spacer(modifier = Modifier.height(currentProDimensions().spacingMedium))

        // When isForeigner turns false the field is only hidden. Its value stays in
        // uiModel.passportNumber, because nothing here clears it.
        AnimatedVisibility(visible = uiModel.isForeigner) {
            Bit24ProNewTextField(
                modifier = Modifier.fillMaxWidth(),
                text = uiModel.passportNumber,
                labelRes = R.string.foreignerCode,
                infoType = uiModel.passportNumberInfoType,
                keyboardActions = KeyboardActions(onDone = {
                    focusManager.clearFocus()
                    keyboardController?.hide()
                }),
                imeAction = ImeAction.Done,
                viewState = uiModel.dataFieldsState,
                onValueChanged = {
                    if (it.isEmpty() || englishCharactersRegex.matches(it)) {
                        // Only an empty value or one made wholly of Latin letters and digits is
                        // sent. For example "AB12" is sent, while "AB-12" or "AB 12" is dropped,
                        // and since the field shows uiModel.passportNumber the previous text stays
                        // on screen.
                        onAction(LoginEditBaseInfoScreenUiActions.OnPassportNumberChanged(it))
                    }
                },
            )
        }

        // A foreign national also gives a phone number and an address.
        AnimatedVisibility(visible = uiModel.isForeigner) {
            // Phone and address sit in one column inside a single AnimatedVisibility, so they
            // appear and disappear together. The phone field is limited to 11 characters on a
            // phone keyboard, and no keyboardActions are passed here.
            Column {
                Bit24ProNewTextField(
                    modifier = Modifier.fillMaxWidth(),
                    text = uiModel.phoneNumber,
                    labelRes = R.string.phoneNumber,
                    infoType = uiModel.phoneNumberInfoType,
                    maxLength = 11,
                    keyboardType = KeyboardType.Phone,
                    imeAction = ImeAction.Next,
                    viewState = uiModel.dataFieldsState,
                    onValueChanged = { onAction(LoginEditBaseInfoScreenUiActions.OnPhoneNumberChanged(it)) },
                )
                // The address has no length limit and no keyboardActions. Its Done action is not
                // wired to clear focus, unlike the national code and passport fields.
                Bit24ProNewTextField(
                    modifier = Modifier.fillMaxWidth(),
                    text = uiModel.address,
                    labelRes = R.string.address,
                    infoType = uiModel.addressInfoType,
                    imeAction = ImeAction.Done,
                    viewState = uiModel.dataFieldsState,
                    onValueChanged = { onAction(LoginEditBaseInfoScreenUiActions.OnAddressChanged(it)) },
                )
            }
        }

        Spacer(modifier = Modifier.height(currentProDimensions().headerSpacing))

        // The model controls the button through screenViewState. Focus is cleared first, so any
        // field still being edited loses focus before OnSubmitClicked is sent.
        Bit24ProNewButton(
            modifier = Modifier.fillMaxWidth(),
            buttonSize = ButtonSize.Large,
            textId = R.string.confirmInfo,
            viewState = uiModel.screenViewState,
            textStyle = currentTypography().button,
            textColor = Bit24Theme.currentColorSystem().textOnPrimary,
            onClick = {
                focusManager.clearFocus()
                onAction(LoginEditBaseInfoScreenUiActions.OnSubmitClicked)
            }
        )

        Spacer(modifier = Modifier.height(currentProDimensions().screenPadding))
    }
}

/**
 * The view model comes from Hilt by default, and a caller may pass its own instance instead.
 */
@Composable
fun LoginEditBaseInfoScreen(
    navController: NavHostController,
    model: LoginEditBaseInfoScreenViewModel = hiltViewModel()
) {
    // The context is captured here because the support action carries it to the model.
    val context = LocalContext.current
    // The sheet state is remembered across recompositions. Its visibility is driven from the model
    // by the LaunchedEffect below rather than set directly by a tap.
    val whyThisInfoNeededSheetState = rememberBottomSheetState()
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
    // updates sent while the screen is stopped show on return.
    val uiState = model.uiState.collectAsStateWithLifecycle()

    // CommonScreen receives the state, the looseStateFlow events and the action sender, and hands
    // the content lambda the current uiModel. Back and support taps in the top bar go to the same
    // sendAction.
    CommonScreen(
        navController = navController,
        uiState = uiState,
        events = model.looseStateFlow,
        onAction = model::sendAction,
        topBar = {
            RegisterTopBar(
                onBackClick = { model.sendAction(LoginEditBaseInfoScreenUiActions.OnBackClicked) },
                onSupportClick = { model.sendAction(LoginEditBaseInfoScreenUiActions.OnShowSupportSheet(context)) }
            )
        },
    ) { uiModel ->
        LoginEditBaseInfoScreenContent(
            uiModel = uiModel,
            onAction = model::sendAction
        )
        // The birth date picker opens while the model asks for it; a picked date is written as
        // year/month/day with a one-based month.
        BirthDatePicker(
            expanded = uiModel.datePickerSheetValue == BottomSheetValue.Expanded,
            fullBirthday = uiModel.fullBirthday.ifEmpty { null },
            onPicked = { model.sendAction(LoginEditBaseInfoScreenUiActions.SetBirthDate(it)) },
            onDismiss = { model.sendAction(LoginEditBaseInfoScreenUiActions.CollapseDatePickerSheet) },
        )
        // The model's sheet value is mirrored onto the sheet state only when it changes.
        LaunchedEffect(uiModel.whyThisInfoNeededSheetValue) {
            // Keyed on the value, the effect restarts on each change and cancels an unfinished
            // expand or collapse. Any value other than Expanded collapses the sheet.
            when (uiModel.whyThisInfoNeededSheetValue) {
                BottomSheetValue.Expanded -> whyThisInfoNeededSheetState.expand()
                else -> whyThisInfoNeededSheetState.collapse()
            }
        }
        // Dismissing the sheet sends CollapseWhyNeedThisSheet, so the model's value returns to a
        // collapsed state. Without that, the model would stay at Expanded, a later
        // ExpandWhyNeedThisSheet would not change the effect key, and the sheet would not reopen.
        Bit24ProBottomSheet(
            sheetState = whyThisInfoNeededSheetState,
            onDismiss = { model.sendAction(LoginEditBaseInfoScreenUiActions.CollapseWhyNeedThisSheet) },
        ) {
            // The sheet's close button sends the same action as dismissing it, so both paths keep
            // the model and the sheet state in step.
            WhyThisInfoNeededSheet(
                onCloseAction = { model.sendAction(LoginEditBaseInfoScreenUiActions.CollapseWhyNeedThisSheet) }
            )
        }
    }
}
