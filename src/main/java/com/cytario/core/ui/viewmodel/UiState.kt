package com.cytario.core.ui.viewmodel

/**
 * Common contract for screen states; the model may be null.
 */
interface UiState<Model : UiModel> {
    val uiModel: UiModel?
}
