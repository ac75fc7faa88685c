/*
 * Drives the Martingale bot details screen. It loads one bot by the id in its navigation route,
 * then pages through that bot's orders in two tabs, open orders and order history, each with its
 * own filter and paging state in MartingaleDetailsUiModel. Every event arrives as a
 * MartingaleDetailsUiAction through reduceState, and most branches end by dispatching
 * CallOrdersApi, which reads the selected tab, filter and paging state from the current model and
 * requests the next page. The bot load comes first, from init, refresh, edits and deactivation,
 * and an orders page is requested only when that load succeeds. Filter and date changes replace
 * the affected tab's paging state with a fresh PagingState before requesting, so results start
 * over instead of appending to pages fetched under the old filter.
 */
package com.cytario.bot.presentation.details.martingale

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.cytario.bot.presentation.main.BotsOrdersFilter
import com.cytario.bot.presentation.list.model.appendPage
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.services.bot.domain.entity.botHistory.BotTabType.Companion.toTabCode
import com.cytario.services.bot.domain.entity.bots.martingle.MartingaleBot
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.util.ext.parsePersianDate
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.bot.domain.entity.botHistory.BotTabType
import com.cytario.services.bot.domain.entity.bots.BotEditSuccessType
import com.cytario.services.bot.domain.usecase.botHistory.GetBotOrdersUseCase
import com.cytario.services.bot.domain.usecase.martingale.DeactivateMartingaleBotUseCase
import com.cytario.services.bot.domain.usecase.martingale.GetMartingaleBotUseCase
import com.cytario.util.common.ext.orPlaceholder
import com.dokar.sheets.BottomSheetValue
import dagger.hilt.android.lifecycle.HiltViewModel
import ir.myter.bit24.R
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Starts in a sticky Loading state that holds an empty MartingaleDetailsUiModel as its starting
 * model.
 */
