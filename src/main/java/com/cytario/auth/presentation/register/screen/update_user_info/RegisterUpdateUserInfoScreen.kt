/*
 * Builds the sign-up personal info screen as a stateless form plus a wrapper bound to the view
 * model. The form only reads RegisterUpdateUserInfoScreenUiModel and reports every edit or tap as
 * a RegisterUpdateUserInfoScreenUiActions, so field values change only when the view model writes
 * them back. Whether each sheet is open is held in the model: the date picker reads its flag
 * directly, and LaunchedEffects push the other two flags into remembered sheet states. A Loading
 * view state disables the inputs while the submit button shows the state itself.
 */
package com.cytario.auth.presentation.register.screen.update_user_info

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.auth.presentation.component.RegisterProgressLine
import com.cytario.auth.presentation.component.RegisterTopBar
import com.cytario.auth.presentation.component.bottomsheet.SuccessfulRegistrationBottomSheet
import com.cytario.auth.presentation.component.bottomsheet.WhyThisInfoNeededSheet
import com.cytario.core.presentation.newDatePicker.BirthDatePicker
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.core.ui.component.Bit24ProDropDown
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProNewTextField
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.ProNewCheckBox
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.dokar.sheets.BottomSheetValue
import com.dokar.sheets.DialogSheetBehaviors
import com.dokar.sheets.rememberBottomSheetState
import ir.myter.bit24.R
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The sign-up's third step: name, national code (or, for a foreign national, the passport number,
 * phone and address) and birth date; then the success sheet offers the app or identity
 * verification.
 */
