package com.cytario.core.presentation.coins

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.component.ModalContentWrapper
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

/**
 * Holds everything the coins sheet needs so the modal body can be built once model data arrives;
 * the fields are passed through to LiteCoinsSheetContentRenderer in the same order.
 */
class LiteCoinsSheetModalContent(
    private val titleRes: Int,
    private val onClose: () -> Unit,
    private val onSheetTypeChange: (String) -> Unit,
    private val enabled: Boolean,
    private val title: String,
    private val isLoading: Boolean,
    private val onRetry: () -> Unit,
    private val listState: LazyListState,
    private val sheetType: LiteCoinSheetType,
    private val isHistory: Boolean,
    private val onItemSelected: (String) -> Unit,
    private val showPaging: Boolean,
    private val content: @Composable LazyItemScope.(Any?) -> Unit,
) {
    /**
     * snackbarHostState is accepted but not passed on to the wrapped content.
     */
    @Composable
    operator fun invoke(
        model: LiteCoinsSheetUiModel?,
        snackbarHostState: SnackbarHostState,
    ) {
        // Nothing is shown until the sheet model is available
        if (model != null) {
            // The title comes from titleRes; the title string field goes to the inner content
            // renderer.
            ModalContentWrapper(
                title = stringResource(titleRes),
                titleStyle = currentTypography().titleMedium,
                onClose = onClose,
                padding = PaddingValues(currentProDimensions().paddingMedium),
                content = LiteCoinsSheetContentRenderer(
                    model,
                    onSheetTypeChange,
                    enabled,
                    title,
                    isLoading,
                    onRetry,
                    listState,
                    sheetType,
                    isHistory,
                    onItemSelected,
                    showPaging,
                    content,
                )
            )
        }
    }
}
