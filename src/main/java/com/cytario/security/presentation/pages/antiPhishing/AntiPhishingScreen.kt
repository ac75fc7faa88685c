/*
 * Draws the anti-phishing phrase settings screen from the state that AntiPhishingViewModel
 * exposes, and sends every user input back to it as an AntiPhishingUiAction. The layouts never
 * change state themselves: a tap, keystroke or focus change becomes an action, and the view
 * model's next uiState drives the redraw. AntiPhishingScreen picks a layout from the model's state
 * and places it beside a dot icon. It also keeps the OTP bottom sheet in step with
 * validateOtpBottomSheetState. Focus flows the same way: each layout asks for keyboard focus only
 * when the model's phraseTextFieldIsFocus flag becomes true.
 */
package com.cytario.security.presentation.pages.antiPhishing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.domain.UiText
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.component.Bit24ProImage as Bit24Image
import com.cytario.core.ui.component.Bit24ProText as Bit24Text
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProToolbar
import com.cytario.core.ui.component.Bit24ProNewTextField
import com.cytario.core.ui.component.Bit24SwitchButton
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.SwitchState
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.security.presentation.pages.antiPhishing.types.AntiPhishingValidationError
import com.cytario.security.presentation.pages.antiPhishing.types.OtpValidationType
import com.cytario.security.presentation.pages.antiPhishing.validate_otp_sheet.ValidateOtpSheet
import com.dokar.sheets.BottomSheetValue
import com.dokar.sheets.rememberBottomSheetState
import ir.myter.bit24.R

@Composable
internal fun AntiPhishingScreen() {

    // Hilt supplies the view model, so it survives recomposition and configuration changes within
    // its owner instead of being rebuilt on every draw.
    val viewModel: AntiPhishingViewModel = hiltViewModel()
    // The sheet state is remembered only so it can be animated; whether the sheet is open is
    // decided by the model, not by this object.
    val otpSheetState = rememberBottomSheetState()
    val focusManager = LocalFocusManager.current

    // This passes the State holder itself to CommonScreen, not a snapshot. Collection pauses while
    // the lifecycle is below STARTED, so actions sent in the background show once the screen is
    // visible again.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()

    CommonScreen(
        modifier = Modifier.padding(horizontal = currentProDimensions.sectionSpace),
        navController = LocalNavController.current,
        uiState = uiState,
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
        topBar = {
            Bit24ProToolbar(titleResId = R.string.antiPhishingPhrase, onDismiss = { viewModel.sendAction(AntiPhishingUiAction.GoBack) })
        },
        content = { uiModel ->
            dotBackgroundBox(modifier = Modifier) {
                // Any state other than Default goes to ActivatedLayout, not only Activated.
                // ActivatedLayout then shows just the switch unless the state is exactly
                // Activated.
                when (uiModel.state) {
                    AntiPhishingState.Default -> DefaultLayout(state = uiModel, onAction = viewModel::sendAction)
                    else -> ActivatedLayout(state = uiModel, onAction = viewModel::sendAction)
                }
            }
        },
        bottomSheetContent = { uiModel ->
            uiModel ?: return@CommonScreen
            // Keeps the OTP bottom sheet in line with the model
            LaunchedEffect(uiModel.validateOtpBottomSheetState) {
                // The effect is keyed on the sheet value, so it restarts whenever that value
                // changes. A new value cancels an expand or collapse animation that is still
                // running.
                when (uiModel.validateOtpBottomSheetState) {
                    BottomSheetValue.Expanded -> {
                        otpSheetState.expand()
                    }

                    else -> {
                        // Every value other than Expanded collapses the sheet, so a newly added
                        // sheet value would also close it.
                        otpSheetState.collapse()
                    }
                }
            }
            // The code step (ValidateOtpSheet) for the type the sheet was opened with; its result
            // goes to OtpValidationResultHandler.
            if (uiModel.validateOtpBottomSheetState == BottomSheetValue.Expanded) {
                // Dismissing does not hide the sheet here. It only sends CloseValidateOtpSheet,
                // and the sheet leaves the screen once the model stops reporting Expanded.
                Bit24ProBottomSheet(sheetState = otpSheetState, onDismiss = { viewModel.sendAction(AntiPhishingUiAction.CloseValidateOtpSheet) }) {
                    // The handler is built again on each recomposition with the current uiModel
                    // and focus manager, so it never holds an older model.
                    ValidateOtpSheet(uiModel.otpValidationTypeWhenOpenSheet, OtpValidationResultHandler(focusManager, uiModel, viewModel))
                }
            }
        }
    )

}

