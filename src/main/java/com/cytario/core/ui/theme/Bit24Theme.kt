package com.cytario.core.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/**
 * Single entry point for reading the color system currently provided in composition.
 */
object Bit24Theme {
    val currentColorSystem: Bit24ColorSystem
        /**
         * Read-only getter, so it can be read without the composable adding a restart group.
         */
        @Composable
        @ReadOnlyComposable
        get() = LocalBit24ColorSystem.current
}
