/*
 * A composable body with two uses, chosen by the constructor. The three-argument constructor sets
 * variant 0, which calls MainWalletTab again with the stored nav controller and view model. The
 * two-argument constructor sets variant 1, which draws MyAssetsSheet for the main wallet with a
 * dismiss callback. The two Object fields hold different types for each variant and are cast back
 * in invoke, so the constructor used decides which casts succeed.
 */
package com.cytario.multi_wallet.presentation.tabs.main;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import com.cytario.core.domain.model.WalletType;
import com.cytario.multi_wallet.presentation.tabs.myAssetsSheet.MyAssetsSheetKt;
import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

// Variant 0 recomposes the main wallet tab; variant 1 renders the "my assets" sheet content.
public final class MainWalletTabComposable implements Function2 {
   public final int variant;
   /**
    * Holds the nav controller for variant 0 and the coroutine scope for variant 1.
    */
   public final Object first;
   /**
    * Holds the view model for variant 0 and the sheet state for variant 1.
    */
   public final Object second;

   /**
    * The int argument is ignored; this constructor always sets variant 0.
    */
   public MainWalletTabComposable(NavHostController navController, MainWalletTabViewModel viewModel, int ignored) {
      variant = 0;
      this.first = navController;
      this.second = viewModel;
   }

   @Override
   public final Object invoke(Object composerObject, Object changedObject) {
      switch (variant) {
         case 0:
            {
               NavHostController navController = (NavHostController) this.first;
               MainWalletTabViewModel viewModel = (MainWalletTabViewModel) this.second;
               Composer composer = (Composer) composerObject;
               // The flags passed to invoke are not used here.
               // RecomposeScopeImplKt.updateChangedFlags(1) is passed instead.
               MainWalletTabKt.MainWalletTab(navController, viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1));
               return Unit.INSTANCE;
            }
         default:
            {
               CoroutineScope scope = (CoroutineScope) this.first;
               BottomSheetState sheetState = (BottomSheetState) this.second;
               Composer composer = (Composer) composerObject;
               int flags = (Integer) changedObject;
               if (composer.q(flags & 1, (flags & 3) != 2)) {
                  WalletType type = WalletType.Main;
                  // The dismiss callback captures only the scope and the sheet state, so only
                  // those two are checked before the stored value is reused.
                  boolean changed = composer.A(scope) | composer.M(sheetState);
                  Object onDismiss = composer.y();
                  cached: {
                     if (!changed) {
                        Composer.Companion_2.getClass();
                        if (onDismiss != Composer.Companion.b) {
                           break cached;
                        }
                     }
                     // Sheet launcher variant 2 is built only here.
                     onDismiss = new MainWalletSheetLauncher(scope, sheetState, 2);
                     composer.r(onDismiss);
                  }
                  // Passes WalletType.Main, null for the second parameter and 6 as the flags.
                  MyAssetsSheetKt.MyAssetsSheet(type, null, (Function0) onDismiss, composer, 6);
               } else {
                  composer.F();
               }
               return Unit.INSTANCE;
            }
      }
   }

   public MainWalletTabComposable(BottomSheetState sheetState, CoroutineScope scope) {
      variant = 1;
      // The scope goes into first and the sheet state into second, the reverse of the parameter
      // order. invoke's casts depend on this placement.
      this.first = scope;
      this.second = sheetState;
   }
}
