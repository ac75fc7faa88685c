/*
 * Shows a two-step bottom sheet for adding an email: the user enters an email and asks for a code,
 * then enters the code and confirms it. AddEmailBottomSheet collects the view model's UI state and
 * passes it to CommonScreen together with one sendAction callback, and CommonScreen draws the
 * toolbar and AddEmailContent. AddEmailContent switches between EmailInputForm and
 * OtpVerificationForm according to the state's currentStep. Taps and typed text go back to the
 * view model as AddEmailBottomSheetUiActions, either sent directly or through
 * AddEmailInputActionHandler, and the view model decides which step comes next.
 */
package com.cytario.reminder.presentation.component.bottom_sheet.add_email

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDirection
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.domain.asString
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProNewTextField
import com.cytario.core.ui.component.Bit24ProOTP
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.TextFieldSize
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.component.createTextFieldProperties
import com.cytario.core.ui.component.sheetToolbar
import com.cytario.core.ui.viewmodel.UiAction
import androidx.compose.runtime.remember
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.dimens
import com.cytario.core.ui.theme.typography
import ir.myter.bit24.R

/**
 * Entry point of the sheet, with the view model supplied by Hilt by default; it reads the nav
 * controller from the composition local and passes it on to CommonScreen.
 */
@Composable
fun AddEmailBottomSheet(
   viewModel: AddEmailBottomSheetViewModel = hiltViewModel()
) {
   val navController = LocalNavController.current
   // The state is collected with lifecycle awareness, so updates arrive only while the lifecycle
   // is at least started; CommonScreen gets the State object itself, not a snapshot of it.
   val uiState = viewModel.uiState.collectAsStateWithLifecycle()

   // remember keyed on the view model keeps a single lambda instance across recompositions, so the
   // toolbar and forms receive the same callback each time; it is rebuilt only if the view model
   // instance changes.
   val sendAction: (AddEmailBottomSheetUiActions) -> Unit = remember(viewModel) { { viewModel.sendAction(it) } }

   CommonScreen(
      navController = navController,
      uiState = uiState,
      events = viewModel.looseStateFlow,
      onAction = sendAction,
      fillParent = false,
      backgroundColor = Bit24Theme.colors.bottomSheetBackground,
      // The toolbar (AddEmailSheetToolbar's body): the step's title, the close button, and on the
      // code step the back button to the email.
      topBar = { model ->
         model?.let {
            sheetToolbar(
               titleRes = if (it.currentStep == AddEmailStep.RequestOTP) R.string.add_email else R.string.add_email_code,
               enabled = it.currentStep == AddEmailStep.VerifyOTP,
               titleColor = Bit24Theme.currentColorSystem.textPrimary,
               onCloseAction = { sendAction(AddEmailBottomSheetUiActions.Dismiss) },
               onLeft = { sendAction(AddEmailBottomSheetUiActions.GoBack) }
            )
         }
      },
      content = { state ->
         AddEmailContent(state = state, sendAction = sendAction)
      },
   )
}

/**
 * Chooses which form to show from state.currentStep and passes the same state and callback to both
 * forms.
 */
@Composable
fun AddEmailContent(
   state: AddEmailBottomSheetUiModel,
   sendAction: (AddEmailBottomSheetUiActions) -> Unit,
) {
   // Crossfade animates between the two forms when currentStep changes; the when covers RequestOTP
   // and VerifyOTP, so a new step needs its own branch here.
   Crossfade(targetState = state.currentStep) {
      when (it) {
         AddEmailStep.RequestOTP -> EmailInputForm(state, sendAction)
         AddEmailStep.VerifyOTP -> OtpVerificationForm(state, sendAction)
      }
   }
}

/**
 * First step: an email field and a button that sends OnRequestOTPClicked.
 */
@Composable
fun EmailInputForm(
   state: AddEmailBottomSheetUiModel,
   sendAction: (AddEmailBottomSheetUiActions) -> Unit,
) {
   Column(
      modifier = Modifier
         .fillMaxWidth()
         .padding(horizontal = dimens.screenHorizontalPadding),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally
   ) {

      val profile = createTextFieldProperties(TextFieldSize.Large)
      // The keyboard Go action and the button below both ask for the code.
      val keyboardAction = KeyboardActions(onGo = { AddEmailInputActionHandler(0, onAction(sendAction))(Unit) })

      // On each text change, a handler built with 1 and the onAction adapter is invoked with the
      // new text, so the view model receives every edit; the field shows whatever state.email
      // holds.
      Bit24ProNewTextField(
         modifier = Modifier.fillMaxWidth(),
         text = state.email,
         labelRes = R.string.enterEmail,
         viewState = state.emailTextFieldViewState,
         infoType = state.emailInfoType,
         properties = profile,
         keyboardActions = keyboardAction,
         keyboardType = KeyboardType.Email,
         imeAction = ImeAction.Go,
         onValueChanged = { AddEmailInputActionHandler(1, onAction(sendAction))(it) },
      )

      Spacer(modifier = Modifier.height(dimens.spaceXLarge))

      // This button uses state.buttonViewState, the same value the confirm button uses on the code
      // step.
      Bit24ProNewButton(
         modifier = Modifier.fillMaxWidth(),
         size = ButtonSize.Large,
         type = ButtonType.Fill(Bit24Theme.colors.buttonPrimary),
         textRes = R.string.getCode,
         viewState = state.buttonViewState,
         textColor = Bit24Theme.colors.onPrimary,
         onClick = { sendAction(AddEmailBottomSheetUiActions.OnRequestOTPClicked) },
      )

      Spacer(modifier = Modifier.height(dimens.spaceXLarge))

   }
}

