/*
 * Renders the add-bank-card screen from a Hilt-provided view model. AddBankCardScreen collects the
 * view model's state and event flow and hands both to CommonScreen, which draws the toolbar and
 * the stateless Content. Content shows a title, a description, the card number field with grouped
 * display and a trailing bank logo, and a save button. Every user interaction is sent back as an
 * AddBankCardScreenUiActions value through model.sendAction, and the field text and button state
 * come from the resulting model.
 */
package com.cytario.bankCard.presentation.add_bank_card

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextDirection
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.ui.platform.testTag
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProNewTextField
import com.cytario.core.ui.component.Bit24ProToolbar
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.bankCard.presentation.creditCardNewFilter
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

/**
 * The uiState is collected with collectAsStateWithLifecycle, so collection pauses while the
 * lifecycle is below STARTED. The toolbar's dismiss and the content both report through the same
 * sendAction.
 */
@Suppress("ktlint:standard:function-naming")
@Composable
internal fun AddBankCardScreen(
    model: AddBankCardScreenViewModel = hiltViewModel(),
) {
    val toolbarBackground = Bit24Theme.currentColorSystem.background
    val navController = LocalNavController.current
    val uiState = model.uiState.collectAsStateWithLifecycle()
    val uiEvents = model.looseStateFlow

    CommonScreen(
        navController = navController,
        uiState = uiState,
        events = uiEvents,
        onAction = model::sendAction,
        topBar = {
            Bit24ProToolbar(
                modifier = Modifier.fillMaxWidth().background(toolbarBackground),
                onDismiss = { model.sendAction(AddBankCardScreenUiActions.OnBackClick) },
            )
        },
        content = @Suppress("ktlint:standard:function-naming")
        { uiState ->
            Content(
                model = uiState,
                onAction = model::sendAction,
            )
        },
    )
}

/**
 * Stateless body. It draws only from model and reports every input through onAction, so field text
 * and button state change only when a new model arrives.
 */
@Composable
fun Content(
    model: AddBankCardScreenUiModel,
    onAction: (AddBankCardScreenUiActions) -> Unit,
) {
    val localFocusManager = LocalFocusManager.current

    // One remembered FocusRequester is both attached to the card number field and used by the
    // effect below, so the request reaches that field.
    val focusRequester = remember { FocusRequester() }

    // Focus the card number field only on the first launch
    var shouldRequestFocus = remember { true }

    // Keyed on Unit, the effect starts once when Content enters the composition and is not
    // restarted by recomposition. It runs after the composition that attaches focusRequester to
    // the field.
    LaunchedEffect(Unit) {
        if (shouldRequestFocus) {
            shouldRequestFocus = false
            focusRequester.requestFocus()
        }
    }

    // Padding is applied after verticalScroll, so the padding scrolls together with the content.
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(currentProDimensions().screenPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        StyledText(
            modifier =
                Modifier
                    .fillMaxWidth(1f),
            text =
                stringResource(
                    id = R.string.addBankCardTitle,
                ),
            textStyle = currentTypography().title,
            color = Bit24Theme.currentColorSystem.textPrimary,
        )

        StyledText(
            modifier =
                Modifier
                    .padding(
                        top = currentProDimensions().spacingSmall,
                    ).fillMaxWidth(1f),
            text =
                stringResource(
                    id = R.string.addBankCardDescription_,
                ),
            textStyle = currentTypography().body,
            color = Bit24Theme.currentColorSystem.textSecondary,
        )

        Spacer(
            modifier = Modifier.height(currentProDimensions().spacingLarge),
        )

        // Remembered so the same transformation instance is kept across recompositions. It changes
        // only what is displayed, not model.cardNumber.
        val cardFilter: VisualTransformation =
            remember { VisualTransformation { creditCardNewFilter(it) } }
        Bit24ProNewTextField(
            modifier =
                Modifier
                    .focusRequester(focusRequester)
                    .testTag("addBankCard:number"),
            text = model.cardNumber,
            placeholderRes = R.string.cardNumber,
            infoType = model.cardError,
            trailingContent = { with(BankLogoContent(model)) { invoke() } },
            keyboardType = KeyboardType.Number,
            textDirection = TextDirection.Ltr,
            visualTransformation = cardFilter,
            onValueChanged =
                remember(
                    onAction,
                ) {
                    { cardNumber: String ->
                        onAction(AddBankCardScreenUiActions.OnCardNumberChanged(cardNumber))
                    }
                },
        )

        Bit24ProNewButton(
            modifier =
                Modifier
                    .padding(
                        top = currentProDimensions().spacingExtraLarge,
                    ).fillMaxWidth(1f)
                    .testTag("addBankCard:save"),
            buttonSize = ButtonSize.Large,
            buttonType = ButtonType.Fill(bgColor = Bit24Theme.currentColorSystem.primary),
            text = stringResource(id = R.string.saveCardNumber),
            textStyle = currentTypography().button,
            textColor = Bit24Theme.currentColorSystem.onPrimary,
            onClick =
                remember(
                    localFocusManager,
                    onAction,
                ) {
                    {
                        // Focus is cleared before the AddBankCard action is sent, so the card
                        // number field is no longer focused when saving starts.
                        localFocusManager.clearFocus()
                        onAction(AddBankCardScreenUiActions.AddBankCard)
                    }
                },
            state = model.buttonViewState,
        )
    }
}
