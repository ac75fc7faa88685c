/*
 * Adapts SharePositionSheetContent to a composable function type that takes an optional UI model
 * and a snackbar host state. A sheet host can render it through that type. The position details
 * are fixed when the object is built and passed through unchanged, so only the UI model varies
 * from call to call. User actions go straight to the view model's sendAction.
 */
package com.cytario.margin.core.sharePosition

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrderSide

class SharePositionSheetStateContent(
    private val viewModel: SharePositionSheetViewModel,
    private val side: MarginOrderSide,
    private val symbol: String,
    private val entryPrice: String,
    private val isLong: Boolean,
    private val leverage: String,
    private val margin: String,
    private val openPrice: String,
    private val markPrice: String,
    private val liquidationPrice: String,
) : @Composable (SharePositionSheetUiModel?, SnackbarHostState) -> Unit {
    @Composable
    override fun invoke(
        model: SharePositionSheetUiModel?,
        state: SnackbarHostState,
    ) {
        // Before a model exists, nothing is drawn.
        val modelNonNull = model ?: return
        // onAction is remembered with viewModel as key, so recompositions reuse one bound
        // reference until the view model changes.
        SharePositionSheetContent(
            null,
            side = side,
            symbol = symbol,
            entryPrice = entryPrice,
            isLong = isLong,
            leverage = leverage,
            margin = margin,
            openPrice = openPrice,
            markPrice = markPrice,
            liquidationPrice = liquidationPrice,
            uiModel = modelNonNull,
            onAction = remember(viewModel) { viewModel::sendAction },
        )
    }
}
