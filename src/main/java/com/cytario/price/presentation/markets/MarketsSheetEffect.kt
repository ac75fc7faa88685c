/*
 * Drives the bottom sheet state from the model's isBottomSheetVisible flag. It reruns only when
 * that flag changes and launches the matching sheet call for each value.
 */
package com.cytario.price.presentation.markets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun MarketsSheetEffect(it: MarketsUiModel, scope: CoroutineScope, sheetState: BottomSheetState) {
    LaunchedEffect(key1 = it.isBottomSheetVisible) {
        if (it.isBottomSheetVisible) {
            // Launched in the passed scope, not the effect's own, so the call keeps running if the
            // flag flips again and this effect is cancelled.
            scope.launch {
                sheetState.f()
            }
        } else {
            scope.launch {
                sheetState.d()
            }
        }
    }
}
