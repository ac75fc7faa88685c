/*
 * No-argument action that hands a stored item to a one-argument callback. It casts the item by
 * kind: 0 to ProCoinInfoTab, 1 to TradeTypeData, any other value to SpotOrderBookDisplayType.
 */
package com.cytario.spot_trade.components;

import com.cytario.spot_trade.core.ProCoinInfoTab;
import com.cytario.spot_trade.core.TradeTypeData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemSelectAction implements Function0<Unit> {
  public final int kind;

  public final Function1 callback;

  public final Object item;

  public ItemSelectAction(int kind, Object item, Function1 callback) {
    this.kind = kind;
    this.callback = callback;
    this.item = item;
  }

  @Override
  public final Unit invoke() {
    // The cast must match kind, or a ClassCastException is thrown before the callback runs; a null
    // item passes any cast and reaches the callback as null.
    switch (kind) {
      case 0:
        {
          ProCoinInfoTab tab = (ProCoinInfoTab) item;
          callback.invoke(tab);
          break;
        }
      case 1:
        {
          TradeTypeData tradeType = (TradeTypeData) item;
          callback.invoke(tradeType);
          break;
        }
      default:
        {
          SpotOrderBookDisplayType displayType = (SpotOrderBookDisplayType) item;
          callback.invoke(displayType);
          break;
        }
    }
    return Unit.INSTANCE;
  }
}
