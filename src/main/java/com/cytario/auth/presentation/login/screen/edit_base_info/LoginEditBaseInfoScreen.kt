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
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProDropDown
import com.cytario.core.ui.component.Bit24ProInfo
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProNewCheckBox
import com.cytario.core.ui.component.Bit24ProNewTextField
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.spacing
import com.cytario.core.ui.theme.typography
import com.dokar.sheets.BottomSheetValue
import com.dokar.sheets.rememberBottomSheetState
import ir.myter.bit24.R

@Composable
fun LoginEditBaseInfoScreenContent(
    uiModel: LoginEditBaseInfoScreenUiModel,
    onAction: (LoginEditBaseInfoScreenUiActions) -> Unit,
) {
    // These are read once per composition and captured by the keyboard and click lambdas below.
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // Only latin letters and digits are accepted in the foreigner section
    val englishCharactersRegex = remember {
        // Anchored at both ends and using "+", so the pattern never matches an empty string; the
        // caller checks emptiness separately.
        Regex("^[a-zA-Z0-9]+$")
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = Bit24Theme.spacing.spaceXl),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(Bit24Theme.spacing.spaceLg))

        Bit24ProText(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.registerAuthorizationInfo),
            textStyle = Bit24Theme.typography.title,
            textColor = Bit24Theme.colors.textPrimary
        )

        Spacer(modifier = Modifier.height(Bit24Theme.spacing.spaceSm))

        Bit24ProText(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.registerAuthorizationInfoHint),
            textStyle = Bit24Theme.typography.body,
            textColor = Bit24Theme.colors.textSecondary
        )

        Spacer(modifier = Modifier.height(Bit24Theme.spacing.spaceLg))

        Bit24ProNewButton(
            modifier = Modifier.padding(
                horizontal = Bit24Theme.spacing.spaceXl,
                vertical = Bit24Theme.spacing.spaceSm
            ),
            buttonSize = ButtonSize.Medium,
            buttonType = ButtonType.TextButton(Color.Transparent),
            textId = R.string.whyNeedThisInfo,
            textStyle = Bit24Theme.typography.label,
            textColor = Bit24Theme.colors.accent,
            onClick = { onAction(LoginEditBaseInfoScreenUiActions.ShowWhyNeedThisInfo) }
        )

        Spacer(modifier = Modifier.height(Bit24Theme.spacing.spaceXl))

        Bit24ProNewTextField(
            modifier = Modifier.fillMaxWidth(),
            text = uiModel.firstName,
            label = R.string.name,
            helperTextId = R.string.justPersianCharacters,
            infoType = uiModel.firstNameInfoType,
            keyboardActions = KeyboardActions(onNext = {
                focusManager.moveFocus(FocusDirection.Down)
            }),
            imeAction = ImeAction.Next,
            viewState = uiModel.firstNameFieldsState,
            onValueChange = { onAction(LoginEditBaseInfoScreenUiActions.FirstNameChanged(it)) },
        )

        Spacer(modifier = Modifier.height(Bit24Theme.spacing.spaceMd))

        Bit24ProNewTextField(
            modifier = Modifier.fillMaxWidth(),
            text = uiModel.lastName,
            label = R.string.familyName,
            helperTextId = R.string.justPersianCharacters,
            infoType = uiModel.lastNameInfoType,
            keyboardActions = KeyboardActions(onNext = {
                focusManager.moveFocus(FocusDirection.Down)
            }),
            imeAction = ImeAction.Next,
            viewState = uiModel.lastNameFieldsState,
            onValueChange = { onAction(LoginEditBaseInfoScreenUiActions.LastNameChanged(it)) },
        )

        Spacer(modifier = Modifier.height(Bit24Theme.spacing.spaceMd))

        Bit24ProNewTextField(
            modifier = Modifier.fillMaxWidth(),
            text = uiModel.nationalCode,
            label = R.string.nationalCode,
            infoType = uiModel.nationalCodeInfoType,
            maxLength = 10,
            keyboardType = KeyboardType.Number,
            keyboardActions = KeyboardActions(onNext = {
                focusManager.clearFocus()
            }),
            imeAction = ImeAction.Done,
            viewState = if (uiModel.isForeigner) ViewState.Disabled else uiModel.dataFieldsState,
            onValueChange = { onAction(LoginEditBaseInfoScreenUiActions.NationalCodeChanged(it)) },
        )

        Spacer(modifier = Modifier.height(Bit24Theme.spacing.spaceMd))

        Bit24ProNewCheckBox(
            checked = uiModel.isForeigner,
            textId = R.string.isForeigner,
            viewState = uiModel.dataFieldsState,
            onClick = {
                focusManager.clearFocus()
                keyboardController?.hide()
                onAction(LoginEditBaseInfoScreenUiActions.ToggleIsForeigner)
            },
        )

        Spacer(modifier = Modifier.height(Bit24Theme.spacing.spaceMd))

        Bit24ProText(
            modifier = Modifier.fillMaxWidth(),
            textId = R.string.dob,
            textStyle = Bit24Theme.typography.body,
            textColor = Bit24Theme.colors.textSecondary
        )

        Spacer(modifier = Modifier.height(Bit24Theme.spacing.spaceXs))

        // Tapping opens a sheet instead of accepting typed input; the shown text comes from
        // uiModel.fullBirthday.
        Bit24ProDropDown(
            modifier = Modifier.fillMaxWidth(),
            text = uiModel.fullBirthday,
            isError = uiModel.birthdayInfoType != null,
            viewState = uiModel.dataFieldsState,
            placeHolder = R.string.birthdayPlaceholder,
            onClick = {
                keyboardController?.hide()
                focusManager.clearFocus()
                onAction(LoginEditBaseInfoScreenUiActions.ShowBirthdaySheet)
            },
        )

        // The error text under the birthday picker is shown only when birthdayInfoType is
        // non-null, which matches the isError flag passed to the dropdown above.
        AnimatedVisibility(visible = uiModel.birthdayInfoType != null) {
            // The null check is repeated inside because AnimatedVisibility keeps drawing its
            // content during the exit animation, after birthdayInfoType has already become null.
            uiModel.birthdayInfoType?.let { infoType ->
                Bit24ProInfo(infoType = infoType)
            }
        }

        Spacer(modifier = Modifier.height(Bit24Theme.spacing.spaceMd))

        AnimatedVisibility(visible = uiModel.isForeigner) {
            Bit24ProNewTextField(
                modifier = Modifier.fillMaxWidth(),
                text = uiModel.foreignerCode,
                label = R.string.foreignerCode,
                infoType = uiModel.foreignerCodeInfoType,
                keyboardActions = KeyboardActions(onDone = {
                    focusManager.clearFocus()
                    keyboardController?.hide()
                }),
                imeAction = ImeAction.Done,
                viewState = uiModel.dataFieldsState,
                onValueChange = {
                    if (it.isEmpty() || englishCharactersRegex.matches(it)) {
                        // Empty input is let through so the field can be cleared; any other text
                        // that contains a character outside ASCII letters and digits is dropped
                        // here and never reaches the state, so the field keeps its previous value.
                        onAction(LoginEditBaseInfoScreenUiActions.ForeignerCodeChanged(it))
                    }
                },
            )
        }

        Spacer(modifier = Modifier.height(Bit24Theme.spacing.spaceXxl))

        Bit24ProNewButton(
            modifier = Modifier.fillMaxWidth(),
            buttonSize = ButtonSize.Large,
            textId = R.string.confirmInfo,
            viewState = uiModel.buttonState,
            textStyle = Bit24Theme.typography.button,
            textColor = Bit24Theme.colors.onPrimary,
            onClick = {
                focusManager.clearFocus()
                onAction(LoginEditBaseInfoScreenUiActions.Confirm)
            }
        )

        Spacer(modifier = Modifier.height(Bit24Theme.spacing.spaceXl))
    }
}

