/*
 * Holds the arguments for one of twenty-five composable calls and replays that call each time it
 * is invoked with a Composer. Each instance captures up to three arguments plus change flags, and
 * invoke switches on kind, casts the captured fields to the types that branch expects, and calls
 * the matching composable. Kinds 0 through 23 each have their own branch, and every other kind
 * value falls to the HelpItemCard branch. The fields are final and set once by a constructor, so
 * the same arguments are passed on every invocation. A kind paired with arguments of the wrong
 * types fails only when invoke runs, as a ClassCastException from a cast.
 */
package com.cytario.pages.presentation.home.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.core.ui.component.SwitchState;
import com.cytario.core.ui.theme.DarkMode;
import com.cytario.dual_investment.presentation.components.CoinItemKt;
import com.cytario.gift_card.presentation.gift_code_list.component.GiftCodeItemKt;
import com.cytario.pages.presentation.help.components.HelpItemCardKt;
import com.cytario.pages.presentation.home.model.MiddleMenuModel;
import com.cytario.price.presentation.coin.CoinScreenKt;
import com.cytario.price.presentation.coin.CoinScreenUiModel;
import com.cytario.reminder.presentation.component.bottom_sheet.ChooseReminderTypeBottomSheetKt;
import com.cytario.security.presentation.components.AddressBookItemKt;
import com.cytario.services.club.domain.giftcard.entity.GiftCodeItem;
import com.cytario.services.dual_investment.domain.entity.Coin;
import com.cytario.services.lite.content.domain.entity.help.Help;
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.direct_debit.DirectDebitPaymentResult;
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.withdraw.CashWithdrawResult;
import com.cytario.services.lite.otc.domain.entity.OTCOrderType;
import com.cytario.services.lite.otc.domain.entity.Order;
import com.cytario.services.lite.otc.domain.entity.SmallBalance;
import com.cytario.services.pro.assets.domain.entity.botWallet.transaction.BotTransactionOverallDetails;
import com.cytario.services.pro.assets.domain.entity.investment.InvestmentTransaction;
import com.cytario.services.pro.assets.domain.entity.margin.BonusTransaction;
import com.cytario.services.pro.assets.domain.entity.margin.CommissionTransaction;
import com.cytario.services.pro.assets.domain.entity.margin.TransferTransaction;
import com.cytario.services.reminder.domain.entity.reminder.ReminderType;
import com.cytario.ticket.presentation.bottom_sheet.TicketOrdersListBottomSheetKt;
import com.cytario.ticket.presentation.bottom_sheet.TicketOrdersListBottomSheetUiModel;
import com.cytario.ticket.presentation.main.TicketsScreenKt;
import com.cytario.ticket.presentation.main.TicketsUiModel;
import com.cytario.trade.presentation.lite.component.buttom_sheet.help.HelpBottomSheetKt;
import com.cytario.trade.presentation.lite.component.buttom_sheet.help.HelpBottomSheetUiModel;
import com.cytario.trade.presentation.lite.component.buttom_sheet.select_base_coin.SelectBaseCoinBottomSheetKt;
import com.cytario.trade.presentation.lite.component.buttom_sheet.select_base_coin.SelectBaseCoinBottomSheetUiModel;
import com.cytario.trade.presentation.lite.order_details.OrderDetailsScreenKt;
import com.cytario.trade.presentation.lite.order_details.OrderDetailsScreenUiModel;
import com.cytario.wallet.presentation.deposit.cash.card_to_card.DepositCardToCardScreenKt;
import com.cytario.wallet.presentation.deposit.cash.card_to_card.DepositCardToCardScreenUiModel;
import com.cytario.wallet.presentation.deposit.cash.direct_debit.payment_detail.DirectDebitPaymentResultScreenKt;
import com.cytario.wallet.presentation.deposit.cash.direct_debit.payment_detail.DirectDebitPaymentResultScreenUiModel;
import com.cytario.wallet.presentation.smallBalance.component.AssetsItemKt;
import com.cytario.wallet.presentation.smallBalance.component.dialog.convert_asset_warning.ConvertAssetWarningDialogKt;
import com.cytario.wallet.presentation.smallBalance.component.dialog.convert_asset_warning.ConvertAssetWarningDialogUiModel;
import com.cytario.wallet.presentation.withdraw.cash.result.WithdrawCashResultScreenKt;
import com.cytario.wallet.presentation.withdraw.cash.result.WithdrawCashResultScreenUiModel;
import com.cytario.wallet_history.presentation.botWallet.component.BotHistoryItemKt;
import com.cytario.wallet_history.presentation.component.InvestmentTransactionHistoryItemKt;
import com.cytario.wallet_history.presentation.marginWallet.tabs.bonuses.components.BonusTransactionItemKt;
import com.cytario.wallet_history.presentation.marginWallet.tabs.fees.components.CommisionTransactionItemKt;
import com.cytario.wallet_history.presentation.marginWallet.tabs.transfers.components.TransferTransactionItemKt;
import com.garlania.bit24.presentation.OrdersHistoryUiModel;
import com.garlania.bit24.presentation.component.OrdersHistoryScreenTopBarKt;
import com.garlania.bit24.presentation.otcTab.component.OTCHistoryOrderItemKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HomeComponentRenderer2 implements Function2 {
    // Selects which composable invoke() recomposes.
    public final int kind;
    /**
     * First argument of the selected composable. It is a Modifier in most kinds; otherwise it is a
     * UI model, an OTCOrderType (kind 5), a String (kind 9) or a SmallBalance (kind 11).
     */
    public final Object model;
    /**
     * Typed only as kotlin.Function. Each branch casts it to Function1 (kinds 1, 3 to 12, 16, 19
     * and 20) or to Function0 (all others), so its arity must match the kind.
     */
    public final Function callback;
    /**
     * Usually the entity or UI model being displayed, passed as the composable's second argument.
     * In kinds 3 and 4 it is a Function1, and in kind 14 it is a Function0.
     */
    public final Object item;
    /**
     * Change bits captured at construction. Invoke ORs in 1 and normalizes the result with
     * updateChangedFlags instead of using the changed value it receives.
     */
    public final int changedFlags;

    /**
     * Fixes kind to 14, the orders history top bar. Callback becomes the top bar's first Function0
     * and item its second, the same order in which invoke passes them.
     */
    public HomeComponentRenderer2(OrdersHistoryUiModel model, Function0 callback, Function0 item, int changedFlags) {
        this.kind = 14;
        this.model = model;
        this.callback = callback;
        this.item = item;
        this.changedFlags = changedFlags;
    }

    /**
     * Receives a Composer and a boxed Integer. Each branch unboxes the Integer and discards the
     * value, so a null or non-Integer second argument throws, but the number itself has no effect.
     * Exactly one composable runs per call.
     */
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (kind) {
            case 0: {
                Modifier modifier = (Modifier) model;
                MiddleMenuModel menuModel = (MiddleMenuModel) item;
                Function0 callback = (Function0) this.callback;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // The flags come from changedFlags captured at construction rather than from the
                // Integer unboxed above. Bit 0 is set before updateChangedFlags normalizes them,
                // and every branch below repeats this pattern.
                MiddleMenuItemKt.MiddleMenuItem(modifier, menuModel, callback, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 1: {
                CoinScreenUiModel uiModel = (CoinScreenUiModel) model;
                DarkMode darkMode = (DarkMode) item;
                Function1 callback = (Function1) this.callback;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                CoinScreenKt.Content(uiModel, darkMode, callback, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 2: {
                Modifier modifier = (Modifier) model;
                SwitchState switchState = (SwitchState) item;
                Function0 callback = (Function0) this.callback;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                AddressBookItemKt.WithdrawSwitchRow(modifier, switchState, callback, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            // Kinds 3 and 4 take a lambda from item as well as from callback. Item fills the
            // second slot and callback the third, so swapping them at construction swaps the two
            // handlers.
            case 3: {
                TicketOrdersListBottomSheetUiModel uiModel = (TicketOrdersListBottomSheetUiModel) model;
                Function1 item = (Function1) this.item;
                Function1 callback = (Function1) this.callback;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                TicketOrdersListBottomSheetKt.TicketOrdersListContent(uiModel, item, callback, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 4: {
                TicketsUiModel uiModel = (TicketsUiModel) model;
                Function1 item = (Function1) this.item;
                Function1 callback = (Function1) this.callback;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                TicketsScreenKt.TicketsContent(uiModel, item, callback, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            // Unlike kinds 7 and 8, the OTCOrderType comes from model and the UI model from item,
            // so the argument order at construction differs between these kinds.
            case 5: {
                OTCOrderType orderType = (OTCOrderType) model;
                HelpBottomSheetUiModel uiModel = (HelpBottomSheetUiModel) item;
                Function1 callback = (Function1) this.callback;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                HelpBottomSheetKt.HelpBottomSheetContent(orderType, uiModel, callback, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            // Kinds 6 and 7 both use a SelectBaseCoinBottomSheetUiModel. Kind 6 reads it from
            // item, beside a Modifier, while kind 7 reads it from model.
            case 6: {
                Modifier modifier = (Modifier) model;
                SelectBaseCoinBottomSheetUiModel uiModel = (SelectBaseCoinBottomSheetUiModel) item;
                Function1 callback = (Function1) this.callback;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                SelectBaseCoinBottomSheetKt.SearchTextField(modifier, uiModel, callback, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 7: {
                SelectBaseCoinBottomSheetUiModel uiModel = (SelectBaseCoinBottomSheetUiModel) model;
                OTCOrderType orderType = (OTCOrderType) item;
                Function1 callback = (Function1) this.callback;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                SelectBaseCoinBottomSheetKt.SelectBaseCoinBottomSheetContent(uiModel, orderType, callback, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 8: {
                OrderDetailsScreenUiModel uiModel = (OrderDetailsScreenUiModel) model;
                OTCOrderType orderType = (OTCOrderType) item;
                Function1 callback = (Function1) this.callback;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                OrderDetailsScreenKt.OrderDetailsContent(uiModel, orderType, callback, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            // The only kind whose model is a plain String, passed as the first argument of the
            // card-to-card details composable.
            case 9: {
                String text = (String) model;
                DepositCardToCardScreenUiModel uiModel = (DepositCardToCardScreenUiModel) item;
                Function1 callback = (Function1) this.callback;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                DepositCardToCardScreenKt.DepositCardToCardDetails(text, uiModel, callback, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            // Kinds 10 and 12 have the same shape: a result-screen UI model in model, the matching
            // result entity in item, and a Function1 callback.
            case 10: {
                DirectDebitPaymentResultScreenUiModel uiModel = (DirectDebitPaymentResultScreenUiModel) model;
                DirectDebitPaymentResult result = (DirectDebitPaymentResult) item;
                Function1 callback = (Function1) this.callback;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                DirectDebitPaymentResultScreenKt.DirectDebitPaymentResultContent(uiModel, result, callback, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            // The SmallBalance is read from model here but from item in kind 16, so the two kinds
            // are built with different argument positions.
            case 11: {
                SmallBalance smallBalance = (SmallBalance) model;
                ConvertAssetWarningDialogUiModel uiModel = (ConvertAssetWarningDialogUiModel) item;
                Function1 callback = (Function1) this.callback;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                ConvertAssetWarningDialogKt.ConvertAssetWarningDialogContent(smallBalance, uiModel, callback, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 12: {
                WithdrawCashResultScreenUiModel uiModel = (WithdrawCashResultScreenUiModel) model;
                CashWithdrawResult result = (CashWithdrawResult) item;
                Function1 callback = (Function1) this.callback;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                WithdrawCashResultScreenKt.WithdrawCashResultContent(uiModel, result, callback, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            // Kinds 13 and 15 to 23 share one shape: a Modifier in model, an entity in item and a
            // callback. Only the entity type and the callback arity (Function1 in 16, 19 and 20)
            // differ.
            case 13: {
                Modifier modifier = (Modifier) model;
                BotTransactionOverallDetails details = (BotTransactionOverallDetails) item;
                Function0 callback = (Function0) this.callback;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                BotHistoryItemKt.BotHistoryItem(modifier, details, callback, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            // Both lambdas are Function0. Callback is passed before item, matching the kind-14
            // constructor's parameter order.
            case 14: {
                OrdersHistoryUiModel uiModel = (OrdersHistoryUiModel) model;
                Function0 callback = (Function0) this.callback;
                Function0 secondCallback = (Function0) item;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                OrdersHistoryScreenTopBarKt.OrdersHistoryScreenTopBar(uiModel, callback, secondCallback, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 15: {
                Modifier modifier = (Modifier) model;
                Order order = (Order) item;
                Function0 callback = (Function0) this.callback;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                OTCHistoryOrderItemKt.OTCHistoryOrderItem(modifier, order, callback, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 16: {
                Modifier modifier = (Modifier) model;
                SmallBalance smallBalance = (SmallBalance) item;
                Function1 callback = (Function1) this.callback;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                AssetsItemKt.AssetItem(modifier, smallBalance, callback, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 17: {
                Modifier modifier = (Modifier) model;
                Coin coin = (Coin) item;
                Function0 callback = (Function0) this.callback;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                CoinItemKt.renderCoinItem(modifier, coin, callback, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 18: {
                Modifier modifier = (Modifier) model;
                InvestmentTransaction transaction = (InvestmentTransaction) item;
                Function0 callback = (Function0) this.callback;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                InvestmentTransactionHistoryItemKt.InvestmentTransactionHistoryItem(modifier, transaction, callback, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 19: {
                Modifier modifier = (Modifier) model;
                ReminderType reminderType = (ReminderType) item;
                Function1 callback = (Function1) this.callback;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                ChooseReminderTypeBottomSheetKt.ReminderTypeOption(modifier, reminderType, callback, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 20: {
                Modifier modifier = (Modifier) model;
                GiftCodeItem giftCodeItem = (GiftCodeItem) item;
                Function1 callback = (Function1) this.callback;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                GiftCodeItemKt.GiftCodeItem(modifier, giftCodeItem, callback, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 21: {
                Modifier modifier = (Modifier) model;
                BonusTransaction transaction = (BonusTransaction) item;
                Function0 callback = (Function0) this.callback;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                BonusTransactionItemKt.BonusTransactionItem(modifier, transaction, callback, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 22: {
                Modifier modifier = (Modifier) model;
                CommissionTransaction transaction = (CommissionTransaction) item;
                Function0 callback = (Function0) this.callback;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                CommisionTransactionItemKt.CommissionTransactionItem(modifier, transaction, callback, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            case 23: {
                Modifier modifier = (Modifier) model;
                TransferTransaction transaction = (TransferTransaction) item;
                Function0 callback = (Function0) this.callback;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                TransferTransactionItemKt.TransferTransactionItem(modifier, transaction, callback, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
            // Catches kind 24 and every other value, including negatives. An out-of-range kind
            // therefore renders a HelpItemCard if model and item cast to Modifier and Help, and
            // throws otherwise.
            default: {
                Modifier modifier = (Modifier) model;
                Help help = (Help) item;
                Function0 callback = (Function0) this.callback;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                HelpItemCardKt.HelpItemCard(modifier, help, callback, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                break;
            }
        }
        // Function2 must return an Object, so the composable call's lack of a result is reported
        // as Kotlin's Unit.
        return Unit.INSTANCE;
    }

    /**
     * Takes item before callback, the reverse of the kind-14 constructor. Kind is stored as given
     * without a range check, and any value outside 0 to 23 reaches invoke's default branch.
     */
    public HomeComponentRenderer2(Object model, Object item, Function callback, int changedFlags, int kind) {
        this.kind = kind;
        this.model = model;
        this.item = item;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }
}
