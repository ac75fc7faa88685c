/*
 * Drives the details screen of one smart rebalance bot: it reads the bot id from the navigation
 * route, loads the bot, then pages through its orders in two tabs, open orders and order history,
 * each with its own paging state and filter. Every user intent arrives as an action through
 * dispatch and is handled in reduceState, which copies the current UI model and emits it again as
 * a sticky success state. One-off effects such as messages and leaving the screen go out as loose
 * states. Loading the bot always ends by requesting a page of orders, and filter, date and refresh
 * changes first reset the affected paging state before that request.
 */
package com.cytario.bot.presentation.details.smart_rebalance

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute

import com.cytario.bot.presentation.main.BotsOrdersFilter
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.model.PagingState
import com.cytario.bot.presentation.list.model.appendPage
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.services.bot.domain.entity.botHistory.BotTabType.Companion.toTabCode
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.SmartRebalanceBot
import com.cytario.core.ui.util.ext.parsePersianDate
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.bot.domain.entity.botHistory.BotTabType
import com.cytario.services.bot.domain.usecase.botHistory.GetBotOrdersUseCase
import com.cytario.services.bot.domain.usecase.smart_rebalance.DeactivateSmartRebalanceBotUseCase
import com.cytario.services.bot.domain.usecase.smart_rebalance.GetSmartRebalanceBotDetailsUseCase
import com.dokar.sheets.BottomSheetValue

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import ir.myter.bit24.R

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * Starts from a success state holding an empty model, so branches have a model to copy before any
 * data arrives; the three use cases load the bot, deactivate it and page its orders, and the
 * application context serves the clipboard and message strings.
 */
