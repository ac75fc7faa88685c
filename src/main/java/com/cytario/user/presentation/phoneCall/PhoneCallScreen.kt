/*
 * Builds the support phone-call request screen. PhoneCallScreen wires the Hilt view model into
 * CommonScreen: its ui state, its loose-state events, its sendAction, and a toolbar whose dismiss
 * sends NavigateBack. PhoneCallContent lays out the user's mobile, the day row, the hour row and
 * the submit button. Each of these talks back only through onUiAction, so every change of
 * selection and every request passes through the view model and comes back as a new model.
 */
package com.cytario.user.presentation.phoneCall

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.Bit24ProToolbar
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ProChip
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import ir.myter.bit24.R

/**
 * Asking support to call: the days support can call on, then the free hours of the chosen day,
 * and the request for a call to the user's mobile.
 */
@Composable
internal fun PhoneCallScreen(viewModel: PhoneCallScreenViewModel = hiltViewModel()) {
    // Created once per view model instance and reused across recompositions; it is invoked with
    // each ui model that CommonScreen supplies.
    val content = remember(viewModel) { PhoneCallScreenContent(viewModel) }
    // Remembered so the same host state survives recomposition and is handed to every content
    // call.
    val snackbarHostState = remember { SnackbarHostState() }
    CommonScreen(
        navController = LocalNavController.current,
        uiState = viewModel.uiState.collectAsStateWithLifecycle(),
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
        topBar = {
            Bit24ProToolbar(
                titleResId = R.string.chooseDateAndTimeOfPhoneCall,
                onDismiss = { viewModel.sendAction(PhoneCallScreenUiActions.NavigateBack) }
            )
        },
        content = { uiModel -> content(uiModel, snackbarHostState) },
    )
}

/**
 * Holds no state: everything shown comes from uiModel, and every input is forwarded to onUiAction.
 */
@Composable
internal fun PhoneCallContent(
    uiModel: PhoneCallScreenUiModel,
    onUiAction: (PhoneCallScreenUiActions) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(vertical = currentProDimensions.verticalPadding),
        verticalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
    ) {
        // The mobile number is shown in the secondary text color above the day row.
        Bit24ProText(
            modifier = Modifier.padding(horizontal = currentProDimensions.horizontalPadding),
            text = uiModel.userMobile,
            color = Bit24Theme.currentColorSystem.textSecondary,
        )
        DateSelector(model = uiModel, onSelect = onUiAction)
        // This heading sits between the day row and the hour row.
        Bit24ProText(
            modifier = Modifier.padding(horizontal = currentProDimensions.horizontalPadding),
            text = R.string.chooseATimeToCall,
        )
        TimeSelector(model = uiModel, onSelect = onUiAction)
        // The button's look comes from uiModel.buttonViewState. A click always sends
        // SubmitPhoneCallRequest, so any check of the chosen day and hour is left to whatever
        // handles that action.
        Bit24ProNewButton(
            modifier = Modifier.fillMaxWidth().padding(horizontal = currentProDimensions.horizontalPadding),
            size = ButtonSize.Large,
            text = R.string.callSupport,
            state = uiModel.buttonViewState,
            onClick = { onUiAction(PhoneCallScreenUiActions.SubmitPhoneCallRequest) },
        )
    }
}

/** One day or hour to choose: shown selected or not; a full one can't be chosen. */
@Composable
internal fun SelectableOption(text: String, selected: Boolean, enabled: Boolean, onClick: () -> Unit) =
    ProChip(title = text, enabled = selected, onClicked = { if (enabled) onClick() })
