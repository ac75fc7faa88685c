/*
 * Suspending function with an empty body; calling it does nothing.
 */
package com.cytario.margin.presentation

private suspend fun noOpSuspendAction() { /* no-op */
}
