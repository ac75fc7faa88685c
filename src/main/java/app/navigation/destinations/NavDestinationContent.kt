/*
 * Renders one Compose destination picked by an integer index. The destinations cover direct debit
 * wallet flows, price lists, support tickets, reminders, trade screens and a back-arrow icon. Most
 * branches cast the second argument of invoke to a NavBackStackEntry and use it in one of two
 * ways: they decode the typed route with toRoute and pass its fields to the screen, or they build
 * ResultRecipientImpl objects through which the screen receives values from the sheets and dialogs
 * it opens. Each recipient pairs a route class with a JsonSerializableNavType built from a kotlinx
 * serializer. Branch 8 expects a ViewState instead and draws a loading indicator or a tinted
 * arrow.
 */
package app.navigation.destinations

import androidx.compose.foundation.layout.o
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import com.cytario.core.domain.model.BaseCoin
import com.cytario.core.domain.model.wallet.CryptoWithdrawDepositArg
import com.cytario.core.navigation.JsonSerializableNavType
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.ResultRecipientImpl
import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.component.renderLoading
import com.cytario.internalTransfer.presentation.internal_transfer_result.InternalTransferResultScreen
import com.cytario.pages.presentation.rootedDeviceScreen.RootedDeviceScreen
import com.cytario.price.presentation.allPrices.AllPricesScreen
import com.cytario.price.presentation.component.bottom_sheet.lite_price_filter.LitePriceFilterBottomSheet
import com.cytario.price.presentation.component.bottom_sheet.lite_price_filter.LitePriceFilterBottomSheetResult
import com.cytario.reminder.presentation.add_edit_reminder.AddEditReminderResult
import com.cytario.reminder.presentation.add_edit_reminder.AddEditReminderScreen
import com.cytario.reminder.presentation.component.bottom_sheet.ChooseChangeDirectionBottomSheet
import com.cytario.reminder.presentation.component.bottom_sheet.ChoosePercentChangeByDateBottomSheet
import com.cytario.reminder.presentation.component.bottom_sheet.ChooseReminderTypeBottomSheet
import com.cytario.reminder.presentation.component.bottom_sheet.ChooseRepeatTypeSheet
import com.cytario.reminder.presentation.component.bottom_sheet.add_email.AddEmailBottomSheet
import com.cytario.reminder.presentation.component.bottom_sheet.choose_market.ChooseMarketBottomSheet
import com.cytario.reminder.presentation.component.bottom_sheet.choose_market.ChooseMarketResult
import com.cytario.reminder.presentation.component.bottom_sheet.coin_list.CoinListBottomSheet
import com.cytario.reminder.presentation.component.bottom_sheet.coin_list.CoinListResult
import com.cytario.reminder.presentation.component.bottom_sheet.reminder_list.ReminderListBottomSheet
import com.cytario.reminder.presentation.component.dialog.delete_reminder.DeleteReminderResult
import com.cytario.reminder.presentation.reminders.RemindersScreen
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.ContractPeriod
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitBank
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitPaymentResult
import com.cytario.services.lite.otc.domain.entity.Coin
import com.cytario.services.reminder.domain.entity.ReminderRepeatType
import com.cytario.services.reminder.domain.entity.reminder.ReminderChangeDirection
import com.cytario.services.reminder.domain.entity.reminder.ReminderChangesTimeFrame
import com.cytario.services.reminder.domain.entity.reminder.ReminderType
import com.cytario.ticket.presentation.add_new_ticket.AddNewTicketRoute
import com.cytario.ticket.presentation.bottom_sheet.TicketOrdersBottomSheetResult
import com.cytario.ticket.presentation.bottom_sheet.TicketOrdersListBottomSheet
import com.cytario.ticket.presentation.chat.ChatScreen
import com.cytario.ticket.presentation.main.TicketsScreen
import com.cytario.trade.presentation.lite.buy_and_sell.BuyAndSellScreen
import com.cytario.trade.presentation.lite.component.buttom_sheet.help.helpBottomSheet
import com.cytario.trade.presentation.lite.component.buttom_sheet.select_quote_coin.Content as SelectQuoteContent
import com.cytario.wallet.core.networkChooser.NetworkChooserSheet
import com.cytario.wallet.presentation.deposit.cash.direct_debit.add_contract.AddDirectDebitContractScreen
import com.cytario.wallet.presentation.deposit.cash.direct_debit.component.bottom_sheet.calculate_detail.CalculateDirectDebitDetailBottomSheet
import com.cytario.wallet.presentation.deposit.cash.direct_debit.component.bottom_sheet.direct_debit_bank_selection.DirectDebitBankSelectionBottomSheet
import com.cytario.wallet.presentation.deposit.cash.direct_debit.component.bottom_sheet.select_active_contract.Content as SelectActiveContent
import com.cytario.wallet.presentation.deposit.cash.direct_debit.component.dialog.cancel_contract.CancelContractResult
import com.cytario.wallet.presentation.deposit.cash.direct_debit.contract_result.DirectDebitContractResultScreen
import com.cytario.wallet.presentation.deposit.cash.direct_debit.manage_contract.ManageDirectDebitContractsScreen
import com.cytario.wallet.presentation.deposit.cash.direct_debit.payment_detail.DirectDebitPaymentResultScreen
import ir.myter.bit24.R
import kotlinx.serialization.builtins.serializer

