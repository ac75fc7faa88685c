/*
 * Builds the font family that every typography base uses, with Bold, Medium and Normal each mapped
 * to one font resource, and the composition local that hands a Bit24NewTypography down the UI
 * tree.
 */
@file:JvmName("Bit24NewTypographyKt")

package com.cytario.core.ui.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import ir.myter.bit24.R

internal val iranSansFontFamily = FontFamily(
    Font(
        resId = R.font.iransansx_bold,
        weight = FontWeight.Bold
    ),
    Font(
        resId = R.font.iransansx_med,
        weight = FontWeight.Medium
    ),
    Font(
        resId = R.font.iransansx_reg,
        weight = FontWeight.Normal
    )
)

/**
 * Without a provider, reads get Bit24NewTypography() defaults.
 */
internal val LocalBit24NewTypography = staticCompositionLocalOf { Bit24NewTypography() }
