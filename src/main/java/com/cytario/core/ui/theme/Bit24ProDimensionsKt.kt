/*
 * Supplies a default Bit24ProDimensions to any composable read outside a provider.
 */
package com.cytario.core.ui.theme

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * A static local: providing a different value recomposes the whole provided subtree rather than
 * only its readers.
 */
val LocalBit24ProDimensions = staticCompositionLocalOf { Bit24ProDimensions() }
