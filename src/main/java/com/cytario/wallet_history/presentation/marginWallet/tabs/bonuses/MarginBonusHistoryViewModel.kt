/*
 * Shows a paged list of bonus transactions filtered by coin, date range and type. Filter changes,
 * clearing and Refresh reset the paging state first and then send GetBonusHistory, which builds
 * the request from the current model. launchRequest collects the use case's flow through the base
 * view model and routes loading, failure and each page to onRetry, onFailure and onSuccess, which
 * all update the same paging state. Pages are appended and the key advanced until the response
 * names the requested page as the last.
 */
package com.cytario.wallet_history.presentation.marginWallet.tabs.bonuses

import com.cytario.core.domain.utils.DepositWithdrawUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.presentation.newDatePicker.createLast90DaysRange
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.util.ext.getStartOfDayEpoch
import com.cytario.core.ui.util.ext.getEndOfDayEpoch
import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import kotlinx.coroutines.flow.Flow
import com.cytario.core.ui.util.ext.parsePersianDate
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.pro.assets.domain.entity.margin.BonusTransaction
import com.cytario.services.pro.assets.domain.entity.margin.BonusType
import com.cytario.services.pro.assets.domain.usecase.marginWallet.GetBonusTransactionsUseCase
import com.cytario.wallet_history.presentation.marginWallet.model.BonusHistoryFilterType
import com.dokar.sheets.BottomSheetValue
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Starts as Success with no coin, the last 90 days, all types, a new PagingState and the sheet
 * collapsed.
 */
