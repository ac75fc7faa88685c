/*
 * Renders the password bottom sheet for the Google two-factor page and opens it when the model
 * asks. A sheet state is remembered only while a model exists. An effect keyed on
 * showPasswordSheetForWithdraw expands the sheet when that flag turns true. The back button
 * collapses the sheet on the supplied scope and reports PasswordSheetBack through onAction.
 */
package com.cytario.security.presentation.pages.verify_google_two_fa

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.dokar.sheets.rememberBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class VerifyGoogleTwoFaBottomSheetLambda(
    private val onAction: (VerifyGoogleTwoFaAction) -> Unit,
    private val scope: CoroutineScope
) {
    @Composable
    operator fun invoke(model: VerifyGoogleTwoFaModel?, snackBarHostState: SnackbarHostState) {
        if (model != null) {
            val passwordSheetState = rememberBottomSheetState()
            // The effect reruns only when the flag changes, and a false or null flag leaves the
            // sheet as it is.
            LaunchedEffect(model.showPasswordSheetForWithdraw) {
                if (model.showPasswordSheetForWithdraw == true) passwordSheetState.expand()
            }
            Bit24ProBottomSheet(state = passwordSheetState) {
                // The collapse is launched without waiting, so PasswordSheetBack is dispatched
                // before the collapse is known to have finished.
                VerifyTwoFaPasswordBottomSheet(
                    onBackClick = {
                        scope.launch { passwordSheetState.collapse() }
                        onAction(PasswordSheetBack)
                    },
                    bottomSheetState = passwordSheetState,
                )
            }
        }
    }
}
