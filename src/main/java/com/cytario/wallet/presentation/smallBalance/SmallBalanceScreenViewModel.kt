/*
 * Runs the small-balance list screen: actions come into reduceState, which fetches pages, updates
 * the UI model or sends one-off navigation and pop-up events. Paging lives in the UI model. Each
 * GetAllSmallBalances reads nextKey and query from the current state, requests a 15-item page and
 * appends the results. Query edits are stored at once and also pushed into a Debouncer. Its
 * collector resets paging to page 1 and starts a fresh load. Conversion results trim or clear the
 * loaded list locally, without fetching again.
 */
package com.cytario.wallet.presentation.smallBalance

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.lite.otc.domain.entity.SmallBalance
import com.cytario.services.lite.otc.domain.usecase.GetSmallBalanceListUseCase
import com.cytario.util.common.Debouncer
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The starting state is a success state holding an empty PagingState and an empty query, so the
 * screen starts with no items rather than in an error or loading state.
 */
val smallBalanceScreenInitialState = StickyState.Success(
    SmallBalanceScreenUiModel(
        pagingState = PagingState(),
        query = "",
        listIsEmpty = false,
    )
)

@HiltViewModel
class SmallBalanceScreenViewModel @Inject constructor(
    private val getSmallBalanceListUseCase: GetSmallBalanceListUseCase,
) : BaseViewModel<
        SmallBalanceScreenUiModel,
        UiState<SmallBalanceScreenUiModel>,
        SmallBalanceScreenUiActions
        >(
    initialState = smallBalanceScreenInitialState
) {
    // This is tied to viewModelScope, so debounced collection stops when the ViewModel is cleared.
    private val debouncer = Debouncer<String>(scope = viewModelScope)

    init {
        // This is sent before the first load, so query changes reach a collector that has already
        // been set up.
        sendAction(SmallBalanceScreenUiActions.InitDebouncer)
        sendAction(SmallBalanceScreenUiActions.GetAllSmallBalances(true))
    }

    override fun reduceState(action: SmallBalanceScreenUiActions) {
        when (val uiAction = action) {
            is SmallBalanceScreenUiActions.GetAllSmallBalances -> {
                // Falls back to page 1 when there is no UI model or nextKey is null. The debounced
                // reset sets nextKey to 1, so a new query always starts from the first page.
                val page = currentState().uiModel?.pagingState?.nextKey ?: 1
                // The query is sent as the symbol filter. Only the main request asks launchFlow to
                // show loading, while pagination and debounced reloads pass false.
                launchFlow(
                    getSmallBalanceListUseCase.invoke(
                        page = page,
                        pageSize = 15,
                        symbol = currentState().uiModel?.query ?: "",
                    ),
                    action = action,
                    showLoading = uiAction.isMainRequest,
                    onSuccess = { result ->
                        val data = result.data as? Pagination<*>
                        val smallBalances = data?.results.orEmpty().filterIsInstance<SmallBalance>()
                        // The first page coming back empty is the empty state.
                        if (page == 1 && smallBalances.isEmpty()) {
                            // Only listIsEmpty changes here. Paging keys stay as they are, so
                            // nextKey is not moved past 1.
                            setUiModel(
                                currentState().uiModel?.copy(listIsEmpty = true)
                            )
                        } else setUiModel(
                            currentState().uiModel?.copy(
                                listIsEmpty = false,
                                pagingState = currentState().uiModel?.pagingState?.copy(
                                    items = (currentState().uiModel?.pagingState?.items.orEmpty() + smallBalances)
                                        .toMutableStateList(),
                                    nextKey = page + 1,
                                    endReached = page >= (data?.lastPage?.toIntOrNull() ?: page),
                                ) ?: PagingState()
                            )
                        )
                    },
                )
            }

            SmallBalanceScreenUiActions.OnBackClick -> {
                // The back press is sent as a one-off PopUp event with the flag false, not as a
                // change to the sticky UI model.
                sendLooseState(LooseState.PopUp(false))
            }

            SmallBalanceScreenUiActions.ConvertAllAssetsToToman -> sendLooseState(
                LooseState.Navigation(
                    NavRoutes.Wallet.ConvertAllAssetWarningDialogRoute
                )
            )

            is SmallBalanceScreenUiActions.OnConvertClicked -> sendLooseState(
                LooseState.Navigation(
                    NavRoutes.Wallet.ConvertAssetWarningDialogRoute(
                        smallBalance = (action as SmallBalanceScreenUiActions.OnConvertClicked).smallBalance
                    )
                )
            )

            is SmallBalanceScreenUiActions.OnQueryChanged -> {
                // The query is written to state right away, because the debounced reload reads it
                // from currentState() rather than from the emitted value.
                setUiModel(
                    currentState().uiModel?.copy(query = uiAction.query)
                )
                debouncer.submit(uiAction.query)
            }

            is SmallBalanceScreenUiActions.InitDebouncer -> {
                // Every debounced query change resets paging to the first page and reloads the list.
                debouncer.collect { query ->
                    setUiModel(
                        currentState().uiModel?.copy(
                            pagingState = currentState().uiModel?.pagingState?.copy(
                                endReached = false,
                                items = SnapshotStateList(),
                                isLoading = false,
                                nextKey = 1,
                            ) ?: PagingState()
                        )
                    )
                    // This is a background load, so the list area does not show the main loading
                    // state. With nextKey just set to 1, this load fetches page 1 for the new
                    // query.
                    sendAction(SmallBalanceScreenUiActions.GetAllSmallBalances(isMainRequest = false))
                }
            }

            is SmallBalanceScreenUiActions.AssetConverted -> {
                viewModelScope.launch {
                    // minus removes only the first item equal to the converted balance. Paging
                    // keys and endReached are kept, so later pages still load from where they
                    // were.
                    val newList = currentState().uiModel?.pagingState?.items
                        .orEmpty()
                        .minus(uiAction.smallBalance)

                    // If that was the last loaded item, paging is reset to a fresh PagingState and
                    // the empty state is shown. Later pages are not fetched at this point.
                    if (newList.isEmpty()) {
                        setUiModel(
                            currentState().uiModel?.copy(
                                listIsEmpty = true,
                                pagingState = PagingState<SmallBalance>()
                            )
                        )
                    } else {
                        setUiModel(
                            currentState().uiModel?.copy(
                                pagingState = currentState().uiModel?.pagingState?.copy(
                                    items = newList.toMutableStateList(),
                                ) ?: PagingState()
                            )
                        )
                    }

                    // The list update is made first. Then the confirmation dialog opens one second
                    // later, inside the same launched coroutine, so the wait does not block
                    // reduceState.
                    delay(1.seconds)
                    sendLooseState(LooseState.Navigation(NavRoutes.Wallet.ConvertAcceptedDialogRoute))
                }
            }

            SmallBalanceScreenUiActions.AllAssetsConverted -> {
                // After a bulk conversion, the list is cleared and marked empty locally. No new
                // page request is sent.
                setUiModel(
                    currentState().uiModel?.copy(
                        listIsEmpty = true,
                        pagingState = PagingState<SmallBalance>()
                    )
                )
            }
        }
    }
}
