package com.cytario.gift_card.presentation.receive_gift_card

import androidx.compose.runtime.Composable
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.core.ui.CommonScreen

@Composable
fun GiftsScreen(
    navController: NavHostController,
    model: GiftsViewModel = hiltViewModel<GiftsViewModel>()
) {
    // Collection pauses while the lifecycle is below STARTED, so updates arriving in the
    // background are not collected until the screen returns.
    val state = model.uiState.collectAsStateWithLifecycle()
    val looseEvents = model.looseEventsFlow
    CommonScreen<GiftsUiAction>(
        state = state,
        looseEvents = looseEvents,
        navController = navController,
        sendAction = model::sendAction,
        actionCallBack = { uiState, uiAction ->
            when(uiAction) {
                else -> {}
            }
        },
        screenContent = {uiState, sendAction ->
        },


        )
}
