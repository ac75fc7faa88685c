/*
 * Shows the step of password recovery where the user types the one-time code texted to their
 * phone, and sends each user input upward as a ForgetPasswordConfirmOTPScreenUiActions value.
 * ForgetPasswordConfirmOTPScreen gets the view model from Hilt and hands it to CommonScreen,
 * together with the collected UI state, the event flow and a top bar. CommonScreen passes the
 * current ui model to ForgetPasswordConfirmOTPContent, which draws it. The content keeps no state
 * of its own beyond a color animation and the scroll position, so the view model decides what
 * changes on every action.
 */
package com.cytario.auth.presentation.forget_password.screen.confirm_otp

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController

import com.cytario.core.domain.asString
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.annotatedText
import com.cytario.auth.presentation.component.RegisterTopBar
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.Bit24ProOTP
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.dimensions
import com.cytario.core.ui.theme.typography

import ir.myter.bit24.R

/**
 * Builds the column from the current ui model alone, and reports taps and code edits through
 * onAction. Any state change must come back from the caller as a new model.
 */
@Composable
internal fun ForgetPasswordConfirmOTPContent(
    phoneNumber: String,
    model: ForgetPasswordConfirmOTPScreenUiModel,
    onAction: (ForgetPasswordConfirmOTPScreenUiActions) -> Unit
) {
    val timerState = model.timerViewState

    // The timer text is dimmed while loading or while the countdown is running
    val textColor =
        if (
            timerState.timerState is ViewState.Loading
            || !timerState.timerText.isNullOrBlank()
        ) {
            Bit24Theme.currentColorSystem.textDisabled
        } else
            Bit24Theme.currentColorSystem.textAccent
    // Animates between the disabled and accent colors, so the resend label fades instead of
    // jumping when the countdown ends or loading starts.
    val animatedColor = animateColorAsState(targetValue = textColor, label = "timer:AnimatedTextColor")

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(state = rememberScrollState())
            .padding(horizontal = dimensions().screenPadding),
        verticalArrangement = Arrangement.Top,
    ) {
        Spacer(modifier = Modifier.height(dimensions().titleTopSpace))
        Bit24ProText(
            text = stringResource(R.string.confirmMobile),
            color = Bit24Theme.currentColorSystem.textPrimary,
            style = typography().title,
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(modifier = Modifier.height(dimensions().mediumSpace))
        annotatedText(
            text = buildAnnotatedString {
                // The formatted reminder is split around the number so the number alone gets the
                // primary color. For a text like "Sent to %s" with "0912", remindText is "Sent to
                // 0912", startIndex is 8 and endIndex is 12. The split needs the number to appear
                // in the formatted text, and only its first occurrence is highlighted.
                val text = stringResource(id = R.string.register_sms_with_placeholder)
                val remindText = text.format(phoneNumber)
                val startIndex = remindText.indexOf(phoneNumber)
                val endIndex = remindText.indexOf(phoneNumber) + phoneNumber.length
                withStyle(SpanStyle(
                    color = Bit24Theme.currentColorSystem.textSecondary,
                    fontSize = typography().body.fontSize,
                    fontWeight = typography().body.fontWeight,
                    fontFamily = typography().body.fontFamily
                )) {
                    // The text before the number is set in the secondary color. The three spans
                    // share the body font size, weight and family, so only the color changes.
                    append(remindText.substring(0, startIndex))
                }
                withStyle(
                    SpanStyle(
                        color = Bit24Theme.currentColorSystem.textPrimary,
                        fontSize = typography().body.fontSize,
                        fontWeight = typography().body.fontWeight,
                        fontFamily = typography().body.fontFamily
                    )
                ) {
                    append(remindText.substring(startIndex, endIndex))
                }
                withStyle(SpanStyle(
                    color = Bit24Theme.currentColorSystem.textSecondary,
                    fontSize = typography().body.fontSize,
                    fontWeight = typography().body.fontWeight,
                    fontFamily = typography().body.fontFamily
                )) {
                    // The remainder after the number goes back to the secondary color and may be
                    // empty when the number ends the text.
                    append(remindText.substring(endIndex))
                }
            },
            modifier = Modifier.fillMaxWidth()

        )
        Spacer(modifier = Modifier.height(dimensions().mediumSpace))
        // Editing the number sends the same OnBackClicked action as the top bar's back button, so
        // both go through one path in the view model.
        Bit24ProNewButton(
            modifier = Modifier.align(Alignment.End),
            buttonSize = ButtonSize.Small,
            buttonType = ButtonType.TextButton(),
            iconRes = R.drawable.ic_edit,
            text = stringResource(R.string.editNumber),
            textStyle = typography().buttonSmall,
            textColor = Bit24Theme.currentColorSystem.textAccent,
            onClick = {
                onAction(
                    ForgetPasswordConfirmOTPScreenUiActions.OnBackClicked
                )
            }
        )
        Spacer(modifier = Modifier.height(dimensions().screenPadding))
        // The error line shows model.description resolved to text, or an empty string when there
        // is none. Every change to the code is sent as OnOtpChanged, and isReadOnly keeps the
        // field from accepting input while the model disables it.
        Bit24ProOTP(
            modifier = Modifier.fillMaxWidth(),
            code = model.otp,
            isReadOnly = model.isOTPFieldDisabled,
            error = model.description?.asString() ?: "",
            handleExceptionFun = {},
        ) { code ->
            onAction(
                ForgetPasswordConfirmOTPScreenUiActions.OnOtpChanged(code)
            )
        }

        Spacer(modifier = Modifier.height(dimensions().resendTopSpace))
        Bit24ProNewButton(
            modifier = Modifier.align(Alignment.End),
            buttonSize = ButtonSize.Small,
            buttonType = ButtonType.TextButton(),
            state = timerState.timerState,
            iconRes =
            if (timerState.timerText.isNullOrBlank()) R.drawable.resend else null,
            text = timerState.timerText
                ?.let { time ->
                    buildAnnotatedString {
                        append(time)
                        append(" ")
                        append(stringResource(R.string.timerTextWithPlaceholder))
                    }
                }?.text ?: stringResource(R.string.newOtpCodeRequest),
            textStyle = typography().buttonSmall,
            textColor = animatedColor.value,
            // A new code can be asked for once the countdown of the last one is over.
            onClick = requestVoiceOtp(model, onAction)
        )
        Spacer(modifier = Modifier.height(dimensions().confirmTopSpace))
        // The confirm button's loading or enabled look comes entirely from model.buttonViewState,
        // and a tap only sends ConfirmOTPCode, leaving validation to the view model.
        Bit24ProNewButton(
            buttonType = ButtonType.Fill(Bit24Theme.currentColorSystem.primary),
            buttonSize = ButtonSize.Large,
            state = model.buttonViewState,
            textStyle = typography().button,
            textColor = Bit24Theme.currentColorSystem.onPrimary,
            modifier = Modifier.fillMaxWidth(),
            textRes = R.string.confirm,
            onClick = { onAction(ForgetPasswordConfirmOTPScreenUiActions.ConfirmOTPCode) },
        )
        Spacer(modifier = Modifier.height(dimensions().screenPadding))
    }
}

