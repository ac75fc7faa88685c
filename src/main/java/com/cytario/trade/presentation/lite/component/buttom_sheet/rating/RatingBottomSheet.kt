/*
 * Draws a rating prompt sheet and turns every user input into a RatingBottomSheetUiActions value
 * instead of changing anything itself. The first composable is stateless: it reads the rate, the
 * comment and the send-button state from the model and passes taps, typed text and button clicks
 * to onAction. The second one gets a Hilt view model, collects its uiState with lifecycle
 * awareness, hands the latest state to the first one and routes its actions to sendAction. A
 * change therefore shows only after the view model publishes a new state and the sheet recomposes.
 */
package com.cytario.trade.presentation.lite.component.buttom_sheet.rating

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProNewTextField
import androidx.compose.foundation.text.KeyboardActions
import com.cytario.core.ui.component.RateRow
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

@Composable
fun RatingBottomSheet(
    model: RatingBottomSheetUiModel,
    onAction: (RatingBottomSheetUiActions) -> Unit
) {
    // Composition locals can only be read during composition, so both are captured here for the
    // keyboard callbacks below, which run outside it.
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // Modifier order matters: clip and background come after verticalScroll, so the rounded sheet
    // scrolls with its content, and both paddings sit inside the background so the sheet color
    // also fills the padded edges.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .clip(RoundedCornerShape(currentProDimensions.sheetCornerRadius))
            .background(Bit24Theme.currentColorSystem.backgroundSheet, RectangleShape)
            .padding(
                top = currentProDimensions.spacingLarge,
                bottom = currentProDimensions.spacingBottom
            )
            .padding(horizontal = currentProDimensions.paddingHorizontal),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Bit24ProText(
            textId = R.string.thanksForYouChoose,
            style = currentTypography.titleText,
            color = Bit24Theme.currentColorSystem.textPrimary,
        )
        Spacer(modifier = Modifier.height(currentProDimensions.spacingSmall))
        Bit24ProText(
            textId = R.string.howDoYouRateBit24Services,
            style = currentTypography.bodyText,
            color = Bit24Theme.currentColorSystem.textSecondary,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(currentProDimensions.spacingMedium))
        // This is a controlled input: the highlighted value comes only from model.selectedRate, so
        // a tap shows only once SetRate has produced a new model.
        RateRow(
            selectedRate = model.selectedRate,
            onSelectedRate = { rate ->
                onAction(RatingBottomSheetUiActions.SetRate(rate))
            }
        )
        // The comment field animates in only for a rate above zero, so picking 3 reveals it and a
        // rate of 0 keeps it hidden; hiding it does not clear model.comment.
        AnimatedVisibility(model.selectedRate > 0) {
            // As with the rate row, the shown text is model.comment, so each keystroke appears
            // only after SetComment comes back as a new model. Next and Done both clear focus and
            // hide the keyboard, and the ?. call skips hiding when no keyboard controller is
            // present.
            Bit24ProNewTextField(
                text = model.comment,
                onValueChanged = { text ->
                    onAction(RatingBottomSheetUiActions.SetComment(text))
                },
                placeholderRes = R.string.hintComment,
                singleLine = false,
                maxLines = 4,
                keyboardActions = KeyboardActions(onNext = {
                    focusManager.clearFocus()
                    keyboardController?.hide()
                }, onDone = {
                    focusManager.clearFocus()
                    keyboardController?.hide()
                })
            )
        }


        Spacer(modifier = Modifier.height(currentProDimensions.spacingLarge))
        Row(
            horizontalArrangement = Arrangement.spacedBy(currentProDimensions.spacingButtons),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both buttons take weight 1f, so they split the row's width equally after the spacing
            // between them.
            Bit24ProNewButton(
                modifier = Modifier.weight(1f),
                size = ButtonSize.Medium,
                type = ButtonType.TextButton(bgColor = Bit24Theme.currentColorSystem.backgroundSheet),
                textId = R.string.doNotShowAgain,
                textStyle = currentTypography.buttonText,
                textColor = Bit24Theme.currentColorSystem.textSecondary,
                onClick = {
                    onAction(RatingBottomSheetUiActions.DoNotShowAgain)
                }
            )
            // Only this button takes a state, from model.rateButtonState, so its look is set by
            // the model and not by this composable.
            Bit24ProNewButton(
                modifier = Modifier.weight(1f),
                size = ButtonSize.Medium,
                type = ButtonType.Fill(bgColor = Bit24Theme.currentColorSystem.primary),
                state = model.rateButtonState,
                textId = R.string.sendFeedback,
                textStyle = currentTypography.buttonText,
                onClick = {
                    onAction(RatingBottomSheetUiActions.SendFeedback)
                }
            )
        }
    }
}

/**
 * Without an argument, hiltViewModel supplies the view model.
 */
@Composable
fun RatingBottomSheet(viewModel: RatingBottomSheetViewModel = hiltViewModel()) {
    val navController = LocalNavController.current

    // CommonScreen receives the state flow, the looseStateFlow events and sendAction, and the
    // content lambda routes the sheet's actions to the same sendAction.
    CommonScreen(
        modifier = Modifier.fillMaxWidth(),
        navController = navController,
        uiState = viewModel.uiState.collectAsStateWithLifecycle(),
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
        fillParent = false,
        backgroundColor = Bit24Theme.currentColorSystem.backgroundSheet,
    ) { state ->
        RatingBottomSheet(
            model = state,
            onAction = viewModel::sendAction
        )
    }
}
