/*
 * Restart lambda for BotTextField: it holds the sixteen arguments of one call plus two changed
 * words and the default mask. On invoke it replays that call with the Composer it receives. The
 * incoming Integer is read and then ignored, so the replay depends only on what was captured.
 */
package com.cytario.bot.presentation.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.core.ui.component.InfoType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.Regex;

/** Recomposes the bot text field with its captured arguments. */
public final class BotTextFieldContent2 implements Function2 {
  public final Modifier modifier;
  public final String value;
  public final Function1 onValueChange;
  public final String label;
  public final boolean enabled;
  public final boolean readOnly;
  public final boolean singleLine;
  public final boolean isError;
  public final InfoType infoType;
  public final int maxLength;
  public final String placeholder;
  public final Integer resIcon;
  /**
   * Only the array reference is stored and passed on, so any later change the caller makes to its
   * elements shows up in the replay.
   */
  public final Object[] formatArgs;
  public final Function1 onIconClick;
  public final Integer tooltipResId;
  public final Regex pattern;
  /**
   * The flags for this many parameters do not fit in one int, so they are split across changed and
   * changed1, which are kept separately.
   */
  public final int changed;
  public final int changed1;
  public final int defaultFlags;

  public BotTextFieldContent2(
      Modifier modifier,
      String value,
      Function1 onValueChange,
      String label,
      boolean enabled,
      boolean readOnly,
      boolean singleLine,
      boolean isError,
      InfoType infoType,
      int maxLength,
      String placeholder,
      Integer resIcon,
      Object[] formatArgs,
      Function1 onIconClick,
      Integer tooltipResId,
      Regex pattern,
      int $changed,
      int $changed1,
      int defaultFlags) {
    this.modifier = modifier;
    this.value = value;
    this.onValueChange = onValueChange;
    this.label = label;
    this.enabled = enabled;
    this.readOnly = readOnly;
    this.singleLine = singleLine;
    this.isError = isError;
    this.infoType = infoType;
    this.maxLength = maxLength;
    this.placeholder = placeholder;
    this.resIcon = resIcon;
    this.formatArgs = formatArgs;
    this.onIconClick = onIconClick;
    this.tooltipResId = tooltipResId;
    this.pattern = pattern;
    this.changed = $changed;
    this.changed1 = $changed1;
    this.defaultFlags = defaultFlags;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // The casts throw ClassCastException if obj is not a Composer or obj2 is not an Integer.
    Composer composer = (Composer) obj;
    ((Integer) obj2).intValue();
    // Only the first word gets bit 0 OR-ed in; for example, a stored 0 becomes 1 before the
    // update.
    int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
    // changed1 goes through updateChangedFlags without the extra bit, so a stored 0 is passed in
    // as 0.
    int $changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
    BotTextFieldKt.BotTextField(this.modifier, this.value, this.onValueChange, this.label, this.enabled, this.readOnly, this.singleLine, this.isError, this.infoType, this.maxLength, this.placeholder, this.resIcon, this.formatArgs, this.onIconClick, this.tooltipResId, this.pattern, composer, $changed, $changed1, this.defaultFlags);
    return Unit.INSTANCE;
  }
}
