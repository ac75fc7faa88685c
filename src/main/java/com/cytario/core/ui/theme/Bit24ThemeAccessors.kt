/*
 * Exposes the three theme values (dimensions, typography and colors) under many names, as
 * top-level properties and functions that each read the matching composition local. Every accessor
 * is a read-only composable: it only reads the local, adds no group, and can be called only from
 * composable code.
 */
package com.cytario.core.ui.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

// The screens read the theme under several names, as a property or as a call; each one gives the
// values that ApplyBit24Theme provides.

@Composable
@ReadOnlyComposable
fun currentProDimensions(): Bit24ProDimensions = LocalBit24ProDimensions.current

/**
 * Reads the same local as typography, bit24Typography and proTypography below, so all of them
 * return the same value.
 */
@Composable
@ReadOnlyComposable
fun currentTypography(): Bit24NewTypography = LocalBit24NewTypography.current

/**
 * Colors are also reachable as palette, colors and bit24Colors.
 */
@Composable
@ReadOnlyComposable
fun currentColorSystem(): Bit24ColorSystem = LocalBit24ColorSystem.current

/**
 * A property and a function may both be named dimens, since Kotlin tells them apart by the call
 * parentheses.
 */
val dimens: Bit24ProDimensions
    @Composable
    @ReadOnlyComposable
    get() = LocalBit24ProDimensions.current

@Composable
@ReadOnlyComposable
fun dimens(): Bit24ProDimensions = LocalBit24ProDimensions.current

val dimensions: Bit24ProDimensions
    @Composable
    @ReadOnlyComposable
    get() = LocalBit24ProDimensions.current

@Composable
@ReadOnlyComposable
fun dimensions(): Bit24ProDimensions = LocalBit24ProDimensions.current

/**
 * proDimensions is the name that IconTextClickableItemContent uses.
 */
val proDimensions: Bit24ProDimensions
    @Composable
    @ReadOnlyComposable
    get() = LocalBit24ProDimensions.current

@Composable
@ReadOnlyComposable
fun proDimensions(): Bit24ProDimensions = LocalBit24ProDimensions.current

val bit24Dimens: Bit24ProDimensions
    @Composable
    @ReadOnlyComposable
    get() = LocalBit24ProDimensions.current

@Composable
@ReadOnlyComposable
fun bit24Dimens(): Bit24ProDimensions = LocalBit24ProDimensions.current

val typography: Bit24NewTypography
    @Composable
    @ReadOnlyComposable
    get() = LocalBit24NewTypography.current

@Composable
@ReadOnlyComposable
fun typography(): Bit24NewTypography = LocalBit24NewTypography.current

val bit24Typography: Bit24NewTypography
    @Composable
    @ReadOnlyComposable
    get() = LocalBit24NewTypography.current

@Composable
@ReadOnlyComposable
fun bit24Typography(): Bit24NewTypography = LocalBit24NewTypography.current

val palette: Bit24ColorSystem
    @Composable
    @ReadOnlyComposable
    get() = LocalBit24ColorSystem.current

@Composable
@ReadOnlyComposable
fun palette(): Bit24ColorSystem = LocalBit24ColorSystem.current

val colors: Bit24ColorSystem
    @Composable
    @ReadOnlyComposable
    get() = LocalBit24ColorSystem.current

@Composable
@ReadOnlyComposable
fun colors(): Bit24ColorSystem = LocalBit24ColorSystem.current

val bit24Colors: Bit24ColorSystem
    @Composable
    @ReadOnlyComposable
    get() = LocalBit24ColorSystem.current

@Composable
@ReadOnlyComposable
fun bit24Colors(): Bit24ColorSystem = LocalBit24ColorSystem.current

/**
 * spacings and spacing are dimension aliases too. Despite their names, they return the whole
 * Bit24ProDimensions.
 */
val spacings: Bit24ProDimensions
    @Composable
    @ReadOnlyComposable
    get() = LocalBit24ProDimensions.current

val spacing: Bit24ProDimensions
    @Composable
    @ReadOnlyComposable
    get() = LocalBit24ProDimensions.current

val proTypography: Bit24NewTypography
    @Composable
    @ReadOnlyComposable
    get() = LocalBit24NewTypography.current

/**
 * An extension on the Material 2 MaterialTheme object, so that MaterialTheme.spacings resolves.
 * The receiver is not used.
 */
val MaterialTheme.spacings: Bit24ProDimensions
    @Composable
    @ReadOnlyComposable
    get() = LocalBit24ProDimensions.current

/**
 * Like spacings above, this ignores MaterialTheme's own values and reads the Bit24 local.
 */
val MaterialTheme.dimens: Bit24ProDimensions
    @Composable
    @ReadOnlyComposable
    get() = LocalBit24ProDimensions.current
