/*
 * Closes the cancel-withdraw dialog, waits one second, then emits Unit on events, which the sheet
 * turns into a call to onOrderCanceled.
 */
package com.cytario.wallet_history.core.transactionDetailSheet

import com.cytario.core.ui.viewmodel.StickyState
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

internal suspend fun TransactionDetailViewModel.reduceStateAndEmit() {
    setState(
        StickyState.Success(
            currentState().uiModel?.copy(
                showCancelWithdrawDialog = false
            )
        )
    )
    delay(1.seconds)
    _events.emit(Unit)
}
