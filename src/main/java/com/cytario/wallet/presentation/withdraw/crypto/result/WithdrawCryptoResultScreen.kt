/*
 * Renders the crypto withdrawal confirmation. The entry composable collects the view model's
 * sticky state with lifecycle awareness and hands it, along with the one-off event flow and the
 * action sender, to CommonScreen, which draws the content. The content shows a toolbar, an
 * accepted message, the amount with its coin symbol, and two buttons that send navigation actions
 * back to the view model.
 */
package com.cytario.wallet.presentation.withdraw.crypto.result

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.ui.CommonScreen
import kotlinx.coroutines.flow.Flow
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.Bit24ProToolbar
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.UiState

@Composable
fun WithdrawCryptoResultScreen(
    navController: NavHostController,
    viewModel: WithdrawCryptoResultScreenViewModel = hiltViewModel(),
) {
    // Collection pauses while the lifecycle is below started, so state updates are not gathered
    // while the screen is hidden.
    val uiStickyState = viewModel.uiState.collectAsStateWithLifecycle()

    WithdrawCryptoResultScreenContent(
        navController = navController,
        uiStickyState = uiStickyState,
        uiLooseStateFlow = viewModel.looseStateFlow,
        sendAction = viewModel::sendAction,
    )

}

@Composable
fun WithdrawCryptoResultScreenContent(
    navController: NavHostController,
    uiStickyState: State<UiState<WithdrawCryptoResultScreenUiModel>>,
    uiLooseStateFlow: Flow<LooseState<WithdrawCryptoResultScreenUiModel>>,
    sendAction: (WithdrawCryptoResultScreenUiActions) -> Unit,
) {
    // CommonScreen receives both the sticky state and the loose event flow; the content lambda is
    // handed the current model, which may be null.
    CommonScreen(
        navController = navController,
        uiState = uiStickyState,
        events = uiLooseStateFlow,
        onAction = sendAction
    ) {
        WithdrawCryptoResultContent(
            it ?: WithdrawCryptoResultScreenUiModel("", ""),
            sendAction
        )
    }
}

/** The withdrawal is registered: the amount and coin sent, then the wallet history or home. */
@Composable
fun WithdrawCryptoResultContent(
    model: WithdrawCryptoResultScreenUiModel,
    sendAction: (WithdrawCryptoResultScreenUiActions) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(currentProDimensions.horizontalPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
    ) {
        Bit24ProToolbar(titleResId = R.string.withdrawCryptoToolbar)
        stringResourceText(textResId = R.string.yourRequestAccepted, textStyle = currentTypography.title4, color = Bit24Theme.currentColorSystem.textPrimary)
        // Amount comes first, then the symbol: amount "0.5" with symbol "BTC" shows as "0.5 BTC".
        Bit24ProText(text = "${model.amount} ${model.symbol}", style = currentTypography.title3, color = Bit24Theme.currentColorSystem.textPrimary)
        Bit24ProNewButton(modifier = Modifier.fillMaxWidth(), text = R.string.walletHistory) {
            // Navigation is left to the view model, which picks the destination and the back stack
            // handling.
            sendAction(WithdrawCryptoResultScreenUiActions.NavigateToWalletHistory)
        }
        Bit24ProNewButton(modifier = Modifier.fillMaxWidth(), text = R.string.backBackToHome) {
            sendAction(WithdrawCryptoResultScreenUiActions.NavigateToHome)
        }
    }
}
