/*
 * Emits one extra item in a lazy list, driven by the flags of a PagingState. The footer appears
 * only while isLoading is true. The placeholder needs isLoading to be false, so for a given state
 * the two kinds never show together.
 */
package com.cytario.core.ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.core.ui.view.Bit24ProEmptyView

import ir.myter.bit24.R

/**
 * Extra item of a paging list. Kind 0 is the loading footer, any other kind is the
 * empty-list placeholder; [content] replaces the default view of either.
 */
class PagingItemLambda(
    val state: PagingState<*>,
    val content: (@Composable () -> Unit)?,
    private val kind: Int,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        when (kind) {
            0 -> {
                // When not loading, this emits nothing, so the footer takes no space.
                if (state.isLoading)
                    if (content != null) {
                        // Custom content is called bare here, without the centered Box that wraps
                        // the default loader.
                        content()
                    } else {
                        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            // The testTag lets UI tests find the default loader.
                            renderLoading(
                                modifier = Modifier
                                    .padding(vertical = currentProDimensions.contentPadding)
                                    .testTag("pagingList:loading"),
                            )
                        }
                    }
            }

            else -> {
                // An empty list that is in error, or is still loading, shows nothing in this
                // branch.
                if (state.items.isEmpty() && !state.isError && !state.isLoading) {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        // Custom content still gets the full-size centered Box, unlike the loading
                        // branch.
                        if (content == null) {
                            Bit24ProEmptyView(
                                modifier = Modifier.padding(currentProDimensions.contentPadding),
                                iconRes = R.drawable.empty_list2,
                                iconSize = currentProDimensions.emptyImageSize,
                                titleResId = R.string.noItemFound,
                                titleStyle = currentTypography.bodyStyle,
                                titleColor = Bit24Theme.colors.textColor,
                            )
                        } else {
                            content()
                        }
                    }
                }
            }
        }
    }
}
