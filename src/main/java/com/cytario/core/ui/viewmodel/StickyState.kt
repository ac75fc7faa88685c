/*
 * Screen states a view model can be in (error, empty, loading or success), each keeping its model,
 * which may be null.
 */
package com.cytario.core.ui.viewmodel

sealed class StickyState<out Model : UiModel> : UiState<Model> {
    /**
     * Error also carries the text to show, optional detail lines, an optional retry action and a
     * message id.
     */
    data class Error<out Model : UiModel>(
        override val uiModel: Model?,
        val message: String,
        val errors: List<String>? = null,
        val retryAction: UiAction? = null,
        val messageId: String = ""
    ) : StickyState<Model>()

    data class Empty<out Model : UiModel>(override val uiModel: Model?) : StickyState<Model>()

    data class Loading<out Model : UiModel>(override val uiModel: Model?) : StickyState<Model>()

    data class Success<out Model : UiModel>(override val uiModel: Model?) : StickyState<Model>()
}
