package com.cytario.wallet_history.presentation.marginWallet.tabs.bonuses

import com.cytario.core.domain.utils.DepositWithdrawUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.presentation.newDatePicker.createLast90DaysRange
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.util.ext.getStartOfDayEpoch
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
 * Each filter change clears the paging state before it requests history, so results for the old
 * filters are never mixed with the new page.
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
            selectedSyteRenType = BonusHistoryFilterType.All,
            bonusPagingState = PagingState(),
            selectedBonusToShowDetail = null,
            bonusDetailsSheetState = BottomSheetValue.Collapsed
        )
    )
) {

    /**
     * Starts with the default filters: no coin, the last 90 days and All.
     */
    init {
        sendAction(MarginBonusHistoryUiAction.GetBonusHistory)
    }

    override fun handleAction(action: MarginBonusHistoryUiAction) {
        when (action) {
            is MarginBonusHistoryUiAction.OnDateSelected -> {
                // The paging state must be reset before GetBonusHistory is sent; otherwise the
                // request would use the old nextKey and add to the old list.
                updateUiModel {
                    copy(
                        selectedDate = action.selectedRange ?: createLast90DaysRange(),
                        bonusPagingState = PagingState()
                    )
                }
                sendAction(MarginBonusHistoryUiAction.GetBonusHistory)
            }

            is MarginBonusHistoryUiAction.OnSelectedCoin -> {
                updateUiModel {
                    copy(
                        selectedCoin = action.coin,
                        bonusPagingState = PagingState()
                    )
                }
                sendAction(MarginBonusHistoryUiAction.GetBonusHistory)
            }

            is MarginBonusHistoryUiAction.OnSelectedFilterType -> {
                updateUiModel {
                    copy(
                        selectedSyteRenType = action.filterType,
                        bonusPagingState = PagingState()
                    )
                }
                sendAction(MarginBonusHistoryUiAction.GetBonusHistory)
            }

            is MarginBonusHistoryUiAction.OnDeclineFilters -> {
                // The state is emitted as Success even if it was a failure before, so the screen
                // leaves an error state when filters are cleared.
                emit(
                    StickyState.Success(
                        uiModel?.copy(
                            selectedSyteRenType = BonusHistoryFilterType.All,
                            bonusPagingState = PagingState()
                        )
                    )
                )
                sendAction(MarginBonusHistoryUiAction.GetBonusHistory)
            }

            is MarginBonusHistoryUiAction.OnAllDeclineFilters -> {
                emit(
                    StickyState.Success(
                        uiModel?.copy(
                            selectedCoin = null,
                            selectedDate = createLast90DaysRange(),
                            selectedSyteRenType = BonusHistoryFilterType.All,
                            bonusPagingState = PagingState()
                        )
                    )
                )
                sendAction(MarginBonusHistoryUiAction.GetBonusHistory)
            }

            is MarginBonusHistoryUiAction.GetBonusHistory -> {
                // Does nothing while there is no ui model, so no request is made without filters.
                uiModel?.run {
                    // The picker's dates are Persian calendar strings; both ends are parsed and
                    // turned into start-of-day epoch values before the request.
                    val startDate =
                        getStartOfDayEpoch(parsePersianDate(selectedDate.startDate))
                    val endDate =
                        getStartOfDayEpoch(parsePersianDate(selectedDate.endDate))
                    launchRequest(
                        request = getBonusTransactionsUseCase.getBonusTransactions(
                            currencyName = selectedCoin?.symbol,
                            startDate = startDate,
                            endDate = endDate,
                            bonusType = when (selectedSyteRenType) {
                                // All sends no bonus type, so the server returns every type.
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
                // Opens the deposit screen; the first route argument is true and the second is
                // null.
                emit(LooseState.Navigation(NavRoutes.Wallet.DepositScreenRoute(true, null)))
            }

            is MarginBonusHistoryUiAction.OnNetworkSelected -> {}
            is MarginBonusHistoryUiAction.DismissBonusTransactionDetailSheet -> {
                // Only collapses the sheet; the selected transaction is kept.
                updateUiModel {
                    copy(
                        bonusDetailsSheetState = BottomSheetValue.Collapsed
                    )
                }
            }

            is MarginBonusHistoryUiAction.ShowBonusTransactionDetailSheet -> {
                updateUiModel {
                    copy(
                        selectedBonusToShowDetail = action.bonusTransaction,
                        bonusDetailsSheetState = BottomSheetValue.Expanded
                    )
                }
            }

            // Same reset as the filters, but the current filters are kept.
            MarginBonusHistoryUiAction.Refresh -> {
                updateUiModel {
                    copy(
                        bonusPagingState = PagingState()
                    )
                }
                sendAction(MarginBonusHistoryUiAction.GetBonusHistory)
            }
        }
    }

    /**
     * These callbacks send their result to the paging state only, so a failed page keeps the items
     * already loaded.
     */
    private fun onRetry() {
        updateUiModel {
            copy(
                bonusPagingState = bonusPagingState.onRetry()
            )
        }
    }

    private fun onFailure(failureMessage: String) {
        updateUiModel {
            copy(
                bonusPagingState = bonusPagingState.onFailure(failureMessage)
            )
        }
    }

    private fun onSuccess(items: List<BonusTransaction>) {
        updateUiModel {
            copy(
                bonusPagingState = bonusPagingState.onSuccess(
                    items = items,
                    hasNext = selectedSyteRenType.name !in listOf(
                        "All",
                        "Settlement"
                    ) && bonusPagingState.nextKey != 1
                )
            )
        }
    }
}
