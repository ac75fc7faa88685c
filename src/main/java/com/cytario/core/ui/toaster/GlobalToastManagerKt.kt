/*
 * Composition local for the toast manager; it is null wherever none is provided.
 */
package com.cytario.core.ui.toaster

import androidx.compose.runtime.compositionLocalOf

val LocalToastManager = compositionLocalOf<GlobalToastManager?> {
    null
}
