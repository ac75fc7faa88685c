/*
 * Bundles four actions for the calculation detail bottom sheet, picked by caseIndex. Case 0 sends
 * CloseSheet to the view model, and any other index outside 0 to 2 sends HandlePayment to a
 * Function1 target; both return Unit. Cases 1 and 2 build a StickyState.Success holding a copy of
 * the current UI model with its view state set to Loading or Content, without applying it.
 */
package com.cytario.wallet.presentation.deposit.cash.online_gateway.component.bottom_sheet;

import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CalculateDetailBottomSheetStateAction implements Function0<Object> {
  public final Object target;

  public final int caseIndex;

  public CalculateDetailBottomSheetStateAction(Object target, int caseIndex) {
    this.caseIndex = caseIndex;
    this.target = target;
  }

  @Override
  public Object invoke() {
    switch (caseIndex) {
      case 0:
        {
          ((CalculateOnlineGatewayDetailBottomSheetViewModel)target).onAction(CalculateOnlineGatewayDetailBottomSheetUiActions.CloseSheet.INSTANCE);
          break;
        }
      case 1:
        {
          CalculateOnlineGatewayDetailBottomSheetUiModel model = (CalculateOnlineGatewayDetailBottomSheetUiModel)((CalculateOnlineGatewayDetailBottomSheetViewModel)target).getState().getUiModel();
          // If the view model has no UI model yet, model1 is null and the Success wraps null.
          CalculateOnlineGatewayDetailBottomSheetUiModel model1 = model != null
              ? CalculateOnlineGatewayDetailBottomSheetUiModel.copy$default(model, ViewState.Loading.INSTANCE, null, null, null, 14) : null;
          return new StickyState.Success<>(model1);
        }
      case 2:
        {
          CalculateOnlineGatewayDetailBottomSheetUiModel model = (CalculateOnlineGatewayDetailBottomSheetUiModel)((CalculateOnlineGatewayDetailBottomSheetViewModel)target).getState().getUiModel();
          CalculateOnlineGatewayDetailBottomSheetUiModel model1 = model != null
              ? CalculateOnlineGatewayDetailBottomSheetUiModel.copy$default(model, ViewState.Content.INSTANCE, null, null, null, 14) : null;
          return new StickyState.Success<>(model1);
        }
      default:
        {
          ((Function1)target).invoke(CalculateOnlineGatewayDetailBottomSheetUiActions.HandlePayment.INSTANCE);
          break;
        }
    }
    return Unit.INSTANCE;
  }
}
