package com.cytario.ticket.presentation.main.tabs.answered

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.bot.presentation.guidance.GuidanceContentLambda2
import com.cytario.core.navigation.LocalNavResumedState
import com.cytario.core.ui.CommonScreen
import com.cytario.reminder.presentation.component.dialog.delete_reminder.ComposeScreenLambda
import com.cytario.security.presentation.pages.google_code.GoogleCodeComposeLambda
import com.cytario.ticket.presentation.main.component.ClosedTicketListener
import com.cytario.ticket.presentation.main.tabs.TicketTabUiAction
import com.cytario.ticket.presentation.main.tabs.all_messages.AllMessagesContentLambda

/**
 * Tab listing answered tickets. It is wired the same way as TicketsAllMessagesTab but takes its
 * own view model and lambda arguments.
 */
@Composable
fun TicketsAnsweredTab(
    onTicketClosed: (String) -> Unit,
) {
    // A distinct view model type keeps this tab's state separate from the all-messages tab when
    // both share one ViewModelStoreOwner.
    val screenViewModel = hiltViewModel<TicketsAnsweredTabViewModel>()
    val guidanceContent = GuidanceContentLambda2(screenViewModel,
        10
    )

    // Keyed on Unit, so the fetch runs once per entry into composition and never on recomposition.
    LaunchedEffect(Unit) {
        screenViewModel.sendAction(TicketTabUiAction.GetTickets(newScope = true))
    }

    // Relays closeEvents from this tab's view model to onTicketClosed.
    ClosedTicketListener(
        flow = screenViewModel.closeEvents,
        onTicketClosed = onTicketClosed,
    )
    // uiState is collected only while the lifecycle is at least STARTED, which stops updates in
    // the background.
    CommonScreen(
        uiState = screenViewModel.uiState.collectAsStateWithLifecycle(),
        navHostController = LocalNavResumedState.current,
        screenEffects = screenViewModel.effects,
        onUiAction = screenViewModel::sendAction,
        snackbarStateHost = TicketsAnsweredTabLambda(screenViewModel,
            0
        ),
        guidanceContent = GoogleCodeComposeLambda(
            4,
            guidanceContent
            ,
            screenViewModel
        ),
        scrollContent = ComposeScreenLambda(10),
        allTabsContent = AllMessagesContentLambda(1),
        bottomSheetContent = ComposeScreenLambda(11),
    )
}
