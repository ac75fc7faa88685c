/*
 * Builds the tickets screen by collecting the view model's UI state with lifecycle awareness and
 * handing it to CommonScreen together with the view model's event flow and sendAction. The header,
 * tab row, the selected tab's list and the rate dialog all report user input as TicketsUiAction
 * values sent to that one view model. No composable here changes state itself, and the screen only
 * redraws from the next uiState. Navigating up is the one step done directly on the
 * NavHostController instead of through an action.
 */
package com.cytario.ticket.presentation.main

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController

import com.cytario.core.navigation.LocalNavController
import com.cytario.services.lite.ticket.domain.entities.Ticket
import com.cytario.ticket.presentation.main.component.TicketRateDialog
import com.cytario.ticket.presentation.main.tabs.all_messages.TicketsAllMessagesTab
import com.cytario.ticket.presentation.main.tabs.answered.TicketsAnsweredTab
import com.cytario.ticket.presentation.main.tabs.closed.TicketsClosedTab
import com.cytario.ticket.presentation.main.tabs.waiting_for_answer.TicketsWaitingForAnswerTab
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProClickableItem
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.core.ui.theme.CurveType
import com.cytario.ticket.presentation.main.component.TicketsScrollableTabRow
import com.cytario.ticket.presentation.main.models.TicketsTab

import ir.myter.bit24.R

@Composable
fun TicketsScreen(viewModel: TicketsViewModel = hiltViewModel()) {

    // Read from the LocalNavController composition local, so it is whatever controller an ancestor
    // provided.
    val navController: NavHostController = LocalNavController.current

    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. Updates
    // pause while the screen is in the background, and the last value is kept.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()

    CommonScreen(
        navController = navController,
        uiState = uiState,
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
        topBar = {
            TicketsHeader(
                onSupportClick = {
                    viewModel.sendAction(TicketsUiAction.NavigateToAddNewTicket)
                },
                onCloseClick = {
                    navController.navigateUp()
                }
            )
        },
        content = { state ->
            // The remember calls are keyed on the view model. The lambdas stay the same across
            // recompositions, so TicketsContent is not recomposed only because a new lambda was made.
            TicketsContent(
                ticketsUiModel = state,
                onTabSelected = remember(viewModel) {
                    { tab -> viewModel.sendAction(TicketsUiAction.SelectTab(tab)) }
                },
                onAction = remember(viewModel) { { action -> viewModel.sendAction(action) } }
            )
            TicketsDialog(state = state, onAction = { viewModel.sendAction(it) })
        },
    )
}

/**
 * The rate dialog, shown only while showTicketRateDialog is true. Each input turns into an action,
 * so the dialog itself holds no state.
 */
@Composable
fun TicketsDialog(state: TicketsUiModel, onAction: (TicketsUiAction) -> Unit) {
    // When the flag is false nothing is composed, so TicketRateDialog leaves the composition and
    // anything it remembered is dropped until it opens again.
    if (state.showTicketRateDialog) {
        TicketRateDialog(
            ticket = state.closedTicket,
            rate = state.rate,
            description = state.description,
            setRateButtonViewState = state.setRateButtonViewState,
            onSelectedRate = { onAction(TicketsUiAction.EnteredRate(it)) },
            onEnteredDescription = { onAction(TicketsUiAction.EnteredRateDescription(it)) },
            onSubmitRate = { onAction(TicketsUiAction.SendRate) },
            onDismissDialog = { onAction(TicketsUiAction.DismissRateDialog) },
        )
    }
}

/** The content of the selected tab; a ticket closed in any tab opens the rate dialog. */
@Composable
fun TicketsTabContent(tab: TicketsTab, onAction: (TicketsUiAction) -> Unit) {
    val onTicketClosed: (Ticket) -> Unit = { onAction(TicketsUiAction.OnTicketClosed(it)) }
    when (tab) {
        TicketsTab.AllMessages -> TicketsAllMessagesTab(onTicketClosed)
        TicketsTab.Answered -> TicketsAnsweredTab(onTicketClosed)
        TicketsTab.WaitingForAnswer -> TicketsWaitingForAnswerTab(onTicketClosed)
        TicketsTab.Closed -> TicketsClosedTab(onTicketClosed)
    }
}

@Composable
fun TicketsHeader(
    onSupportClick: () -> Unit,
    onCloseClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = currentProDimensions.paddingHorizontal,
                vertical = currentProDimensions.paddingSmall
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Bit24ProClickableItem(
            onClick = onSupportClick,
            content = {}
        )
        Bit24ProText(
                text = stringResource(R.string.bit24Support),
                textStyle = currentTypography.title,
                textColor = Bit24Theme.currentColorSystem.textPrimary
        )
        Bit24ProNewIconButton(
            onClick = onCloseClick,
            iconButtonType = IconButtonType.Icon(),
            iconId = R.drawable.close_icon_new,
            iconButtonSize = IconButtonSize.Custom(
                currentProDimensions.iconButtonHeight,
                (currentProDimensions.iconButtonHeight - currentProDimensions.iconSizeMedium) / 2,
                currentProDimensions.iconSizeMedium
            ),
            curveType = CurveType.Full,
            iconColor = Color.Unspecified
        )
    }
}

@Composable
fun TicketsContent(
    ticketsUiModel: TicketsUiModel?,
    onTabSelected: (TicketsTab) -> Unit,
    onAction: (TicketsUiAction) -> Unit
) {
    // With a null model the function returns before drawing anything, so neither the divider nor
    // the tabs appear.
    ticketsUiModel ?: return
    Divider(
                    color = Bit24Theme.currentColorSystem.divider
                )
    // A click only sends the tab through onTabSelected. The row and the Crossfade both read
    // selectedTab from the model, so the highlight and the shown content change only once the view
    // model publishes new state.
    TicketsScrollableTabRow(
                    selectedTab = ticketsUiModel.selectedTab,
                    tabs = ticketsUiModel.tabs,
                    onTabClicked = onTabSelected
                )
            // Crossfade animates whenever selectedTab changes, and during the fade the lambda runs
            // for both the old and the new tab. That is why it passes the lambda's it rather than
            // ticketsUiModel.selectedTab.
            Crossfade(targetState = ticketsUiModel.selectedTab, label = "tickets_cross_fade") {
                TicketsTabContent(tab = it, onAction = onAction)
    }
}
