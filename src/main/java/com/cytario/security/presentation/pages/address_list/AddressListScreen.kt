/*
 * Builds the address list screen. AddressListScreen gets its view model from Hilt by default and
 * the navigation controller from a composition local. It passes the model's state flow, one-off
 * event flow and sendAction to AddressListContent. That function hands them to CommonScreen, whose
 * top bar, bottom bar and body all send through the same callback.
 */
package com.cytario.security.presentation.pages.address_list

import androidx.compose.runtime.Composable
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.UiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

@Composable
fun AddressListScreen(
    model: AddressListViewModel = hiltViewModel()
) {
    val navController = LocalNavController.current
    AddressListContent(
        navController,
        state = model.uiState,
        singleEventFlow = model.looseStateFlow,
        sendAction = model::sendAction
    )
}

@Composable
fun AddressListContent(
    nav: NavHostController?,
    state: StateFlow<UiState<AddressListModel>>,
    singleEventFlow: Flow<LooseState<AddressListModel>>,
    sendAction: (AddressListAction) -> Unit,
) {
    // Collection follows the lifecycle, so state is gathered only while the owner is at least
    // started.
    val model = state.collectAsStateWithLifecycle()

    CommonScreen(
        navController = nav,
        uiState = model,
        events = singleEventFlow,
        onAction = sendAction,
        topBar = { AddressListTopBar(sendAction) },
        bottomBar = { AddressListBottomBar(sendAction) },
        content = { AddressListBody(it, sendAction) }
    )
}
