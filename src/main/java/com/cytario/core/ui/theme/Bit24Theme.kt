/*
 * Gathers the theme's color system, dimensions and typography behind one object, with each value
 * read straight from its composition local. A composable therefore sees whatever the nearest
 * provider, such as ApplyBit24Theme, supplied. Every property and function here returns the same
 * current value as its siblings of the same type.
 */
package com.cytario.core.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

object Bit24Theme {
    val currentColorSystem: Bit24ColorSystem
        @Composable
        @ReadOnlyComposable
        get() = LocalBit24ColorSystem.current

    // The same theme values under the other names the screens read them by.

    @Composable
    @ReadOnlyComposable
    fun currentColorSystem(): Bit24ColorSystem = LocalBit24ColorSystem.current

    /**
     * Read this the same way as currentColorSystem; a change in the provided color system
     * recomposes every caller of any of these aliases.
     */
    val colors: Bit24ColorSystem
        @Composable @ReadOnlyComposable get() = LocalBit24ColorSystem.current

    @Composable
    @ReadOnlyComposable
    fun colors(): Bit24ColorSystem = LocalBit24ColorSystem.current

    val colorSystem: Bit24ColorSystem
        @Composable @ReadOnlyComposable get() = LocalBit24ColorSystem.current

    @Composable
    @ReadOnlyComposable
    fun colorSystem(): Bit24ColorSystem = LocalBit24ColorSystem.current

    val color: Bit24ColorSystem
        @Composable @ReadOnlyComposable get() = LocalBit24ColorSystem.current

    val palette: Bit24ColorSystem
        @Composable @ReadOnlyComposable get() = LocalBit24ColorSystem.current

    val colorScheme: Bit24ColorSystem
        @Composable @ReadOnlyComposable get() = LocalBit24ColorSystem.current

    /**
     * Every dimensions accessor reads LocalBit24ProDimensions, so outside any provider it falls
     * back to the fresh Bit24ProDimensions() from that local's declaration.
     */
    val currentProDimensions: Bit24ProDimensions
        @Composable @ReadOnlyComposable get() = LocalBit24ProDimensions.current

    @Composable
    @ReadOnlyComposable
    fun currentProDimensions(): Bit24ProDimensions = LocalBit24ProDimensions.current

    val proDimensions: Bit24ProDimensions
        @Composable @ReadOnlyComposable get() = LocalBit24ProDimensions.current

    val dimens: Bit24ProDimensions
        @Composable @ReadOnlyComposable get() = LocalBit24ProDimensions.current

    val dimensions: Bit24ProDimensions
        @Composable @ReadOnlyComposable get() = LocalBit24ProDimensions.current

    val dimension: Bit24ProDimensions
        @Composable @ReadOnlyComposable get() = LocalBit24ProDimensions.current

    val dimen: Bit24ProDimensions
        @Composable @ReadOnlyComposable get() = LocalBit24ProDimensions.current

    val spacing: Bit24ProDimensions
        @Composable @ReadOnlyComposable get() = LocalBit24ProDimensions.current

    val spacings: Bit24ProDimensions
        @Composable @ReadOnlyComposable get() = LocalBit24ProDimensions.current

    /**
     * Typography comes from LocalBit24NewTypography, which ApplyBit24Theme passes through
     * unchanged from its own enclosing scope.
     */
    val typography: Bit24NewTypography
        @Composable @ReadOnlyComposable get() = LocalBit24NewTypography.current

    val currentTypography: Bit24NewTypography
        @Composable @ReadOnlyComposable get() = LocalBit24NewTypography.current

    @Composable
    @ReadOnlyComposable
    fun currentTypography(): Bit24NewTypography = LocalBit24NewTypography.current
}
