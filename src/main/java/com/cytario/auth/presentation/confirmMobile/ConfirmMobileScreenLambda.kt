package com.cytario.auth.presentation.confirmMobile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Untracked composable lambda singleton for the confirm-mobile screen.
 * The key identifies this lambda to the Compose runtime across recompositions.
 */
val confirmMobileScreenLambda = composableLambdaInstance(
	key = -1426948694,
	tracked = false
) @Composable {
	ConfirmMobileScreen()
}
