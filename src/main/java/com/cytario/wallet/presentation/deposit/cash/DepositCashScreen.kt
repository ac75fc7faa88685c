/*
 * Shows the Toman deposit hub: a scrollable tab row of deposit methods above the form of the
 * method currently chosen. The route's type is pushed to the view model once per value, and every
 * resume asks the view model whether to reopen the card list. Nothing is drawn until the state
 * holds a ui model. Tab clicks and card-list acknowledgements go back as
 * DepositCashScreenUiActions, while the forms receive the deposit status, the Toman asset details
 * and the result recipients passed in by the caller.
 */
package com.cytario.wallet.presentation.deposit.cash

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.OpenResultRecipient
import com.cytario.core.navigation.ResultRecipient
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitContract
import com.cytario.wallet.presentation.deposit.cash.direct_debit.DepositDirectDebitScreen
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.CashDepositType
import com.cytario.services.sso.bankcard.domain.entity.BankCard
import com.cytario.services.sso.bankcard.domain.entity.BankIban
import com.cytario.wallet.presentation.deposit.cash.pay_id.DepositPayIdScreen
import com.cytario.wallet.presentation.deposit.cash.card_to_card.DepositCardToCardScreen
import com.cytario.wallet.presentation.deposit.cash.online_gateway.DepositOnlineGatewayScreen
import ir.myter.bit24.R

/** The deposit methods whose screens the Toman side shows. */
private val shownTypes = listOf(CashDepositType.OnlineGateway, CashDepositType.PayId, CashDepositType.CardToCard, CashDepositType.DirectDebit)

/**
 * The Toman side of the deposit hub: a tab a deposit method, the route's method chosen first, and
 * the chosen method's form, given the deposit status and the Toman balance the view model loads.
 */
@Composable
internal fun DepositCashScreen(
    type: CashDepositType?,
    selectContractResultRecipient: ResultRecipient<NavRoutes.Wallet.SelectDirectDebitContractBottomSheetRoute, DirectDebitContract>,
    bankCardChooserResultRecipient: OpenResultRecipient<BankCard>,
    addedBankCardResultRecipient: OpenResultRecipient<Boolean>,
    chooseBankIbanResultRecipient: OpenResultRecipient<BankIban>,
    viewModel: DepositCashScreenViewModel = hiltViewModel(),
) {
    // Keyed on type, so it runs on first composition and again only when the route's type changes.
    // A null type sends nothing and leaves the view model's own choice in place.
    LaunchedEffect(type) { type?.let { viewModel.sendAction(DepositCashScreenUiActions.SetDepositTab(it)) } }
    // Back on the deposit after a card was added, the card list opens again (CheckForShowCardList on each resume).
    LifecycleResumeEffect(viewModel) {
        viewModel.sendAction(DepositCashScreenUiActions.CheckForShowCardList)
        // Nothing needs undoing on pause; the empty block is there because LifecycleResumeEffect
        // must end with onPauseOrDispose.
        onPauseOrDispose {}
    }
    // Until the state holds a ui model, the function returns here and draws nothing; the two
    // effects above are already registered by then.
    val uiModel = viewModel.uiState.collectAsStateWithLifecycle().value.uiModel ?: return
    // Only methods listed in shownTypes get a tab, in the order that uiModel.tabs gives them.
    val tabs = uiModel.tabs.filter { it in shownTypes }
    Column(modifier = Modifier.fillMaxSize()) {
        // indexOf gives -1 when the chosen method has no tab, for example tabs [PayId, CardToCard]
        // with OnlineGateway chosen. coerceAtLeast(0) then puts the indicator on the first tab,
        // even though no Tab reports itself selected.
        ScrollableTabRow(
            selectedTabIndex = tabs.indexOf(uiModel.cashDepositType).coerceAtLeast(0),
            containerColor = Bit24Theme.colors.elevationState0,
            edgePadding = 0.dp,
            divider = {},
        ) {
            // A tab click only sends DepositTypeSelected; the highlight and the form below change
            // once the view model publishes the new cashDepositType.
            tabs.forEach { tab ->
                Tab(
                    selected = uiModel.cashDepositType == tab,
                    onClick = { viewModel.sendAction(DepositCashScreenUiActions.DepositTypeSelected(tab)) },
                    text = {
                        Bit24ProText(
                            text = when (tab) {
                                // This when has no else branch, so it must cover every
                                // CashDepositType; a new type needs a label here even if
                                // shownTypes leaves it out.
                                CashDepositType.OnlineGateway -> R.string.depositWithOnlinePayment
                                CashDepositType.PayId -> R.string.depositWithBankAccount
                                CashDepositType.CardToCard -> R.string.cardPayment
                                CashDepositType.DirectDebit -> R.string.automateDeposit
                            }
                        )
                    },
                )
            }
        }
        // The form follows uiModel.cashDepositType, not the tab list. Any value without its own
        // branch, OnlineGateway included, falls to the online gateway form.
        when (uiModel.cashDepositType) {
            // showCardList asks the form to open the bank card list at once. The form reports back
            // through cardShownCallback, which sends ShowCardDone.
            CashDepositType.CardToCard -> DepositCardToCardScreen(
                openImmediateBankCards = uiModel.showCardList,
                cardShownCallback = { viewModel.sendAction(DepositCashScreenUiActions.ShowCardDone) },
                transferStatus = uiModel.depositStatus,
                irtAssetDetails = uiModel.irtAssetDetail,
                bankCardChooserResultRecipient = bankCardChooserResultRecipient,
                addedBankCardResultRecipient = addedBankCardResultRecipient,
            )
            // PayID: the account picked in the bank account chooser gets the exchange's account and
            // the user's PayID (no account-added flow opens the list here).
            CashDepositType.PayId -> DepositPayIdScreen(
                showIbanList = false,
                cardShownCallback = { viewModel.sendAction(DepositCashScreenUiActions.ShowCardDone) },
                status = uiModel.depositStatus,
                details = uiModel.irtAssetDetail,
                chooseBankIbanResultRecipient = chooseBankIbanResultRecipient,
            )
            // Direct debit waits for the deposit status, which says whether it is offered.
            CashDepositType.DirectDebit -> uiModel.depositStatus?.let { status ->
                DepositDirectDebitScreen(status = status, selectContractResultRecipient = selectContractResultRecipient)
            }
            else -> DepositOnlineGatewayScreen(bankCardChooserResultRecipient, addedBankCardResultRecipient)
        }
    }
}
