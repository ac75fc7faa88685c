/*
 * Renders the support bottom sheet once a model exists. A remembered sheet state is driven by the
 * model's supportSheetValue, so the Expand and Collapse actions in the view model decide whether
 * the sheet opens. Dismissing the sheet goes through ScreenStateProvider with index 0, and the
 * content is built with the context, the view model and the scope.
 */
package com.cytario.authorization.presentation.manual_authorization

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.dokar.sheets.rememberBottomSheetState
import kotlinx.coroutines.CoroutineScope

class SupportSheetLambda(
    private val context: Context,
    private val viewModel: ManualAuthorizationScreenViewModel,
    private val scope: CoroutineScope
) {

    @Composable
    operator fun invoke(
        uiModel: ManualAuthorizationScreenUiModel?,
        snackbarHostState: SnackbarHostState
    ) {
        if (uiModel != null) {
            // The sheet state is remembered, so it survives recomposition and is only brought in
            // line with the model by the effect below.
            val bottomSheetState = rememberBottomSheetState()
            // Keyed on the sheet value, this effect reruns only when that value changes, and any
            // sync still running from the previous value is cancelled.
            LaunchedEffect(uiModel.supportSheetValue) {
                syncSupportSheet(uiModel, bottomSheetState)
            }
            Bit24ProBottomSheet(
                state = bottomSheetState,
                onDismiss = ScreenStateProvider(viewModel, 0),
                content = SupportSheetContent(context, viewModel, scope)
            )
        }
    }
}
