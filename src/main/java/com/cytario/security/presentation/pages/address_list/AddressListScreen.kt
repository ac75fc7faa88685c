package com.cytario.security.presentation.pages.address_list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.navigation.LocalNavResumedState
import com.cytario.core.ui.CommonScreen
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Hosts the address list page, passing the Hilt-provided view model's state, one-shot events and
 * action sink down to the stateless content.
 */
@Composable
fun AddressListScreen(
    model: AddressListViewModel = hiltViewModel()
) {
    val navController = LocalNavResumedState.current
    AddressListContent(
        navController,
        state = model.uiState,
        singleEventFlow = model.singleEventFlow,
        sendAction = model::sendAction
    )
}

@Composable
fun AddressListContent(
    nav: NavHostController?,
    state: StateFlow<AddressListModel>,
    singleEventFlow: Flow<Any>,
    sendAction: (AddressListAction) -> Unit,
) {
    val model = state.collectAsStateWithLifecycle()
    // Remembered per sendAction so CommonScreen gets the same close callback across recompositions
    // instead of a new lambda each time.
    val onErrorDialogClose = remember(sendAction) {
        { sendAction(AddressListAction.OnErrorDialogClose) }
    }

    // Top bar, bottom bar and body all receive only sendAction; the collected model reaches them
    // solely through CommonScreen.
    CommonScreen(
        currentNav = nav,
        state = model,
        singleEventFlow = singleEventFlow,
        sendAction = sendAction,
        transparentContent = true,
        onErrorDialogClose = onErrorDialogClose,
        topBar = { AddressListTopBar(sendAction) },
        bottomBar = { AddressListBottomBar(sendAction) },
        content = { AddressListBody(sendAction) }
    )
}
