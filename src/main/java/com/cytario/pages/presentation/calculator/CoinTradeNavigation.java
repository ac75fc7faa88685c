/*
 * Click callback that asks $onNavigate to open trading for one of the calculator's coins. Variant
 * 0 uses fromCoin tagged CoinType.FromCoin, and any other value uses toCoin tagged
 * CoinType.ToCoin.
 */
package com.cytario.pages.presentation.calculator;

import com.cytario.services.lite.otc.domain.entity.Coin;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CoinTradeNavigation implements Function0 {
   public final int variant;
   public final CalculatorUiModel $uiModel;
   public final Function1 $onNavigate;

   public CoinTradeNavigation(CalculatorUiModel uiModel, Function1 onNavigate, int variant) {
      this.variant = variant;
      this.$uiModel = uiModel;
      this.$onNavigate = onNavigate;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0:
            {
               Coin fromCoin = this.$uiModel.fromCoin;
               // With no from-coin chosen, nothing is sent to $onNavigate; the result is Unit
               // either way.
               if (fromCoin != null) {
                  CalculatorUiActions.OnNavigateToTrade trade = new CalculatorUiActions.OnNavigateToTrade(fromCoin,
                          CoinType.FromCoin.INSTANCE);
                  $onNavigate.invoke(trade);
               }
               return Unit.INSTANCE;
            }
         default:
            {
               Coin toCoin = this.$uiModel.toCoin;
               // The same null guard applies to toCoin: a null coin sends no OnNavigateToTrade
               // action.
               if (toCoin != null) {
                  CalculatorUiActions.OnNavigateToTrade trade = new CalculatorUiActions.OnNavigateToTrade(toCoin,
                          CoinType.ToCoin.INSTANCE);
                  $onNavigate.invoke(trade);
               }
               return Unit.INSTANCE;
            }
      }
   }
}
