/*
 * Draws the OTP entry content only once a model exists. It pairs the model with the sentTo given
 * at construction and routes UI actions to the view model's sendAction. While the model is null,
 * nothing is drawn.
 */
package com.cytario.auth.presentation.register.screen.enter_otp

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

class EnterOtpScreenContent(
    val sentTo: String,
    val viewModel: RegisterEnterOtpScreenViewModel
) {

    @Composable
    operator fun invoke(
      model: RegisterEnterOtpScreenUiModel?,
      snackbarHostState: SnackbarHostState
  ) {
      model?.let {
          RegisterEnterOtpContent(
              model = it,
              sentTo = sentTo,
              sendAction = viewModel::sendAction
          )
      }
    }

}
