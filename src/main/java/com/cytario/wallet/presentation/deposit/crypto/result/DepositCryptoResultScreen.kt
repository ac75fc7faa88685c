/*
 * Draws the screen shown after a crypto deposit is submitted: a toolbar, a two-line confirmation
 * message and two buttons. DepositCryptoResultScreen gets the view model through Hilt, collects
 * its state, and passes that state, the one-off events and sendAction to
 * DepositCryptoResultContent, which lays them out in CommonScreen. The buttons only send actions;
 * the view model's handleAction makes every navigation choice.
 */
package com.cytario.wallet.presentation.deposit.crypto.result

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProToolbar
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R
import androidx.compose.runtime.State
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.UiState
import kotlinx.coroutines.flow.Flow

@Composable
fun DepositCryptoResultScreen(
    navController: NavHostController,
    model: DepositCryptoResultScreenViewModel = hiltViewModel()
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so state
    // updates stop while the screen is in the background.
    val state = model.uiState.collectAsStateWithLifecycle()
    // Content receives state, the event flow and sendAction as plain parameters instead of the
    // view model itself, so it can be composed without one.
    DepositCryptoResultContent(
        navController = navController,
        state,
        model.looseStateFlow,
        model::sendAction
    )
}

@Composable
fun DepositCryptoResultContent(
    navController: NavHostController,
    uiStickyState: State<UiState<DepositCryptoResultScreenUiModel>>,
    uiLooseStateFlow: Flow<LooseState<DepositCryptoResultScreenUiModel>>,
    sendAction: (DepositCryptoResultScreenUiActions) -> Unit
) {
    // The same sendAction goes to CommonScreen as onAction and to the bottom buttons, so both
    // paths reach one handler.
    CommonScreen(
        navController = navController,
        uiState = uiStickyState,
        events = uiLooseStateFlow,
        onAction = sendAction,
        topBar = { DepositCryptoResultTopBar() },
        bottomBar = { DepositCryptoResultButtons(sendAction = sendAction) }
    ) {
        // The body takes no state, because the screen's model is an empty object and its text is
        // fixed.
        DepositCryptoResultBody()
    }
}

@Composable
fun DepositCryptoResultTopBar() {
    Bit24ProToolbar(titleResId = R.string.depositCryptoToolbarTitle)
}

/** The deposit is registered; its coins reach the wallet once the network confirms it. */
@Composable
fun DepositCryptoResultBody() {
    Column(
        modifier = Modifier.fillMaxWidth().padding(currentProDimensions.horizontalPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
    ) {
        // The headline uses title4 in the primary colour, and the line below uses body3 in the
        // secondary colour.
        stringResourceText(textResId = R.string.WalletDepositSuccessInfo_, textStyle = currentTypography.title4, color = Bit24Theme.currentColorSystem.textPrimary)
        stringResourceText(textResId = R.string.yourRequestedAmountWillBeDepositedAfterConfirmation, textStyle = currentTypography.body3, color = Bit24Theme.currentColorSystem.textSecondary)
    }
}

/** Back home, or on to the wallet history where the deposit shows. */
@Composable
fun DepositCryptoResultButtons(sendAction: (DepositCryptoResultScreenUiActions) -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(currentProDimensions.horizontalPadding),
        verticalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
    ) {
        // Both buttons fill the width and stack with itemSpacing between them, with wallet history
        // above home.
        Bit24ProNewButton(modifier = Modifier.fillMaxWidth(), text = R.string.walletHistory) {
            sendAction(DepositCryptoResultScreenUiActions.NavigateToWalletHistory)
        }
        Bit24ProNewButton(modifier = Modifier.fillMaxWidth(), text = R.string.backBackToHome) {
            sendAction(DepositCryptoResultScreenUiActions.NavigateToHome)
        }
    }
}
