/*
 * Draws the dual investment history screen from the HistoryModel that HistoryViewModel exposes and
 * turns taps into HistoryUiAction values sent through sendAction; the only exception is the Crisp
 * chat, which is started here as an activity. The list holds a summary row of counts, a filter
 * row, an empty view when needed, one card per loaded investment and a trailing item that asks for
 * the next page. Each bottom sheet follows a model flag: a LaunchedEffect keyed on that flag
 * expands or collapses it, and dismissing sends the matching Dismiss action. Callbacks that move
 * on to another sheet or screen send the dismiss first, then the next action.
 */
package com.cytario.dual_investment.presentation.history

import com.cytario.dual_investment.core.bottomSheet.InvestmentCoinsBottomSheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.dual_investment.presentation.components.filterRow
import com.cytario.dual_investment.presentation.sheets.inVestmentHistoryFilterSheet.InvestmentHistoryFilterSheet
import com.dokar.sheets.rememberBottomSheetState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.dual_investment.core.components.HistoryItemCard
import ir.myter.bit24.R
import android.content.Intent
import androidx.compose.ui.platform.LocalContext
import com.cytario.core.presentation.newDatePicker.DateSelectionSection
import com.cytario.core.ui.EmptyView
import com.cytario.core.ui.component.Bit24ProToolbar
import com.cytario.dual_investment.presentation.sheets.faq.DualInvestmentFAQSheet
import com.cytario.dual_investment.presentation.sheets.videoGuide.DualInvestmentVideoGuideSheet
import com.cytario.support.chat.core.SupportBottomSheet
import com.cytario.support.chat.core.enum_.OnlineChatType
import im.crisp.client.external.ChatActivity

/**
 * The history tab: the user's investments with their counts, newest first, each opening its
 * details; a guest is asked to log in instead.
 */
