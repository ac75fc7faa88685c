/*
 * Adapts one Function1 class to many single-argument callbacks across the socket, support chat,
 * help sheet, order details, deposit, withdraw and wallet-history screens, choosing the body by
 * the caseIndex fixed at construction. The receiver carries the captured object for that body, and
 * p1 is the runtime argument, cast to whatever type that case expects. Most cases turn a
 * DataResult.Success into a StickyState.Success built from the receiver view model's current
 * uiModel. Others dispatch a UI action, return a paged list item's id for an index, or fill in a
 * copied model.
 */
package com.cytario.socket.pro

import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import com.cytario.core.domain.model.NetworksBalance
import com.cytario.core.domain.model.TextSwitcherSide
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.LiteResponseList
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.orders.core.spotOrderDetailSheet.ScreenLambda
import com.cytario.services.lite.otc.domain.entity.Help
import com.cytario.services.lite.otc.domain.entity.HelpVideo
import com.cytario.services.lite.otc.domain.entity.OTCOrderType
import com.cytario.services.lite.otc.domain.entity.SmallBalance
import com.cytario.services.lite.otc.domain.entity.TradeDetails
import com.cytario.services.lite.ticket.domain.entities.Ticket
import com.cytario.services.pro.assets.domain.entity.assetDetail.Asset
import com.cytario.services.pro.assets.domain.entity.botWallet.transaction.BotTransactionOverallDetails
import com.cytario.services.pro.assets.domain.entity.investment.InvestmentTransaction
import com.cytario.services.pro.assets.domain.entity.margin.BonusTransaction
import com.cytario.services.pro.assets.domain.entity.margin.CommissionDetails
import com.cytario.services.pro.assets.domain.entity.margin.CommissionTransaction
import com.cytario.services.pro.assets.domain.entity.margin.SettlementTransaction
import com.cytario.services.pro.assets.domain.entity.transactionDetail.BonusTransactionDetails
import com.cytario.services.pro.assets.domain.entity.userWallet.transactions.TransactionOverallDetails
import com.cytario.services.sso.users.domain.entity.TempToken
import com.cytario.support.chat.presentation.SupportChatUiModel
import com.cytario.support.chat.presentation.SupportChatViewModel
import com.cytario.ticket.presentation.main.tabs.TicketTabUiModel
import com.cytario.trade.presentation.lite.component.buttom_sheet.help.HelpBottomSheetUiModel
import com.cytario.trade.presentation.lite.component.buttom_sheet.help.HelpBottomSheetViewModel
import com.cytario.trade.presentation.lite.order_details.OrderDetailsScreenUiModel
import com.cytario.trade.presentation.lite.order_details.OrderDetailsScreenViewModel
import com.cytario.util.common.ext.orPlaceholder
import com.cytario.wallet.presentation.deposit.DepositScreenUiActions
import com.cytario.wallet.presentation.deposit.DepositScreenViewModel
import com.cytario.wallet.presentation.deposit.cash.DepositCashScreenUiActions
import com.cytario.wallet.presentation.deposit.cash.DepositCashScreenViewModel
import com.cytario.wallet.presentation.deposit.cash.OnPauseOrDisposeEffect
import com.cytario.wallet.presentation.deposit.cash.direct_debit.DepositDirectDebitScreenUiModel
import com.cytario.wallet.presentation.deposit.cash.direct_debit.manage_contract.ManageDirectDebitContractsScreenUiModel
import com.cytario.wallet.presentation.deposit.cash.direct_debit.manage_contract.ManageDirectDebitContractsScreenViewModel
import com.cytario.wallet.presentation.deposit.cash.direct_debit.payment_detail.DirectDebitPaymentResultScreenViewModel
import com.cytario.wallet.presentation.deposit.crypto.result.DepositCryptoResultScreenViewModel
import com.cytario.wallet.presentation.smallBalance.component.dialog.convert_asset_warning.ConvertAssetWarningDialogViewModel
import com.cytario.wallet.presentation.withdraw.WithdrawScreenUiActions
import com.cytario.wallet.presentation.withdraw.WithdrawScreenViewModel
import com.cytario.wallet.presentation.withdraw.cash.result.WithdrawCashResultScreenViewModel
import com.cytario.wallet.presentation.withdraw.crypto.result.WithdrawCryptoResultScreenViewModel
import com.cytario.wallet.presentation.withdraw.crypto.withdraw.WithdrawCryptoModel
import com.cytario.wallet_history.presentation.botWallet.BotWalletHistoryUiModel
import com.cytario.wallet_history.presentation.investment.InvestmentWalletHistoryUiModel
import com.cytario.wallet_history.presentation.mainWallet.tabs.all.AllHistoryTabUiModel
import com.cytario.wallet_history.presentation.mainWallet.tabs.deposit.DepositHistoryTabUiModel
import com.cytario.wallet_history.presentation.mainWallet.tabs.otc.OTCHistoryTabUiModel
import com.cytario.wallet_history.presentation.mainWallet.tabs.spot.SpotHistoryTabUiModel
import com.cytario.wallet_history.presentation.mainWallet.tabs.transfer.TransferHistoryTabUiModel
import com.cytario.wallet_history.presentation.mainWallet.tabs.withdraw.WithdrawHistoryTabUiModel
import com.cytario.wallet_history.presentation.marginWallet.MarginWalletHistoryUiAction
import com.cytario.wallet_history.presentation.marginWallet.MarginWalletHistoryViewModel
import com.cytario.wallet_history.presentation.marginWallet.model.MarginWalletHistoryTab
import com.cytario.wallet_history.presentation.marginWallet.tabs.bonuses.MarginBonusHistoryUiModel
import com.cytario.wallet_history.presentation.marginWallet.tabs.bonuses.components.bonusDetailSheet.BonusDetailViewModel
import com.cytario.wallet_history.presentation.marginWallet.tabs.bonuses.components.bonusDetailSheet.BonusDetailsSheetUiModel
import com.cytario.wallet_history.presentation.marginWallet.tabs.fees.MarginFeesHistoryUiModel
import com.cytario.wallet_history.presentation.marginWallet.tabs.fees.commission_detail_sheet.CommissionDetailSheetUiModel
import com.cytario.wallet_history.presentation.marginWallet.tabs.fees.commission_detail_sheet.PositionCommissionsDetailsSheetViewModel
import com.cytario.wallet_history.presentation.marginWallet.tabs.settlements.MarginSettlementsHistoryUiModel
import io.ktor.client.request.HttpRequestBuilder
import kotlin.reflect.typeOf
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList

