/*
 * Restart lambda for BotsMoreBottomSheet: it captures the title, three option visibility flags
 * with their callbacks, and the dismiss callback. It replays that call with the Composer passed to
 * invoke.
 */
package com.cytario.bot.presentation.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Recomposes the bots "more" bottom sheet with its captured arguments. */
public final class BotsMoreBottomSheetContent implements Function2 {
  public final String title;
  public final boolean firstOptionVisible;
  public final Function0 onFirstOption;
  public final boolean secondOptionVisible;
  public final Function0 onSecondOption;
  public final boolean thirdOptionVisible;
  public final Function0 onThirdOption;
  public final Function0 onDismiss;

  /**
   * The changed argument is discarded, so the caller's bits never reach the replay.
   */
  public BotsMoreBottomSheetContent(
      String title,
      boolean firstOptionVisible,
      Function0 onFirstOption,
      boolean secondOptionVisible,
      Function0 onSecondOption,
      boolean thirdOptionVisible,
      Function0 onThirdOption,
      Function0 onDismiss,
      int changed) {
    this.title = title;
    this.firstOptionVisible = firstOptionVisible;
    this.onFirstOption = onFirstOption;
    this.secondOptionVisible = secondOptionVisible;
    this.onSecondOption = onSecondOption;
    this.thirdOptionVisible = thirdOptionVisible;
    this.onThirdOption = onThirdOption;
    this.onDismiss = onDismiss;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // obj must be a Composer and obj2 an Integer, or the casts throw ClassCastException; the
    // Integer's value is not used.
    Composer composer = (Composer) obj;
    ((Integer) obj2).intValue();
    // The flags always come from updateChangedFlags(1), whatever the caller originally passed.
    int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
    BotsMoreBottomSheetKt.BotsMoreBottomSheet(this.title, this.firstOptionVisible, this.onFirstOption, this.secondOptionVisible, this.onSecondOption, this.thirdOptionVisible, this.onThirdOption, this.onDismiss, composer, $changed);
    return Unit.INSTANCE;
  }
}
