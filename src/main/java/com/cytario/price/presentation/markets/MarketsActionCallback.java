/*
 * Zero-argument callback whose kind, fixed at construction, picks one of eight effects on
 * MarketsViewModel. Kinds 0 to 5 each send a singleton MarketsUiAction to reduce and return Unit,
 * and unknown kinds fall back to LoadMarkets. Kinds 6 and 7 send nothing and instead return a new
 * StickyState built from the view model's current UI model.
 */
package com.cytario.price.presentation.markets;

import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MarketsActionCallback implements Function0 {
  public final int kind;
  public final MarketsViewModel viewModel;

  public MarketsActionCallback(MarketsViewModel viewModel, int i) {
    this.kind = i;
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        this.viewModel.reduce(MarketsUiAction.OpenFilterSheet.instance);
        return Unit.INSTANCE;
      case 1:
        this.viewModel.reduce(MarketsUiAction.DismissFilterSheet.instance);
        return Unit.INSTANCE;
      case 2:
        this.viewModel.reduce(MarketsUiAction.Refresh.instance);
        return Unit.INSTANCE;
      case 3:
        this.viewModel.reduce(MarketsUiAction.SelectFavoriteCategory.instance);
        return Unit.INSTANCE;
      case 4:
        this.viewModel.reduce(MarketsUiAction.ToggleMarket.instance);
        return Unit.INSTANCE;
      case 5:
        this.viewModel.reduce(MarketsUiAction.LoadMarkets.instance);
        return Unit.INSTANCE;
      case 6:
        // Wraps the current model unchanged, which may be null, in a Loading state.
        return new StickyState.Loading(this.viewModel.getState().getUiModel());
      case 7:
        MarketsUiModel marketsUiModel = (MarketsUiModel) this.viewModel.getState().getUiModel();
        // A null current model yields a Success holding null rather than a failure.
        return new StickyState.Success(marketsUiModel != null ? MarketsUiModel.copy$default(marketsUiModel, false, null, null, false, null, false, null, null, false, null, null, null, 32767) : null);
      default:
        this.viewModel.reduce(MarketsUiAction.LoadMarkets.instance);
        return Unit.INSTANCE;
    }
  }
}
