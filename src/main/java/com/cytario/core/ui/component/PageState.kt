package com.cytario.core.ui.component

import androidx.compose.runtime.Stable

/**
 * Screen status for a page; exactly one of these cases holds at a time.
 */
@Stable
sealed interface PageState {

    data object Loading : PageState
    /**
     * error may be null when no message is available to show.
     */
    data class Error(val error: MessageType?) : PageState
    data object Empty: PageState
    data object Success: PageState

}
