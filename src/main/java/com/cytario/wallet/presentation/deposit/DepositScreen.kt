/*
 * Renders the deposit page: a toolbar with a two-sided switcher on top and, below it, either the
 * Toman cash deposit flow or the crypto coin list. The shown side lives in
 * DepositScreenViewModel's ui model. The switcher sends ChangeSide actions, and the content
 * crossfades when selectedSide changes. Result recipients and the cash deposit type come from the
 * caller and are only passed through, with the star-projected ones cast to the concrete types the
 * cash screen expects.
 */
package com.cytario.wallet.presentation.deposit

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
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.CashDepositType
import com.cytario.wallet.presentation.deposit.cash.DepositCashScreen
import com.cytario.core.navigation.OpenResultRecipient
import com.cytario.services.sso.bankcard.domain.entity.BankCard
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitContract
import com.cytario.services.sso.bankcard.domain.entity.BankIban
import com.cytario.wallet.presentation.depositWithdrawCommon.coinsList.WithdrawDepositCryptoCoinsScreen
import ir.myter.bit24.R

/**
 * Chooses between the two deposit flows by model.selectedSide: the Left side deposits Toman (a tab
 * a method, type the one chosen first), the Right side lists the coins to deposit, each opening the
 * network chooser.
 */
@Composable
fun DepositScreenContent(
    model: DepositScreenUiModel,
    type: CashDepositType?,
    selectContractResultRecipient: ResultRecipient<*, *>,
    bankCardChooserResultRecipient: ResultRecipient<*, *>,
    addedBankCardResultRecipient: ResultRecipient<*, *>,
    networkChooserResultRecipient: ResultRecipient<NavRoutes.Wallet.NetworkChooserBottomSheetRoute, CryptoWithdrawDepositArg>,
    chooseBankIbanResultRecipient: ResultRecipient<*, *>,
) {
    // Crossfade animates between the two flows whenever selectedSide changes. The lambda's side,
    // not model.selectedSide, picks the branch, so each content keeps the side it was composed for
    // during the fade.
    Crossfade(
        targetState = model.selectedSide,
        modifier = Modifier.fillMaxSize()
    ) { side ->
        when (side) {
            // The recipients arrive star-projected and are cast to the route and result types
            // DepositCashScreen takes. Type erasure leaves these casts unchecked, so callers must
            // pass recipients of exactly these types.
            @Suppress("UNCHECKED_CAST")
            TextSwitcherSide.Left -> DepositCashScreen(
                type = type,
                selectContractResultRecipient = selectContractResultRecipient as ResultRecipient<NavRoutes.Wallet.SelectDirectDebitContractBottomSheetRoute, DirectDebitContract>,
                bankCardChooserResultRecipient = bankCardChooserResultRecipient as OpenResultRecipient<BankCard>,
                addedBankCardResultRecipient = addedBankCardResultRecipient as OpenResultRecipient<Boolean>,
                chooseBankIbanResultRecipient = chooseBankIbanResultRecipient as OpenResultRecipient<BankIban>,
            )
            // The crypto side reuses the shared coin list screen with TransactionSide.Deposit. Its
            // network recipient is already typed, so it needs no cast.
            TextSwitcherSide.Right -> WithdrawDepositCryptoCoinsScreen(
                transactionSide = TransactionSide.Deposit,
                networkChooserResultRecipient = networkChooserResultRecipient,
            )

        }
    }
}


/**
 * Binds the Hilt view model to CommonScreen: uiState is collected with the lifecycle,
 * looseStateFlow carries one-off events, and actions go to sendAction. The top bar and the content
 * share this view model, so a tap in the bar changes the content below.
 */
@Composable
fun DepositScreen(
    selectContractResultRecipient: ResultRecipient<*, *>,
    bankCardChooserResultRecipient: ResultRecipient<*, *>,
    addedBankCardResultRecipient: ResultRecipient<*, *>,
    networkChooserResultRecipient: ResultRecipient<NavRoutes.Wallet.NetworkChooserBottomSheetRoute, CryptoWithdrawDepositArg>,
    chooseBankIbanResultRecipient: ResultRecipient<*, *>,
    type: CashDepositType?,
    model: DepositScreenViewModel = hiltViewModel(),
) {
    CommonScreen(
        navController = LocalNavController.current,
        uiState = model.uiState.collectAsStateWithLifecycle(),
        events = model.looseStateFlow,
        onAction = model::sendAction,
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

/** The toolbar and the switch between the Toman (left) and crypto (right) deposit. */
@Composable
private fun DepositTopBar(viewModel: DepositScreenViewModel) {
    // Reads the side straight from the view model; with no ui model it falls back to Right, the
    // side the view model starts on.
    val side = viewModel.uiState.collectAsStateWithLifecycle().value.uiModel?.selectedSide ?: TextSwitcherSide.Right
    Column(modifier = Modifier.fillMaxWidth()) {
        Bit24ProToolbar(titleResId = R.string.deposit)
        // A tap only sends ChangeSide; the highlighted side moves once the view model updates the
        // ui model and side is read again.
        StyledTextSwitcher(
            modifier = Modifier.padding(horizontal = currentProDimensions.horizontalPadding),
            side = side,
            leftText = R.string.deposit_cash,
            rightText = R.string.deposit_crypto,
            onSideClicked = { viewModel.sendAction(DepositScreenUiActions.ChangeSide(it)) },
        )
    }
}
