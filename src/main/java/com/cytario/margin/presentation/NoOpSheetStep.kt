/*
 * Suspending step with an empty body; it returns at once without suspending.
 */
package com.cytario.margin.presentation

private suspend fun noOpSheetStep() { }
