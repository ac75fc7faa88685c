package com.cytario.wallet.presentation.depositWithdrawCommon.coinsList

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.cytario.bot.presentation.guidance.GuidanceContentLambda2
import com.cytario.core.domain.model.TransactionSide
import com.cytario.core.navigation.LocalNavResumedState
import com.cytario.core.navigation.ResultRecipient
import com.cytario.core.navigation.observeResult
import com.cytario.core.ui.CommonScreen
import com.cytario.security.presentation.pages.google_code.GoogleCodeComposeLambda
import com.cytario.ticket.presentation.main.tabs.all_messages.AllMessagesContentLambda

@Composable
fun WithdrawDepositCryptoCoinsScreen(
    transactionSide: TransactionSide,
    viewModel: WithdrawDepositCryptoCoinsViewModel =
        hiltViewModel(),
    networkChooserResultRecipient: ResultRecipient
) {

    // Read here in composable scope and handed to the code-entry lambda, which cannot read
    // composition locals itself.
    val keyboardController = LocalSoftwareKeyboardController.current

    // Keyed on Unit, so the side is sent once per entry into composition, not on every
    // recomposition; a changed transactionSide argument alone will not resend it.
    LaunchedEffect(Unit) {
        viewModel.sendAction(WithdrawDepositCryptoCoinsUiActions.SetTransactionSide(transactionSide))
    }
    // Forwards the network picked in the network chooser to the view model
    networkChooserResultRecipient.observeResult(null) {
        viewModel.sendAction(WithdrawDepositCryptoCoinsUiActions.OnNetworkSelected(it))
    }

  // Lifecycle-aware collection stops state updates while the screen is below STARTED, and
  // isResumed tells the common screen whether this destination is on top.
  CommonScreen(
        isResumed = LocalNavResumedState.current,
        state = viewModel.uiState.collectAsStateWithLifecycle(),
        events = viewModel.events,
        onAction = {viewModel.sendAction(it)},
        authWarningScreen = WithdrawDepositCryptoCoinsLambda(viewModel, 2),
        usePageToolbar = false,
        googleCodeCompose = GoogleCodeComposeLambda(13,viewModel,keyboardController),
        contentWrapper = {
            AllMessagesContentLambda(22).Content(this)
        },
        guidanceContent = {
            GuidanceContentLambda2(viewModel,14).Content()
        },
    )
}