@Composable
private fun DefaultLayout(state: AntiPhishingUiModel, onAction: (AntiPhishingUiAction) -> Unit) {

    // Remembering the requester keeps the same instance for the modifier and the effect below. A
    // new instance on each recomposition would never be attached to the field.
    val focusRequester = remember { FocusRequester() }

    // This runs only when the flag changes. A true value pulls focus to the field, while false
    // does nothing, so the field keeps focus until the user or the focus manager moves it.
    LaunchedEffect(state.phraseTextFieldIsFocus) {
        if (state.phraseTextFieldIsFocus) {
            focusRequester.requestFocus()
        }
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Spacer(modifier = Modifier.height(height = currentProDimensions.fieldTopSpace))

        // A validation error always overrides the model's fieldInfoType. For example, a
        // LengthError with currentLength 5 shows the length message filled with "5".
        val fieldInfoType: InfoType? =
            when (val error = state.validationError) {
                null -> state.fieldInfoType
                is AntiPhishingValidationError.LengthError -> InfoType.Error(
                    info = UiText.StringResource(
                        R.string.anti_phishing_phrase_length_with_count,
                        error.currentLength.toString()
                    )
                )
                is AntiPhishingValidationError.InvalidCharacterError -> InfoType.Error(
                    info = UiText.StringResource(R.string.anti_phishing_invalid_character_error)
                )
            }

        // The field keeps no text of its own. Each keystroke goes out as
        // OnAntiPhishingPhraseChanged, and the shown text comes back as
        // antiPhishingPhraseNewValue.
        Bit24ProNewTextField(
            modifier = Modifier.focusRequester(focusRequester = focusRequester),
            text = state.antiPhishingPhraseNewValue,
            viewState = ViewState.Content,
            placeholderRes = R.string.antiPhishingPhrasePlaceHolder,
            infoType = fieldInfoType,
            horizontalPadding = currentProDimensions.rowPadding,
            verticalPadding = currentProDimensions.innerPadding,
            onValueChanged = { onAction(AntiPhishingUiAction.OnAntiPhishingPhraseChanged(it)) },
            onFocusChanged = { onAction(AntiPhishingUiAction.ChangeEditPhraseTextFieldStatus(it)) }
        )

        Spacer(modifier = Modifier.height(height = currentProDimensions.sectionSpace))

        // The button stays disabled while any error is set or the phrase is blank. A phrase of
        // only spaces, such as "   ", counts as blank.
        val confirmPhraseButtonState: ViewState =
            if (state.validationError != null || state.antiPhishingPhraseNewValue.isBlank()) {
                ViewState.Disabled
            } else {
                ViewState.Content
            }

        // Pressing the button sends HandleAntiPhishingPhraseErrors and nothing else; what follows
        // is up to the view model.
        Bit24ProNewButton(
            text = stringResource(
                id = R.string.anti_phishing_confirm_phrase
            ),
            viewState = confirmPhraseButtonState,
            buttonSize = ButtonSize.Large,
            action = { onAction(AntiPhishingUiAction.HandleAntiPhishingPhraseErrors) }
        )

    }

    Spacer(modifier = Modifier.height(height = currentProDimensions.bottomSpace))
}

/**
 * The switch and its caption appear for every state this layout receives. The phrase field and
 * confirm button appear only when the model's state is Activated.
 */
