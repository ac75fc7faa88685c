/*
 * Runs one of five checks or actions chosen by caseIndex, and target is cast differently in each
 * case. Cases 0 to 3 treat it as a DepositOnlineGatewayScreenUiModel and return a Boolean about
 * the selected card or the requested amount. Any other index treats it as a Function1, sends it
 * HideWarningMessage and returns Unit.
 */
package com.cytario.wallet.presentation.deposit.cash.online_gateway;

import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.CashDepositStatus;
import com.cytario.util.common.ext.ConversionUtil;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DepositAmountChecks implements Function0<Object> {
  public final Object target;

  public final int caseIndex;

  public DepositAmountChecks(Object target, int caseIndex) {
    this.caseIndex = caseIndex;
    this.target = target;
  }

  @Override
  public Object invoke() {
    switch (caseIndex) {
      case 0:
        // A bank card has been chosen
        return ((DepositOnlineGatewayScreenUiModel) target).getSelectedCard() != null;
      case 1:
        {
          // The entered amount is positive
          String amount = ((DepositOnlineGatewayScreenUiModel) target).getRequestedPrice();
          // An empty string returns false, and the && short-circuit means toBigDecimal is never
          // called for it.
          return amount.length() > 0 && ConversionUtil.toBigDecimal(amount, 7, false).compareTo(BigDecimal.ZERO) > 0;
        }
      case 2:
        {
          // The entered amount is not below the minimum
          DepositOnlineGatewayScreenUiModel model = (DepositOnlineGatewayScreenUiModel) target;
          BigDecimal decimal = ConversionUtil.toBigDecimal(model.getRequestedPrice(), 7, false);
          CashDepositStatus status = model.getDepositStatus();
          // The bound is inclusive: compareTo returns 0 for an equal amount, so a requested amount
          // equal to the minimum passes, while a smaller one gives a negative result and fails.
          return decimal.compareTo(ConversionUtil.toBigDecimal(status != null ? status.getMinPrice() : null, 7, false)) >= 0;
        }
      case 3:
        {
          // The entered amount is not above the maximum
          DepositOnlineGatewayScreenUiModel model = (DepositOnlineGatewayScreenUiModel) target;
          BigDecimal decimal = ConversionUtil.toBigDecimal(model.getRequestedPrice(), 7, false);
          CashDepositStatus status = model.getDepositStatus();
          // Also inclusive: an amount equal to the maximum gives 0 and passes, while a larger one
          // gives a positive result and fails.
          return decimal.compareTo(ConversionUtil.toBigDecimal(status != null ? status.getMaxPrice() : null, 7, false)) <= 0;
        }
      default:
        {
          ((Function1) target).invoke(DepositOnlineGatewayScreenUiActions.HideWarningMessage.INSTANCE);
          return Unit.INSTANCE;
        }
    }
  }
}
