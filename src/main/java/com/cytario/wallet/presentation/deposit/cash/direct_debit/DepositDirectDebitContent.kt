/*
 * Builds lambdas for the direct debit deposit screen instead of declaring composables, so callers
 * can pass them as content slots. One renders the page from the UI model and sends UI actions back
 * to the view model. The other draws a round icon button that flips a shared expanded flag.
 */
package com.cytario.wallet.presentation.deposit.cash.direct_debit

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import com.cytario.core.ui.component.IconButton
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentDimens
import com.cytario.core.ui.viewmodel.UiAction

import ir.myter.bit24.R

/**
 * Nothing is drawn while the model is null, and the snackbar host argument is ignored.
 */
fun depositDirectDebitContent(
    viewModel: DepositDirectDebitScreenViewModel,
): @Composable (DepositDirectDebitScreenUiModel?, SnackbarHostState) -> Unit = { uiModel, _ ->
    if (uiModel != null) {
        // Keyed on viewModel, the same callback instance survives recomposition, so the page
        // content gets a stable lambda until the view model changes.
        val onEvent: (UiAction) -> Unit = remember(viewModel) { viewModel::sendAction }
        DirectDebitPageContent(uiModel, onEvent)
    }
}

/**
 * The Boolean the animated content passes in only picks the icon, minus when expanded and plus
 * otherwise; the click reads and writes expandedState instead.
 */
fun expandToggleIcon(
    expandedState: MutableState<Boolean>,
): @Composable AnimatedContentScope.(Boolean) -> Unit = { expanded ->
    IconButton(
        type = IconButtonType.Icon(),
        iconRes = if (expanded)
            R.drawable.ic_minez
        else R.drawable.ic_plus,
        size = IconButtonSize.Custom(
            currentDimens().iconButtonSize,
            currentDimens().iconSize,
            currentDimens().iconButtonSize,
        ),
        curve = CurveType.Full,
        bgColor = Bit24Theme.currentColorSystem().iconButtonBackground,
        onClick = remember {
            {
                // Flipping the flag is what drives the next expanded value, if the caller animates
                // on this same state.
                expandedState.value = !expandedState.value
            }
        }
    )
}
