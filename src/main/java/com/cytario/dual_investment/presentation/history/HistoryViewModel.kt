/*
 * Drives the dual investment history screen by holding one HistoryModel inside StickyState.Success
 * and rebuilding it with copy for each change, while navigation and pop-ups go out as LooseState
 * emissions. Actions enter through onAction, which either edits flags on the model (sheet
 * visibility, filters) or starts one of three loaders. Each loader runs a use case through load
 * and writes the reply back into the latest state. Loading depends on login: the init block starts
 * all three loaders when a user is already logged in, and a subscription to the user's login flow
 * resets the model on logout and dispatches OnRefresh on login. Each loader returns early when the
 * model says the user is logged out, so that flag must be set before a load is dispatched.
 */
package com.cytario.dual_investment.presentation.history

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.model.WalletType
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.TopLevelDestination
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.util.ext.getEndOfDayEpoch
import com.cytario.core.ui.util.ext.getStartOfDayEpoch
import com.cytario.core.ui.util.ext.parsePersianDate
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.services.dual_investment.domain.entity.DetailedInvestment
import com.cytario.services.dual_investment.domain.entity.InvestmentCount
import com.cytario.services.dual_investment.domain.usecase.GetInvestmentCountUseCase
import com.cytario.services.dual_investment.domain.usecase.GetInvestmentsUseCase
import com.cytario.services.pro.assets.domain.entity.investment.InvestmentWalletTotal
import com.cytario.services.pro.assets.domain.usecase.investmentWallet.GetInvestmentWalletTotalUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Hilt injects the three use cases and UserUtil. The initial state already carries the login flag,
 * so the loaders' isLoggedIn guard has a value before the login flow emits anything.
 */
