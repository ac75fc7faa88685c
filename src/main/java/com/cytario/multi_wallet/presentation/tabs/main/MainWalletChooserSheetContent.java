/*
 * Draws the body of the main wallet's method chooser sheets. The constructor captures a coroutine
 * scope, the sheet state and the tab view model. invoke then draws either the withdraw chooser,
 * with two option callbacks, or the deposit chooser, with three, and each also gets a dismiss
 * callback. Each callback is a MainWalletTabActionLauncher or a MainWalletSheetLauncher built from
 * the same scope and sheet state, and a variant number picks which block it runs. Callbacks are
 * stored through the composer and rebuilt only when one of the objects they capture reports a
 * change.
 */
package com.cytario.multi_wallet.presentation.tabs.main;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;

import com.cytario.multi_wallet.presentation.tabs.component.DepositMethodChooserSheetKt;
import com.cytario.multi_wallet.presentation.tabs.component.WithdrawMethodChooserSheetKt;
import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

// Variant 0 renders the withdraw method chooser sheet, any other the deposit method chooser sheet.
public final class MainWalletChooserSheetContent implements Function2 {
   /**
    * Selects the sheet: 0 draws the withdraw chooser, and any other value draws the deposit
    * chooser. It is fixed at construction.
    */
   public final int variant;
   /**
    * The scope handed unchanged to every launcher built in invoke.
    */
   public final CoroutineScope scope;
   /**
    * Given to every launcher. The dismiss callbacks receive only this and the scope, not the view
    * model.
    */
   public final BottomSheetState sheetState;
   /**
    * Captured only by the option callbacks, never by the dismiss callbacks.
    */
   public final MainWalletTabViewModel viewModel;

