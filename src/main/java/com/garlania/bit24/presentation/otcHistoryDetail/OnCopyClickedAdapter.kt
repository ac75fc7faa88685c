/*
 * Wraps a copied string in an OnCopyClicked action and passes it to the supplied handler.
 */
package com.garlania.bit24.presentation.otcHistoryDetail

class OnCopyClickedAdapter (
    private val onAction: (OTCHistoryDetailUiAction) -> Unit,
) : (String) -> Unit {

    override fun invoke(str: String) {
        onAction(OTCHistoryDetailUiAction.OnCopyClicked( str ))
    }
}
