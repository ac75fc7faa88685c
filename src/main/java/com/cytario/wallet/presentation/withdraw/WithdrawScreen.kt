/*
 * Builds the withdraw screen: a header with a toolbar and a two-sided switch, and below it the
 * page of the chosen side. Taps on the switch reach the view model as ChangeSide actions, and the
 * ui state carries the selected side back. The header and the content both read that side, and the
 * content cross-fades to the matching page. The result recipients from navigation are passed down
 * unchanged until a side's page is drawn, where the left side's untyped ones are cast to the types
 * its cash screen expects.
 */
package com.cytario.wallet.presentation.withdraw

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.domain.model.TextSwitcherSide
import com.cytario.core.domain.model.TransactionSide
import com.cytario.core.domain.model.wallet.CryptoWithdrawDepositArg
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.ResultRecipient
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProToolbar
import com.cytario.core.ui.component.StyledTextSwitcher
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.services.sso.bankcard.domain.entity.BankIban
import com.cytario.wallet.presentation.depositWithdrawCommon.coinsList.WithdrawDepositCryptoCoinsScreen
import com.cytario.wallet.presentation.withdraw.cash.WithdrawCashScreen
import ir.myter.bit24.R

/**
 * Four of the five recipients are untyped here and are only cast in WithdrawPage, so the
 * recipients a caller passes must really have the route and result types given in those casts.
 */
@Composable
internal fun WithdrawScreen(
    chooseBankIbanResultRecipient: ResultRecipient<*, *>,
    successfullyBankCardAddedResultRecipient: ResultRecipient<*, *>,
    confirmWithdrawResultRecipient: ResultRecipient<*, *>,
    enterPasswordResultRecipient: ResultRecipient<*, *>,
    networkChooserResultRecipient: ResultRecipient<NavRoutes.Wallet.NetworkChooserBottomSheetRoute, CryptoWithdrawDepositArg>,
    viewModel: WithdrawScreenViewModel = hiltViewModel()
) {
    // CommonScreen is given the sticky ui state, the loose-state flow for one-off events such as
    // popping, and the action sink; the content lambda receives a non-null ui model.
    CommonScreen(
        navController = LocalNavController.current,
        uiState = viewModel.uiState.collectAsStateWithLifecycle(),
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
        topBar = {
            WithdrawScreenHeader(viewModel = viewModel)
        },
        content = { uiModel ->
            uiModel.let {
                WithdrawContent(
                    chooseBankIbanResultRecipient = chooseBankIbanResultRecipient,
                    successfullyBankCardAddedResultRecipient = successfullyBankCardAddedResultRecipient,
                    confirmWithdrawResultRecipient = confirmWithdrawResultRecipient,
                    enterPasswordResultRecipient = enterPasswordResultRecipient,
                    networkChooserResultRecipient =networkChooserResultRecipient,
                    uiModel = it
                )
            }
        }
    )
}

/**
 * Crossfade hands its own side value to WithdrawPage rather than uiModel.selectedSide, so while a
 * switch runs the outgoing page keeps drawing its old side as it fades out.
 */
@Composable
private fun WithdrawContent(
    chooseBankIbanResultRecipient: ResultRecipient<*, *>,
    successfullyBankCardAddedResultRecipient: ResultRecipient<*, *>,
    confirmWithdrawResultRecipient: ResultRecipient<*, *>,
    enterPasswordResultRecipient: ResultRecipient<*, *>,
    networkChooserResultRecipient: ResultRecipient<NavRoutes.Wallet.NetworkChooserBottomSheetRoute, CryptoWithdrawDepositArg>,
    uiModel: WithdrawScreenUiModel
) {
    // Switches between the withdraw pages of the selected side
    Crossfade(
        targetState = uiModel.selectedSide,
        modifier = Modifier.fillMaxSize()
    ) { selectedSide ->
        WithdrawPage(
            selectedSide = selectedSide,
            networkChooserResultRecipient = networkChooserResultRecipient,
            chooseBankIbanResultRecipient = chooseBankIbanResultRecipient,
            successfullyBankCardAddedResultRecipient = successfullyBankCardAddedResultRecipient,
            confirmWithdrawResultRecipient = confirmWithdrawResultRecipient,
            enterPasswordResultRecipient = enterPasswordResultRecipient
        )
    }
}

/** The toolbar and the switch between the Toman (left) and crypto (right) withdrawal. */
@Composable
private fun WithdrawScreenHeader(viewModel: WithdrawScreenViewModel) {
    // The header collects the ui state itself rather than taking the model from CommonScreen. When
    // the state has no model it shows the right (crypto) side, which is also the view model's
    // initial side.
    val side = viewModel.uiState.collectAsStateWithLifecycle().value.uiModel?.selectedSide ?: TextSwitcherSide.Right
    Column(modifier = Modifier.fillMaxWidth()) {
        Bit24ProToolbar(titleResId = R.string.withdraw)
        // A tap does not move the switch directly; the shown side changes only after the view
        // model updates the model and the new state is collected.
        StyledTextSwitcher(
            modifier = Modifier.padding(horizontal = currentProDimensions.horizontalPadding),
            side = side,
            leftText = R.string.withdraw_cash,
            rightText = R.string.withdraw_crypto,
            onSideClicked = { viewModel.sendAction(WithdrawScreenUiActions.ChangeSide(it)) },
        )
    }
}

/**
 * The page of a side: crypto lists the coins held, to pick one and its network; Toman (the left
 * side) is the withdrawal to a bank account, with the results of its confirm and password sheets.
 */
@Composable
private fun WithdrawPage(
    selectedSide: TextSwitcherSide,
    networkChooserResultRecipient: ResultRecipient<NavRoutes.Wallet.NetworkChooserBottomSheetRoute, CryptoWithdrawDepositArg>,
    chooseBankIbanResultRecipient: ResultRecipient<*, *>,
    successfullyBankCardAddedResultRecipient: ResultRecipient<*, *>,
    confirmWithdrawResultRecipient: ResultRecipient<*, *>,
    enterPasswordResultRecipient: ResultRecipient<*, *>,
) {
    when (selectedSide) {
        // Right is the default side and reuses the shared coin list in withdraw mode, passing on
        // only the network chooser's recipient, whose type is already exact.
        TextSwitcherSide.Right -> WithdrawDepositCryptoCoinsScreen(
            transactionSide = TransactionSide.Withdraw,
            networkChooserResultRecipient = networkChooserResultRecipient,
        )
        // These casts check only that each value is a ResultRecipient, because the type arguments
        // are erased. A recipient of the wrong route or result type is not caught here and would
        // fail only where the cash screen uses it.
        @Suppress("UNCHECKED_CAST")
        TextSwitcherSide.Left -> WithdrawCashScreen(
            chooseBankIbanResultRecipient = chooseBankIbanResultRecipient as ResultRecipient<NavRoutes.BankCardsDestination.BankIbanChooserBottomSheetRoute, BankIban>,
            confirmWithdrawResultRecipient = confirmWithdrawResultRecipient as ResultRecipient<NavRoutes.Wallet.ConfirmWithdrawDetailBottomSheetRoute, Boolean>,
            enterPasswordResultRecipient = enterPasswordResultRecipient as ResultRecipient<NavRoutes.Wallet.EnterPasswordBottomSheetRoute, String>,
        )
    }
}
