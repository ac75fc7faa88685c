package com.cytario.dual_investment.presentation.investmentCalculator

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.cytario.core.navigation.ResultRecipient
import com.cytario.core.navigation.observeResult
import com.cytario.core.ui.CommonScreen
import kotlinx.coroutines.flow.Flow

@Composable
fun InvestmentCalculatorScreen(
    navController: NavHostController,
    draraLinNavHostController: NavHostController,
    recipient: ResultRecipient<ChangePairResultNav, ChangePairResult>?,
    model: InvestmentCalculatorViewModel = hiltViewModel()
) {
    // The initial sticky state gives the first composition a model before the flow emits anything.
    val state = model.uiStickyStateFlow.collectAsState(model.initialUiStickyState())
    // The loose flow is handed on uncollected, so collecting it is left to CommonScreen.
    val sideEffect = model.uiLooseStateFlow
    InvestmentCalculatorScreenContent(
        navController = navController,
        draraLinNavHostController = draraLinNavHostController,
        recipient = recipient,
        uiStickyState = state,
        uiLooseStateFlow = sideEffect,
        sendAction = model::sendAction
    )
}

@Composable
fun InvestmentCalculatorScreenContent(
    navController: NavHostController,
    draraLinNavHostController: NavHostController,
    recipient: ResultRecipient<ChangePairResultNav, ChangePairResult>?,
    uiStickyState: State<InvestmentCalculatorModel>,
    uiLooseStateFlow: Flow<InvestmentCalculatorModel?>,
    sendAction: (InvestmentCalculatorAction) -> Unit,
) {
    // With a null recipient no result is observed. A null result still sends
    // ChangePairResultLoaded, with both fields null.
    recipient?.observeResult(null) { result ->
        sendAction(
            InvestmentCalculatorAction.ChangePairResultLoaded(
                selectedPair = result?.selectedPair,
                pairs = result?.pairs
            )
        )
    }

    // Every callback routes through the same sendAction, so all user input reaches the view model
    // as an InvestmentCalculatorAction.
    CommonScreen(
        uiState = uiStickyState,
        model = uiLooseStateFlow,
        contentScreen = InvestmentCalculatorContent(sendAction),
        navController = navController,
        draraLinNavHostController = draraLinNavHostController,
        onAction = sendAction,
        isDraraLin = true,
        startSheet = InvestmentCalculatorSheetsLambda(sheetState = false, sendAction),
        authSheet = InvestmentCalculatorContent(sheetState = false, sendAction),
        contractNotFoundSheet = InvestmentCalculatorSheetsLambda(sheetState = true, sendAction)
    )
}
