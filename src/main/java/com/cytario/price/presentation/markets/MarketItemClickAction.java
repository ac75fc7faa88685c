/*
 * Zero-argument callback that turns a click on one market list item into a MarketsUiAction sent to
 * the view model's reduce. Kind 0 toggles the item in favourites and any other kind opens its
 * details; invoke returns Unit either way.
 */
package com.cytario.price.presentation.markets;

import com.cytario.pro.markets.domain.entity.MarketListItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MarketItemClickAction implements Function0 {
  public final MarketListItem item;
  public final MarketsViewModel viewModel;
  /**
   * Only 0 is tested, so 1 or any other value navigates to details.
   */
  public final int kind;

  public MarketItemClickAction(MarketsViewModel marketsViewModel, MarketListItem marketListItem, int i) {
    this.kind = i;
    this.viewModel = marketsViewModel;
    this.item = marketListItem;
  }

  @Override
  public final Object invoke() {
    int i = kind;
    if (i == 0) {
      MarketsUiAction.ToggleMarketFavourites marketFavourites = new MarketsUiAction.ToggleMarketFavourites(this.item);
      this.viewModel.reduce(marketFavourites);
    } else {
      MarketsUiAction.NavigateToMarketDetails action = new MarketsUiAction.NavigateToMarketDetails(this.item);
      this.viewModel.reduce(action);
    }
    return Unit.INSTANCE;
  }
}
