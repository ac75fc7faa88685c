/*
 * Holds the order history screen state and starts loading it as soon as the view model is built.
 * `InitOrderHistory` runs once from the constructor, and `reload` runs `ReloadOrderHistory` on
 * demand. Both get this instance and work in the view model scope. When the view model is cleared,
 * it clears the `HistoryUtil` it was given.
 */
package cash.bit24.presentation.orderHistory;

import util.HistoryUtil;
import util.UserUtil;

import coroutine.CoroutineLaunchKt;

import orderhistory.InitOrderHistory;
import orderhistory.OrderHistoryState;
import orderhistory.ReloadOrderHistory;

import extensions.FlowExtensions;

import kotlinx.coroutines.flow.StateFlowKt;

import orderlist.OrderListStatus;

import usecase.OrderHistoryUseCase;

import base.BaseUserViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

import userinfo.UserInfoRepo;

public final class OrderHistoryViewModel extends BaseUserViewModel {
    public final MutableStateFlow historyState;
    public final HistoryUtil historyUtil;
    public final OrderHistoryUseCase useCase;

    public OrderHistoryViewModel(OrderHistoryUseCase useCase, HistoryUtil historyUtil, UserInfoRepo userInfoRepo, UserUtil userUtil) {
        super(userInfoRepo, userUtil);
        this.useCase = useCase;
        this.historyUtil = historyUtil;
        // Starts with flags false, the default list status and no data, so the screen has a value
        // before the first load finishes.
        this.historyState = StateFlowKt.MutableStateFlow(new OrderHistoryState(false, OrderListStatus.DEFAULT, null, null, false));
        CoroutineLaunchKt.launch(FlowExtensions.viewModelScope(this), null, 0, new InitOrderHistory(this, null), 3);
    }

    /**
     * Each call launches a separate coroutine in the view model scope; nothing here cancels one
     * that is still running.
     */
    public final void reload() {
        CoroutineLaunchKt.launch(FlowExtensions.viewModelScope(this), null, 0, new ReloadOrderHistory(this, null), 3);
    }

    @Override
    public final void onCleared() {
        this.historyUtil.clear();
    }
}
