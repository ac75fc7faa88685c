/*
 * Builds the investment calculator screen. InvestmentCalculatorScreen collects the view model's
 * sticky UI state, takes its flow of loose states, and hands both with an action callback to
 * InvestmentCalculatorScreenContent, which holds no view model of its own. Content passes these to
 * CommonScreen together with toolbar, bottom bar and content slots; the bottom bar slot gets a
 * model that may be null, the content slot a non-null one. All input goes back as
 * InvestmentCalculatorAction values through sendAction. The deposit sheet and the
 * contract-not-found dialog follow model flags, so closing either one means sending an action that
 * clears its flag.
 */
package com.cytario.dual_investment.presentation.investmentCalculator

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.cytario.core.domain.asString
import com.cytario.core.domain.model.wallet.CryptoWithdrawDepositArg
import com.cytario.core.navigation.NavResult
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.ResultRecipient
import com.cytario.core.navigation.observeResult
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.dual_investment.presentation.sheets.contractNotFound.ContractNotFoundDialog
import com.cytario.dual_investment.presentation.sheets.depositMethodChooser.DepositMethodChooserSheet
import com.dokar.sheets.rememberBottomSheetState
import com.cytario.core.ui.component.Bit24ProNewTextField
import com.cytario.core.ui.component.Bit24ProToolbar
import com.cytario.core.ui.component.ProChip
import com.cytario.dual_investment.presentation.components.BalanceSection
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.dual_investment.presentation.invsetmentResult.InfoRow
import com.cytario.dual_investment.presentation.termsAndAprs.ContractType
import ir.myter.bit24.R
import kotlinx.coroutines.flow.Flow

@Composable
fun InvestmentCalculatorScreen(
    navController: NavHostController,
    dualInvestmentNavHostController: NavHostController,
    networkResultRecipient: ResultRecipient<NavRoutes.Wallet.NetworkChooserBottomSheetRoute, CryptoWithdrawDepositArg>?,
    model: InvestmentCalculatorViewModel = hiltViewModel()
) {
    // collectAsState recomposes the screen on each new uiState value.
    val state = model.uiState.collectAsState()
    // The loose-state flow is passed on without being collected here; it goes to CommonScreen as
    // its events.
    val sideEffect = model.looseStateFlow
    InvestmentCalculatorScreenContent(
        navController = navController,
        dualInvestmentNavHostController = dualInvestmentNavHostController,
        networkResultRecipient = networkResultRecipient,
        uiStickyState = state,
        uiLooseStateFlow = sideEffect,
        sendAction = { model.sendAction(it) }
    )
}

@Composable
fun InvestmentCalculatorScreenContent(
    navController: NavHostController,
    dualInvestmentNavHostController: NavHostController,
    networkResultRecipient: ResultRecipient<NavRoutes.Wallet.NetworkChooserBottomSheetRoute, CryptoWithdrawDepositArg>?,
    uiStickyState: State<UiState<InvestmentCalculatorModel>>,
    uiLooseStateFlow: Flow<LooseState<InvestmentCalculatorModel>>,
    sendAction: (InvestmentCalculatorAction) -> Unit,
) {
    // The network picked for a deposit comes back from the wallet's network chooser.
    networkResultRecipient?.observeResult { result ->
        (result as? NavResult.Value)?.value?.let {
            // The safe cast drops any result that is not a NavResult.Value, and a null value is
            // dropped too, so nothing is sent for those.
            sendAction(InvestmentCalculatorAction.NavigateToDepositCrypto(it.networks, it.selectedNetwork))
        }
    }

    // The dual investment host is the primary controller and the outer navController the secondary
    // one.
    CommonScreen(
        navController = dualInvestmentNavHostController,
        secondaryNavController = navController,
        uiState = uiStickyState,
        events = uiLooseStateFlow,
        onAction = sendAction,
        topBar = {
            Bit24ProToolbar(
                titleResId = R.string.draralin_calculator_bar_title,
                onEndClick = { sendAction(InvestmentCalculatorAction.NavigateBack) },
            )
        },
        // The terms and submit (or, for a guest, log in) under the form.
        bottomBar = { model -> model?.let { InvestmentCalculatorBottomBar(it, sendAction) } },
        content = { model ->
            InvestmentCalculatorContent(model, sendAction)
            DepositMethodSheet(model, sendAction)
            // The contract-not-found dialog: its button goes back to the contracts list.
            if (model.showContractNotFoundSheet) {
                // goToContractsList sends the dismiss before NavigateBack, so the dialog's flag is
                // cleared as well as the screen left; onDismissDialog only clears the flag.
                ContractNotFoundDialog(
                    goToContractsList = {
                        sendAction(InvestmentCalculatorAction.DismissContractNotFoundSheet)
                        sendAction(InvestmentCalculatorAction.NavigateBack)
                    },
                    onDismissDialog = { sendAction(InvestmentCalculatorAction.DismissContractNotFoundSheet) },
                )
            }
        },
    )
}

/**
 * The deposit method sheet, open while the model asks: a crypto deposit goes through the wallet's
 * network chooser, the other way buys the coin in the lite market.
 */
