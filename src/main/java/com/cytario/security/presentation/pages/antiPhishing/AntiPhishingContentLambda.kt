/*
 * Builds either the anti-phishing screen's list content or its toolbar, chosen by the index given
 * at construction. In the list case, two fixed header items come first, then one item whose layout
 * depends on the model's state, then two fixed footer items. Every user action from that middle
 * item goes through the view model's sendAction.
 */
package com.cytario.security.presentation.pages.antiPhishing

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import com.cytario.core.ui.component.Bit24ProToolbar
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

internal class AntiPhishingContentLambda(
    private val viewModel: AntiPhishingViewModel,
    private val caseIndex: Int
) {
    // Case 0 fills the screen's list (scope, model, snackbar state); any other case draws the toolbar.
    @Composable
    operator fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (caseIndex) {
            0 -> {
                val scope = p1 as LazyListScope
                // A null model adds no items at all, not even the headers, so the list stays empty
                // until a model arrives.
                val uiModel = p2 as AntiPhishingUiModel?
                uiModel ?: return
                val callback: (AntiPhishingUiAction) -> Unit = { action -> viewModel.sendAction(action) }
                with(scope) {
                    item(content = `ComposableSingletons$AntiPhishingScreenKt`.firstHeaderItem)
                    item(content = `ComposableSingletons$AntiPhishingScreenKt`.secondHeaderItem)
                    // Only AntiPhishingState.Default gets the default layout (index 0); every
                    // other state shares the activated layout (index 1).
                    when (uiModel.state) {
                        AntiPhishingState.Default -> {
                            item(content = { AntiPhishingItemContent(uiModel, callback, 0)(this) })
                        }

                        else -> item(
                            content = {
                                AntiPhishingItemContent(
                                    uiModel, callback, 1
                                )(this)
                            }
                        )
                    }
                    item(content = `ComposableSingletons$AntiPhishingScreenKt`.firstFooterItem)
                    item(content = `ComposableSingletons$AntiPhishingScreenKt`.secondFooterItem)
                }
            }

            else -> {
                // In this case p1, p2 and p3 are not read; the back button's handler is an
                // AntiPhishingActionCallback built with index 1.
                Bit24ProToolbar(
                    title = R.string.antiPhishingPhrase,
                    titleStyle = currentTypography.titleText,
                    onBackClick = AntiPhishingActionCallback(viewModel, 1)
                )
            }
        }

    }
}