@Composable
fun HistoryScreen(
    navController: NavHostController,
    dualInvestmentNavHostController: NavHostController,
    model: HistoryViewModel = hiltViewModel(),
) {
    // collectAsState turns the view model's state flow into Compose State, so each new model
    // recomposes the screen; the State itself is handed to CommonScreen.
    val state = model.uiState.collectAsState()
    // The lambdas below receive the current model, which may be null, hence the null-safe reads
    // throughout.
    CommonScreen(
        navController = dualInvestmentNavHostController,
        secondaryNavController = navController,
        uiState = state,
        events = model.looseStateFlow,
        onAction = { action: HistoryUiAction -> model.sendAction(action) },
        onRefresh = { model.sendAction(HistoryUiAction.OnRefresh) },
        // The first commit's toolbar of the history (DetailsContent's sixth case): the FAQ, the
        // investment wallet and back.
        topBar = {
            Bit24ProToolbar(
                titleResId = R.string.dual_investment_title,
                iconResId = R.drawable.ic_question_circle,
                subtitleResId = R.drawable.wallet_gray,
                onStartClick = { model.sendAction(HistoryUiAction.ShowFAQBottomSheet) },
                onEndClick = { model.sendAction(HistoryUiAction.NavigateToWallet) },
                onDismiss = { model.sendAction(HistoryUiAction.Back) },
            )
        },
        bottomSheetContent = { uiModel ->
            uiModel?.let {
                // Every sheet is composed whenever a model exists; whether one shows is decided
                // inside by its flag, not by leaving it out of composition.
                HistoryFilterSheet(it, model::sendAction)
                HistoryCoinPickerSheet(it, model::sendAction)
                HistoryGuideAndSupportSheets(it, navController, model::sendAction)
            }
        },
        listContent = { uiModel, _ ->
            item {
                // Summary row: active count, created count and the locked amount, each followed by
                // its label.
                Row(
                    modifier = Modifier.fillMaxWidth().padding(currentProDimensions.horizontalPadding),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // While the model is null these texts are empty; once it exists, a count not
                    // yet loaded shows dashes.
                    StyledText(text = uiModel?.activeInvestmentsText.orEmpty())
                    StyledText(text = stringResource(R.string.history_active_investments))
                    StyledText(text = uiModel?.totalInvestmentsText.orEmpty())
                    StyledText(text = stringResource(R.string.history_created_investments))
                    // What the investments lock, from the investment wallet (LoadInvestmentTotal).
                    StyledText(text = (uiModel?.investmentWalletTotal?.lockedInIrt ?: "---") + " IRT")
                    StyledText(text = stringResource(R.string.history_locked_investments))
                }
            }
            // The type and status filters (badged while any is set), and the coin filter: the
            // picked coin (or the picker's title), opening the coin picker for a logged-in user
            // (HistoryActionLambda's third kind).
            item {
                // The date and coin taps do nothing for a guest, while the filter button sends
                // ShowFilterSheet whether or not the user is logged in.
                filterRow(
                    showBadge = uiModel?.getHasContractOrStatusFilter() == true,
                    label = uiModel?.selectedCoin?.symbol ?: stringResource(R.string.chooseCoin),
                    range = uiModel?.selectedDate,
                    onFiltersClicked = { model.sendAction(HistoryUiAction.ShowFilterSheet) },
                    onRangeClick = { if (uiModel?.isLoggedIn == true) model.sendAction(HistoryUiAction.ShowDatePickerSheet) },
                    onLabelClick = { if (uiModel?.isLoggedIn == true) model.sendAction(HistoryUiAction.ShowCoinPickerSheet) },
                )
            }
            // The empty history (HistoryPanelLambda's last case with ManualAuthorizationComposableLambda's
            // buttons): a guest logs in, a filtered history clears its filters, else a new investment.
            if (uiModel != null && (!uiModel.isLoggedIn || uiModel.historyListPagingState.let { it.items.isEmpty() && !it.isLoading })) {
                // Shown for a guest whatever the list holds, or for a logged-in user once loading
                // has ended with no items, so a first load still in progress shows no empty view.
                item {
                    // An empty result counts as filtered only if some filter is set and the total
                    // is not 0. Example: logged in, default 90-day range, total 5, no items gives
                    // nothingFound and clearFilters; with total 0 it gives the new-investment
                    // prompt even with filters. A null total is not 0, so it still counts as
                    // filtered.
                    val filtered = uiModel.isLoggedIn && uiModel.getHasAnyFilter() && uiModel.totalInvestmentsCount != 0
                    // The title follows a fixed order: guest first, then filtered, then no
                    // investments.
                    EmptyView(
                        modifier = Modifier.fillMaxWidth().padding(currentProDimensions.horizontalPadding),
                        titleRes = if (!uiModel.isLoggedIn) R.string.loginToSeehistory else if (filtered) R.string.nothingFound else R.string.noAnyInvestment,
                    ) {
                        // Label and action are chosen in the same order as the title, so the three
                        // agree in every case.
                        Bit24ProNewButton(
                            textRes = if (!uiModel.isLoggedIn) R.string.loginOrRegister else if (filtered) R.string.clearFilters else R.string.new_investment,
                            onClick = {
                                model.sendAction(
                                    if (!uiModel.isLoggedIn) HistoryUiAction.NavigateToLoginOrRegister
                                    else if (filtered) HistoryUiAction.OnDeclineAllFilters else HistoryUiAction.NavigateToCoinsList
                                )
                            },
                        )
                    }
                }
            }
            items(uiModel?.historyListPagingState?.items.orEmpty(), key = { it.id }) { investment ->
                HistoryItemCard(investment = investment, onClick = { model.sendAction(HistoryUiAction.NavigateToDetails(investment.id)) })
            }
            if (uiModel?.historyListPagingState?.endReached == false && uiModel.historyListPagingState.items.isNotEmpty()) {
                // This item exists only while more pages remain and at least one item is loaded,
                // so it never asks for the first page.
                item {
                    // Reaching the end of the loaded items asks for the next page.
                    androidx.compose.runtime.LaunchedEffect(uiModel.historyListPagingState.nextKey) {
                        // Keyed on nextKey, the request runs when this item enters composition
                        // (scrolled into reach) and again only after nextKey changes, not on each
                        // recomposition.
                        model.sendAction(HistoryUiAction.GetHistory)
                    }
                }
            }
        },
    )
}

/** The filter sheet, open while the model asks; applying or clearing closes it. */
@Composable
private fun HistoryFilterSheet(model: HistoryModel, sendAction: (HistoryUiAction) -> Unit) {
    // Remembered at this call site, so the sheet keeps its position across recompositions while
    // the model flag decides where it should be.
    val sheetState = rememberBottomSheetState()
    // Keyed on the flag, so the sheet is moved only when the flag changes value, not on every
    // recomposition.
    LaunchedEffect(model.showFilterSheet) {
        if (model.showFilterSheet) sheetState.expand() else sheetState.collapse()
    }
    // A swipe only sends DismissFilterSheet; unless the flag then turns false, a later
    // ShowFilterSheet leaves the key unchanged and the effect does not expand the sheet again.
    Bit24ProBottomSheet(sheetState = sheetState, onDismiss = { sendAction(HistoryUiAction.DismissFilterSheet) }) {
        // Clearing sends OnDeclineAllFilters then DismissFilterSheet; applying sends only
        // ApplyFilters with the chosen type and status and no dismiss of its own.
        InvestmentHistoryFilterSheet(
            type = model.selectedContractType,
            status = model.selectedStatus,
            onDeclineFiltersClicked = { sendAction(HistoryUiAction.OnDeclineAllFilters); sendAction(HistoryUiAction.DismissFilterSheet) },
            onFilterClicked = { type, status -> sendAction(HistoryUiAction.ApplyFilters(type, status)) },
            onDismiss = { sendAction(HistoryUiAction.DismissFilterSheet) },
        )
    }
}

/**
 * The coin picker, open while the model asks (HistoryPanelLambda's second case): a coin picked
 * closes it and filters the history by that coin.
 */
