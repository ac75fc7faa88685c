/*
 * Gives Java code, and callers that pass a Composer explicitly, a way to reach the theme. Static
 * fields hold the composition locals, and static functions read the values from the given
 * composer. Every dimension or typography alias forwards to one base function, so a change to that
 * base reaches all of its aliases.
 */
package com.cytario.core.ui.theme

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ProvidableCompositionLocal

/**
 * The theme accessors as the compiled (Composer-passing) callers and the Java callers reach them:
 * each reads the provided value from the given composer.
 */
@OptIn(InternalComposeApi::class)
object Bit24ThemeKt {
    /**
     * Fully qualified because inside this object the simple name would refer to this field itself.
     */
    @JvmField
    val LocalDarkMode: ProvidableCompositionLocal<DarkMode> = com.cytario.core.ui.theme.LocalDarkMode

    /**
     * Three names for one local. JvmField makes each a static field of the object's class.
     */
    @JvmField
    val LocalColorSystem: ProvidableCompositionLocal<Bit24ColorSystem> = LocalBit24ColorSystem

    @JvmField
    val LocalColors: ProvidableCompositionLocal<Bit24ColorSystem> = LocalBit24ColorSystem

    @JvmField
    val LocalBit24Colors: ProvidableCompositionLocal<Bit24ColorSystem> = LocalBit24ColorSystem

    /**
     * Returns the field above, which holds the same local as the top-level one.
     */
    @JvmStatic
    fun getLocalDarkMode(): ProvidableCompositionLocal<DarkMode> = LocalDarkMode

    /**
     * consume reads the value provided at the composer's current position. It must be called
     * during composition with that call's composer, and it needs the InternalComposeApi opt-in.
     */
    @JvmStatic
    fun currentProDimensions(composer: Composer): Bit24ProDimensions = composer.consume(LocalBit24ProDimensions)

    /**
     * This and the aliases down to spaces only forward to currentProDimensions.
     */
    @JvmStatic
    fun getCurrentProDimensions(composer: Composer): Bit24ProDimensions = currentProDimensions(composer)

    @JvmStatic
    fun currentDimensions(composer: Composer): Bit24ProDimensions = currentProDimensions(composer)

    @JvmStatic
    fun dimens(composer: Composer): Bit24ProDimensions = currentProDimensions(composer)

    @JvmStatic
    fun getDimens(composer: Composer): Bit24ProDimensions = currentProDimensions(composer)

    @JvmStatic
    fun getAppDimens(composer: Composer): Bit24ProDimensions = currentProDimensions(composer)

    @JvmStatic
    fun dimensions(composer: Composer): Bit24ProDimensions = currentProDimensions(composer)

    @JvmStatic
    fun getDimensions(composer: Composer): Bit24ProDimensions = currentProDimensions(composer)

    @JvmStatic
    fun sizes(composer: Composer): Bit24ProDimensions = currentProDimensions(composer)

    @JvmStatic
    fun spaces(composer: Composer): Bit24ProDimensions = currentProDimensions(composer)

    /**
     * The base of the typography aliases below, read from the composer the same way as the
     * dimensions.
     */
    @JvmStatic
    fun currentTypography(composer: Composer): Bit24NewTypography = composer.consume(LocalBit24NewTypography)

    @JvmStatic
    fun getCurrentTypography(composer: Composer): Bit24NewTypography = currentTypography(composer)

    @JvmStatic
    fun typography(composer: Composer): Bit24NewTypography = currentTypography(composer)

    @JvmStatic
    fun getTypography(composer: Composer): Bit24NewTypography = currentTypography(composer)

    @JvmStatic
    fun getAppTypography(composer: Composer): Bit24NewTypography = currentTypography(composer)

    @JvmStatic
    fun textStyles(composer: Composer): Bit24NewTypography = currentTypography(composer)

    @JvmStatic
    fun fontStyles(composer: Composer): Bit24NewTypography = currentTypography(composer)

    /**
     * Colors have only this one composer accessor; the fields above expose the color local itself.
     */
    @JvmStatic
    fun currentColorSystem(composer: Composer): Bit24ColorSystem = composer.consume(LocalBit24ColorSystem)
}
