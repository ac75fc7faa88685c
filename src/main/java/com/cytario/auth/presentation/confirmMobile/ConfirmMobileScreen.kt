/*
 * Builds the mobile confirmation screen in Compose. The view model's UI state is collected with
 * lifecycle awareness and handed to CommonScreen, which draws the content and the top bar. Each
 * user gesture becomes a ConfirmMobileScreenUiActions value sent through the view model's
 * sendAction: back press, edit number, code entry, confirm tap and timer tap. The composables here
 * keep only the scroll position themselves. The destination in the UI model decides which optional
 * parts appear: the step bar, the top spacer, the edit-number button and the gap above the code
 * field.
 */
package com.cytario.auth.presentation.confirmMobile

import androidx.activity.compose.BackHandler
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.domain.model.auth.ConfirmMobileDestination
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProImage
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProOTP
import com.cytario.core.ui.component.Bit24ProToolbar
import com.cytario.core.ui.component.StepBar
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.Bit24ProTimerItem
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.component.annotatedText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.core.domain.asString
import ir.myter.bit24.R

/**
 * Both parameters have defaults: the navigation controller comes from the composition local and
 * the view model from Hilt. Callers normally pass neither, but a caller can supply its own
 * instances instead.
 */
@Composable
fun ConfirmMobileScreen(
    navController: NavHostController = LocalNavController.current,
    model: ConfirmMobileScreenViewModel = hiltViewModel(),
) {
    // Collection pauses while the lifecycle is below STARTED. The State holder itself, not its
    // current value, is passed on, so CommonScreen reads the latest value when it recomposes.
    val state = model.uiState.collectAsStateWithLifecycle()

    CommonScreen(
        navController = navController,
        uiState = state,
        events = model.looseStateFlow,
        onAction = model::sendAction,
        content = { uiModel -> ConfirmMobileScreenContent(uiModel, model::sendAction) },
        topBar = {
            ConfirmMobileTopSection(
                model.title,
                onBack = { model.sendAction(ConfirmMobileScreenUiActions.OnBackClicked) },
                model.stepCount,
                model.currentStep,
                model.destination
            )
        }
    )
}

