/*
 * Runs the margin open-orders tab. Each action goes through reduceState, which updates a sticky UI
 * model and loads pages of in-progress orders filtered by the chosen side and market. The filter,
 * market and refresh actions put a new PagingState into the model first and then send
 * GetOpenOrders, so that the load reads the new paging and filters. Cancelling takes two steps. A
 * click stores the order, or none for cancel all, and opens the dialog. The confirm action then
 * runs the request, and success leads through OnOrderCancelled to OnRefresh.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.openOrders

import androidx.lifecycle.viewModelScope
import com.cytario.core.ui.component.ViewState
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrder
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderSide
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderStatus
import com.cytario.services.pro.margin.domain.usecase.orders.CancelMarginOrderUseCase
import com.cytario.services.pro.margin.domain.usecase.orders.GetMarginOrdersListUseCase
import com.dokar.sheets.BottomSheetValue
import com.cytario.core.ui.viewmodel.LooseState
import com.garlania.bit24.presentation.marginTab.plusPage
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
	 * Starts as a plain Job so that OnDismissCancelOrder can call cancel() before any confirm has
	 * run. Each confirm replaces it with the job that collectFlow returns.
	 */
	private var cancelJob: Job = Job()

	init {
		// The first load is requested as soon as the view model is created, while the state is
		// still the Loading state passed to the base class.
		sendAction(MarginOpenOrdersTabUiAction.GetOpenOrders)
	}

	override fun reduceState(action: MarginOpenOrdersTabUiAction) {
		when (action) {

			MarginOpenOrdersTabUiAction.GetOpenOrders -> {
				// Only a follow-up page shows the loading state before the request
				if (currentState.uiModel?.paging?.isFirstPage == false) {
					val uiModel = currentState.uiModel?.copy(
						paging = currentState.uiModel?.paging?.copy(
							isLoading = true,
							isError = false
						) ?: PagingState()
					)
					this.updateState(StickyState.Success(uiModel))
				}
				// This falls back to false when paging is null, and the value is passed as
				// showLoading to collectFlow.
				val isFirstPage = currentState.uiModel?.paging?.isFirstPage ?: false

				// The paging state's nextKey goes into the pageSize argument, and 1 is sent when
				// there is none.
				collectFlow(
					flow = getMarginOrdersListUseCase(
						side = currentState.uiModel?.selectedSide,
						symbol = currentState.uiModel?.selectedMarket?.getPairDash(),
						status = MarginOrderStatus.IN_PROGRESS,
						pageSize = currentState.uiModel?.paging?.nextKey ?: 1
					),
					action = action,
					showLoading = isFirstPage,
					onError = { updateModel { it?.copy(paging = it.paging.copy(isLoading = false, isError = true)) } },
				) { result ->
					// The count the tab's badge shows is the stand-in's total of open orders.
					val page = result.data as Pagination<MarginOrder>
					// plusPage merges the new page into paging. totalData drives both the badge
					// text and the cancel-all button: 0 gives "0" and Disabled, while 3 gives "3"
					// and Content.
					updateModel {
						it?.copy(
							paging = it.paging.plusPage(page),
							openOrdersCount = page.totalData.toString(),
							cancelAllButtonViewState = if (page.totalData > 0) ViewState.Content else ViewState.Disabled,
						)
					}
				}
			}

			is MarginOpenOrdersTabUiAction.OnCancelOrderClicked -> this.updateState(
				StickyState.Success(
					currentState.uiModel?.copy(
						selectedOrderToCancel = action.order, showCancelOrderDialog = true
					)
				)
			)

			MarginOpenOrdersTabUiAction.OnConfirmCancelOrderClicked -> {
				// currentOrEmptyModel returns an empty model when the state holds none, so order may be
				// null and the request then gets a null id: with no order chosen (cancel all) every
				// open order is cancelled.
				val order = this.currentOrEmptyModel().selectedOrderToCancel
				// The job is kept so that a dismiss can stop the request. onLoading only switches
				// the dialog's button to Loading. On error the button returns to Content and a
				// message is shown, but the dialog and the selected order stay, so the user can
				// retry or dismiss.
				cancelJob = collectFlow(
					flow = cancelMarginOrderUseCase(order?.id),
					action = action,
					showLoading = false,
					onLoading = { updateModel { it?.copy(cancelButtonViewState = ViewState.Loading) } },
					onError = { error ->
						updateModel { it?.copy(cancelButtonViewState = ViewState.Content) }
						setLooseState(LooseState.ShowMessage(isError = true, message = error.message))
					},
				) {
					updateModel {
						it?.copy(selectedOrderToCancel = null, showCancelOrderDialog = false, cancelButtonViewState = ViewState.Content)
					}
					// The dialog is cleared first, then this action reloads the list through
					// OnRefresh with the current filters.
					sendAction(MarginOpenOrdersTabUiAction.OnOrderCancelled)
				}
			}

			MarginOpenOrdersTabUiAction.OnDismissCancelOrder -> {
				// Stops an in-flight cancel request before the selection and dialog are cleared.
				cancelJob.cancel()
				this.updateState(
					StickyState.Success(
						currentState.uiModel?.copy(
							selectedOrderToCancel = null,
							showCancelOrderDialog = false,
							cancelButtonViewState = ViewState.Content
						)
					)
				)

			}

			// Leaving selectedOrderToCancel null here is what makes the confirm step send a null
			// id.
			MarginOpenOrdersTabUiAction.OnCancelAllOrdersClicked -> this.updateState(
				StickyState.Success(
					currentState.uiModel?.copy(
						selectedOrderToCancel = null,
						showCancelOrderDialog = true
					)
				)
			)

			is MarginOpenOrdersTabUiAction.OnOrderHistoryClicked -> this.updateModel {
				// Only records the id. No request is made here.
				it?.copy(selectedOrderId = action.order.id)
			}

			// Resets the side to ALL but keeps the selected market.
			MarginOpenOrdersTabUiAction.OnDeclineFilters -> this.viewModelScope.launch {
				this@MarginOpenOrdersTabViewModel.updateState(
					StickyState.Success(
						currentState.uiModel?.copy(
							selectedSide = MarginOrderSide.ALL,
							paging = PagingState(
								isLoading = true
							)
						)
					)
				)
				sendAction(MarginOpenOrdersTabUiAction.GetOpenOrders)
			}

			// Clears both the side and the market before reloading.
			MarginOpenOrdersTabUiAction.OnDeclineAllFilters -> this.viewModelScope.launch {
				this@MarginOpenOrdersTabViewModel.updateState(
					StickyState.Success(
						currentState.uiModel?.copy(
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
						currentState.uiModel?.copy(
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
				// Keeps the selected side, and only the market and paging change.
				this@MarginOpenOrdersTabViewModel.updateState(
					StickyState.Success(currentState.uiModel?.copy(selectedMarket = action.market,
						paging = PagingState(
							isLoading = true
						)))
				)
				sendAction(MarginOpenOrdersTabUiAction.GetOpenOrders)
			}


			MarginOpenOrdersTabUiAction.OnRefresh ->  this.viewModelScope.launch {
				// Keeps both filters and only resets paging, so the list reloads under the same
				// side and market.
				this@MarginOpenOrdersTabViewModel.updateState(
					StickyState.Success(
						currentState.uiModel?.copy(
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
					limitsSheetState = BottomSheetValue.Collapsed,
				)
			}
			// A cancelled order and a data reset both reload the list the same way, through
			// OnRefresh.
			MarginOpenOrdersTabUiAction.OnOrderCancelled -> sendAction(MarginOpenOrdersTabUiAction.OnRefresh)
			MarginOpenOrdersTabUiAction.OnResetData  -> sendAction(MarginOpenOrdersTabUiAction.OnRefresh)
			is MarginOpenOrdersTabUiAction.ShowEditLimitsSheet -> this.updateModel {
				// Stores the order for the limits sheet and expands it. DismissEditLimitsSheet
				// only collapses the sheet and leaves selectedMarginOrder set.
				it?.copy(
					selectedMarginOrder = action.marginOrder,
					limitsSheetState = BottomSheetValue.Expanded,
				)
			}
		}
	}

	/**
	 * Gives the confirm step a default model to read when the state holds no model.
	 */
	private fun currentOrEmptyModel() = currentState.uiModel ?: MarginOpenOrdersTabUiModel()

}