/**
 * Second step: the code prompt, the resend or countdown button, the code input and the confirm
 * button.
 */
@Composable
fun OtpVerificationForm(
   state: AddEmailBottomSheetUiModel,
   sendAction: (AddEmailBottomSheetUiActions) -> Unit,
) {
   val timerState = state.timerViewState

   // The colour is textDisabled while the timer is loading or a countdown text exists, and primary
   // otherwise; for example, timerText "00:45" gives disabled, while null with a non-loading state
   // gives primary. The change between them is animated.
   val timerMessageColor by animateColorAsState(
      if (timerState.timerState is ViewState.Loading || !timerState.timerText.isNullOrEmpty()) Bit24Theme.colors.textDisabled else Bit24Theme.colors.primary,
      label = "timer:AnimatedTextColor"
   )

   Column(
      modifier = Modifier
         .fillMaxWidth()
         .padding(horizontal = dimens.screenHorizontalPadding),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally
   ) {

      // The prompt repeats the address the user entered by filling state.email into the string
      // resource.
      Bit24ProText(
         modifier = Modifier.fillMaxWidth(),
         text = stringResource(R.string.enterCodeSentToEmail_, state.email),
         textStyle = Bit24Theme.currentTypography.bodyMedium,
         color = Bit24Theme.colors.textPrimary,
      )

      Spacer(modifier = Modifier.height(dimens.spaceSmall))

      // For a remaining time of "00:45", this gives "00:45 " followed by the timer resource text
      // as a plain String; when timerText is null the result is null, and the button falls back to
      // the request text.
      val timerText = timerState.timerText?.let { remainingTime ->
         buildAnnotatedString {
            append(remainingTime)
            append(" ")
            append(stringResource(R.string.timerTextWithPlaceholder))
         }.text
      }

      // The resend icon is shown only when timerText is null or blank, the same test that enables
      // the click below.
      Bit24ProNewButton(
         modifier = Modifier.align(Alignment.End),
         size = ButtonSize.Small,
         type = ButtonType.TextButton(),
         icon = if (timerState.timerText.isNullOrBlank()) R.drawable.resend else null,
         // Both branches show the same request text.
         text = timerText ?: if (timerState.timerStopped) stringResource(R.string.newOtpCodeRequest) else stringResource(R.string.newOtpCodeRequest),
         viewState = timerState.timerState,
         textColor = timerMessageColor,
         // A new code is asked for only once the countdown has run out.
         onClick = { if (timerState.timerText.isNullOrBlank()) sendAction(AddEmailBottomSheetUiActions.OnRequestOTPClicked) },
      )

      Spacer(modifier = Modifier.height(dimens.spaceLarge))

      // Each digit goes to the view model; a whole code is checked at once
      // (AddEmailInputActionHandler). A null otpDescription shows as an empty info line.
      Bit24ProOTP(
         modifier = Modifier.fillMaxWidth(),
         code = state.otp,
         autoSubmit = false,
         error = state.otpDescription?.asString() ?: "",
         isError = state.otpDescription != null,
         handleExceptionFun = {},
         onCodeEntered = { AddEmailInputActionHandler(2, onAction(sendAction))(it) }
      )

      Spacer(modifier = Modifier.height(dimens.spaceLarge))

      // Sends VerifyOTPClicked; the code being checked is the one already stored in state.otp
      // through onCodeEntered.
      Bit24ProNewButton(
         modifier = Modifier.fillMaxWidth(),
         size = ButtonSize.Large,
         type = ButtonType.Fill(Bit24Theme.colors.buttonPrimary),
         textRes = R.string.acceptAndContinue,
         viewState = state.buttonViewState,
         textColor = Bit24Theme.colors.onPrimary,
         onClick = { sendAction(AddEmailBottomSheetUiActions.VerifyOTPClicked) },
      )

      Spacer(modifier = Modifier.height(dimens.spaceXLarge))

   }
}

/** The sheet's actions as the input handlers send them (any UiAction; only the sheet's are sent). */
private fun onAction(sendAction: (AddEmailBottomSheetUiActions) -> Unit): (UiAction) -> Unit =
   { sendAction(it as AddEmailBottomSheetUiActions) }
