/*
 * Builds the registration step where the user types the SMS code sent to their mobile number.
 * RegisterEnterOtpScreen collects the view model's UI state with lifecycle awareness and hands it,
 * with the one-off event flow and the action sink, to CommonScreen, which renders
 * RegisterEnterOtpContent for each model. The content is stateless: it reads only the model and
 * the number passed in, and every click or code edit goes back to the view model as a
 * RegisterEnterOtpScreenUiActions value. The back arrow and the edit-number button send the same
 * OnBackClicked action.
 */
package com.cytario.auth.presentation.register.screen.enter_otp

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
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
import com.cytario.auth.presentation.component.RegisterProgressLine
import com.cytario.auth.presentation.component.RegisterTopBar
import com.cytario.core.domain.asString
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProOTP
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.component.annotatedText
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.util.common.ext.isNonBlankText
import ir.myter.bit24.R

/**
 * Route-level entry point: the view model comes from Hilt by default, so a caller or test can pass
 * its own instance instead, and mobile is only displayed here, not stored.
 */
@Composable
fun RegisterEnterOtpScreen(
    navController: NavHostController,
    mobile: String,
    viewModel: RegisterEnterOtpScreenViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // Collection pauses while the lifecycle is below started, so state changes made in the
    // background reach the UI only when it is visible again.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    // CommonScreen receives both the state and looseStateFlow, so persistent UI state and one-shot
    // events travel through separate channels of the same view model.
    CommonScreen(
        navController = navController,
        uiState = uiState,
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
        topBar = {
            RegisterTopBar(
                onBackClick = { viewModel.sendAction(RegisterEnterOtpScreenUiActions.OnBackClicked) },
                onSupportClick = EnterOtpDispatcher(0, viewModel, context)
            )
        },
        content = { uiModel ->
            RegisterEnterOtpContent(uiModel, mobile, viewModel::sendAction)
        }
    )
}

/**
 * Takes plain values and a callback rather than the view model, so it can be previewed or tested
 * with a hand-built model.
 */
