/*
 * Provides the content of two bottom sheets in the open-orders tab, chosen by id. Id 0 draws
 * MarginOrderFilterSheet from the selected side, and any other id draws
 * CoinsPairChooserBottomSheet from the selected market's symbol. Both branches build their
 * callbacks from the captured scope, BottomSheetState and view model. Each callback is rebuilt
 * only when an input it captures compares changed through A or M, or when y() gives
 * Composer.Companion.b, and every new one is passed to r(). Both dismiss callbacks are
 * MarginOpenOrdersLaunchHandler instances, which capture only the scope and the sheet state.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.openOrders;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;

import com.cytario.core.presentation.coins_pair_chooser.CoinsPairChooserBottomSheetKt;
import com.cytario.pro.markets.domain.entity.MarketListItem;
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderSide;
import com.dokar.sheets.BottomSheetState;
import com.garlania.bit24.presentation.component.MarginOrderFilterSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class MarginOpenOrdersSheetContent implements Function2 {
   /**
    * Set by whichever constructor runs: 1 for the pair chooser and 0 for the filter sheet.
    */
   public final int id;
   public final MarginOpenOrdersTabUiModel uiModel;
   public final MarginOpenOrdersTabViewModel viewModel;
   public final CoroutineScope scope;
   public final BottomSheetState sheetState;

   // Pair chooser sheet content.
   public MarginOpenOrdersSheetContent(MarginOpenOrdersTabUiModel uiModel, MarginOpenOrdersTabViewModel viewModel, CoroutineScope scope, BottomSheetState sheetState) {
      // The two constructors differ only in argument order, so moving viewModel from second to
      // last switches this instance to the filter sheet.
      this.id = 1;
      this.uiModel = uiModel;
      this.viewModel = viewModel;
      this.scope = scope;
      this.sheetState = sheetState;
   }

   // Order filter sheet content.
   public MarginOpenOrdersSheetContent(MarginOpenOrdersTabUiModel uiModel, CoroutineScope scope, BottomSheetState sheetState, MarginOpenOrdersTabViewModel viewModel) {
      this.id = 0;
      this.uiModel = uiModel;
      this.scope = scope;
      this.sheetState = sheetState;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch(this.id) {
      case 0: {
         Composer composer = (Composer)composerArg;
         int flags = (Integer)changedArg;
         if (composer.q(flags & 1, (flags & 3) != 2)) {
            MarginOrderSide selectedSide = this.uiModel.selectedSide;
            CoroutineScope scope = this.scope;
            // The non-short-circuit | runs every A and M comparison on each pass, in the same
            // order, even after one has reported a change.
            boolean scopeChanged = composer.A(scope);
            BottomSheetState sheetState = this.sheetState;
            boolean stateChanged = scopeChanged | composer.M(sheetState);
            MarginOpenOrdersTabViewModel viewModel = this.viewModel;
            boolean applyChanged = stateChanged | composer.A(viewModel);
            Object applyHandler = composer.y();
            Composer$Companion$Empty$1 empty = Composer.Companion.b;
            applyCached: {
               if (!applyChanged) {
                  Composer.Companion.getClass();
                  if (applyHandler != empty) {
                     break applyCached;
                  }
               }
               // Rebuilt when the scope, the sheet state or the view model changes, since the
               // filter handler captures all three.
               applyHandler = new MarginOpenOrdersFilterHandler(scope, sheetState, viewModel);
               composer.r(applyHandler);
            }

            Function2 applyCallback = (Function2)applyHandler;
            boolean resetChanged = composer.A(scope) | composer.M(sheetState) | composer.A(viewModel);
            Object resetHandler = composer.y();
            resetCached: {
               if (!resetChanged) {
                  Composer.Companion.getClass();
                  if (resetHandler != empty) {
                     break resetCached;
                  }
               }
               // This MarginOpenOrdersSheetHandler takes scope first, while the pair branch passes
               // viewModel first; that argument order picks which constructor runs.
               resetHandler = new MarginOpenOrdersSheetHandler(scope, sheetState, viewModel);
               composer.r(resetHandler);
            }

            Function0 resetCallback = (Function0)resetHandler;
            // Only the scope and the sheet state are compared, matching the two values
            // MarginOpenOrdersLaunchHandler captures; id 2 selects its filter-sheet block.
            boolean dismissChanged = composer.A(scope) | composer.M(sheetState);
            Object dismissHandler = composer.y();
            dismissCached: {
               if (!dismissChanged) {
                  Composer.Companion.getClass();
                  if (dismissHandler != empty) {
                     break dismissCached;
                  }
               }
               dismissHandler = new MarginOpenOrdersLaunchHandler(scope, sheetState, 2);
               composer.r(dismissHandler);
            }

            MarginOrderFilterSheetKt.MarginOrderFilterSheet(selectedSide, null, false, applyCallback, resetCallback, (Function0)dismissHandler, composer, 384, 2);
         } else {
            composer.F();
         }

         return Unit.INSTANCE;
      }
      // Any id other than 0 reaches this branch, so only id 0 draws the filter sheet.
      default: {
         Composer composer = (Composer)composerArg;
         int flags = (Integer)changedArg;
         if (composer.q(flags & 1, (flags & 3) != 2)) {
            MarketListItem market = this.uiModel.selectedMarket;
            // With no selected market, the symbol passed to the chooser is null.
            String symbol = market != null ? market.symbol : null;
            MarginOpenOrdersTabViewModel viewModel = this.viewModel;
            boolean viewModelChanged = composer.A(viewModel);
            CoroutineScope scope = this.scope;
            // The open and pair handlers both capture the view model, the scope and the sheet
            // state, so all three are compared before a handler is reused.
            boolean scopeChanged = viewModelChanged | composer.A(scope);
            BottomSheetState sheetState = this.sheetState;
            boolean openChanged = scopeChanged | composer.M(sheetState);
            Object openHandler = composer.y();
            Composer$Companion$Empty$1 empty = Composer.Companion.b;
            openCached: {
               if (!openChanged) {
                  Composer.Companion.getClass();
                  if (openHandler != empty) {
                     break openCached;
                  }
               }
               // Built with viewModel first, unlike the filter branch's reset handler of the same
               // class.
               openHandler = new MarginOpenOrdersSheetHandler(viewModel, scope, sheetState);
               composer.r(openHandler);
            }

            Function0 openCallback = (Function0)openHandler;
            boolean pairChanged = composer.A(viewModel) | composer.A(scope) | composer.M(sheetState);
            Object pairHandler = composer.y();
            pairCached: {
               if (!pairChanged) {
                  Composer.Companion.getClass();
                  if (pairHandler != empty) {
                     break pairCached;
                  }
               }
               // Rebuilt under the same three comparisons as the open handler, because it captures
               // the same values.
               pairHandler = new MarginOpenOrdersPairHandler(viewModel, scope, sheetState);
               composer.r(pairHandler);
            }

            Function1 pairCallback = (Function1)pairHandler;
            boolean dismissChanged = composer.A(scope) | composer.M(sheetState);
            Object dismissHandler = composer.y();
            dismissCached: {
               if (!dismissChanged) {
                  Composer.Companion.getClass();
                  if (dismissHandler != empty) {
                     break dismissCached;
                  }
               }
               // Id 3 selects the pair block in MarginOpenOrdersLaunchHandler; as with the filter
               // sheet, only the scope and the sheet state are compared.
               dismissHandler = new MarginOpenOrdersLaunchHandler(scope, sheetState, 3);
               composer.r(dismissHandler);
            }

            CoinsPairChooserBottomSheetKt.CoinsPairChooserBottomSheet(null, null, true, false, false, symbol, openCallback, pairCallback, (Function0)dismissHandler, composer, 3456, 19);
         } else {
            composer.F();
         }

         return Unit.INSTANCE;
      }
      }
   }
}
