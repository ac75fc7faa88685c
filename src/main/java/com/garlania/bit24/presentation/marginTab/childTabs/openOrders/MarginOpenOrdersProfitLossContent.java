/*
 * Draws the profit and loss editor for the open-orders tab's selected margin order. It derives the
 * trade side, the base and quote symbols and the leverage from that order and passes them, with
 * three callbacks, to ProfitLossSheetContent; with no selected order only the N and H calls run.
 * Callbacks built here are handed to r() and later reused from y(), unless the view model compares
 * changed per A or y() gives Composer.Companion.b.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.openOrders;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;

import com.cytario.core.domain.SpotTradeSide;
import com.cytario.margin.core.model.EditTpSlType;
import com.cytario.margin.core.profitLossSheet.ProfitLossSheetContentKt;
import com.cytario.pro.markets.domain.entity.MarketCoin;
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrder;
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderSide;
import com.cytario.util.common.ext.ConversionUtil;
import com.cytario.wallet.presentation.withdraw.crypto.withdraw.WithdrawCryptoStateReducer;
import com.garlania.bit24.presentation.marginTab.MarginOpenOrdersTabActionHandler;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MarginOpenOrdersProfitLossContent implements Function2 {
   public final MarginOpenOrdersTabUiModel uiModel;
   public final MarginOpenOrdersTabViewModel viewModel;

   public MarginOpenOrdersProfitLossContent(MarginOpenOrdersTabUiModel uiModel, MarginOpenOrdersTabViewModel viewModel) {
      this.uiModel = uiModel;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int flags = (Integer)changedArg;
      // The check on the low flag bit and on whether the two low bits differ from 2 decides
      // between running the body and a lone F call.
      if (composer.q(flags & 1, (flags & 3) != 2)) {
         MarginOrder order = this.uiModel.selectedMarginOrder;
         if (order == null) {
            composer.N(-865048924);
         } else {
            composer.N(-865048923);
            MarginOrderSide orderSide = order.side;
            int sideIndex;
            if (orderSide == null) {
               sideIndex = -1;
            } else {
               sideIndex = MarginOpenOrdersTabKt.WhenMappings.$EnumSwitchMapping$0[orderSide.ordinal()];
            }

            // Same mapping as the order-detail sheet, but read from MarginOpenOrdersTabKt's table:
            // index 2 gives Sell, while 1, -1 for a null side and any other index give Buy.
            SpotTradeSide tradeSide = sideIndex != 1 ? sideIndex != 2 ? SpotTradeSide.Buy : SpotTradeSide.Sell : SpotTradeSide.Buy;
            EditTpSlType.Order editType = new EditTpSlType.Order(order);
            MarketCoin baseCoin = order.baseCoin;
            String baseSymbol;
            // Absent coins or null symbols fall back to an empty string, so ProfitLossSheetContent
            // never gets a null symbol from here.
            if (baseCoin == null || (baseSymbol = baseCoin.symbol) == null) {
               baseSymbol = "";
            }

            MarketCoin quoteCoin = order.quoteCoin;
            String quoteSymbol;
            if (quoteCoin == null || (quoteSymbol = quoteCoin.symbol) == null) {
               quoteSymbol = "";
            }

            BigDecimal leverage = ConversionUtil.parseBigDecimal(order.leverage, 7, false);
            MarginOpenOrdersTabViewModel viewModel = this.viewModel;
            boolean changed = composer.A(viewModel);
            Object editHandler = composer.y();
            Composer$Companion$Empty$1 empty = Composer.Companion.b;
            editCached: {
               if (!changed) {
                  Composer.Companion.getClass();
                  if (editHandler != empty) {
                     break editCached;
                  }
               }
               // Id 0 selects the MarginOpenOrdersEditHandler branch. The object is rebuilt only
               // when A reports a changed view model or y() gave Composer.Companion.b.
               editHandler = new MarginOpenOrdersEditHandler(viewModel, 0);
               composer.r(editHandler);
            }

            Function1 editCallback = (Function1)editHandler;
            Object valueHandler = composer.y();
            Composer.Companion.getClass();
            // This handler depends on nothing captured, so a new WithdrawCryptoStateReducer(15) is
            // built only when y() gives Composer.Companion.b.
            if (valueHandler == empty) {
               valueHandler = new WithdrawCryptoStateReducer(15);
               composer.r(valueHandler);
            }

            Function1 valueCallback = (Function1)valueHandler;
            boolean dismissChanged = composer.A(viewModel);
            Object dismissHandler = composer.y();
            if (dismissChanged || dismissHandler == empty) {
               // Id 5 picks the MarginOpenOrdersTabActionHandler branch used as this sheet's
               // dismiss callback.
               dismissHandler = new MarginOpenOrdersTabActionHandler(viewModel, 5);
               composer.r(dismissHandler);
            }

            ProfitLossSheetContentKt.ProfitLossSheetContent(null, baseSymbol, quoteSymbol, editType, leverage, tradeSide, null, editCallback, valueCallback, (Function0)dismissHandler, null, composer, 102240256);
         }

         composer.H();
      } else {
         composer.F();
      }

      return Unit.INSTANCE;
   }
}
