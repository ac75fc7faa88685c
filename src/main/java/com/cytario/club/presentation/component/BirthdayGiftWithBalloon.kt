/*
 * Suspends the calling coroutine for ten milliseconds and does nothing else.
 */
package com.cytario.club.presentation.component

import kotlinx.coroutines.delay

private suspend fun balloonAnimation() {
    delay(10L)
}
