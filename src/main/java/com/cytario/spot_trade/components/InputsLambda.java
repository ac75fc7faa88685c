/*
 * Composable function object that calls InputsKt.TotalField with the values captured at
 * construction, forwarding the Composer it receives. It has no branches, so every invoke makes the
 * same call with the same arguments. Only the flags are recomputed on each call, from the stored
 * changed bits.
 */
package com.cytario.spot_trade.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.model.ProFieldInfoType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class InputsLambda implements Function2<Composer, Integer, Unit> {
  public final Modifier modifier;

  public final ViewState state;

  public final boolean enabled;

  public final String label;

  public final String value;

  public final boolean isError;

  public final boolean isEditable;

  public final boolean isRequired;

  public final ProFieldInfoType fieldType;

  /**
   * Raw Function2 and Function1 types, so the trailing content and value callback reach TotalField
   * with no generic checks here.
   */
  public final Function2 trailing;

  public final String hint;

  public final Function1 onValueChange;

  /**
   * Caller's changed bits, stored at construction; invoke sets bit 0 before passing them through
   * updateChangedFlags.
   */
  public final int changed;

  /**
   * Passed to TotalField unchanged on each invoke.
   */
  public final int defaults;

  public InputsLambda(Modifier modifier, ViewState state, boolean enabled, String label, String value,
      boolean isError, boolean isEditable, boolean isRequired, ProFieldInfoType fieldType, Function2 trailing,
      String hint, Function1 onValueChange, int changed, int defaults) {
    this.modifier = modifier;
    this.state = state;
    this.enabled = enabled;
    this.label = label;
    this.value = value;
    this.isError = isError;
    this.isEditable = isEditable;
    this.isRequired = isRequired;
    this.fieldType = fieldType;
    this.trailing = trailing;
    this.hint = hint;
    this.onValueChange = onValueChange;
    this.changed = changed;
    this.defaults = defaults;
  }

  @Override
  public final Unit invoke(Composer $composer, Integer $changed) {
    // Bit 0 is forced on, e.g. a stored changed of 4 becomes 5 and 5 stays 5.
    int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
    InputsKt.TotalField(modifier, state, enabled, label, value, isError, isEditable, isRequired, fieldType,
        trailing, hint, onValueChange, $composer, flags, defaults);
    return Unit.INSTANCE;
  }
}