@Composable
internal fun RegisterUpdateUserInfoContent(
    uiModel: RegisterUpdateUserInfoScreenUiModel,
    onAction: (RegisterUpdateUserInfoScreenUiActions) -> Unit,
) {
    // Focus is cleared before the foreigner toggle, the date picker and submit, so the keyboard
    // closes before those actions run.
    val focusManager = LocalFocusManager.current
    // Only latin letters and digits are taken for the passport number.
    val englishCharactersRegex = Regex("^[a-zA-Z0-9]+$")
    // Only Loading disables the fields, checkbox and date dropdown; every other view state leaves
    // them as Content.
    val fieldsState = if (uiModel.viewState == ViewState.Loading) ViewState.Disabled else ViewState.Content

    // Padding is applied after verticalScroll, so it sits inside the scrolled content and the form
    // can scroll once the foreigner fields make it taller.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = currentProDimensions().screenPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(currentProDimensions().sectionSpacing))
        RegisterProgressLine(progress = 3)
        Spacer(modifier = Modifier.height(currentProDimensions().screenPadding))
        Bit24ProText(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.registerAuthorizationInfo),
            style = currentTypography().title,
            color = Bit24Theme.currentColorSystem().textPrimary
        )
        Bit24ProText(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.registerAuthorizationInfoHint),
            style = currentTypography().body,
            color = Bit24Theme.currentColorSystem().textSecondary
        )
        // This only sends an action; the sheet opens when the model's whyNeedThisSheetState
        // becomes Expanded and the LaunchedEffect in the screen reacts.
        Bit24ProNewButton(
            buttonSize = ButtonSize.Small,
            buttonType = ButtonType.TextButton(),
            textId = R.string.whyNeedThisInfo,
            textColor = Bit24Theme.currentColorSystem().accent,
            onClick = { onAction(RegisterUpdateUserInfoScreenUiActions.ExpandWhyNeedThisSheet) }
        )
        Spacer(modifier = Modifier.height(currentProDimensions().spacingMedium))
        // The field shows uiModel.firstName, so typed text appears only after the view model
        // stores it from OnFirstNameChanged.
        Bit24ProNewTextField(
            modifier = Modifier.fillMaxWidth(),
            text = uiModel.firstName,
            labelRes = R.string.name,
            infoType = uiModel.firstNameError,
            imeAction = ImeAction.Next,
            viewState = fieldsState,
            onValueChanged = { onAction(RegisterUpdateUserInfoScreenUiActions.OnFirstNameChanged(it)) },
        )
        Bit24ProNewTextField(
            modifier = Modifier.fillMaxWidth(),
            text = uiModel.lastName,
            labelRes = R.string.familyName,
            infoType = uiModel.lastNameError,
            imeAction = ImeAction.Next,
            viewState = fieldsState,
            onValueChanged = { onAction(RegisterUpdateUserInfoScreenUiActions.OnLastNameChanged(it)) },
        )
        // Focus is cleared before the toggle, so no field keeps focus while the visible group of
        // fields swaps.
        ProNewCheckBox(
            modifier = Modifier.fillMaxWidth(),
            checked = uiModel.isForeigner,
            textResId = R.string.isForeigner,
            viewState = fieldsState,
            onClick = {
                focusManager.clearFocus()
                onAction(RegisterUpdateUserInfoScreenUiActions.ToggleIsForeigner)
            },
        )
        // The national code takes at most 10 characters, on a number keyboard.
        AnimatedVisibility(visible = !uiModel.isForeigner) {
            Bit24ProNewTextField(
                modifier = Modifier.fillMaxWidth(),
                text = uiModel.nationalCode,
                labelRes = R.string.nationalCode,
                infoType = uiModel.nationalCodeError,
                maxLength = 10,
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done,
                viewState = fieldsState,
                onValueChanged = { onAction(RegisterUpdateUserInfoScreenUiActions.OnNationalCodeChanged(it)) },
            )
        }
        // This condition is the opposite of the one above, so once any animation ends exactly one
        // group is shown; the hidden group's values stay in the model.
        AnimatedVisibility(visible = uiModel.isForeigner) {
            Column {
                Bit24ProNewTextField(
                    modifier = Modifier.fillMaxWidth(),
                    text = uiModel.passportNumber,
                    labelRes = R.string.foreignerCode,
                    infoType = uiModel.passportNumberError,
                    imeAction = ImeAction.Next,
                    viewState = fieldsState,
                    onValueChanged = {
                        // Other characters are dropped, so the field keeps its previous value.
                        if (it.isEmpty() || englishCharactersRegex.matches(it)) {
                            // For example, typing "AB1" is sent, while "AB-1" fails the regex and
                            // nothing is sent, so the field stays at "AB1". An empty string fails
                            // the regex because it needs at least one character, which is why
                            // clearing the field is allowed separately.
                            onAction(RegisterUpdateUserInfoScreenUiActions.OnPassportNumberChanged(it))
                        }
                    },
                )
                // The phone number takes at most 11 characters, on a phone keyboard.
                Bit24ProNewTextField(
                    modifier = Modifier.fillMaxWidth(),
                    text = uiModel.phoneNumber,
                    labelRes = R.string.phoneNumber,
                    infoType = uiModel.phoneNumberError,
                    maxLength = 11,
                    keyboardType = KeyboardType.Phone,
                    imeAction = ImeAction.Next,
                    viewState = fieldsState,
                    onValueChanged = { onAction(RegisterUpdateUserInfoScreenUiActions.OnPhoneNumberChanged(it)) },
                )
                // The address is the last field of the foreigner group, so its IME action is Done.
                Bit24ProNewTextField(
                    modifier = Modifier.fillMaxWidth(),
                    text = uiModel.address,
                    labelRes = R.string.address,
                    infoType = uiModel.addressError,
                    imeAction = ImeAction.Done,
                    viewState = fieldsState,
                    onValueChanged = { onAction(RegisterUpdateUserInfoScreenUiActions.OnAddressChanged(it)) },
                )
            }
        }
        Spacer(modifier = Modifier.height(currentProDimensions().spacingMedium))
        // The dropdown under this label shows birthDate, or the placeholder string while birthDate
        // is null.
        Bit24ProText(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.dob),
            style = currentTypography().body,
            color = Bit24Theme.currentColorSystem().textSecondary
        )
        // Tapping opens the date picker; the chosen date shows here, its error under it.
        Bit24ProDropDown(
            modifier = Modifier.fillMaxWidth(),
            label = uiModel.birthDate ?: stringResource(R.string.birthdayPlaceholder),
            infoType = uiModel.birthDateError,
            state = fieldsState,
            onClick = {
                focusManager.clearFocus()
                onAction(RegisterUpdateUserInfoScreenUiActions.ExpandDatePickerSheet)
            },
        )
        Spacer(modifier = Modifier.height(currentProDimensions().headerSpacing))
        // The button gets the raw uiModel.viewState rather than fieldsState, so during Loading it
        // shows its own loading state; the submit action carries an EmptyCoroutineContext.
        Bit24ProNewButton(
            modifier = Modifier.fillMaxWidth(),
            textId = R.string.confirmInfo,
            buttonType = ButtonType.Fill(bgColor = Bit24Theme.currentColorSystem().primary),
            buttonSize = ButtonSize.Large,
            textColor = Bit24Theme.currentColorSystem().textOnPrimary,
            state = uiModel.viewState,
            onClick = {
                focusManager.clearFocus()
                onAction(RegisterUpdateUserInfoScreenUiActions.OnSubmitClicked(EmptyCoroutineContext))
            }
        )
        Spacer(modifier = Modifier.height(currentProDimensions().sectionSpacing))
    }
}

