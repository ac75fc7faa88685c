/*
 * Shows the stop-loss type selector for the edit sheet, reading the current type from the shared
 * state and reporting a new choice as OnSelectedLimitType through onChange.
 */
package com.cytario.bot.presentation.details.edit

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.cytario.bot.presentation.component.AdvancedSecurityStopLossTypeSelector

internal class StopLossTypeContent(
    private val state: EditBotBottomSheetUiState,
    val onChange: (EditBotUiAction) -> Unit
) {
    /**
     * The AnimatedVisibilityScope receiver means this can only run inside an AnimatedVisibility
     * block.
     */
    @Composable
    fun AnimatedVisibilityScope.Content() {
        val stopLossType = state.limitType
        AdvancedSecurityStopLossTypeSelector(
            limitType = stopLossType,
            onChangeLimitType = { onChange(EditBotUiAction.OnSelectedLimitType(it)) }
        )
    }
}
