package com.cytario.core.ui.viewmodel

/**
 * Common contract for screen states; the model may be null. Covariant, so a loose state that
 * carries no model (a UiState<Nothing>) is a state of every screen.
 */
interface UiState<out Model : UiModel> {
    val uiModel: Model?
}
