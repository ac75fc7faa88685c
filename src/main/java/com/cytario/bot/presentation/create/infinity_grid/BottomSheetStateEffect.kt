/*
 * Mirrors the model's coin chooser sheet value onto the sheet state. Expanded expands the sheet,
 * and every other value collapses it.
 */
package com.cytario.bot.presentation.create.infinity_grid

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.dokar.sheets.BottomSheetState
import com.dokar.sheets.BottomSheetValue

@Composable
fun BottomSheetStateEffect(
    uiModel: CreateInfinityGridBotUiModel,
    bottomSheetState: BottomSheetState
) {
    // Keyed on that value, the effect reruns only when the value changes, and that cancels any
    // coroutine still running from the last change.
    LaunchedEffect(
        key1 = uiModel.generalStates.coinChooserSheetState
    ) {
        when (uiModel.generalStates.coinChooserSheetState) {
            BottomSheetValue.Expanded -> {
                bottomSheetState.expand()
            }

            else -> {
                bottomSheetState.collapse()
            }
        }
    }
}
