/*
 * Adds lazy-list content for one sticky state: a single loading item, a single error item with
 * retry, the caller's success content (given the UI model and snackbar host), or nothing when
 * empty. fillParent picks Modifier.b() for loading and error. Otherwise loading uses the f(1f).j
 * chain with the theme's loading item height, and error uses a bare Modifier.
 */
package com.cytario.core.ui

import androidx.compose.foundation.layout.f
import androidx.compose.foundation.layout.j
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.Modifier
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiModel

class StickyListContent(
    val state: StickyState,
    val successContent: LazyListScope.(UiModel, SnackbarHostState) -> Unit,
    val uiModel: UiModel,
    val snackbarHostState: SnackbarHostState,
    val fillParent: Boolean,
    val color: Long,
    val onRetry: (StickyState.Error) -> Unit
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        when (state) {
            is StickyState.Loading -> scope.item {
                LoadingIndicator(modifier = if (fillParent) Modifier.b() else Modifier.f(
                    1f
                ).j(currentProDimensions().loadingItemHeight),
                    color = color
                )
            }
            is StickyState.Error -> scope.item {
                // Here state is smart-cast to Error, so the error content and onRetry receive that
                // error.
                ErrorContent(if (fillParent) Modifier.b() else Modifier, state, color, onRetry)
            }
            is StickyState.Success -> scope.successContent(
                uiModel, snackbarHostState
            )

            is StickyState.Empty -> {}
        }
    }
}
