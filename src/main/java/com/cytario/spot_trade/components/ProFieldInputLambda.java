/*
 * Composable function object shared by three calls, chosen by kind: 0 calls
 * InputsKt.ProInputField, 1 calls InputsKt.ProStepInputField, and 2 calls LazyDslKt.a with lazy
 * list arguments. Each constructor fixes kind and fills the shared Object fields with the types
 * its branch casts back. For example, state holds a ViewState for kinds 0 and 1 but a
 * LazyListState for kind 2. block and defaults pass through unchanged in every branch.
 */
package com.cytario.spot_trade.components;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.model.ProFieldInfoType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProFieldInputLambda implements Function2<Composer, Integer, Unit> {
  /**
   * 0, 1 or 2 as set by the three constructors; invoke treats any value other than 0 and 1 as the
   * lazy list call.
   */
  public final int kind;

  public final Modifier modifier;

  public final Object state;

  /**
   * Holds the String label for kinds 0 and 1 or the PaddingValues for kind 2. textOrArrangement,
   * infoTypeOrAlignment, numberOrFling and callbackOrOverscroll split the same way, between input
   * field values and list settings.
   */
  public final Object labelOrPadding;

  public final Object textOrArrangement;

  public final Object infoTypeOrAlignment;

  public final Object numberOrFling;

  public final boolean enabled;

  public final Object callbackOrOverscroll;

  public final Function1 block;

  /**
   * Changed bits for kinds 0 and 2, but for kind 1 the value argument, which ProStepInputField
   * receives as data.
   */
  public final int flagsOrValue;

  public final int defaults;

  /**
   * Sets kind 2 and stores the list settings in the shared fields: padding, arrangement,
   * alignment, fling behavior and overscroll effect.
   */
  public ProFieldInputLambda(Modifier modifier, LazyListState state, PaddingValues contentPadding,
      Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment,
      FlingBehavior flingBehavior, boolean enabled, OverscrollEffect overscrollEffect, Function1 content,
      int changed, int defaults) {
    kind = 2;
    this.modifier = modifier;
    this.state = state;
    labelOrPadding = contentPadding;
    textOrArrangement = verticalArrangement;
    infoTypeOrAlignment = horizontalAlignment;
    numberOrFling = flingBehavior;
    this.enabled = enabled;
    callbackOrOverscroll = overscrollEffect;
    block = content;
    flagsOrValue = changed;
    this.defaults = defaults;
  }

  @Override
  public final Unit invoke(Composer $composer, Integer $changed) {
    switch (kind) {
      case 0:
        {
          ViewState viewState = (ViewState) state;
          String label = (String) labelOrPadding;
          ProFieldInfoType infoType = (ProFieldInfoType) infoTypeOrAlignment;
          Integer number = (Integer) numberOrFling;
          String text = (String) textOrArrangement;
          Function1 secondCallback = (Function1) callbackOrOverscroll;
          // Bit 0 is forced on before updateChangedFlags, e.g. a stored changed of 6 becomes 7.
          int changed = RecomposeScopeImplKt.updateChangedFlags(flagsOrValue | 1);
          // Argument order here is label, infoType, number, text; ProStepInputField below takes
          // number and the stored int before label.
          InputsKt.ProInputField(modifier, viewState, enabled, label, infoType, number, text, block,
              secondCallback, $composer, changed, defaults);
          break;
        }
      case 1:
        {
          ViewState viewState = (ViewState) state;
          Integer number = (Integer) numberOrFling;
          String label = (String) labelOrPadding;
          ProFieldInfoType infoType = (ProFieldInfoType) infoTypeOrAlignment;
          String text = (String) textOrArrangement;
          Function1 secondCallback = (Function1) callbackOrOverscroll;
          // Kind 1 flags come from the fixed 2097153, because flagsOrValue carries the value
          // argument in this branch.
          int changed = RecomposeScopeImplKt.updateChangedFlags(2097153);
          InputsKt.ProStepInputField(modifier, viewState, enabled, number, flagsOrValue, label, infoType, text,
              block, secondCallback, $composer, changed, defaults);
          break;
        }
      default:
        {
          LazyListState listState = (LazyListState) state;
          PaddingValues contentPadding = (PaddingValues) labelOrPadding;
          Arrangement.Vertical verticalArrangement = (Arrangement.Vertical) textOrArrangement;
          Alignment.Horizontal horizontalAlignment = (Alignment.Horizontal) infoTypeOrAlignment;
          FlingBehavior flingBehavior = (FlingBehavior) numberOrFling;
          OverscrollEffect overscrollEffect = (OverscrollEffect) callbackOrOverscroll;
          int changed = RecomposeScopeImplKt.updateChangedFlags(flagsOrValue | 1);
          LazyDslKt.a(modifier, listState, contentPadding, verticalArrangement, horizontalAlignment, flingBehavior,
              enabled, overscrollEffect, block, $composer, changed, defaults);
          break;
        }
    }
    return Unit.INSTANCE;
  }

  /**
   * Sets kind 1 and stores value in flagsOrValue; the Integer and int placed before label tell
   * this overload apart from the kind 0 one.
   */
  public ProFieldInputLambda(Modifier modifier, ViewState state, boolean enabled, Integer number, int value,
      String label, ProFieldInfoType infoType, String text, Function1 onChange, Function1 onSecondChange,
      int changed, int defaults) {
    kind = 1;
    this.modifier = modifier;
    this.state = state;
    this.enabled = enabled;
    numberOrFling = number;
    flagsOrValue = value;
    labelOrPadding = label;
    infoTypeOrAlignment = infoType;
    textOrArrangement = text;
    block = onChange;
    callbackOrOverscroll = onSecondChange;
    this.defaults = defaults;
  }

  /**
   * Sets kind 0; changed goes into flagsOrValue, and invoke later sets its bit 0.
   */
  public ProFieldInputLambda(Modifier modifier, ViewState state, boolean enabled, String label,
      ProFieldInfoType infoType, Integer number, String text, Function1 onChange, Function1 onSecondChange,
      int changed, int defaults) {
    kind = 0;
    this.modifier = modifier;
    this.state = state;
    this.enabled = enabled;
    labelOrPadding = label;
    infoTypeOrAlignment = infoType;
    numberOrFling = number;
    textOrArrangement = text;
    block = onChange;
    callbackOrOverscroll = onSecondChange;
    flagsOrValue = changed;
    this.defaults = defaults;
  }
}
