/*
 * Groups focus-clearing click handlers for many screens into one Function0. The variant picks both
 * the action singleton passed to onAction and whether focus is cleared before or after that call.
 * The actions come from the edit-base-info, bank card, bank IBAN, calculator, prices, add/edit
 * reminder, direct debit deposit, online gateway deposit and cash withdraw screens. Every case
 * calls clearFocus on the stored FocusManager once and invokes onAction once, then returns Unit.
 */
package com.cytario.auth.presentation.login.screen.edit_base_info;

import androidx.compose.ui.focus.FocusManager;

import com.cytario.bankCard.presentation.add_bank_card.AddBankCardScreenUiActions;
import com.cytario.bankCard.presentation.add_bank_iban.AddBankIbanScreenUiActions;
import com.cytario.pages.presentation.calculator.CalculatorUiActions;
import com.cytario.price.presentation.prices.PricesScreenUiActions;
import com.cytario.reminder.presentation.add_edit_reminder.AddEditReminderScreenUiActions;
import com.cytario.wallet.presentation.deposit.cash.direct_debit.DepositDirectDebitScreenUiActions;
import com.cytario.wallet.presentation.deposit.cash.online_gateway.DepositOnlineGatewayScreenUiActions;
import com.cytario.wallet.presentation.withdraw.cash.WithdrawCashScreenUiActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DispatchEditBaseInfoFocusAction implements Function0 {
   // Selects which screen action is sent and how focus is cleared.
   public final int variant;
   /**
    * clearFocus is called with false in every case except the reminder cases 6 to 14, which pass
    * true.
    */
   public final FocusManager focusManager;
   /**
    * Receives the chosen action singleton, and its return value is ignored.
    */
   public final Function1 onAction;

   public DispatchEditBaseInfoFocusAction(FocusManager focusManager, Function1 onAction, int variant) {
      this.variant = variant;
      this.focusManager = focusManager;
      this.onAction = onAction;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         // Cases 0 to 5 and 15 to 19 clear focus without forcing before sending the action, so
         // onAction is called only after the focus-clear request.
         case 0:
            this.focusManager.clearFocus(false);
            this.onAction.invoke(LoginEditBaseInfoScreenUiActions.OnSubmitClicked.INSTANCE);
            break;
         case 1:
            this.focusManager.clearFocus(false);
            this.onAction.invoke(AddBankCardScreenUiActions.AddBankCard.INSTANCE);
            break;
         case 2:
            this.focusManager.clearFocus(false);
            this.onAction.invoke(AddBankIbanScreenUiActions.AddBankIban.INSTANCE);
            break;
         case 3:
            this.focusManager.clearFocus(false);
            this.onAction.invoke(CalculatorUiActions.ChooseToCoin.INSTANCE);
            break;
         case 4:
            this.focusManager.clearFocus(false);
            this.onAction.invoke(CalculatorUiActions.ChooseFromCoin.INSTANCE);
            break;
         case 5:
            this.focusManager.clearFocus(false);
            this.onAction.invoke(PricesScreenUiActions.FilterClicked.INSTANCE);
            break;
         // Cases 6 to 14 send the reminder action first and then call clearFocus(true). In
         // Compose, a forced clear removes focus even from a node that has captured it.
         case 6:
            this.onAction.invoke(AddEditReminderScreenUiActions.OnChangeReminderType.INSTANCE);
            this.focusManager.clearFocus(true);
            break;
         case 7:
            this.onAction.invoke(AddEditReminderScreenUiActions.OnChangeRepeatType.INSTANCE);
            this.focusManager.clearFocus(true);
            break;
         case 8:
            this.onAction.invoke(AddEditReminderScreenUiActions.OnHasSMSNotificationChanged.INSTANCE);
            this.focusManager.clearFocus(true);
            break;
         case 9:
            this.onAction.invoke(AddEditReminderScreenUiActions.OnHasEmailNotificationChanged.INSTANCE);
            this.focusManager.clearFocus(true);
            break;
         case 10:
            this.onAction.invoke(AddEditReminderScreenUiActions.OnHasPushNotificationChanged.INSTANCE);
            this.focusManager.clearFocus(true);
            break;
         case 11:
            this.onAction.invoke(AddEditReminderScreenUiActions.OnChangeMarket.INSTANCE);
            this.focusManager.clearFocus(true);
            break;
         case 12:
            this.onAction.invoke(AddEditReminderScreenUiActions.OnChangeReminderChangeDirection.INSTANCE);
            this.focusManager.clearFocus(true);
            break;
         case 13:
            this.onAction.invoke(AddEditReminderScreenUiActions.OnSwitchStateChanged.INSTANCE);
            this.focusManager.clearFocus(true);
            break;
         case 14:
            this.onAction.invoke(AddEditReminderScreenUiActions.OnChangePercentByDate.INSTANCE);
            this.focusManager.clearFocus(true);
            break;
         case 15:
            this.focusManager.clearFocus(false);
            this.onAction.invoke(DepositDirectDebitScreenUiActions.NavigateToSelectContract.INSTANCE);
            break;
         case 16:
            this.focusManager.clearFocus(false);
            this.onAction.invoke(DepositDirectDebitScreenUiActions.NavigateToCalculateDetail.INSTANCE);
            break;
         case 17:
            this.focusManager.clearFocus(false);
            this.onAction.invoke(DepositDirectDebitScreenUiActions.NavigateToManageContracts.INSTANCE);
            break;
         case 18:
            this.focusManager.clearFocus(false);
            this.onAction.invoke(DepositOnlineGatewayScreenUiActions.IncreaseBalance.INSTANCE);
            break;
         case 19:
            this.focusManager.clearFocus(false);
            this.onAction.invoke(DepositOnlineGatewayScreenUiActions.ShowCardList.INSTANCE);
            break;
         // Case 20 and the default case send the withdraw action first and then clear focus
         // without forcing.
         case 20:
            this.onAction.invoke(WithdrawCashScreenUiActions.ChooseBankCard.INSTANCE);
            this.focusManager.clearFocus(false);
            break;
         // Any value not matched above, whether negative or greater than 20, sends
         // RequestWithdraw.
         default:
            this.onAction.invoke(WithdrawCashScreenUiActions.RequestWithdraw.INSTANCE);
            this.focusManager.clearFocus(false);
      }

      return Unit.INSTANCE;
   }

   /**
    * Sets the same fields as the first constructor, with onAction and focusManager swapped in the
    * parameter list. Both constructors take the variant explicitly, so here the argument order
    * selects nothing.
    */
   public DispatchEditBaseInfoFocusAction(Function1 onAction, FocusManager focusManager, int variant) {
      this.variant = variant;
      this.onAction = onAction;
      this.focusManager = focusManager;
   }
}
