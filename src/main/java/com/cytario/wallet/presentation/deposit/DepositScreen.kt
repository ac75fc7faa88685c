package com.cytario.wallet.presentation.deposit

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.domain.model.TextSwitcherSide
import com.cytario.core.navigation.LocalNavResumedState
import com.cytario.core.navigation.ResultRecipient
import com.cytario.core.ui.CommonScreen
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.CashDepositType

/**
 * Chooses between the two deposit flows by model.selectedSide. type is passed only to the Left
 * side, and the five result recipients only to the Right side.
 */
@Composable
fun DepositScreenContent(
    model: DepositScreenUiModel,
    type: CashDepositType?,
    selectContractResultRecipient: ResultRecipient,
    bankCardChooserResultRecipient: ResultRecipient,
    addedBankCardResultRecipient: ResultRecipient,
    networkChooserResultRecipient: ResultRecipient,
    chooseBankIbanResultRecipient: ResultRecipient,
) {
    // Crossfade animates each change of selectedSide, so a ChangeSide action swaps the content
    // with a fade and no navigation.
    Crossfade(
        targetState = model.selectedSide,
        modifier = Modifier.fillMaxSize()
    ) { side ->
        when (side) {
            // Left shows the Wallet24 deposit and takes type. A null type is passed on as it is.
            TextSwitcherSide.Left -> Wallet24DepositContent(type)
            // The recipients are passed by position, in an order unlike this function's
            // parameters, so their order must match CashDepositContent's parameter list.
            TextSwitcherSide.Right -> CashDepositContent(
                bankCardChooserResultRecipient,
                addedBankCardResultRecipient,
                selectContractResultRecipient,
                networkChooserResultRecipient,
                chooseBankIbanResultRecipient
            )

        }
    }
}


/**
 * Entry point. It gets the view model from Hilt and puts the content inside CommonScreen, which
 * collects uiState with the lifecycle and receives the events.
 */
@Composable
fun DepositScreen(
    selectContractResultRecipient: ResultRecipient,
    bankCardChooserResultRecipient: ResultRecipient,
    addedBankCardResultRecipient: ResultRecipient,
    networkChooserResultRecipient: ResultRecipient,
    chooseBankIbanResultRecipient: ResultRecipient,
    type: CashDepositType?,
    model: DepositScreenViewModel = hiltViewModel(),
) {
    // The nav state comes from a composition local, so this screen must be composed below whatever
    // provides LocalNavResumedState.
    val navController = LocalNavResumedState.current

    CommonScreen(
        navController = navController,
        uiState = model.uiState.collectAsStateWithLifecycle(),
        events = model.events,
        sendAction = model::sendAction,
        topBar = {
            DepositTopBar(viewModel = model)
        },
        content = { uiModel ->
            DepositScreenContent(
                model = uiModel,
                type = type,
                selectContractResultRecipient = selectContractResultRecipient,
                bankCardChooserResultRecipient = bankCardChooserResultRecipient,
                addedBankCardResultRecipient = addedBankCardResultRecipient,
                networkChooserResultRecipient = networkChooserResultRecipient,
                chooseBankIbanResultRecipient = chooseBankIbanResultRecipient,
            )
        },
    )

}