@Composable
fun LoginEditBaseInfoScreen(
    navController: NavHostController,
    model: LoginEditBaseInfoScreenViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // The two sheet states are remembered here rather than in the model, so the model drives them
    // only through its nationalCodeSheetValue and birthdaySheetValue fields.
    val nationalCodeSheetState = rememberBottomSheetState()
    val birthdaySheetState = rememberBottomSheetState()
    // Collection pauses while the lifecycle is below STARTED, so state changes made in the
    // background are applied when the screen returns.
    val uiState = model.uiState.collectAsStateWithLifecycle()

    CommonScreen(
        navController = navController,
        model = uiState,
        event = model.event,
        actionHandler = model::sendAction,
        topBar = {
            LoginEditBaseInfoTopBar(model = model, context = context)
        },
        content = { uiModel ->
            LoginEditBaseInfoScreenContent(
                uiModel = uiModel,
                onAction = model::sendAction
            )
        },
    ) { uiModel ->
        LaunchedEffect(uiModel.nationalCodeSheetValue) {
            // The model's sheet value is mirrored onto the sheet state only when it changes,
            // because the effect is keyed on it. Any value other than Expanded or Collapsed leaves
            // the sheet as it is. If the user dismisses the sheet without the model's value
            // changing, setting the same value again will not re-run the effect.
            when (uiModel.nationalCodeSheetValue) {
                BottomSheetValue.Expanded -> nationalCodeSheetState.expand()
                BottomSheetValue.Collapsed -> nationalCodeSheetState.collapse()
                else -> Unit
            }
        }

        LaunchedEffect(uiModel.birthdaySheetValue) {
            // Same mirroring as the national code sheet: the birthday sheet opens or closes only
            // when the model's value changes.
            when (uiModel.birthdaySheetValue) {
                BottomSheetValue.Expanded -> birthdaySheetState.expand()
                BottomSheetValue.Collapsed -> birthdaySheetState.collapse()
                else -> Unit
            }
        }
    }
}
