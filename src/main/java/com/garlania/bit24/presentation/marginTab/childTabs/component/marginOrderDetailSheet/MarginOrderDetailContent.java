/*
 * Draws the order-detail sheet's profit and loss editor. When the UI model's order details carry a
 * margin order, it derives the trade side, the base and quote symbols and the leverage from that
 * order. It passes them, with three callbacks, to ProfitLossSheetContent. Each callback is built
 * only when its input differs per A or when y() gives Composer.Companion.b, and each new one is
 * handed to r(); otherwise the one from y() is reused.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.component.marginOrderDetailSheet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;

import com.cytario.core.domain.SpotTradeSide;
import com.cytario.margin.core.model.EditTpSlType;
import com.cytario.margin.core.profitLossSheet.ProfitLossSheetContentKt;
import com.cytario.pro.markets.domain.entity.MarketCoin;
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrder;
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderDetail;
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderSide;
import com.cytario.util.common.ext.ConversionUtil;
import com.cytario.wallet.presentation.withdraw.crypto.withdraw.WithdrawCryptoStateReducer;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MarginOrderDetailContent implements Function2 {
   public final MarginOrderDetailUiModel uiModel;
   public final MarginOrderDetailViewModel viewModel;

   public MarginOrderDetailContent(MarginOrderDetailUiModel uiModel, MarginOrderDetailViewModel viewModel) {
      this.uiModel = uiModel;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int flags = (Integer)changedArg;
      // The body runs only when q accepts the low flag bit and the test of whether the two low
      // bits differ from 2; otherwise only F is called.
      if (composer.q(flags & 1, (flags & 3) != 2)) {
         MarginOrderDetail details = this.uiModel.orderDetails;
         MarginOrder order;
         if (details != null) {
            order = details.marginOrder;
         } else {
            order = null;
         }

         // Null details and details without a margin order both reach this branch. Each branch
         // gives N its own key, and both end at the same H call.
         if (order == null) {
            composer.N(1444717197);
         } else {
            composer.N(1444717198);
            MarginOrderSide orderSide = order.side;
            int sideIndex;
            if (orderSide == null) {
               sideIndex = -1;
            } else {
               sideIndex = MarginOrderDetailsSheetKt.WhenMappings.$EnumSwitchMapping$0[orderSide.ordinal()];
            }

            // Index 2 gives Sell; index 1, any other index and -1 for a null side all give Buy.
            // Example: a side mapped to 2 yields SpotTradeSide.Sell, while a null side yields
            // SpotTradeSide.Buy.
            SpotTradeSide tradeSide = sideIndex != 1 ? sideIndex != 2 ? SpotTradeSide.Buy : SpotTradeSide.Sell : SpotTradeSide.Buy;
            EditTpSlType.Order editType = new EditTpSlType.Order(order);
            MarketCoin baseCoin = order.baseCoin;
            String baseSymbol;
            // A missing coin and a coin with a null symbol both give an empty string, so the
            // symbols passed on are never null.
            if (baseCoin == null || (baseSymbol = baseCoin.symbol) == null) {
               baseSymbol = "";
            }

            MarketCoin quoteCoin = order.quoteCoin;
            String quoteSymbol;
            if (quoteCoin == null || (quoteSymbol = quoteCoin.symbol) == null) {
               quoteSymbol = "";
            }

            BigDecimal leverage = ConversionUtil.parseBigDecimal(order.leverage, 7, false);
            MarginOrderDetailViewModel viewModel = this.viewModel;
            boolean changed = composer.A(viewModel);
            Object editHandler = composer.y();
            Composer$Companion$Empty$1 empty = Composer.Companion.b;
            editCached: {
               // The handler is reused only when A reports the view model unchanged and the value
               // from y() is not Composer.Companion.b.
               if (!changed) {
                  Composer.Companion.getClass();
                  if (editHandler != empty) {
                     break editCached;
                  }
               }
               editHandler = new MarginOrderDetailEditHandler(viewModel, 4);
               composer.r(editHandler);
            }

            Function1 editCallback = (Function1)editHandler;
            // This handler depends on no input, so only Composer.Companion.b from y() causes a new
            // one to be built.
            Object valueHandler = composer.y();
            Composer.Companion.getClass();
            if (valueHandler == empty) {
               valueHandler = new WithdrawCryptoStateReducer(13);
               composer.r(valueHandler);
            }

            Function1 valueCallback = (Function1)valueHandler;
            boolean dismissChanged = composer.A(viewModel);
            Object dismissHandler = composer.y();
            if (dismissChanged || dismissHandler == empty) {
               // Id 2 makes this callback send DismissEditLimitsSheet to the view model.
               dismissHandler = new MarginOrderDetailClickHandler(viewModel, 2);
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
