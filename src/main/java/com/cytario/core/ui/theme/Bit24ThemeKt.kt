/*
 * Installs the theme for a subtree. ApplyBit24Theme builds a color system for the requested mode
 * and passes down the typography and dimensions already in scope. It also pins font scale to 1 and
 * forces left-to-right layout before running the content.
 */
package com.cytario.core.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * Light by default when no ApplyBit24Theme is above; a dynamic local, so only readers recompose
 * when it changes.
 */
val LocalDarkMode = compositionLocalOf { DarkMode(false) }

/**
 * Holds no override (null) unless some caller provides one.
 */
val LocalThemeOverride = compositionLocalOf<DarkMode?> { null }

val currentColorSystem: Bit24ColorSystem
    @Composable
    @ReadOnlyComposable
    get() = Bit24Theme.currentColorSystem

val currentTypography: Bit24NewTypography
    @Composable
    @ReadOnlyComposable
    get() = LocalBit24NewTypography.current

val currentProDimensions: Bit24ProDimensions
    @Composable
    @ReadOnlyComposable
    get() = LocalBit24ProDimensions.current

@Composable
fun ApplyBit24Theme(
    darkMode: Boolean,
    content: @Composable () -> Unit
) {
    val density = LocalDensity.current

    // Keyed on darkMode, so the color system is rebuilt only when the flag flips and is kept
    // across other recompositions.
    val colorSystem by remember(darkMode) {
        derivedStateOf { bit24ColorSystem(darkMode) }
    }
    // One DarkMode per flag value, kept across recompositions so LocalDarkMode receives the same
    // instance.
    val currentIsDark = remember(darkMode) { DarkMode(darkMode) }
    // Read from the enclosing scope before providing, so a nested theme keeps an outer provider's
    // typography and dimensions.
    val typography = currentTypography
    val dimens = currentProDimensions

    // Keeps the density but ignores the system font scale
    val resetDensity = Density(density.density, 1f)

    // Example: density 2.75 with font scale 1.3 becomes Density(2.75, 1), so 14.sp draws at 38.5
    // px instead of about 50 px; Ltr applies even under right-to-left locales.
    CompositionLocalProvider(
        LocalDensity provides resetDensity,
        LocalBit24ColorSystem provides colorSystem,
        LocalDarkMode provides currentIsDark,
        LocalBit24NewTypography provides typography,
        LocalBit24ProDimensions provides dimens,
        LocalLayoutDirection provides LayoutDirection.Ltr
    ) {
        content()
    }
}
