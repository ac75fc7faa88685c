/*
 * Packs one of thirty composable calls behind a single Kotlin two-argument function, so a caller
 * holding a Composer can run the call later. A constructor captures two arbitrary objects, an
 * integer flag word and a case index. invoke then receives the Composer and an incoming changed
 * value, casts the two captured objects to the types the chosen case needs, and calls that
 * composable. Every case except the two selection views passes the captured flags, with the lowest
 * bit set, through RecomposeScopeImplKt.updateChangedFlags. All fields are final, so one instance
 * makes the same call each time it is invoked.
 */
package com.cytario.core.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.core.presentation.wheelpicker.SelectionViewKt;
import com.cytario.core.presentation.wheelpicker.SelectorOptions;
import com.cytario.dual_investment.presentation.investmentCalculator.InvestmentCalculatorModel;
import com.cytario.dual_investment.presentation.investmentCalculator.InvestmentCalculatorToolbarKt;
import com.cytario.pages.presentation.home.HomeScreenKt;
import com.cytario.pages.presentation.home.model.HomeUiModel;
import com.cytario.price.presentation.allPrices.AllPricesScreenKt;
import com.cytario.price.presentation.allPrices.AllPricesScreenUiModel;
import com.cytario.price.presentation.prices.PricesScreenKt;
import com.cytario.price.presentation.prices.PricesScreenUiModel;
import com.cytario.reminder.presentation.add_edit_reminder.AddEditReminderScreenKt;
import com.cytario.reminder.presentation.add_edit_reminder.AddEditReminderScreenUiModel;
import com.cytario.reminder.presentation.component.bottom_sheet.add_email.AddEmailBottomSheetKt;
import com.cytario.reminder.presentation.component.bottom_sheet.add_email.AddEmailBottomSheetUiModel;
import com.cytario.reminder.presentation.component.bottom_sheet.choose_market.ChooseMarketBottomSheetKt;
import com.cytario.reminder.presentation.component.bottom_sheet.choose_market.ChooseMarketBottomSheetUiModel;
import com.cytario.security.presentation.pages.accountInfo.user_account_info.UserAccountInfoScreenKt;
import com.cytario.security.presentation.pages.accountInfo.user_account_info.UserAccountInfoScreenUiModel;
import com.cytario.security.presentation.pages.activeSessions.AccountActivitiesScreenKt;
import com.cytario.security.presentation.pages.activeSessions.AccountActivitiesScreenUiModel;
import com.cytario.ticket.presentation.main.component.ClosedTicketListenerKt;
import com.cytario.trade.presentation.lite.component.buttom_sheet.rating.RatingBottomSheetKt;
import com.cytario.trade.presentation.lite.component.buttom_sheet.rating.RatingBottomSheetUiModel;
import com.cytario.trade.presentation.lite.component.buttom_sheet.select_quote_coin.SelectQuoteCoinBottomSheetKt;
import com.cytario.trade.presentation.lite.component.buttom_sheet.select_quote_coin.SelectQuoteCoinBottomSheetUiModel;
import com.cytario.user.presentation.phoneCall.PhoneCallScreenKt;
import com.cytario.user.presentation.phoneCall.PhoneCallScreenUiModel;
import com.cytario.wallet.presentation.deposit.cash.card_to_card.DepositCardToCardScreenKt;
import com.cytario.wallet.presentation.deposit.cash.card_to_card.DepositCardToCardScreenUiModel;
import com.cytario.wallet.presentation.deposit.cash.direct_debit.DepositDirectDebitScreenKt;
import com.cytario.wallet.presentation.deposit.cash.direct_debit.DepositDirectDebitScreenUiModel;
import com.cytario.wallet.presentation.deposit.cash.direct_debit.add_contract.AddDirectDebitContractScreenKt;
import com.cytario.wallet.presentation.deposit.cash.direct_debit.add_contract.AddDirectDebitContractScreenUiModel;
import com.cytario.wallet.presentation.deposit.cash.direct_debit.component.bottom_sheet.calculate_detail.CalculateDirectDebitDetailBottomSheetKt;
import com.cytario.wallet.presentation.deposit.cash.direct_debit.component.bottom_sheet.calculate_detail.CalculateDirectDebitDetailBottomSheetUiModel;
import com.cytario.wallet.presentation.deposit.cash.direct_debit.component.bottom_sheet.select_active_contract.SelectActiveContractBottomSheetKt;
import com.cytario.wallet.presentation.deposit.cash.direct_debit.component.bottom_sheet.select_active_contract.SelectActiveContractBottomSheetUiModel;
import com.cytario.wallet.presentation.deposit.cash.direct_debit.component.dialog.cancel_contract.DirectDebitContractCancellationDialogKt;
import com.cytario.wallet.presentation.deposit.cash.direct_debit.component.dialog.cancel_contract.DirectDebitContractCancellationDialogUiModel;
import com.cytario.wallet.presentation.deposit.cash.direct_debit.contract_result.DirectDebitContractResultScreenKt;
import com.cytario.wallet.presentation.deposit.cash.direct_debit.contract_result.DirectDebitContractResultScreenUiModel;
import com.cytario.wallet.presentation.deposit.cash.direct_debit.manage_contract.ManageDirectDebitContractsScreenKt;
import com.cytario.wallet.presentation.deposit.cash.direct_debit.manage_contract.ManageDirectDebitContractsScreenUiModel;
import com.cytario.wallet.presentation.deposit.cash.online_gateway.DepositOnlineGatewayScreenKt;
import com.cytario.wallet.presentation.deposit.cash.online_gateway.DepositOnlineGatewayScreenUiModel;
import com.cytario.wallet.presentation.deposit.cash.online_gateway.component.bottom_sheet.CalculateOnlineGatewayDetailBottomSheetKt;
import com.cytario.wallet.presentation.deposit.cash.online_gateway.component.bottom_sheet.CalculateOnlineGatewayDetailBottomSheetUiModel;
import com.cytario.wallet.presentation.deposit.cash.pay_id.DepositPayIdScreenKt;
import com.cytario.wallet.presentation.deposit.cash.pay_id.DepositPayIdScreenUiModel;
import com.cytario.wallet.presentation.smallBalance.SmallBalanceScreenKt;
import com.cytario.wallet.presentation.smallBalance.SmallBalanceScreenUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