@HiltViewModel
class HistoryViewModel @Inject constructor(
    private val getHistoryUseCase: GetInvestmentsUseCase,
    private val getInvestmentCountUseCase: GetInvestmentCountUseCase,
    private val getInvestmentWalletTotalUseCase: GetInvestmentWalletTotalUseCase,
    val userUtil: UserUtil,
) : BaseViewModel<HistoryModel, UiState<HistoryModel>, HistoryUiAction>(
    initialState = StickyState.Success(HistoryModel(isLoggedIn = userUtil.isLoggedIn())),
) {

    init {
        // These three dispatches run only if a user is logged in when the view model is created.
        // The flow subscription below can then dispatch OnRefresh, which loads history and the
        // count again.
        if (userUtil.isLoggedIn()) {
            dispatch(HistoryUiAction.GetHistory)
            dispatch(HistoryUiAction.GetInvestmentCount)
            dispatch(HistoryUiAction.LoadInvestmentTotal)
        }

        // The subscription lives as long as viewModelScope and reads only the isLoggedIn field of
        // each user info emission.
        userUtil.userInfoStateFlow
            .map { it.isLoggedIn }
            .onEach { isLoggedIn ->
                if (isLoggedIn) {
                    // Keeps the existing model, with its filters, list and totals, and only sets
                    // the flag. It falls back to a fresh HistoryModel when no model is held.
                    val current = (currentState().uiModel ?: HistoryModel())
                        .copy(isLoggedIn = isLoggedIn)
                    // The flag is emitted before OnRefresh is dispatched, so the loaders'
                    // isLoggedIn guard already reads true when they run.
                    emitState(StickyState.Success(current))
                    dispatch(HistoryUiAction.OnRefresh)
                } else {
                    // On logout the whole model is replaced by a new one carrying only isLoggedIn
                    // = false. This drops filters, list, totals and open sheets, and it makes
                    // later loads return early.
                    emitState(
                        StickyState.Success(
                            HistoryModel(isLoggedIn = false)
                        )
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Each sheet toggle and filter edit reads the latest model and does nothing if none is held.
     * Filter changes emit the new model before calling loadHistory(true), because the loader reads
     * its filters back from the current state.
     */
    override fun onAction(action: HistoryUiAction) {
        when (action) {

            is HistoryUiAction.Back -> {
                emitState(LooseState.PopUp(false))
            }

            is HistoryUiAction.NavigateToLoginOrRegister -> {
                emitState(LooseState.Navigation(NavRoutes.AuthenticationNav.Mobile))
            }

            is HistoryUiAction.NavigateToCoinsList -> {
                emitState(LooseState.Navigation(route = NavRoutes.DualInvestment.ConisListTab))
            }

            is HistoryUiAction.NavigateToDetails -> {
                emitState(
                    LooseState.Navigation(
                        route = NavRoutes.DualInvestment.InvestmentHistoryDetails(action.id)
                    )
                )

            }

            is HistoryUiAction.GetHistory -> {
                loadHistory(false)
            }

            is HistoryUiAction.GetInvestmentCount -> {
                loadInvestmentCount()
            }

            is HistoryUiAction.OnRefresh -> {
                // Reloads history from page 1 and the investment count. The wallet total is not
                // reloaded here.
                loadHistory(true)
                loadInvestmentCount()
            }

            // The wallet is a top-level route of the main controller, not of the dual investment's own.
            is HistoryUiAction.NavigateToWallet -> {
                emitState(
                    LooseState.NavigateToTopLevel(
                        topLevelDestination = TopLevelDestination.Wallet(
                            initialTab = WalletType.Investment
                        ), isWithPopBackStack = true, isMain = true
                    )
                )
            }

            is HistoryUiAction.ShowFAQBottomSheet -> {
                currentState().uiModel?.let { current ->
                    emitState(StickyState.Success(current.copy(showFAQSheet = true)))
                }
            }

            is HistoryUiAction.DismissFAQBottomSheet -> {
                currentState().uiModel?.let { current ->
                    emitState(StickyState.Success(current.copy(showFAQSheet = false)))
                }
            }

            is HistoryUiAction.ShowVideoBottomSheet -> {
                currentState().uiModel?.let { current ->
                    emitState(StickyState.Success(current.copy(showVideoSheet = true)))
                }
            }

            is HistoryUiAction.DismissVideoBottomSheet -> {
                currentState().uiModel?.let { current ->
                    emitState(StickyState.Success(current.copy(showVideoSheet = false)))
                }
            }

            is HistoryUiAction.ShowSupportBottomSheet -> {
                currentState().uiModel?.let { current ->
                    emitState(StickyState.Success(current.copy(showSupportSheet = true)))
                }
            }

            is HistoryUiAction.DismissSupportBottomSheet -> {
                currentState().uiModel?.let { current ->
                    emitState(StickyState.Success(current.copy(showSupportSheet = false)))
                }
            }

            is HistoryUiAction.NavigateToTickets -> {

                // Tickets need an account, so a logged-out user is sent to the mobile login route
                // instead, and the return ends onAction at that point.
                if (userUtil.isLoggedIn().not()) {
                    emitState(LooseState.Navigation(route = NavRoutes.AuthenticationNav.Mobile))
                    return
                }

                emitState(LooseState.Navigation(route = NavRoutes.Profile.TicketNavigationRoute))

            }

            is HistoryUiAction.NavigateToOnlineChat -> {
                emitState(LooseState.Navigation(route = NavRoutes.SupportChat))
            }

            is HistoryUiAction.LoadInvestmentTotal -> {
                loadInvestmentTotal()
            }

            is HistoryUiAction.ShowFilterSheet -> {
                currentState().uiModel?.let { current ->
                    emitState(StickyState.Success(current.copy(showFilterSheet = true)))
                }
            }

            is HistoryUiAction.DismissFilterSheet -> {
                currentState().uiModel?.let { current ->
                    emitState(StickyState.Success(current.copy(showFilterSheet = false)))
                }
            }

            is HistoryUiAction.OnDeclineAllFilters -> {
                // Clears all four filters but leaves every sheet flag as it is. The reload then
                // fetches page 1 with no coin, date, contract type or status.
                currentState().uiModel?.let { current ->
                    emitState(
                        StickyState.Success(
                            current.copy(
                                selectedCoin = null,
                                selectedDate = null,
                                selectedContractType = null,
                                selectedStatus = null,
                            )
                        )
                    )
                    loadHistory(true)
                }
            }

            is HistoryUiAction.ApplyFilters -> {
                // Sets only contract type and status and closes the filter sheet in the same
                // emission. Coin and date are set through their own picker actions and keep their
                // values here.
                currentState().uiModel?.let { current ->
                    emitState(
                        StickyState.Success(
                            current.copy(
                                selectedContractType = action.contractType,
                                selectedStatus = action.status,
                                showFilterSheet = false
                            )
                        )
                    )
                    // Filters already applied; simply reload history
                    loadHistory(true)
                }
            }

            is HistoryUiAction.ShowCoinPickerSheet -> {
                currentState().uiModel?.let { current ->
                    emitState(StickyState.Success(current.copy(showCoinPickerSheet = true)))
                }
            }

            is HistoryUiAction.DismissCoinPickerSheet -> {
                currentState().uiModel?.let { current ->
                    emitState(StickyState.Success(current.copy(showCoinPickerSheet = false)))
                }
            }

            is HistoryUiAction.OnCoinSelected -> {
                // The coin picker's visibility flag is left unchanged here; only
                // DismissCoinPickerSheet clears it. The same holds for OnDateSelected and the date
                // picker.
                currentState().uiModel?.let { current ->
                    emitState(StickyState.Success(current.copy(selectedCoin = action.coin)))
                    loadHistory(true)
                }
            }

            is HistoryUiAction.ShowDatePickerSheet -> {
                currentState().uiModel?.let { current ->
                    emitState(StickyState.Success(current.copy(showDatePickerSheet = true)))
                }
            }

            is HistoryUiAction.DismissDatePickerSheet -> {
                currentState().uiModel?.let { current ->
                    emitState(StickyState.Success(current.copy(showDatePickerSheet = false)))
                }
            }

            is HistoryUiAction.OnDateSelected -> {
                currentState().uiModel?.let { current ->
                    emitState(StickyState.Success(current.copy(selectedDate = action.range)))
                    loadHistory(true)
                }
            }
        }
    }


    /**
     * Loads one page of history. On a refresh the list is replaced by an empty SnapshotStateList
     * and the key is reset to 1; otherwise the held list is kept and the stored nextKey is
     * requested. The loading state is emitted first, then the use case runs through load, and its
     * results are appended to the list while the key advances by one.
     */
    private fun loadHistory(
        isRefresh: Boolean,
    ) {
        // Only an explicit false stops the load; when no model is held the check passes.
        if (currentState().uiModel?.isLoggedIn == false) return

        val currentPagingState = currentState().uiModel?.historyListPagingState
        // A missing paging state falls back to a default PagingState. While the request runs,
        // isEmpty is true and endReached is false. Example: a refresh when nextKey is 4 emits an
        // empty list with nextKey 1.
        val modelAfterLoading = currentState().uiModel?.copy(
            historyListPagingState = currentPagingState?.copy(
                isLoading = true,
                items = if (isRefresh) SnapshotStateList() else currentPagingState.items,
                isEmpty = true,
                endReached = false,
                nextKey = if (isRefresh) 1 else currentPagingState.nextKey
            ) ?: PagingState()
        )
        // The loading state is emitted before the request, so on a refresh the emitted list is
        // already empty while the request runs.
        emitState(StickyState.Success(modelAfterLoading))

        // Read back after the emit, so a refresh sees 1 here and a next-page load sees the stored
        // key, for example 3 after two pages have loaded.
        val nextKey =
            currentState().uiModel?.historyListPagingState?.nextKey ?: 1
        // The range runs from the start of its first day to the end of its last, in epoch form. An
        // empty date range passes null through the parse chain.
        load(
            useCase = getHistoryUseCase.invoke(
                pageSize = if (isRefresh) 1 else nextKey,
                coinType = currentState().uiModel?.selectedCoin?.id,
                status = currentState().uiModel?.selectedStatus?.code,
                productType = currentState().uiModel?.selectedContractType?.id,
                startTime = getStartOfDayEpoch(parsePersianDate(currentState().uiModel?.selectedDate?.startDate)),
                endTime = getEndOfDayEpoch(parsePersianDate(currentState().uiModel?.selectedDate?.endDate)),
            ),
            action = if (isRefresh) HistoryUiAction.OnRefresh else HistoryUiAction.GetHistory,
            showLoading = false,
            onError = {
                currentState().uiModel?.let { current ->
                    emitState(
                        StickyState.Success(
                            current.copy(
                                historyListPagingState = current.historyListPagingState.copy(
                                    isLoading = false,
                                    isError = true,
                                    isEmpty = isRefresh,
                                )
                            )
                        )
                    )
                }
            },
            onSuccess = { success ->
                val result = (success.data as? Pagination<DetailedInvestment>)?.results.orEmpty()
                currentState().uiModel?.let { current ->
                    // A refresh starts again from the first page with the list cleared while loading
                    // Mended: a refresh took the list current at its answer, which a page load
                    // begun before it (the start's GetHistory) had filled with page 1 already, so
                    // page 1 was added twice (repeated keys); it takes the list it emitted.
                    val items = currentPagingState?.items?.takeUnless { isRefresh }
                        ?: modelAfterLoading?.historyListPagingState?.items ?: current.historyListPagingState.items
                    // items is a list object that was already emitted: the one emitted while
                    // loading on a refresh, or the one held before the call on a next-page load.
                    // addAll therefore changes that list in place before the copy below is
                    // emitted.
                    items.addAll(result)
                    // isEmpty is judged on the combined list, and endReached becomes true once a
                    // page comes back empty. nextKey is the page just asked for plus one: a
                    // refresh yields 2, and a load that asked for page 3 yields 4.
                    emitState(
                        StickyState.Success(
                            current.copy(
                                historyListPagingState = current.historyListPagingState.copy(
                                    isLoading = false,
                                    items = items,
                                    isEmpty = items.isEmpty(),
                                    endReached = result.isEmpty(),
                                    nextKey = (if (isRefresh) 1 else nextKey) + 1,
                                )
                            )
                        )
                    )
                }
            }
        )
    }

    /**
     * Fetches the investment wallet total. A reply of any other type stores null. No onError is
     * passed, so a failure leaves the held total unchanged.
     */
    private fun loadInvestmentTotal() {
        if (currentState().uiModel?.isLoggedIn == false) return

        load(
            useCase = getInvestmentWalletTotalUseCase(),
            action = HistoryUiAction.LoadInvestmentTotal,
            showLoading = false,
            onSuccess = { result ->
                currentState().uiModel?.let { current ->
                    emitState(StickyState.Success(current.copy(investmentWalletTotal = result.data as? InvestmentWalletTotal)))
                }
            },
        )
    }

    /**
     * Stores both counts from one InvestmentCount reply. If the data is not an InvestmentCount,
     * both fields become null. It has the same login guard as the other loaders and passes no
     * onError.
     */
    private fun loadInvestmentCount() {
        if (currentState().uiModel?.isLoggedIn == false) return

        load(
            useCase = getInvestmentCountUseCase.invoke(),
            action = HistoryUiAction.GetInvestmentCount,
            showLoading = false,
            onSuccess = { result ->
                val count = result.data as? InvestmentCount
                currentState().uiModel?.let { current ->
                    emitState(StickyState.Success(current.copy(totalInvestmentsCount = count?.investmentsCount, activeInvestmentsCount = count?.activeInvestmentsCount)))
                }
            },
        )
    }
}
