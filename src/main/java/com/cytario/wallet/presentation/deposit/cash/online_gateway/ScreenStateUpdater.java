/*
 * Produces or applies screen states for the online gateway deposit view model, chosen by
 * caseIndex. Cases 0 and 1 return a StickyState.Success holding a copy of the current UI model
 * with its view state set to Loading or Content. Case 2 returns a StickyState.Loading around
 * getCurrentUiModel. Cases 0 to 2 only build a state object and never call updateUiModel. Case 3
 * and any other index write a message into the model through updateUiModel and return Unit.
 */
package com.cytario.wallet.presentation.deposit.cash.online_gateway;

import com.cytario.core.domain.UiText;
import com.cytario.core.ui.component.InfoType;
import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.viewmodel.BaseViewModel;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScreenStateUpdater implements Function0<Object> {
  public final DepositOnlineGatewayScreenViewModel viewModel;

  public final int caseIndex;

  public ScreenStateUpdater(DepositOnlineGatewayScreenViewModel viewModel, int caseIndex) {
    this.caseIndex = caseIndex;
    this.viewModel = viewModel;
  }

  @Override
  public Object invoke() {
    switch (caseIndex) {
      case 0:
        {
          DepositOnlineGatewayScreenUiModel model =
              (DepositOnlineGatewayScreenUiModel) viewModel.getState().getUiModel();
          // When the view model holds no UI model, the Success still wraps null instead of being
          // skipped.
          return new StickyState.Success<>(model != null
              ? DepositOnlineGatewayScreenUiModel.copy$default(model, null, null, null, null, null,
              ViewState.Loading.INSTANCE, null, null, null, 2015) : null);
        }
      case 1:
        {
          DepositOnlineGatewayScreenUiModel model =
              (DepositOnlineGatewayScreenUiModel) viewModel.getState().getUiModel();
          return new StickyState.Success<>(model != null
              ? DepositOnlineGatewayScreenUiModel.copy$default(model, null, null, null, null, null,
              ViewState.Content.INSTANCE, null, null, null, 2015) : null);
        }
      case 2:
        return new StickyState.Loading<>(viewModel.getCurrentUiModel());
      case 3:
        {
          BaseViewModel viewModel1 = viewModel;
          DepositOnlineGatewayScreenUiModel model =
              (DepositOnlineGatewayScreenUiModel) viewModel1.getState().getUiModel();
          // The card error goes into an InfoType.Error, which is a different copy argument from
          // the amount text set by the default case.
          viewModel1.updateUiModel(model != null
              ? DepositOnlineGatewayScreenUiModel.copy$default(model, null, null, null,
              new InfoType.Error(new UiText.StringResource(ir.myter.bit24.R.string.chooseYourBankCard,
              null, 6)), null, null, null, null, null, 2039) : null);
          return Unit.INSTANCE;
        }
      default:
        {
          BaseViewModel viewModel1 = viewModel;
          DepositOnlineGatewayScreenUiModel model =
              (DepositOnlineGatewayScreenUiModel) viewModel1.getState().getUiModel();
          // The enterRequestedAmount text fills the same copy argument, with the same mask 1919,
          // that AmountLimitWarningUpdater uses for its minimum and maximum warnings, so whichever
          // runs last is what the model holds.
          viewModel1.updateUiModel(model != null
              ? DepositOnlineGatewayScreenUiModel.copy$default(model, null, null, null, null, null, null,
              null, new UiText.StringResource(ir.myter.bit24.R.string.enterRequestedAmount, null, 6), null,
              1919) : null);
          return Unit.INSTANCE;
        }
    }
  }
}