// Shared content lambda for several navigation destinations; index selects which one is shown.
class NavDestinationContent(
    val index: Int
) {

    /**
     * Dispatches on the constructor index, so one instance always draws the same destination. The
     * meaning of p2 depends on that index: it is a NavBackStackEntry for the route-based branches,
     * a ViewState for 8, and ignored by branches that take no arguments. A wrong type passed for
     * p2 fails at the unchecked cast with a ClassCastException rather than drawing anything.
     */
    @Composable
    operator fun invoke(p1: Any?, p2: Any?) {
        // Indices 0 through 28 are listed explicitly. Every other value, including negatives,
        // lands in the else branch, so a mistyped index silently shows the quote coin selection
        // content instead of failing.
        when (index) {
            0 -> {
                // Both recipients below are built from this same entry. The results from the bank
                // list and the period list sheets are therefore delivered to the back stack entry
                // of the add contract screen.
                val entry = p2 as NavBackStackEntry
                // remember has no keys, so the recipient is built on the first composition of this
                // branch and reused on every recomposition. It keeps the entry it captured then,
                // and a new entry passed later would not replace it.
                val directDebitBankResultRecipient =
                    remember<ResultRecipientImpl<NavRoutes.Wallet.DirectDebitBankListBottomSheetRoute, DirectDebitBank>> {
                        // The route class names the sheet the result comes from, and the nav type
                        // decodes its JSON with the DirectDebitBank serializer. The sheet must
                        // therefore send a value of exactly that serializable type, or decoding
                        // will not match.
                        ResultRecipientImpl(
                            entry,
                            NavRoutes.Wallet.DirectDebitBankListBottomSheetRoute::class,
                            JsonSerializableNavType(DirectDebitBank.serializer())
                        )
                    }
                // Second recipient on the same entry, keyed by the period list route and decoding
                // ContractPeriod. Keeping separate route keys lets the bank choice and the period
                // choice arrive independently.
                val directDebitPeriodResultRecipient =
                    remember<ResultRecipientImpl<NavRoutes.Wallet.DirectDebitPeriodListBottomSheetRoute, ContractPeriod>> {
                        ResultRecipientImpl(
                            entry,
                            NavRoutes.Wallet.DirectDebitPeriodListBottomSheetRoute::class,
                            JsonSerializableNavType(ContractPeriod.serializer())
                        )
                    }
                AddDirectDebitContractScreen(
                    directDebitBankResultRecipient = directDebitBankResultRecipient,
                    directDebitPeriodResultRecipient = directDebitPeriodResultRecipient,
                )
            }

            1 -> {
                // The manage screen needs only the cancellation dialog's result, decoded as
                // CancelContractResult from the dialog route's key on this entry.
                val entry = p2 as NavBackStackEntry
                val cancelContractResultRecipient =
                    remember<ResultRecipientImpl<NavRoutes.Wallet.DirectDebitContractCancellationDialogRoute, CancelContractResult>> {
                        ResultRecipientImpl(
                            entry,
                            NavRoutes.Wallet.DirectDebitContractCancellationDialogRoute::class,
                            JsonSerializableNavType(CancelContractResult.serializer())
                        )
                    }
                ManageDirectDebitContractsScreen(
                    cancelContractResultRecipient = cancelContractResultRecipient
                )
            }

            // Branches that take nothing from p2 render their composable directly. They read any
            // arguments they need on their own, since nothing is passed in here.
            2 -> {
                DirectDebitBankSelectionBottomSheet()
            }

            3 -> {
                SelectActiveContent()
            }

            4 -> {
                CalculateDirectDebitDetailBottomSheet()
            }

            5 -> {
                NetworkChooserSheet()
            }

            6 -> {
                // toRoute rebuilds the typed DirectDebitPaymentResultScreenRoute from the entry's
                // arguments, and only its result field is handed to the screen. The entry must
                // belong to that route, or decoding its arguments fails.
                val entry = p2 as NavBackStackEntry
                DirectDebitPaymentResultScreen(
                    result = entry.toRoute<NavRoutes.Wallet.DirectDebitPaymentResultScreenRoute>().result
                )
            }

            7 -> {
                DirectDebitContractResultScreen()
            }

            8 -> {
                // In this branch p2 is a ViewState, not a back stack entry, so this case can be
                // used outside navigation as an icon slot.
                val viewState = p2 as ViewState
                // Loading is matched by equality. For example, ViewState.Loading draws the spinner
                // in contentPrimary at the icon size, so the spinner and the arrow occupy the same
                // footprint and the layout does not shift when the state changes.
                if (viewState == ViewState.Loading) {
                    renderLoading(
                        modifier = Modifier.o(currentProDimensions.iconSize),
                        color = Bit24Theme.currentColorSystem.contentPrimary
                    )
                } else {
                    // Disabled is matched by type with is, so any Disabled value gets the
                    // contentDisabled tint. Every other non-loading state gets contentPrimary, so
                    // only Loading and Disabled change what is drawn.
                    val tint = if (viewState is ViewState.Disabled) {
                        Bit24Theme.currentColorSystem.contentDisabled
                    } else {
                        Bit24Theme.currentColorSystem.contentPrimary
                    }
                    // The arrow uses the same Modifier.o(iconSize) as the loading indicator, which
                    // keeps both states the same size.
                    Bit24ProIcon(
                        modifier = Modifier.o(currentProDimensions.iconSize),
                        drawableRes = R.drawable.arrow_left,
                        tintColor = tint
                    )
                }
            }

            9 -> {
                // The prices screen listens for the lite filter sheet's result. The value is
                // decoded as LitePriceFilterBottomSheetResult under the LiteFilterBottomSheetRoute
                // key.
                val entry = p2 as NavBackStackEntry
                val liteFilterBottomSheetResultRecipient =
                    remember<ResultRecipientImpl<NavRoutes.Prices.LiteFilterBottomSheetRoute, LitePriceFilterBottomSheetResult>> {
                        ResultRecipientImpl(
                            entry,
                            NavRoutes.Prices.LiteFilterBottomSheetRoute::class,
                            JsonSerializableNavType(LitePriceFilterBottomSheetResult.serializer())
                        )
                    }
                AllPricesScreen(liteFilterBottomSheetResultRecipient = liteFilterBottomSheetResultRecipient)
            }

            10 -> {
                LitePriceFilterBottomSheet()
            }

            11 -> {
                TicketsScreen()
            }

            12 -> {
                // The add ticket route receives the chosen order from the ticket orders sheet
                // through this recipient. The recipient lives on the add ticket entry, so the
                // orders sheet itself (branch 14) builds none.
                val entry = p2 as NavBackStackEntry
                val ticketOrdersBottomSheetResultRecipient =
                    remember<ResultRecipientImpl<NavRoutes.Profile.TicketOrdersBottomSheetRoute, TicketOrdersBottomSheetResult>> {
                        ResultRecipientImpl(
                            entry,
                            NavRoutes.Profile.TicketOrdersBottomSheetRoute::class,
                            JsonSerializableNavType(TicketOrdersBottomSheetResult.serializer())
                        )
                    }
                AddNewTicketRoute(ticketOrdersBottomSheetResultRecipient = ticketOrdersBottomSheetResultRecipient)
            }

            13 -> {
                ChatScreen()
            }

            14 -> {
                TicketOrdersListBottomSheet()
            }

            15 -> {
                RootedDeviceScreen()
            }

            16 -> {
                InternalTransferResultScreen()
            }

            17 -> {
                // The reminders screen holds four recipients on one entry, one for each place it
                // can get a result from: the market sheet, the add or edit screen, the coin list
                // sheet and the delete dialog. Each is keyed by a different route class, so their
                // results do not collide.
                val entry = p2 as NavBackStackEntry
                val chooseMarketBottomSheetResultRecipient =
                    remember<ResultRecipientImpl<NavRoutes.Reminders.ChooseMarketBottomSheetRoute, ChooseMarketResult>> {
                        ResultRecipientImpl(
                            entry,
                            NavRoutes.Reminders.ChooseMarketBottomSheetRoute::class,
                            JsonSerializableNavType(ChooseMarketResult.serializer())
                        )
                    }
                // The result of a whole screen, AddEditReminderScreenRoute, is received here the
                // same way as a sheet result. Branch 22 draws that screen, so a saved or edited
                // reminder flows back to this list.
                val addEditReminderResultRecipient =
                    remember<ResultRecipientImpl<NavRoutes.Reminders.AddEditReminderScreenRoute, AddEditReminderResult>> {
                        ResultRecipientImpl(
                            entry,
                            NavRoutes.Reminders.AddEditReminderScreenRoute::class,
                            JsonSerializableNavType(AddEditReminderResult.serializer())
                        )
                    }
                // The key is CoinListBottomSheetRoute, the same route class that branch 20 decodes
                // for the sheet's own arguments. That one class identifies where the sheet's input
                // comes from and where its result returns.
                val coinListBottomSheetResultRecipient =
                    remember<ResultRecipientImpl<NavRoutes.Reminders.CoinListBottomSheetRoute, CoinListResult>> {
                        ResultRecipientImpl(
                            entry,
                            NavRoutes.Reminders.CoinListBottomSheetRoute::class,
                            JsonSerializableNavType(CoinListResult.serializer())
                        )
                    }
                val deleteReminderResultRecipient =
                    remember<ResultRecipientImpl<NavRoutes.Reminders.DeleteReminderDialogRoute, DeleteReminderResult>> {
                        ResultRecipientImpl(
                            entry,
                            NavRoutes.Reminders.DeleteReminderDialogRoute::class,
                            JsonSerializableNavType(DeleteReminderResult.serializer())
                        )
                    }
                RemindersScreen(
                    chooseMarketBottomSheetResultRecipient = chooseMarketBottomSheetResultRecipient,
                    addEditReminderResultRecipient = addEditReminderResultRecipient,
                    coinListBottomSheetResultRecipient = coinListBottomSheetResultRecipient,
                    deleteReminderResultRecipient = deleteReminderResultRecipient
                )
            }

            18 -> {
                // The current repeat type is read from the route and passed in, so the sheet opens
                // with the existing choice rather than a default.
                val entry = p2 as NavBackStackEntry
                ChooseRepeatTypeSheet(
                    entry.toRoute<NavRoutes.Reminders.ChooseReminderRepeatTypeBottomSheetRoute>().repeatType
                )
            }

            19 -> {
                AddEmailBottomSheet()
            }

            20 -> {
                val entry = p2 as NavBackStackEntry
                // The route is decoded once and both fields are read from it, avoiding two toRoute
                // calls on the same entry.
                val route = entry.toRoute<NavRoutes.Reminders.CoinListBottomSheetRoute>()

                CoinListBottomSheet(
                    isEditable = route.isEditable,
                    coinSymbol = route.coinSymbol
                )
            }

            21 -> {
                // The reminder list sheet reads coinId and coinName from its route. It also keeps
                // its own delete dialog recipient, separate from the one in branch 17.
                val entry = p2 as NavBackStackEntry
                val route = entry.toRoute<NavRoutes.Reminders.ReminderListBottomSheetRoute>()
                // This recipient is keyed to this sheet's entry, not the reminders screen's. A
                // deletion confirmed from inside the sheet therefore reports back to the sheet.
                val deleteReminderResultRecipient =
                    remember<ResultRecipientImpl<NavRoutes.Reminders.DeleteReminderDialogRoute, DeleteReminderResult>> {
                        ResultRecipientImpl(
                            entry,
                            NavRoutes.Reminders.DeleteReminderDialogRoute::class,
                            JsonSerializableNavType(DeleteReminderResult.serializer())
                        )
                    }

                ReminderListBottomSheet(
                    coinId = route.coinId,
                    coinName = route.coinName,
                    deleteReminderResultRecipient = deleteReminderResultRecipient
                )
            }

            22 -> {
                val entry = p2 as NavBackStackEntry
                // Both flags come from the same decoded route. For example, isEditMode true with a
                // null reminder gives hasReminder false, so the screen receives the two facts
                // separately instead of inferring one from the other.
                val route = entry.toRoute<NavRoutes.Reminders.AddEditReminderScreenRoute>()

                val isEditMode = route.isEditMode
                val hasReminder = route.reminder != null

                // Six recipients follow, one per picker this screen can open. The type, repeat,
                // direction and time frame sheets send their chosen enum-like value back, the
                // market sheet sends a ChooseMarketResult, and the email sheet sends a Boolean.
                val chooseReminderTypeResultRecipient =
                    remember<ResultRecipientImpl<NavRoutes.Reminders.ChooseReminderTypeBottomSheetRoute, ReminderType>> {
                        ResultRecipientImpl(
                        entry,
                        NavRoutes.Reminders.ChooseReminderTypeBottomSheetRoute::class,
                        JsonSerializableNavType(ReminderType.serializer())
                    ) }
                val chooseReminderRepeatTypeResultRecipient =
                    remember<ResultRecipientImpl<NavRoutes.Reminders.ChooseReminderRepeatTypeBottomSheetRoute, ReminderRepeatType>> {
                        ResultRecipientImpl(
                        entry,
                        NavRoutes.Reminders.ChooseReminderRepeatTypeBottomSheetRoute::class,
                        JsonSerializableNavType(ReminderRepeatType.serializer())
                    ) }
                val chooseReminderChangeDirectionResultRecipient =
                    remember<ResultRecipientImpl<NavRoutes.Reminders.ChooseReminderChangeDirectionBottomSheetRoute, ReminderChangeDirection>> {
                        ResultRecipientImpl(
                        entry,
                        NavRoutes.Reminders.ChooseReminderChangeDirectionBottomSheetRoute::class,
                        JsonSerializableNavType(ReminderChangeDirection.serializer())
                    ) }
                val chooseReminderChangesTimeFrameResultRecipient =
                    remember<ResultRecipientImpl<NavRoutes.Reminders.ChooseReminderChangesTimeFrameBottomSheetRoute, ReminderChangesTimeFrame>> {
                        ResultRecipientImpl(
                        entry,
                        NavRoutes.Reminders.ChooseReminderChangesTimeFrameBottomSheetRoute::class,
                        JsonSerializableNavType(ReminderChangesTimeFrame.serializer())
                    ) }
                val chooseMarketBottomSheetResultRecipient =
                    remember<ResultRecipientImpl<NavRoutes.Reminders.ChooseMarketBottomSheetRoute, ChooseMarketResult>> {
                        ResultRecipientImpl(
                        entry,
                        NavRoutes.Reminders.ChooseMarketBottomSheetRoute::class,
                        JsonSerializableNavType(ChooseMarketResult.serializer())
                    ) }
                // Boolean results use the builtin Boolean.serializer wrapped in
                // JsonSerializableNavType, so primitive results go through the same JSON path as
                // the domain objects.
                val addEmailResultRecipient =
                    remember<ResultRecipientImpl<NavRoutes.Reminders.AddEmailBottomSheetRoute, Boolean>> {
                        ResultRecipientImpl(
                        entry,
                        NavRoutes.Reminders.AddEmailBottomSheetRoute::class,
                        JsonSerializableNavType(Boolean.serializer())
                    ) }

                AddEditReminderScreen(
                    hasReminder = hasReminder,
                    isEditMode = isEditMode,
                    addEmailResultRecipient = addEmailResultRecipient,
                    chooseMarketBottomSheetResultRecipient = chooseMarketBottomSheetResultRecipient,
                    chooseReminderTypeResultRecipient = chooseReminderTypeResultRecipient,
                    chooseReminderRepeatTypeResultRecipient = chooseReminderRepeatTypeResultRecipient,
                    chooseReminderChangeDirectionResultRecipient = chooseReminderChangeDirectionResultRecipient,
                    chooseReminderChangesTimeFrameResultRecipient = chooseReminderChangesTimeFrameResultRecipient
                )
            }

            23 -> {
                ChooseMarketBottomSheet()
            }

            24 -> {
                ChooseReminderTypeBottomSheet()
            }

            25 -> {
                // Like branch 18, the current direction is read from the route so the sheet can
                // show the existing value preselected.
                val entry = p2 as NavBackStackEntry
                ChooseChangeDirectionBottomSheet(
                    entry.toRoute<NavRoutes.Reminders.ChooseReminderChangeDirectionBottomSheetRoute>().direction
                )
            }

            26 -> {
                val entry = p2 as NavBackStackEntry
                // The time frame from the route is passed to ChoosePercentChangeByDateBottomSheet.
                // That sheet's result arrives in branch 22 under the
                // ChooseReminderChangesTimeFrameBottomSheetRoute key.
                ChoosePercentChangeByDateBottomSheet(
                    entry.toRoute<NavRoutes.Reminders.ChooseReminderChangesTimeFrameBottomSheetRoute>().timeFrame
                )
            }

            27 -> {
                // The buy and sell screen collects results from four routes across two namespaces.
                // Base and quote coin selection and the zero balance dialog are under Trade, and
                // the network chooser is under Wallet.
                val entry = p2 as NavBackStackEntry
                val selectBaseCoinResultRecipient =
                    remember<ResultRecipientImpl<NavRoutes.Trade.SelectBaseCoinBottomSheetRoute, BaseCoin>>{ ResultRecipientImpl(
                    entry,
                    NavRoutes.Trade.SelectBaseCoinBottomSheetRoute::class,
                    JsonSerializableNavType(BaseCoin.serializer())
                ) }
                // The quote coin result is decoded as the OTC Coin type, while the base coin above
                // uses BaseCoin. Each selection sheet must send its own type.
                val selectQuoteCoinResultRecipient =
                    remember<ResultRecipientImpl<NavRoutes.Trade.SelectQuoteCoinBottomSheetRoute, Coin>>{ ResultRecipientImpl(
                    entry,
                    NavRoutes.Trade.SelectQuoteCoinBottomSheetRoute::class,
                    JsonSerializableNavType(Coin.serializer())
                ) }
                // The zero balance dialog's result is a plain String, decoded with the builtin
                // String.serializer.
                val zeroBalanceDialogResultRecipient =
                    remember<ResultRecipientImpl<NavRoutes.Trade.ZeroBalanceDialogRoute, String>> {
                        ResultRecipientImpl(
                        entry,
                        NavRoutes.Trade.ZeroBalanceDialogRoute::class,
                        JsonSerializableNavType(String.serializer())
                    ) }
                // The network chooser sheet is drawn by branch 5. Its CryptoWithdrawDepositArg
                // result is delivered here to the trade screen's entry.
                val networkChooserBottomSheetResultRecipient =
                    remember<ResultRecipientImpl<NavRoutes.Wallet.NetworkChooserBottomSheetRoute, CryptoWithdrawDepositArg>> {
                        ResultRecipientImpl(
                        entry,
                        NavRoutes.Wallet.NetworkChooserBottomSheetRoute::class,
                        JsonSerializableNavType(CryptoWithdrawDepositArg.serializer())
                    ) }

                BuyAndSellScreen(
                    selectBaseCoinResultRecipient = selectBaseCoinResultRecipient,
                    selectQuoteCoinResultRecipient = selectQuoteCoinResultRecipient,
                    zeroBalanceDialogResultRecipient = zeroBalanceDialogResultRecipient,
                    networkChooserBottomSheetResultRecipient = networkChooserBottomSheetResultRecipient
                )
            }

            28 -> {
                // Only the order type from HelpBottomSheetRoute is passed on, so the help sheet's
                // content depends on that single value.
                val entry = p2 as NavBackStackEntry
                helpBottomSheet(
                    orderType = entry.toRoute<NavRoutes.Trade.HelpBottomSheetRoute>().orderType
                )
            }

            else -> {
                // This catch-all shows the quote coin selection content, the destination behind
                // SelectQuoteCoinBottomSheetRoute, for any index not matched above.
                SelectQuoteContent()
            }
        }
    }

}