@Composable
private fun HistoryCoinPickerSheet(model: HistoryModel, sendAction: (HistoryUiAction) -> Unit) {
    // Same flag-driven pattern as the filter sheet, with its own remembered state so the two
    // sheets move independently.
    val sheetState = rememberBottomSheetState()
    LaunchedEffect(model.showCoinPickerSheet) {
        if (model.showCoinPickerSheet) sheetState.expand() else sheetState.collapse()
    }
    Bit24ProBottomSheet(sheetState = sheetState, onDismiss = { sendAction(HistoryUiAction.DismissCoinPickerSheet) }) {
        // tag gets the selected coin's symbol, or an empty text when none is picked; a pick sends
        // the dismiss before OnCoinSelected.
        InvestmentCoinsBottomSheet(
            onDismiss = { sendAction(HistoryUiAction.DismissCoinPickerSheet) },
            tag = model.selectedCoin?.symbol.orEmpty(),
            titleRes = R.string.chooseCoin,
            onItemClicked = { coin ->
                sendAction(HistoryUiAction.DismissCoinPickerSheet)
                sendAction(HistoryUiAction.OnCoinSelected(coin))
            },
        )
    }
}

/** A sheet open while [open] holds; a swipe down sends [onDismiss]. */
@Composable
private fun HistorySheet(open: Boolean, onDismiss: () -> Unit, content: @Composable () -> Unit) {
    // Each call of this function gets its own state, since remember is tied to the call position,
    // so the four sheets below do not share one.
    val sheetState = rememberBottomSheetState()
    LaunchedEffect(open) { if (open) sheetState.expand() else sheetState.collapse() }
    Bit24ProBottomSheet(sheetState = sheetState, onDismiss = onDismiss, content = content)
}

/**
 * The first commit's other history sheets (HistorySheetsContent): the FAQ, whose buttons turn to
 * the video guide or to support; the video guide; support (a ticket, or the online chat); the date
 * range picker.
 */
@Composable
private fun HistoryGuideAndSupportSheets(model: HistoryModel, navController: NavHostController, sendAction: (HistoryUiAction) -> Unit) {
    // Read here because LocalContext is only readable during composition, while it is used later
    // inside a click callback.
    val context = LocalContext.current
    // The FAQ's onAction opens the video guide and onFilter opens support; in both the FAQ is
    // dismissed before the next sheet is asked for.
    HistorySheet(model.showFAQSheet, { sendAction(HistoryUiAction.DismissFAQBottomSheet) }) {
        DualInvestmentFAQSheet(
            navController = navController,
            onDismiss = { sendAction(HistoryUiAction.DismissFAQBottomSheet) },
            onAction = { sendAction(HistoryUiAction.DismissFAQBottomSheet); sendAction(HistoryUiAction.ShowVideoBottomSheet) },
            onFilter = { sendAction(HistoryUiAction.DismissFAQBottomSheet); sendAction(HistoryUiAction.ShowSupportBottomSheet) },
        )
    }
    // Closing the video guide only sends its dismiss action.
    HistorySheet(model.showVideoSheet, { sendAction(HistoryUiAction.DismissVideoBottomSheet) }) {
        DualInvestmentVideoGuideSheet(navController = navController, onClose = { sendAction(HistoryUiAction.DismissVideoBottomSheet) })
    }
    // A ticket dismisses the sheet, then sends NavigateToTickets; for the chat the dismiss is sent
    // before either branch.
    HistorySheet(model.showSupportSheet, { sendAction(HistoryUiAction.DismissSupportBottomSheet) }) {
        SupportBottomSheet(
            onSendTicketClicked = { sendAction(HistoryUiAction.DismissSupportBottomSheet); sendAction(HistoryUiAction.NavigateToTickets) },
            onOnlineChatClicked = { type ->
                // Crisp opens its own activity; any other chat is the app's (as the terms' openSupportChat).
                sendAction(HistoryUiAction.DismissSupportBottomSheet)
                if (type == OnlineChatType.CRISP) context.startActivity(Intent(context, ChatActivity::class.java))
                else sendAction(HistoryUiAction.NavigateToOnlineChat)
            },
            onDismiss = { sendAction(HistoryUiAction.DismissSupportBottomSheet) },
        )
    }
    // A picked range and a cancelled range both close the picker first; cancelling then sends
    // OnDateSelected with null instead of a range.
    HistorySheet(model.showDatePickerSheet, { sendAction(HistoryUiAction.DismissDatePickerSheet) }) {
        DateSelectionSection(
            onSelectedRange = { sendAction(HistoryUiAction.DismissDatePickerSheet); sendAction(HistoryUiAction.OnDateSelected(it)) },
            range = model.selectedDate,
            index = 0,
            onCancelRange = { sendAction(HistoryUiAction.DismissDatePickerSheet); sendAction(HistoryUiAction.OnDateSelected(null)) },
            onDismiss = { sendAction(HistoryUiAction.DismissDatePickerSheet) },
        )
    }
}
