/*
 * Builds and applies an amount-limit warning for the online gateway deposit screen. Invoking it
 * reads the view model's current UI model and formats the gateway's maximum amount (case 0) or
 * minimum amount (any other case index) from the deposit status of the captured uiModel. It then
 * pushes a copy of the current model carrying that warning text back through updateUiModel.
 * Nothing happens until invoke is called, and invoke always returns Unit.
 */
package com.cytario.wallet.presentation.deposit.cash.online_gateway;

import com.cytario.core.domain.UiText;
import com.cytario.core.ui.viewmodel.BaseViewModel;
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.CashDepositStatus;
import com.cytario.util.common.ext.NumbersExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AmountLimitWarningUpdater implements Function0<Object> {
  public final DepositOnlineGatewayScreenViewModel viewModel;

  public final DepositOnlineGatewayScreenUiModel uiModel;

  /**
   * Selects the warning: 0 gives the maximum-amount text, and every other value falls through to
   * the minimum-amount text.
   */
  public final int caseIndex;

  public AmountLimitWarningUpdater(DepositOnlineGatewayScreenViewModel viewModel,
      DepositOnlineGatewayScreenUiModel uiModel, int caseIndex) {
    this.caseIndex = caseIndex;
    this.viewModel = viewModel;
    this.uiModel = uiModel;
  }

  @Override
  public Object invoke() {
    switch (caseIndex) {
      case 0:
        {
          // Warn with the gateway's maximum amount
          BaseViewModel viewModel1 = viewModel;
          DepositOnlineGatewayScreenUiModel current =
              (DepositOnlineGatewayScreenUiModel) viewModel1.getState().getUiModel();
          String formattedAmount = null;
          DepositOnlineGatewayScreenUiModel updated = null;
          if (current != null) {
            // The limit is read from the uiModel passed to the constructor, not from current, so
            // the two can differ if the state changed after this object was built.
            CashDepositStatus status = uiModel.cashDepositStatus;
            if (status != null) {
              String maximumAmount = status.maximumAmount;
              if (maximumAmount != null) {
                formattedAmount = NumbersExtKt.formatNumber(maximumAmount);
              }
            }
            // When the status or its maximum is null, formattedAmount stays null and is still
            // passed into the StringResource.
            updated = DepositOnlineGatewayScreenUiModel.copy$default(current, null, null, null, null, null,
                null, null,
                new UiText.StringResource(ir.myter.bit24.R.string.maximumGatewayAmount, formattedAmount, 4),
                null, 1919);
          }
          // If the view model had no UI model, updated is still null, and null is what gets passed
          // to updateUiModel.
          viewModel1.updateUiModel(updated);
          break;
        }
      default:
        {
          // Warn with the gateway's minimum amount
          BaseViewModel viewModel1 = viewModel;
          DepositOnlineGatewayScreenUiModel current =
              (DepositOnlineGatewayScreenUiModel) viewModel1.getState().getUiModel();
          String formattedAmount = null;
          DepositOnlineGatewayScreenUiModel updated = null;
          if (current != null) {
            CashDepositStatus status = uiModel.cashDepositStatus;
            if (status != null) {
              String minimumAmount = status.minimumAmount;
              if (minimumAmount != null) {
                formattedAmount = NumbersExtKt.formatNumber(minimumAmount);
              }
            }
            updated = DepositOnlineGatewayScreenUiModel.copy$default(current, null, null, null, null, null,
                null, null,
                new UiText.StringResource(ir.myter.bit24.R.string.minimumGatewayAmount, formattedAmount, 4),
                null, 1919);
          }
          viewModel1.updateUiModel(updated);
          break;
        }
    }
    return Unit.INSTANCE;
  }
}
