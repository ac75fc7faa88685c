/*
 * Drives a paged, searchable coin picker: actions come in through sendAction and are handled in
 * handleAction, which either updates the sticky ui model or emits one-off navigation states. When
 * the view model is created, it starts a watcher that waits for the query to settle for one
 * second, then resets paging and loads from the first page again. Each load replaces the previous
 * load job. Its loading, error and success callbacks all write back into the same shared state.
 * Picking one coin, or all coins, returns a CoinListResult to the caller.
 */
package com.cytario.reminder.presentation.component.bottom_sheet.coin_list

import androidx.lifecycle.viewModelScope
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.lite.otc.domain.usecase.GetCoinsListUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.reflect.typeOf
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class CoinListBottomSheetViewModel @Inject constructor(
    private val getCoinsListUseCase: GetCoinsListUseCase,
) : BaseViewModel<CoinListBottomSheetUiModel, UiState<CoinListBottomSheetUiModel>, CoinListBottomSheetUiActions>(
    StickyState.Success(
        CoinListBottomSheetUiModel(
            pagingState = PagingState(),
            query = null
        )
    )
) {

    /**
     * Handle to the page request in flight, kept so that a newer GetCoinList can cancel it before
     * starting.
     */
    private var loadJob: Job? = null

    init {
        sendAction(CoinListBottomSheetUiActions.InitDebouncer)
    }

    override fun handleAction(action: CoinListBottomSheetUiActions) {
        when (action) {
            is CoinListBottomSheetUiActions.GetCoinList -> {
                val uiModel = getState().uiModel
                // With no ui model, the request is dropped and nothing is loaded.
                if (uiModel != null) {
                    // Cancelling first means an older request, such as one for a previous query,
                    // stops being collected before the new one starts.
                    loadJob?.cancel()

                    // Asks for 15 coins per page, starting from the paging state's nextKey, or
                    // page 1 when there is none; toman is not offered.
                    loadJob = collectFlow(
                        getCoinsListUseCase(
                            symbol = uiModel.query.orEmpty().ifBlank { null },
                            irtInclude = 0,
                            page = uiModel.pagingState.nextKey,
                            pageSize = 15,
                        ),
                        onLoading = { updateStateModel(getState().uiModel?.let { it.copy(pagingState = it.pagingState.copy(isLoading = true)) }) },
                        action = action,
                        showLoading = action.isMainRequest,
                        onError = { updateState(CoinListPagingMapper(this, 0)(it)) },
                        onSuccess = { updateState(CoinListPagingMapper(this, 1)(it)) },
                    )
                }
            }

            is CoinListBottomSheetUiActions.QueryChanged -> {
                // This only stores the query; the debounced watcher started by InitDebouncer turns
                // the change into a fresh load.
                updateStateModel(
                    getState().uiModel?.copy(
                        query = action.query
                    )
                )
            }

            // A null selectedCoin stands for choosing all coins rather than one.
            CoinListBottomSheetUiActions.SelectAll -> {
                emitLooseState(
                    LooseState.NavigateResultBack<CoinListResult>(
                        CoinListResult(
                            selectedCoin = null
                        ), typeOf<CoinListResult>()
                    )
                )
            }

            is CoinListBottomSheetUiActions.SelectCoin -> {
                emitLooseState(
                    LooseState.NavigateResultBack<CoinListResult>(
                        CoinListResult(
                            selectedCoin = action.coin
                        ), typeOf<CoinListResult>()
                    )
                )
            }

            CoinListBottomSheetUiActions.CloseSheet -> {
                emitLooseState(LooseState.PopUp(false))
            }

            CoinListBottomSheetUiActions.InitDebouncer -> {
                viewModelScope.launch {
                    // With no query yet, paging is reset and a main request loads the first page
                    // at once, without waiting for the debounce.
                    if (getState().uiModel?.query.isNullOrEmpty()) {
                        updateStateModel((stateFlow.value as StickyState).uiModel?.copy(pagingState = PagingState()))
                        sendAction(CoinListBottomSheetUiActions.GetCoinList(true))
                    }
                    // distinctUntilChanged stops the paging resets below, which leave the query
                    // unchanged, from firing the watcher again. filterNotNull skips the initial
                    // null query. Because of debounce, typing b, bt and btc within one second
                    // loads only btc.
                    stateFlow.map { (it as StickyState).uiModel?.query }
                        .distinctUntilChanged()
                        .filterNotNull()
                        .debounce(1.seconds)
                        .onEach {
                            updateStateModel(getState().uiModel?.copy(pagingState = PagingState()))
                            // Searches pass false here, so showLoading is false for them.
                            sendAction(CoinListBottomSheetUiActions.GetCoinList(false))
                        }
                        .launchIn(this)
                }
            }
        }
    }

}
