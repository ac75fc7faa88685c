/*
 * Dispatches one no-argument composable call to one of many unrelated composables, chosen by an
 * integer case, with two untyped slots carrying the target's arguments. Each case casts first and
 * second to the types its target needs, so a caller must pair the case with matching values or the
 * cast throws ClassCastException during composition. Cases 5 and 6 build a full-size, centered
 * history tab page from a navigation controller plus either a history view model or a Boolean
 * result recipient. Any case outside 0 to 12 falls through to the settlement transaction item.
 */
package com.cytario.wallet.presentation.smallBalance.component.dialog.convert_all_asset_warning

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController

import com.cytario.core.navigation.ResultRecipient
import com.cytario.dual_investment.core.components.HistoryItemCard
import com.cytario.multi_wallet.presentation.tabs.bots.component.HistoryAndMyBotsButtonRow
import com.cytario.multi_wallet.presentation.tabs.myAssetsSheet.component.MyAssetItem
import com.cytario.news.presentation.component.NewsSectionItem
import com.cytario.price.presentation.coin.component.CoinOrderHistoryItem
import com.cytario.services.dual_investment.domain.entity.DetailedInvestment
import com.cytario.services.lite.otc.domain.entity.Order
import com.cytario.services.news.domain.entity.NewsSection
import com.cytario.services.pro.assets.domain.entity.assetDetail.Asset
import com.cytario.services.pro.assets.domain.entity.margin.SettlementTransaction
import com.cytario.services.pro.margin.domain.entity.positions.MarginPosition
import com.cytario.wallet.presentation.withdraw.cash.WithdrawCashContent
import com.cytario.wallet.presentation.withdraw.cash.WithdrawCashScreenUiModel
import com.cytario.wallet.presentation.withdraw.cash.component.bottom_sheet.confirm_withdraw_detail.ConfirmWithdrawDetailBottomSheetUiModel
import com.cytario.wallet.presentation.withdraw.cash.component.bottom_sheet.confirm_withdraw_detail.ConfirmWithdrawDetailContent
import com.cytario.wallet.presentation.withdraw.cash.component.bottom_sheet.enter_password.EnterPasswordBottomSheet
import com.cytario.wallet.presentation.withdraw.cash.component.bottom_sheet.enter_password.EnterPasswordBottomSheetUiModel
import com.cytario.wallet.presentation.withdraw.cash.component.bottom_sheet.how_irt_withdraw_settle.HowToSettleBottomSheetContent
import com.cytario.wallet.presentation.withdraw.cash.component.bottom_sheet.how_irt_withdraw_settle.HowToSettleBottomSheetUiModel
import com.cytario.wallet_history.presentation.component.HistoryTab
import com.cytario.wallet_history.presentation.mainWallet.mainScreen.MainScreenActionCallback
import com.cytario.wallet_history.presentation.mainWallet.mainScreen.MainScreenViewModel
import com.cytario.wallet_history.presentation.mainWallet.tabs.all.AllHistoryTabScreen
import com.cytario.wallet_history.presentation.mainWallet.tabs.deposit.DepositHistoryTabScreen
import com.cytario.wallet_history.presentation.mainWallet.tabs.otc.OTCHistoryTabScreen
import com.cytario.wallet_history.presentation.mainWallet.tabs.spot.SpotHistoryTabScreen
import com.cytario.wallet_history.presentation.mainWallet.tabs.transfer.TransferHistoryTabScreen
import com.cytario.wallet_history.presentation.mainWallet.tabs.withdraw.WithdrawHistoryTabScreen
import com.cytario.wallet_history.presentation.marginWallet.model.MarginWalletHistoryTab
import com.cytario.wallet_history.presentation.marginWallet.tabs.bonuses.MarginBonusHistoryTabContent
import com.cytario.wallet_history.presentation.marginWallet.tabs.fees.MarginFeesHistoryTabContent
import com.cytario.wallet_history.presentation.marginWallet.tabs.settlements.MarginSettlementsHistoryTabContent
import com.cytario.wallet_history.presentation.marginWallet.tabs.settlements.components.SettlementTransactionItem
import com.cytario.wallet_history.presentation.marginWallet.tabs.transfers.MarginTransfersHistoryTabContent
import com.garlania.bit24.presentation.marginTab.childTabs.positionsHistory.PositionHistoryItem

