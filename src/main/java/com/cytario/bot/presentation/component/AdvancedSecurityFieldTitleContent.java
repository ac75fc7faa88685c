/*
 * Restart lambda for AdvancedSecurityFieldTitle: it captures every argument of one call, including
 * the caller's changed and default flags. On invoke it replays that call with the Composer it is
 * given.
 */
package com.cytario.bot.presentation.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Recomposes the advanced security field title with its captured arguments. */
public final class AdvancedSecurityFieldTitleContent implements Function2 {
  public final Modifier modifier;
  public final String title;
  public final boolean enabled;
  public final boolean expanded;
  public final int iconRes;
  public final Function0 onClick;
  /**
   * The caller's $changed bits; bit 0 is added to them before each replay.
   */
  public final int changed;
  /**
   * Passed through unchanged on each replay. Under the Compose convention, this mask marks the
   * parameters that took their default values, so the same parameters fall back to defaults again.
   */
  public final int defaultFlags;

  public AdvancedSecurityFieldTitleContent(
      Modifier modifier,
      String title,
      boolean enabled,
      boolean expanded,
      int iconRes,
      Function0 onClick,
      int changed,
      int defaultFlags) {
    this.modifier = modifier;
    this.title = title;
    this.enabled = enabled;
    this.expanded = expanded;
    this.iconRes = iconRes;
    this.onClick = onClick;
    this.changed = changed;
    this.defaultFlags = defaultFlags;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Integer) obj2).intValue();
    // Bit 0 is OR-ed into the stored flags before updateChangedFlags runs. For example, a stored
    // value of 4 becomes 5, while a stored 1 stays 1.
    int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
    AdvancedSecurityFieldTitleKt.AdvancedSecurityFieldTitle(
            this.modifier, this.title, this.enabled, this.expanded, this.iconRes, this.onClick, composer, $changed, this.defaultFlags);
    return Unit.INSTANCE;
  }
}