@HiltViewModel
class SmartRebalanceBotsDetailsViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val getSmartRebalanceDetailsUseCase: GetSmartRebalanceBotDetailsUseCase,
    private val deactivateSmartRebalanceBotUseCase: DeactivateSmartRebalanceBotUseCase,
    private val getBotsOrdersUseCase: GetBotOrdersUseCase,
    savedStateHandle: SavedStateHandle
) : BaseViewModel<
        SmartRebalanceBotsDetailsUiModel,
        UiState<SmartRebalanceBotsDetailsUiModel>,
        SmartRebalanceBotsDetailsUiAction>(StickyState.Success(SmartRebalanceBotsDetailsUiModel())) {

    /**
     * Read once from the typed navigation route; every request and the copied identifier use this
     * value, and OnRefresh does not change it.
     */
    private val botId: String = savedStateHandle.toRoute<NavRoutes.Bots.SmartRebalanceBotsDetailsNav>().botId

    /**
     * Starts the first load as soon as the view model is created, so the screen needs no action of
     * its own to show the bot.
     */
    init {
        dispatch(SmartRebalanceBotsDetailsUiAction.LoadSmartRebalanceDetails)
    }

    /**
     * Many branches do nothing when the current state holds no UI model, while the finish dialog
     * branches and OnOrderDetailClicked then emit a success state with a null model.
     */
    override fun reduceState(action: SmartRebalanceBotsDetailsUiAction) {
        when (action) {
            SmartRebalanceBotsDetailsUiAction.LoadSmartRebalanceDetails -> {
                // Only this request shows the loading indicator; on success the data is cast to
                // SmartRebalanceBot, so another payload type would throw, and the orders page is
                // requested only after the bot is in the model.
                collectFlow(
                    getSmartRebalanceDetailsUseCase(botId),
                    action = action,
                    showLoading = true,
                    onSuccess = { result ->
                        // The bot shown, then the first page of the selected orders list.
                        updateUiModel { it.copy(bot = result.data as SmartRebalanceBot, quoteCoinSymbol = (result.data as SmartRebalanceBot).quoteCoinSymbol) }
                        dispatch(SmartRebalanceBotsDetailsUiAction.LoadMore)
                    }
                )
            }

            SmartRebalanceBotsDetailsUiAction.OnCancelFilters -> {
                currentState.uiModel?.let { currentModel ->
                    viewModelScope.launch {
                        // Only the selected tab's filter and pages are reset and the other tab
                        // keeps its loaded orders; for OrdersHistory, replacing the whole filter
                        // also replaces the selected date with the filter's default.
                        val updatedModel = when (currentState.uiModel?.selectedOrdersListType) {
                            BotTabType.OpenOrders -> currentModel.copy(
                                inProgressOrdersPagingState = PagingState(),
                                inProgressOrdersFilter = BotsOrdersFilter()
                            )

                            BotTabType.OrdersHistory -> currentModel.copy(
                                transactionOrdersPagingState = PagingState(),
                                transactionsOrdersFilter = BotsOrdersFilter()
                            )

                            // Without a selected tab nothing is emitted and no page is loaded.
                            null -> return@launch
                        }
                        // Emitting before dispatching lets LoadMore read the reset paging state
                        // and filter, so the request builds on a fresh PagingState.
                        emitState(StickyState.Success(updatedModel))
                        dispatch(SmartRebalanceBotsDetailsUiAction.LoadMore)
                    }
                }
            }

            SmartRebalanceBotsDetailsUiAction.OnRefresh -> {
                // Replacing the whole model drops the bot, both tabs' pages and filters, the
                // dialog and the sheet states, and the selected tab falls back to the model's
                // default before the reload below.
                emitState(StickyState.Success(SmartRebalanceBotsDetailsUiModel()))
                dispatch(SmartRebalanceBotsDetailsUiAction.LoadSmartRebalanceDetails)
            }

            is SmartRebalanceBotsDetailsUiAction.OnDateSelected -> {
                currentState.uiModel?.let { currentModel ->
                    viewModelScope.launch {
                        // The date is kept only on the history filter and only the history pages
                        // are reset, whichever tab is selected; LoadMore then fetches for the
                        // selected tab, and an open orders request sends no dates.
                        val updatedModel = currentModel.copy(
                            transactionOrdersPagingState = PagingState(),
                            transactionsOrdersFilter = currentModel.transactionsOrdersFilter.copy(selectedDate = action.date)
                        )
                        emitState(StickyState.Success(updatedModel))
                        dispatch(SmartRebalanceBotsDetailsUiAction.LoadMore)
                    }
                }
            }

            is SmartRebalanceBotsDetailsUiAction.CopyBotIdentifier -> {
                // Both the clip label and its text are the bot id, and the confirmation is emitted
                // as a non-error message.
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText(botId, botId)
                clipboard.setPrimaryClip(clip)
                emitState(LooseState.ShowMessage(isError = false, message = context.getString(R.string.bot_identifier_copied)))
            }

            SmartRebalanceBotsDetailsUiAction.Back -> {
                emitState(LooseState.PopUp(false))
            }

            is SmartRebalanceBotsDetailsUiAction.ShowFinishBotDialog -> {
                // The dialog data holds the bot name to show; DismissFinishBotDialog and FinishBot
                // both set it back to null.
                emitState(
                    StickyState.Success(
                        currentState.uiModel?.copy(
                            finishBotDialogData = FinishBotDialogData(action.botName)
                        )
                    )
                )
            }

            SmartRebalanceBotsDetailsUiAction.DismissFinishBotDialog -> {
                emitState(
                    StickyState.Success(
                        currentState.uiModel?.copy(
                            finishBotDialogData = null
                        )
                    )
                )
            }

            is SmartRebalanceBotsDetailsUiAction.FinishBot -> {
                // The dialog is closed before deactivation starts, and no loading indicator is
                // shown for that request.
                emitState(
                    StickyState.Success(
                        currentState.uiModel?.copy(
                            finishBotDialogData = null
                        )
                    )
                )
                collectFlow(
                    deactivateSmartRebalanceBotUseCase(botId),
                    action = action,
                    showLoading = false,
                    onSuccess = {
                        viewModelScope.launch {
                            currentState.uiModel?.copy(finishBotDialogData = null)
                            // After a successful deactivation, and only while a model exists, the
                            // screen is rebuilt through OnRefresh, which reloads the bot and then
                            // the orders.
                            currentState.uiModel?.let {
                                dispatch(SmartRebalanceBotsDetailsUiAction.OnRefresh)
                            }
                        }
                    }
                )
            }

            SmartRebalanceBotsDetailsUiAction.LoadMore -> {
                currentState.uiModel?.let { currentModel ->
                    val pagingState = currentModel.ordersPagingState
                    val listType = currentModel.selectedOrdersListType.toTabCode()
                    // parsePersianDate gives a value whose timeInMillis is divided by 1000 to send
                    // whole seconds, for example 1700000000123 ms becomes 1700000000; a missing
                    // date or a null parse result leaves the bound null.
                    val startDate =
                        parsePersianDate(currentState.uiModel?.transactionsOrdersFilter?.selectedDate?.startDate)?.timeInMillis?.div(
                            1000
                        )
                    val endDate =
                        parsePersianDate(currentState.uiModel?.transactionsOrdersFilter?.selectedDate?.endDate)?.timeInMillis?.div(
                            1000
                        )

                    // The date range is only sent for the order history tab
                    val tab = currentModel.selectedOrdersListType
                    // The tab is captured before the request, so the response is written to the
                    // tab that asked for it even if the user switches tabs meanwhile;
                    // openOrdersCount is carried over unchanged while loading.
                    updateUiModel { it.withOrdersPagingState(pagingState.copy(isLoading = true, isError = false), tab, it.openOrdersCount) }
                    // nextKey is passed as pageSize, side and status come from
                    // selectedOrdersFilter, and both dates are dropped for the open orders tab. On
                    // error the snapshot gets isLoading false and isError true, keeping pages
                    // already loaded. On success appendPage adds the page under nextKey to the
                    // snapshot, and the Pagination totalData replaces openOrdersCount only when
                    // the open orders tab asked; for history the count is kept.
                    collectFlow(
                        getBotsOrdersUseCase(
                            botId = botId,
                            listType = listType,
                            pageSize = pagingState.nextKey,
                            selectedSide = currentModel.selectedOrdersFilter.selectedSide,
                            selectedStatus = currentModel.selectedOrdersFilter.selectedStatus,
                            startTime = if (currentState.uiModel?.selectedOrdersListType is BotTabType.OpenOrders) null else startDate,
                            endTime = if (currentState.uiModel?.selectedOrdersListType is BotTabType.OpenOrders) null else endDate,
                        ),
                        showLoading = false,
                        onError = { updateUiModel { it.withOrdersPagingState(pagingState.copy(isLoading = false, isError = true), tab, it.openOrdersCount) } },
                        onSuccess = { result ->
                            // The open orders' total is the count shown on their tab.
                            val total = (result.data as Pagination<*>).totalData
                            updateUiModel { it.withOrdersPagingState(pagingState.appendPage(pagingState.nextKey, result.data), tab, if (tab is BotTabType.OpenOrders) total else it.openOrdersCount) }
                        }
                    )
                }
            }

            is SmartRebalanceBotsDetailsUiAction.OnListTypeClicked -> {
                viewModelScope.launch {
                    // updatedModel.ordersPagingState is read after the tab changes; a fetch
                    // happens only when that state is not at its end, so returning to a tab with
                    // pages already loaded but more remaining also requests its next page.
                    val updatedModel = currentState.uiModel?.copy(
                        selectedOrdersListType = action.listType,
                    )

                    updatedModel?.let {
                        emitState(StickyState.Success(updatedModel))
                        if (!updatedModel.ordersPagingState.endReached) {
                            dispatch(SmartRebalanceBotsDetailsUiAction.LoadMore)
                        }
                    }

                }
            }

            is SmartRebalanceBotsDetailsUiAction.SetOrdersFilter -> {
                currentState.uiModel?.let { currentModel ->
                    viewModelScope.launch {
                        // Side and status replace those of the selected tab's filter while its
                        // other fields, such as the history date, are kept by copy, and that tab's
                        // pages are reset so the list reloads under the new filter.
                        val updatedModel = when (currentState.uiModel?.selectedOrdersListType) {
                            BotTabType.OpenOrders -> {
                                val updatedFilter = currentModel.inProgressOrdersFilter.copy(
                                    selectedSide = action.side,
                                    selectedStatus = action.status
                                )
                                currentModel.copy(
                                    inProgressOrdersPagingState = PagingState(),
                                    inProgressOrdersFilter = updatedFilter
                                )
                            }

                            BotTabType.OrdersHistory -> {
                                val updatedFilter = currentModel.transactionsOrdersFilter.copy(
                                    selectedSide = action.side,
                                    selectedStatus = action.status
                                )
                                currentModel.copy(
                                    transactionOrdersPagingState = PagingState(),
                                    transactionsOrdersFilter = updatedFilter
                                )
                            }

                            // Without a selected tab the filter is neither stored nor applied.
                            null -> return@launch
                        }
                        emitState(StickyState.Success(updatedModel))
                        dispatch(SmartRebalanceBotsDetailsUiAction.LoadMore)
                    }
                }
            }

            is SmartRebalanceBotsDetailsUiAction.OnOrderDetailClicked -> {
                // Only records which order to show; opening the sheet that shows it is the
                // separate ShowSpotOrderDetailSheet action.
                emitState(StickyState.Success(currentState.uiModel?.copy(selectedOrderToShowDetails = action.order)))
            }

            SmartRebalanceBotsDetailsUiAction.ShowAssetsDetailsBottomSheet -> {
                // Each Show action sets one sheet to Expanded and each Dismiss action sets it back
                // to Collapsed, leaving the other sheets as they are; without a model nothing
                // changes.
                currentState.uiModel?.let { currentModel ->
                    setUiModel(
                        currentModel.copy(
                            sheetsStates = currentModel.sheetsStates.copy(assetsDetailsBottomSheetState = BottomSheetValue.Expanded)
                        )
                    )
                }
            }

            SmartRebalanceBotsDetailsUiAction.ShowDateSelectorSheet -> {
                currentState.uiModel?.let { currentModel ->
                    setUiModel(
                        currentModel.copy(
                            sheetsStates = currentModel.sheetsStates.copy(dateSelectorSheetState = BottomSheetValue.Expanded)
                        )
                    )
                }
            }

            SmartRebalanceBotsDetailsUiAction.ShowEditSheet -> {
                currentState.uiModel?.let { currentModel ->
                    setUiModel(
                        currentModel.copy(
                            sheetsStates = currentModel.sheetsStates.copy(editSheetState = BottomSheetValue.Expanded)
                        )
                    )
                }
            }

            SmartRebalanceBotsDetailsUiAction.ShowFilterSheet -> {
                currentState.uiModel?.let { currentModel ->
                    setUiModel(
                        currentModel.copy(
                            sheetsStates = currentModel.sheetsStates.copy(filterSheetState = BottomSheetValue.Expanded)
                        )
                    )
                }
            }

            SmartRebalanceBotsDetailsUiAction.ShowSpotOrderDetailSheet -> {
                currentState.uiModel?.let { currentModel ->
                    setUiModel(
                        currentModel.copy(
                            sheetsStates = currentModel.sheetsStates.copy(spotOrderDetailSheetState = BottomSheetValue.Expanded)
                        )
                    )
                }
            }

            SmartRebalanceBotsDetailsUiAction.DismissAssetsDetailsBottomSheet -> {
                currentState.uiModel?.let { currentModel ->
                    setUiModel(
                        currentModel.copy(
                            sheetsStates = currentModel.sheetsStates.copy(assetsDetailsBottomSheetState = BottomSheetValue.Collapsed)
                        )
                    )
                }
            }

            SmartRebalanceBotsDetailsUiAction.DismissDateSelectorSheet -> {
                currentState.uiModel?.let { currentModel ->
                    setUiModel(
                        currentModel.copy(
                            sheetsStates = currentModel.sheetsStates.copy(dateSelectorSheetState = BottomSheetValue.Collapsed)
                        )
                    )
                }
            }

            is SmartRebalanceBotsDetailsUiAction.DismissEditSheet -> {
                currentState.uiModel?.let { currentModel ->
                    viewModelScope.launch {
                        // The edit sheet is collapsed whether or not anything changed.
                        setUiModel(
                            currentModel.copy(
                                sheetsStates = currentModel.sheetsStates.copy(editSheetState = BottomSheetValue.Collapsed)
                            )
                        )
                        // After an edit, a success message carrying this action is emitted and the
                        // bot is reloaded; that reload ends in LoadMore without resetting paging,
                        // so it requests the selected tab's next page rather than its first.
                        if (action.needRefresh) {
                            emitState(
                                LooseState.ShowMessage(
                                    isError = false,
                                    message = context.getString(R.string.bots_smart_rebalance_edited_successfully),
                                    action = action
                                )
                            )
                            dispatch(SmartRebalanceBotsDetailsUiAction.LoadSmartRebalanceDetails)
                        }
                    }
                }
            }

            SmartRebalanceBotsDetailsUiAction.DismissFilterSheet -> {
                currentState.uiModel?.let { currentModel ->
                    setUiModel(
                        currentModel.copy(
                            sheetsStates = currentModel.sheetsStates.copy(filterSheetState = BottomSheetValue.Collapsed)
                        )
                    )
                }
            }

            SmartRebalanceBotsDetailsUiAction.DismissSpotOrderDetailSheet -> {
                currentState.uiModel?.let { currentModel ->
                    setUiModel(
                        currentModel.copy(
                            sheetsStates = currentModel.sheetsStates.copy(spotOrderDetailSheetState = BottomSheetValue.Collapsed)
                        )
                    )
                }
            }
        }
    }
}
