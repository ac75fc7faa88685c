/*
 * Restart lambda for SelectStrategyBottomSheet: it captures the selection callback, four
 * visibility flags and the dismiss callback. On invoke it replays the call with the given
 * Composer.
 */
package com.cytario.bot.presentation.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Recomposes the select-strategy bottom sheet with its captured arguments. */
public final class BotsSelectStrategyBottomSheetContent implements Function2 {
  public final Function1 onSelect;
  public final boolean showOptionA;
  public final boolean showOptionB;
  public final boolean showOptionC;
  public final boolean showOptionD;
  public final Function0 onDismiss;

  public BotsSelectStrategyBottomSheetContent(
      Function1 onSelect,
      boolean showOptionA,
      boolean showOptionB,
      boolean showOptionC,
      boolean showOptionD,
      Function0 onDismiss,
      int changed) {
    this.onSelect = onSelect;
    this.showOptionA = showOptionA;
    this.showOptionB = showOptionB;
    this.showOptionC = showOptionC;
    this.showOptionD = showOptionD;
    this.onDismiss = onDismiss;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // The Integer in obj2 is unboxed and discarded; a value of any other type there throws
    // ClassCastException.
    Composer composer = (Composer) obj;
    ((Integer) obj2).intValue();
    // The flags always come from updateChangedFlags(1), because the changed value given to the
    // constructor is never stored and cannot affect the replay.
    int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
    BotsSelectStrategyBottomSheetKt.SelectStrategyBottomSheet(this.onSelect, this.showOptionA, this.showOptionB, this.showOptionC, this.showOptionD, this.onDismiss, composer, $changed);
    return Unit.INSTANCE;
  }
}
