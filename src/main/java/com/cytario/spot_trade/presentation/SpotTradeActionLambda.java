/*
 * Routes a no-argument callback to the spot trade view model according to a fixed actionId. Ids 0
 * to 14 send a fixed SpotTradeUiAction to handleAction and return Unit, and id 15 returns the view
 * model's lifecycleActive value. Id 16 writes a new model through updateState. Ids 17 to 24 and
 * the default return a new StickyState built from a copy of the current or sticky model, without
 * storing it. Callers get different result types depending on the id and must cast to match.
 */
package com.cytario.spot_trade.presentation;

import com.cytario.core.ui.component.PageState;
import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SpotTradeActionLambda implements Function0 {
    /**
     * Several ids share one action: 0 and 1 both send GetOrderBookList, and 13 and 14 both send
     * GetMarketAssetDetails.
     */
    public final int actionId;
    public final SpotTradeViewModel viewModel;

    public SpotTradeActionLambda(SpotTradeViewModel spotTradeViewModel, int i) {
        this.actionId = i;
        this.viewModel = spotTradeViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                this.viewModel.handleAction(SpotTradeUiAction.GetOrderBookList.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.viewModel.handleAction(SpotTradeUiAction.GetOrderBookList.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.viewModel.handleAction(SpotTradeUiAction.OnDismissLimitOrderSubmittedDialog.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                this.viewModel.handleAction(SpotTradeUiAction.DismissShowcaseVideo.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                this.viewModel.handleAction(SpotTradeUiAction.OnDismissCancelOrderDialog.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                this.viewModel.handleAction(SpotTradeUiAction.OnConfirmCancelOrder.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                this.viewModel.handleAction(SpotTradeUiAction.OnDismissHighPriceDifferenceDialog.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                this.viewModel.handleAction(SpotTradeUiAction.OnConfirmSubmitHighPriceDiffOrder.INSTANCE);
                return Unit.INSTANCE;
            case 8:
                this.viewModel.handleAction(SpotTradeUiAction.OnNavigateToAuthenticationScreen.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                this.viewModel.handleAction(SpotTradeUiAction.GetOpenOrders.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                this.viewModel.handleAction(SpotTradeUiAction.OnNavigateToOrdersHistory.INSTANCE);
                return Unit.INSTANCE;
            case 11:
                this.viewModel.handleAction(SpotTradeUiAction.OnRefresh.INSTANCE);
                return Unit.INSTANCE;
            case 12:
                this.viewModel.handleAction(SpotTradeUiAction.ShowcaseVideo.INSTANCE);
                return Unit.INSTANCE;
            case 13:
                this.viewModel.handleAction(SpotTradeUiAction.GetMarketAssetDetails.INSTANCE);
                return Unit.INSTANCE;
            case 14:
                this.viewModel.handleAction(SpotTradeUiAction.GetMarketAssetDetails.INSTANCE);
                return Unit.INSTANCE;
            case 15:
                // Returns the field as it is rather than Unit, and sends nothing to the view
                // model.
                return this.viewModel.lifecycleActive;
            case 16: {
                // This is the only branch here that changes view model state. It copies
                // getCurrentModel with every field argument null, false or 0.0F except a single
                // true, and passes the copy to updateState.
                SpotTradeViewModel spotTradeViewModel = this.viewModel;
                spotTradeViewModel.updateState(SpotTradeUiModel.copy$default(spotTradeViewModel.getCurrentModel(), null, null, null, null, null, null, null, null, false, false, false,
                        true, false, 0.0F, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, false, null, null, null, null, null, false, false, null, false, null, -2049, 2047));
                return Unit.INSTANCE;
            }
            case 17: {
                // Reads the sticky state's data, not getCurrentModel. When that data is null, the
                // returned Success wraps null instead of a model.
                SpotTradeUiModel model = (SpotTradeUiModel) this.viewModel.getStickyState().getData();
                // ViewState.Loading is the only field argument given a non-null value in this
                // copy.
                return new StickyState.Success<>(model != null
                        ? SpotTradeUiModel.copy$default(model, null, null, null, null, null, null, null, null, false, false,
                        false, false, false, 0.0F, null, null, null, null, null, null, null, null, null, null,
                        ViewState.Loading.INSTANCE, null, null, false, null, null, null, null, null, false, false, null,
                        false, null, -67108865, 2047) : null);
            }
            case 18: {
                SpotTradeUiModel model = (SpotTradeUiModel) this.viewModel.getStickyState().getData();
                // Follows the branch above, but ViewState.Loading goes to a different argument
                // position near the start of the list.
                return new StickyState.Success<>(model != null
                        ? SpotTradeUiModel.copy$default(model, null, null, null, null, null, ViewState.Loading.INSTANCE, null, null,
                        false, false, false, false, false, 0.0F, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, false, null, null, null, null, null, false, false, null,
                        false, null, -33, 2047) : null);
            }
            case 19:
                // Wraps the copy in StickyState.Loading rather than Success and starts from
                // getCurrentModel, so the copy is never null. Ids 19 and 20 differ only in passing
                // ViewState.Content or ViewState.Loading in the same position.
                return new StickyState.Loading<>(SpotTradeUiModel.copy$default(this.viewModel.getCurrentModel(), null, null, null, null, null, null,
                        null, null, false, false, false, false, false, 0.0F, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, false, null, null, ViewState.Content.INSTANCE, null, null, false,
                        false, null, false, null, -1, 2043));
            case 20:
                return new StickyState.Loading<>(SpotTradeUiModel.copy$default(this.viewModel.getCurrentModel(), null, null, null, null, null, null,
                        null, null, false, false, false, false, false, 0.0F, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, false, null, null, ViewState.Loading.INSTANCE, null, null, false,
                        false, null, false, null, -1, 2043));
            case 21: {
                SpotTradeUiModel model = (SpotTradeUiModel) this.viewModel.getStickyState().getData();
                // One Loading instance is passed in two argument positions. Id 22 mirrors this
                // with ViewState.Content, but starts from getCurrentModel instead of the sticky
                // data.
                ViewState.Loading loading = ViewState.Loading.INSTANCE;
                return new StickyState.Success<>(model != null
                        ? SpotTradeUiModel.copy$default(model, null, null, null, null, null, null, null, null, false, false,
                        false, false, false, 0.0F, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, false, null, loading, null, loading, null, false, false, null, false,
                        null, -1, 2037) : null);
            }
            case 22: {
                ViewState.Content content = ViewState.Content.INSTANCE;
                return new StickyState.Success<>(SpotTradeUiModel.copy$default(this.viewModel.getCurrentModel(), null, null, null, null, null, null,
                        null, null, false, false, false, false, false, 0.0F, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, false, null, content, null, content,
                        null, false, false, null, false, null, -1, 2037));
            }
            case 23:
                // Ids 23 and 24 form a Loading and Content pair for a single position, both
                // wrapped in Success built from getCurrentModel.
                return new StickyState.Success<>(SpotTradeUiModel.copy$default(this.viewModel.getCurrentModel(), null, null, null, null, null, null,
                        null, null, false, false, false, false, false, 0.0F, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, false, null, null, null, null, ViewState.Loading.INSTANCE, false,
                        false, null, false, null, -1, 2031));
            case 24:
                return new StickyState.Success<>(SpotTradeUiModel.copy$default(this.viewModel.getCurrentModel(), null, null, null, null, null, null,
                        null, null, false, false, false, false, false, 0.0F, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, false, null, null, null, null, ViewState.Content.INSTANCE, false,
                        false, null, false, null, -1, 2031));
            default: {
                // Every id above 24 and every negative id ends here, putting PageState.Loading
                // into the copy of the sticky data. Null sticky data again yields a Success
                // wrapping null.
                SpotTradeUiModel model = (SpotTradeUiModel) this.viewModel.getStickyState().getData();
                return new StickyState.Success<>(model != null
                        ? SpotTradeUiModel.copy$default(model, null, null, null, null, null, null, null, null, false, false,
                        false, false, false, 0.0F, null, null, null, PageState.Loading.INSTANCE, null, null, null, null,
                        null, null, null, null, null, false, null, null, null, null, null, false, false, null,
                        false, null, -262145, 2047) : null);
            }
        }
    }
}
