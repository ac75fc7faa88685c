/*
 * Provides two pieces of the open-orders UI as one three-argument function object, chosen by
 * `kind`. Kind 0 draws a centred outline button labelled `R.string.declineFilters` inside a column
 * scope. `OpenOrdersItemLambda` shows that button in its empty view when a filter is active. Any
 * other kind fills a lazy list with a top spacer and, when a UI model is present, the model's
 * paging rows, each drawn by `OpenOrdersItemLambda` kind 1. The arguments arrive untyped and are
 * cast per branch, so callers must pass them in the order the chosen kind expects.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.openOrders

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.ProNewButton
import com.cytario.core.ui.component.addPagingItems
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.services.pro.margin.domain.entity.orders.MarginOrder
import com.cytario.wallet_history.presentation.marginWallet.tabs.transfers.PagingListLambda
import com.garlania.bit24.presentation.marginTab.MarginTabLambda
import ir.myter.bit24.R

/**
 * `kind` is fixed at construction and selects the branch in `invoke`: 0 for the button body, any
 * other value for the list content.
 */
class OpenOrdersContentLambda(
    val viewModel: MarginOpenOrdersTabViewModel,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The two branches expect different arguments: kind 0 takes (`ColumnScope`, `Composer`,
        // flags), and the other kind takes (`LazyListScope`, `MarginOpenOrdersTabUiModel?`,
        // `SnackbarHostState`).
        when (kind) {
            0 -> {
                val content: @Composable ColumnScope.() -> Unit = {
                    Box(
                        modifier = Modifier
                            .fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        // The button takes all of its colours from the current theme colour
                        // system, so it follows theme changes on recomposition.
                        ProNewButton(
                            buttonSize = ButtonSize.Medium,
                            buttonType = ButtonType.Outline(
                                background = Bit24Theme.currentColorSystem().outlineButtonBackground,
                                borderColor = Bit24Theme.currentColorSystem().outlineButtonBorder
                            ),
                            textColor = Bit24Theme.currentColorSystem().textPrimary,
                            onClick = remember(viewModel) { MarginTabLambda(viewModel, 6) },
                            textId = R.string.declineFilters
                        )
                    }
                }
                // A composable lambda is compiled into a function that also takes the composer and the change flags.
                val body = content as Function3<ColumnScope, Composer, Int, Unit>
                // Each cast throws `ClassCastException` if the caller passes arguments meant for
                // the other kind.
                body(p1 as ColumnScope, p2 as Composer, p3 as Int)
                // The `Unit` return satisfies the `Any?` result type of `Function3`.
                return Unit
            }
            else -> {
                // In this branch `p1` is the list scope, not a column scope as in kind 0.
                val scope = p1 as LazyListScope
                // A null model is allowed; the list then gets only the 8dp spacer.
                val uiModel = p2 as MarginOpenOrdersTabUiModel?
                p3 as SnackbarHostState
                // The spacer is added before the null check, so it appears even when no model
                // exists yet.
                scope.item { Spacer(modifier = Modifier.height(8.dp)) }
                if (uiModel != null) {
                    // Wraps `OpenOrdersItemLambda` kind 1 as the per-row content, which receives
                    // the row index and the `MarginOrder`.
                    val itemContent = composableLambdaInstance(1271225230, true, OpenOrdersItemLambda(viewModel, 1)) as @Composable (Int, MarginOrder) -> Unit
                    // Passes the model's paging state, a refresh callback built on the view model,
                    // the row content, a progress indicator, a `PagingListLambda` over the model
                    // and an 8dp spacer, in the positional order `addPagingItems` defines.
                    scope.addPagingItems(
                        paging = uiModel.paging,
                        onRefresh = MarginTabLambda(viewModel, 7),
                        itemContent,
                        { CircularProgressIndicator() },
                        PagingListLambda(uiModel, 7),
                        { Spacer(modifier = Modifier.height(8.dp)) },
                        null,
                        null,
                        true,
                    )
                }
                // Returns `Unit` whether or not paging items were added.
                return Unit
            }
        }
    }
}