/**
 * Connects the view model to the form: collects uiState, hands looseStateFlow to CommonScreen as
 * events, and receives the current uiModel in the content block.
 */
@Composable
internal fun RegisterUpdateUserInfoScreen(
    navController: NavHostController,
    viewModel: RegisterUpdateUserInfoScreenViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // The flow is collected only while the lifecycle is at least STARTED.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    // The sheet states are remembered across recompositions; the model drives them, not the other
    // way round.
    val whyNeedThisSheetState = rememberBottomSheetState()
    // The success sheet can't be swiped or tapped away: the user picks the app or verification.
    val successSheetState = rememberBottomSheetState()

    // The support action carries the current context, and back is sent as OnBackClicked.
    CommonScreen(
        navController = navController,
        uiState = uiState,
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
        topBar = {
            RegisterTopBar(
                onBackClick = { viewModel.sendAction(RegisterUpdateUserInfoScreenUiActions.OnBackClicked) },
                onSupportClick = { viewModel.sendAction(RegisterUpdateUserInfoScreenUiActions.OnShowSupportSheet(context)) }
            )
        },
    ) { uiModel ->
        RegisterUpdateUserInfoContent(uiModel = uiModel, onAction = viewModel::sendAction)

        // The picked date is written as year/month/day with a one-based month.
        BirthDatePicker(
            expanded = uiModel.dateSheetState == BottomSheetValue.Expanded,
            fullBirthday = uiModel.birthDate,
            onPicked = { viewModel.sendAction(RegisterUpdateUserInfoScreenUiActions.SetBirthDate(it)) },
            onDismiss = { viewModel.sendAction(RegisterUpdateUserInfoScreenUiActions.CollapseDatePickerSheet) },
        )

        // Each sheet follows its value in the model.
        LaunchedEffect(uiModel.whyNeedThisSheetState) {
            // The effect is keyed on the model value, so it runs again only when that value
            // changes, for example from Collapsed to Expanded, which calls expand(). A swipe
            // dismiss therefore has to send the collapse action through onDismiss; otherwise the
            // model stays Expanded and a later expand action would not change the key.
            if (uiModel.whyNeedThisSheetState == BottomSheetValue.Expanded) whyNeedThisSheetState.expand()
            else whyNeedThisSheetState.collapse()
        }
        LaunchedEffect(uiModel.successfulRegistrationSheetState) {
            // The success sheet has no onDismiss, so it closes only when the model's value leaves
            // Expanded.
            if (uiModel.successfulRegistrationSheetState == BottomSheetValue.Expanded) successSheetState.expand()
            else successSheetState.collapse()
        }
        // Dismissing this sheet by the user reports the collapse, so the model matches the sheet
        // again.
        Bit24ProBottomSheet(
            sheetState = whyNeedThisSheetState,
            onDismiss = { viewModel.sendAction(RegisterUpdateUserInfoScreenUiActions.CollapseWhyNeedThisSheet) },
        ) {
            // The close button sends the same collapse action as a dismiss.
            WhyThisInfoNeededSheet(
                onCloseAction = { viewModel.sendAction(RegisterUpdateUserInfoScreenUiActions.CollapseWhyNeedThisSheet) }
            )
        }
        // Drag, back press and outside click are all disabled here, so the two buttons below are
        // the only way to leave.
        Bit24ProBottomSheet(
            sheetState = successSheetState,
            dragEnabled = false,
            behaviors = DialogSheetBehaviors(collapseOnBackPress = false, collapseOnClickOutside = false),
        ) {
            // GoToApp or GoToAuthorization are sent to the view model, which decides where to
            // navigate.
            SuccessfulRegistrationBottomSheet(
                onGoToAppClicked = { viewModel.sendAction(RegisterUpdateUserInfoScreenUiActions.GoToApp) },
                onGoToVerifyIdentityClicked = { viewModel.sendAction(RegisterUpdateUserInfoScreenUiActions.GoToAuthorization) },
            )
        }
    }
}