   public MainWalletChooserSheetContent(CoroutineScope scope, BottomSheetState sheetState, MainWalletTabViewModel model, int variant) {
      this.variant = variant;
      this.scope = scope;
      this.sheetState = sheetState;
      this.viewModel = model;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      switch (variant) {
         case 0:
            {
               Composer composer = (Composer) composerObject;
               // The second argument arrives boxed as an Integer, so a null here would fail on
               // unboxing.
               int flags = (Integer) changedObject;
               // Both arguments come from the flag bits. For flags 2 the call gets 0 and false,
               // and for flags 3 it gets 1 and true. When the call returns false, no sheet is
               // drawn and only composer.F() runs.
               if (composer.q(flags & 1, (flags & 3) != 2)) {
                  CoroutineScope scope = this.scope;
                  boolean scopeChanged = composer.A(scope);
                  BottomSheetState sheetState = this.sheetState;
                  // The non-short-circuit | makes every composer.A and composer.M check run, even
                  // after an earlier check has returned true.
                  boolean stateChanged = scopeChanged | composer.M(sheetState);
                  MainWalletTabViewModel viewModel = this.viewModel;
                  boolean changed = stateChanged | composer.A(viewModel);
                  Object firstAction = composer.y();
                  Composer$Companion$Empty$1 empty = Composer.Companion.b;
                  // The stored callback is reused only when none of the scope, sheet state or view
                  // model reported a change and the stored value is not the Composer.Companion.b
                  // marker. Otherwise a new launcher with variant 0 is built and passed to
                  // composer.r.
                  cached: {
                     if (!changed) {
                        Composer.Companion_2.getClass();
                        if (firstAction != empty) {
                           break cached;
                        }
                     }
                     firstAction = new MainWalletTabActionLauncher(scope, sheetState, viewModel, 0);
                     composer.r(firstAction);
                  }
                  Function0 onFirst = (Function0) firstAction;
                  // The same three inputs are checked again for the second slot, whose launcher
                  // uses variant 1.
                  boolean secondChanged = composer.A(scope) | composer.M(sheetState) | composer.A(viewModel);
                  Object secondAction = composer.y();
                  cached: {
                     if (!secondChanged) {
                        Composer.Companion_2.getClass();
                        if (secondAction != empty) {
                           break cached;
                        }
                     }
                     secondAction = new MainWalletTabActionLauncher(scope, sheetState, viewModel, 1);
                     composer.r(secondAction);
                  }
                  Function0 onSecond = (Function0) secondAction;
                  // The dismiss callback captures no view model, so only the scope and the sheet
                  // state are checked. It is a MainWalletSheetLauncher with variant 1.
                  boolean dismissChanged = composer.A(scope) | composer.M(sheetState);
                  Object dismissAction = composer.y();
                  cached: {
                     if (!dismissChanged) {
                        Composer.Companion_2.getClass();
                        if (dismissAction != empty) {
                           break cached;
                        }
                     }
                     dismissAction = new MainWalletSheetLauncher(scope, sheetState, 1);
                     composer.r(dismissAction);
                  }
                  // Argument order matters: launcher variants 0 and 1 become the first and second
                  // option callbacks and the dismiss launcher comes third. The trailing 0 is
                  // passed as the flags.
                  WithdrawMethodChooserSheetKt.WithdrawMethodChooserSheet(onFirst, onSecond, (Function0) dismissAction, composer, 0);
               } else {
                  composer.F();
               }
               return Unit.INSTANCE;
            }
         // Any variant other than 0 draws the deposit sheet. It follows the same pattern but
         // stores four callbacks in turn.
         default:
            {
               Composer composer = (Composer) composerObject;
               int flags = (Integer) changedObject;
               if (composer.q(flags & 1, (flags & 3) != 2)) {
                  CoroutineScope scope = this.scope;
                  boolean scopeChanged = composer.A(scope);
                  BottomSheetState sheetState = this.sheetState;
                  boolean stateChanged = scopeChanged | composer.M(sheetState);
                  MainWalletTabViewModel viewModel = this.viewModel;
                  boolean changed = stateChanged | composer.A(viewModel);
                  Object firstAction = composer.y();
                  Composer$Companion$Empty$1 empty = Composer.Companion.b;
                  cached: {
                     if (!changed) {
                        Composer.Companion_2.getClass();
                        if (firstAction != empty) {
                           break cached;
                        }
                     }
                     // Launcher variants 2, 3 and 4 back the deposit options. They are distinct
                     // from the 0 and 1 used by the withdraw sheet, so no option shares a block
                     // with another.
                     firstAction = new MainWalletTabActionLauncher(scope, sheetState, viewModel, 2);
                     composer.r(firstAction);
                  }
                  Function0 onFirst = (Function0) firstAction;
                  boolean secondChanged = composer.A(scope) | composer.M(sheetState) | composer.A(viewModel);
                  Object secondAction = composer.y();
                  cached: {
                     if (!secondChanged) {
                        Composer.Companion_2.getClass();
                        if (secondAction != empty) {
                           break cached;
                        }
                     }
                     secondAction = new MainWalletTabActionLauncher(scope, sheetState, viewModel, 3);
                     composer.r(secondAction);
                  }
                  Function0 onSecond = (Function0) secondAction;
                  // The third option slot checks the same three inputs as the first two.
                  boolean thirdChanged = composer.A(scope) | composer.M(sheetState) | composer.A(viewModel);
                  Object thirdAction = composer.y();
                  cached: {
                     if (!thirdChanged) {
                        Composer.Companion_2.getClass();
                        if (thirdAction != empty) {
                           break cached;
                        }
                     }
                     thirdAction = new MainWalletTabActionLauncher(scope, sheetState, viewModel, 4);
                     composer.r(thirdAction);
                  }
                  Function0 onThird = (Function0) thirdAction;
                  // Only the scope and the sheet state feed the dismiss callback here as well.
                  boolean dismissChanged = composer.A(scope) | composer.M(sheetState);
                  Object dismissAction = composer.y();
                  cached: {
                     if (!dismissChanged) {
                        Composer.Companion_2.getClass();
                        if (dismissAction != empty) {
                           break cached;
                        }
                     }
                     // The deposit sheet's dismiss callback uses sheet launcher variant 3, while
                     // the withdraw sheet uses variant 1.
                     dismissAction = new MainWalletSheetLauncher(scope, sheetState, 3);
                     composer.r(dismissAction);
                  }
                  // Launcher variants 2, 3 and 4 fill the three option slots in order, then the
                  // dismiss launcher follows, with 0 as the flags.
                  DepositMethodChooserSheetKt.DepositMethodChooserSheet(onFirst, onSecond, onThird, (Function0) dismissAction, composer, 0);
               } else {
                  // Reached when the bit check above returns false, so none of the four callbacks
                  // is built or stored on this pass.
                  composer.F();
               }
               return Unit.INSTANCE;
            }
      }
   }
}
