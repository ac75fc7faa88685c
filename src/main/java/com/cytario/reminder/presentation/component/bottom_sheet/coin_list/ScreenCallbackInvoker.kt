/*
 * Turns one stored pair of values into a no-argument call: invoke switches on branch and reads
 * target and arg as the types that branch expects. Some branches build a StickyState for a paging
 * request. Others hand a value, or an action built from a model, to a callback held in target or
 * arg. A few update or copy a view model's uiModel. Each branch, target and arg must be chosen
 * together; `as` fails with ClassCastException at the first cast that does not match.
 */
package com.cytario.reminder.presentation.component.bottom_sheet.coin_list

import com.cytario.core.domain.UiText
import com.cytario.core.domain.model.auth.AuthType
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.SwitchState
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.reminder.presentation.component.bottom_sheet.reminder_list.ReminderListBottomSheetUiModel
import com.cytario.reminder.presentation.component.bottom_sheet.reminder_list.ReminderListBottomSheetViewModel
import com.cytario.security.presentation.pages.antiPhishing.AntiPhishingUiAction
import com.cytario.security.presentation.pages.antiPhishing.AntiPhishingUiModel
import com.cytario.security.presentation.pages.antiPhishing.types.OtpValidationType
import com.cytario.security.presentation.pages.google_support_code.GoogleSupportCodeAction
import com.cytario.security.presentation.pages.google_support_code.GoogleSupportCodeModel
import com.cytario.security.presentation.util.AddressType
import com.cytario.security.presentation.util.KeyType
import com.cytario.security.presentation.util.WithdrawType
import com.cytario.services.lite.addressBook.domain.entity.AddressBookNetwork
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.CashDepositType
import com.cytario.services.lite.otc.domain.entity.TicketOrder
import com.cytario.services.pro.assets.domain.entity.investment.InvestmentTransaction
import com.cytario.services.pro.assets.domain.type.MarginFeeStatus
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderStatus
import com.cytario.services.sso.users.domain.entity.phone_call.HourInfo
import com.cytario.spot_trade.core.ProTradeDisplayType
import com.cytario.spot_trade.makerTakerSheet.MarketTakerSheetUiModel
import com.cytario.support.chat.core.ChatSettingsUiModel
import com.cytario.support.chat.core.enum_.OnlineChatType
import com.cytario.ticket.presentation.bottom_sheet.TicketOrdersListBottomSheetUiActions
import com.cytario.ticket.presentation.bottom_sheet.TicketOrdersListBottomSheetUiModel
import com.cytario.ticket.presentation.bottom_sheet.TicketOrdersListBottomSheetViewModel
import com.cytario.ticket.presentation.main.models.TicketsTab
import com.cytario.trade.presentation.lite.buy_and_sell.BuyAndSellScreenUiActions
import com.cytario.trade.presentation.lite.buy_and_sell.BuyAndSellScreenUiModel
import com.cytario.trade.presentation.lite.component.buttom_sheet.select_coin.SelectCoinBottomSheetUiActions
import com.cytario.trade.presentation.lite.component.buttom_sheet.select_coin.SelectCoinBottomSheetUiModel
import com.cytario.trade.presentation.lite.component.buttom_sheet.select_coin.SelectCoinBottomSheetViewModel
import com.cytario.user.presentation.phoneCall.PhoneCallScreenUiActions
import com.cytario.user.presentation.profile.MenuModel
import com.cytario.user.presentation.profile.ProfileScreenUiActions
import com.cytario.user.presentation.profile.ProfileScreenUiModel
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.orPlaceholder
import com.cytario.wallet.presentation.InfoModel
import com.cytario.wallet.presentation.deposit.cash.DepositCashScreenUiActions
import com.cytario.wallet.presentation.deposit.cash.direct_debit.DepositDirectDebitScreenUiModel
import com.cytario.wallet.presentation.deposit.cash.direct_debit.DepositDirectDebitScreenViewModel
import com.cytario.wallet.presentation.deposit.cash.direct_debit.add_contract.AddDirectDebitContractScreenUiModel
import com.cytario.wallet.presentation.deposit.cash.direct_debit.add_contract.AddDirectDebitContractScreenViewModel
import com.cytario.wallet.presentation.deposit.cash.direct_debit.contract_result.DirectDebitContractResultScreenUiActions
import com.cytario.wallet.presentation.deposit.cash.direct_debit.contract_result.DirectDebitContractResultScreenUiModel
import com.cytario.wallet.presentation.deposit.cash.direct_debit.manage_contract.ManageDirectDebitContractsScreenUiActions
import com.cytario.wallet.presentation.deposit.cash.direct_debit.manage_contract.ManageDirectDebitContractsScreenUiModel
import com.cytario.wallet.presentation.deposit.cash.direct_debit.manage_contract.ManageDirectDebitContractsScreenViewModel
import com.cytario.wallet.presentation.smallBalance.SmallBalanceScreenUiActions
import com.cytario.wallet.presentation.smallBalance.SmallBalanceScreenUiModel
import com.cytario.wallet.presentation.smallBalance.SmallBalanceScreenViewModel
import com.cytario.wallet_history.presentation.botWallet.model.BotTransferType
import com.cytario.wallet_history.presentation.investment.InvestmentWalletHistoryUiAction
import com.cytario.wallet_history.presentation.mainWallet.tabs.transfer.TransferType
import ir.myter.bit24.R

