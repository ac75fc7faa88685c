/*
 * Draws one of two bottom-sheet bodies from a GiftsUiState snapshot. Which body is fixed when the
 * object is built, through two public constructors that take the same arguments in a different
 * order. Calling the instance inside a composition picks the branch from mode. It then wraps the
 * view model, scope and sheet state in callback objects and passes them, with fields read from the
 * state, to the matching sheet composable.
 */
package com.cytario.gift_card.presentation.receive_gift_card

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.cytario.gift_card.presentation.receive_gift_card.component.GiftCardPasswordSheet
import com.cytario.gift_card.presentation.receive_gift_card.component.GiftHistorySheet
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope

/**
 * The primary constructor is private, so mode is only ever 0 or 1, each set by one of the
 * secondary constructors below.
 */
class GiftsSheetContent private constructor(
    // 0: gift history details sheet, otherwise: gift card password sheet
    val mode: Int,
    val state: GiftsUiState,
    val viewModel: GiftsViewModel,
    val scope: CoroutineScope,
    val sheetState: BottomSheetState
) {
    // Gift card password sheet
    constructor(
        state: GiftsUiState,
        viewModel: GiftsViewModel,
        scope: CoroutineScope,
        sheetState: BottomSheetState
    ) : this(1, state, viewModel, scope, sheetState)

    // Gift history details sheet
    constructor(
        state: GiftsUiState,
        scope: CoroutineScope,
        sheetState: BottomSheetState,
        viewModel: GiftsViewModel
    ) : this(0, state, viewModel, scope, sheetState)

    @Composable
    operator fun invoke() {
        when (mode) {
            0 -> {
                val history = state.selectedHistoryToShowDetails
                // With no history selected, mode 0 emits nothing, so the sheet body stays empty
                // until the state holds a selection.
                if (history != null) {
                    // Each callback is kept across recompositions and rebuilt only when one of its
                    // remember keys changes.
                    val onTapCopyCode = remember(scope, sheetState, viewModel) {
                        ShowGiftsSheetAction(scope, sheetState, viewModel)
                    }
                    val onClose = remember(scope, sheetState) {
                        BottomSheetLaunchAction(scope, sheetState, 0)
                    }
                    GiftHistorySheet(history, onTapCopyCode, onClose)
                }
            }
            else -> {
                val onSubmitPassword = remember(viewModel) { GiftsActionCallback(viewModel, 11) }
                val onChangePassword = remember(viewModel) { GiftsStateReducer(viewModel, 4) }
                val onClose = remember(scope, sheetState) {
                    BottomSheetLaunchAction(scope, sheetState, 1)
                }
                // A null password is shown as an empty field rather than passed through as null.
                GiftCardPasswordSheet(
                    state.password.orEmpty(),
                    state.passwordFieldInfoType,
                    state.submitPasswordButtonViewState,
                    onSubmitPassword,
                    onChangePassword,
                    onClose
                )
            }
        }
    }
}
