/*
 * Shows the result of an internal transfer: the amount with its symbol, the receiver's mobile and
 * the date, plus buttons for wallet history and home. InternalTransferResultScreen gets the Hilt
 * view model, collects its sticky UiState with lifecycle awareness and hands that state, the loose
 * event flow and sendAction to the content composable. InternalTransferResultContent depends only
 * on a State, a Flow and a callback, not on the view model. Button taps become actions sent to the
 * view model, which answers with loose navigation states.
 */
package com.cytario.internalTransfer.presentation.internal_transfer_result

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.Bit24ProToolbar
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.core.ui.viewmodel.UiState
import ir.myter.bit24.R
import androidx.compose.runtime.State
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.viewmodel.LooseState
import kotlinx.coroutines.flow.Flow

@Composable
fun InternalTransferResultScreen(
    model: InternalTransferResultViewModel = hiltViewModel()
) {
    val navController = LocalNavController.current
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so the
    // sticky state is not updated in the background.
    val uiState = model.uiState.collectAsStateWithLifecycle()
    // The loose flow is handed on uncollected, unlike the sticky state, so one-off events are not
    // kept as Compose State here.
    val uiLooseStateFlow = model.looseStateFlow

    InternalTransferResultContent(
        navController = navController,
        uiStickyState = uiState,
        uiLooseStateFlow = uiLooseStateFlow,
        sendAction = model::sendAction
    )
}

/**
 * navController is nullable, so this composable can be called without a NavHost; it only forwards
 * the controller to CommonScreen.
 */
@Composable
fun InternalTransferResultContent(
    navController: NavHostController?,
    uiStickyState: State<UiState<InternalTransferResultScreenUiModel>>,
    uiLooseStateFlow: Flow<LooseState<InternalTransferResultScreenUiModel>>,
    sendAction: (InternalTransferResultScreenUiActions) -> Unit
) {

    // The transfer's receiver, amount and time, then home or the wallet history.
    CommonScreen(
        navController = navController,
        uiState = uiStickyState,
        events = uiLooseStateFlow,
        onAction = sendAction,
        topBar = { Bit24ProToolbar(titleResId = R.string.internal_transfer) },
        bottomBar = {
            Column(Modifier.fillMaxWidth().padding(currentProDimensions.horizontalPadding), verticalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing)) {
                // The buttons don't navigate themselves: they send actions, and the view model
                // chooses the route and back-stack handling.
                Bit24ProNewButton(modifier = Modifier.fillMaxWidth(), text = R.string.walletHistory) { sendAction(InternalTransferResultScreenUiActions.NavigateToWalletHistory) }
                Bit24ProNewButton(modifier = Modifier.fillMaxWidth(), text = R.string.backBackToHome) { sendAction(InternalTransferResultScreenUiActions.NavigateToHome) }
            }
        },
    ) { uiModel ->
        Column(Modifier.fillMaxWidth().padding(currentProDimensions.horizontalPadding), verticalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing)) {
            // The value and symbol are joined with one space: value "1500" and symbol "USDT" give
            // "1500 USDT". No formatting is applied.
            Bit24ProText(text = "${uiModel.value} ${uiModel.symbol}", style = currentTypography.title4)
            Bit24ProText(text = uiModel.receiverMobile, style = currentTypography.body3)
            Bit24ProText(text = uiModel.date, style = currentTypography.body3, color = Bit24Theme.currentColorSystem.textSecondary)
        }
    }
}
