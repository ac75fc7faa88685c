/*
 * Shows the screen for managing direct debit contracts: a scrolling list of contracts with a
 * floating new-contract button, backed by a Hilt-provided view model. Every user gesture is sent
 * to the view model's sendAction as a ManageDirectDebitContractsScreenUiActions. These gestures
 * are the toolbar close, each item's switch, cancel and retry, and the add button. State flows the
 * other way: uiState is collected and passed through CommonScreen to Content as the ui model.
 * Results from the cancellation dialog route arrive through the result recipient and go to
 * CancelResultHandler.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.manage_contract

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.navigation.NavResult
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.ResultRecipient
import com.cytario.core.navigation.observeResult
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.Bit24ProToolbar
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.wallet.presentation.deposit.cash.direct_debit.component.dialog.cancel_contract.CancelContractResult
import com.cytario.wallet.presentation.deposit.cash.direct_debit.component.list_item.DirectDebitContractListItem
import ir.myter.bit24.R

/**
 * Draws only from state and reports every tap through sendAction, so it can be previewed or tested
 * with a plain lambda.
 */
@Composable
fun Content(
    state: ManageDirectDebitContractsScreenUiModel,
    sendAction: (ManageDirectDebitContractsScreenUiActions) -> Unit,
) {
    // The Box stacks the button over the list rather than below it, which is why the list needs
    // its larger bottom content padding.
    Box(modifier = Modifier.fillMaxSize()) {
        LazyColumn(
            // Extra bottom padding keeps the last item clear of the floating button
            contentPadding = PaddingValues(
                start = currentProDimensions.screenPadding,
                top = currentProDimensions.screenPadding,
                end = currentProDimensions.screenPadding,
                bottom = currentProDimensions.listBottomPadding,
            ),
            verticalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
        ) {
            // No key is given, so items are tracked by position. An item shows the placeholder
            // line only when it equals state.editingItem, so if editingItem matches no contract,
            // no item shows it.
            items(state.contractList) { contract ->
                DirectDebitContractListItem(
                    contract = contract,
                    needToShowPlaceHolderLine = state.editingItem == contract,
                    onSwitchClick = {
                        sendAction(ManageDirectDebitContractsScreenUiActions.ToggleContractActivation(contract))
                    },
                    onCancelContractClick = {
                        sendAction(ManageDirectDebitContractsScreenUiActions.OnCancelContractClicked(contract))
                    },
                    onRetryContractClick = {
                        sendAction(ManageDirectDebitContractsScreenUiActions.OnRetryContractClicked(contract))
                    }
                )
            }
        }
        // Aligned to BottomCenter inside the Box, the button stays fixed in place while the list
        // scrolls beneath it.
        Bit24ProNewButton(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(horizontal = currentProDimensions.screenPadding)
                .padding(bottom = currentProDimensions.buttonBottomPadding),
            size = ButtonSize.Large,
            type = ButtonType.Fill(Bit24Theme.colors.buttonBackground),
            icon = R.drawable.ic_plus,
            text = stringResource(R.string.newContract),
            onClick = {
                sendAction(ManageDirectDebitContractsScreenUiActions.NavigateToAddDirectDebitContract)
            },
        )
    }
}

@Composable
fun ManageDirectDebitContractsScreen(
    cancelContractResultRecipient: ResultRecipient<NavRoutes.Wallet.DirectDebitContractCancellationDialogRoute, CancelContractResult>,
    viewModel: ManageDirectDebitContractsScreenViewModel = hiltViewModel(),
) {
    // Only NavResult.Value results reach the handler, and any other NavResult is dropped by the
    // safe cast. A new CancelResultHandler is built around the view model for each result and
    // invoked with the dialog's value.
    cancelContractResultRecipient.observeResult { (it as? NavResult.Value)?.let { result -> CancelResultHandler(viewModel)(result.value) } }

    val navController = LocalNavController.current
    // Collection pauses while the lifecycle is below STARTED, so the screen does not consume state
    // updates in the background.
    val state = viewModel.uiState.collectAsStateWithLifecycle()
    // CommonScreen gets both the state and the view model's looseStateFlow events. The close icon
    // sends NavigateBack as an action rather than popping the nav controller itself.
    CommonScreen(
        navController = navController,
        uiState = state,
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
        topBar = {
            Bit24ProToolbar(
                titleResId = R.string.manageDirectDebitContracts,
                iconResId = R.drawable.ic_close_2,
                onStartClick = { viewModel.sendAction(ManageDirectDebitContractsScreenUiActions.NavigateBack) },
            )
        },
    ) { uiModel ->
        Content(state = uiModel, sendAction = viewModel::sendAction)
    }
}
