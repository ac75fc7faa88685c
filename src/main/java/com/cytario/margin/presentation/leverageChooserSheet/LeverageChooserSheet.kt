/*
 * Hosts the leverage chooser sheet. It gets a Hilt view model, pushes the caller's current
 * leverage, bounds and side into it as defaults, then renders a CommonScreen driven by the model's
 * UI state and event flow. Top bar and content send their actions back through model.sendAction.
 * Dismissal and the final pick go out through onDismissSheet and onSelectedLeverage, which are
 * handed down to those children.
 */
package com.cytario.margin.presentation.leverageChooserSheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cytario.core.domain.SpotTradeSide
import com.cytario.core.ui.CommonScreen
import java.math.BigDecimal

@Composable
fun LeverageChooserSheet(
    selectedLeverage: BigDecimal,
    side: SpotTradeSide,
    maxLeverage: BigDecimal,
    minLeverage: BigDecimal,
    onSelectedLeverage: (BigDecimal) -> Unit,
    onDismissSheet: () -> Unit,
) {
    // hiltViewModel returns the same instance across recompositions for the current owner, so
    // defaults sent once stay in its state.
    val model: LeverageChooserSheetViewModel = hiltViewModel()
    // Keyed on selectedLeverage, side, maxLeverage and minLeverage, so the defaults are re-sent only
    // when one of these changes, not on every recomposition.
    LaunchedEffect(
        selectedLeverage,
        side,
        maxLeverage,
        minLeverage
    ) {
        model.sendAction(
            action = LeverageChooserSheetUiAction.SetLeverageSheetDefaults(
                leverage = selectedLeverage,
                maxLeverage = maxLeverage,
                minLeverage = minLeverage,
                side = side
            )
        )
    }
    // collectAsStateWithLifecycle only collects uiState while the lifecycle is at least STARTED,
    // so updates pause when the screen is in the background.
    CommonScreen(
        uiState = model.uiState.collectAsStateWithLifecycle(),
        events = model.looseStateFlow,
        onAction = model::sendAction,
        fillParent = false,
        topBar = {
            LeverageChooserSheetTopBar(
                onDismissSheet = onDismissSheet,
                sendAction = model::sendAction
            )
        },
        content = {
            LeverageChooserSheetContent(
                model = model,
                maxLeverage = maxLeverage,
                onDismissSheet = onDismissSheet,
                onSelectedLeverage = onSelectedLeverage
            )
        },
    )
}
