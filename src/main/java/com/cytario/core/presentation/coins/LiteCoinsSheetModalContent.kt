/*
 * Wraps the coins sheet body in a modal frame with a localized title, a close action and themed
 * padding, but only once a sheet model exists. All settings are fixed at construction, and the
 * model arrives with each call. Both are passed unchanged to LiteCoinsSheetContentRenderer, which
 * becomes the wrapper's content.
 */
package com.cytario.core.presentation.coins

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import com.cytario.core.domain.model.Coin
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.component.ModalContentWrapper
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

/**
 * titleRes becomes the wrapper's title, while the separate nullable title string goes only to the
 * inner renderer. A null onDismiss is passed through as the wrapper's onClose.
 */
class LiteCoinsSheetModalContent(
    private val titleRes: Int,
    private val onDismiss: (() -> Unit)?,
    private val onAction: (LiteCoinsSheetAction) -> Unit,
    private val isVisible: Boolean,
    private val title: String?,
    private val isConfirmEnabled: Boolean,
    private val onConfirm: (() -> Unit)?,
    private val listState: LazyListState,
    private val type: LiteCoinSheetType,
    private val expanded: Boolean,
    private val onSelect: ((Coin) -> Unit)?,
    private val showAll: Boolean,
) {
    @Composable
    operator fun invoke(
        model: LiteCoinsSheetUiModel?,
    ) {
        // Nothing is shown until the sheet model is available
        if (model != null) {
            // PaddingValues given a single value applies horizontalPadding to all four sides, not
            // only to the left and right.
            ModalContentWrapper(
                title = stringResource(titleRes),
                titleStyle = currentTypography.title4,
                onClose = onDismiss,
                padding = PaddingValues(currentProDimensions().horizontalPadding),
                content = LiteCoinsSheetContentRenderer(
                    model,
                    onAction,
                    isVisible,
                    title,
                    isConfirmEnabled,
                    onConfirm,
                    listState,
                    type,
                    expanded,
                    onSelect,
                    showAll,
                )
            )
        }
    }
}