@Composable
private fun DepositMethodSheet(model: InvestmentCalculatorModel, sendAction: (InvestmentCalculatorAction) -> Unit) {
    // The sheet state is remembered, so it survives recomposition while the model flag decides
    // expand or collapse.
    val sheetState = rememberBottomSheetState()
    // Keyed on the flag, the effect runs again only when the flag changes; a change that comes
    // mid-animation cancels the running call and starts a new one.
    LaunchedEffect(model.showDepositMethodChooserSheet) { sheetState.showDepositSheet(model) }
    // Dismissing the sheet by hand also sends the dismiss action, so the model flag stays in step
    // with the visible sheet.
    Bit24ProBottomSheet(
        sheetState = sheetState,
        onDismiss = { sendAction(InvestmentCalculatorAction.DismissDepositChooserSheet) },
    ) {
        // Each option first dismisses the chooser, then sends its next step: the network chooser
        // for a crypto deposit, or NavigateToOTC.
        DepositMethodChooserSheet(
            onDepositCryptoClicked = {
                sendAction(InvestmentCalculatorAction.DismissDepositChooserSheet)
                sendAction(InvestmentCalculatorAction.ShowDepositNetworkChooserSheet)
            },
            onOTCClicked = {
                sendAction(InvestmentCalculatorAction.DismissDepositChooserSheet)
                sendAction(InvestmentCalculatorAction.NavigateToOTC)
            },
            onDismissSheet = { sendAction(InvestmentCalculatorAction.DismissDepositChooserSheet) },
        )
    }
}

/**
 * The contract picked on the terms screen, the amount to invest against the balance and what it
 * pays in either price scenario; the terms and the submit button stand in the bottom bar.
 */
@Composable
fun InvestmentCalculatorContent(model: InvestmentCalculatorModel, sendAction: (InvestmentCalculatorAction) -> Unit) {
    // SELL_HIGH invests the coin, every other type the contract's symbol: a SELL_HIGH model with
    // coin symbol "btc" gives "BTC", and a missing symbol gives an empty string.
    val investedCoin = (if (model.contractType == ContractType.SELL_HIGH) model.coin?.symbol else model.contract?.symbol).orEmpty().uppercase()
    val valueColor = Bit24Theme.currentColorSystem.textPrimary
    Column(
        modifier = Modifier.fillMaxWidth().padding(currentProDimensions.horizontalPadding),
        verticalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
    ) {
        // The contract type's title resource is formatted with the uppercased coin symbol, which
        // is empty when the coin is null.
        InfoRow(stringResource(R.string.investment_type), stringResource(model.contractType.titleRes, model.coin?.symbol.orEmpty().uppercase()), valueColor)
        // With no apr loaded, this row shows only a space and the contract symbol.
        InfoRow(stringResource(R.string.target_price), model.apr?.price.orEmpty() + " " + model.contract?.symbol.orEmpty(), valueColor)
        // With no apr loaded, the row shows a bare "%".
        InfoRow(stringResource(R.string.highest_annual_profit), model.apr?.apr.orEmpty() + "%", valueColor)
        // The due date is empty while term is null.
        InfoRow(stringResource(R.string.settlement_date), model.term?.dueDate.orEmpty(), valueColor)
        // The balance with its deposit button (too little of the coin: the deposit methods).
        BalanceSection(
            modifier = Modifier,
            coinBalanceViewState = model.coinBalanceViewState,
            coinSymbol = investedCoin,
            coinBalance = model.assetBalanceState.value.orEmpty(),
            enabled = model.isLoggedIn,
            getCoinAssetData = { sendAction(InvestmentCalculatorAction.GetCoinBalance) },
            onDepositCoinClicked = { sendAction(InvestmentCalculatorAction.OnDepositClicked) },
        )
        // The field shows model.investmentAmount, so typed text appears only after OnAmountChanged
        // has updated the model; the suffix is the same invested coin as in the balance section.
        Bit24ProNewTextField(
            modifier = Modifier.fillMaxWidth(),
            text = model.investmentAmount,
            labelRes = R.string.investment_amount_label,
            infoType = model.amountInfoType,
            keyboardType = KeyboardType.Decimal,
            viewState = model.textFieldState,
            showSuffix = true,
            suffix = investedCoin,
            onValueChanged = { sendAction(InvestmentCalculatorAction.OnAmountChanged(it)) },
        )
        // What the investment pays when the price reaches the target, or does not (each named with
        // the target price).
        Row(horizontalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing)) {
            // The two chips hang on one flag, so exactly one is enabled: isReachedTarget true
            // enables the target-reached chip, false the other.
            ProChip(title = stringResource(R.string.priceChangeUp, model.apr?.price.orEmpty()), enabled = model.isReachedTarget, onClicked = {
                sendAction(InvestmentCalculatorAction.TogglePriceScenario(true))
            })
            // The second chip is enabled only when isReachedTarget is false, and tapping it sends
            // TogglePriceScenario(false).
            ProChip(title = stringResource(R.string.priceChangeDown, model.apr?.price.orEmpty()), enabled = !model.isReachedTarget, onClicked = {
                sendAction(InvestmentCalculatorAction.TogglePriceScenario(false))
            })
        }
        // The settlement row appears only once profitAmount is non-null; a null profitSymbol
        // leaves the amount followed by a single space.
        model.profitAmount?.let {
            InfoRow(stringResource(R.string.settlement_amount), it + " " + model.profitSymbol.orEmpty(), valueColor)
        }
    }
}
