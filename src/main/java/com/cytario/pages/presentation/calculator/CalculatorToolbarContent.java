/*
 * Toolbar slot content for the crypto calculator screen. It draws Bit24ProToolbar with the
 * cryptoCalculator title, the theme's title style, the back-arrow icon and a back handler built
 * from the view model. Only the second argument is used, as the Composer.
 */
package com.cytario.pages.presentation.calculator;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import com.cytario.core.ui.component.Bit24ProToolbarKt;
import com.cytario.core.ui.theme.Bit24ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class CalculatorToolbarContent implements Function3 {
   public final CalculatorViewModel $viewModel;

   public CalculatorToolbarContent(CalculatorViewModel viewModel) {
      this.$viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object o, Object o1, Object o2) {
      Composer composer = (Composer) o1;
      Integer title = ir.myter.bit24.R.string.cryptoCalculator;
      TextStyle titleStyle = Bit24ThemeKt.currentTypography(composer).titleStyle;
      CalculatorViewModel viewModel = this.$viewModel;
      boolean viewModelChanged = composer.A(viewModel);
      Object onBack = composer.y();
      // the remembered back handler is recreated only when the view model changes
      rememberBack: {
         // The value from composer.y() is reused unless composer.A reported a changed view model
         // or that value equals Composer.Companion.b. In either of those cases, a new
         // CalculatorSwitchAction with variant 2 is built and handed to composer.r.
         if (!viewModelChanged) {
            if (onBack != Composer.Companion.b) {
               break rememberBack;
            }
         }
         onBack = new CalculatorSwitchAction(viewModel, 2);
         composer.r(onBack);
      }
      // The back handler is the only callback supplied; every other optional slot gets null,
      // false, 0 or 0L.
      Bit24ProToolbarKt.Bit24ProToolbar(null, title, null, titleStyle, 0L, null, null, null, null, false,
              ir.myter.bit24.R.drawable.ic_arrow_back, false, 0L, 0L, 0L, 0.0F, 0L, 0L, null, null, null, null, null,
              null, null, (Function0) onBack, composer, 0, 0, 0, 33553397);
      return Unit.INSTANCE;
   }
}
