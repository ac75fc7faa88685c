/*
 * Closed set of UI states that a screen or component can be in.
 */
package com.cytario.core.ui.component

import androidx.compose.runtime.Stable

@Stable
sealed interface ViewState {
    data object Content : ViewState
    data object Loading : ViewState
    data object Failed : ViewState
    data object Empty : ViewState
    data object Disabled : ViewState
}
