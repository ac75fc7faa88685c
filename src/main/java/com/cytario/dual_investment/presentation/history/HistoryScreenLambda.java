/*
 * Supplies three unrelated two-argument bodies behind one class, switched on kind, with three
 * Object fields whose meaning depends on kind. Kind 0 calls HistoryScreen again with two
 * NavHostControllers and the view model; kind 1 shows the support bottom sheet with callbacks
 * built from onAction, a coroutine scope and a Context; any other kind shows the date selection
 * section and routes range picks to a DateRangeSelectedHandler. Kinds 1 and 2 build their
 * callbacks through the composer and call composer.F instead of drawing when composer.q returns
 * false.
 */
package com.cytario.dual_investment.presentation.history;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import com.cytario.core.presentation.newDatePicker.DateSelectionSectionKt;
import com.cytario.core.presentation.newDatePicker.SelectedRange;
import com.cytario.core.ui.component.UiActionCallback;
import com.cytario.support.chat.core.SupportBottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Composable content of the history screen: recomposes the screen (0), shows the support sheet (1)
 * or the date selection section (2).
 */
public final class HistoryScreenLambda implements Function2 {
  public final int kind;

  /**
   * All three fields are reused per kind: navController holds a NavHostController, onAction or
   * HistoryModel; coroutineScope holds a second NavHostController or a CoroutineScope; viewModel
   * holds a HistoryViewModel, a Context or onAction. invoke casts them by kind, so the constructor
   * arguments must match the kind.
   */
  public final Object navController;

  public final Object coroutineScope;

  public final Object viewModel;

  /**
   * Always builds kind 0 and stores the second NavHostController in the coroutineScope field,
   * which kind 0 casts back to NavHostController.
   */
  public HistoryScreenLambda(NavHostController navController, NavHostController secondNavController,
      HistoryViewModel viewModel, int mask) {
    kind = 0;
    this.navController = navController;
    this.coroutineScope = secondNavController;
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke(Object arg0, Object arg1) {
    switch (kind) {
      case 0: {
        NavHostController navController = (NavHostController) this.navController;
        NavHostController secondNavController = (NavHostController) this.coroutineScope;
        HistoryViewModel viewModel = (HistoryViewModel) this.viewModel;
        Composer composer = (Composer) arg0;
        // Kind 0 ignores arg1 and calls HistoryScreen with no composer.q check.
        HistoryScreenKt.HistoryScreen(navController, secondNavController, viewModel, composer,
            RecomposeScopeImplKt.a(1));
        return Unit.INSTANCE;
      }
      case 1: {
        Function1 onAction = (Function1) this.navController;
        CoroutineScope scope = (CoroutineScope) this.coroutineScope;
        Context context = (Context) this.viewModel;
        Composer composer = (Composer) arg0;
        int changed = (Integer) arg1;
        if (composer.q(changed & 1, (changed & 3) != 2)) {
          // Remembered callbacks are rebuilt only when their inputs changed or nothing is cached yet
          boolean actionChanged = composer.M(onAction);
          Object firstAction = composer.y();
          Object empty = Composer.Companion.b;
          if (actionChanged || firstAction == empty) {
            firstAction = new UiActionCallback(27, onAction);
            composer.r(firstAction);
          }
          // The bitwise | means all three composer calls run on every pass, where || would stop
          // after the first true result.
          boolean inputsChanged = composer.A(scope) | composer.M(onAction) | composer.A(context);
          Object onOptionSelected = composer.y();
          if (inputsChanged || onOptionSelected == empty) {
            // The handler keeps context and scope as well as onAction, which is why its check
            // covers all three rather than onAction alone.
            onOptionSelected = new SupportSheetSelectionHandler(context, onAction, scope);
            composer.r(onOptionSelected);
          }
          boolean secondChanged = composer.M(onAction);
          Object secondAction = composer.y();
          if (secondChanged || secondAction == empty) {
            secondAction = new UiActionCallback(28, onAction);
            composer.r(secondAction);
          }
          SupportBottomSheetKt.SupportBottomSheet(null, (Function0) firstAction, (Function1) onOptionSelected,
              (Function0) secondAction, null, composer, 0);
        } else {
          composer.F();
        }
        return Unit.INSTANCE;
      }
      default: {
        HistoryModel model = (HistoryModel) this.navController;
        CoroutineScope scope = (CoroutineScope) this.coroutineScope;
        Function1 onAction = (Function1) this.viewModel;
        Composer composer = (Composer) arg0;
        int changed = (Integer) arg1;
        if (composer.q(changed & 1, (changed & 3) != 2)) {
          // The range shown by the section is the one currently held by the model.
          SelectedRange selectedRange = model.selectedRange;
          // Remembered callbacks are rebuilt only when their inputs changed or nothing is cached yet
          boolean inputsChanged = composer.A(scope) | composer.M(onAction);
          Object onRangeSelected = composer.y();
          Object empty = Composer.Companion.b;
          if (inputsChanged || onRangeSelected == empty) {
            // The handler keeps scope as well as onAction, so its check includes composer.A(scope)
            // next to composer.M(onAction), unlike the plain callbacks below.
            onRangeSelected = new DateRangeSelectedHandler(onAction, scope);
            composer.r(onRangeSelected);
          }
          boolean firstChanged = composer.M(onAction);
          Object firstAction = composer.y();
          if (firstChanged || firstAction == empty) {
            firstAction = new UiActionCallback(25, onAction);
            composer.r(firstAction);
          }
          boolean secondChanged = composer.M(onAction);
          Object secondAction = composer.y();
          if (secondChanged || secondAction == empty) {
            secondAction = new UiActionCallback(26, onAction);
            composer.r(secondAction);
          }
          // UiActionCallback 25 and 26 fill the section's two Function0 parameters after the fixed
          // 0 argument.
          DateSelectionSectionKt.DateSelectionSection((Function1) onRangeSelected, selectedRange, 0,
              (Function0) firstAction, (Function0) secondAction, composer, 0);
        } else {
          composer.F();
        }
        return Unit.INSTANCE;
      }
    }
  }

  /**
   * The second parameter is typed CoroutineScope, matching kinds 1 and 2, which cast
   * coroutineScope to CoroutineScope; the first and third arguments must fit the kind as listed
   * for the fields.
   */
  public HistoryScreenLambda(Object first, CoroutineScope scope, Object third, int kind) {
    this.kind = kind;
    this.navController = first;
    this.coroutineScope = scope;
    this.viewModel = third;
  }
}
