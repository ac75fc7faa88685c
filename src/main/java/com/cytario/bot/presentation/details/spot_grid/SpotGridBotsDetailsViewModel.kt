/*
 * Drives the details screen of one spot grid bot, taken from the navigation route, as a reducer:
 * each UI action goes through reduceState, which either edits the current ui model or starts a
 * use-case flow whose results feed back into the model. Loading runs as a chain of actions:
 * LoadSpotGridDetails fetches the bot and then dispatches LoadMore, which pages the orders list of
 * the selected tab. OnRefresh wipes the model before starting that chain again. The two tabs, open
 * orders and orders history, each keep their own filter and paging state in the model, so filter,
 * date and tab changes reset or read the selected tab's state. Sheets and the finish dialog are
 * plain values in the model that show and dismiss actions switch.
 */
package com.cytario.bot.presentation.details.spot_grid

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.cytario.bot.presentation.main.BotsOrdersFilter
import com.cytario.core.navigation.NavRoutes
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.util.ext.parsePersianDate
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.bot.domain.entity.botHistory.BotTabType
import com.cytario.services.bot.domain.entity.botHistory.BotTabType.Companion.toTabCode
import com.cytario.services.bot.domain.entity.botHistory.BotTradeHistoryItem
import com.cytario.services.bot.domain.entity.bots.spot_grid.SpotGridBot
import com.cytario.services.bot.domain.usecase.botHistory.GetBotOrdersUseCase
import com.cytario.services.bot.domain.usecase.spot_grid.DeactivateSpotGridBotUseCase
import com.cytario.services.bot.domain.usecase.spot_grid.GetSpotGridBotDetailsUseCase
import com.dokar.sheets.BottomSheetValue
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import ir.myter.bit24.R
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The initial Loading state holds a default SpotGridBotsDetailsUiModel, the same empty model that
 * OnRefresh puts back later.
 */
