/*
 * Turns a ViewState into lazy-list items, so each mission section shares the same loading, empty
 * and error handling.
 */
package com.cytario.club.presentation.tab.mission.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.ViewState

/**
 * Runs inside a lazy list builder and adds items instead of composing directly. The content
 * builder runs only in the Content state.
 */
fun LazyListScope.MissionSection(
    viewState: ViewState,
    content: LazyListScope.() -> Unit,
    onRetryClicked: () -> Unit
) {
    when (viewState) {
        // Loading adds exactly one full-width item holding a centred spinner.
        ViewState.Loading -> {
            items(count = 1) {
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator()
                }
            }
        }

        // Empty adds no items, so the section takes no space at all.
        ViewState.Empty -> {
            // nothing to show
        }

        ViewState.Content -> {
            content()
        }

        else -> {
            // Every state not matched above adds a single error item whose retry goes to
            // onRetryClicked.
            item {
                ErrorMission(
                    modifier = Modifier,
                    onRetryClicked = onRetryClicked
                )
            }
        }
    }
}