@Composable
fun ActivatedLayout(state: AntiPhishingUiModel, onAction: (AntiPhishingUiAction) -> Unit) {

    val focusRequester = remember { FocusRequester() }

    LaunchedEffect(state.phraseTextFieldIsFocus) {
        if (state.phraseTextFieldIsFocus) {
            focusRequester.requestFocus()
        }
    }

    Column {

        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        vertical = currentProDimensions.rowPadding
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Bit24SwitchButton(
                    modifier = Modifier.padding(
                        horizontal = currentProDimensions.switchPadding,
                        vertical = currentProDimensions.innerPadding
                    ),
                    viewState = ViewState.Content,
                    state = state.switchState,
                    onClick = { onAction(AntiPhishingUiAction.OpenValidateOtpSheet(if (state.switchState == SwitchState.Activated) OtpValidationType.Toggle.DISABLE else OtpValidationType.Toggle.ENABLE)) }
                )

                Bit24Text(
                    textId = R.string.antiPhishingPhrase,
                    style = currentTypography.titleStyle,
                )

            }

            // Used as an expression, this when must cover every SwitchState, so a new switch value
            // would need its own caption here.
            val phraseDescription: String = when (state.switchState) {
                SwitchState.Activated -> {
                    stringResource(
                        id = R.string.anti_phishing_active
                    )
                }

                SwitchState.Deactivated -> {
                    stringResource(
                        id = R.string.anti_phishing_inactive
                    )
                }
            }
            Bit24Text(
                modifier = Modifier.padding(
                    vertical = currentProDimensions.textPadding,
                ),
                text = phraseDescription,
                style = currentTypography.captionStyle,
                color = Bit24Theme.currentColorSystem.secondaryText
            )

        }

        // This checks the model's state, not switchState, so the switch caption and the field's
        // visibility can come from different values.
        if (state.state == AntiPhishingState.Activated) {

            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Spacer(modifier = Modifier.height(currentProDimensions.fieldTopSpace))

                // Outside edit mode no hint or error is shown, even when validationError is still
                // set from earlier input.
                val fieldInfoType: InfoType? =
                    if (state.isEditingPhrase) {
                        when (val error = state.validationError) {
                            null -> state.fieldInfoType
                            is AntiPhishingValidationError.LengthError -> InfoType.Error(
                                info = UiText.StringResource(
                                    R.string.anti_phishing_phrase_length_with_count,
                                    error.currentLength.toString()
                                )
                            )
                            is AntiPhishingValidationError.InvalidCharacterError -> InfoType.Error(
                                info = UiText.StringResource(R.string.anti_phishing_invalid_character_error)
                            )
                        }
                    } else {
                        null
                    }

                // A single if-else produces both the text and the field's view state, so the two
                // cannot disagree about edit mode.
                val (
                    fieldValue,
                    fieldState: ViewState
                ) =
                    if (state.isEditingPhrase) {
                        state.antiPhishingPhraseNewValue to ViewState.Content
                    } else {
                        // A saved phrase shows only its first and last two characters
                        val phraseLength: Int = state.antiPhishingPhraseNewValue.length
                        // The range makes sure the phrase has at least four characters, so both
                        // substrings and the repeat count are valid. For example, "abcdefgh"
                        // (length 8) becomes "ab" + "****" + "gh" = "ab****gh". Phrases shorter
                        // than 8 or longer than 50 are shown unmasked.
                        val maskedText = if (phraseLength in 8..50) {
                            val initialPadding: String = state.antiPhishingPhraseNewValue.substring(
                                startIndex = 0,
                                endIndex = 2
                            )
                            val lastPadding: String = state.antiPhishingPhraseNewValue.substring(
                                startIndex = phraseLength - 2,
                                endIndex = phraseLength
                            )
                            initialPadding + "*".repeat(n = phraseLength - 4) + lastPadding
                        } else {
                            state.antiPhishingPhraseNewValue
                        }
                        // While not editing, the field is disabled, so it shows only the masked
                        // text and cannot take input.
                        maskedText to ViewState.Disabled
                    }

                // The focused color is used only while the model says the field has focus;
                // otherwise the unfocused color applies.
                val fieldTextColor = Bit24Theme.currentColorSystem.focusedText
                    .takeIf { state.phraseTextFieldIsFocus }
                    ?: Bit24Theme.currentColorSystem.unfocusedText

                // Tapping the edit icon sends ToggleEditMode. That flips isEditingPhrase, which
                // switches this field between masked and editable text.
                Bit24ProNewTextField(
                    modifier = Modifier.focusRequester(focusRequester),
                    text = fieldValue,
                    viewState = fieldState,
                    placeholderRes = R.string.antiPhishingPhrasePlaceHolder,
                    infoType = fieldInfoType,
                    horizontalPadding = currentProDimensions.rowPadding,
                    verticalPadding = currentProDimensions.innerPadding,
                    showIcon = true,
                    iconRes = R.drawable.ic_edit,
                    textColor = fieldTextColor,
                    onIconClick = { onAction(AntiPhishingUiAction.ToggleEditMode) },
                    onValueChanged = { onAction(AntiPhishingUiAction.OnAntiPhishingPhraseChanged(it)) },
                    onFocusChanged = { onAction(AntiPhishingUiAction.ChangeEditPhraseTextFieldStatus(it)) }
                )
                Spacer(modifier = Modifier.height(currentProDimensions.sectionSpace))

                // The confirm button exists only in edit mode, and it uses the same enable rule as
                // DefaultLayout: no error and a non-blank phrase.
                if (state.isEditingPhrase) {
                    val confirmButtonText: String = stringResource(
                        id = R.string.anti_phishing_confirm
                    )
                    val confirmPhraseButtonState: ViewState =
                        if (state.validationError == null && !state.antiPhishingPhraseNewValue.isBlank()) {
                            ViewState.Content
                        } else {
                            ViewState.Disabled
                        }
                    Bit24ProNewButton(
                        text = confirmButtonText,
                        viewState = confirmPhraseButtonState,
                        buttonSize = ButtonSize.Large,
                        action = { onAction(AntiPhishingUiAction.HandleAntiPhishingPhraseErrors) }
                    )
                }

            }

        }

        Spacer(modifier = Modifier.height(currentProDimensions.bottomSpace))

    }
}

/**
 * Lays out the screen content and a small dot image side by side. weight(1f) gives the content all
 * the width left after the spacer and the image, so the image stays at the end of the row.
 */
@Composable
private fun dotBackgroundBox(
    modifier: Modifier,
    content: @Composable () -> Unit
) {

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {

        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.TopStart
        ) {

            content()

        }

        Spacer(modifier = Modifier.width(currentProDimensions.iconSpace))

        // The image's side equals sectionSpace, and its top padding matches the horizontal gap
        // before it.
        Bit24Image(
            modifier = Modifier
                .padding(top = currentProDimensions.iconSpace)
                .size(currentProDimensions.sectionSpace),
            resId = R.drawable.gray_background_dot_icon
        )

    }

}
