/*
 * Drives the details screen of one infinity grid bot: it loads the bot, then pages its orders for
 * the selected tab, and tracks which sheets and dialogs are open. Every user event arrives as an
 * action through dispatch and is handled in reduceState, which reads the current model and writes
 * a changed copy back. Once the details arrive, LoadMore is dispatched, so a fresh model gets the
 * bot first and its first orders page second. Open orders and order history each keep their own
 * filter and paging state, and filter changes reset only the selected tab's paging before loading
 * again. Messages and back navigation are sent as loose states, not kept in the model.
 */
package com.cytario.bot.presentation.details.infinity_grid

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.cytario.bot.presentation.list.model.appendPage
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.services.bot.domain.entity.botHistory.BotTabType.Companion.toTabCode
import com.cytario.services.bot.domain.entity.bots.infinity_grid.InfinityGridBot
import com.cytario.bot.presentation.main.BotsOrdersFilter
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.util.ext.parsePersianDate
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.bot.domain.entity.botHistory.BotTabType
import com.cytario.services.bot.domain.usecase.botHistory.GetBotOrdersUseCase
import com.cytario.services.bot.domain.usecase.inifinity_grid.DeactivateInfinityGridBotUseCase
import com.cytario.services.bot.domain.usecase.inifinity_grid.GetInfinityGridBotDetailsUseCase
import com.dokar.sheets.BottomSheetValue
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import ir.myter.bit24.R
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hilt-injected view model that starts in a sticky Loading state holding an empty model, so the
 * handlers below have a model to copy before any data arrives.
 */
