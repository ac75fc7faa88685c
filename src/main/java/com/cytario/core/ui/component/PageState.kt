/*
 * Sealed set of page states: loading, error with an optional message, empty, or success.
 */
package com.cytario.core.ui.component

import androidx.compose.runtime.Stable
import com.cytario.core.domain.UiText

@Stable
sealed interface PageState {

    data object Loading : PageState
    data class Error(val error: UiText? = null) : PageState
    data object Empty: PageState
    data object Success: PageState

}
