/*
 * Draws the anti-phishing list item as either the default layout (index 0) or the activated layout
 * (any other index), handing both the same model and action callback; the item scope p1 is not
 * used.
 */
package com.cytario.security.presentation.pages.antiPhishing

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class AntiPhishingItemContent(
    private val uiModel: AntiPhishingUiModel,
    private val callback: (AntiPhishingUiAction) -> Unit,
    private val caseIndex: Int
) {
    @Composable
    operator fun invoke(p1: LazyItemScope) {
        when (caseIndex) {
            0 -> defaultLayout(
                uiModel = uiModel,
                callback = callback
            )

            else -> activatedLayout(
                uiModel = uiModel,
                callback = callback
            )
        }
    }
}