@HiltViewModel
data class InfinityGridBotsDetailsViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val getInfinityGridBotDetailsUseCase: GetInfinityGridBotDetailsUseCase,
    private val deactivateInfinityGridBotUseCase: DeactivateInfinityGridBotUseCase,
    private val getBotsOrdersUseCase: GetBotOrdersUseCase,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel<InfinityGridBotsDetailsUiModel, UiState<InfinityGridBotsDetailsUiModel>, InfinityGridBotsDetailsUiAction>(
    StickyState.Loading(InfinityGridBotsDetailsUiModel())
) {
    /** The model now held; null while the state holds none. */
    private val currentUiModel: InfinityGridBotsDetailsUiModel? get() = currentState.uiModel

    /** The screen's sticky state turned to Success with [model]. */
    private fun setStickyState(model: InfinityGridBotsDetailsUiModel?) = setState(StickyState.Success(model))

    /**
     * Taken from the navigation route stored in the saved state. It is declared above init because
     * Kotlin runs initializers in textual order, so the id is set before the first dispatch uses
     * it.
     */
    val botId = savedStateHandle.toRoute<NavRoutes.Bots.InfinityGridBotsDetailsNav>().botId

    init {
        // The screen loads itself on creation; no caller has to send the first action.
        dispatch(InfinityGridBotsDetailsUiAction.LoadInfinityGridDetails)
    }

    /**
     * Each branch reads the current model, builds a copy with the change and writes it back.
     * Branches that find no model do nothing, except the finish-dialog ones, which pass the null
     * copy on to setStickyState.
     */
    override fun reduceState(action: InfinityGridBotsDetailsUiAction) {
        when (action) {

            is InfinityGridBotsDetailsUiAction.LoadInfinityGridDetails -> {
                // The action is handed to collectFlow together with the flow. The block below runs
                // only with a result, so a failed details load never starts the orders load.
                collectFlow(
                    getInfinityGridBotDetailsUseCase(botId),
                    action = action,
                ) { result ->
                    // The bot shown, then the first page of the selected orders list.
                    updateUiModel { it.copy(bot = result.data as InfinityGridBot) }
                    // Chained here so that every details load, including the one after OnRefresh,
                    // also fetches an orders page for the selected tab.
                    dispatch(InfinityGridBotsDetailsUiAction.LoadMore)
                }
            }

            is InfinityGridBotsDetailsUiAction.DismissOrdersFilterSettingsSheet -> currentUiModel?.let {
                // Dismissals go through updateUiModel, while the Show branches below replace the
                // state with a Success through setStickyState.
                updateUiModel(
                    it.copy(
                        orderFilterSheetState = BottomSheetValue.Collapsed
                    )
                )
            }

            InfinityGridBotsDetailsUiAction.DismissSpotOrderDetailsSettingsSheet -> currentUiModel?.let {
                updateUiModel(
                    it.copy(
                        spotOrderDetailsSheetState = BottomSheetValue.Collapsed
                    )
                )
            }

            InfinityGridBotsDetailsUiAction.DismissDateSelectorSettingsSheet -> currentUiModel?.let {
                updateUiModel(
                    it.copy(
                        dateSelectorSheetState = BottomSheetValue.Collapsed
                    )
                )
            }

            is InfinityGridBotsDetailsUiAction.DismissEditAdvanceSettingsSheet -> currentUiModel?.let {
                // The collapse and the optional reload run in a coroutine. A true needRefresh
                // reloads the details, which in turn appends another orders page.
                viewModelScope.launch {
                    // The model as it is when the coroutine runs, not the copy read before it.
                    updateUiModel { m -> m.copy(editAdvancedSettingsSheetState = BottomSheetValue.Collapsed) }
                    // needRefresh comes from the sheet that was closed; false only collapses it.
                    if (action.needRefresh)
                        dispatch(InfinityGridBotsDetailsUiAction.LoadInfinityGridDetails)
                }
            }

            InfinityGridBotsDetailsUiAction.ShowDateSelectorSettingsSheet -> currentUiModel?.let {
                // Opening a sheet also moves the state to Success, built from the model read
                // before the copy.
                setStickyState(
                    it.copy(
                        dateSelectorSheetState = BottomSheetValue.Expanded
                    )
                )
            }

            InfinityGridBotsDetailsUiAction.ShowSpotOrderDetailsSettingsSheet -> currentUiModel?.let {
                setStickyState(
                    it.copy(
                        spotOrderDetailsSheetState = BottomSheetValue.Expanded
                    )
                )
            }

            InfinityGridBotsDetailsUiAction.ShowOrdersFilterSettingsSheet -> currentUiModel?.let {
                setStickyState(
                    it.copy(
                        orderFilterSheetState = BottomSheetValue.Expanded
                    )
                )
            }

            InfinityGridBotsDetailsUiAction.ShowEditAdvanceSettingsSheet -> currentUiModel?.let {
                setStickyState(
                    it.copy(
                        editAdvancedSettingsSheetState = BottomSheetValue.Expanded
                    )
                )
            }

            is InfinityGridBotsDetailsUiAction.CopyBotIdentifier -> {
                // Both the label and the text of the clip are the bot id from the action, which
                // may differ from the route's botId.
                val clipboard: ClipboardManager =
                    context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText(action.botId, action.botId)

                clipboard.setPrimaryClip(clip)

                // A one-shot message rather than model state, so it is not shown again when the
                // model changes.
                setLooseState(
                    LooseState.ShowMessage(
                        isError = false,
                        message = context.getString(R.string.bot_identifier_copied)
                    )
                )
            }

            InfinityGridBotsDetailsUiAction.Back -> {
                // Back navigation is a loose state as well; the model is left unchanged.
                setLooseState(LooseState.PopUp(false))
            }

            is InfinityGridBotsDetailsUiAction.ShowFinishBotDialog -> setStickyState(
                currentUiModel?.copy(
                    finishBotDialogData = FinishBotDialogData(action.botName)
                )
            )

            // The dialog is shown only while finishBotDialogData is non-null, so setting it to
            // null hides it.
            InfinityGridBotsDetailsUiAction.DismissFinishBotDialog -> setStickyState(
                currentUiModel?.copy(
                    finishBotDialogData = null
                )
            )

            // The dialog is closed before deactivation starts. The call runs without the loading
            // indicator, and on success OnRefresh clears the model and reads the bot and its
            // orders again.
            InfinityGridBotsDetailsUiAction.FinishBot -> {
                setStickyState(
                    currentUiModel?.copy(
                        finishBotDialogData = null
                    )
                )
                collectFlow(
                    deactivateInfinityGridBotUseCase(botId),
                    action = action,
                    showLoading = false,
                ) {
                    // The deactivated bot is read again, with its orders.
                    dispatch(InfinityGridBotsDetailsUiAction.OnRefresh)
                }
            }

            // Clears the filter and paging of the selected tab only; the other tab keeps its
            // filter and loaded pages.
            InfinityGridBotsDetailsUiAction.OnCancelFilters -> {
                currentUiModel?.let { oldModel ->
                    viewModelScope.launch {
                        // The tab is read from the model at coroutine time, but the copy is built
                        // from oldModel, captured before launch.
                        currentUiModel?.selectedOrdersListType?.let {
                            when (it) {
                                BotTabType.OpenOrders -> {
                                    val newModel = oldModel.copy(
                                        inProgressOrdersFilter = BotsOrdersFilter(),
                                        inProgressOrdersPagingState = PagingState()
                                    )
                                    setStickyState(newModel)
                                }

                                BotTabType.OrdersHistory -> {
                                    val newModel = oldModel.copy(
                                        transactionsOrdersFilter = BotsOrdersFilter(),
                                        transactionOrdersPagingState = PagingState()
                                    )
                                    setStickyState(newModel)
                                }
                            }
                            // With the paging state reset, this load starts the list over rather
                            // than appending to the old pages.
                            dispatch(InfinityGridBotsDetailsUiAction.LoadMore)
                        }
                    }
                }
            }

            // Resets everything to defaults, including the bot, both filters, both paging states,
            // open sheets and the selected tab, before reloading.
            InfinityGridBotsDetailsUiAction.OnRefresh -> {
                setStickyState(InfinityGridBotsDetailsUiModel())
                dispatch(InfinityGridBotsDetailsUiAction.LoadInfinityGridDetails)
            }

            // Marks the list as loading, fetches the next page with the selected tab's filter,
            // then appends the page or flags an error. copyForTab is given the paging state, the
            // tab it belongs to, and the open-orders count to keep.
            InfinityGridBotsDetailsUiAction.LoadMore -> {
                currentUiModel?.let { model ->
                    val oldState = model.ordersPagingState
                    // The tab is captured before the request, so the result is written to that tab
                    // even if the user switches while it loads.
                    val tab = model.selectedOrdersListType
                    // isError is cleared here so that a retry after a failure shows loading
                    // instead of the old error.
                    updateUiModel { it.copyForTab(oldState.copy(isLoading = true, isError = false), tab, it.openOrdersCount) }
                    // oldState.nextKey is passed as pageSize. The dates are used only for order
                    // history and go from milliseconds to seconds with Long division, so
                    // 1,700,000,000,999 ms becomes 1,700,000,000. A missing or unparsed date gives
                    // null.
                    collectFlow(
                        getBotsOrdersUseCase(
                            botId = botId,
                            listType = model.selectedOrdersListType.toTabCode(),
                            pageSize = oldState.nextKey,
                            selectedSide = model.ordersFilter.selectedSide,
                            selectedStatus = model.ordersFilter.selectedStatus,
                            startTime = if (tab is BotTabType.OpenOrders) null else parsePersianDate(model.transactionsOrdersFilter.selectedDate?.startDate)?.timeInMillis?.div(1000),
                            endTime = if (tab is BotTabType.OpenOrders) null else parsePersianDate(model.transactionsOrdersFilter.selectedDate?.endDate)?.timeInMillis?.div(1000)
                        ),
                        showLoading = false,
                        onError = { updateUiModel { it.copyForTab(oldState.copy(isLoading = false, isError = true), tab, it.openOrdersCount) } },
                    ) { result ->
                        // The open orders' total is the count shown on their tab.
                        val total = (result.data as Pagination<*>).totalData
                        // Built from oldState, the state before loading, plus the new page. Only
                        // the open-orders tab refreshes openOrdersCount with the page's totalData,
                        // while history keeps the stored count. The error branch above also falls
                        // back to oldState, with isError set.
                        updateUiModel { it.copyForTab(oldState.appendPage(oldState.nextKey, result.data), tab, if (tab is BotTabType.OpenOrders) total else it.openOrdersCount) }
                    }
                }
            }

            is InfinityGridBotsDetailsUiAction.OnListTypeClicked -> {
                // Switching tabs loads only if the new tab's list has not reached its end. This
                // happens on every switch, so returning to an unfinished tab asks for one more
                // page.
                viewModelScope.launch {
                    currentUiModel?.let { model ->
                        val newModel = model.copy(
                            selectedOrdersListType = action.listType
                        )
                        setStickyState(newModel)
                        if (!newModel.ordersPagingState.endReached)
                            dispatch(InfinityGridBotsDetailsUiAction.LoadMore)
                    }
                }
            }

            is InfinityGridBotsDetailsUiAction.SetOrdersFilter -> {
                // Replaces side and status in the selected tab's filter and keeps its date. It
                // then resets that tab's paging so the next load starts over.
                currentUiModel?.let { oldModel ->
                    viewModelScope.launch {
                        currentUiModel?.selectedOrdersListType?.let {
                            when (it) {
                                BotTabType.OpenOrders -> {
                                    val newModel = oldModel.copy(
                                        inProgressOrdersFilter = oldModel.inProgressOrdersFilter.copy(
                                            selectedSide = action.side,
                                            selectedStatus = action.status
                                        ),
                                        inProgressOrdersPagingState = PagingState()
                                    )
                                    setStickyState(newModel)
                                }

                                BotTabType.OrdersHistory -> {
                                    val newModel = oldModel.copy(
                                        transactionsOrdersFilter = oldModel.transactionsOrdersFilter.copy(
                                            selectedSide = action.side,
                                            selectedStatus = action.status
                                        ),
                                        transactionOrdersPagingState = PagingState()
                                    )
                                    setStickyState(newModel)
                                }
                            }
                            // Loads the first page under the new filter for the tab that was
                            // selected when the coroutine ran.
                            dispatch(InfinityGridBotsDetailsUiAction.LoadMore)
                        }
                    }
                }
            }

            is InfinityGridBotsDetailsUiAction.OnOrderDetailClicked -> currentUiModel?.let {
                // The clicked order is kept for its detail sheet.
                setStickyState(
                    it.copy(
                        selectedOrderToShowDetails = action.order,
                    )
                )
            }

            is InfinityGridBotsDetailsUiAction.OnDateSelected -> currentUiModel?.let { oldModel ->
                viewModelScope.launch {
                    // The date always goes into the history filter, and only the history paging is
                    // reset, whichever tab is selected.
                    val newModel = oldModel.copy(
                        transactionsOrdersFilter = oldModel.transactionsOrdersFilter.copy(
                            selectedDate = action.date
                        ),
                        transactionOrdersPagingState = PagingState()
                    )
                    setStickyState(newModel)
                    // LoadMore fetches for the tab selected at that moment, and applies dates only
                    // when that tab is order history.
                    dispatch(InfinityGridBotsDetailsUiAction.LoadMore)
                }
            }
        }
    }
}