// Shared body for several single-argument lambdas; caseIndex picks which one runs on the captured receiver.
class CaptureFunction(val receiver: Any?, val caseIndex: Int) : Function1<Any?, Any?> {
    /**
     * Each case casts receiver and p1 to its own types without checks, so a mismatched pairing of
     * caseIndex with receiver or argument throws ClassCastException. The return value is Unit for
     * the action-dispatching cases and a state, id or model otherwise.
     */
    override fun invoke(p1: Any?): Any? {
        // Any caseIndex not matched by 0 through 28, including negative values, falls to the
        // settlements-history branch at the end.
        when (this.caseIndex) {
            0 -> {
                val socketManager = this.receiver as ProSocketManager
                val builder = p1 as HttpRequestBuilder
                // HttpRequestBuilder.url takes a block that configures the request URL. That block
                // is a ScreenLambda created with case 16 and holding both the socket manager and
                // the builder.
                builder.url(ScreenLambda(16, socketManager, builder))
                return Unit
            }
            1 -> {
                val viewModel = this.receiver as SupportChatViewModel
                val success = p1 as DataResult.Success<*>
                // The current uiModel is read only as a null check. When it is null, the result is
                // StickyState.Success(null) and the token is never read.
                val model = viewModel.currentState().uiModel as SupportChatUiModel?
                var chatModel: SupportChatUiModel? = null
                if (model != null) {
                    // A null data value or a null token still produces a URL, because the token is
                    // concatenated as a nullable value.
                    val token = success.data as TempToken?
                    val url = "https://chatbox-user.example?auth_token=" + token?.token + "&login_status=true"
                    chatModel = SupportChatUiModel(url)
                }
                return StickyState.Success(chatModel)
            }
            2 -> {
                // p1 is an index into the ticket paging items. The item at that index must be a
                // Ticket, and its uuid is the value returned.
                return ((this.receiver as TicketTabUiModel).pagingState.items[p1 as Int] as Ticket).uuid
            }
            3 -> {
                val viewModel = this.receiver as HelpBottomSheetViewModel
                val success = p1 as DataResult.Success<*>
                // As in case 1, a null current uiModel yields StickyState.Success(null), and the
                // Help payload is then not inspected.
                val model = viewModel.currentState().uiModel as HelpBottomSheetUiModel?
                var video: HelpVideo? = null
                var sheetModel: HelpBottomSheetUiModel? = null
                // firstOrNull returns the first matching video. For a Buy order with videos typed
                // "2" and then "1", the second one is picked. With no match, or a null Help or
                // videos list, video stays null.
                if (model != null) {
                    // "1" marks the buy video, "2" the sell video
                    video = (success.data as Help?)?.videos?.firstOrNull {
                        (it as HelpVideo).type == if (viewModel.helpBottomSheetRoute.orderType is OTCOrderType.Buy) "1" else "2"
                    } as HelpVideo?
                    val questions = (success.data as Help?)?.questions?.toPersistentList() ?: persistentListOf()
                    // When Help or its questions list is null, the questions default to an empty
                    // persistent list, so the sheet model is still built.
                    sheetModel = HelpBottomSheetUiModel(questions, video)
                }
                return StickyState.Success(sheetModel)
            }
            4 -> {
                // The new model holds only the fetched TradeDetails and is not a copy of the
                // current uiModel, which is checked just for null.
                val viewModel = this.receiver as OrderDetailsScreenViewModel
                val success = p1 as DataResult.Success<*>
                val details = success.data as TradeDetails?
                val model = if (viewModel.currentState().uiModel as OrderDetailsScreenUiModel? != null) OrderDetailsScreenUiModel(details) else null
                return StickyState.Success(model)
            }
            // Forwards the chosen switcher side to the deposit view model as a ChangeSide action.
            // The same pattern for withdraw is in case 12.
            5 -> {
                (this.receiver as DepositScreenViewModel).dispatch(DepositScreenUiActions.ChangeSide(p1 as TextSwitcherSide))
                return Unit
            }
            6 -> {
                val viewModel = this.receiver as DepositCashScreenViewModel
                // p1 is the scope of a resume/pause lifecycle effect, so this body runs on each
                // resume of the deposit cash screen.
                val scope = p1 as LifecycleResumePauseEffectScope
                viewModel.dispatch(DepositCashScreenUiActions.CheckForShowCardList)
                // The resume block must end with its pause-or-dispose result. That result is built
                // from the same scope after the show-card-list check has been dispatched.
                return OnPauseOrDisposeEffect(scope)
            }
            7 -> {
                // The cast only checks that a success arrived, since its data is not used. The
                // state is built from the captured DepositDirectDebitScreenUiModel.
                p1 as DataResult.Success<*>
                return StickyState.Success(this.receiver as DepositDirectDebitScreenUiModel)
            }
            8 -> {
                val viewModel = this.receiver as ManageDirectDebitContractsScreenViewModel
                val success = p1 as DataResult.Success<*>
                val response = success.data as LiteResponseList<*>?
                val model = viewModel.currentState().uiModel as ManageDirectDebitContractsScreenUiModel?
                var contractsModel: ManageDirectDebitContractsScreenUiModel? = null
                // Here the current model is copied rather than rebuilt, so every field except
                // contractList is kept.
                if (model != null) {
                    val contracts = response?.list
                    // A null response or null list gives an empty list. The result is converted to
                    // a Compose snapshot state list, so later changes to it are observable.
                    contractsModel = model.copy(contractList = (contracts ?: emptyList()).toMutableStateList())
                }
                return StickyState.Success(contractsModel)
            }
            9 -> {
                val viewModel = this.receiver as DirectDebitPaymentResultScreenViewModel
                // The success payload is ignored, and the current uiModel is returned unchanged
                // inside StickyState.Success. Cases 10, 13 and 14 follow the same rule for their
                // own view models.
                p1 as DataResult.Success<*>
                return StickyState.Success(viewModel.currentState().uiModel)
            }
            10 -> {
                val viewModel = this.receiver as DepositCryptoResultScreenViewModel
                p1 as DataResult.Success<*>
                return StickyState.Success(viewModel.currentState().uiModel)
            }
            11 -> {
                val viewModel = this.receiver as ConvertAssetWarningDialogViewModel
                val success = p1 as DataResult.Success<*>
                // The success message is passed to orPlaceholder with "-" as the placeholder for
                // the non-error message shown to the user.
                val message = success.message.orPlaceholder("-")
                viewModel.emit(LooseState.ShowMessage(isError = false, message = message))
                // The message is emitted before the navigation state is returned, so it is raised
                // first, and then the route's small balance is returned to the previous screen.
                val smallBalance = viewModel.route.smallBalance
                // typeOf supplies the full KType of SmallBalance alongside the value it travels
                // with.
                return LooseState.NavigateResultBack(smallBalance, typeOf<SmallBalance>())
            }
            // Mirrors case 5, dispatching ChangeSide to the withdraw view model instead.
            12 -> {
                (this.receiver as WithdrawScreenViewModel).dispatch(WithdrawScreenUiActions.ChangeSide(p1 as TextSwitcherSide))
                return Unit
            }
            13 -> {
                val viewModel = this.receiver as WithdrawCashResultScreenViewModel
                // Returns the withdraw cash result screen's current uiModel unchanged, as in case
                // 9.
                p1 as DataResult.Success<*>
                return StickyState.Success(viewModel.currentState().uiModel)
            }
            14 -> {
                val viewModel = this.receiver as WithdrawCryptoResultScreenViewModel
                p1 as DataResult.Success<*>
                return StickyState.Success(viewModel.currentState().uiModel)
            }
            15 -> {
                // The captured asset may be null. In that case both symbol and balance are null
                // and NetworksBalance(null, null) is still set.
                val asset = this.receiver as Asset?
                val model = p1 as WithdrawCryptoModel
                val symbol = asset?.symbol
                val balance = asset?.balance
                // copy keeps every other field of the incoming model and always switches viewState
                // to Content, whether or not the asset was present.
                return model.copy(
                    networksBalance = NetworksBalance(symbol, balance),
                    viewState = ViewState.Content
                )
            }
            16 -> {
                // Cases 16 to 23 share one rule: p1 must be a valid index into that model's
                // pagingState.items, and the item there must have the named transaction type. Its
                // id is returned.
                return ((this.receiver as BotWalletHistoryUiModel).pagingState.items[p1 as Int] as BotTransactionOverallDetails).id
            }
            17 -> {
                return ((this.receiver as InvestmentWalletHistoryUiModel).pagingState.items[p1 as Int] as InvestmentTransaction).id
            }
            18 -> {
                // The five main-wallet tabs in cases 18 to 23 all hold TransactionOverallDetails
                // items and differ only in which tab model is captured.
                return ((this.receiver as AllHistoryTabUiModel).pagingState.items[p1 as Int] as TransactionOverallDetails).id
            }
            19 -> {
                return ((this.receiver as DepositHistoryTabUiModel).pagingState.items[p1 as Int] as TransactionOverallDetails).id
            }
            20 -> {
                return ((this.receiver as OTCHistoryTabUiModel).pagingState.items[p1 as Int] as TransactionOverallDetails).id
            }
            21 -> {
                return ((this.receiver as SpotHistoryTabUiModel).pagingState.items[p1 as Int] as TransactionOverallDetails).id
            }
            22 -> {
                return ((this.receiver as TransferHistoryTabUiModel).pagingState.items[p1 as Int] as TransactionOverallDetails).id
            }
            23 -> {
                return ((this.receiver as WithdrawHistoryTabUiModel).pagingState.items[p1 as Int] as TransactionOverallDetails).id
            }
            // Passes the selected margin tab to the margin history view model as an OnTabSelected
            // action.
            24 -> {
                (this.receiver as MarginWalletHistoryViewModel).dispatch(MarginWalletHistoryUiAction.OnTabSelected(p1 as MarginWalletHistoryTab))
                return Unit
            }
            25 -> {
                // Indexes bonusPagingState rather than pagingState, and the items there must be
                // BonusTransaction.
                return ((this.receiver as MarginBonusHistoryUiModel).bonusPagingState.items[p1 as Int] as BonusTransaction).id
            }
            26 -> {
                val viewModel = this.receiver as BonusDetailViewModel
                val success = p1 as DataResult.Success<*>
                // The new sheet model wraps only the fetched BonusTransactionDetails. A null
                // current uiModel gives StickyState.Success(null).
                val model = if (viewModel.currentState().uiModel as BonusDetailsSheetUiModel? != null) {
                    BonusDetailsSheetUiModel(success.data as BonusTransactionDetails?)
                } else {
                    null
                }
                return StickyState.Success(model)
            }
            27 -> {
                // Indexes commissionsPagingState, whose items must be CommissionTransaction.
                return ((this.receiver as MarginFeesHistoryUiModel).commissionsPagingState.items[p1 as Int] as CommissionTransaction).id
            }
            28 -> {
                val viewModel = this.receiver as PositionCommissionsDetailsSheetViewModel
                val result = p1 as DataResult.Success<*>
                // Follows the same null-check rule as case 26, wrapping the fetched
                // CommissionDetails in a new sheet model.
                val model = if (viewModel.currentState().uiModel as CommissionDetailSheetUiModel? != null) {
                    CommissionDetailSheetUiModel(result.data as CommissionDetails?)
                } else {
                    null
                }
                return StickyState.Success(model)
            }
            else -> {
                // Indexes settlementsHistoryPagingState, whose items must be
                // SettlementTransaction, and returns the id of the item at p1.
                return ((this.receiver as MarginSettlementsHistoryUiModel).settlementsHistoryPagingState.items[p1 as Int] as SettlementTransaction).id
            }
        }
    }
}