@HiltViewModel
class MarginBonusHistoryViewModel @Inject constructor(
    private val getBonusTransactionsUseCase: GetBonusTransactionsUseCase,
    depositWithdrawUtil: DepositWithdrawUtil,
) : BaseViewModel<MarginBonusHistoryUiModel, UiState<MarginBonusHistoryUiModel>, MarginBonusHistoryUiAction>(
    StickyState.Success(
        uiModel = MarginBonusHistoryUiModel(
            selectedCoin = null,
            selectedDate = createLast90DaysRange(),
            selectedBonusFilterType = BonusHistoryFilterType.All,
            bonusPagingState = PagingState(),
            selectedBonusToShowDetail = null,
            bonusDetailsSheetState = BottomSheetValue.Collapsed
        )
    )
) {

    init {
        // The first page is requested as soon as the view model is created, with those initial
        // filters.
        sendAction(MarginBonusHistoryUiAction.GetBonusHistory)
    }

    // The state and request helpers the handler below calls, over the current BaseViewModel: a
    // page's rows and whether it is the last go to onSuccess; an error to onFailure.
    private val uiModel get() = currentState().uiModel
    private fun emit(state: UiState<MarginBonusHistoryUiModel>) = emitState(state)
    /**
     * The whole-screen loading indicator is asked for only while the paging state reports its
     * first page. On error, a screen left in StickyState.Loading is put back to Success with the
     * current model. A page is last when the response has no data or its lastPage equals the
     * string form of the key just requested: asking for page 3 and getting lastPage "3" ends
     * paging.
     */
    private fun <T : BaseDomainModel> launchRequest(
        request: Flow<DataResult<T>>,
        action: MarginBonusHistoryUiAction,
        onSuccess: (List<BonusTransaction>, Boolean) -> Unit,
        onRetry: () -> Unit,
        onFailure: (String) -> Unit,
    ) = collectFlow(request, action, showLoading = uiModel?.bonusPagingState?.isFirstPage == true,
        onLoading = onRetry,
        onError = { error -> onFailure(error.message.orEmpty()); if (currentState() is StickyState.Loading) emit(StickyState.Success(uiModel)) },
        onSuccess = { success ->
            @Suppress("UNCHECKED_CAST")
            val page = success.data as Pagination<BonusTransaction>?
            onSuccess(page?.results.orEmpty(), page == null || page.lastPage == uiModel?.bonusPagingState?.nextKey.toString())
        })

    override fun handleAction(action: MarginBonusHistoryUiAction) {
        when (action) {
            is MarginBonusHistoryUiAction.OnDateSelected -> {
                // The paging reset must come before GetBonusHistory, or the request would use the
                // old key and append to rows loaded under the old range; a null range falls back
                // to the last 90 days.
                setUiModel {
                    copy(
                        selectedDate = action.selectedRange ?: createLast90DaysRange(),
                        bonusPagingState = PagingState()
                    )
                }
                sendAction(MarginBonusHistoryUiAction.GetBonusHistory)
            }

            is MarginBonusHistoryUiAction.OnSelectedCoin -> {
                // A null coin leaves the symbol out of the request.
                setUiModel {
                    copy(
                        selectedCoin = action.coin,
                        bonusPagingState = PagingState()
                    )
                }
                sendAction(MarginBonusHistoryUiAction.GetBonusHistory)
            }

            is MarginBonusHistoryUiAction.OnSelectedFilterType -> {
                setUiModel {
                    copy(
                        selectedBonusFilterType = action.filterType,
                        bonusPagingState = PagingState()
                    )
                }
                sendAction(MarginBonusHistoryUiAction.GetBonusHistory)
            }

            is MarginBonusHistoryUiAction.OnDeclineFilters -> {
                // Emits Success directly, so an Empty screen leaves that state before the refetch;
                // coin and date are kept.
                emit(
                    StickyState.Success(
                        uiModel?.copy(
                            selectedBonusFilterType = BonusHistoryFilterType.All,
                            bonusPagingState = PagingState()
                        )
                    )
                )
                sendAction(MarginBonusHistoryUiAction.GetBonusHistory)
            }

            is MarginBonusHistoryUiAction.OnAllDeclineFilters -> {
                // Clears all three filters in one update, so only one request follows.
                emit(
                    StickyState.Success(
                        uiModel?.copy(
                            selectedCoin = null,
                            selectedDate = createLast90DaysRange(),
                            selectedBonusFilterType = BonusHistoryFilterType.All,
                            bonusPagingState = PagingState()
                        )
                    )
                )
                sendAction(MarginBonusHistoryUiAction.GetBonusHistory)
            }

            is MarginBonusHistoryUiAction.GetBonusHistory -> {
                // Does nothing without a model. The request always asks for the page at nextKey,
                // so this branch serves the first load and any later page alike.
                uiModel?.run {
                    // Taken at the start of its day so the first day of the range counts in full.
                    val startDate =
                        getStartOfDayEpoch(parsePersianDate(selectedDate.startDate))
                    // (Mended: the end went through the start of its last day, so the default
                    // range, ending today, never listed today's bonuses.)
                    val endDate =
                        getEndOfDayEpoch(parsePersianDate(selectedDate.endDate))
                    launchRequest(
                        request = getBonusTransactionsUseCase(
                            symbol = selectedCoin?.symbol,
                            startTime = startDate,
                            endTime = endDate,
                            type = when (selectedBonusFilterType) {
                                // All passes a null type, so no type filter is sent; the other
                                // three map one to one onto BonusType.
                                BonusHistoryFilterType.All -> null
                                BonusHistoryFilterType.Charge -> BonusType.Charge
                                BonusHistoryFilterType.Settlement -> BonusType.Settlement
                                BonusHistoryFilterType.DeCharge -> BonusType.DeCharge
                            },
                            page = bonusPagingState.nextKey
                        ),
                        action = action,
                        onSuccess = ::onSuccess,
                        onRetry = ::onRetry,
                        onFailure = ::onFailure
                    )
                }
            }

            MarginBonusHistoryUiAction.OnDepositIRTClicked -> {
                // Leaves the model as it is and only emits a navigation to the deposit screen.
                emit(LooseState.Navigation(NavRoutes.Wallet.DepositScreenRoute(true, null)))
            }

            is MarginBonusHistoryUiAction.OnNetworkSelected -> {}
            is MarginBonusHistoryUiAction.DismissBonusTransactionDetailSheet -> {
                // Only the sheet closes; the chosen transaction stays set until the next
                // ShowBonusTransactionDetailSheet replaces it.
                setUiModel {
                    copy(
                        bonusDetailsSheetState = BottomSheetValue.Collapsed
                    )
                }
            }

            is MarginBonusHistoryUiAction.ShowBonusTransactionDetailSheet -> {
                // Both fields change in one model update, so the sheet opens with this transaction
                // rather than an earlier one.
                setUiModel {
                    copy(
                        selectedBonusToShowDetail = action.bonusTransaction,
                        bonusDetailsSheetState = BottomSheetValue.Expanded
                    )
                }
            }

            MarginBonusHistoryUiAction.Refresh -> {
                // Keeps every filter and reloads from a new paging state.
                setUiModel {
                    copy(
                        bonusPagingState = PagingState()
                    )
                }
                sendAction(MarginBonusHistoryUiAction.GetBonusHistory)
            }
        }
    }

    /**
     * Passed as the loading callback: marks the list loading and clears an earlier error flag.
     */
    private fun onRetry() {
        setUiModel {
            copy(
                bonusPagingState = bonusPagingState.copy(isLoading = true, isError = false)
            )
        }
    }

    /**
     * Rows already loaded stay, and nextKey is left as it was, so the next request asks for the
     * same page again.
     */
    private fun onFailure(failureMessage: String) {
        setUiModel {
            copy(
                bonusPagingState = bonusPagingState.copy(isLoading = false, isError = true)
            )
        }
    }

    /**
     * nextKey moves on only while pages remain: with lastPage "5", a loaded page 2 makes it 3,
     * while page 5 leaves it at 5.
     */
    private fun onSuccess(items: List<BonusTransaction>, isLastPage: Boolean) {
        // (Mended: there was a next page only for some filter types and never after the first
        // page; the last page is now the one the response names. An empty first page shows the
        // empty view.)
        val model = uiModel ?: return
        // Writes into the current paging state's list before the copy below, so rows build up
        // across pages until a filter change or Refresh puts in a new PagingState.
        model.bonusPagingState.items.addAll(items)
        val paging = model.bonusPagingState.copy(
            isLoading = false,
            isError = false,
            endReached = isLastPage,
            nextKey = if (isLastPage) model.bonusPagingState.nextKey else model.bonusPagingState.nextKey + 1
        )
        // Empty is judged on the whole list, not this page, so an empty later page keeps the
        // screen in Success.
        emit(if (paging.items.isEmpty()) StickyState.Empty(model.copy(bonusPagingState = paging)) else StickyState.Success(model.copy(bonusPagingState = paging)))
    }
}
