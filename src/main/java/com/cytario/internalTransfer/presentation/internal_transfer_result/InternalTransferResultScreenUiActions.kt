/*
 * Actions the result view model handles: one wallet balance refresh it sends itself when it is
 * created, and two navigation requests from the screen's buttons.
 */
package com.cytario.internalTransfer.presentation.internal_transfer_result

import com.cytario.core.ui.viewmodel.UiAction

sealed interface InternalTransferResultScreenUiActions : UiAction {
    data object UpdateWalletBalance : InternalTransferResultScreenUiActions
    data object NavigateToWalletHistory: InternalTransferResultScreenUiActions
    data object NavigateToHome: InternalTransferResultScreenUiActions
}
