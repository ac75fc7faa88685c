/*
 * Composable function object with two roles: kind 0 calls MarketInfoTabRow with a TradeTypeData
 * selection and a selection callback, and kind 1 calls MarketTradesLogContent with two strings.
 * The two Object fields hold different types per kind. Each constructor stores exactly the types
 * its branch casts back.
 */
package com.cytario.spot_trade.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.spot_trade.core.TradeTypeData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MarketTabLambda implements Function2<Composer, Integer, Unit> {
  public final int kind;

  public final Modifier modifier;

  /**
   * TradeTypeData for kind 0 or the first String for kind 1; callbackOrLabel likewise holds a
   * Function1 or the second String.
   */
  public final Object selectionOrLabel;

  public final List items;

  public final Object callbackOrLabel;

  public MarketTabLambda(Modifier modifier, TradeTypeData selection, List items, Function1 onSelect, int changed) {
    kind = 0;
    this.modifier = modifier;
    selectionOrLabel = selection;
    this.items = items;
    callbackOrLabel = onSelect;
  }

  @Override
  public final Unit invoke(Composer $composer, Integer $changed) {
    switch (kind) {
      case 0:
        {
          TradeTypeData selection = (TradeTypeData) selectionOrLabel;
          Function1 onSelect = (Function1) callbackOrLabel;
          int flags = RecomposeScopeImplKt.updateChangedFlags(3073);
          MarketInfoTabRowKt.MarketInfoTabRow(modifier, selection, items, onSelect, $composer, flags);
          break;
        }
      default:
        {
          String firstText = (String) selectionOrLabel;
          String secondText = (String) callbackOrLabel;
          // Unlike the kind 0 call, the flags and Composer come first here and items comes last.
          MarketTradesLogKt.MarketTradesLogContent(RecomposeScopeImplKt.updateChangedFlags(1), $composer, modifier,
              firstText, secondText, items);
          break;
        }
    }
    return Unit.INSTANCE;
  }

  /**
   * Sets kind 1 and stores the two strings in the order MarketTradesLogContent receives them.
   */
  public MarketTabLambda(Modifier modifier, List items, String firstText, String secondText, int changed) {
    kind = 1;
    this.modifier = modifier;
    this.items = items;
    selectionOrLabel = firstText;
    callbackOrLabel = secondText;
  }
}
