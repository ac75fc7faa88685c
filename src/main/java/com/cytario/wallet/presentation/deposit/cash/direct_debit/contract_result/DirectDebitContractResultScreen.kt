/*
 * Shows the outcome of a direct debit contract as one centred card with the bank name, the
 * contract period and a single button. The screen collects the view model's state with lifecycle
 * awareness. It passes that state to CommonScreen, together with the loose event stream and the
 * action sink, and CommonScreen hands the current model to the content lambda. The card is drawn
 * only when that model is non-null, and a click becomes a view model action chosen by isSuccess.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit.contract_result

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.theme.currentColorSystem
import com.cytario.core.ui.theme.currentProDimensions

/**
 * By default the view model comes from Hilt, and a caller or preview can pass its own instance
 * instead.
 */
@Composable
fun DirectDebitContractResultScreen(
    viewModel: DirectDebitContractResultScreenViewModel = hiltViewModel(),
) {
    val navController = LocalNavController.current
    // collectAsStateWithLifecycle pauses collection while the lifecycle is below started, so the
    // card is not updated while off screen.
    val screenState = viewModel.uiState.collectAsStateWithLifecycle()
    CommonScreen(
        navController = navController,
        uiState = screenState,
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
        backgroundColor = currentColorSystem().screenBackground,
        topBar = {},
    ) { screenUiModel ->
        screenUiModel?.let {
            // Card actions go straight to sendAction, which is the same sink CommonScreen receives
            // as onAction.
            DirectDebitContractResultContent(screenUiModel, viewModel::sendAction)
        }
    }
}

/**
 * Stateless: it renders only what model holds and reports clicks through onAction, so any model
 * can be shown with it.
 */
@Composable
fun DirectDebitContractResultContent(
    model: DirectDebitContractResultScreenUiModel,
    onAction: (DirectDebitContractResultScreenUiActions) -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // Every dimension and colour here comes from the current theme helpers, so the card
        // follows whichever theme is active.
        Card(
            modifier = Modifier
                .padding(horizontal = currentProDimensions().horizontalPadding)
                .fillMaxWidth(),
            shape = RoundedCornerShape(currentProDimensions().cardCornerRadius),
            colors = CardDefaults.cardColors(containerColor = currentColorSystem().cardBackground),
            border = BorderStroke(
                width = currentProDimensions().borderWidth,
                color = currentColorSystem().cardBorder,
            ),
        ) {
            Text(text = model.bankName)
            Text(text = model.contractPeriod)
            // A successful contract leads on to the deposit, a failed one back to a new contract
            Button(
                onClick = {
                    onAction(
                        if (model.isSuccess) {
                            DirectDebitContractResultScreenUiActions.NavigateToDeposit
                        } else {
                            DirectDebitContractResultScreenUiActions.Retry
                        }
                    )
                }
            ) {
                // The label uses the same isSuccess test as the click, so the button's text always
                // matches the action it sends.
                Text(text = if (model.isSuccess) "Deposit" else "Retry")
            }
        }
    }
}
