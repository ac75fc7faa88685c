package com.garlania.bit24.presentation.marginTab.childTabs.openOrders

import androidx.lifecycle.viewModelScope
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderSide
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderStatus
import com.cytario.services.pro.margin.domain.usecase.orders.CancelMarginOrderUseCase
import com.cytario.services.pro.margin.domain.usecase.orders.GetMarginOrdersListUseCase
import com.cytario.wallet.presentation.withdraw.crypto.withdraw.WithdrawCryptoStateReducer
import com.dokar.sheets.BottomSheetValue
import com.garlania.bit24.presentation.marginTab.MarginOpenOrdersTabActionHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
internal class MarginOpenOrdersTabViewModel @Inject constructor(
	private val getMarginOrdersListUseCase: GetMarginOrdersListUseCase,
	private val cancelMarginOrderUseCase: CancelMarginOrderUseCase,
) : BaseViewModel<MarginOpenOrdersTabUiModel, UiState<MarginOpenOrdersTabUiModel>, MarginOpenOrdersTabUiAction>(
	StickyState.Loading(MarginOpenOrdersTabUiModel())
) {

	/**
	 * Starts as a plain Job so the dismiss path can cancel it before any confirm has run. Each
	 * confirm replaces it with the new request's job.
	 */
	private var cancelJob: Job = Job()

	init {
		sendAction(MarginOpenOrdersTabUiAction.GetOpenOrders)
	}

	override fun reduceState(action: MarginOpenOrdersTabUiAction) {
		when (action) {

			MarginOpenOrdersTabUiAction.GetOpenOrders -> {
				// Only a follow-up page shows the loading state before the request
				if (state.uiModel?.paging?.isFirstPage == false) {
					val uiModel = state.uiModel?.copy(
						paging = state.uiModel?.paging?.copy(
							isLoading = true,
							isRefreshing = false,
							isError = false
						) ?: PagingState()
					)
					this.updateState(StickyState.Success(uiModel))
				}
				// Read before the request is built. A missing paging state counts as not the first
				// page.
				val isFirstPage = state.uiModel?.paging?.isFirstPage ?: false

				// The page falls back to 1 when paging has no next key, as after a filter change
				// resets paging to a fresh PagingState.
				launchRequest(
					request = getMarginOrdersListUseCase(
						side = state.uiModel?.selectedSide,
						market = state.uiModel?.selectedMarket?.getPairDash(),
						status = MarginOrderStatus.IN_PROGRESS,
						page = state.uiModel?.paging?.nextKey ?: 1
					),
					onSuccess = MarginOpenOrdersTabActionHandler(this, 9),
					actionAfterFinished = action,
					isFirstPage = isFirstPage,
					handleErrorAsException = OpenOrdersStateReducer(this, 1) ,
					error = OpenOrdersStateReducer(this, 2) ,
				)
			}

			is MarginOpenOrdersTabUiAction.OnCancelOrderClicked -> this.updateState(
				StickyState.Success(
					state.uiModel?.copy(
						selectedOrderToCancel = action.order, isShowCancelOrderDialog = true
					)
				)
			)

			MarginOpenOrdersTabUiAction.OnConfirmCancelOrderClicked -> {
				// currentModel returns an empty model when the state holds none, so order may be
				// null and the request then gets a null id.
				val order = this.currentModel().selectedOrderToCancel
				cancelJob = launchRequest(
					request = cancelMarginOrderUseCase(order?.id),
					onSuccess = MarginOpenOrdersTabActionHandler(this, 10),
					actionAfterFinished = action,
					isFirstPage = false,
					onSuccessAction =     MarginOpenOrdersTabActionHandler(this, 11),
					handleErrorAsException = WithdrawCryptoStateReducer(16),
					onSuccessNotify = OpenOrdersStateReducer(this, 3),
					error =  OpenOrdersStateReducer(this, 4) ,
				)
			}

			MarginOpenOrdersTabUiAction.OnDismissCancelOrder -> {
				// The pending cancel request is stopped before the selection is cleared, so a late
				// result does not act on a dialog the user already closed.
				cancelJob.cancel()
				this.updateState(
					StickyState.Success(
						state.uiModel?.copy(
							selectedOrderToCancel = null,
							isShowCancelOrderDialog = false,
							cancelOrderDialogState = ViewState.Content
						)
					)
				)

			}

			// The same dialog opens with no single order selected, unlike the per-order click.
			MarginOpenOrdersTabUiAction.OnCancelAllOrdersClicked -> this.updateState(
				StickyState.Success(
					state.uiModel?.copy(
						selectedOrderToCancel = null,
						isShowCancelOrderDialog = true
					)
				)
			)

			is MarginOpenOrdersTabUiAction.OnOrderHistoryClicked -> {
				// Not supported while a model is loaded
				if (this.state.uiModel != null) throw NullPointerException()
				this.updateState(StickyState.Success(null))
			}

			// Each filter change resets paging to a fresh PagingState with loading set, so the
			// next load starts from the first page under the new filter.
			MarginOpenOrdersTabUiAction.OnDeclineFilters -> this.viewModelScope.launch {
				this@MarginOpenOrdersTabViewModel.updateState(
					StickyState.Success(
						state.uiModel?.copy(
							selectedSide = MarginOrderSide.ALL,
							paging = PagingState(
								isLoading = true
							)
						)
					)
				)
				// Sent after updateState so the request reads the updated side and paging.
				sendAction(MarginOpenOrdersTabUiAction.GetOpenOrders)
			}

			// Also clears the market, so the request is sent with no market filter.
			MarginOpenOrdersTabUiAction.OnDeclineAllFilters -> this.viewModelScope.launch {
				this@MarginOpenOrdersTabViewModel.updateState(
					StickyState.Success(
						state.uiModel?.copy(
							selectedSide = MarginOrderSide.ALL,
							selectedMarket = null,
							paging = PagingState(
								isLoading = true
							)
						)
					)
				)
				sendAction(MarginOpenOrdersTabUiAction.GetOpenOrders)
			}

			is MarginOpenOrdersTabUiAction.OnSelectedFilter -> this.viewModelScope.launch {
				this@MarginOpenOrdersTabViewModel.updateState(
					StickyState.Success(
						state.uiModel?.copy(
							selectedSide = action.side,
							paging = PagingState(
								isLoading = true
							)
						)
					)
				)
				sendAction(MarginOpenOrdersTabUiAction.GetOpenOrders)
			}

			is MarginOpenOrdersTabUiAction.OnSelectedMarket -> this.viewModelScope.launch {
				this@MarginOpenOrdersTabViewModel.updateState(
					StickyState.Success(state.uiModel?.copy(selectedMarket = action.market,
						paging = PagingState(
							isLoading = true
						)))
				)
				sendAction(MarginOpenOrdersTabUiAction.GetOpenOrders)
			}


			// Refresh keeps the side and market filters and only resets paging.
			MarginOpenOrdersTabUiAction.OnRefresh ->  this.viewModelScope.launch {
				this@MarginOpenOrdersTabViewModel.updateState(
					StickyState.Success(
						state.uiModel?.copy(
							paging = PagingState(
								isLoading = true
							)
						)
					)
				)
				sendAction(MarginOpenOrdersTabUiAction.GetOpenOrders)
			}

			MarginOpenOrdersTabUiAction.DismissEditLimitsSheet -> this.updateModel {
				it?.copy(
					editLimitBottomSheet = BottomSheetValue.Collapsed,
				)
			}
			// Both a cancelled order and a data reset reload through refresh, which drops the
			// pages loaded so far.
			MarginOpenOrdersTabUiAction.OnOrderCancelled -> sendAction(MarginOpenOrdersTabUiAction.OnRefresh)
			MarginOpenOrdersTabUiAction.OnResetData  -> sendAction(MarginOpenOrdersTabUiAction.OnRefresh)
			is MarginOpenOrdersTabUiAction.ShowEditLimitsSheet -> this.updateModel {
				it?.copy(
					selectedOrderToEdit = action.marginOrder,
					editLimitBottomSheet = BottomSheetValue.Expanded,
				)
			}
		}
	}

	/**
	 * Gives a default model when the state holds none, so callers never get null.
	 */
	private fun currentModel() = this.state.uiModel ?: MarginOpenOrdersTabUiModel()

}