// caseId picks the wrapped composable; in cases 5 and 6 index is the selected tab page.
internal class ConvertAllAssetWarningScreenLambda(
    private val first: Any?,
    private val index: Int,
    private val caseId: Int,
    private val second: Any?,
) {
    /**
     * This constructor takes the tab index first and the controller second, then reorders them
     * into the primary slots. The controller becomes first, which suits cases 5 and 6, where first
     * is cast to NavHostController.
     */
    constructor(index: Int, controller: NavHostController, second: Any?, caseId: Int) :
        this(controller, index, caseId, second)

    /**
     * The casts to generic function types and to ResultRecipient<Boolean> are unchecked because
     * type arguments are erased at runtime. Only the raw type is verified, so a lambda with the
     * wrong parameter types fails later, when it is called.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        when (caseId) {
            // For case 0, second must be a one-argument lambda; the cast only checks that it is a
            // Function1.
            0 -> ConvertAllAssetWarningDialogContent(
                model = first as ConvertAllAssetWarningDialogUiModel,
                onSend = second as (Any?) -> Unit
            )

            // Cases 1 to 4 follow the same model-plus-sender pattern for the cash withdrawal
            // screen and its confirm, password and settlement-help sheets.
            1 -> WithdrawCashContent(
                model = first as WithdrawCashScreenUiModel,
                onSend = second as (Any?) -> Unit
            )

            2 -> ConfirmWithdrawDetailContent(
                model = first as ConfirmWithdrawDetailBottomSheetUiModel,
                onSend = second as (Any?) -> Unit,
            )

            3 -> EnterPasswordBottomSheet(
                model = first as EnterPasswordBottomSheetUiModel,
                onSend = second as (Any?) -> Unit,
            )

            4 -> HowToSettleBottomSheetContent(
                model = first as HowToSettleBottomSheetUiModel,
                onSend = second as (Any?) -> Unit,
            )

            // The Box fills the available space and centers whichever tab screen is chosen below.
            5 -> Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                val navController = first as NavHostController
                val viewModel = second as MainScreenViewModel
                // The key-less remember keeps a single callback instance across recompositions,
                // giving the tab screens a stable onAction. It also keeps the first viewModel it
                // saw, even if a later call passes another one.
                val onAction = remember { MainScreenActionCallback(viewModel, 0) }
                // entries[index] throws IndexOutOfBoundsException unless 0 <= index <
                // entries.size; index 0 picks the first declared tab.
                when (HistoryTab.entries[index]) {
                    // Every tab screen receives the same onAction, and null as its last argument.
                    HistoryTab.ALL -> AllHistoryTabScreen(onAction, null)

                    HistoryTab.I24_DEPOSIT -> DepositHistoryTabScreen(navController, onAction, null)

                    // Only the withdraw tab also receives the view model's resetEvents.
                    HistoryTab.I24_WITHDRAW -> WithdrawHistoryTabScreen(
                        navController,
                        viewModel.resetEvents,
                        onAction,
                        null
                    )

                    HistoryTab.I24_OTC -> OTCHistoryTabScreen(navController, onAction, null)

                    HistoryTab.I24_SPOT -> SpotHistoryTabScreen(navController, onAction, null)

                    HistoryTab.I24_TRANSFER -> TransferHistoryTabScreen(navController, onAction, null)
                }
            }

            // Case 6 mirrors case 5 for the margin wallet history, with no view model or callback;
            // second carries a result recipient instead.
            6 -> Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                val navController = first as NavHostController
                // Only ResultRecipient itself is checked here; the Boolean type argument is not.
                val resultRecipient = second as ResultRecipient<Boolean>
                when (MarginWalletHistoryTab.entries[index]) {
                    // Only the transfers tab gets the result recipient, while the other three tabs
                    // take just the controller.
                    MarginWalletHistoryTab.TRANSFERS -> MarginTransfersHistoryTabContent(
                        navController,
                        resultRecipient,
                        null
                    )

                    MarginWalletHistoryTab.SETTLEMENTS -> MarginSettlementsHistoryTabContent(navController, null)
                    MarginWalletHistoryTab.FEES -> MarginFeesHistoryTabContent(navController, null)
                    MarginWalletHistoryTab.BONUSES -> MarginBonusHistoryTabContent(navController, null)
                }
            }

            // Cases 7, 8 and 11 and the fallback case all take a Modifier in first and the row's
            // data in second.
            7 -> PositionHistoryItem(
                modifier = first as Modifier,
                data = second as MarginPosition
            )

            8 -> CoinOrderHistoryItem(
                modifier = first as Modifier,
                data = second as Order
            )

            // Cases 9 and 12 reverse that layout, with the data in first and the click handler in
            // second.
            9 -> HistoryItemCard(
                data = first as DetailedInvestment,
                onClick = second as (() -> Unit)
            )

            // Case 10 carries two no-argument callbacks: history in first and bots in second.
            10 -> HistoryAndMyBotsButtonRow(
                onOpenHistory = first as (() -> Unit),
                onOpenMyBots = second as (() -> Unit)
            )

            11 -> MyAssetItem(
                modifier = first as Modifier,
                data = second as Asset
            )

            // The handler cast here takes the NewsSection that was clicked.
            12 -> NewsSectionItem(
                data = first as NewsSection,
                onClick = second as (NewsSection) -> Unit
            )

            else -> SettlementTransactionItem(
                modifier = first as Modifier,
                data = second as SettlementTransaction
            )
        }
    }
}
