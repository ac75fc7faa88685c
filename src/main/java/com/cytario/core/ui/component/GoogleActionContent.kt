/*
 * Builds a two-code verification form inside a column: a prompt naming the mobile number, an SMS
 * code field, a resend timer, an authenticator code field, an optional ticket link and a row of
 * buttons. The caller owns every value shown here and must pass the new text back as smsOtp or
 * googleOtp before a field can change, since typed text only leaves through the callbacks. Both
 * code fields take their view state from the confirm button's state. The keyboard's Done action on
 * the second field and the confirm button both call onVerifyCode.
 */
package com.cytario.core.ui.component

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.withStyle
import com.cytario.core.ui.model.TimerViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

@SuppressLint("UnrememberedMutableState")
@Composable
fun ColumnScope.GoogleActionContent(
    mobile: String,
    smsOtp: String,
    googleOtp: String,
    buttonState: ViewState,
    showPrevious: Boolean,
    infoType: InfoType?,
    timerViewState: TimerViewState,
    showSendTicket: Boolean,
    secondaryInfoType: InfoType?,
    onEnteredSmsOtp: (String) -> Unit,
    onEnteredGoogleOtp: (String) -> Unit,
    resendSmsOtp: () -> Unit,
    navigateToSendTicket: () -> Unit,
    onPrevious: () -> Unit = {},
    onVerifyCode: () -> Unit,

    ) {
    // Accepts optional digits, at most one dot, then optional digits. For example, "123456" and
    // "12.3" pass, while "1a" and "1.2.3" fail. The empty string also matches, so clearing a field
    // still reaches the callback.
    val regex: Regex = remember { Regex("^\\d*\\.?\\d*\$") }
    val focusManager = LocalFocusManager.current
    // State shown by both OTP fields, derived from the button state
    val textFieldState by remember(buttonState) { derivedStateOf { buttonState } }
    // Joins the prompt string, a space, the mobile number in its own textPrimary span, another
    // space and the two-factor prompt. An empty mobile leaves only the two spaces between the
    // prompts.
    val annotatedString = buildAnnotatedString {
        append(stringResource(R.string.dearUserPleaseEnterTheCodeSent))
        append(" ")
        withStyle(style = SpanStyle(color = Bit24Theme.currentColorSystem.textPrimary)) {
            append(mobile)
        }
        append(" ")
        append(stringResource(R.string.enterTwoFaCode))
    }
    annotatedText(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = currentProDimensions.contentPadding),
        text = annotatedString,
        style = currentTypography.bodyText,
        color = Bit24Theme.currentColorSystem.textPrimary,
    )
    Spacer(modifier = Modifier.height(currentProDimensions.titleBottomSpacing))
    // This is the SMS code field, capped at 6 characters. Its Next action moves focus downward,
    // and the timer below cannot take focus, so it is not a stop on the way.
    Bit24ProNewTextField(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = currentProDimensions.contentPadding),
        text = smsOtp,
        labelRes = R.string.smsConfirmationCode,
        infoType = infoType,
        maxLength = 6,
        keyboardType = KeyboardType.Number,
        keyboardActions = KeyboardActions(
            onNext = { focusManager.moveFocus(FocusDirection.Down) }
        ),
        imeAction = ImeAction.Next,
        viewState = textFieldState,
        onValueChanged = {
            if (regex.matches(it)) {
                // Only text that matches the regex is forwarded. Rejected input such as "12a"
                // produces no callback, so the field keeps showing whatever smsOtp the caller last
                // passed.
                onEnteredSmsOtp(it)
            }
        }
    )
    Spacer(modifier = Modifier.height(currentProDimensions.itemSpacing))
    // The resend timer sits at the end edge and calls resendSmsOtp when tapped. Whether a tap is
    // allowed depends on the Bit24ProTimerItem code and the timerViewState passed in.
    Bit24ProTimerItem(
        modifier = Modifier
            .align(Alignment.End)
            .padding(horizontal = currentProDimensions.contentPadding)
            .focusProperties { canFocus = false },
        viewState = timerViewState,
        onTimerClicked = resendSmsOtp
    )
    Spacer(modifier = Modifier.height(currentProDimensions.contentPadding))
    // This is the authenticator code field. It shows secondaryInfoType instead of infoType, so
    // each field can carry its own message, and its Done action submits like the confirm button.
    Bit24ProNewTextField(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = currentProDimensions.contentPadding),
        text = googleOtp,
        labelRes = R.string.googleAuthenticatorConfirmationCode,
        infoType = secondaryInfoType,
        maxLength = 6,
        keyboardType = KeyboardType.Number,
        keyboardActions = KeyboardActions(
            onDone = { onVerifyCode() }
        ),
        imeAction = ImeAction.Done,
        viewState = textFieldState,
        onValueChanged = {
            if (regex.matches(it)) {
                // This applies the same filter as the SMS field, so input that does not match
                // leaves googleOtp unchanged.
                onEnteredGoogleOtp(it)
            }
        }
    )
    Spacer(modifier = Modifier.height(currentProDimensions.fieldBottomSpacing))
    // The ticket link and the spacer below it appear together, only while showSendTicket is true.
    if (showSendTicket) {
        ClickableItem(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(horizontal = currentProDimensions.contentPadding),
            onClick = navigateToSendTicket
        ) {
            Bit24ProText(text = R.string.sendTicket, color = Bit24Theme.currentColorSystem.textBrand)
        }
        Spacer(modifier = Modifier.height(currentProDimensions.linkBottomSpacing))

    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = currentProDimensions.contentPadding),
        horizontalArrangement = Arrangement.spacedBy(
            currentProDimensions.itemSpacing
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each button gets weight 1. With showPrevious true, the confirm and previous buttons
        // split the row equally after itemSpacing. Otherwise the confirm button fills the row.
        // Only this button receives buttonState.
        Bit24ProNewButton(
            modifier = Modifier.weight(1F),
            size = ButtonSize.Large,
            text = R.string.confirmCode,
            viewState = buttonState,
            contentColor = Bit24Theme.currentColorSystem.buttonText,
            onClick = onVerifyCode
        )
        if (showPrevious) {
            // No viewState is passed here, so this button uses its default whatever buttonState
            // is.
            Bit24ProNewButton(
                modifier = Modifier.weight(1F),
                size = ButtonSize.Large,
                type = ButtonType.Fill(Bit24Theme.currentColorSystem.buttonSecondary),
                text = R.string.previous_,
                contentColor = Bit24Theme.currentColorSystem.textPrimary,
                onClick = onPrevious
            )
        }
    }
}
