/*
 * Clears focus whenever the model reports search as unfocused; keyed on that flag, it reruns only
 * when the flag flips.
 */
package com.cytario.price.presentation.markets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.focus.FocusManager

@Composable
fun MarketsSearchFocusEffect(it: MarketsUiModel, focusManager: FocusManager) {
    LaunchedEffect(key1 = it.isSearchFocused){
        if (!it.isSearchFocused){
            focusManager.clearFocus(false)
        }

    }
}
