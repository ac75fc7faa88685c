/*
 * Compose content lambda for one coin selector on the calculator screen: variant 0 draws the
 * toCoin selector and any other value draws the fromCoin selector. Each branch shows the coin's
 * symbol and icon through CoinSelectorItem, with a remembered click handler that wraps the focus
 * manager and the action callback. The two branches differ only in which coin they read and in the
 * number, 3 or 4, given to DispatchEditBaseInfoFocusAction.
 */
package com.cytario.pages.presentation.calculator;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.focus.FocusManager;

import com.cytario.auth.presentation.login.screen.edit_base_info.DispatchEditBaseInfoFocusAction;
import com.cytario.pages.presentation.calculator.component.CoinSelectorItemKt;
import com.cytario.services.lite.otc.domain.entity.Coin;
import com.cytario.util.common.ext.CustomExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CoinSelectorContent implements Function2 {
   public final int variant;
   public final CalculatorUiModel $uiModel;
   public final FocusManager $focusManager;
   public final Function1 $onAction;

   public CoinSelectorContent(CalculatorUiModel uiModel, FocusManager focusManager, Function1 onAction, int variant) {
      this.variant = variant;
      this.$uiModel = uiModel;
      this.$focusManager = focusManager;
      this.$onAction = onAction;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      switch (this.variant) {
         case 0:
            {
               Composer composer = (Composer) o;
               int changed = (Integer) o1;
               // Drawing runs only when composer.q accepts changed & 1 together with whether
               // changed & 3 differs from 2. For example, changed 2 gives 0 and false, while
               // changed 3 gives 1 and true. Otherwise composer.F() runs and this branch draws
               // nothing.
               if (composer.q(changed & 1, (changed & 3) != 2)) {
                  CalculatorUiModel uiModel = this.$uiModel;
                  Coin toCoin = uiModel.toCoin;
                  // With no toCoin, orPlaceholder receives null with "-" as the placeholder, and
                  // the icon read from the same field is null as well.
                  String title = CustomExtKt.orPlaceholder(toCoin != null ? toCoin.symbol : null, "-");
                  Coin iconCoin = uiModel.toCoin;
                  String icon = iconCoin != null ? iconCoin.icon : null;
                  FocusManager focusManager = $focusManager;
                  boolean focusChanged = composer.A(focusManager);
                  Function1 onAction = this.$onAction;
                  // The non-short-circuit | makes composer.M(onAction) run even when focusChanged
                  // is already true.
                  boolean inputsChanged = focusChanged | composer.M(onAction);
                  Object onClick = composer.y();
                  // the remembered click handler is recreated only when its inputs change
                  rememberClick: {
                     // The stored handler is reused unless an input changed or the value from
                     // composer.y() equals Composer.Companion.b.
                     if (!inputsChanged) {
                        if (onClick != Composer.Companion.b) {
                           break rememberClick;
                        }
                     }
                     // Built with 3 here and with 4 in the other branch; nothing else
                     // distinguishes the two handlers.
                     onClick = new DispatchEditBaseInfoFocusAction(focusManager, onAction, 3);
                     composer.r(onClick);
                  }
                  CoinSelectorItemKt.CoinSelectorItem(null, title, icon, (Function0) onClick, composer, 0);
               } else {
                  composer.F();
               }
               return Unit.INSTANCE;
            }
         default:
            {
               Composer composer = (Composer) o;
               int changed = (Integer) o1;
               if (composer.q(changed & 1, (changed & 3) != 2)) {
                  CalculatorUiModel uiModel = this.$uiModel;
                  Coin fromCoin = uiModel.fromCoin;
                  // Same steps as variant 0, but fromCoin supplies both the symbol and the icon,
                  // with "-" as the title placeholder when it is null.
                  String title = CustomExtKt.orPlaceholder(fromCoin != null ? fromCoin.symbol : null, "-");
                  Coin iconCoin = uiModel.fromCoin;
                  String icon = iconCoin != null ? iconCoin.icon : null;
                  FocusManager focusManager = $focusManager;
                  boolean focusChanged = composer.A(focusManager);
                  Function1 onAction = this.$onAction;
                  boolean inputsChanged = focusChanged | composer.M(onAction);
                  Object onClick = composer.y();
                  // the remembered click handler is recreated only when its inputs change
                  rememberClick: {
                     if (!inputsChanged) {
                        if (onClick != Composer.Companion.b) {
                           break rememberClick;
                        }
                     }
                     onClick = new DispatchEditBaseInfoFocusAction(focusManager, onAction, 4);
                     composer.r(onClick);
                  }
                  CoinSelectorItemKt.CoinSelectorItem(null, title, icon, (Function0) onClick, composer, 0);
               } else {
                  composer.F();
               }
               return Unit.INSTANCE;
            }
      }
   }
}
