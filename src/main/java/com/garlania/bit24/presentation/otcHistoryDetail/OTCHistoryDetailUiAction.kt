/*
 * Defines the actions the OTC history detail screen sends to its view model; the screen code here
 * sends only OnCopyClicked and OnBackClicked.
 */
package com.garlania.bit24.presentation.otcHistoryDetail

import com.cytario.core.ui.viewmodel.UiAction

sealed interface OTCHistoryDetailUiAction : UiAction {
    data class OnCopyClicked(val value: String) : OTCHistoryDetailUiAction
    data object OnBackClicked : OTCHistoryDetailUiAction
    data object OnDismissCancelOrderDialogClicked : OTCHistoryDetailUiAction
    data object GetOTCHistoryDetail : OTCHistoryDetailUiAction
}
