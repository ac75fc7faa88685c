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
import com.cytario.core.ui.component.TextFieldSize2
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.component.textFieldProperties
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.dimens
import com.cytario.core.ui.theme.typography
import com.cytario.util.common.ext.isNotNullOrEmpty
import ir.myter.bit24.R

/**
 * A bottom sheet with a two-step flow: enter an email, then verify the code sent to it. All user
 * input goes through viewModel.sendAction.
 */
@Composable
fun AddEmailBottomSheet(
   viewModel: AddEmailBottomSheetViewModel = hiltViewModel()
) {
   val navController = LocalNavController.current
   val uiState = viewModel.uiState.collectAsStateWithLifecycle()

   CommonScreen(
      navController = navController,
      uiState = uiState,
      uiEvent = viewModel.uiEvent,
      sendAction = viewModel::sendAction,
      isScrollable = false,
      containerColor = Bit24Theme.colors.bottomSheetBackground,
      backgroundColor = Bit24Theme.colors.bottomSheetBackground,
      isBottomSheet = true,
      toolbar = { AddEmailSheetToolbar(viewModel) },
      content = {
         val state by viewModel.uiState.collectAsStateWithLifecycle()
         AddEmailContent(state = state, sendAction = viewModel::sendAction)
      },
      bottomBar = { },
   )
}

@Composable
fun AddEmailContent(
   state: AddEmailBottomSheetUiModel,
   sendAction: (AddEmailBottomSheetUiActions) -> Unit,
) {
   // Crossfade keys on step, so moving between EMAIL and OTP fades one form into the other. The
   // when has no else, so every AddEmailStep value must map to a form here.
   Crossfade(targetState = state.step) {
      when (it) {
         AddEmailStep.EMAIL -> EmailInputForm(state, sendAction)
         AddEmailStep.OTP -> OtpVerificationForm(state, sendAction)
      }
   }
}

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

      val profile = textFieldProperties(TextFieldSize2.Large)
      // The keyboard Go action sends Submit, while the button below sends RequestOtp. These are
      // separate actions for the view model to handle.
      val keyboardAction = KeyboardActions(onGo = { sendAction(AddEmailBottomSheetUiActions.Submit) })

      Bit24ProNewTextField(
         modifier = Modifier.fillMaxWidth(),
         textDirection = TextDirection.Rtl,
         value = state.email,
         placeholder = R.string.enterEmail,
         viewState = state.emailViewState,
         infoType = state.emailInfoType,
         profile = profile,
         keyboardActions = keyboardAction,
         keyboardType = KeyboardType.Email,
         imeAction = ImeAction.Go,
         onValueChange = { sendAction(AddEmailBottomSheetUiActions.EmailChanged(it)) },
      )

      Spacer(modifier = Modifier.height(dimens.spaceXLarge))

      // This button and the confirm button in the OTP form both read buttonViewState, so they
      // share loading and disabled states.
      Bit24ProNewButton(
         modifier = Modifier.fillMaxWidth(),
         size = ButtonSize.Large,
         type = ButtonType.Fill(Bit24Theme.colors.buttonPrimary),
         textRes = R.string.getCode,
         loadingColor = Bit24Theme.colors.progressOnPrimary,
         viewState = state.buttonViewState,
         textStyle = typography.buttonLarge,
         textColor = Bit24Theme.colors.onPrimary,
         action = { sendAction(AddEmailBottomSheetUiActions.RequestOtp) },
      )

      Spacer(modifier = Modifier.height(dimens.spaceXLarge))

   }
}

@Composable
fun OtpVerificationForm(
   state: AddEmailBottomSheetUiModel,
   sendAction: (AddEmailBottomSheetUiActions) -> Unit,
) {
   val timerState = state.timer

   // The colour is disabled while the timer is loading or still counting down, and primary once
   // remainingTime is null or empty. animateColorAsState fades between the two, so the change is
   // not abrupt.
   val timerMessageColor by animateColorAsState(
      if (timerState.viewState is ViewState.Loading || timerState.remainingTime.isNotNullOrEmpty()) Bit24Theme.colors.textDisabled else Bit24Theme.colors.primary,
      label = "timer:AnimatedTextColor"
   )

   Column(
      modifier = Modifier
         .fillMaxWidth()
         .padding(horizontal = dimens.screenHorizontalPadding),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.CenterHorizontally
   ) {

      Bit24ProText(
         modifier = Modifier.fillMaxWidth(),
         text = stringResource(R.string.enterCodeSentToEmail_, state.email),
         style = typography.bodyMedium,
         color = Bit24Theme.colors.textPrimary,
      )

      Spacer(modifier = Modifier.height(dimens.spaceSmall))

      // Null when no countdown is running, so the button below falls back to its request text.
      // Otherwise the remaining time comes first, then a space, then the timer label, e.g. "01:30
      // " followed by the label.
      val timerText = timerState.remainingTime?.let { remainingTime ->
         buildAnnotatedString {
            append(remainingTime)
            append(" ")
            append(stringResource(R.string.timerTextWithPlaceholder))
         }.text
      }

      // Resend button: while remainingTime is non-blank the countdown text is shown with no icon;
      // once it is null or blank the resend icon appears. A null remainingTime falls back to the
      // request text.
      Bit24ProNewButton(
         modifier = Modifier.align(Alignment.End),
         size = ButtonSize.Small,
         type = ButtonType.TextButton(),
         icon = if (timerState.remainingTime.isNullOrBlank()) R.drawable.resend else null,
         iconColor = Bit24Theme.colors.iconPrimary,
         // Both branches show the same request text.
         text = timerText ?: if (timerState.isFinished) stringResource(R.string.newOtpCodeRequest) else stringResource(R.string.newOtpCodeRequest),
         textStyle = typography.buttonSmall,
         viewState = timerState.viewState,
         loadingColor = Bit24Theme.colors.progressPrimary,
         textColor = timerMessageColor,
         action = { sendAction(AddEmailBottomSheetUiActions.ResendOtp(state.email)) },
      )

      Spacer(modifier = Modifier.height(dimens.spaceLarge))

      // onOtpChange ignores typed digits, so the field only shows state.otp. The code reaches the
      // view model only through onComplete as VerifyOtp. A null otpMessage shows as an empty info
      // line.
      Bit24ProOTP(
         modifier = Modifier.fillMaxWidth(),
         otp = state.otp,
         onOtpChange = { },
         onComplete = { sendAction(AddEmailBottomSheetUiActions.VerifyOtp(it)) },
         infoMessage = state.otpMessage?.asString() ?: "",
         errorState = state.buttonViewState != ViewState.Content
      )

      Spacer(modifier = Modifier.height(dimens.spaceLarge))

      Bit24ProNewButton(
         modifier = Modifier.fillMaxWidth(),
         size = ButtonSize.Large,
         type = ButtonType.Fill(Bit24Theme.colors.buttonPrimary),
         textRes = R.string.acceptAndContinue,
         loadingColor = Bit24Theme.colors.progressOnPrimary,
         viewState = state.buttonViewState,
         textStyle = typography.buttonLarge,
         textColor = Bit24Theme.colors.onPrimary,
         action = { sendAction(AddEmailBottomSheetUiActions.Confirm) },
      )

      Spacer(modifier = Modifier.height(dimens.spaceXLarge))

   }
}
