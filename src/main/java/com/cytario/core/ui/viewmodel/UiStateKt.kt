package com.cytario.core.ui.viewmodel

/** The state's model, or null when it carries none. */
fun <M : UiModel> UiState<M>.getUiModel(): M? = uiModel

/** The state's model under the name some view models read it by. */
val <M : UiModel> UiState<M>.data: M? get() = uiModel

fun UiState<*>.isSuccess(): Boolean = this is StickyState.Success

fun UiState<*>.isLoading(): Boolean = this is StickyState.Loading

/** This state as a Success, or null when it is of another kind. */
fun <M : UiModel> UiState<M>.asSuccess(): StickyState.Success<M>? = this as? StickyState.Success<M>

/** A Success state holding this model. */
fun <M : UiModel> M?.toSuccessState(): StickyState.Success<M> = StickyState.Success(this)
