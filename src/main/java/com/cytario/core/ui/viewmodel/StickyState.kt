package com.cytario.core.ui.viewmodel

/**
 * Each state carries an optional model so a screen can keep showing its last content while
 * loading, empty or failed.
 */
sealed class StickyState<Model : UiModel> : UiState<Model> {
    data class Error<Model : UiModel, Action : UiAction>(
        override val uiModel: UiModel?,
        val message: String,
        val errors: List<String>? = null,
        val retryAction: UiAction? = null,
        val messageId: String = ""
    ) : StickyState<Model>()

    data class Empty<Model : UiModel>(override val uiModel: UiModel?) : StickyState<Model>()

    data class Loading<Model : UiModel>(override val uiModel: UiModel?) : StickyState<Model>()

    data class Success<Model : UiModel>(override val uiModel: UiModel?) : StickyState<Model>()
}
