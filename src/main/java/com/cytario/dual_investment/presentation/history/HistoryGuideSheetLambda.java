/*
 * Supplies the composable body of a guide sheet, chosen by kind: kind 0 shows the FAQ route with
 * three callbacks built from onAction, and any other kind shows the video guide route with one.
 * Both branches follow the same pattern: a value is taken from composer.y(), replaced by a new
 * callback and handed to composer.r when composer.M(onAction) is true or the value equals
 * Composer.Companion.b, then passed to the route. When composer.q returns false, neither route is
 * called and composer.F runs instead.
 */
package com.cytario.dual_investment.presentation.history;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import com.cytario.core.ui.component.UiActionCallback;
import com.cytario.dual_investment.presentation.sheets.faq.DualInvestmentFAQSheetKt;
import com.cytario.dual_investment.presentation.sheets.videoGuide.DualInvestmentVideoGuideSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable content of the guide sheets: the FAQ sheet (0) or the video guide sheet (1).
 */
public final class HistoryGuideSheetLambda implements Function2 {
  public final int kind;

  public final NavHostController navController;

  public final Function1 onAction;

  /**
   * The navController given here is the one each route receives, so navigation from either sheet
   * goes through it.
   */
  public HistoryGuideSheetLambda(NavHostController navController, Function1 function, int kind) {
    this.kind = kind;
    this.navController = navController;
    this.onAction = function;
  }

  @Override
  public final Object invoke(Object arg0, Object arg1) {
    switch (kind) {
      case 0: {
        Composer composer = (Composer) arg0;
        int changed = (Integer) arg1;
        if (composer.q(changed & 1, (changed & 3) != 2)) {
          Function1 onAction = this.onAction;
          // Remembered callbacks are rebuilt only when onAction changed or nothing is cached yet
          boolean firstChanged = composer.M(onAction);
          Object firstAction = composer.y();
          Object empty = Composer.Companion.b;
          if (firstChanged || firstAction == empty) {
            // The three FAQ callbacks differ only in the integer passed to HistoryActionCallback
            // (1, 2 and 3) and all wrap the same onAction.
            firstAction = new HistoryActionCallback(1, onAction);
            composer.r(firstAction);
          }
          boolean secondChanged = composer.M(onAction);
          Object secondAction = composer.y();
          if (secondChanged || secondAction == empty) {
            secondAction = new HistoryActionCallback(2, onAction);
            composer.r(secondAction);
          }
          boolean thirdChanged = composer.M(onAction);
          Object thirdAction = composer.y();
          if (thirdChanged || thirdAction == empty) {
            thirdAction = new HistoryActionCallback(3, onAction);
            composer.r(thirdAction);
          }
          // The callbacks are passed in the order built, so the FAQ route's three Function0
          // parameters receive the callbacks for 1, 2 and 3 in that order.
          DualInvestmentFAQSheetKt.DualInvestmentFAQRoute(this.navController, null, (Function0) firstAction,
              (Function0) secondAction, (Function0) thirdAction, composer, 0);
        } else {
          composer.F();
        }
        return Unit.INSTANCE;
      }
      // Every kind other than 0 falls here, so kind values above 1 also show the video guide.
      default: {
        Composer composer = (Composer) arg0;
        int changed = (Integer) arg1;
        if (composer.q(changed & 1, (changed & 3) != 2)) {
          Function1 onAction = this.onAction;
          boolean actionChanged = composer.M(onAction);
          Object action = composer.y();
          if (actionChanged || action == Composer.Companion.b) {
            // Unlike the FAQ branch, this single callback is a UiActionCallback, and it is the
            // only Function0 the video guide route receives.
            action = new UiActionCallback(29, onAction);
            composer.r(action);
          }
          DualInvestmentVideoGuideSheetKt.DualInvestmentVideoGuideRoute(this.navController, null,
              (Function0) action, composer, 0);
        } else {
          composer.F();
        }
        return Unit.INSTANCE;
      }
    }
  }
}
