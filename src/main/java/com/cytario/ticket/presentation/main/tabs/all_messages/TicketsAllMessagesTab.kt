package com.cytario.ticket.presentation.main.tabs.all_messages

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

/**
 * Tab listing all tickets. It loads once on entry and reports each closed ticket's String id
 * through onTicketClosed.
 */
@Composable
fun TicketsAllMessagesTab(
    onTicketClosed: (String) -> Unit,
) {

    // hiltViewModel keeps this instance across recompositions and configuration changes, scoped to
    // the nearest ViewModelStoreOwner.
    val screenViewModel = hiltViewModel<TicketsAllMessagesTabViewModel>()
    val guidanceContent = GuidanceContentLambda2(screenViewModel,
        9
    )

    // The Unit key runs this once each time the tab enters composition, not on every
    // recomposition, so tickets are not refetched on redraw.
    LaunchedEffect(Unit){
        screenViewModel.sendAction(TicketTabUiAction.GetTickets(newScope = true))
    }

    // Forwards closeEvents from the view model to onTicketClosed.
    ClosedTicketListener(
        onTicketClosed = onTicketClosed ,
        flow =screenViewModel.closeEvents,
    )
    // collectAsStateWithLifecycle collects uiState only while the lifecycle is at least STARTED.
    CommonScreen(
        uiState = screenViewModel.uiState.collectAsStateWithLifecycle(),
        navHostController = LocalNavResumedState.current,
        screenEffects = screenViewModel.effects,
        onUiAction = screenViewModel::sendAction,
        snackbarStateHost = TicketsAllMessagesTabLambda(screenViewModel,
            0
        ),
        guidanceContent = GoogleCodeComposeLambda(
            3,
            guidanceContent
            ,
            screenViewModel

        ),
        scrollContent = ComposeScreenLambda(8),
        allTabsContent = AllMessagesContentLambda(0),
        bottomSheetContent = ComposeScreenLambda(9),
    )
}
