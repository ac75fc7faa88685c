/*
 * Recompose entry that re-invokes one of two bottom-sheet composables with the given composer.
 * Case 0 renders CalculateOnlineGatewayDetailBottomSheet for a view model target, and any other
 * index renders SheetHeader for a Function0 target.
 */
package com.cytario.wallet.presentation.deposit.cash.online_gateway.component.bottom_sheet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CalculateDetailBottomSheetRecomposer implements Function2<Composer, Integer, Unit> {
  public final Object target;

  /**
   * Decides how target is cast in invoke; a target of the wrong type for the index fails with a
   * ClassCastException.
   */
  public final int caseIndex;

  public CalculateDetailBottomSheetRecomposer(Object target, int i, int caseIndex) {
    this.caseIndex = caseIndex;
    this.target = target;
  }

  @Override
  public Unit invoke(Composer composer, Integer changed) {
    switch (caseIndex) {
      case 0:
        {
          CalculateOnlineGatewayDetailBottomSheetKt.CalculateOnlineGatewayDetailBottomSheet((CalculateOnlineGatewayDetailBottomSheetViewModel)target, composer, RecomposeScopeImplKt.a(1));
          break;
        }
      default:
        {
          CalculateOnlineGatewayDetailBottomSheetKt.SheetHeader((Function0)target, composer, RecomposeScopeImplKt.a(1));
          break;
        }
    }
    return Unit.INSTANCE;
  }
}
