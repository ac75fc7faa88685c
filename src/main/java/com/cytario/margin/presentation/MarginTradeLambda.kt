/*
 * Acts as one three-argument function object whose behaviour is chosen by mode. Modes 0 and 1 show
 * sheet content through AnimatedVisibility, based on fields of a MarginTradeUiModel. Any other
 * mode treats its arguments as a chosen market and starts marginTradeScreenLaunchBlock in scope.
 * The view-model constructor always fixes mode 2, while the ui-model constructor takes mode from
 * the caller.
 */
package com.cytario.margin.presentation

import androidx.compose.animation.AnimatedVisibility
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Modes 0 and 1 render lazy-list item content; any other mode handles a chosen market
 * by launching the sheet action in [scope].
 */
class MarginTradeLambda private constructor(
    val mode: Int,
    val target: Any,
    val scope: CoroutineScope,
    val sheetState: BottomSheetState,
) : Function3<Any?, Any?, Any?, Any?> {
    constructor(
        uiModel: MarginTradeUiModel,
        scope: CoroutineScope,
        sheetState: BottomSheetState,
        mode: Int,
    ) : this(mode, uiModel, scope, sheetState)

    constructor(
        scope: CoroutineScope,
        sheetState: BottomSheetState,
        viewModel: MarginTradeViewModel,
    ) : this(2, viewModel, scope, sheetState)

    /**
     * Always returns Unit. Modes 0 and 1 ignore p1 to p3 and cast target to MarginTradeUiModel.
     * Other modes cast target to MarginTradeViewModel, p1 and p2 to String and p3 to a nullable
     * String, and any other type throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (mode) {
            0 -> {
                val uiModel = target as MarginTradeUiModel
                AnimatedVisibility(
                    visible = uiModel.marginBonus != null,
                    content = SheetContentRenderer(1, scope, sheetState),
                )
                return Unit
            }
            1 -> {
                val uiModel = target as MarginTradeUiModel
                // The two modes are never both visible for one model, because mode 0 needs
                // marginBonus non-null and mode 1 needs it null. A model with a bonus therefore
                // shows only mode 0's content.
                AnimatedVisibility(
                    visible = uiModel.isAvailableAssetZero && uiModel.isLoggedIn && uiModel.marginBonus == null,
                    content = SheetContentRenderer(0, scope, sheetState),
                )
                return Unit
            }
            else -> {
                val viewModel = target as MarginTradeViewModel
                val symbol = p1 as String
                val faName = p2 as String
                val pair = p3 as String?
                scope.launch {
                    // The block runs in a coroutine launched in scope, so invoke returns before
                    // the block finishes.
                    marginTradeScreenLaunchBlock(
                        sheetState = sheetState,
                        viewModel = viewModel,
                        symbol = symbol,
                        faName = faName,
                        pair = pair,
                    )
                }
                return Unit
            }
        }
    }
}
