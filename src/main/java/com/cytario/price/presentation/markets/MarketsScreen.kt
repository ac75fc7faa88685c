package com.cytario.price.presentation.markets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalFocusManager
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.cytario.core.navigation.LocalNavResumedState
import com.cytario.core.ui.CommonScreen

@Composable
fun MarketsScreen(model: MarketsViewModel = hiltViewModel()) {

    val focusManager = LocalFocusManager.current
    val scope = rememberCoroutineScope()

    // Keyed on Unit, so this runs once per entry into composition and disposes only when the
    // screen leaves it.
    DisposableEffect(key1 = Unit) {
        onDispose {
            // Stops market updates when the screen is disposed; subscribing again happens only
            // through the in-the-right-time action.
            model.sendAction(MarketsUiAction.UnsubscribeFromMarketsUpdates)
        }
    }

    val navResumedState = LocalNavResumedState.current
    // Keeps the state current across recompositions without restarting effects that read it.
    val list = rememberUpdatedState(newValue = model.pricesTabModels)

    // Subscription to updates is handed to the right-time action instead of starting here on
    // composition.
    CommonScreen(navResumedState = navResumedState,
        uiStateList = list,
        uiStateFlow = model.uiStateFlow,
        onAction = model::sendAction,
        inTheRightTimeAction = {
            model.sendAction(MarketsUiAction.SubscribeToMarketsUpdates)
        },
        topBarContent = {
            MarketsTopBarContent(focusManager, model)
        },
        content = { item, _ ->
            MarketsContent(scope = scope, it = item, model = model)
        },
        extraStates = { first, second, third ->
            marketsExtraStates(model, first, second, third)
        }
    )
}