/**
 * Implemented as a raw Function2, so nothing checks at compile time that first and second match
 * the case picked by caseIndex. A mismatch shows up only as a ClassCastException when invoke runs,
 * not at construction.
 */
public final class NavigationScreenLambda implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 to 28 each name one call, and any other value,
     * negative or above 28, falls to the SmallBalanceScreen call.
     */
    public final int caseIndex;
    /**
     * In most cases this is a Compose changed mask that invoke ORs with 1 before normalising. In
     * cases 2 and 3 it is instead passed to SelectionView as an ordinary int argument.
     */
    public final int changedFlags;
    /**
     * Receiver-side object: usually a UI model, but a Modifier in cases 2, 3 and 17, a Flow in
     * case 13, and the object whose a method is called in cases 0 and 1.
     */
    public final Object first;
    /**
     * Second argument of the call: a Function1 listener in most cases, a SelectorOptions in cases
     * 2 and 3, a ResultRecipient in case 6 and the card-to-card UI model in case 17.
     */
    public final Object second;

    /**
     * Argument order here is (first, flags, case, second), while the other constructor puts both
     * objects first and the case last. Using one constructor with the other's argument order
     * compiles and silently swaps the two ints.
     */
    public NavigationScreenLambda(Object first, int changedFlags, int caseIndex, Object second) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.changedFlags = changedFlags;
    }

    // defaultFlags is accepted but not stored
    public NavigationScreenLambda(Modifier modifier, Object second, int changedFlags, int defaultFlags, int caseIndex) {
        // Stores the Modifier as first, which fits the cases whose first parameter is a Modifier,
        // such as 2, 3 and 17. Nothing checks that caseIndex is one of them.
        this.caseIndex = caseIndex;
        this.first = modifier;
        this.second = second;
        this.changedFlags = changedFlags;
    }

    /**
     * Called with the Composer first and the changed value second. Both arrive as Object and are
     * cast only inside the branch that needs them.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // The fields are copied into locals before the switch. Because they are final, repeated
        // calls on the same instance always take the same branch with the same arguments.
        int index = this.caseIndex;
        int flags = this.changedFlags;
        Object receiver = this.first;
        Object argument = this.second;
        // Example: caseIndex 5 with changedFlags 6 calls HomeContent with the captured HomeUiModel
        // and listener and the mask updateChangedFlags(6 | 1), that is updateChangedFlags(7). A
        // caseIndex of 40 lands in the default branch.
        switch (index) {
            case 0:
                // The incoming changed value is read as a Number only to enforce its type, and the
                // result is discarded. A null or non-number therefore throws before a is called,
                // while its value never affects the flags passed on.
                EmptyResultRecipient emptyResultRecipient = (EmptyResultRecipient) receiver;
                Function1 listener = (Function1) argument;
                ((Number) changed).intValue();
                // The mask is built from the captured flags with bit 0 set, so flags 4 becomes
                // updateChangedFlags(5) and flags 5 stays updateChangedFlags(5).
                emptyResultRecipient.a(listener, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            case 1:
                // Same shape as case 0, but for ResultRecipientImpl. The changed value is again
                // checked as a Number and then ignored.
                ResultRecipientImpl resultRecipientImpl = (ResultRecipientImpl) receiver;
                Function1 resultListener = (Function1) argument;
                ((Number) changed).intValue();
                resultRecipientImpl.a(resultListener, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            case 2:
                // Here the stored flags become SelectionView's third argument and the mask is
                // updateChangedFlags(1) alone. Whatever int was captured therefore reaches the
                // view as data, not as change bits.
                SelectionViewKt.SelectionView((Modifier) receiver, (SelectorOptions) argument, flags, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 3:
                // Same as case 2, but uses the SelectionView and SelectorOptions from the
                // infiniteWheel package. These are named in full because they share simple names
                // with the imported wheelpicker types.
                com.cytario.core.ui.infiniteWheel.SelectionViewKt.SelectionView((Modifier) receiver, (com.cytario.core.ui.infiniteWheel.SelectorOptions) argument, flags, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            case 4:
                // From here on, each case casts receiver and argument to the callee's first two
                // parameters and passes flags | 1 through updateChangedFlags. The changed value is
                // not read at all in these cases, so it may be any object, even null.
                InvestmentCalculatorToolbarKt.InvestmentCalculatorToolbar((InvestmentCalculatorModel) receiver, (Function1) argument, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            case 5:
                HomeScreenKt.HomeContent((HomeUiModel) receiver, (Function1) argument, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            case 6:
                // Unlike its neighbours, the second argument is a ResultRecipient rather than a
                // Function1, so this instance must have been built with one.
                AllPricesScreenKt.AllPricesContent((AllPricesScreenUiModel) receiver, (ResultRecipient) argument, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            case 7:
                PricesScreenKt.content((PricesScreenUiModel) receiver, (Function1) argument, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            case 8:
                AddEditReminderScreenKt.CoinSummary((AddEditReminderScreenUiModel) receiver, (Function1) argument, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            case 9:
                AddEmailBottomSheetKt.AddEmailContent((AddEmailBottomSheetUiModel) receiver, (Function1) argument, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            case 10:
                ChooseMarketBottomSheetKt.ChooseMarketBottomSheetContent((ChooseMarketBottomSheetUiModel) receiver, (Function1) argument, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            case 11:
                UserAccountInfoScreenKt.UserAccountInfoContent((UserAccountInfoScreenUiModel) receiver, (Function1) argument, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            case 12:
                AccountActivitiesScreenKt.AccountActivitiesList((AccountActivitiesScreenUiModel) receiver, (Function1) argument, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            case 13:
                // The receiver is a Flow rather than a UI model, and ClosedTicketListener receives
                // that flow together with the Function1.
                ClosedTicketListenerKt.ClosedTicketListener((Flow) receiver, (Function1) argument, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            case 14:
                RatingBottomSheetKt.RatingBottomSheet((RatingBottomSheetUiModel) receiver, (Function1) argument, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            case 15:
                SelectQuoteCoinBottomSheetKt.SelectQuoteCoinBottomSheet((SelectQuoteCoinBottomSheetUiModel) receiver, (Function1) argument, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            case 16:
                PhoneCallScreenKt.PhoneCallContent((PhoneCallScreenUiModel) receiver, (Function1) argument, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            case 17:
                // Argument order is reversed compared with the other cases: the Modifier comes
                // first and the card-to-card UI model second, matching TransferInfoRow's
                // parameters.
                DepositCardToCardScreenKt.TransferInfoRow((Modifier) receiver, (DepositCardToCardScreenUiModel) argument, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            case 18:
                // Uses the same DepositCardToCardScreenUiModel type as case 17, but here it is the
                // receiver, with a Function1 listener as the argument.
                DepositCardToCardScreenKt.DepositCardToCardContent((DepositCardToCardScreenUiModel) receiver, (Function1) argument, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            case 19:
                DepositDirectDebitScreenKt.DepositDirectDebitScreenContent((DepositDirectDebitScreenUiModel) receiver, (Function1) argument, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            case 20:
                AddDirectDebitContractScreenKt.AddDirectDebitContractContent((AddDirectDebitContractScreenUiModel) receiver, (Function1) argument, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            case 21:
                CalculateDirectDebitDetailBottomSheetKt.CalculateDetailContent((CalculateDirectDebitDetailBottomSheetUiModel) receiver, (Function1) argument, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            case 22:
                SelectActiveContractBottomSheetKt.SelectActiveContractBottomSheet((SelectActiveContractBottomSheetUiModel) receiver, (Function1) argument, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            case 23:
                DirectDebitContractCancellationDialogKt.DirectDebitContractCancellationDialog((DirectDebitContractCancellationDialogUiModel) receiver, (Function1) argument, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            case 24:
                DirectDebitContractResultScreenKt.DirectDebitContractResultContent((DirectDebitContractResultScreenUiModel) receiver, (Function1) argument, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            case 25:
                ManageDirectDebitContractsScreenKt.Content((ManageDirectDebitContractsScreenUiModel) receiver, (Function1) argument, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            case 26:
                DepositOnlineGatewayScreenKt.DepositOnlineGatewayContent((DepositOnlineGatewayScreenUiModel) receiver, (Function1) argument, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            case 27:
                CalculateOnlineGatewayDetailBottomSheetKt.PaymentDetailsContent((CalculateOnlineGatewayDetailBottomSheetUiModel) receiver, (Function1) argument, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            case 28:
                DepositPayIdScreenKt.DepositPayIdContent((DepositPayIdScreenUiModel) receiver, (Function1) argument, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
            // Catches every index outside 0 to 28, so an out-of-range caseIndex renders
            // SmallBalanceScreen instead of failing on the index. If the captured objects are not
            // its model and a Function1, the casts throw ClassCastException.
            default:
                SmallBalanceScreenKt.SmallBalanceScreen((SmallBalanceScreenUiModel) receiver, (Function1) argument, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                break;
        }
        // Every branch ends here with Unit.INSTANCE, the value a Kotlin caller of a Unit-returning
        // two-argument lambda expects back.
        return Unit.INSTANCE;
    }
}