@Composable
fun RegisterEnterOtpContent(
    model: RegisterEnterOtpScreenUiModel,
    sentTo: String,
    onAction: (RegisterEnterOtpScreenUiActions) -> Unit
) {
    val timer = model.timerViewState
    // The colour fades between the two targets instead of jumping when the timer state changes.
    val timerColor by animateColorAsState(
        label = "timer:AnimatedTextColor",
        targetValue = when {
            // Greyed out while the resend request is loading or a countdown is showing, and
            // accent-coloured once the timer text is null or blank and a new code can be asked
            // for.
            timer.timerState is ViewState.Loading ||
                    timer.timerText.isNonBlankText() -> Bit24Theme.currentColorSystem.textDisabled

            else -> Bit24Theme.currentColorSystem.textAccent
        }
    )
    val d = currentProDimensions
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = d.spacingXLarge)
    ) {

        Spacer(Modifier.height(d.spacingLarge))

        // Progress value 1 marks this screen's position in the registration progress line.
        RegisterProgressLine(progress = 1)

        Spacer(Modifier.height(d.spacingXLarge))
        plainText(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.confirmMobile),
            style = currentTypography.title,
            color = Bit24Theme.currentColorSystem.textPrimary
        )

        Spacer(Modifier.height(d.spacingSmall))
        annotatedText(
            modifier = Modifier.fillMaxWidth(),
            text = buildAnnotatedString {
                // The same body font size, weight and family are reused in all three spans, so
                // only the colour differs across the message.
                val textStyle = currentTypography.body
                stringResource(R.string.register_sms_with_placeholder)
                    .format(sentTo).let { message ->
                        val index = message.indexOf(sentTo)
                        // End of the number, exclusive. Continuing the example, 13 + 4 = 17, so
                        // the spans cover [0,13), [13,17) and [17,end].
                        val newLineIndex = index + sentTo.length
                        withStyle(
                            SpanStyle(
                                color = Bit24Theme.currentColorSystem.textSecondary,
                                fontSize = textStyle.fontSize,
                                fontWeight = textStyle.fontWeight,
                                fontFamily = textStyle.fontFamily
                            )
                        ) { append(message.substring(0 until index)) }
                        // Only the number itself is drawn in the primary colour, so it stands out
                        // from the secondary-coloured text around it.
                        withStyle(
                            SpanStyle(
                                color = Bit24Theme.currentColorSystem.textPrimary,
                                fontSize = textStyle.fontSize,
                                fontWeight = textStyle.fontWeight,
                                fontFamily = textStyle.fontFamily
                            )
                        ) { append(message.substring(index until newLineIndex)) }
                        // The inclusive range up to lastIndex takes the rest of the message. When
                        // the number ends the text, this range is empty and the span adds nothing.
                        withStyle(
                            SpanStyle(
                                color = Bit24Theme.currentColorSystem.textSecondary,
                                fontSize = textStyle.fontSize,
                                fontWeight = textStyle.fontWeight,
                                fontFamily = textStyle.fontFamily
                            )
                        ) { append(message.substring(newLineIndex..message.lastIndex)) }
                    }
            }
        )
        Spacer(Modifier.height(d.spacingSmall))
        // Editing the number reuses OnBackClicked, so it leads wherever the top-bar back action
        // leads. Because remember is keyed on onAction, the click lambda is rebuilt only when the
        // callback changes.
        Bit24ProNewButton(
            modifier = Modifier.align(Alignment.End),
            size = ButtonSize.Small,
            type = ButtonType.TextButton(),
            iconRes = R.drawable.ic_edit,
            iconTint = Bit24Theme.currentColorSystem.iconAccent,
            text = stringResource(R.string.editNumber),
            textStyle = currentTypography.buttonSmall,
            textColor = Bit24Theme.currentColorSystem.textAccent,
            onClick = remember(onAction) {
                { onAction(RegisterEnterOtpScreenUiActions.OnBackClicked) }
            }
        )
        Spacer(Modifier.height(d.spacingXLarge))

        // When the model has no description, the field receives an empty error string. Each code
        // change is sent as OnOtpChanged with the full current code, so the model's otp stays in
        // step with what is typed.
        Bit24ProOTP(
            modifier = Modifier
                .fillMaxWidth(),

            code = model.otp,
            isReadOnly = model.isOTPFieldDisabled,
            error = model.description?.let { it.asString() } ?: "",
            handleExceptionFun = { },
            onCodeEntered = remember(onAction) {
                { otp: String -> onAction(RegisterEnterOtpScreenUiActions.OnOtpChanged(otp)) }
            }
        )
        Spacer(Modifier.height(d.spacingMedium))
        Bit24ProNewButton(
            modifier = Modifier.align(Alignment.End),
            size = ButtonSize.Small,
            type = ButtonType.TextButton(),
            // the resend icon is shown only while no countdown text is present
            iconRes = if (timer.timerText.isNullOrBlank()) R.drawable.resend else null,
            iconTint = Bit24Theme.currentColorSystem.iconAccent,
            text = timer.timerText?.let { remainTime ->
                buildAnnotatedString {
                    // While a countdown is running, the label is the remaining time, a space and
                    // the timer suffix string. For example, "01:30" gives "01:30 " followed by
                    // that suffix.
                    append(remainTime)
                    append(" ")
                    append(stringResource(R.string.timerTextWithPlaceholder))
                }.text
            } ?: stringResource(R.string.newOtpCodeRequest),
            loadingColor = Bit24Theme.currentColorSystem.progressAccent,
            viewState = timer.timerState,
            textStyle = currentTypography.buttonSmall,
            textColor = timerColor,

            onClick = remember(model, onAction) {
                // Keyed on model as well as onAction, so the click handler is recreated whenever a
                // new UI model arrives and never acts on a stale one.
                EnterOtpDispatcher(1, model, onAction)
            }
        )
        Spacer(modifier = Modifier.height(d.spacingLarge))
        // Confirm only sends ConfirmOTPCode and carries no code, so the code that is checked is
        // whatever the view model last received through OnOtpChanged. The button's loading state
        // comes from buttonViewState.
        Bit24ProNewButton(
            modifier = Modifier.fillMaxWidth(),

            size = ButtonSize.Large,
            type = ButtonType.Fill(Bit24Theme.currentColorSystem.primary),
            textRes = R.string.confirm,
            loadingColor = Bit24Theme.currentColorSystem.progressOnPrimary,
            viewState = model.buttonViewState,
            textStyle = currentTypography.buttonLarge,
            textColor = Bit24Theme.currentColorSystem.textOnPrimary,
            onClick = remember(onAction) {
                { onAction(RegisterEnterOtpScreenUiActions.ConfirmOTPCode) }
            }
        )
        Spacer(Modifier.height(d.spacingXLarge))
    }

}
