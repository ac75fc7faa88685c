/*
 * Callback that takes an Animatable and copies its current value into a MutableFloatState. It
 * reads animatable.d() as a Number, converts that to a float and passes it to $progressState.x.
 */
package com.cytario.pages.presentation.calculator;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.MutableFloatState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AnimatedFloatUpdater implements Function1 {
   public final int variant;
   public final MutableFloatState $progressState;

   public AnimatedFloatUpdater(MutableFloatState progressState, int variant) {
      this.variant = variant;
      this.$progressState = progressState;
   }

   @Override
   public final Object invoke(Object o) {
      int variant = this.variant;
      // The argument must be an Animatable, or this cast throws before the switch is reached. Both
      // branches below run identical code, so the variant does not change the behaviour.
      Animatable animatable = (Animatable) o;
      switch (variant) {
         case 0:
            {
               float floatValue = ((Number) animatable.d()).floatValue();
               $progressState.x(floatValue);
               break;
            }
         default:
            {
               float floatValue = ((Number) animatable.d()).floatValue();
               $progressState.x(floatValue);
               break;
            }
      }
      return Unit.INSTANCE;
   }
}
