package com.cytario.wallet.presentation.withdraw

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.navigation.LocalNavResumedState
import com.cytario.core.navigation.ResultRecipient
import com.cytario.core.ui.CommonScreen

/**
 * Withdraw screen; the five result recipients are passed through unchanged to the page for the
 * selected side.
 */
@Composable
internal fun WithdrawScreen(
    chooseBankIbanResultRecipient: ResultRecipient,
    successfullyBankCardAddedResultRecipient: ResultRecipient,
    confirmWithdrawResultRecipient: ResultRecipient,
    enterPasswordResultRecipient: ResultRecipient,
    networkChooserResultRecipient: ResultRecipient,
    viewModel: WithdrawScreenViewModel = hiltViewModel()
) {
    // The resumed-state nav controller lets the shared screen scaffold pop or navigate only while
    // this screen is resumed.
    val navHostController = LocalNavResumedState.current
    CommonScreen(
        navHostController = navHostController,
        stateFlow = viewModel.uiState.collectAsStateWithLifecycle(),
        uiEffects = viewModel.effects,
        actionManger = viewModel::sendAction,
        headContent = {
            WithdrawScreenHeader(viewModel = viewModel)
        },
        mainContent = { uiModel, _ ->
            uiModel?.let {
                // Nothing is drawn until the sticky state holds a ui model.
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
 * The page is rebuilt under a crossfade, so changing the side animates between pages instead of
 * swapping them at once.
 */
@Composable
private fun WithdrawContent(
    chooseBankIbanResultRecipient: ResultRecipient,
    successfullyBankCardAddedResultRecipient: ResultRecipient,
    confirmWithdrawResultRecipient: ResultRecipient,
    enterPasswordResultRecipient: ResultRecipient,
    networkChooserResultRecipient: ResultRecipient,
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
