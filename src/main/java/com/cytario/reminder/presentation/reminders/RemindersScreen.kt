package com.cytario.reminder.presentation.reminders

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.cytario.core.navigation.LocalNavResumedState
import com.cytario.core.navigation.ResultRecipient
import com.cytario.core.navigation.observeResult
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.IconButton
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.util.common.ext.isNotEmptyList
import ir.myter.bit24.R

/**
 * The view model defaults to the one Hilt provides for the current navigation entry, so it
 * survives recomposition.
 */
@Composable
fun RemindersScreen(
    chooseMarketResultRecipient: ResultRecipient,
    addEditReminderResultRecipient: ResultRecipient,
    coinListResultRecipient: ResultRecipient,
    deleteReminderResultRecipient: ResultRecipient,
    model: RemindersViewModel = hiltViewModel()
) {
    // Each recipient forwards its result straight into the view model as an action. Passing null
    // as the first argument means no fallback key is used. All four are registered before the
    // content is composed, so a result delivered on return to this screen is not missed.
    deleteReminderResultRecipient.observeResult(null) { model.sendAction(it) }
    chooseMarketResultRecipient.observeResult(null) { model.sendAction(it) }
    coinListResultRecipient.observeResult(null) { model.sendAction(it) }
    addEditReminderResultRecipient.observeResult(null) { model.sendAction(it) }

    // BottomCenter is only the default alignment. The add button overrides it with BottomEnd, so
    // it sits over the list's lower corner.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        // The collected State is passed to CommonScreen, not its value, so that screen reads it
        // and recomposes on each change itself.
        val state = model.uiState.collectAsState()
        val uiEvent = model.uiEvent
        val navController = LocalNavResumedState.current
        CommonScreen(
            state = state,
            uiEvent = uiEvent,
            onAction = model::sendAction,
            backgroundColor = Bit24Theme.currentColorSystem.screenBackground,
            navController = navController,
            onEmptyClick = { model.sendAction(ClickEmpty) },
            filterIcon = {
                ShowReminderFilterButton().Content(
                    imageVector = DrawableResourceConverter.toImageVector(R.drawable.ic_filter),
                modifier = Modifier.padding(currentProDimensions.topBarIconPadding),
                onClick = {
                    model.sendAction(NavigateToReminderFilter)
                }
                ) },
            previouslyContent = {
                ShowChooseMarketButton().Content(
                    modifier = Modifier.padding(currentProDimensions.topBarIconPadding),
                    onClick = {
                        model.sendAction(ClickChooseMarket)
                    }
                )
            },
            successContent = { SharedScreens().ShowReminders(onAction = model::sendAction) },
            loadingContent = {
               SharedScreens().ShowReminderShimmer()
            }
        )

        // The add button appears only after a successful load that returned at least one reminder
        val showFab = if (model.uiState.collectAsState().value is StickyState.Success) {
            // Reads the state a second time instead of reusing the earlier value; both reads are
            // collected from the same flow, so they agree. A null data, paging state or item list
            // counts as empty, and the button stays hidden.
            model.uiState.collectAsState().value.data?.pagingState?.items.isNotEmptyList()
        } else {
            // Loading, error and empty states never show the add button. In those states, adding
            // goes through onEmptyClick instead.
            false
        }
        if (showFab) {
            IconButton(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(currentProDimensions.fabMargin),
                buttonType = IconButtonType.FloatingActionButton(Bit24Theme.currentColorSystem.fabBackground),
                icon = R.drawable.ic_plus,
                buttonSize = IconButtonSize.Custom(
                    currentProDimensions.fabSize,
                    currentProDimensions.fabIconSize,
                    currentProDimensions.fabIconPadding
                ),
                buttonShape = CurveType.Full,
                buttonColor =  Bit24Theme.currentColorSystem.fabTint,
                onClick = { model.sendAction(ClickFab) },
            )
        }
    }
}
