/*
 * Actions handled by SharedAprsViewModel to start, refresh, stop and resize the shared APR
 * polling.
 */
package com.cytario.dual_investment.presentation.shared

import com.cytario.core.ui.viewmodel.UiAction

sealed class SharedAprsUiAction : UiAction {
    data object UpdateAprs : SharedAprsUiAction()
    data object StopAprsUpdates : SharedAprsUiAction()
    /**
     * Replaces the polled selection and restarts the loop.
     */
    data class UpdateTermAndRestart(val termId: Int, val contractTypeId: Int, val itemsSize: Int) :
        SharedAprsUiAction()

    data class UpdateItemsSize(val newSize: Int) : SharedAprsUiAction()

}