@HiltViewModel
class SpotGridBotsDetailsViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val getSpotGridBotDetailsUseCase: GetSpotGridBotDetailsUseCase,
    private val deactivateSpotGridBotUseCase: DeactivateSpotGridBotUseCase,
    private val getBotsOrdersUseCase: GetBotOrdersUseCase,
    private val savedStateHandle: SavedStateHandle
) :
    BaseViewModel<SpotGridBotsDetailsUiModel, UiState<SpotGridBotsDetailsUiModel>, SpotGridBotsDetailsUiAction>(
        initialState = StickyState.Loading(SpotGridBotsDetailsUiModel())
    ) {

    /**
     * Read once from the typed navigation route; every request, the copied text and the finish
     * dialog use this value, so the view model serves a single bot for its whole life.
     */
    private val botIdentifier: String =
        savedStateHandle.toRoute<NavRoutes.Bots.SpotGridBotsDetailsNav>().botIdentifier

    init {
        // Runs at creation, so the details, and through them an orders page, start loading before
        // the screen sends any action.
        dispatch(SpotGridBotsDetailsUiAction.LoadSpotGridDetails)
    }

    /**
     * Cases that dispatch LoadMore, OnRefresh or LoadSpotGridDetails come back into this method,
     * so one user action can run several cases in turn.
     */
    override fun reduceState(action: SpotGridBotsDetailsUiAction) {
        when (action) {
            SpotGridBotsDetailsUiAction.Back -> setState(LooseState.PopUp(false))

            is SpotGridBotsDetailsUiAction.ShowFinishBotDialog -> setState(
                StickyState.Success(
                    uiState.value.uiModel?.copy(finishBotDialogData = FinishBotDialogData(action.botName, botIdentifier))
                )
            )

            // Clears only the dialog data; as with ShowFinishBotDialog, a null model makes the
            // copy null and Success is set without a model.
            SpotGridBotsDetailsUiAction.DismissFinishBotDialog -> setState(
                StickyState.Success(
                    uiState.value.uiModel?.copy(finishBotDialogData = null)
                )
            )

            is SpotGridBotsDetailsUiAction.FinishBot -> {
                // The dialog is cleared before the request starts, so it closes whether or not
                // deactivation succeeds.
                setState(StickyState.Success(uiState.value.uiModel?.copy(finishBotDialogData = null)))
                // Runs without the shared loading indicator; only on success does it show the
                // message and dispatch OnRefresh, which resets the model and loads the bot again.
                collectFlow(
                    deactivateSpotGridBotUseCase(botIdentifier),
                    action = action,
                    showLoading = false,
                    onSuccess = {
                        setState(LooseState.ShowMessage(message = context.getString(R.string.bots_deactivated_successfully)))
                        dispatch(SpotGridBotsDetailsUiAction.OnRefresh)
                    }
                )
            }

            // Expands the sheet through a new Success state; nothing happens when there is no
            // model, which holds for every Show action below.
            SpotGridBotsDetailsUiAction.ShowEditAdvanceSettingsSheet -> {
                uiState.value.uiModel?.let { currentModel ->
                    val model = currentModel.copy(editAdvancedSettingsSheetState = BottomSheetValue.Expanded)
                    setState(StickyState.Success(model))
                }
            }

            is SpotGridBotsDetailsUiAction.DismissEditAdvanceSettingsSheet -> {
                uiState.value.uiModel?.let { currentModel ->
                    viewModelScope.launch {
                        // The sheet is collapsed before any reload, and needRefresh alone decides
                        // whether the details are fetched again.
                        val model = currentModel.copy(editAdvancedSettingsSheetState = BottomSheetValue.Collapsed)
                        updateModel(model)
                        if (action.needRefresh) dispatch(SpotGridBotsDetailsUiAction.LoadSpotGridDetails)
                    }
                }
            }

            is SpotGridBotsDetailsUiAction.DismissOrdersFilterSettingsSheet -> uiState.value.uiModel?.let { currentModel ->
                updateModel(
                    currentModel.copy(orderFilterSheetState = BottomSheetValue.Collapsed)
                )
            }

            // Dismiss actions go through updateModel instead of a new Success state, and each
            // leaves things as they are when the model is null.
            SpotGridBotsDetailsUiAction.DismissSpotOrderDetailsSettingsSheet -> uiState.value.uiModel?.let { currentModel ->
                updateModel(
                    currentModel.copy(spotOrderDetailsSheetState = BottomSheetValue.Collapsed)
                )
            }

            // The result data is cast to SpotGridBot without a check; only the bot field changes,
            // so filters, paging and sheets survive a reload, and LoadMore then continues from the
            // selected tab's current paging state.
            SpotGridBotsDetailsUiAction.LoadSpotGridDetails -> collectFlow(
                getSpotGridBotDetailsUseCase(botIdentifier),
                action = action,
            ) { result ->
                updateUiModel { it.copy(bot = result.data as SpotGridBot) }
                // The first page of the selected orders list follows the details.
                dispatch(SpotGridBotsDetailsUiAction.LoadMore)
            }


            is SpotGridBotsDetailsUiAction.CopyBotIdentifier -> {
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The bot identifier is used as both the clip label and its text.
                val clip = ClipData.newPlainText(botIdentifier, botIdentifier)
                clipboard.setPrimaryClip(clip)
                // ShowMessage gets false as its first argument here, unlike the deactivation
                // message, which leaves it at its default.
                setState(
                    LooseState.ShowMessage(
                        false,
                        message = context.getString(R.string.bot_identifier_copied)
                    )
                )
            }

            // Resets the selected tab's filter to a default BotsOrdersFilter and its paging to a
            // new PagingState, then reloads; the other tab keeps its filter and rows.
            SpotGridBotsDetailsUiAction.OnCancelFilters -> {
                uiState.value.uiModel?.let { currentUiModel ->
                    viewModelScope.launch {
                        // The tab is read again from the current state inside the coroutine, while
                        // the copy is built from currentUiModel captured before it.
                        when (uiState.value.uiModel?.selectedOrdersListType) {
                            BotTabType.OpenOrders -> {
                                val inProgressOrdersFilter = BotsOrdersFilter()
                                val updatedModel = currentUiModel.copy(
                                    inProgressOrdersFilter = inProgressOrdersFilter,
                                    inProgressOrdersPagingState = PagingState()
                                )
                                setState(StickyState.Success(updatedModel))
                            }

                            BotTabType.OrdersHistory -> {
                                val transactionsOrdersFilter = BotsOrdersFilter()
                                val updatedModel = currentUiModel.copy(
                                    transactionsOrdersFilter = transactionsOrdersFilter,
                                    transactionOrdersPagingState = PagingState()
                                )
                                setState(StickyState.Success(updatedModel))
                            }

                            // With no model or no tab the coroutine returns before LoadMore, so
                            // nothing is requested.
                            null -> return@launch
                        }
                        dispatch(SpotGridBotsDetailsUiAction.LoadMore)
                    }
                }
            }

            // Loads the next page of the selected tab only, and does nothing when there is no
            // model.
            SpotGridBotsDetailsUiAction.LoadMore -> uiState.value.uiModel?.let { currentModel ->
                val listType = currentModel.selectedOrdersListType
                // This snapshot of the tab's paging state feeds the request, the error state and
                // the merge below, so the loading flag set before the request does not change what
                // they see.
                val pagingState = currentModel.ordersPagingState
                val botOrdersListTypeCode = listType.toTabCode()

                // The date range always comes from the orders history filter, whichever tab is
                // selected.
                val dateSelector = uiState.value.uiModel?.transactionsOrdersFilter?.selectedDate

                // Dates become Unix seconds by integer division of milliseconds, so
                // 1,700,000,000,999 ms gives 1,700,000,000; when parsePersianDate returns null,
                // the bound stays null.
                val startDate = parsePersianDate(dateSelector?.startDate)?.let { primeCalendar ->
                    primeCalendar.timeInMillis.div(1000)
                }

                val endDate = parsePersianDate(dateSelector?.endDate)?.let { primeCalendar ->
                    primeCalendar.timeInMillis.div(1000)
                }

                val filterModel = currentModel.ordersFilter

                // Open orders are requested without a date range
                updateUiModel { it.copyForTab(pagingState.copy(isLoading = true, isError = false), listType, it.openOrdersCount) }
                // nextKey is passed as pageSize and is the page asked for. On error the tab keeps
                // its old rows and key, with isLoading false and isError true, so the next
                // LoadMore asks for the same page again.
                collectFlow(
                    getBotsOrdersUseCase(
                        botId = botIdentifier,
                        listType = botOrdersListTypeCode,
                        pageSize = pagingState.nextKey,
                        selectedSide = filterModel.selectedSide,
                        selectedStatus = filterModel.selectedStatus,
                        startTime = if (listType is BotTabType.OpenOrders) null else startDate,
                        endTime = if (listType is BotTabType.OpenOrders) null else endDate
                    ),
                    showLoading = false,
                    onError = { updateUiModel { it.copyForTab(pagingState.copy(isLoading = false, isError = true), listType, it.openOrdersCount) } },
                ) { result ->
                    @Suppress("UNCHECKED_CAST")
                    val page = result.data as Pagination<BotTradeHistoryItem>
                    // A page adds to the rows already shown; the first page starts them over.
                    val items = SnapshotStateList<BotTradeHistoryItem>().apply {
                        // Key 1 is the first page, so earlier rows are dropped; any other key
                        // appends to the rows captured before the request. A null results list
                        // adds nothing.
                        if (pagingState.nextKey != 1) addAll(pagingState.items)
                        addAll(page.results.orEmpty())
                    }
                    // With key 2 and lastPage "3", endReached is false and nextKey becomes 3;
                    // loading key 3 then sets it true. If lastPage is not a number, the fallback
                    // equals the key and the list counts as ended. isEmpty is true only when no
                    // rows remain after the merge.
                    val nextState = PagingState(
                        items = items,
                        isEmpty = items.isEmpty(),
                        endReached = pagingState.nextKey >= (page.lastPage.toIntOrNull() ?: pagingState.nextKey),
                        nextKey = pagingState.nextKey + 1,
                    )
                    // Only an open orders page updates openOrdersCount, from its totalData; a
                    // history page passes the current count through.
                    updateUiModel { it.copyForTab(nextState, listType, if (listType is BotTabType.OpenOrders) page.totalData else it.openOrdersCount) }
                }
            }


            is SpotGridBotsDetailsUiAction.OnListTypeClicked -> {
                viewModelScope.launch {
                    uiState.value.uiModel?.let { currentUiModel ->
                        val updatedModel = currentUiModel.copy(selectedOrdersListType = action.listType)
                        setState(StickyState.Success(updatedModel))
                        if (updatedModel.ordersPagingState.endReached.not()) {
                            dispatch(SpotGridBotsDetailsUiAction.LoadMore)
                        }
                    }
                }
            }

            SpotGridBotsDetailsUiAction.OnRefresh -> {
                // The whole model is replaced by a default one, dropping the bot, both filters,
                // both paging states and any open sheet or dialog, so the reload starts from empty
                // lists.
                setState(StickyState.Success(SpotGridBotsDetailsUiModel()))
                dispatch(SpotGridBotsDetailsUiAction.LoadSpotGridDetails)
            }

            is SpotGridBotsDetailsUiAction.SetOrdersFilter -> {
                // Side and status go into the selected tab's filter only, keeping its date, and
                // that tab's paging is cleared so LoadMore fetches with the new filter from a
                // fresh PagingState.
                uiState.value.uiModel?.let { currentUiModel ->
                    viewModelScope.launch {
                        when (uiState.value.uiModel?.selectedOrdersListType) {
                            BotTabType.OpenOrders -> {
                                val updatedFilter = currentUiModel.inProgressOrdersFilter.copy(
                                    selectedSide = action.side,
                                    selectedStatus = action.status
                                )
                                val updatedModel = currentUiModel.copy(
                                    inProgressOrdersFilter = updatedFilter,
                                    inProgressOrdersPagingState = PagingState()
                                )
                                setState(StickyState.Success(updatedModel))
                            }

                            BotTabType.OrdersHistory -> {
                                val updatedFilter = currentUiModel.transactionsOrdersFilter.copy(
                                    selectedSide = action.side,
                                    selectedStatus = action.status
                                )
                                val updatedModel = currentUiModel.copy(
                                    transactionsOrdersFilter = updatedFilter,
                                    transactionOrdersPagingState = PagingState()
                                )
                                setState(StickyState.Success(updatedModel))
                            }

                            null -> return@launch
                        }
                        dispatch(SpotGridBotsDetailsUiAction.LoadMore)
                    }
                }
            }

            is SpotGridBotsDetailsUiAction.OnOrderDetailClicked -> {
                // Stores the order without opening a sheet, which
                // ShowSpotOrderDetailsSettingsSheet does on its own; a null model gives Success
                // with no model.
                val updatedModel = uiState.value.uiModel?.copy(selectedOrderToShowDetails = action.order)
                setState(StickyState.Success(updatedModel))
            }

            SpotGridBotsDetailsUiAction.ShowDateSelectorSettingsSheet -> {
                uiState.value.uiModel?.let { currentModel ->
                    val model = currentModel.copy(dateSelectorSheetState = BottomSheetValue.Expanded)
                    setState(StickyState.Success(model))
                }
            }

            SpotGridBotsDetailsUiAction.DismissDateSelectorSettingsSheet -> {
                uiState.value.uiModel?.let { currentModel ->
                    val model = currentModel.copy(dateSelectorSheetState = BottomSheetValue.Collapsed)
                    updateModel(model)
                }
            }

            is SpotGridBotsDetailsUiAction.OnDateSelected -> {
                uiState.value.uiModel?.let { currentModel ->
                    viewModelScope.launch {
                        // The date is always written to the orders history filter, and only that
                        // tab's paging is reset, while LoadMore loads whichever tab is selected;
                        // open orders requests leave out the date range in any case.
                        val updatedFilter = currentModel.transactionsOrdersFilter.copy(
                            selectedDate = action.date
                        )
                        val updatedModel = currentModel.copy(
                            transactionsOrdersFilter = updatedFilter,
                            transactionOrdersPagingState = PagingState()
                        )
                        setState(StickyState.Success(updatedModel))
                        dispatch(SpotGridBotsDetailsUiAction.LoadMore)
                    }
                }
            }

            SpotGridBotsDetailsUiAction.ShowOrdersFilterSettingsSheet -> {
                uiState.value.uiModel?.let { currentModel ->
                    val model = currentModel.copy(orderFilterSheetState = BottomSheetValue.Expanded)
                    setState(StickyState.Success(model))
                }
            }

            SpotGridBotsDetailsUiAction.ShowSpotOrderDetailsSettingsSheet -> {
                uiState.value.uiModel?.let { currentModel ->
                    val model = currentModel.copy(spotOrderDetailsSheetState = BottomSheetValue.Expanded)
                    setState(StickyState.Success(model))
                }
            }
        }
    }
}
