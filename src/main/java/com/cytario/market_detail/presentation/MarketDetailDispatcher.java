/*
 * Turns one stored kind into a market-detail state update or user action. Kinds 0 to 7 read the
 * view model's current state data and return a StickyState.Success wrapping a copy with one field
 * replaced, or wrapping null when there is no data; these cases only return the new value. Kinds 8
 * to 16 send a fixed MarketDetailUiAction to handleAction and return Unit, and every other kind
 * sends OnLoginClicked.
 */
package com.cytario.market_detail.presentation;

import com.cytario.core.domain.SpotTradeSide;
import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.viewmodel.StickyState;
import com.cytario.market_detail.presentation.model.EachMarketTab;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MarketDetailDispatcher implements Function0 {
    // Selects which state update or action this callback performs.
    public final int kind;
    public final MarketDetailViewModel viewModel;

    public MarketDetailDispatcher(MarketDetailViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Null data is not treated as an error: the ternary wraps null in Success instead
                // of copying.
                MarketDetailUiModel model = (MarketDetailUiModel) viewModel.getCurrentState().getData();
                // Mask 63487 clears only bit 11 (0xF7FF), so copy keeps every field except the
                // eleventh argument, which becomes Loading.
                return new StickyState.Success(model != null ? MarketDetailUiModel.copy$default(model, false, false, false, null, null, null, null, null, null, null, ViewState.Loading.INSTANCE, null, null, 63487) : null);
            }
            case 1: {
                MarketDetailUiModel model = (MarketDetailUiModel) viewModel.getCurrentState().getData();
                // Mask 65407 is 0xFF7F, which clears only bit 7. By the same pairing as case 0,
                // that bit belongs to the seventh argument, which here is Loading.
                return new StickyState.Success(model != null ? MarketDetailUiModel.copy$default(model, false, false, false, null, null, null, ViewState.Loading.INSTANCE, null, null, null, null, null, null, 65407) : null);
            }
            case 2: {
                MarketDetailUiModel model = (MarketDetailUiModel) viewModel.getCurrentState().getData();
                // Mask 65533 is 0xFFFD, which clears only bit 1, paired with the first argument,
                // so this copy sets that boolean to true. Case 4 repeats this exactly, and cases 3
                // and 5 set the same boolean to false.
                return new StickyState.Success(model != null ? MarketDetailUiModel.copy$default(model, true, false, false, null, null, null, null, null, null, null, null, null, null, 65533) : null);
            }
            case 3: {
                MarketDetailUiModel model = (MarketDetailUiModel) viewModel.getCurrentState().getData();
                return new StickyState.Success(model != null ? MarketDetailUiModel.copy$default(model, false, false, false, null, null, null, null, null, null, null, null, null, null, 65533) : null);
            }
            case 4: {
                MarketDetailUiModel model = (MarketDetailUiModel) viewModel.getCurrentState().getData();
                return new StickyState.Success(model != null ? MarketDetailUiModel.copy$default(model, true, false, false, null, null, null, null, null, null, null, null, null, null, 65533) : null);
            }
            case 5: {
                MarketDetailUiModel model = (MarketDetailUiModel) viewModel.getCurrentState().getData();
                return new StickyState.Success(model != null ? MarketDetailUiModel.copy$default(model, false, false, false, null, null, null, null, null, null, null, null, null, null, 65533) : null);
            }
            case 6: {
                MarketDetailUiModel model = (MarketDetailUiModel) viewModel.getCurrentState().getData();
                // Same mask as case 0, but the eleventh argument is Content, so this case sets
                // that field back from Loading to Content.
                return new StickyState.Success(model != null ? MarketDetailUiModel.copy$default(model, false, false, false, null, null, null, null, null, null, null, ViewState.Content.INSTANCE, null, null, 63487) : null);
            }
            case 7: {
                MarketDetailUiModel model = (MarketDetailUiModel) viewModel.getCurrentState().getData();
                // Mask 65471 is 0xFFBF, which clears only bit 6, paired with the sixth argument,
                // which is Loading here.
                return new StickyState.Success(model != null ? MarketDetailUiModel.copy$default(model, false, false, false, null, null, ViewState.Loading.INSTANCE, null, null, null, null, null, null, null, 65471) : null);
            }
            case 8: {
                // From here on, each case sends an action and returns Unit rather than a new
                // state.
                viewModel.handleAction(MarketDetailUiAction.OnDismissLoginDialog.INSTANCE);
                return Unit.INSTANCE;
            }
            case 9: {
                viewModel.handleAction(MarketDetailUiAction.OnRefresh.INSTANCE);
                return Unit.INSTANCE;
            }
            case 10: {
                viewModel.handleAction(MarketDetailUiAction.OnReminderClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 11: {
                viewModel.handleAction(MarketDetailUiAction.OnToggleFavorite.INSTANCE);
                return Unit.INSTANCE;
            }
            case 12: {
                viewModel.handleAction(MarketDetailUiAction.OnBackClicked.INSTANCE);
                return Unit.INSTANCE;
            }
            case 13: {
                // Kinds 13 and 14 share OnSelectedTab and differ only in the tab, Trades or
                // Orders. Kinds 15 and 16 likewise pass Sell or Buy to OnTradeButtonClicked.
                MarketDetailUiAction.OnSelectedTab tab = new MarketDetailUiAction.OnSelectedTab(EachMarketTab.Trades.INSTANCE);
                viewModel.handleAction(tab);
                return Unit.INSTANCE;
            }
            case 14: {
                MarketDetailUiAction.OnSelectedTab tab = new MarketDetailUiAction.OnSelectedTab(EachMarketTab.Orders.INSTANCE);
                viewModel.handleAction(tab);
                return Unit.INSTANCE;
            }
            case 15: {
                MarketDetailUiAction.OnTradeButtonClicked sell = new MarketDetailUiAction.OnTradeButtonClicked(SpotTradeSide.Sell);
                viewModel.handleAction(sell);
                return Unit.INSTANCE;
            }
            case 16: {
                MarketDetailUiAction.OnTradeButtonClicked buy = new MarketDetailUiAction.OnTradeButtonClicked(SpotTradeSide.Buy);
                viewModel.handleAction(buy);
                return Unit.INSTANCE;
            }
            // Any kind outside 0 to 16, including negatives, reaches this default and sends
            // OnLoginClicked.
            default: {
                viewModel.handleAction(MarketDetailUiAction.OnLoginClicked.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
