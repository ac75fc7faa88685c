/*
 * Compose content for the calculation detail bottom sheet that draws SheetHeader with a close
 * action. The action is a case-0 CalculateDetailBottomSheetStateAction, which sends CloseSheet to
 * the view model when invoked. It is kept in the composer's slot so the same object is reused
 * across calls for the same view model.
 */
package com.cytario.wallet.presentation.deposit.cash.online_gateway.component.bottom_sheet;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class CalculateDetailBottomSheetContent implements Function3<CalculateOnlineGatewayDetailBottomSheetUiModel, Composer, Integer, Unit> {
  public final CalculateOnlineGatewayDetailBottomSheetViewModel viewModel;

  public CalculateDetailBottomSheetContent(
      CalculateOnlineGatewayDetailBottomSheetViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public Unit invoke(CalculateOnlineGatewayDetailBottomSheetUiModel uiModel, Composer composer,
      Integer changed) {
    int value1 = changed;
    if (composer.q(value1 & 1, (value1 & 0x11) != 16)) {
      CalculateOnlineGatewayDetailBottomSheetViewModel viewModel1 = viewModel;
      boolean instanceChanged = composer.A(viewModel1);
      Object remembered = composer.y();
      // Remember the close action until the view model instance changes
      if ((instanceChanged || remembered == Composer.Companion.b)) {
        // Case index 0 makes this action send CloseSheet to viewModel1.
        remembered = new CalculateDetailBottomSheetStateAction(viewModel1, 0);
        composer.r(remembered);
      }
      // The remembered slot holds an Object, so it is cast to Function0, the form SheetHeader
      // takes for its close action.
      CalculateOnlineGatewayDetailBottomSheetKt.SheetHeader((Function0)remembered, composer, 0);
    } else {
      composer.F();
    }
    return Unit.INSTANCE;
  }
}
