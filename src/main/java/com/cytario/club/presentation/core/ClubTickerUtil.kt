/*
 * Provides cold one-second flows: a countdown that emits the remaining seconds down to 0 and then
 * calls onFinish, and a ticker that emits Unit every second until its collector is cancelled.
 */
package com.cytario.club.presentation.core

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import javax.inject.Inject

class ClubTickerUtil @Inject constructor() {

    fun countdownFlow(
        remainingSeconds: Long,
        onFinish: () -> Unit
    ): Flow<Long> = flow {
        var time = remainingSeconds

        while (time > 0 && currentCoroutineContext().isActive) {
            emit(time)
            delay(1000)
            time--
        }

        // A start of zero or less skips the loop and emits 0 and calls onFinish at once; after
        // cancellation neither runs.
        if (currentCoroutineContext().isActive) {
            emit(0)
            onFinish()
        }
    }

    fun tickerFlow(): Flow<Unit> = flow {
        while (currentCoroutineContext().isActive) {
            emit(Unit)
            delay(1000)
        }
    }
}