@Composable
fun ConfirmMobileScreenContent(
    model: ConfirmMobileScreenUiModel,
    onAction: (ConfirmMobileScreenUiActions) -> Unit,
) {
    // The system back gesture sends the same OnBackClicked as the toolbar dismiss and the
    // edit-number button. The view model therefore decides in one place what going back means.
    BackHandler {
        onAction(ConfirmMobileScreenUiActions.OnBackClicked)
    }

    // The column scrolls, so the fixed-height image, code field and buttons stay reachable when
    // they exceed the screen height.
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
    ) {
        // The top spacer is dropped for ResetPassword. The top section also hides the step bar for
        // that destination.
        if (model.destination != ConfirmMobileDestination.ResetPassword) {
            Spacer(modifier = Modifier.height(currentProDimensions.contentTopSpacing))
        }
        Bit24ProText(
            modifier = Modifier
                .padding(horizontal = currentProDimensions.screenPadding)
                .fillMaxWidth(),
            text = R.string.confirmMobileNumber,
            style = currentTypography.title,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(currentProDimensions.screenPadding))

        Bit24ProImage(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(horizontal = currentProDimensions.screenPadding),
            resId = R.drawable.confirm_mobile
        )

        Spacer(modifier = Modifier.height(currentProDimensions.imageBottomSpacing))

        // The sentence is built as one annotated string so only the mobile number takes the
        // primary colour, with single spaces separating it from the two string resources. Calling
        // stringResource inside the builder works because the builder runs inline during
        // composition.
        val annotatedString = buildAnnotatedString {
            append(stringResource(R.string.codeSentToMobile))
            append(" ")
            withStyle(style = SpanStyle(color = Bit24Theme.currentColorSystem.primary)) {
                append(model.mobile)
            }
            append(" ")
            append(stringResource(R.string.enterTwoFaCode))
        }
        annotatedText(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = currentProDimensions.screenPadding),
            text = annotatedString,
            style = currentTypography.body,
            color = Bit24Theme.currentColorSystem.textSecondary,
            textAlign = TextAlign.Center
        )

        // The edit-number button is hidden for SecuritySettings. Everywhere else it sends
        // OnBackClicked, the same action as a back press.
        if (model.destination !is ConfirmMobileDestination.SecuritySettings) {
            Spacer(modifier = Modifier.height(currentProDimensions.itemSpacing))
            Bit24ProNewButton(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                size = ButtonSize.Small,
                type = ButtonType.TextButton(),
                textId = R.string.editNumber,
                textStyle = currentTypography.buttonSmall,
                textColor = Bit24Theme.currentColorSystem.primary,
                onClick = { onAction(ConfirmMobileScreenUiActions.OnBackClicked) }
            )
        }

        // SetNewPassword uses itemSpacing above the code field, and every other destination uses
        // otpTopSpacing.
        Spacer(
            modifier = Modifier.height(
                if (model.destination is ConfirmMobileDestination.SetNewPassword) currentProDimensions.itemSpacing
                else currentProDimensions.otpTopSpacing
            )
        )

        // A null description becomes an empty error string, so the code field shows no error text.
        // The field also turns read-only while buttonViewState is Loading, which stops the code
        // from changing while a verification is in progress.
        val descriptionValue = model.description?.asString() ?: ""
        // The code field and the confirm button both send VerifyMobile, one when input completes
        // and one on tap, so the view model receives that action from either path.
        Bit24ProOTP(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = currentProDimensions.screenPadding),
            code = model.otp,
            isReadOnly = model.buttonViewState == ViewState.Loading,
            onSubmit = { onAction(ConfirmMobileScreenUiActions.VerifyMobile) },
            error = descriptionValue,
            handleExceptionFun = {},
            onCodeEntered = OtpInputHandler(onAction)
        )

        Spacer(modifier = Modifier.height(currentProDimensions.timerTopSpacing))

        // Tapping the timer always sends SendSecuritySettingsOtp, whatever the destination. Its
        // appearance comes entirely from timerViewState in the UI model.
        Bit24ProTimerItem(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            viewState = model.timerViewState,
            onTimerClicked = { onAction(ConfirmMobileScreenUiActions.SendSecuritySettingsOtp) }
        )

        Spacer(modifier = Modifier.height(currentProDimensions.buttonTopSpacing))

        // The confirm button shows buttonViewState, the same value that locks the code field. Its
        // side padding goes through horizontalPadding rather than the modifier, so the button
        // itself spans the full width.
        Bit24ProNewButton(
            modifier = Modifier.fillMaxWidth(),
            size = ButtonSize.Large,
            type = ButtonType.Fill(Bit24Theme.currentColorSystem.buttonBackground),
            textId = R.string.confirmCode,
            horizontalPadding = currentProDimensions.screenPadding,
            viewState = model.buttonViewState,
            textStyle = currentTypography.buttonLarge,
            textColor = Bit24Theme.currentColorSystem.buttonText,
            onClick = { onAction(ConfirmMobileScreenUiActions.VerifyMobile) }
        )

        Spacer(modifier = Modifier.height(currentProDimensions.screenPadding))
    }
}

/**
 * The toolbar's dismiss calls onBack, which the screen maps to OnBackClicked. The step bar below
 * it is shown for every destination except ResetPassword and marks currentStep among stepCount
 * steps.
 */
@Composable
fun ConfirmMobileTopSection(
    title: Int?,
    onBack: () -> Unit,
    stepCount: Int,
    currentStep: Int,
    destination: ConfirmMobileDestination,
) {
    Column(
        modifier = Modifier
    ) {
        Bit24ProToolbar(titleResId = title, onDismiss = { onBack() })
        Spacer(modifier = Modifier.height(currentProDimensions.topBarBottomSpacing))
        // This uses the same equality check against ResetPassword as the content's top spacer, so
        // both parts drop together for that destination.
        if (destination != ConfirmMobileDestination.ResetPassword) {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.BottomCenter
            ) {
                StepBar(
                    modifier = Modifier.padding(horizontal = currentProDimensions.screenPadding),
                    count = stepCount,
                    activeIndex = currentStep
                )
            }
        }
    }
}