/**
 * Connects the view model to the shared CommonScreen scaffold. The UI state is collected with the
 * lifecycle, so collection pauses while the screen is not at least started. The mobile argument is
 * passed straight through as the displayed phone number.
 */
@Composable
internal fun ForgetPasswordConfirmOTPScreen(
    navController: NavHostController,
    mobile: String,
    model: ForgetPasswordConfirmOTPScreenViewModel = hiltViewModel()
) {

    // The context is read during composition so that the support action can carry it, since the
    // view model has no composition of its own.
    val context = LocalContext.current

    // Both the top bar and the content send their actions to model.sendAction, so every user input
    // reaches the view model through a single entry point.
    CommonScreen(
        navController = navController,
        uiState = model.uiState.collectAsStateWithLifecycle(),
        events = model.looseStateFlow,
        onAction = model::sendAction,
        topBar = {
            RegisterTopBar(
                onBackClick = { model.sendAction(ForgetPasswordConfirmOTPScreenUiActions.OnBackClicked) },
                onSupportClick = { model.sendAction(ForgetPasswordConfirmOTPScreenUiActions.ShowSupportSheet(context)) }
            )
        },
        content = { uiModel ->
            ForgetPasswordConfirmOTPContent(
                phoneNumber = mobile,
                model = uiModel, onAction = model::sendAction
            )
        }
    )
}