// Shared no-arg callback; [branch] selects which screen action runs with [target] and [arg].
class ScreenCallbackInvoker(
    val branch: Int,
    val target: Any?,
    val arg: Any?
) : () -> Any? {
    /**
     * The result depends on the branch: a StickyState for the paging and editing branches, and
     * otherwise whatever the invoked callback or updateUiModel returns.
     */
    override fun invoke(): Any? = when (branch) {
        // Starts a coin list request. A main request returns Loading that still carries the
        // current uiModel, so the screen keeps its data. A later page returns Success with
        // isLoading set and isError cleared, which CoinListPagingMapper clears again when the page
        // arrives. With no uiModel the Success holds null. With a uiModel but no pagingState, a
        // fresh PagingState() is used.
        0 -> (target as CoinListBottomSheetUiActions.GetCoinList).run {
            (arg as CoinListBottomSheetViewModel).run {
                if (isMainRequest) StickyState.Loading(currentState().run { uiModel }) else StickyState.Success(
                    currentState().run { uiModel }?.copy(
                        pagingState = (currentState().run { uiModel }?.pagingState?.copy(
                            isLoading = true,
                            isError = false
                        )) ?: PagingState()
                    )
                )
            }
        }

        // Reminder paging reads the first-page case from nextKey rather than from a request flag.
        // For example, nextKey 1 gives Loading, while nextKey 2 gives Success with only the paging
        // flags changed.
        1 -> (target as ReminderListBottomSheetUiModel).run {
            (arg as ReminderListBottomSheetViewModel).run {
                if (pagingState.nextKey != 1) StickyState.Success(
                    currentState().run { uiModel }?.copy(pagingState = (currentState().run { uiModel }?.pagingState?.copy(
                        isLoading = true,
                        isError = false
                    )) ?: PagingState())
                ) else StickyState.Loading(currentState().run { uiModel })
            }
        }

        // Branches 2–4, 7, 10, 12, 25, 27 and 28 pass arg on unchanged as a nullable type, so a
        // null arg reaches the callback as null.
        2 -> (target as (Any?) -> Unit).invoke(arg as AddressType?)
        3 -> (target as (Any?) -> Unit).invoke(arg as AddressBookNetwork?)
        4 -> (target as (Any?) -> Unit).invoke(arg as WithdrawType?)
        // The OTP sheet is opened for the opposite of the current state: an Activated phrase asks
        // to disable and a Deactivated one asks to enable. The when has no else branch, so these
        // two cases cover every SwitchState value.
        5 -> (target as (Any?) -> Unit).invoke(
            (arg as AntiPhishingUiModel).run {
                AntiPhishingUiAction.OpenValidateOtpSheet(
                    when (phrase) {
                        SwitchState.Activated -> OtpValidationType.Toggle.DISABLE
                        SwitchState.Deactivated -> OtpValidationType.Toggle.ENABLE
                    }
                )
            }
        )
        // Only the code string from the model goes to the callback, wrapped in OnCopyClicked.
        6 -> (target as (Any?) -> Unit).invoke(
            GoogleSupportCodeAction.OnCopyClicked((arg as GoogleSupportCodeModel).code)
        )
        7 -> (target as (Any?) -> Unit).invoke(arg as KeyType?)
        // Horizontal is used both when the model is null and when its displayDesign is null.
        8 -> (target as (Any?) -> Unit).invoke(
            (arg as MarketTakerSheetUiModel?)?.run {
                displayDesign
            } ?: ProTradeDisplayType.Horizontal
        )
        // Only an isApplicationEnabled of exactly true picks BIT24. A null model, a null flag or
        // false all pick CRISP.
        9 -> (target as (Any?) -> Unit).invoke(
            (arg as ChatSettingsUiModel?).run {
                if (this?.isApplicationEnabled == true) OnlineChatType.BIT24 else OnlineChatType.CRISP
            }
        )
        10 -> (target as (Any?) -> Unit).invoke(arg as TicketOrder?)
        // This follows the same pattern as branch 0. Here the new paging state goes to copy as its
        // first positional argument instead of by name, so reordering that constructor's
        // parameters would change which field receives it.
        11 -> (target as TicketOrdersListBottomSheetUiActions.GetOrderList).run {
            (arg as TicketOrdersListBottomSheetViewModel).run {
                if (isMainRequest) StickyState.Loading(currentState().run { uiModel })
                else StickyState.Success(
                    currentState().run { uiModel }?.copy(run {
                        currentState().run { uiModel }?.pagingState?.copy(isLoading = true, isError = false) ?: PagingState()
                    })
                )
            }
        }
        12 -> (target as (Any?) -> Unit).invoke(arg as TicketsTab?)
        // The model is target and the callback is arg here, the reverse of the forwarding
        // branches. The symbol "IRT" leads to the cash deposit screen. Any other value, such as
        // "BTC" or the "-" used when there is no symbol, opens the network chooser.
        13 -> (target as BuyAndSellScreenUiModel).run {
            (arg as (Any?) -> Unit).invoke(
                selectedCoin?.symbol.orPlaceholder("-").let {
                    if (it == "IRT") BuyAndSellScreenUiActions.NavigateToCashDepositScreen
                    else BuyAndSellScreenUiActions.NavigateToNetworkChooserSheet
                }
            )
        }
        // This repeats branch 0 for the select-coin sheet: Loading for a main request, otherwise
        // Success with the loading flag set.
        14 -> (target as SelectCoinBottomSheetUiActions.GetCoinList).run {
            (arg as SelectCoinBottomSheetViewModel).run {
                if (isMainRequest) StickyState.Loading(currentState().run { uiModel }) else StickyState.Success(
                    currentState().run { uiModel }?.copy(
                        pagingState = (currentState().run { uiModel }?.pagingState?.copy(
                            isLoading = true,
                            isError = false
                        )) ?: PagingState()
                    )
                )
            }
        }
        15 -> (target as (Any?) -> Unit).invoke(
            PhoneCallScreenUiActions.SelectedTime(arg as HourInfo)
        )
        16 -> (target as (Any?) -> Unit).invoke(
            ProfileScreenUiActions.MenuItemClicked(arg as MenuModel)
        )
        // The auth type picks one action. Rejected shows a dialog, NeedCall opens the phone call
        // route, and both base-info types open authorization. Any other type sends nothing.
        17 -> (target as ProfileScreenUiModel).run {
            (arg as (Any?) -> Unit).let { onAction ->
                when (authType) {
                    is AuthType.Rejected -> onAction.invoke(ProfileScreenUiActions.ShowAuthRejectedDialog)
                    is AuthType.NeedCall -> onAction.invoke(
                        ProfileScreenUiActions.NavigateTo(NavRoutes.Profile.PhoneCallDestination)
                    )
                    is AuthType.CompleteAuthBaseInfo, is AuthType.AuthBaseInfo -> onAction.invoke(
                        ProfileScreenUiActions.NavigateTo(NavRoutes.Authorization.AuthorizationNavigation())
                    )
                    else -> Unit
                }
            }
        }
        18 -> (target as (Any?) -> Unit).invoke(
            (arg as InfoModel).url
        )
        19 -> (target as (Any?) -> Unit).invoke(
            DepositCashScreenUiActions.DepositTypeSelected(arg as CashDepositType)
        )
        // The error is set on the view model's own current uiModel; the screen model given in arg
        // only supplies minCharge. If pageData or minCharge is null, the string resource gets a
        // null format argument. If there is no current uiModel, updateUiModel receives null.
        20 -> (target as DepositDirectDebitScreenViewModel).run {
            (arg as DepositDirectDebitScreenUiModel).let { screenModel ->
                updateUiModel(
                    currentState().run { uiModel }?.copy(
                        priceFieldPopupError = UiText.StringResource(
                            R.string.minimumPayableAmount,
                            screenModel.pageData?.minCharge?.formatWithGrouping()
                        )
                    )
                )
            }
        }
        // Unlike branch 20, this copies the model passed in arg, not the view model's current
        // state, before setting the bank-selection error.
        21 -> (target as AddDirectDebitContractScreenViewModel).run {
            (arg as AddDirectDebitContractScreenUiModel).run {
                updateUiModel(copy(error = InfoType.Error(UiText.StringResource(R.string.selectContractBank))))
            }
        }
        // A successful contract result moves on to deposit; any other result sends Retry.
        22 -> (target as DirectDebitContractResultScreenUiModel).run {
            (arg as (Any?) -> Unit).invoke(
                if (isSuccess) DirectDebitContractResultScreenUiActions.NavigateToDeposit
                else DirectDebitContractResultScreenUiActions.Retry
            )
        }
        // This only builds a Success with editingItem set to the toggled contract; nothing here
        // applies it to the view model. If there is no current uiModel, the Success holds null.
        23 -> (target as ManageDirectDebitContractsScreenViewModel).run {
            val toggle = arg as ManageDirectDebitContractsScreenUiActions.ToggleContractActivation
            StickyState.Success(
                currentState().run { uiModel }?.copy(editingItem = toggle.contract)
            )
        }
        // Small-balance paging follows the same Loading-or-Success rule as branches 0, 11 and 14.
        24 -> (target as SmallBalanceScreenUiActions.GetAllSmallBalances).run {
            (arg as SmallBalanceScreenViewModel).run {
                if (isMainRequest) StickyState.Loading(currentState().run { uiModel }) else StickyState.Success(
                    currentState().run { uiModel }?.copy(
                        pagingState = (currentState().run { uiModel }?.pagingState?.copy(
                            isLoading = true,
                            isError = false
                        )) ?: PagingState()
                    )
                )
            }
        }
        25 -> (target as (Any?) -> Unit).invoke(
            arg as BotTransferType?
        )
        26 -> (target as (Any?) -> Unit).invoke(
            InvestmentWalletHistoryUiAction.OnHistoryDetailsClicked(arg as InvestmentTransaction)
        )
        27 -> (target as (Any?) -> Unit).invoke(
            arg as TransferType?
        )
        // Branch 28 forwards a fee status. Any branch number not matched above falls into the else
        // below and forwards a margin order status.
        28 -> (target as (Any?) -> Unit).invoke(
            arg as MarginFeeStatus?
        )
        else -> (target as (Any?) -> Unit).invoke(
            arg as MarginOrderStatus?
        )
    }
}