@HiltViewModel
class MartingaleDetailsViewModel @Inject constructor(
    private val getMartingaleBotUseCase: GetMartingaleBotUseCase,
    private val getBotOrdersUseCase: GetBotOrdersUseCase,
    private val deactivateMartingaleBotUseCase: DeactivateMartingaleBotUseCase,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel<
        MartingaleDetailsUiModel,
        UiState<MartingaleDetailsUiModel>,
        MartingaleDetailsUiAction,
        >(StickyState.Loading(MartingaleDetailsUiModel())) {
    /** The screen's sticky state turned to Success with [model]. */
    private fun setSuccessState(model: MartingaleDetailsUiModel?) = setState(StickyState.Success(model))

    /** The screen's sticky state turned to Success with the current model changed by [change]. */
    private fun setSuccessState(change: MartingaleDetailsUiModel.() -> MartingaleDetailsUiModel) =
        setSuccessState(currentState().uiModel?.change())


    /**
     * Read once from the type-safe navigation route stored in the SavedStateHandle.
     * GetMartingaleDetails fetches with this id, while the orders and deactivation calls use the
     * loaded bot's own id.
     */
    private val botId: String =
        savedStateHandle.toRoute<NavRoutes.Bots.MartingaleBotDetailsNav>().botId

    /**
     * Every screen event and internal step passes through this one when. Branches dispatch further
     * actions instead of calling each other, so the chain from GetMartingaleDetails to
     * CallOrdersApi sets the order in which data reaches the screen.
     */
    override fun reduceState(action: MartingaleDetailsUiAction) {
        when (action) {
            /* ---------- Initial Load ---------- */
            MartingaleDetailsUiAction.GetMartingaleDetails -> {
                // The orders request is dispatched only from this request's success, so if the bot
                // fails to load, no orders are requested.
                launchRequest(
                    getMartingaleBotUseCase.getMartingaleBot(botId),
                    action = MartingaleDetailsUiAction.GetMartingaleDetails,
                    onSuccess = { result ->
                        // The bot shown, then the first page of the selected orders list.
                        updateUiModel { it.copy(bot = result.data as MartingaleBot) }
                        dispatch(MartingaleDetailsUiAction.CallOrdersApi)
                    },
                )
            }

            /* ---------- UI Events ---------- */

            MartingaleDetailsUiAction.OnCancelFilters -> {
                // Only the selected tab's filter and paging state go back to defaults, and the
                // other tab keeps both. With no model, nothing happens.
                currentState().uiModel?.let {
                    viewModelScope.launch {
                        // The tab is read again inside the coroutine, while the copies below start
                        // from the model captured before launching.
                        val type = currentState().uiModel?.selectedListType
                        val filter = BotsOrdersFilter()
                        when (type) {
                            BotTabType.OpenOrders -> {
                                setSuccessState(
                                    it.copy(
                                        inProgressOrdersPagingState = PagingState(),
                                        inProgressOrdersFilter = filter
                                    )
                                )
                            }

                            BotTabType.OrdersHistory -> {
                                setSuccessState(
                                    it.copy(
                                        transactionOrdersPagingState = PagingState(),
                                        transactionsOrdersFilter = filter
                                    )
                                )
                            }

                            // If the model is gone by the time the coroutine runs, the launch ends
                            // without a request.
                            null -> return@launch
                        }
                        dispatch(MartingaleDetailsUiAction.CallOrdersApi)
                    }
                }
            }

            is MartingaleDetailsUiAction.OnCopyClicked -> {
                // Shows a one-off message with the text carried by the copy action and no
                // follow-up action.
                setState(
                    LooseState.ShowMessage(
                        message = action.message,
                        action = null
                    )
                )
            }

            is MartingaleDetailsUiAction.OnDateSelected -> {
                // The date range lives only in the history filter, so history paging is reset even
                // while open orders is selected. In that case the CallOrdersApi that follows asks
                // for the open orders tab's next page, and that request carries no dates.
                currentState().uiModel?.let { uiModel ->
                    viewModelScope.launch {
                        val filter =
                            uiModel.transactionsOrdersFilter.copy(
                                selectedDate = action.date
                            )
                        val newUiModel = uiModel.copy(
                            transactionOrdersPagingState = PagingState(),
                            transactionsOrdersFilter = filter
                        )
                        setSuccessState(newUiModel)
                        dispatch(MartingaleDetailsUiAction.CallOrdersApi)
                    }
                }
            }

            MartingaleDetailsUiAction.OnRefresh -> {
                // A brand-new model drops the loaded bot, both filters and both paging states, so
                // the reload starts from the model's defaults.
                setSuccessState(MartingaleDetailsUiModel())
                dispatch(MartingaleDetailsUiAction.GetMartingaleDetails)
            }

            is MartingaleDetailsUiAction.OnListTypeClicked -> {
                viewModelScope.launch {
                    // The chosen tab keeps its own paging state. The request that follows asks for
                    // that tab's next page, or for nothing once its end has been reached.
                    val uiModel = currentState().uiModel ?: return@launch
                    setSuccessState(uiModel.copy(selectedListType = action.listType))
                    dispatch(MartingaleDetailsUiAction.CallOrdersApi)
                }
            }

            MartingaleDetailsUiAction.CallOrdersApi -> {
                // With no model there is no request. This return leaves reduceState itself, not a
                // coroutine.
                val uiModel = currentState().uiModel ?: return
                val listType = uiModel.selectedListType
                val pagingState =
                    uiModel.currentOrdersPagingState
                // Turns the tab value into the listType code passed to the orders use case below.
                val type =
                    listType.toTabCode()
                // Once a tab's paging reports endReached, later requests for that tab do nothing
                // until a filter change, date change or refresh replaces its paging state.
                if (pagingState.endReached) return

                // The history filter's range is turned from milliseconds into Unix seconds:
                // 1,700,000,000,000 ms becomes 1,700,000,000. If parsePersianDate returns null,
                // the bound stays null.
                val startDate =
                    parsePersianDate(currentState().uiModel?.transactionsOrdersFilter?.selectedDate?.startDate)?.timeInMillis?.div(
                        1000
                    )
                val endDate =
                    parsePersianDate(currentState().uiModel?.transactionsOrdersFilter?.selectedDate?.endDate)?.timeInMillis?.div(
                        1000
                    )

                // The captured paging state's nextKey is sent as pageSize, and only the history
                // tab sends the time range. Both callbacks write into the model as it is when they
                // run, but they build the new paging state from the pagingState captured here. A
                // history page leaves openOrdersCount at its earlier value.
                launchRequest(
                    getBotOrdersUseCase(
                        botId = uiModel.bot?.id.orPlaceholder("-"),
                        listType = type,
                        pageSize = pagingState.nextKey,
                        selectedSide = uiModel.orderType,
                        selectedStatus = uiModel.orderStatusType,
                        startTime = if (listType is BotTabType.OpenOrders) null else startDate,
                        endTime = if (listType is BotTabType.OpenOrders) null else endDate
                    ),
                    showLoading = false,
                    onSuccess = {
                        // A page adds to the list shown; the open orders' total is their tab's count.
                        val total = (it.data as Pagination<*>).totalData
                        setSuccessState(currentState().uiModel?.withSelectedTab(pagingState.appendPage(pagingState.nextKey, it.data), listType, if (listType is BotTabType.OpenOrders) total else uiModel.openOrdersCount))
                    },
                    onError = {
                        setSuccessState(currentState().uiModel?.withSelectedTab(pagingState.copy(isLoading = false, isError = true), listType, uiModel.openOrdersCount))
                    }
                )
            }

            MartingaleDetailsUiAction.OnDialogEndMartingaleClicked -> {
                // Without a loaded bot there is no id to deactivate, so confirming does nothing.
                // On success the dialog closes and the bot is reloaded, which is followed by
                // another orders request.
                val bot = currentState().uiModel?.bot ?: return
                launchRequest(
                    deactivateMartingaleBotUseCase.deactivateMartingaleBot(
                        bot.id
                    ),
                    action = action,
                    showLoading = false,
                    onSuccess = {
                        setSuccessState { copy(showEndBotDialog = false) }
                        dispatch(MartingaleDetailsUiAction.GetMartingaleDetails)
                    },
                )
            }

            MartingaleDetailsUiAction.OnEndMartingaleClicked -> {
                // Only opens the confirmation dialog. Deactivation waits for
                // OnDialogEndMartingaleClicked.
                setSuccessState { copy(showEndBotDialog = true) }
            }

            MartingaleDetailsUiAction.OnDismissEndMartingaleDialog -> {
                setSuccessState { copy(showEndBotDialog = false) }
            }

            is MartingaleDetailsUiAction.SetOrdersFilter -> {
                // Side and status go into the selected tab's filter only. That tab's paging is
                // reset so its list restarts from the first page.
                currentState().uiModel?.let { uiModel ->
                    viewModelScope.launch {
                        val type = currentState().uiModel?.selectedListType
                        when (type) {
                            BotTabType.OpenOrders -> {
                                val filter =
                                    uiModel.inProgressOrdersFilter.copy(
                                        selectedSide = action.side,
                                        selectedStatus = action.status
                                    )
                                setSuccessState(
                                    uiModel.copy(
                                        inProgressOrdersPagingState = PagingState(),
                                        inProgressOrdersFilter = filter
                                    )
                                )
                            }

                            BotTabType.OrdersHistory -> {
                                val filter =
                                    uiModel.transactionsOrdersFilter.copy(
                                        selectedSide = action.side,
                                        selectedStatus = action.status
                                    )
                                setSuccessState(
                                    uiModel.copy(
                                        transactionOrdersPagingState = PagingState(),
                                        transactionsOrdersFilter = filter
                                    )
                                )
                            }

                            null -> return@launch
                        }
                        dispatch(MartingaleDetailsUiAction.CallOrdersApi)
                    }
                }
            }

            MartingaleDetailsUiAction.OnDismissSuccessfulBotEditedDialog -> {
                setSuccessState { copy(showSuccessEditDialog = false) }
            }

            is MartingaleDetailsUiAction.OnBotEdited -> {
                // Only the EnterPriceCleared outcome shows the success dialog, but every edit
                // outcome reloads the bot.
                if (action.type is BotEditSuccessType.EnterPriceCleared) {
                    setSuccessState {
                        copy(
                            showSuccessEditDialog = true
                        )
                    }
                }
                dispatch(MartingaleDetailsUiAction.GetMartingaleDetails)
            }

            /* ---------- Orders ---------- */
            is MartingaleDetailsUiAction.OnOrderDetailClicked -> {
                // Stores the order whose details will be shown. The sheet itself opens through
                // ShowSpotOrderDetailSheet.
                setSuccessState {
                    copy(
                        selectedOrderToShowDetails = action.order
                    )
                }
            }

            MartingaleDetailsUiAction.ShowDateSelectorSheet -> {
                // Each Show and Dismiss sheet action sets one field of sheetsStates to Expanded or
                // Collapsed and leaves the other sheets as they are. None of them starts a
                // coroutine or a request.
                currentState().uiModel?.let {
                    emitUiModel(
                        it.copy(sheetsStates = it.sheetsStates.copy(dateSelectorSheetState = BottomSheetValue.Expanded))
                    )
                }
            }

            MartingaleDetailsUiAction.ShowEditSheet -> {
                currentState().uiModel?.let {
                    emitUiModel(
                        it.copy(sheetsStates = it.sheetsStates.copy(editSheetState = BottomSheetValue.Expanded))
                    )
                }
            }

            MartingaleDetailsUiAction.ShowFilterSheet -> {
                currentState().uiModel?.let {
                    emitUiModel(
                        it.copy(sheetsStates = it.sheetsStates.copy(filterSheetState = BottomSheetValue.Expanded))
                    )
                }
            }

            MartingaleDetailsUiAction.ShowSpotOrderDetailSheet -> {
                currentState().uiModel?.let {
                    emitUiModel(
                        it.copy(sheetsStates = it.sheetsStates.copy(spotOrderDetailSheetState = BottomSheetValue.Expanded))
                    )
                }
            }


            MartingaleDetailsUiAction.DismissDateSelectorSheet -> {
                currentState().uiModel?.let {
                    emitUiModel(
                        it.copy(sheetsStates = it.sheetsStates.copy(dateSelectorSheetState = BottomSheetValue.Collapsed))
                    )
                }
            }

            is MartingaleDetailsUiAction.DismissEditSheet -> {
                currentState().uiModel?.let {
                    viewModelScope.launch {
                        // The model as it is when the coroutine runs: OnBotEdited, sent with this
                        // action, may have shown the edited dialog meanwhile.
                        updateUiModel { m -> m.copy(sheetsStates = m.sheetsStates.copy(editSheetState = BottomSheetValue.Collapsed)) }
                        // Only a dismissal that needs a refresh shows the edited message, with
                        // this dismiss action attached, and reloads the bot. Otherwise the sheet
                        // just collapses.
                        if (action.needRefresh) {
                            setState(
                                LooseState.ShowMessage(
                                    isError = false,
                                    message = R.string.bots_martingale_edited_successfully.toString(),
                                    action = action
                                )
                            )
                            dispatch(MartingaleDetailsUiAction.GetMartingaleDetails)
                        }
                    }
                }
            }

            MartingaleDetailsUiAction.DismissFilterSheet -> {
                currentState().uiModel?.let {
                    emitUiModel(
                        it.copy(sheetsStates = it.sheetsStates.copy(filterSheetState = BottomSheetValue.Collapsed))
                    )
                }
            }

            MartingaleDetailsUiAction.DismissSpotOrderDetailSheet -> {
                currentState().uiModel?.let {
                    emitUiModel(
                        it.copy(sheetsStates = it.sheetsStates.copy(spotOrderDetailSheetState = BottomSheetValue.Collapsed))
                    )
                }
            }
        }
    }

    /**
     * The first action of the ViewModel's life. Property initialisers and init blocks run in
     * declaration order and this block comes last, so botId is already set when the load starts.
     */
    init {
        dispatch(MartingaleDetailsUiAction.GetMartingaleDetails)
    }
}
